/*
 * Receives the area list loaded from the database, replaces LocationActivity's areas with it, and
 * rebinds the list view.
 */
package com.dratarex.app.belvavia.view.home;

import com.dratarex.app.belvavia.dao.entity.Area;

import java.util.List;

import io.reactivex.functions.Consumer;

class LocationAreaListConsumer implements Consumer<List<Area>> {

    final LocationActivity locationActivity;

    LocationAreaListConsumer(LocationActivity at) {
        locationActivity = at;
    }

    @Override
    public void accept(List<Area> areas) throws Exception {
        // A null or empty result leaves the current list and view untouched.
        if (areas != null && !areas.isEmpty()) {
            locationActivity.areas.clear();
            locationActivity.areas.addAll(areas);
            locationActivity.mListView.setItems(locationActivity.areas, locationActivity);
        }
    }
}
