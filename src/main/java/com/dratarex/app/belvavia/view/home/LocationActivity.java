/*
 * Lets the user choose an area, either from a list that is loaded in the background or through
 * device location. onCreate calls initView, which clears the stored area, requests location
 * permissions and starts loading the list. Picking an item stores the area, updates
 * MyApplication.currentArea, posts reload events for HospitalFragment and returns the area as the
 * activity result. Location runs through a LocationHelper that is created when needed and released
 * on stop or destroy, and each fix is handled 1500 ms after it arrives.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.dao.entity.Area;
import com.dratarex.app.belvavia.utils.SpUtils;
import com.dratarex.app.belvavia.utils.location.LocationHelper;
import com.dratarex.app.belvavia.view.customeview.ArrayLayout;
import app.ui.base.BaseActivity;
import app.config.HospitalUrlBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity
                      implements ArrayLayout.ItemAdapter<Area>, BDLocationListener {
   TextView txtCaption;
   ArrayLayout mListView;
   Button btnCurrLocation;
   /**
    * Backing list for the area rows; getView reads rows from the list it is passed.
    */
   List<Area>       areas = new ArrayList<>();
   /**
    * Null until an item is clicked; confirmSelection refuses to finish while it is null.
    */
   Area         selectedArea;
   Button btnStartLocation;
   AnimationDrawable locatingAnimation;
   /**
    * Created on the first startLocating and set to null by stopLocating, so the next start builds
    * a new one.
    */
   LocationHelper    locationManager;

               /**
                * Cached on each row view as its tag so a recycled row reuses its TextViews without
                * looking them up again.
                */
               class LocationItemViewHolder {
                   TextView nameText, fullNameText;
               }

  private void loadAreas() {
      // LocationAreaSource emits on the io scheduler and both consumers run on the main thread;
      // the subscription is kept in disposables.
      io.reactivex.Observable<List<Area>> observable = io.reactivex.Observable
              .create(new LocationAreaSource(this));

      Disposable disposable = observable.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                      new LocationAreaListConsumer(this),
                      new LocationErrorConsumer(this)
              );
      disposables.add(disposable);
  }

    final void showLocatingState() {
        // Starts the location request first, then shows placeholder texts and disables the start
        // button.
        startLocating();
        txtCaption.setText(getResources().getString(R.string.t_zzdingwei));
        btnCurrLocation.setText("...");
        btnStartLocation.setEnabled(false);
    }

    private void confirmSelection() {
        if (selectedArea == null) {
            showShortToast(getResources().getString(R.string.t_qxzweizhi));

        } else {
            // The redirect URL is built from MyApplication.currentArea, not selectedArea, so
            // currentArea must already hold the chosen area; onItemClick sets it first.
            // RECEIVER_FRAGMENT keeps HospitalFragment from skipping the event.
            CommonEvent commonEvent = new CommonEvent(CommonEvent.TYPE_LOAD_URL);
            commonEvent.addParams("clearHistory", true);
            commonEvent.addParams("receiver", CommonEvent.RECEIVER_FRAGMENT);
            String tempUrl = HospitalUrlBuilder.getAreaUrl(MyApplication.currentArea.getAreaCode(), MyApplication.currentArea.getAreaName());
            commonEvent.addParams("redirectUrl", tempUrl);
            EventBus.getDefault().post(commonEvent);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The chosen Area is returned under "area" with RESULT_OK before finishing.
            bundle.putSerializable("area", selectedArea);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void initView() {
        initView(R.layout.activity_comon_location);
        ButterKnife.bind(this);

        txtCaption.setText(getResources().getString(R.string.t_dingwei));
        // Removes the saved "area" entry, so the stored choice is empty until an item is clicked
        // again.
        SpUtils.removeKey(this, "area");

        // LocationPermissionHandler receives the combined grant result; loadAreas runs right after
        // and does not wait for that result.
        Disposable disposable = new com.tbruyelle.rxpermissions2.RxPermissions(this)
                        .requestEachCombined("android.permission.ACCESS_COARSE_LOCATION"
                , "android.permission.ACCESS_FINE_LOCATION").subscribe(
                new LocationPermissionHandler(this));
        disposables.add(disposable);
        loadAreas();
    }


    public void startLocating() {
        if (locationManager == null) {
            locationManager = new LocationHelper(getApplicationContext());
        }
        // Registers this activity as the listener on each call, including when the helper is
        // reused.
        locationManager.registerListener(this);
        locationManager.start();
    }


    public void stopLocating() {
        // A second call does nothing, since the helper is null after the first call.
        if (locationManager != null) {
            locationManager.unregisterListener(this);
            locationManager.stop();
            locationManager = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Location is stopped before the superclass teardown, so no fix is delivered to a
        // destroyed activity.
        stopLocating();
        super.onDestroy();
    }


    @Override
    public void onReceiveLocation(BDLocation location) {
        // The fix, which may be null, is handed to LocationResultRunnable 1500 ms later on the
        // calling thread's looper.
        Handler handler = new Handler();
        handler.postDelayed(new LocationResultRunnable(this, location), 1500);
    }





  public void onViewClicked(View view) {
      switch (view.getId()) {
          case R.id.btn_currentlocation:
              confirmSelection();
              break;
          case R.id.btn_getlocation:
              // Location permissions are requested again on each tap, and
              // LocationAnimationPermissionHandler handles the result.
              Disposable disposable = new com.tbruyelle.rxpermissions2.RxPermissions(this)
                      .requestEachCombined("android.permission.ACCESS_COARSE_LOCATION"
                              , "android.permission.ACCESS_FINE_LOCATION")
                      .subscribe(new LocationAnimationPermissionHandler(this) );
              disposables.add(disposable);
              break;
      }
  }



   @Override
   public View getView (View convertView, List <Area>list, int position) {
     LocationItemViewHolder holder;
     View view;
     // A new row is inflated only when no view is offered for recycling; otherwise its cached
     // holder is reused. A row shows the area name, then the full name with the area name in
     // brackets: fullName "Foo", areaName "Bar" gives "Foo(Bar)".
     if (convertView == null) {
       holder = new LocationItemViewHolder();
       view = getLayoutInflater().inflate(
       R.layout.listview_common_area, null);
       holder.nameText = (TextView) view
                .findViewById(R.id.tv_name);
       holder.fullNameText = (TextView) view
                .findViewById(R.id.tv_fullname);
       view.setTag(holder);

   } else {
       view = convertView;
       holder = (LocationItemViewHolder) view.getTag();
   }

    holder.nameText.setText(list.get(position).getAreaName());
    holder.fullNameText.setText(list.get(position).getFullName() + "(" + list.get(position).getAreaName()
                + ")");

    return view;
   }



   @Override
   public void onItemClick(Area data, int p, View view) {
      SpUtils.putArea(this, "area", data);
      changeArea(data);
      selectedArea = data;
      MyApplication.currentArea = data;
      confirmSelection();
   }




  // Switches the current area and notifies listeners only when the area code changes
  void
          changeArea(Area  area      ){

               // currentArea must not be null here; the codes are compared as strings with equals.
               if (! MyApplication.currentArea.getAreaCode().equals( area .getAreaCode() )) {

                    MyApplication.currentArea = area ;

                     EventBus.getDefault().post(new
                                 CommonEvent(CommonEvent.TYPE_RELOAD_ORIGIN_URL) );

         }
  }

}
