/*
 * Acts as a press-and-hold voice recording button. ACTION_DOWN posts START_RECORDING to a
 * main-looper handler, which starts the recorder and falls through to RECORD_TIME, where the
 * dialog is shown, recording is set and a RecordTimerTask thread is started. Dragging outside the
 * view's bounds switches to the want-cancel state. ACTION_UP then delivers the file, cancels it,
 * or reports the take as too short. The flags touchDown, recording, state, duration and
 * limitReached are shared between the touch handling and handleMessage. The recorder also holds
 * this handler, so it can post messages into the same queue.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.dratarex.app.belvavia.utils.FileUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.advisory.VoiceRecordDialog;
import com.dratarex.app.belvavia.view.advisory.audio.AudioRecorder;

import java.io.File;

public class AudioRecordImageView extends AppCompatImageView implements AudioRecorder.RecordStartListener, Handler.Callback {
    private static final String TAG = "AudioRecordImageView";

    private boolean touchDown;
    /**
     * Package-visible. True from RECORD_TIME handling until release, cancel, TOO_LONG or
     * DIALOG_DIMISS clears it.
     */
    boolean recording;
    /**
     * Set after TOO_LONG. The release that follows sees recording false and takes the too-short
     * branch, and this flag suppresses its toast there.
     */
    private boolean limitReached;

    /**
     * Holds one of the STATE_* values below; starts as STATE_NORMAL.
     */
    private int state = 1;

    /**
     * Milliseconds the dialog stays up before the delayed DIALOG_DIMISS arrives.
     */
    private long dismissDelay = 500l;

    private VoiceRecordDialog recordDialog;
    private AudioRecorder recorder;
    private RecorderListener listener;

    /**
     * Reset to 0 when recording begins and must reach 0.6 by release for the take to count. It is
     * reported truncated to an int, so 3.9 becomes 3.
     */
    float duration = 0f;

    private String saveDir;

    public AudioRecordImageView(Context context) {
        this(context, null);
    }

    public AudioRecordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        saveDir = FileUtils.getVoiceDir(getContext());
        recordDialog = new VoiceRecordDialog(getContext());
        // The recorder gets its directory here. A later setSaveDir reaches the recorder only at
        // the next START_RECORDING.
        recorder = AudioRecorder.getInstance(FileUtils.getVoiceDir(getContext()));
        recorder.setListener(this);
        // The handler field initializer has already run before this constructor body, so a
        // non-null handler is passed.
        recorder.setHandler(this.handler);
        setClickable(true);
        setFocusable(true);
    }

    /**
     * 开始录音
     */
    @Override
    public void onRecordStart() {
        // Runs the RECORD_TIME branch a second time; it is a no-op if recording is already true or
        // the finger has lifted.
        handler.sendEmptyMessage(RECORD_TIME);
    }

    // 点击屏幕事件
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        int x;
        int y;
        int action = event.getAction();
        x = (int) event.getX();
        y = (int) event.getY();
        switch (action) {
            // 手指按下屏幕
            case MotionEvent.ACTION_DOWN:
                LogUtils.logWarn(TAG, "touch: down");
                touchDown = true;
                // Drops a delayed dismiss from an earlier press, since that message would also
                // clear recording for this new one.
                handler.removeMessages(DIALOG_DIMISS);
                setState(STATE_RECORDING);
                handler.sendEmptyMessage(START_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // The coordinates are local to this view, so any point beyond its edges means
                    // a drag away to cancel.
                    if (isOutside(x, y)) {
                        setState(STATE_WANT_CANCEL);
                    } else {
                        setState(STATE_RECORDING);
                    }
                }
                break;
            // 手指拿开屏幕
            case MotionEvent.ACTION_UP:
                LogUtils.logWarn(TAG, "touch: up");
                touchDown = false;
                // A release counts only if recording started and lasted at least 0.6. A release at
                // 0.4, or before RECORD_TIME ran, goes to the too-short branch.
                if (recording && duration >= 0.6f) {
                    if (state == STATE_RECORDING) {
                        recordDialog.dismiss();
                        recorder.stopRecording();
                        if (listener != null) {
                            String filePath = recorder.getFilePath();
                            Log.i(TAG, "filePath:" + filePath);
                            // If the recorder produced no file, the ERROR message shows a toast
                            // and resets everything.
                            if (FileUtils.fileExists(new File(filePath))) {
                                listener.onRecordFinished((int) duration, filePath);
                            } else {
                                handler.sendEmptyMessage(ERROR);
                            }
                        }
                    } else if (state == STATE_WANT_CANCEL) {
                        recorder.cancelRecording();
                        recordDialog.dismiss();
                    }
                } else {
                    Log.e(TAG, "too short");
                    recordDialog.showTooShort();
                    recorder.cancelRecording();
                    if (!limitReached) {
                        Toast.makeText(getContext(), "录音时间过短！", Toast.LENGTH_SHORT).show();
                    }
                    // Keeps the too-short dialog visible for dismissDelay before it closes.
                    handler.sendEmptyMessageDelayed(DIALOG_DIMISS, dismissDelay);
                }
                recording = false;
                resetState();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only clears the flags and the state; it does not touch the
                // recorder or the dialog.
                touchDown = false;
                resetState();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutside(int x, int y) {
        // Points exactly on the right or bottom edge (x == width) still count as inside.
        return x < 0 || x > getWidth() || y < 0 || y > getHeight();
    }

    private void setState(int action) {
        // Listeners are notified only on a real change, so repeated ACTION_MOVE events in one zone
        // fire nothing.
        if (state != action) {
            state = action;
            if (listener != null) {
                listener.onStateChanged(state);
            }
            switch (state) {

                case STATE_RECORDING:
                    // On touch down, recording is still false, so the hint appears only when a
                    // drag returns inside during recording.
                    if (recording) {
                        recordDialog.showUpGlideToCancel();
                    }
                    break;

                case STATE_WANT_CANCEL:
                    recordDialog.showLoosenToCancel();
                    break;

            }
        }
    }

    /**
     * Message codes handled by handleMessage.
     */
    private static final int RECORD_TIME = 0x110;
    private static final int VOICE_CHANGE = 0x111;
    private static final int START_RECORDING = 0x115;
    private static final int TOO_LONG = 0x113;
    private static final int DIALOG_DIMISS = 0x112;
    private static final int ERROR = -4;

    //normal state
    private static final int STATE_NORMAL = 1;
    //recording state
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_CANCEL = 3;

    private Runnable recordTask = new RecordTimerTask(this);

    /**
     * Bound to the main looper, so every message, including those posted from other threads, is
     * handled on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper(), this);

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case ERROR:
                LogUtils.logWarn(TAG, "msg: error");
                Toast.makeText(getContext(), "录音权限被屏蔽或者录音设备损坏！", Toast.LENGTH_SHORT).show();
                reset();
                break;

            case START_RECORDING:
                LogUtils.logWarn(TAG, "msg: start record");
                recorder.setSaveDir(saveDir);
                // The listener is dereferenced without a check here, so setRecorderListener must
                // be called before the first press.
                listener.onRecordStart();

                recorder.startRecording();
            // START_RECORDING has no break and continues into this case.
            case RECORD_TIME:
                LogUtils.logWarn(TAG, "msg: prepared");
                if (touchDown && !recording) {
                    duration = 0f;
                    recordDialog.show();
                    recording = true;
                    new Thread(recordTask).start();
                }
                break;

            // 获取voice level
            case VOICE_CHANGE:
                recordDialog.updateVoiceLevel(recorder.getVolume(3));
                break;

            case TOO_LONG:
                LogUtils.logWarn(TAG, "msg: too long");
                recordDialog.showTooLong();
                handler.sendEmptyMessageDelayed(DIALOG_DIMISS, dismissDelay);
                if (listener != null) {
                    if (FileUtils.fileExists(new File(recorder.getFilePath()))) {
                        listener.onRecordFinished((int) duration, recorder.getFilePath());
                    } else {
                        handler.sendEmptyMessage(ERROR);
                    }
                }
                // resetState clears limitReached, so it must be set again after the call, not
                // before.
                recording = false;
                resetState();
                limitReached = true;
                break;

            case DIALOG_DIMISS:
                LogUtils.logWarn(TAG, "msg: dialog dismiss");
                // Clears recording too. A new press removes any pending dismiss first.
                recording = false;
                recordDialog.dismiss();
                break;

            default:
                break;
        }
        return true;
    }

    private void resetState() {
        // Clears limitReached so that only a new TOO_LONG can set it again.
        recording = false;
        limitReached = false;
        setState(STATE_NORMAL);
        duration = 0f;
    }

    /**
     * Used by the ERROR path to discard the current take completely.
     */
    private void reset() {
        recordDialog.dismiss();
        recorder.cancelRecording();
        resetState();
    }

    public void setRecorderListener(RecorderListener listener) {
        this.listener = listener;
    }

    public void setSaveDir(String dir) {
        this.saveDir = dir;
    }

    public interface RecorderListener {
        void onStateChanged(int state);

        void onRecordFinished(int totalTime, String path);

        void onRecordStart();
    }
}
