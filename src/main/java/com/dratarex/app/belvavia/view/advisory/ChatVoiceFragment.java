/*
 * Shows the hold-to-speak voice panel and passes on the microphone view's recorder events.
 * onCreateView binds the views and registers this fragment as the microphone's RecorderListener.
 * State changes rewrite the hint text. Finished recordings and back taps go to the
 * VoiceChatListener from setListener, and are dropped while none is set.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.base.BaseFragment;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.AudioRecordImageView;

public class ChatVoiceFragment extends BaseFragment implements AudioRecordImageView.RecorderListener {

    private Unbinder unbinder;

    private VoiceChatListener listener;

    AudioRecordImageView ivMicroPhone;
    TextView tvSpeakState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_chat_voice, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must follow the bind call, which is what fills ivMicroPhone.
        ivMicroPhone.setRecorderListener(this);
        return view;
    }

    /** 监听 */
    public interface VoiceChatListener{

        /**
         * 返回按钮点击监听器
         */
        void onBackRequested();

        void onRecordFinished(int second, String filePath);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Through the binding this nulls ivMicroPhone and tvSpeakState and detaches the back
        // listener, and unbinding twice throws.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (listener != null) {
                    listener.onBackRequested();
                }
                break;
        }
    }

    public void setListener(VoiceChatListener listener) {
        this.listener = listener;
    }


    @Override
    public void onRecordFinished(int second, String fileInfo) {
        if (listener != null) {
            listener.onRecordFinished(second, fileInfo);
        }
    }

    @Override
    public void onRecordStart() {
        // The hint already follows onStateChanged, and the listener hears only finished recordings.
    }

    @Override
    public void onStateChanged(int state) {
        // 按录音状态更新提示文字
        switch (state){
            case 1:
                tvSpeakState.setText(R.string.chat_long_push_speak);
                break;
            case 2:
                tvSpeakState.setText(R.string.loosen_finish);
                break;
            case 3:
                tvSpeakState.setText(R.string.loosen_finger_to_cancel);
                break;
        }
    }
}
