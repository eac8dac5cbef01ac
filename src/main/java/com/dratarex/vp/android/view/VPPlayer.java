package com.dratarex.vp.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;

import app.device.Device;
import app.resource.ids.StringIds;
import app.resource.ids.ViewIds;
import app.upnp.api.RendererController;
import app.upnp.control.AvTransportPlayer;
import app.upnp.control.DeviceManager;
import app.upnp.control.SearchThread;
import app.upnp.model.MediaItem;
import app.upnp.model.PlaylistState;
import app.upnp.util.MediaRendererChecker;

import java.util.ArrayList;

/**
 * Lecture player. It plays the current item of the first playlist its ThumbnailProvider gives in
 * a VPView under the MediaController overlay, shows a cover until the first play and an image for
 * audio, stops at the end of the trial minutes, and can cast the item to a media renderer.
 */
public class VPPlayer extends RelativeLayout implements View.OnClickListener {

    /**
     * What the page that holds the player is told and asked.
     */
    public interface VideoPlayCallback {

        void onPlayStart();

        void onPlayPause();

        /** Full screen is asked for at the given position. */
        void onSeek(int position);

        /** The position reached, given on every progress tick. */
        void setPlayPosition(int position);

        /** Minutes that may be played without buying; 0 means no limit. */
        int getTryLookTime();

        /** The trial minutes are used up and playback has stopped. */
        void onTryLookEnd();

        boolean canPlay();

        /** Leaving full screen is asked for at the given position. */
        void onPlayEnd(int position);

        void onLoginRequired();
    }

    public interface CompletionCallback {

        void onComplete();
    }

    /**
     * Starts the current item at a position, after asking first on a network that is not Wi-Fi.
     */
    class SeekRequest {
        final VPPlayer player = VPPlayer.this;

        void start(int position) {
            if (isWifi()) {
                startPlayback(videoInfo.getCurrentItem(), position);
                return;
            }
            showNetworkDialog(new SeekDialogClickListener(this, position));
        }
    }

    View bottomBar;
    View topBar;
    View menuLayer;
    View closeButton;
    View loadingView;
    View seekTipView;
    TextView seekTipText;
    VPView mediaPlayer;
    PlaylistState videoInfo;
    VideoPlayCallback playbackListener;
    MediaController.PageType displayMode = MediaController.PageType.NORMAL;
    final Handler messageHandler = new Handler(Looper.getMainLooper(), new VPPlayerHandlerCallback(this));
    final Handler handler = new Handler(Looper.getMainLooper());
    final StallChecker stallChecker = new StallChecker(this);
    boolean released;
    int lastPosition;

    private MediaController mediaController;
    private ControllerCallback controllerCallback;
    private final SeekRequest seekRequest = new SeekRequest();
    private ThumbnailProvider thumbnailProvider;
    private View preloadView;
    private ImageView preloadImage;
    private View audioPreview;
    private ImageView audioPreviewImage;
    private TextView cacheMessage;
    private View dlnaLayout;
    private TextView dlnaTitle;
    private final RendererController rendererController = new AvTransportPlayer();
    private Device dlnaDevice;
    private SearchThread searchThread;
    /** No item is loaded: before the first play and after a stop. */
    private boolean stopped = true;
    /** Set when the page pauses a playing player, so that resume plays again. */
    private boolean resumeOnStart;

