/*
 * Runs a barcode-scanning screen that opens the camera on a preview surface, hands frames to a
 * CaptureHandler, and returns the decoded text to the caller. onCreate requests camera permission
 * and prepares the camera manager and inactivity timer. onResume opens the camera at once if the
 * surface already exists, or waits for surfaceCreated. onPause stops the handler and closes the
 * camera. A decoded result arrives in handleDecode, which beeps and vibrates, sets the activity
 * result and finishes; onDestroy stops the timer and frees the player.
 */
package com.dratarex.app.belvavia.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.ui.base.BaseActivity;

import io.reactivex.disposables.Disposable;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.qrcode.camera.CameraManager;
import com.dratarex.app.belvavia.qrcode.decode.CaptureHandler;
import com.dratarex.app.belvavia.qrcode.decode.InactivityTimer;
import com.dratarex.app.belvavia.qrcode.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class QrCodeActivity extends BaseActivity implements SurfaceHolder.Callback {
    TextView txtCaption;

    /**
     * Created only after the camera opens successfully and set back to null in onPause, so null
     * means no decoding is running.
     */
    protected CaptureHandler captureHandler;
    private Vector<BarcodeFormat> decodeFormats;
    /**
     * Tracks whether the preview surface exists; surfaceCreated sets it and surfaceDestroyed
     * clears it, so onResume knows whether it can open the camera now.
     */
    public boolean hasSurface;
    private String characterSet;
    public InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    public ViewfinderView viewfinderView;

    public QrCodeActivity() {

    }

    /**
     * Builds the beep player once, and only while playBeep is set. If loading the raw beep
     * resource fails, the player is dropped to null, so no sound plays but vibration still does.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // beepListener is a field initializer, so it is already set here; this method runs
            // from onResume, after construction.
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor descriptor =
                    getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(),
                        descriptor.getLength());
                descriptor.close();
                mediaPlayer.setVolume(0.1F, 0.1F);
                mediaPlayer.prepare();
                return;
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    public Handler getHandler() {
        return captureHandler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * The beep needs both the ringer check from onResume and a prepared player; vibration runs for
     * 200 ms whenever vibrate is set.
     */
    protected void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200L);
        }
    }

    /**
     * Called with a decode result. Any text, even empty, resets the inactivity timer and triggers
     * the beep. Non-empty text is returned under "QRCODE_SCAN_RESULT_STRING" with RESULT_OK; empty
     * text shows a "scan failed" toast and sets no result.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String barcodeFormat = result.getText();
        if (barcodeFormat.equals("")) {
            Toast.makeText(this, "扫描失败!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("QRCODE_SCAN_RESULT_STRING", barcodeFormat);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
        // Finishes in both branches, so each decode attempt that reaches here ends the screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_qrcode);
        ButterKnife.bind(this);
        initBackButton();
        // The disposable is added to the base activity's collection, so the request does not
        // outlive the screen.
        Disposable disposable = new RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe(new CameraPermissionConsumer(this));
        disposables.add(disposable);
        txtCaption.setText(getResources().getString(R.string.qr_code));
        // 初始化 CameraManager
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        CameraManager.get().setScanMode(CameraManager.ScanMode.DEFAULT);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        // Closes the camera on every pause; onResume reopens it, directly or through
        // surfaceCreated.
        CameraManager.get().closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // If the surface survived the pause, the camera can open right away; otherwise this
        // registers for surfaceCreated, which will open it.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            //noinspection deprecation
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        // Ringer mode 2 is AudioManager.RINGER_MODE_NORMAL; silent or vibrate-only modes turn the
        // beep off for this session.
        if (((AudioManager) getSystemService(AUDIO_SERVICE)).getRingerMode() != 2) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag stops a second open when onResume already handled an existing surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * If opening the camera throws, it returns without creating a handler, so no scanning starts.
     * Otherwise a handler is made only if none exists.
     */
    private void initCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openCamera(holder);
        } catch (IOException | RuntimeException ignored) {
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats,
                    characterSet);
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new BeepLoopListener(this);
}
