/*
 * Builds the home screen as a two-column staggered list whose adapter is filled one part at a
 * time, as the presenter's callbacks deliver ads, topics, articles, nearby hospitals and service
 * numbers. onCreateView binds the clicks, adds four fixed category tiles, starts the presenter
 * loads and asks for runtime permissions. A successful area load, onResume and becoming visible
 * all call startLocation. Each location fix settles the current area and, once it has coordinates,
 * asks the presenter for nearby hospitals. A guide over a view reported by the adapter waits until
 * the fragment is both visible and resumed, and QR scan results are decrypted and may open a web
 * page.
 */
package com.dratarex.app.belvavia.view.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.Ads;
import com.dratarex.app.belvavia.bean.Article;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.HomeCategory;
import com.dratarex.app.belvavia.bean.HospInfo;
import com.dratarex.app.belvavia.bean.QrCode;
import com.dratarex.app.belvavia.bean.ServiceNumBean;
import com.dratarex.app.belvavia.bean.Topic;
import com.dratarex.app.belvavia.dao.entity.Area;
import com.dratarex.app.belvavia.qrcode.BasicQrCodeActivity;
import com.dratarex.app.belvavia.utils.DesUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.SpUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.utils.location.LocationUtils;
import com.dratarex.app.belvavia.view.adapter.HomeRecycleViewAdapter;
import com.dratarex.app.belvavia.view.web.WebViewActivity;

