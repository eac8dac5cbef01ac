/*
 * Opens the lecture detail screen for the one topic captured when the listener was made. The topic
 * is sent as a serializable extra, and the screen is started from the lecture adapter's context.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dratarex.app.belvavia.bean.Topic;
import com.dratarex.app.belvavia.utils.ChatUtils;
import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

class LectureTopicClickListener implements View.OnClickListener {
    final LectureAdapter adapter;
    final Topic topic;

    LectureTopicClickListener(LectureAdapter adapter, Topic topic) {
        this.adapter = adapter;
        this.topic = topic;

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, LectureDetailActivity.class);
        // The detail screen must read the topic back under the same "topic" key.
        ChatUtils.putSerializableExtra(intent, "topic", topic);
        adapter.context.startActivity(intent);
    }
}
