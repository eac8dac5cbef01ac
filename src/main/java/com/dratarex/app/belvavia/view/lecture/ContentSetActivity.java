/*
 * Shows a caption and an editable text, both read from the starting intent's "caption" and
 * "content" extras. When onViewClicked runs, it returns the trimmed text as the "content" extra
 * with RESULT_OK and closes the screen.
 */
package com.dratarex.app.belvavia.view.lecture;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;

import app.ui.base.BaseActivity;

public class ContentSetActivity extends BaseActivity {
    TextView txtCaption;
    EditText tvContent;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_common_contentset);
        txtCaption.setText(getIntent().getStringExtra("caption"));
        tvContent.setText(getIntent().getStringExtra("content"));
    }

    public void onViewClicked() {
        Intent in = new Intent();
        Bundle data = new Bundle();
        // Trimming means text made only of spaces comes back as an empty string.
        data.putString("content", tvContent.getText().toString().trim());
        in.putExtras(data);
        setResult(RESULT_OK, in);
        finish();
    }
}