    public VPPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.vp_video_player, this);
        mediaPlayer = (VPView) findViewById(ViewIds.video_view);
        mediaController = (MediaController) findViewById(ViewIds.controller);
        loadingView = findViewById(ViewIds.progressbar);
        seekTipView = findViewById(ViewIds.ll_seek_tips);
        seekTipText = (TextView) findViewById(ViewIds.tv_seek_tips);
        cacheMessage = (TextView) findViewById(ViewIds.tv_cache_message);
        preloadView = findViewById(ViewIds.start_preload);
        preloadImage = (ImageView) findViewById(ViewIds.start_preload_imagepreview);
        audioPreview = findViewById(ViewIds.view_audio_preview);
        audioPreviewImage = (ImageView) findViewById(ViewIds.view_audio_preview_image);
        dlnaLayout = findViewById(ViewIds.rel_dlna_root_layout);
        dlnaTitle = (TextView) findViewById(ViewIds.txt_dlna_title);
        closeButton = findViewById(ViewIds.stop);
        bottomBar = mediaController.getControlBootomView();
        topBar = mediaController.getControlTopView();
        menuLayer = mediaController.getMenuView();

        controllerCallback = new ControllerCallback(this);
        mediaController.setMediaControl(controllerCallback);
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mediaPlayer.setOnTouchListener(new TouchScreenListener(this));
        ShareExitClickListener shareExitListener = new ShareExitClickListener(this);
        findViewById(ViewIds.video_share_tv_view).setOnClickListener(shareExitListener);
        findViewById(ViewIds.txt_dlna_exit).setOnClickListener(shareExitListener);
        findViewById(ViewIds.start_preload_play).setOnClickListener(this);
    }

    public VPPlayer setPageType(MediaController.PageType type) {
        displayMode = type;
        mediaController.setPageType(type);
        if (type == MediaController.PageType.NORMAL) {
            handler.post(new ControlsRefresher(this));
        } else if (bottomBar.getVisibility() == View.VISIBLE) {
            topBar.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public VPPlayer setThumbnailProvider(ThumbnailProvider thumbnailProvider) {
        this.thumbnailProvider = thumbnailProvider;
        return this;
    }

    public VPPlayer setVideoPlayCallback(VideoPlayCallback callback) {
        this.playbackListener = callback;
        return this;
    }

    /**
     * Takes the first playlist and shows its cover; playing waits for a tap.
     */
    public void prepare() {
        ArrayList<PlaylistState> playlists = thumbnailProvider.getItems();
        if (playlists.isEmpty()) {
            return;
        }
        videoInfo = playlists.get(0);
        videoInfo.selectItem(0);
        mediaController.setVideoInfo(videoInfo);
        thumbnailProvider.loadImage(preloadImage);
        thumbnailProvider.loadImage(audioPreviewImage);
        // Renderers are looked for once, so that casting finds them when asked.
        if (searchThread == null) {
            DeviceManager.getInstance().setDeviceCallback(new IgnoringListener(this));
            searchThread = new SearchThread();
            searchThread.start();
        }
    }

    public void resume() {
        if (resumeOnStart) {
            resumeOnStart = false;
            play(0);
        }
    }

    public void pause() {
        resumeOnStart = mediaPlayer.isPlaying();
        pause(false);
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        mediaPlayer.stopPlayback();
        DeviceManager.getInstance().setDeviceCallback(null);
    }

    /**
     * Goes on at the given position, through the same confirmation as the controller's seeks.
     */
    public void seekTo(int position) {
        controllerCallback.onSeekTo(position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.start_preload_play) {
            togglePlayback();
        }
    }

    void togglePlayback() {
        if (mediaPlayer.isPlaying()) {
            pause(true);
        } else {
            play(0);
        }
    }

    /**
     * A pause by the user keeps the controls on screen.
     */
    void pause(boolean byUser) {
        mediaPlayer.pause();
        messageHandler.removeMessages(11);
        mediaController.setPlayState(MediaController.PlayState.PAUSE);
        if (byUser) {
            messageHandler.removeMessages(10);
            bottomBar.setVisibility(View.VISIBLE);
        }
        if (playbackListener != null) {
            playbackListener.onPlayPause();
        }
    }

    /**
     * Plays from the given position, or on from where it is for 0. A stopped player loads the
     * current item first.
     */
    void play(int position) {
        if (stopped) {
            seekRequest.start(position);
            return;
        }
        if (position > 0) {
            mediaPlayer.seekTo(position);
        }
        mediaPlayer.start();
        mediaController.setPlayState(MediaController.PlayState.PLAY);
        if (playbackListener != null) {
            playbackListener.onPlayStart();
        }
        messageHandler.removeMessages(11);
        scheduleProgress();
    }

    void startPlayback(MediaItem item, int position) {
        if (playbackListener != null && !playbackListener.canPlay()) {
            playbackListener.onLoginRequired();
            return;
        }
        preloadView.setVisibility(View.GONE);
        audioPreview.setVisibility(item.getMediaType() == 0 ? View.VISIBLE : View.GONE);
        mediaPlayer.setVideoPath(item.getUrl());
        stopped = false;
        handler.removeCallbacks(stallChecker);
        handler.postDelayed(stallChecker, 800);
        play(position);
        if (bottomBar.getVisibility() != View.VISIBLE) {
            showControls();
        }
    }

    void stopPlayback() {
        mediaPlayer.stopPlayback();
        stopped = true;
        messageHandler.removeMessages(11);
        messageHandler.removeMessages(10);
        mediaController.resetPlayback(mediaPlayer.getDuration());
        bottomBar.setVisibility(View.VISIBLE);
    }

    void seek(int position) {
        if (stopped) {
            startPlayback(videoInfo.getCurrentItem(), position);
            return;
        }
        mediaPlayer.seekTo(position);
        updateTime();
    }

    void finishSeek() {
        // The controls hide again a while after the drag.
        messageHandler.sendEmptyMessageDelayed(10, 5000);
        updateTime();
    }

    void updateTime() {
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        mediaController.setTimeText(position, duration);
        mediaController.setProgressValues(duration > 0 ? (int) (position * 100L / duration) : 0, mediaPlayer.getBufferPercentage());
    }

    void scheduleProgress() {
        messageHandler.sendEmptyMessageDelayed(11, 1000);
    }

    void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    void setCloseButton(boolean enabled) {
        closeButton.setEnabled(enabled);
    }

    /**
     * Shows the controls for five seconds, or hides them when they show.
     */
    void showControls() {
        messageHandler.removeMessages(10);
        if (bottomBar.getVisibility() == View.VISIBLE) {
            bottomBar.setVisibility(View.GONE);
            topBar.setVisibility(View.GONE);
            mediaController.hideSwitcher();
            return;
        }
        bottomBar.setVisibility(View.VISIBLE);
        // The title bar shows in full screen only; the page shows the title otherwise.
        topBar.setVisibility(displayMode == MediaController.PageType.FULL ? View.VISIBLE : View.GONE);
        messageHandler.sendEmptyMessageDelayed(10, 5000);
    }

    /** Shows how much of the item is cached, in percent (arg1). */
    void handleDownloadProgress(Message msg) {
        cacheMessage.setText(msg.arg1 + "%");
        cacheMessage.setVisibility(msg.arg1 < 100 ? View.VISIBLE : View.GONE);
    }

    /** Shows a play information text (obj), or hides it for none. */
    void handlePlayInfo(Message msg) {
        cacheMessage.setText((CharSequence) msg.obj);
        cacheMessage.setVisibility(msg.obj == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Casts the current item to the first media renderer found that takes it. The renderer plays
     * the whole item, so casting is offered only without a trial limit.
     */
    void shareVideo() {
        if (videoInfo == null || (playbackListener != null && playbackListener.getTryLookTime() > 0)) {
            return;
        }
        for (Device device : DeviceManager.getInstance().getDevices()) {
            if (MediaRendererChecker.isMediaRenderer(device) && rendererController.play(device, videoInfo.getCurrentItem().getUrl())) {
                dlnaDevice = device;
                if (mediaPlayer.isPlaying()) {
                    pause(false);
                }
                dlnaTitle.setText(getResources().getString(StringIds.dlna_device_title) + "：" + device.getName());
                dlnaLayout.setVisibility(View.VISIBLE);
                dlnaLayout.bringToFront();
                return;
            }
        }
    }

    void exitDlna() {
        if (dlnaDevice != null) {
            rendererController.stop(dlnaDevice);
            dlnaDevice = null;
        }
        dlnaLayout.setVisibility(View.GONE);
    }

    void confirmSeekRequest(CompletionCallback callback) {
        if (isWifi()) {
            callback.onComplete();
            return;
        }
        showNetworkDialog(new ConfirmClickListener(this, callback));
    }

    private boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void showNetworkDialog(DialogInterface.OnClickListener playListener) {
        new AlertDialog.Builder(getContext())
                .setMessage(StringIds.vp_not_wifi_tips)
                .setPositiveButton(StringIds.vp_play_view, playListener)
                .setNegativeButton(StringIds.vp_cancle, null)
                .show();
    }
}
