package base.lib.player.res;

import com.dratarex.app.belvavia.R;

/**
 * Layout ids of the player.
 */
public final class LayoutIds {
    public static final int vp_video_media_controller = R.layout.vp_video_media_controller;
    public static final int vp_video_player = R.layout.vp_video_player;
}
