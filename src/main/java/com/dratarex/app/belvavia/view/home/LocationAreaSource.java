/*
 * Observable source that reads all areas through MyDaoUtils.getAreas and emits them as one item.
 * The read runs on whatever scheduler the subscription uses.
 */
package com.dratarex.app.belvavia.view.home;

import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.dao.entity.Area;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class LocationAreaSource implements ObservableOnSubscribe<List<Area>> {
    final LocationActivity locationActivity;

    LocationAreaSource(LocationActivity at) {
        locationActivity = at;
    }

    @Override
    public void subscribe(ObservableEmitter<List<Area>> e) throws Exception {
        // If getAreas throws, RxJava turns the exception into onError.
        e.onNext(MyDaoUtils.getAreas());
    }
}
