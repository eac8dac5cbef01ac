/*
 * Applies a Baidu location fix to LocationActivity, after stopping and dropping any running
 * locating animation. When no area is saved in preferences under "area", the fix is converted to
 * an Area, passed to changeArea, stored as selectedArea and shown on the current-location button.
 * Otherwise the saved area is kept. Both paths end by stopping location.
 */
package com.dratarex.app.belvavia.view.home;

import com.baidu.location.BDLocation;
import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.dao.entity.Area;
import com.dratarex.app.belvavia.utils.SpUtils;
import com.dratarex.app.belvavia.utils.location.LocationUtils;

class LocationResultRunnable implements Runnable {
    final LocationActivity locationActivity;

    final BDLocation location;

    LocationResultRunnable(LocationActivity at, BDLocation loc) {
        locationActivity = at;
        location = loc;
    }

    @Override
    public void run() {
        if (locationActivity.locatingAnimation != null) {
            locationActivity.locatingAnimation.stop();
            // Nulling the cached animation makes the next permission grant read it again from the
            // button background.
            locationActivity.locatingAnimation = null;
        }
        Area area = SpUtils.getArea(locationActivity, "area");
        // Both the key check and a non-null read are needed: a stored key whose value reads back
        // as null still counts as unsaved.
        if (!SpUtils.containsKey(locationActivity, "area") || area == null) {
            locationActivity.changeArea(LocationUtils.getArea(location));
            locationActivity.selectedArea = LocationUtils.getArea(location);

            // Each view is checked for null before use, so a missing view is skipped without
            // affecting the other updates.
            if (locationActivity.txtCaption != null) {
                locationActivity.txtCaption.setText(locationActivity.getResources().getString(R.string.t_dingwei));
            }

            if (locationActivity.btnStartLocation != null) {
                locationActivity.btnStartLocation.setEnabled(true);
            }
            if (locationActivity.btnCurrLocation != null) {
                locationActivity.btnCurrLocation.setText(locationActivity.selectedArea.getFullName());
            }

            locationActivity.stopLocating();
        } else {
            // 已保存区域时不更改定位的城市
            locationActivity.stopLocating();

        }
    }
}
