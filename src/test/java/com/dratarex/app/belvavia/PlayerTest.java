package com.dratarex.app.belvavia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.upnp.model.MediaItem;
import backend.BackendState;
import renderer.StandInRenderer;

import static com.dratarex.app.belvavia.AppHost.shownText;
import static com.dratarex.app.belvavia.AppHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lecture player and casting to a renderer. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final BackendState state = AppHost.state();

    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void playerPlaysTheLectureShowsItsControlsAndGoesFullScreenAndBack() {
        state.accountByMobile(BackendState.SEED_MOBILE).boughtTopics.add(402);
        AppHost host = AppHost.startLoggedIn();
        LectureDetailActivity page = openLecture(host, "糖尿病饮食指导");
        VideoView video = page.findViewById(R.id.video_view);
        View bottomBar = page.findViewById(R.id.ll_control_bottom);

        page.findViewById(R.id.start_preload_play).performClick();
        confirmNetworkDialog(host);
        until(host, video::isPlaying);
        assertEquals(state.topics.get(402).url, shadowOf(video).getVideoPath());
        assertEquals(View.GONE, page.findViewById(R.id.start_preload).getVisibility());
        assertEquals(View.VISIBLE, bottomBar.getVisibility());

        touch(video);
        assertEquals(View.GONE, bottomBar.getVisibility());
        touch(video);
        assertEquals(View.VISIBLE, bottomBar.getVisibility());

        page.findViewById(R.id.expand).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertEquals(View.VISIBLE, page.findViewById(R.id.shrink).getVisibility());
        page.findViewById(R.id.shrink).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());

        page.findViewById(R.id.pause).performClick();
        assertFalse(video.isPlaying());
    }

    @Test
    public void trialIsNotCastAndStopsAtItsLimitAndAfterBuyingPlaysOnFromThereOnceConfirmed() {
        AppHost host = AppHost.startLoggedIn();
        LectureDetailActivity page = openLecture(host, "糖尿病饮食指导");
        VideoView video = page.findViewById(R.id.video_view);
        StandInRenderer.TRANSPORT.clear();
        page.findViewById(R.id.video_share_tv_view).performClick();
        assertTrue(StandInRenderer.TRANSPORT.received().isEmpty());
        page.findViewById(R.id.start_preload_play).performClick();
        confirmNetworkDialog(host);
        shadowOf(video).setDuration(1_800_000);
        drag(page, 20);
        // 20 % of 30 minutes is past the 5 trial minutes: playback stops and the buy dialog shows.
        until(host, () -> !video.isPlaying() && ShadowDialog.getLatestDialog().findViewById(R.id.tv2) != null);
        assertTrue(((TextView) page.findViewById(R.id.tv_seek_tips)).getText().toString().contains("5"));
        Dialog buy = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.tv2).performClick();
        until(host, () -> ShadowDialog.getLatestDialog() != buy);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv).performClick();
        confirmNetworkDialog(host);
        until(host, video::isPlaying);
        assertEquals(360_000, video.getCurrentPosition());
    }

    @Test
    public void castSendsTheLectureToTheRendererAndExitStopsIt() {
        StandInRenderer.TRANSPORT.clear();
        AppHost host = AppHost.startLoggedIn();
        LectureDetailActivity page = openLecture(host, "高血压的日常管理");
        String url = state.topics.get(401).url;
        page.findViewById(R.id.video_share_tv_view).performClick();
        assertEquals(Arrays.asList(
                "SetAVTransportURI{InstanceID=0, CurrentURI=" + url + ", CurrentURIMetaData=0}",
                "Play{InstanceID=0, Speed=1}"), StandInRenderer.TRANSPORT.received());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rel_dlna_root_layout).getVisibility());

        page.findViewById(R.id.txt_dlna_exit).performClick();
        assertEquals("Stop{InstanceID=0}", StandInRenderer.TRANSPORT.received().get(2));
        assertEquals(View.GONE, page.findViewById(R.id.rel_dlna_root_layout).getVisibility());
    }

    @Test
    public void mediaItemKeepsItsKindThroughAParcel() {
        MediaItem video = new MediaItem();
        video.setKind(1);
        Parcel parcel = Parcel.obtain();
        video.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(1, MediaItem.CREATOR.createFromParcel(parcel).getMediaType());
    }

    /** From the home tab's lecture list, as a user opens a lecture. */
    private static LectureDetailActivity openLecture(AppHost host, String title) {
        RecyclerView list = host.top().findViewById(R.id.rv_mainactivity);
        until(host, () -> {
            list.scrollToPosition(5);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(5);
            return holder != null && ((ViewGroup) holder.itemView.findViewById(R.id.rv_homepageradapter_artist)).getChildCount() > 0;
        });
        RecyclerView lectures = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.rv_homepageradapter_artist);
        for (int i = 0; i < lectures.getChildCount(); i++) {
            if (shownText(lectures.getChildAt(i)).contains(title)) {
                lectures.getChildAt(i).performClick();
            }
        }
        until(host, () -> host.top() instanceof LectureDetailActivity);
        return (LectureDetailActivity) host.top();
    }

    /** Robolectric's network is mobile data, so playing asks first. */
    private static void confirmNetworkDialog(AppHost host) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(100);
    }

    private static void drag(LectureDetailActivity page, int percent) {
        SeekBar bar = page.findViewById(R.id.media_controller_progress);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        listener.onProgressChanged(bar, percent, true);
        listener.onStopTrackingTouch(bar);
    }

    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
