/*
 * Shows the current user's family members in a list that refreshes on a swipe, and routes actions
 * on them. loadMembers asks the presenter for the list, which answers in onMembersLoaded, while
 * delete and set-default answers arrive in onDeleteResult and onSetDefaultResult, and each success
 * starts a new load. A tap stores the member in selectedMember and opens an operations dialog
 * whose handlers read that field, and a long press opens MemberInfoActivity for editing. The add
 * button shows only while fewer than five members are listed.
 */
package com.dratarex.app.belvavia.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.Member;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.view.adapter.MemberListAdapter;
import com.dratarex.app.belvavia.contract.mine.MemberListView;
import app.presenter.PresenterContract;
import app.mine.presenter.MemberListPresenter;
import app.ui.base.BaseMvpActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends BaseMvpActivity<MemberListPresenter> implements MemberListView, MemberListAdapter.MemberActionListener {
  TextView tvCaption;
  TextView tvTitleRight;

  UltimateRecyclerView ultimateRecyclerView;

  ImageView ivBack;

  RelativeLayout title;
  TextView tvTips;
  View line;

  /**
   * Handed to the adapter in initViews and afterwards only cleared and refilled, never reassigned.
   */
  private List<Member> members = new ArrayList<>();
  private int loadRequestId;

  MemberListAdapter adapter;

  /**
   * Member last tapped, read by the operations dialog's handlers such as DeleteMemberRunnable.
   */
  Member selectedMember;

  final void loadMembers() {
    // A result of -1 skips the request; any other value is kept and sent to the presenter.
    loadRequestId = UserManager.getInstance().getUserIdWithCallback(this, this);
    if (loadRequestId != -1) {
      presenter.loadMemberListByType(loadRequestId);
    }
  }

  private void initViews() {
    initView(R.layout.activity_member_list);
    // Binding must come after initView so the layout's views exist, and every view field used
    // below is filled by it.
    ButterKnife.bind(this);
    showLoading();
    tvCaption.setText(getString(R.string.family_members));
    tvTitleRight.setText(getString(R.string.add_member));
    // The add button stays hidden until onMembersLoaded decides from the member count.
    tvTitleRight.setVisibility(View.GONE);

    ultimateRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    adapter = new MemberListAdapter(members);
    adapter.setListener(this);
    ultimateRecyclerView.setAdapter(adapter);

    ItemTouchHelper.Callback callback = new MemberListTouchCallback(this, adapter);
    ItemTouchHelper helper = new ItemTouchHelper(callback);
    // The touch helper is attached to the RecyclerView inside the UltimateRecyclerView, not to the
    // wrapper.
    helper.attachToRecyclerView(ultimateRecyclerView.mRecyclerView);

    ultimateRecyclerView.disableLoadmore();
    ultimateRecyclerView.enableDefaultSwipeRefresh(true);
    // Pull-to-refresh calls loadMembers, and onMembersLoaded turns the spinner off on success and
    // on failure.
    ultimateRecyclerView.setDefaultOnRefreshListener(new MemberListRefreshListener(this));
    ultimateRecyclerView.setEmptyView(R.layout.layout_empty_view, UltimateRecyclerView.EMPTY_CLEAR_ALL);
  }

  private void showOperateDialog() {
    showLayoutDialog(R.layout.dialog_operate_member, -1, -2, Gravity.BOTTOM, new MemberDialogClickListener(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
    loadMembers();
  }

  @Override
  protected void onResume() {
    // Reloads each time the screen comes back to the front, including after MemberInfoActivity
    // closes; on a fresh start this follows the load in onCreate.
    super.onResume();
    loadMembers();
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:             // 关闭当前页面
        setResult(RESULT_CANCELED);
        finish();
        break;
      case R.id.tv_title_right:   // 打开添加成员页面
        Intent intent = new Intent(this, MemberInfoActivity.class);
        // isModify false opens the info screen to add a member, while onMemberLongClick sends true
        // plus memberId.
        intent.putExtra("isModify", false);
        startActivity(intent);
        break;
    }
  }

  @Override
  public MemberListPresenter createPresenter() {
    return new MemberListPresenter();
  }

  @Override
  public void onDeleteResult(boolean success, String msg){
    LogUtils.logError("MemberListActivity", "onDeleteMember, success:" + success + ", msg:" + msg);
    dismissCustomDialog();
    // On success the list is reloaded; on failure the given message is shown, or a generic retry
    // string when the message is null or empty.
    if (success) {
      showShortToast(getString(R.string.delete_success));
      loadMembers();
    } else {
      if (TextUtils.isEmpty(msg)) {
        showShortToast(getString(R.string.delete_fail_retry));
      } else {
        showShortToast(msg);
      }
    }
  }

  @Override
  public void onSetDefaultResult(boolean success, String msg) {
    dismissCustomDialog();
    // Follows the same pattern as onDeleteResult: reload on success, otherwise the message or a
    // fallback string.
    if (success) {
      showShortToast(getString(R.string.set_default_patient_success));
      loadMembers();
    } else {
      if (TextUtils.isEmpty(msg)) {
        showShortToast(getString(R.string.set_default_patient_fail_retry));
      } else {
        showShortToast(msg);
      }
    }
  }

  @Override
  public void onMembersLoaded(boolean success, List<Member> data, String msg) {
    LogUtils.logError("getMembers, success:" + success + ", data:" + data + ", msg:" + msg);
    dismissLoading();
    // The loading indicator and the refresh spinner stop before any branching, so they also stop
    // on failure.
    ultimateRecyclerView.setRefreshing(false);
    if (success && data != null) {
      if (!data.isEmpty()) {
        members.clear();
        members.addAll(data);
        adapter.notifyDataSetChanged();

        // Limits adding to five members: with 4 members the add button shows, and with 5 or more
        // it hides.
        if (members.size() < 5) {
          tvTitleRight.setVisibility(View.VISIBLE);
        } else {
          tvTitleRight.setVisibility(View.GONE);
        }
      } else {
        // An empty successful result clears the list and always shows the add button.
        members.clear();
        adapter.notifyDataSetChanged();
        tvTitleRight.setVisibility(View.VISIBLE);
      }
    } else {
      // On failure or null data the list on screen is left as it was.
      showShortToast(getString(R.string.get_members_fail_tips));
      Log.e("MemberListActivity", "onGetMembers, msg:" + msg);
    }
  }

  @Override
  public void onMemberLongClick(Member member) {
    Intent intent = new Intent(this, MemberInfoActivity.class);
    intent.putExtra("isModify", true);
    intent.putExtra("memberId", member.getMemId());
    startActivity(intent);
  }

  @Override
  public void onMemberClick(Member member) {
    // Stored before the dialog opens because the dialog's click handlers read the selection from
    // this field.
    selectedMember = member;
    showOperateDialog();
  }
}
