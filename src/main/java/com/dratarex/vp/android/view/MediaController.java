/*
 * A video control overlay inflated into this FrameLayout. initViews finds the child views and
 * binds the listeners; after that, button clicks and seek bar drags are forwarded to the
 * MediaControlCallback given to setMediaControl. The host pushes state back in through the setters
 * for play state, page type, progress, time text and playlist info. Clicks are ignored while no
 * callback is set, but the seek handlers call it directly, so setMediaControl must run before the
 * user can drag the bar.
 */
package com.dratarex.vp.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;

import app.resource.ids.ViewIds;
import app.upnp.model.MediaItem;
import app.upnp.model.PlaylistState;

import java.util.ArrayList;

public class MediaController extends FrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
	
	/**
	 * PLAY means playback is running; setPlayState then shows the pause icon.
	 */
	public enum PlayState {
		
		PLAY, PAUSE
	}
	
	public enum PageType {
		
		FULL, NORMAL
	}
	
	public interface MediaControlCallback {
		
		void onPause();
		
		void onExpand();

		void onShrink();
		
		void onStop();

		void onSeekStateChanged(SeekState state, int progress);
		
		void onSeekTo(int position);
		
		void onPlay();
	}
	
	/**
	 * Touch down reports START and release reports STOP, both with progress 0. Only user drags in
	 * between report DOING, with the bar's progress.
	 */
	public enum SeekState {
		START, DOING, STOP
	}
	
	// control control elements
	private TextView titleText;
	private View controlTop;
	private ImageView playButton;
	private ImageView stopButton;
	private TextView timeText;
	private SeekBar progressBar;
	private EasySwitcher formatSwitcher;
	private ImageView expandButton;
	private ImageView shrinkButton;
	private View menuView;
	private View menuPlaceholder;
	private View controlBottom;
	
	/**
	 * Package-private and null until setMediaControl is called.
	 */
	MediaControlCallback mediaControl;
	
	private EasySwitcher.Callback switcherCallback = new FormatSwitcherCallback(this);
	public View getControlBootomView(){
		return controlBottom;
	}
	public View getControlTopView(){
		return controlTop;
	}
	/**
	 * Also hides the format switcher each time the menu view is requested.
	 */
	public View getMenuView() {
		formatSwitcher.hide();
		return menuView;
	}
	
	@Override
	public void onClick(View v) {
		
		// playButton was found by the pause id, so the play/pause button lands here. It calls
		// onPause whatever the current state, and onPlay is never called from this class.
		if (v.getId() == ViewIds.pause){
			if (mediaControl != null) {
				mediaControl.onPause();
			}
		}
		else if (v.getId() == ViewIds.expand) {
			if (mediaControl != null) {
				mediaControl.onExpand();
			}
		}
		else if (v.getId() == ViewIds.shrink) {
			if (mediaControl != null) {
				mediaControl.onShrink();
			}
		}
		else if (v.getId() == ViewIds.stop) {
			if (mediaControl != null) {
				mediaControl.onStop();
			}
		}
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		
		// Progress set in code, such as through setProgressValues, gives fromUser false and is not
		// reported.
		if (fromUser) {
			mediaControl.onSeekStateChanged(SeekState.DOING, progress);
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
				
		mediaControl.onSeekStateChanged(SeekState.START, 0);
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
		mediaControl.onSeekStateChanged(SeekState.STOP, 0);
	}
	
	public void setMediaControl(MediaControlCallback mediaControl) {
		this.mediaControl = mediaControl;
	}
	
	public void setPageType(PageType type) {
		
		// expand & shrink button
		expandButton.setVisibility(type.equals(PageType.NORMAL) ? View.VISIBLE : View.GONE);
		shrinkButton.setVisibility(type.equals(PageType.FULL) ? View.VISIBLE : View.GONE);
	}
	
	public void setPlayState(PlayState state) {
		
		// The icon shows the action available: a running video gets the pause image.
		playButton.setImageResource(state.equals(PlayState.PLAY) ? R.drawable.biz_video_pause : R.drawable.biz_video_play);
	}
	
	public void setStopButtonVisible(boolean visible) {
		
		stopButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setVideoFormats(ArrayList<PlaylistState> formatList) {
		
		ArrayList<String> formatStrList = new ArrayList<String>();
		for (PlaylistState playListState : formatList) {
			formatStrList.add(playListState.getName());
		}
	}
	
	private void bindListeners() {
		
		progressBar.setOnSeekBarChangeListener(this);
		playButton.setOnClickListener(this);
		shrinkButton.setOnClickListener(this);
		expandButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		
		// Every instance starts in normal (non-full) layout with the play icon shown.
		setPageType(PageType.NORMAL);
		setPlayState(PlayState.PAUSE);
		
		formatSwitcher.setEasySwitcherCallback(switcherCallback);
	}
	
    private int hourMillis = 3600000;
    private int minuteMillis = 60000;
    private int secondMillis = 1000;

    /**
     * Splits millis into hours, minutes and seconds, and truncates leftover milliseconds. For
     * example, 3,725,000 gives 1 h, leaving 125,000, which gives 2 min, leaving 5,000, which gives
     * 5 s: "01:02:05". Below an hour the result has no hour part, so 65,000 gives "01:05".
     */
    private String formatTime(long millis) {

        int hour = 0;
        int minute = 0;
        int second = 0;

        if (millis >= hourMillis) {
            hour = (int) (millis / hourMillis);
            millis -= (hour * hourMillis);
        }

        if (millis >= minuteMillis) {
            minute = (int) (millis / minuteMillis);
            millis -= (minute * minuteMillis);
        }

        second = (int) (millis / secondMillis);

        String hourStr = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
        String minuteStr = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);
        String secondStr = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);

        if (hour > 0) {

            return hourStr + ":" + minuteStr + ":" + secondStr;
        }

        return minuteStr + ":" + secondStr;
    }
    
    private String formatProgressText(int currentTime, int totalTime) {
    	
    	// Zero or negative times keep these placeholders. Their width follows whether the value
    	// reaches an hour, so a negative time always shows "00:00".
    	String currentStr = (currentTime < hourMillis) ? "00:00" : "00:00:00";
    	String totalStr = (totalTime < hourMillis) ? "00:00" : "00:00:00";
    	
    	if (currentTime > 0) {
    		currentStr = formatTime(currentTime);
    	}
    	if (totalTime > 0) {
    		totalStr = formatTime(totalTime);
    	}
    	return currentStr + "/" + totalStr;
    }
	
	public void setVideoInfo(PlaylistState playListState) {
		
		ArrayList<String> videoList = new ArrayList<String>();
		// The switcher lists the names of the playlist's items, and the title shows the playlist's
		// own name.
		for (MediaItem item : playListState.getItems()) {
			videoList.add(item.getName());
		}
		
		titleText.setText(playListState.getName());
		formatSwitcher.setItems(videoList);
		
	}
	
	private void initViews(Context context) {

		// Attaches the layout to this view, so the findViewById calls below search the inflated
		// children.
		inflate(context, R.layout.vp_video_media_controller, this);
		
		playButton = (ImageView) findViewById(ViewIds.pause);
		stopButton = (ImageView) findViewById(ViewIds.stop);
		titleText = (TextView) findViewById(ViewIds.av_vedio_title);
		
		controlTop = findViewById(ViewIds.ll_control_top);
		controlBottom = findViewById(ViewIds.ll_control_bottom);
		progressBar = (SeekBar) findViewById(ViewIds.media_controller_progress);
		formatSwitcher = (EasySwitcher) findViewById(ViewIds.video_format_switcher);
		timeText = (TextView) findViewById(ViewIds.time);
		expandButton = (ImageView) findViewById(ViewIds.expand);
		shrinkButton = (ImageView) findViewById(ViewIds.shrink);
		menuView = findViewById(ViewIds.view_menu);
		menuPlaceholder = findViewById(ViewIds.view_menu_placeholder);
		// Must follow the lookups, because the binding uses the found views.
		bindListeners();
	}
	
	public MediaController(Context context, AttributeSet attrs, int defStyle) {
		
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	public MediaController(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		initViews(context);
	}
	
	public MediaController(Context context) {
		
		super(context);
		initViews(context);
	}
	
	public void hideSwitcher() {
		
		formatSwitcher.hide();
	}
	public void setProgressValues(int percent,int secondPercent){
		// Both values are clamped to 0..100 before being applied: -5 becomes 0 and 120 becomes
		// 100.
		if (percent < 0) {
			percent = 0;
		}
		if (percent > 100) {
			percent = 100;
		}
		if (secondPercent < 0) {
			secondPercent = 0;
		}
		if (secondPercent > 100) {
			secondPercent = 100;
		}
		this.progressBar.setProgress(percent);
		this.progressBar.setSecondaryProgress(secondPercent);
	}
	public void setTimeText(int currentTime, int totalTime) {
		
		timeText.setText(formatProgressText(currentTime, totalTime));
	}
	
	/**
	 * Sets the bar to 0, shows "00:00/" followed by the total, and shows the play icon. Secondary
	 * progress is left unchanged.
	 */
	public void resetPlayback(int totalTime) {
		
		progressBar.setProgress(0);
		setTimeText(0, totalTime);
		setPlayState(PlayState.PAUSE);
	}
}
