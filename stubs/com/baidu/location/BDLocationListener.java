package com.baidu.location;

/**
 * Stand-in for the unserved Baidu location SDK: told each location found (the app's LocationHelper
 * fills BDLocation from Android's own location service).
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
