package base.lib.player.res;

import com.dratarex.app.belvavia.R;

/**
 * Drawable ids of the player.
 */
public final class DrawableIds {
    public static final int biz_video_pause = R.drawable.biz_video_pause;
    public static final int biz_video_play = R.drawable.biz_video_play;
}
