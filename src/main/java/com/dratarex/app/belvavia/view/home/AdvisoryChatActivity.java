/*
 * Chat screen for an advisory session. After initView it sets the caption and the right-hand title
 * texts, and registers itself as the input's TextWatcher. The view fields must already be bound at
 * this point; AdvisoryChatActivity_ViewBinding fills them. The three watcher callbacks only log
 * the text and the edit positions.
 */
package com.dratarex.app.belvavia.view.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.LogUtils;

public class AdvisoryChatActivity extends BaseActivity implements TextWatcher {
    TextView tvCaption;
    TextView tvTitleRight;
    EditText etInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_advisory_chat);
        tvCaption.setText(R.string.advisory_in_progress);
        tvTitleRight.setText(R.string.hospital_homepage);
        // The watcher is added after the titles are set; each edit then triggers the before, on
        // and after callbacks, in that order.
        etInput.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtils.logInfo("AdvisoryChatActivity","before, s:"+s+", start:"+start+", count:"+count+", after:"+after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtils.logInfo("AdvisoryChatActivity","onChanged, s:"+s+", start:"+start+", count:"+count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtils.logInfo("AdvisoryChatActivity","after, s:"+s);
    }
}
