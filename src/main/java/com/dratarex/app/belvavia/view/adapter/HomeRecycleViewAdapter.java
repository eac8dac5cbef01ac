/*
 * Drives an eight-row home screen list in which each position has a fixed row kind: banner, quick
 * entries, service reminder, nearby hospitals, lecture header, lecture grid, news header and
 * article list. getItemViewType maps the position to a kind code, onCreateViewHolder inflates a
 * full-width row for that code, and onBindViewHolder fills it from the list the matching setter
 * stored. Every list setter replaces the stored reference and calls notifyDataSetChanged, so all
 * rows rebind, and the lecture and article rows rebuild a nested RecyclerView with a fresh adapter
 * on each bind. Row clicks post EventBus events or open web pages, and the register entry checks
 * login first.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.Ads;
import com.dratarex.app.belvavia.bean.Article;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.HomeCategory;
import com.dratarex.app.belvavia.bean.HospInfo;
import com.dratarex.app.belvavia.bean.ServiceNumBean;
import com.dratarex.app.belvavia.bean.ServiceResult;
import com.dratarex.app.belvavia.bean.Topic;
import com.dratarex.app.belvavia.utils.FullyLinearLayoutManager;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;
import com.dratarex.app.belvavia.view.customeview.IconTitleLayout;
import com.dratarex.app.belvavia.view.home.HomeStaggerGrildLayoutManger;
import com.dratarex.app.belvavia.view.user.LoginActivity;
import com.dratarex.app.belvavia.view.web.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import app.config.HospitalUrlBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecycleViewAdapter extends RecyclerView.Adapter {

    private RecyclerView recyclerView;
    /**
     * Holds the outer list's layout manager only when it is a HomeStaggerGrildLayoutManger;
     * otherwise it stays null.
     */
    private HomeStaggerGrildLayoutManger staggerLayoutManager;
    private List<Integer> itemTypes = new ArrayList<Integer>();
    /**
     * Row count returned by getItemCount. Positions 0 to 6 get their own kinds in getItemViewType
     * and position 7 falls to the article default, so raising this value adds more article rows.
     */
    private int typeCount = 8;
    // types
    private int placeholderType = 1000;
    /**
     * Kind codes compared in onCreateViewHolder; each must differ from the others so RecyclerView
     * keeps separate holder pools per kind.
     */
    private int bannerType = 1;
    private int cateType = 2;
    private int commentType = 3;
    private int lectureMoreType = 4;
    private int lectureType = 5;
    private int newsMoreType = 6;
    private int articleType = 7;
    /**
     * No branch in onCreateViewHolder tests this code, so 8 falls through every check to the last
     * branch, which builds the quick-guide row.
     */
    private int quickGuideType = 8;
    private int nearHospType = 9;

    private int fallbackType = articleType;
    LinearLayoutManager linearManager = new AdapterLayoutManager(this, this.context);
    Context context;
    /**
     * Ad entries feeding the banner; this must not be null when the banner row binds, because
     * onBindViewHolder iterates it directly.
     */
    List<Ads> ads;
    private List<Article> articles;
    private List<Topic> topics;
    private List<HomeCategory> categories;
    /**
     * Null until setHospitals is called. bindNearHosp hides the row while it is null or empty, and
     * the holder's clicks read entries 0 and 1 from it.
     */
    private List<HospInfo> hospitals;
    /**
     * Null until setServiceNums is called; bindQuickGuide treats null like an empty list and hides
     * the row.
     */
    private List<ServiceNumBean> serviceNums;

    private LayoutInflater inflater;
    /**
     * Optional and may be null; see ViewBoundListener.
     */
    private ViewBoundListener listener;
    private final FullyLinearLayoutManager fullLayoutManager;

    /**
     * Starts ads, articles and topics as empty lists so the banner, lecture and article rows can
     * bind before any data arrives; hospitals and serviceNums stay null, which their bind methods
     * check.
     */
    public HomeRecycleViewAdapter(Context context, ViewBoundListener viewBoundListener) {
        this.context = context;

        inflater = LayoutInflater.from(context);
        ads = new ArrayList<>();
        articles = new ArrayList<>();
        topics = new ArrayList<>();

        categories = new ArrayList<>();
        this.listener = viewBoundListener;
        fullLayoutManager = new FullyLinearLayoutManager(context);
    }


    /**
     * Stores the given list itself, not a copy, and rebinds every row; the lecture row logs and
     * iterates this list, so it must not be null.
     */
    public void setTopics(List<Topic> topics) {
        this.topics = topics;

       notifyDataSetChanged();
    }


    /**
     * Two-element array whose entries go, in order, as the second and third arguments of
     * getNearHospUrl. It is read only when the "more hospitals" link is clicked, so setLocation
     * needs no rebind.
     */
    private double[]location;

    /**
     * Fills up to two hospital slots from the first two entries of hospitals. Null or empty data
     * hides the whole row, and a single entry hides the second slot. A null entry hides its slot
     * and stops the loop, so with [h, null] slot 1 is filled and slot 2 is hidden. The row is made
     * visible at the end, which undoes an earlier GONE once data arrives.
     */
    private void bindNearHosp(TypeNearHospHolder holder) {
        if(hospitals == null || hospitals.isEmpty()) {
            holder.llRoot.setVisibility(View.GONE);
            return;
        }
        if(hospitals.size() == 1) {
            holder.rlHosp2.setVisibility(View.GONE);
        } else {
            holder.rlHosp2.setVisibility(View.VISIBLE);
        }
        // Indexes past 1 break out of the loop, so a list of five entries fills only the two
        // slots.
        for(int i = 0; i < hospitals.size(); i++) {
            RelativeLayout layoutHosp;
            if(i == 0) {
                layoutHosp = holder.rlHosp1;
            } else if(i == 1) {
                layoutHosp = holder.rlHosp2;
            } else {
                break;
            }
            HospInfo hospInfo = hospitals.get(i);
            if(hospInfo == null) {
                layoutHosp.setVisibility(View.GONE);
                break;
            }
            ((TextView) layoutHosp.findViewById(R.id.tv_name)).setText(hospInfo.getHospName());
            TextView tvType = layoutHosp.findViewById(R.id.tv_type);
            if(!TextUtils.isEmpty(hospInfo.getHospType())) {
                // Shows only the text before the first comma, so "A,B" displays "A".
                tvType.setText(hospInfo.getHospType().split(",")[0]);
                tvType.setVisibility(View.VISIBLE);
            } else {
                tvType.setVisibility(View.GONE);
            }
            TextView tvAddress = layoutHosp.findViewById(R.id.tv_address);
            if(!TextUtils.isEmpty(hospInfo.getHospAddress())) {
                // Puts a fixed label in front of the address.
                tvAddress.setText("地址：" + hospInfo.getHospAddress());
                tvAddress.setVisibility(View.VISIBLE);
            } else {
                tvAddress.setVisibility(View.GONE);
            }
            TextView tvDistance = (TextView) layoutHosp.findViewById(R.id.tv_distance);
            if(!TextUtils.isEmpty(hospInfo.getDistance())){
                tvDistance.setText(hospInfo.getDistance());
            } else {
                // The text is cleared rather than skipped so a reused row does not keep the
                // previous hospital's distance.
                tvDistance.setText("");
            }
            ImageView icon = layoutHosp.findViewById(R.id.iv_thumbnail);

            ImageUtils.loadImage(context,hospInfo.getHospLogo(),icon);
            ServiceResult serviceResult = hospInfo.getServiceResult();
            // Each service flag maps to VISIBLE or GONE for its badge; with no ServiceResult the
            // badges keep whatever visibility they already had.
            if(serviceResult != null) {
                int hasAdvisory = serviceResult.getAsk() ? View.VISIBLE : View.GONE;
                int hasRegister = serviceResult.getReg() ? View.VISIBLE : View.GONE;
                int hasWaiting = serviceResult.getWait() ? View.VISIBLE : View.GONE;
                int hasReport = serviceResult.getReport() ? View.VISIBLE : View.GONE;
                int hasPay = serviceResult.getPrescription() ? View.VISIBLE : View.GONE;
                int hasLive = serviceResult.getInHospital() ? View.VISIBLE : View.GONE;
                layoutHosp.findViewById(R.id.tv_advisory).setVisibility(hasAdvisory);
                layoutHosp.findViewById(R.id.tv_register).setVisibility(hasRegister);
                layoutHosp.findViewById(R.id.tv_wait).setVisibility(hasWaiting);
                layoutHosp.findViewById(R.id.tv_report).setVisibility(hasReport);
                layoutHosp.findViewById(R.id.tv_pay).setVisibility(hasPay);
                layoutHosp.findViewById(R.id.tv_live).setVisibility(hasLive);
            }
        }
        holder.llRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Each branch inflates with the parent but does not attach, which gives the view layout params
     * created by the parent's layout manager. The cast to StaggeredGridLayoutManager.LayoutParams
     * therefore requires the outer list to use a staggered grid, and setFullSpan(true) makes every
     * row span all of its columns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == placeholderType){
            return new PlaceholderHolder(null);
        }
        if (viewType == bannerType) {
            View v = inflater.inflate(R.layout.home_banner_layout, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
            layoutParams.setFullSpan(true);
            v.setLayoutParams(layoutParams);
            return new TypeBannerHolder(v);
        }
        if (viewType == cateType) {
            View v = inflater
                .inflate(R.layout.layout_home_fragment_quick_entry, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
            layoutParams.setFullSpan(true);
            v.setLayoutParams(layoutParams);
            return new TypeCateHolder(v);
        }

        if (viewType == commentType)
        {
            View v = inflater.inflate(R.layout.home_layout_comment, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
            layoutParams.setFullSpan(true);
            v.setLayoutParams(layoutParams);
            return new TypeCommentHolder(v);
        }

        if (viewType == lectureMoreType)
        {
            View v = inflater.inflate(R.layout.home_lecture_more, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
            layoutParams.setFullSpan(true);
            v.setLayoutParams(layoutParams);
            return new TypeLectureMoreHolder(v);
        }
        if (viewType == lectureType)
        {
            // Same layout as the article row; both holders bind its nested RecyclerView.
            View v = inflater.inflate(R.layout.item_homepageradapter_rv2, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
            layoutParams.setFullSpan(true);
            v.setLayoutParams(layoutParams);
            return new TypeLectureHolder(v);
        }
        if (viewType == newsMoreType)
        {
            View v = inflater.inflate(R.layout.home_article_more, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
            layoutParams.setFullSpan(true);
            v.setLayoutParams(layoutParams);
            return new TypeNewsMoreHolder(v);
        }
        if(viewType == articleType)
        {
            View v = inflater.inflate(R.layout.item_homepageradapter_rv2, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
            layoutParams.setFullSpan(true);
            v.setLayoutParams(layoutParams);
            return new TypeArticleHolder(v);
        }

        if(viewType == nearHospType) {
            View view = inflater.inflate(R.layout.layout_hosp_home_frg, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new TypeNearHospHolder(view);
        }

        // Reached for quickGuideType (8) and for any other code without a branch above.
        View v = inflater.inflate(R.layout.layout_home_quick_guide, parent, false);
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
        layoutParams.setFullSpan(true);
        v.setLayoutParams(layoutParams);
        return new TypeQuickGuideHolder(v);
    }

    /**
     * Maps the position straight to a row kind without looking at the data, so every row exists
     * even when its data is empty. For example, position 3 is always the nearby-hospital row, and
     * positions 7 and above are article rows.
     */
    @Override
    public int getItemViewType(int position)
    {
        switch (position)
        {
            case 0:
                return bannerType;
            case 1:
                return cateType;
            case 2:
                return quickGuideType;
            case 3:
                return nearHospType;
            case 4:
                return lectureMoreType;
            case 5:
                return lectureType;
            case 6:
                return newsMoreType;
            default:
                break;
        }
        return articleType;
    }

    public void setAds(List<Ads> ads)
    {
        this.ads = ads;
       notifyDataSetChanged();
    }
    public void setArticles(List<Article> articles)
    {
        this.articles = articles;
       notifyDataSetChanged();
    }

    /**
     * Returns true for a logged-in user. Otherwise it opens LoginActivity and returns false, and
     * the caller should simply stop.
     */
    private boolean checkLogin() {
        if(UserManager.getInstance().isLoggedIn()) {
            return true;
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
    }

    /**
     * Rebinds all rows so the quick-guide row can appear or disappear with the new list.
     */
    public void setServiceNums(List<ServiceNumBean> serviceNums) {
        this.serviceNums = serviceNums;

        notifyDataSetChanged();
    }

    // 医院带医服务提醒
    private void bindQuickGuide(TypeQuickGuideHolder quickGuideHolder) {
        if(serviceNums == null || serviceNums.isEmpty()) {
            quickGuideHolder.clRoot.setVisibility(View.GONE);
        } else {
            quickGuideHolder.clRoot.setVisibility(View.VISIBLE);
            if(serviceNums.size() == 1) {
                quickGuideHolder.tvContent2.setVisibility(View.GONE);
            } else {
                quickGuideHolder.tvContent2.setVisibility(View.VISIBLE);
            }
            // The counter passes each entry's position so bindServiceTip can pick the text view
            // and skip entries past the second.
            int i = 0;
            for(ServiceNumBean item : serviceNums) {
                bindServiceTip(item, quickGuideHolder.tvContent, quickGuideHolder.tvContent2, i);
                i++;
            }
            if(listener != null) {
                listener.onBound(quickGuideHolder.clRoot);
            }
        }
    }

    /**
     * Writes one reminder text: position 0 goes to tvContent, position 1 to tvContent2, and
     * positions 2 and above are ignored. Types 1 to 4 select a string resource, and any other type
     * leaves the view's current text. Example: types [2, 1, 4] put the queue tip first and the
     * register tip second, and drop the third entry.
     */
    private void bindServiceTip(ServiceNumBean item, TextView tvContent, TextView tvContent2, int i) {
        if(i >= 2) {
            return;
        }
        TextView tv = i == 0 ? tvContent : tvContent2;
        switch (item.getType()) {
            case 1:
                tv.setText(context.getString(R.string.service_remind_register_tips));
                break;
            case 2:
                tv.setText(context.getString(R.string.service_remind_queue_tips));
                break;
            case 3:
                tv.setText(context.getString(R.string.service_remind_recipe_tips));
                break;
            case 4:
                tv.setText(context.getString(R.string.service_remind_comment_tips));
                break;

        }
    }

    /**
     * Holder for the nearby-hospital row. ButterKnife.bind fills its fields from the matching
     * binding class, and onViewClicked receives that class's click listeners.
     */
    public class TypeNearHospHolder extends RecyclerView.ViewHolder {
        LinearLayout llRoot;
        RelativeLayout rlHosp1;
        RelativeLayout rlHosp2;
        TextView tvMoreHosp;
        ImageView ivMoreHosp;

        public TypeNearHospHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Posts two events in order: first one asking to load the hospital page for this id with
         * history cleared, then one asking to switch to tab index 1.
         */
        private void postHospEvent(HospInfo hospInfo) {
            if(hospInfo == null) {
                return;
            }
            CommonEvent event = new CommonEvent(CommonEvent.TYPE_LOAD_HOSP_PAGE);
            event.addParams("hospId", hospInfo.getHospId());
            event.addParams("clearHistory", true);
            EventBus.getDefault().post(event);

            event = new CommonEvent(CommonEvent.TYPE_GO_SPECIFIED_TAB);
            event.addParams("tabIndex", 1);
            EventBus.getDefault().post(event);

        }

        /**
         * Slot clicks read hospitals by fixed index, matching the slots bindNearHosp filled; slot
         * 2 is visible only when the list has a second entry. The text and the arrow share one
         * branch, which opens the nearby-hospital page only after setLocation has supplied exactly
         * two coordinates; otherwise the click does nothing.
         */
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.layout_hosp1:
                    HospInfo hosp1 = hospitals.get(0);
                    if(hosp1 != null) {
                        postHospEvent(hosp1);
                    }
                    break;
                case R.id.layout_hosp2:
                    HospInfo hosp2 = hospitals.get(1);
                    if(hosp2 != null) {
                        postHospEvent(hosp2);
                    }
                    break;
                case R.id.iv_arrow_more_hosp:
                case R.id.tv_more_hosp:
                    if(location != null && location.length == 2) {
                        WebViewActivity.start(context, HospitalUrlBuilder.getNearHospUrl(MyApplication.currentArea.getAreaCode(), location[0], location[1]), 0);
                    }
                    break;
            }
        }
    }

    /**
     * Holder with no bound views; onBindViewHolder leaves it untouched.
     */
    public class PlaceholderHolder extends RecyclerView.ViewHolder
    {
        public PlaceholderHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for the service reminder card; bindQuickGuide fills it.
     */
    public class TypeQuickGuideHolder extends RecyclerView.ViewHolder
    {
        ConstraintLayout clRoot;
        TextView tvContent;
        TextView tvContent2;
        ImageView ivServiceArrow;


        public TypeQuickGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Ignores which view was clicked, because the binding attaches this only to the card root,
         * which always opens the service reminder page.
         */
        public void onViewClicked(View view) {
            WebViewActivity.start(context, HospitalUrlBuilder.SERVICE_REMIND_URL, 0);
        }
    }


    /**
     * Holder whose only field is the nested list that bindLectures fills with a two-column grid.
     */
    public class TypeLectureHolder extends RecyclerView.ViewHolder
    {
        RecyclerView rvtype;

        public TypeLectureHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Header above the article list; the binding's listener sends its click here, which opens the
     * full article page.
     */
    public class TypeNewsMoreHolder extends RecyclerView.ViewHolder
    {
        IconTitleLayout iconTitleLayout;
        public TypeNewsMoreHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void onViewClicked(View view)
        {
            WebViewActivity.start(context, HospitalUrlBuilder.ARTICLE_MORE_URL, 0);

        }

    }

    /**
     * Holder for the article row; bindArticles marks it non-recyclable and gives its nested list a
     * one-column layout.
     */
    public class TypeArticleHolder extends RecyclerView.ViewHolder
    {
        RecyclerView rvtype;

        public TypeArticleHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class TypeLectureMoreHolder extends RecyclerView.ViewHolder
    {
        IconTitleLayout iconTitleLayout;
        public TypeLectureMoreHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void onViewClicked(View view)
        {
            WebViewActivity.start(context, HospitalUrlBuilder.LECTURE_MORE_URL, 0);
        }
    }

    /**
     * Holder for the four quick-entry tiles; the binding routes all four clicks to onViewClicked.
     */
    public class TypeCateHolder extends RecyclerView.ViewHolder
    {

        ConstraintLayout clRegister;
        ConstraintLayout clAdvisory;
        ConstraintLayout clShopping;
        ConstraintLayout clSmartLeading;

        public TypeCateHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Only the appointment tile requires login. It passes the current area code and name both
         * to getRegisterUrl and in a map handed to startWithStorage. The shopping tile opens
         * nothing and shows a long toast, and the other two tiles open fixed pages.
         */
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.cl_appointment:// 预约挂号
                    if(!checkLogin()) {  //只有登录用户才可用
                        return;
                    }
                    Map<String , String> map = new HashMap<>();
                    map.put("AreaCode",MyApplication.currentArea.getAreaCode());
                    map.put("city",MyApplication.currentArea.getAreaName());
                    WebViewActivity.startWithStorage(context,HospitalUrlBuilder.getRegisterUrl(MyApplication.currentArea.getAreaCode(),MyApplication.currentArea.getAreaName()),true, 0 ,map);
                    break;
                case R.id.cl_advisory:
                    WebViewActivity.start(context, HospitalUrlBuilder.ADVISORY_URL, 0);
                    break;
                case R.id.cl_shopping:
                    Toast.makeText(MyApplication.getInstance(), "模块维护中，敬请期待！", Toast.LENGTH_LONG).show();
                    break;
                case R.id.cl_smart_leading:
                    WebViewActivity.start(context, HospitalUrlBuilder.SMART_LEADING_URL, 0);
                    break;
            }
        }
    }

    /**
     * Holder for the banner row; onBindViewHolder configures and starts its Banner on every bind.
     */
    public class TypeBannerHolder extends RecyclerView.ViewHolder {

        ConstraintLayout constraintLayout;
        Banner banner;

        public TypeBannerHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the comment layout; onBindViewHolder binds nothing into it.
     */
    public class TypeCommentHolder extends RecyclerView.ViewHolder
    {
        View view;

        public TypeCommentHolder(View itemView) {
            super(itemView);
            ButterKnife
                .bind(this, itemView);
        }
    }

    /**
     * Fixed at typeCount regardless of the data, matching the positions getItemViewType knows.
     */
    @Override
    public int getItemCount() {
        return typeCount;
    }

    public void setCategories(List<HomeCategory> categoryList){
        this.categories = categoryList;
       notifyDataSetChanged();
    }

    /**
     * Dispatches on the holder's class rather than on position. For the lecture header, setting a
     * listener here replaces the one its binding installed, since a view holds one
     * OnClickListener, so later clicks go to HomeWebLinkClickListener instead of onViewClicked.
     * Category and comment holders match no branch: category clicks come from its binding, and the
     * comment row has nothing to fill.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
       if(viewHolder instanceof PlaceholderHolder){
           // nothing to bind for the placeholder
       }
        else if (viewHolder instanceof TypeLectureMoreHolder)
        {
            ((TypeLectureMoreHolder) viewHolder).iconTitleLayout.setOnClickListener(new HomeWebLinkClickListener(this));
        }
        else if (viewHolder instanceof TypeBannerHolder)
        {
            // The banner is reconfigured and restarted on every bind, so each data change rebuilds
            // the slides from the current ads.
            Banner banner = ((TypeBannerHolder) viewHolder).banner;
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE);
            banner.setImageLoader(new com.dratarex.app.belvavia.utils.GlideImageLoader());
            // Images and titles are built in parallel, so slide i shows the image and text of ads
            // entry i.
            List<String> images = new ArrayList<String>();
            List<String> titles = new ArrayList<String>();
            for (Ads item : ads)
            {
                images.add(item.getAdImg());
                titles.add(item.getAdContent());
            }
            banner.setImages(images);
            banner.setBannerTitles(titles);
            banner.setOnBannerListener(new BannerClickListener(this));
            banner.start();

        }
        else if(viewHolder instanceof TypeLectureHolder)
        {
            // Logs each lecture name at error level before binding; iterating requires topics to
            // be non-null.
            for (Topic topic:topics){
                Log.e("TAG" ,String.valueOf(topic.getLectureName()));
            }
            bindLectures((TypeLectureHolder) viewHolder);
        }
        else if(viewHolder instanceof TypeArticleHolder)
        {
            bindArticles((TypeArticleHolder) viewHolder);
        } else if(viewHolder instanceof TypeQuickGuideHolder) {
            bindQuickGuide((TypeQuickGuideHolder) viewHolder);
        } else if(viewHolder instanceof TypeNearHospHolder) {
            bindNearHosp((TypeNearHospHolder) viewHolder);
        }

    }

    /**
     * Keeps the outer layout manager only when it is a HomeStaggerGrildLayoutManger, and adds a
     * GlideScrollListener on each attach.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView
            .getLayoutManager();
        if (layoutManager instanceof HomeStaggerGrildLayoutManger)
            staggerLayoutManager = (HomeStaggerGrildLayoutManger) layoutManager;

        recyclerView.addOnScrollListener(new GlideScrollListener(this));
    }

    /**
     * Gives the nested list a fresh two-span vertical HomeStaggerGrildLayoutManger and a new
     * LectureAdapter over the current topics on every bind, so a setTopics call shows up after
     * notifyDataSetChanged.
     */
    private void bindLectures(TypeLectureHolder holder) {

         holder.rvtype.setLayoutManager(new HomeStaggerGrildLayoutManger(context,2,OrientationHelper.VERTICAL));

        LectureAdapter lectureAdapter = new LectureAdapter(context,topics);
        holder.rvtype.setAdapter(lectureAdapter);

    }

    /**
     * setIsRecyclable(false) keeps RecyclerView from putting this holder in the recycled pool.
     * setHasFixedSize tells the nested list that its size does not depend on its adapter contents,
     * and disabling nested scrolling leaves scroll gestures to the outer list. A new
     * ArticleAdapter over the current articles is attached on each bind.
     */
    private void bindArticles(TypeArticleHolder holder) {
        holder.setIsRecyclable(false);
        holder.rvtype.setHasFixedSize(true);
        holder.rvtype.setLayoutManager(new HomeStaggerGrildLayoutManger(context, 1, OrientationHelper.VERTICAL));
        holder.rvtype.setNestedScrollingEnabled(false);
        ArticleAdapter articleAdapter = new ArticleAdapter(context, articles);
        holder.rvtype.setAdapter(articleAdapter);
    }

    /**
     * Callback fired by bindQuickGuide with the card root once the card is filled and visible.
     */
    public interface ViewBoundListener {
        void onBound(View view);
    }

    public void setLocation(double[] location) {
        this.location = location;
    }

    /**
     * Rebinds all rows so the nearby-hospital row shows or hides for the new list; the list is
     * kept by reference, and slot clicks read it too.
     */
    public void setHospitals(List<HospInfo> hospitals) {
        this.hospitals = hospitals;

        notifyDataSetChanged();
    }
}
