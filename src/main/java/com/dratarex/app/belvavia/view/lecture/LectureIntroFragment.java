/*
 * Shows the title, add time, duration and intro text of the static
 * LectureDetailActivity.currentTopic. onCreateView inflates the layout and lets ButterKnife fill
 * the view fields, then calls bindTopic.
 */
package com.dratarex.app.belvavia.view.lecture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.Topic;
import com.dratarex.app.belvavia.utils.DateUtils;
import app.ui.base.BaseFragment;

/**
 * Shows the intro of LectureDetailActivity.currentTopic. The static instance is set on every bind
 * and is cleared when the view is destroyed.
 */
public class LectureIntroFragment extends BaseFragment{

    TextView theme;
    TextView timeLength;
    TextView timeLengthMark;
    TextView time;
    TextView intro;
    View viewContent;

    public static LectureIntroFragment instance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means no layout params from the container are applied to
        // the root view.
        View view = inflater.inflate(R.layout.fragment_lecture_intro,null);
        ButterKnife.bind(this,view);

        bindTopic();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check stops an older fragment's teardown from clearing a newer fragment
        // that bound later.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Must run after ButterKnife.bind, because it writes to the bound view fields.
     */
    public void bindTopic(){

        instance = this;

        Topic topic = LectureDetailActivity.currentTopic;

        // Type 2 hides the duration and its mark; any other type, or no topic, shows them. With no
        // topic, the text views keep whatever they held before.
        if(topic != null && topic.getType() == 2){
            timeLength.setVisibility(View.GONE);
            timeLengthMark.setVisibility(View.GONE);
        }else{
            timeLength.setVisibility(View.VISIBLE);
            timeLengthMark.setVisibility(View.VISIBLE);
        }

        if(topic != null){
            theme.setText(topic.getTitle());
            time.setText(topic.getAddTime());
            timeLength.setText(DateUtils.formatDuration(topic.getTimers()));
            intro.setText(topic.getIntro());
        }
    }


}
