package com.youth.banner.listener;

/**
 * Stand-in for the unserved Banner library: told which page of the banner was tapped (0 = the first
 * image given to Banner.setImages).
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
