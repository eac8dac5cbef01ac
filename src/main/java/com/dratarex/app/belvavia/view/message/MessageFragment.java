/*
 * Shows the message tab, with a caption, a hidden history title and a badge for unread system
 * messages. `newInstance` stores the title under "title", and `onCreateView` reads it back,
 * inflates the layout and binds the views through ButterKnife. The badge count comes from the
 * static `MainActivity.sysMsgNum`. It is redrawn only while the fragment is both resumed and
 * visible, whether the visibility hint or `onResume` comes last. A click on the notify row calls
 * `initPresenter` on a `MainActivity` host and then opens `SystemMessageActivity`.
 */
package com.dratarex.app.belvavia.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.base.BaseMvpFragment;
import app.belvavia.presenter.message.MessagePresenter;
import app.presenter.PresenterContract;
import core.mvp.app.module.contract.message.MessageContract;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.home.MainActivity;

/**
 * 消息-fragment
 * <p>
 */
public class MessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageContract {

    /**
     * Set by `MessageFragment_ViewBinding` during `ButterKnife.bind` and set back to null on
     * unbind, so these views may be read only between `onCreateView` and `onDestroyView`.
     */
    TextView tvCaption;
    TextView historyListTitle;
    TextView tvSysMsgRedPoint;
    RecyclerView rvMsgList;


    /**
     * Kept only when the fragment has no arguments; with arguments, it takes whatever "title"
     * holds, null included.
     */
    private String title = "DefaultValue";

    private Unbinder unbinder;

    public static MessageFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
        }
        // The returned Unbinder is kept so that `onDestroyView` can release exactly these
        // bindings.
        View view = inflater.inflate(R.layout.fragment_messagel, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            // If the hint arrives before the fragment is resumed, this refresh is skipped and
            // `onResume` draws the badge instead.
            if (isResumed()) updateRedPoint();
        }
    }

    private void initView() {
        tvCaption.setText(R.string.message);
        historyListTitle.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The visible check stops a hidden tab from redrawing its badge on resume.
        if (isVisible()) {
            updateRedPoint();
        }
    }

    private void updateRedPoint() {
        // Leaves the badge untouched when getActivity() returns null.
        if (getActivity() == null) {
            return;
        }

        // For example, 0 hides the badge, 7 shows "7", and 150 is capped to "99+".
        int sysMsgNum = MainActivity.sysMsgNum;
        if (sysMsgNum > 0) {
            tvSysMsgRedPoint.setVisibility(View.VISIBLE);
            if (sysMsgNum > 99) {
                tvSysMsgRedPoint.setText("99+");
            } else {
                tvSysMsgRedPoint.setText(String.valueOf(sysMsgNum));
            }
        } else {
            tvSysMsgRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Called through the debounced listeners that the view binding attaches; the my-doctor row
     * does nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_my_doctor:
                break;
            case R.id.cl_belvavia_notify:
                // The presenter is initialised only when the host is a `MainActivity`, but the
                // system message screen opens in every case.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).initPresenter();
                }
                startActivity(new Intent(getActivity(), SystemMessageActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }
}
