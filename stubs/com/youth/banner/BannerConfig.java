package com.youth.banner;

/**
 * Stand-in for the unserved Banner library: the banner styles the app sets with
 * Banner.setBannerStyle.
 */
public class BannerConfig {

    /** Dots for the pages plus the current page's title. */
    public static final int CIRCLE_INDICATOR_TITLE = 4;

    private BannerConfig() {
    }
}
