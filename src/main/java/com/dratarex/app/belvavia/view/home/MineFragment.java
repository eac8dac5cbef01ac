/*
 * Shows the logged-in user's "mine" page: avatar, score, yun bean count and own member name, plus
 * buttons that open hospital web pages or settings screens. The presenter loads account info and
 * user info. User info gives userId and memberId, and a positive memberId triggers a patient card
 * request whose result arrives in onSelfMemberNameLoaded. The pendingLoad flag is set in
 * onCreateView and stays true until user info has no member or the member name arrives; while it
 * is set, the name saved in UserManager is not shown and a loading dialog is displayed when the
 * tab becomes visible. Data is reloaded whenever the tab becomes visible while resumed.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.AccountInfo;
import com.dratarex.app.belvavia.dao.entity.UserInfo;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;
import com.dratarex.app.belvavia.view.mine.MemberListActivity;
import com.dratarex.app.belvavia.view.mine.SettingActivity;
import com.dratarex.app.belvavia.view.web.WebViewActivity;

import app.config.HospitalUrlBuilder;
import app.common.base.core.contract.mine.MineView;
import app.presenter.PresenterContract;
import app.mine.presenter.MinePresenter;
import app.ui.base.BaseMvpFragment;

/**
 * 用户"我的"Fragment
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineView {

    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.self_member_name)
    TextView tvSelfMemberName;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    @BindView(R.id.tv_my_yun_bean)
    TextView tvMyYunBean;
    Unbinder unbinder;
    private String title = "DefaultValue";
    /**
     * userId, memberId and memberName are appended to every web page URL; they stay 0, 0 and ""
     * until user info and the member name load.
     */
    private int userId;
    private int memberId;
    private String memberName = "";
    /**
     * 是否仍在等待取自己的成员名
     */
    private boolean pendingLoad;

    /**
     * 设置标题
     */
    private void setCaption(View view) {
        TextView tv_caption = (TextView) view.findViewById(R.id.tv_caption);
        tv_caption.setText("我的");
    }

    /**
     * The title goes into the arguments bundle and is read back in onCreateView.
     */
    public static MineFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 打开WebView
     */
    private void openWebPage(String url) {
        // Appends the user parameters to a URL assumed to have no query. For userId 12, memberId
        // 34 and name "A B", the result is url?userId=12&memberId=34&memName=A%20B. The value 3 is
        // passed through to WebViewActivity.start.
        String finalUrl = url + "?userId=" + userId + "&memberId=" + memberId + "&memName=" + Uri.encode(memberName);
        WebViewActivity.start(getContext(), finalUrl, 3);
    }

    /**
     * 显示自己的成员名
     */
    private void showSelfMemberName() {
        // While pendingLoad is set, the saved name is skipped so the fresh name from
        // onSelfMemberNameLoaded wins; an empty saved name leaves the current text unchanged.
        if (!pendingLoad) {
            String memberName = UserManager.getInstance().getMemberName();
            if (!TextUtils.isEmpty(memberName)) {
                tvSelfMemberName.setText(memberName);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ViewPager keeps offscreen pages resumed, so only the visible page loads data here. A
        // logged-out user is sent back to the home tab.
        if(getUserVisibleHint()) {
            if (!UserManager.getInstance().isLoggedIn()) {
                ((MainActivity) getActivity()).selectTab(0);
            } else {
                presenter.getAccountInfo();
                presenter.getUserInfo();
                showSelfMemberName();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager calls this when the page becomes current. isResumed stops loading before the
        // view is bound; a loading dialog is shown only while the member name is still pending.
        if (isVisibleToUser && isResumed()) {
            if (pendingLoad) {
                showLoading(true);
            }
            presenter.getAccountInfo();
            presenter.getUserInfo();
            showSelfMemberName();
        }
    }

    /**
     * Called by MainActivity after login or token validation to reload the account and user info
     * without a visibility check.
     */
    public void initPresenter() {
        if (presenter != null) {
            presenter.getAccountInfo();
            presenter.getUserInfo();
        }
    }

    @OnClick({R.id.btn_my_notice, R.id.btn_health_center, R.id.btn_family_doctor, R.id.btn_medical_records,
            R.id.btn_checkup_report, R.id.btn_settings, R.id.btn_help_feedback, R.id.iv_head_image,
            R.id.self_member_name, R.id.tv_check_in, R.id.iv_see_doctor_records, R.id.iv_payment_records,
            R.id.iv_family_members, R.id.iv_advisory_records, R.id.tv_see_doctor_records, R.id.tv_payment_records,
            R.id.tv_family_members, R.id.tv_advisory_records, R.id.iv_personal_center_arrow, R.id.personal_center,
            R.id.btn_logout})
    public void onViewClicked(View view) {
        // Each record item has both an icon and a text view that go to the same place; the avatar,
        // name, arrow and personal center entry all open the personal center page.
        switch (view.getId()) {
            case R.id.btn_my_notice:
                openWebPage(HospitalUrlBuilder.MY_NOTICE);
                break;
            case R.id.btn_health_center:
                openWebPage(HospitalUrlBuilder.HEALTH_CENTER);
                break;
            case R.id.btn_family_doctor:
                openWebPage(HospitalUrlBuilder.FAMILY_DOCTOR);
                break;
            case R.id.btn_medical_records:
                openWebPage(HospitalUrlBuilder.MEDICAL_RECORDS);
                break;
            case R.id.btn_checkup_report:
                openWebPage(HospitalUrlBuilder.CHECKUP_REPORT);
                break;
            case R.id.btn_settings:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            // After logging out (second argument true), the tab returns to home when this fragment
            // is hosted in MainActivity.
            case R.id.btn_logout:
                UserManager.getInstance().logout(getActivity(), true);
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof MainActivity) {
                    ((MainActivity) fragmentActivity).goHomeTab();
                }
                break;
            case R.id.btn_help_feedback:
                openWebPage(HospitalUrlBuilder.HELP_FEEDBACK);
                break;
            case R.id.tv_check_in:
                openWebPage(HospitalUrlBuilder.CHECK_IN);
                break;
            case R.id.iv_head_image:
            case R.id.self_member_name:
            case R.id.iv_personal_center_arrow:
            case R.id.personal_center:
                openWebPage(HospitalUrlBuilder.PERSONAL_CENTER);
                break;
            case R.id.iv_see_doctor_records:
            case R.id.tv_see_doctor_records:
                openWebPage(HospitalUrlBuilder.SEE_DOCTOR_RECORDS);
                break;
            case R.id.iv_payment_records:
            case R.id.tv_payment_records:
                openWebPage(HospitalUrlBuilder.paymentRecordsUrl);
                break;
            case R.id.iv_advisory_records:
            case R.id.tv_advisory_records:
                openWebPage(HospitalUrlBuilder.ADVISORY_RECORDS);
                break;
            case R.id.iv_family_members:
            case R.id.tv_family_members:
                startActivity(new Intent(getContext(), MemberListActivity.class));
                break;
            default:
                // do nothing.
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pending flag is set before any load, so an early saved name cannot replace the
        // member name that is about to arrive.
        pendingLoad = true;
        presenter.getUserInfo();
        // User info is requested even when logged out, but account info only for a logged-in user.
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.getAccountInfo();
        }
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
        }
        View view = inflater.inflate(R.layout.fragment_mine, null);
        setCaption(view);
        // The bound views stay null until this call, and onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * Saves the account in UserManager, then shows the avatar, score and yun bean count.
     */
    public void showAccountInfo(AccountInfo accountInfo) {
        if (accountInfo != null) {
            LogUtils.logError("MineFragment", "头像：" + accountInfo.getPhoto() + ", 积分："
                    + accountInfo.getScore() + ", 云豆:" + accountInfo.getGoldInt());
            UserManager.getInstance().setAccountInfo(accountInfo);
            //设置头像
            if (TextUtils.isEmpty(accountInfo.getPhoto())) {
                // Without a photo a default avatar is used: sex code 1 gets the female icon, and
                // any other value gets the male icon.
                int defId = accountInfo.getMemSex() == 1 ?
                        R.mipmap.icon_female_avatar : R.mipmap.icon_male_avatar;
                ivHeadImage.setImageResource(defId);
            } else {
                ImageUtils.loadImage(getContext(), accountInfo.getPhoto(), ivHeadImage);
            }
            //设置积分和云豆
            tvMyScore.setText(getString(R.string.my_score) + accountInfo.getScore());
            tvMyYunBean.setText(getString(R.string.my_yun_bean) + accountInfo.getGoldInt());
        } else {
            // A null account schedules MineFragmentRefreshRunnable after 500 ms on a Handler bound
            // to the current thread's looper.
            new Handler().postDelayed(new MineFragmentRefreshRunnable(this), 500);
        }
    }

    /**
     * A missing user or user name only dismisses the loading dialog and leaves pendingLoad set.
     */
    public void onUserInfoLoaded(UserInfo userInfo) {
        LogUtils.logError("MineFragment", "onGetUserInfoFromDao, userInfo:" + userInfo);
        if (userInfo != null && userInfo.getUserName() != null) {
            userId = userInfo.getUserId();
            memberId = userInfo.getMemberId();
            // With a member, the patient card request keeps pendingLoad set; without one, loading
            // ends here.
            if (memberId > 0) {
                presenter.getPatientCard(memberId);
            } else {
                dismissLoading();
                pendingLoad = false;
            }
        } else {
            dismissLoading();
        }
    }


    /**
     * Always ends loading. The name is shown and saved in UserManager only if the call succeeded
     * with a non-empty name; otherwise the previous text stays.
     */
    public void onSelfMemberNameLoaded(boolean success, String msg, String memName) {
        LogUtils.logError("MineFragment", "onGetSelfMemberName, succeed:" + success + ", msg:" + msg + ", name:" + memName);
        dismissLoading();
        pendingLoad = false;
        if (success && !TextUtils.isEmpty(memName)) {
            memberName = memName;
            UserManager.getInstance().setAccount(memName);
            tvSelfMemberName.setText(memName);
        }
    }
}
