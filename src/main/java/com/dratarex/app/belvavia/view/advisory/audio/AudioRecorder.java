/*
 * Records microphone audio to AMR-NB files with one shared recorder instance and turns the
 * recorder's peak amplitude into a level for a volume display. startRecording names a new file in
 * saveDir and starts a MediaRecorder; stopRecording or cancelRecording ends it, and
 * cancelRecording also deletes the file. While recording, getVolume scales each amplitude reading
 * and uses the first ten readings to check whether the values vary. A failed start, readings that
 * never vary and an amplitude read that throws are reported by sending message -4 to the handler
 * set through setHandler.
 */
package com.dratarex.app.belvavia.view.advisory.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import com.dratarex.app.belvavia.utils.ApplicationUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class AudioRecorder {

    /**
     * Created once by getInstance; its saveDir comes from the first caller.
     */
    private static AudioRecorder instance;
    public RecordStartListener listener;
    private Handler handler;
    private MediaRecorder recorder;
    private String filePath;
    private boolean recording;
    /**
     * Holds the first ten amplitude readings used to detect a recorder that returns one constant
     * value.
     */
    private int[] amplitudes = new int[10];
    private int amplitudeCount = 0;
    /**
     * True until the first ten readings are found to differ.
     */
    private boolean sampling = true;

    private String saveDir;

    private AudioRecorder(String saveDir) {
        this.saveDir = saveDir;
    }

    /**
     * Later calls return the existing instance and ignore saveDir; setSaveDir changes it.
     */
    public static AudioRecorder getInstance(String saveDir) {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder(saveDir);
                }
            }
        }
        return instance;
    }

    /**
     * 生成录音文件名称
     */
    private String generateFileName() {
        return ApplicationUtils.generateUuid() + ".amr";
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void startRecording() {
        try {
            // Cleared first so getVolume returns 1 while the recorder is being set up.
            recording = false;
            File dir = new File(saveDir);
            String fileName = generateFileName();// 随机生成录音文件名称
            File file = new File(dir, fileName);
            // Set before the recorder starts, so after a failure it still names the attempted
            // file, which cancelRecording can remove.
            filePath = file.getAbsolutePath();
            // Frees any recorder left from an earlier start before replacing it.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            recorder = new MediaRecorder();
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 麦克风
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);// 音频输出格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);// 音频编码格式
            recorder.prepare();
            recorder.start();
            if (listener != null)
                listener.onRecordStart();
            // Set only after start succeeded, so getVolume never queries a recorder that is not
            // running.
            recording = true;
        } catch (Exception e) {
            Log.e("AudioRecordImageView", "prepareAudio error:" + e.getMessage());
            e.printStackTrace();
            // Frees the half-configured recorder so the next start begins from nothing.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            // -4 报告录音失败
            if (handler != null)
                handler.sendEmptyMessage(-4);
        }
    }

    public void stopRecording() {
        // stop is in a try block and release always follows it. The recorder is nulled either way, so a second
        // call does nothing.
        if (recorder != null) {
            recording = false;
            // 停止录音
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("AudioRecordImageView", "release error:" + e.getMessage());
            } finally {
                recorder.release();// 释放资源
            }
            recorder = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setListener(RecordStartListener listener) {
        this.listener = listener;
    }

    /**
     * 录音音量大小计算
     */
    public int getVolume(int start) {

        // Returns 1 whenever no recording is running.
        if (recording) {
            try {
                int amplitude = recorder.getMaxAmplitude();// 获取声音的振幅最大值
                if (sampling) {// 防止录音失败没有返回任何异常
                    // Once ten readings are stored, a single distinct value among them means the
                    // recorder yields a constant; the handler gets -4 and a fresh buffer collects
                    // another ten readings.
                    if (amplitudeCount >= 10) {
                        Set<Integer> set = new HashSet<>();
                        for (int i = 0; i < amplitudeCount; i++) {
                            set.add(amplitudes[i]);
                        }
                        if (set.size() == 1) {
                            if (handler != null)
                                handler.sendEmptyMessage(-4);
                            amplitudeCount = 0;
                            amplitudes = null;
                            amplitudes = new int[10];
                        } else {
                            // Varied readings end the check; no method of this class sets sampling
                            // back to true.
                            sampling = false;
                        }
                    } else {
                        amplitudes[amplitudeCount] = amplitude;
                        amplitudeCount++;
                    }
                }
                // Example with start 7: a peak of 16384 gives 16384*7/32768 = 3 in integer math,
                // returned as 4; silence returns 1 and a peak of 32767 returns 7, so results run
                // from 1 to start.
                amplitude = amplitude * start / 32768;
                return amplitude + 1;
            } catch (Exception e) {
                if (handler != null)
                    handler.sendEmptyMessage(-4);
                return 1;
            }
        } else {
            return 1;
        }
    }

    /**
     * Stops first so the recorder no longer writes to the file, then deletes the file and clears
     * filePath so getFilePath returns null.
     */
    public void cancelRecording() {
        Log.e("AudioRecordImageView", "cancel");
        stopRecording();
        // 把已经存在的录音文件删除
        if (filePath != null) {
            new File(filePath).delete();
            filePath = null;
        }
    }

    /**
     * 录音开始后的回调
     */
    public interface RecordStartListener {
        void onRecordStart();
    }

}
