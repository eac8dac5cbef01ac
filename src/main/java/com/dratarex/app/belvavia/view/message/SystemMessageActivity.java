/*
 * Lists system messages loaded ten per page through `SystemMessagePresenter`. `onCreate` requests
 * the first page, and each pull-to-refresh requests the next one through
 * `SystemMessageRefreshListener`, which shares the `page` counter. Results arrive in
 * `onGetHistorySystemMessages`, which puts older pages above the current list and keeps the
 * reader's place. Opening the screen sets `MainActivity.sysMsgNum` to zero, so the message tab's
 * badge hides on its next refresh.
 */
package com.dratarex.app.belvavia.view.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.ui.base.BaseMvpActivity;
import core.mvp.app.module.contract.message.SystemMessageContract;
import app.belvavia.presenter.message.SystemMessagePresenter;
import app.presenter.PresenterContract;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.SysMessage;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.adapter.SystemMessageAdapter;
import com.dratarex.app.belvavia.view.home.MainActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息类
 * <p>
 */


public class SystemMessageActivity extends BaseMvpActivity<SystemMessagePresenter> implements SystemMessageContract {

    /**
     * This list is backed by the adapter and grows only at index 0.
     */
    private List<SysMessage> messages = new ArrayList<SysMessage>();
    private SystemMessageAdapter adapter;
    private LinearLayoutManager layoutManager;

    TextView tvCaption;
    UltimateRecyclerView rvSysMsg;
    LinearLayout llBottomTips;

    /**
     * Holds the next page index to request; the post-increments here and in the refresh listener
     * send 0, then 1, then 2, and so on.
     */
    int page = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.layout_system_message);
        ButterKnife.bind(this);

        showLoading();
        // Post-increment sends page 0 and leaves `page` at 1 for the first pull-to-refresh.
        presenter.loadSystemMessages(page++, 10);

        tvCaption.setText(getString(R.string.system_message));
        layoutManager = new LinearLayoutManager(this);
        rvSysMsg.setLayoutManager(layoutManager);
        // Load-more at the bottom is turned off, so swipe refresh at the top is the only way to
        // fetch further pages.
        rvSysMsg.disableLoadmore();
        rvSysMsg.setDefaultOnRefreshListener(new SystemMessageRefreshListener(this));
        adapter = new SystemMessageAdapter(messages);
        rvSysMsg.setEmptyView(R.layout.layout_empty_view, UltimateRecyclerView.EMPTY_CLEAR_ALL);
        rvSysMsg.setAdapter(adapter);

        // Resetting the shared count lets `MessageFragment.updateRedPoint` hide the badge.
        MainActivity.sysMsgNum = 0;
    }


    public void onGetHistorySystemMessages(boolean succeed, String message, boolean isLast, int count, List<SysMessage> sysMessage) {
        LogUtils.logError("SystemMessageActivity", "onGetHistorySystemMessages, succeed:" + succeed + ", sysMessage:" + sysMessage + ", isLast:" + isLast + ", count" + count + ", msg:" + message);

        if (isLast) {
            // Once the last page is reported, swipe refresh is disabled so no page past the end is
            // requested.
            rvSysMsg.enableDefaultSwipeRefresh(false);
        }
        dismissLoading();

        if (succeed && (sysMessage != null) && !sysMessage.isEmpty()) {
            // older messages are put on top of the list
            messages.addAll(0, sysMessage);
            adapter.notifyDataSetChanged();
            // With a first page of 10, the sizes match and the list scrolls to position 9, the
            // bottom. With 10 more on top of 10, the list scrolls to position 10 with a 50dp
            // offset, so the earlier top item stays in view.
            if (messages.size() == sysMessage.size()) {
                layoutManager.scrollToPosition(sysMessage.size() - 1);
            } else {
                layoutManager.scrollToPositionWithOffset(sysMessage.size(), ApplicationUtils.dpToPx(50));
            }
        }

        // A failed or empty first load leaves the list empty, and the bottom tips stay hidden.
        if (messages.isEmpty()) {
            llBottomTips.setVisibility(View.GONE);
        } else {
            llBottomTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter();
    }
}