import app.network.api.ContentApi;
import app.config.HospitalUrlBuilder;
import common.shared.app.core.contract.home.HomeContractView;
import app.network.RetrofitProvider;
import app.presenter.PresenterContract;
import app.presenter2.HomePresenter;
import app.ui.base.BaseMvpFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContractView, BDLocationListener, HomeRecycleViewAdapter.ViewBoundListener {

    /**
     * Created in onCreateView and used again by the location click; it is null before the view
     * exists.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;
    private Context context;
    private String title = "DefaultValue";

    private boolean firstLoad = true;

    private RecyclerView recyclerView;
    private ContentApi apiService;

    private ArrayList<HomeCategory> categories;
    private HomeRecycleViewAdapter adapter;
    private Unbinder unbinder;
    private TextView locationView;

    /**
     * The last value passed to setUserVisibleHint; onBound uses it with isResumed() to decide
     * whether the guide can show now.
     */
    private boolean userVisible;
    /**
     * Holds only one view: a later onBound replaces it, and the next setUserVisibleHint(true)
     * shows it and clears it.
     */
    private View pendingGuideView;

    /**
     * Hands this fragment to the base class as the location listener, so the listener it receives
     * is this class's onReceiveLocation.
     */
    @Override
    protected BDLocationListener getLocationListener() {
        return this;
    }

    /**
     * Needs context, categories and presenter to be set already, and MyApplication.currentArea to
     * be non-null, because its name fills the location label.
     */
    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_mainactivity);
        locationView = (TextView) view.findViewById(R.id.txt_curr_location);
        locationView.setText(MyApplication.currentArea.getAreaName());
        adapter = new HomeRecycleViewAdapter(context,this);
        recyclerView.setAdapter(adapter);
        // Two spans laid out vertically, so tiles fill two columns and the list scrolls down.
        recyclerView.setLayoutManager(new HomeStaggerGrildLayoutManger(getActivity(), 2, StaggeredGridLayoutManager.VERTICAL));
        addCategories();

        // The loads all start at once; each result arrives separately in its onGet callback and
        // fills its own part of the adapter.
        presenter.loadAds();
        presenter.loadLectures(0, 0, 2);
        presenter.loadArticles(0, 5);
        presenter.loadAreas();
        // Service numbers are requested only for a logged-in user, and onResume requests them
        // again.
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.loadServiceNums();
        }
    }

    /**
     * The title goes under the "title" key, which onCreateView reads back from the arguments.
     */
    public static HomeFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The four tiles are appended to categories; onCreateView gives it a new list each time, so
     * building the view again does not double them.
     */
    private void addCategories() {
        HomeCategory h1 = new HomeCategory(R.mipmap.icon_home_yuyue, "预约挂号");
        HomeCategory h2 = new HomeCategory(R.mipmap.icon_home_zixun, "在线咨询");
        HomeCategory h3 = new HomeCategory(R.mipmap.icon_home_shangchen, "云医商城");
        HomeCategory h4 = new HomeCategory(R.mipmap.icon_home_daozhen, "智能导诊");

        categories.add(h1);
        categories.add(h2);
        categories.add(h3);
        categories.add(h4);
        adapter.setCategories(categories);
    }

    /**
     * Location stops with the view, since onReceiveLocation writes to locationView and to the
     * adapter of this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopLocation();

        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is checked for null before use; with a logged-in user, service numbers refresh
        // on every resume.
        if (UserManager.getInstance().isLoggedIn() && presenter != null) {
            presenter.loadServiceNums();
        }
        startLocation();
    }


    /**
     * Switches on the id of the clicked view; the binding class attaches listeners to these three
     * ids.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                WebViewActivity.start(getContext(), HospitalUrlBuilder.searchUrl, 0);
                break;
            case R.id.ll_scan:
                Intent intent = new Intent(getContext(), BasicQrCodeActivity.class);
                intent.putExtra("caption", getString(R.string.scan_doctor_info));
                // Request code 2 is the one onActivityResult hands to handleScanResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_location:
                // Both location permissions are requested together; the disposable joins
                // disposables so the subscription is kept with the others.
                io.reactivex.disposables.Disposable disposable = permissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new HomeFragmentLocationHandler(this));

                disposables.add(disposable);
                break;
        }
    }


    /**
     * The order matters: context and categories must be set before initViews, since addCategories
     * adds to categories and the adapter is built with context.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle b = getArguments();
        if (b != null)
            title = b.getString("title");
        apiService = RetrofitProvider.getPrimaryRetrofit().create(ContentApi.class);
        context = getActivity();
        categories = new ArrayList<>();
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Binding has to happen before initViews; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        firstLoad = true;

        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        // requestEach gives one result per permission, so the handler is called once for each of
        // the four.
        io.reactivex.disposables.Disposable disposable = permissions.requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new HomeFragmentPermissionResultHandler(this));

        disposables.add(disposable);

        return view;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * On failure the adapter keeps whatever ads it already had, and the error is only logged.
     */
    public void onGetAds(boolean success, String error, List<Ads> adsList) {
        if (success) {
            adapter.setAds(adsList);
        } else {
            LogUtils.logError("getArticles fail:" + error);
        }
    }

    public void onGetTopics(boolean success, String error, List<Topic> topics) {
        if (success) {
            adapter.setTopics(topics);
        } else {
            LogUtils.logError("getArticles fail:" + error);
        }
    }

    public void onGetArticles(boolean success, String error, List<Article> articles) {
        if (success) {
            adapter.setArticles(articles);
        } else {
            LogUtils.logError("getArticles fail:" + error);
        }
    }

    /**
     * Location starts only after areas have loaded; a failure with an empty error message is not
     * logged.
     */
    public void onGetAreas(boolean success, String error) {
        if (success) {
            startLocation();
        } else {
            if (!TextUtils.isEmpty(error))
                LogUtils.logError("HomeFragment", "onGetAreas:" + error);
        }
    }

    /**
     * Failure passes null to the adapter, so hospitals from an earlier success are replaced.
     */
    public void onGetNearHosp(boolean success, String error, List<HospInfo> hospInfoList) {
        LogUtils.logError("HomeFragment", "onGetNearHosp, success:" + success + ", msg:" + error + ",hospList:" + hospInfoList);
        if (success) {
            adapter.setHospitals(hospInfoList);
        } else {
            adapter.setHospitals(null);
        }
    }


    /**
     * As with hospitals, failure passes null and replaces the service numbers shown before.
     */
    public void onGetServiceNum(boolean success, String error, List<ServiceNumBean> serviceNumBeanList) {
        LogUtils.logError("onGetServiceNum, success:" + success + ", msg:" + error + ", serviceNum:" + serviceNumBeanList);
        if (success) {
            adapter.setServiceNums(serviceNumBeanList);
        } else {
            LogUtils.logError("getServiceNum fail:" + error);
            adapter.setServiceNums(null);
        }
    }

    /**
     * The flag is saved before super is called. On becoming visible, this restarts location, shows
     * any pending guide, and then reloads service numbers or clears them when logged out.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d("HomeFragment", " setUserVisibleHint:" + isVisibleToUser);
        userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startLocation();
            View v = pendingGuideView;
            if (v != null) {
                // Unlike onBound, this path does not check isResumed() before showing the guide.
                showGuide(v);
                pendingGuideView = null;
            }
            if (presenter != null) {
                if (UserManager.getInstance().isLoggedIn()) {
                    presenter.loadServiceNums();
                } else {
                    adapter.setServiceNums(null);
                }
            }
        }
    }

    /**
     * An area saved under "area" takes priority and stops location. Otherwise a fix whose area
     * code differs from the current one switches areas and posts a load-URL event for that area.
     * Example: current code A, fix B: the area becomes B and one event is posted; a later fix B
     * posts nothing.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Area spArea = SpUtils.getArea(getActivity(), "area");
        Area area = LocationUtils.getArea(bdLocation);


        if (SpUtils.containsKey(getActivity(), "area") && spArea != null) {
            //如果存在sp，使用sp中的area
            MyApplication.currentArea = spArea;
            stopLocation();
        } else if (!MyApplication.currentArea.getAreaCode().equals(area.getAreaCode())) {
            //判断当前定位和当前area的code是不是相同，如果不同代表区域改变，刷新当前页面
            MyApplication.currentArea = area;
            LogUtils.logError("locate", "刷新页面,areaCode:" + MyApplication.currentArea.getAreaCode());
            CommonEvent event = new CommonEvent(CommonEvent.TYPE_LOAD_URL);
            event.addParams("clearHistory", true);
            event.addParams("receiver", CommonEvent.RECEIVER_FRAGMENT);
            event.addParams("redirectUrl", HospitalUrlBuilder.getAreaUrl(MyApplication.currentArea.getAreaCode(), MyApplication.currentArea.getAreaName()));
            EventBus.getDefault().post(event);
        }
        // The label updates on every fix, whichever branch ran above.
        locationView.setText(MyApplication.currentArea.getAreaName());
        // Coordinates end the search. The hospital query uses the area resolved from this fix,
        // even when the saved area was chosen above.
        double[] latLon = LocationUtils.getLatLng(bdLocation);
        if (latLon != null) {
            LogUtils.logError("HomeFragment", "areaCode:" + MyApplication.currentArea.getAreaCode() + ",latLon:" + latLon[0] + "," + latLon[1]);
            stopLocation();
            adapter.setLocation(latLon);
            presenter.loadHospInfo(area.getAreaCode(), latLon[0], latLon[1], 0, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the label changes here; MyApplication.currentArea is left as it is.
            case 1005:
                if (Activity.RESULT_OK == resultCode) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null)
                        return;

                    Area area = (Area) bundle.getSerializable("area");
                    if (area == null)
                        return;

                    locationView.setText(area.getAreaName());
                }
                break;
            case 2:
                if (Activity.RESULT_OK == resultCode) {
                    String serializable = data.getStringExtra("QRCODE_SCAN_RESULT_STRING");
                    if (!TextUtils.isEmpty(serializable)) {
                        // Called only for a non-empty scan string from a result of RESULT_OK.
                        handleScanResult(getContext(), serializable);
                    }
                }
                break;
        }
    }

    /**
     * Registers one guide page under the label "HomeFragment": a rounded-rectangle highlight
     * around the view, the top layout placed above it, and the bottom layout.
     */
    private void showGuide(View view) {
        com.app.hubert.guide.NewbieGuide.with(this)

                .setLabel("HomeFragment")
                .addGuidePage(
                        com.app.hubert.guide.model.GuidePage.newInstance()
                                .addHighLight(view, com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE, 10, 0, new com.app.hubert.guide.model.RelativeGuide(R.layout.layout_main_page_guide_top, Gravity.TOP,50)
                                )
                                .setLayoutRes(R.layout.layout_main_page_guide_bottom))
                .show();
    }


    /**
     * Called by the adapter for a view that has been bound; the guide shows at once only if the
     * fragment is visible and resumed, and otherwise waits in pendingGuideView.
     */
    @Override
    public void onBound(View view) {
        if (userVisible && isResumed()) {
            showGuide(view);
        } else {
            pendingGuideView = view;
        }
    }

    /**
     * The scanned text is decrypted and parsed with Gson. Only userType 1 opens a page built from
     * the user id. Any exception, including a failed decryption or bad JSON, is printed and
     * swallowed, so an unreadable code does nothing.
     */
    public static void handleScanResult(Context context, String serializable) {
        // the scanned text is decrypted and parsed into a QrCode
        try {
            QrCode qrCode = new com.google.gson.Gson().fromJson(DesUtils.decrypt(serializable), QrCode.class);
            if (qrCode != null && qrCode.getUserType() == 1) {
                WebViewActivity.start(context, HospitalUrlBuilder.buildUrl(qrCode.getUserId()), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
