package com.dratarex.app.belvavia.utils.location;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.dao.entity.Area;

public class LocationUtils {

    /**
     * The stored area whose name matches the located district or, failing that, the city. Without
     * a match the current area is kept (the default area before one is set).
     */
    public static Area getArea(BDLocation location) {
        if (location != null) {
            for (String name : new String[]{location.getDistrict(), location.getCity()}) {
                if (!TextUtils.isEmpty(name)) {
                    Area area = MyDaoUtils.getAreaByName("%" + name + "%");
                    if (area != null) {
                        return area;
                    }
                }
            }
        }
        return MyApplication.currentArea != null ? MyApplication.currentArea : Area.defaultArea();
    }

    /**
     * [latitude, longitude] of the fix, or null when the location has no coordinates.
     */
    public static double[] getLatLng(BDLocation location) {
        if (location == null || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            return null;
        }
        return new double[]{location.getLatitude(), location.getLongitude()};
    }
}
