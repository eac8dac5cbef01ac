/*
 * Shows a member's patient cards grouped by hospital and lets the user add a card at a chosen
 * hospital. onCreate asks the presenter for the grouped cards. The load callback flattens them
 * into one list of hospital headers, cards and a closing add row, requests each card's balance,
 * and then refreshes the hospital list in the background. Balance results patch matching cards in
 * place. Delete, set-default and returning from AddPatientCardActivity all reload the cards.
 * Tapping the title's right text opens a bottom hospital chooser, loading the hospitals first when
 * none are cached.
 */
package com.dratarex.app.belvavia.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import core.mvp.base.app.contract.mine.PatientCardListView;
import app.presenter.PresenterContract;
import app.mine.presenter.PatientCardListPresenter;
import app.ui.base.BaseMvpActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.CardBalanceInfo;
import com.dratarex.app.belvavia.bean.HospInfo;
import com.dratarex.app.belvavia.bean.PatientCard;
import com.dratarex.app.belvavia.bean.PatientCardGroupByHosp;
import com.dratarex.app.belvavia.bean.PatientCardHosp;
import com.dratarex.app.belvavia.bean.PatientCardListItem;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.adapter.HospAdapter;
import com.dratarex.app.belvavia.view.adapter.PatientCardListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PatientCardListActivity extends BaseMvpActivity<PatientCardListPresenter>
                    implements PatientCardListView, OnItemClickListener, OnClickListener {

    private static final String TAG = "PatientCardListActivity";

    TextView tvCaption;
    TextView tvTitleRight;
    RecyclerView recyclerView;

    private Unbinder unbinder2;
    /**
     * Flat adapter data made of hospital header items, PatientCard items (type 1) and one add row
     * (type 2) at the end. It is cleared and refilled in place and never reassigned.
     */
    private List<PatientCardListItem> cardItems = new ArrayList<>();
    private PatientCardListAdapter cardAdapter;
    /**
     * Cache of hospitals for the chooser, filled only by a successful non-empty load; while it is
     * empty, chooseHospital loads before showing anything.
     */
    private List<HospInfo> hospList = new ArrayList<>();
    /**
     * Built on the first showHospChooser call and reused after that.
     */
    private DialogPlus hospDialog;
    /**
     * Taken from the "memberId" extra; every card reload uses it.
     */
    int memberId;

    /**
     * True only while a user-started hospital load is pending. It separates that load from the
     * background load after a card refresh, so only the user's load opens the chooser or shows a
     * failure toast.
     */
    private boolean hospListRequested = false;
    String memberName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logError(TAG, "重新获取数据");
        // Reloads the cards on any result, whatever the request or result code, so a card added
        // through request 1006 appears.
        presenter.loadGroupedCards(memberId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_patient_card_list);
        unbinder2 = ButterKnife.bind(this);
        // A missing extra gives -1, and any id of zero or less closes the screen before view setup
        // or loading; the rest of onCreate runs only with a positive id.
        memberId = getIntent().getIntExtra("memberId", -1);
        if (memberId <= 0) {
            showLongToast(getString(R.string.member_info_not_found));
            finish();
            return;
        }
        memberName = getIntent().getStringExtra("memberName");
        showLoading();
        presenter.loadGroupedCards(memberId);
        tvCaption.setText(R.string.patient_card);
        tvTitleRight.setText(R.string.add_patient_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new PatientCardListAdapter(cardItems, new PatientCardListCallback(this));
        recyclerView.setAdapter(cardAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }

    /**
     * Wired by the view binding to the title-right text.
     */
    public void onViewClicked() {
        // add card
        chooseHospital();
    }

    /**
     * With an empty cache, marks the load as user-started and leaves opening the chooser to
     * onHospListLoaded; otherwise it shows the cached list at once.
     */
    final void chooseHospital() {
        if (hospList.isEmpty()) {
            showLoading();
            hospListRequested = true;
            presenter.loadHospitals();
        } else {
            showHospChooser();
        }
    }

    private void dismissHospChooser() {
        if (hospDialog != null && hospDialog.isShowing()) {
            hospDialog.dismiss();
        }
    }

    @Override
    public PatientCardListPresenter createPresenter() {
        return new PatientCardListPresenter();
    }

    @Override
    public void onPatientCardsLoaded(boolean succeed, List<PatientCardGroupByHosp> data, String message) {
        LogUtils.logError(TAG, "onGetMemberPatientCardGroupByHosp, succeed:" + succeed + ", data:" + data + ", msg:" + message);
        // Only a successful, non-null result rebuilds the list; on failure the old rows stay and
        // only the loading indicator is hidden.
        if (succeed && data != null) {
            cardItems.clear();
            dismissLoading();
            if (!data.isEmpty()) {
                // Example: hospital A with one card and hospital B with two give [A header, card,
                // B header, card, card, add row], which is six items.
                for (PatientCardGroupByHosp hosp : data) {
                    String hospName = hosp.getHospName();
                    String hospLogo = hosp.getHospLogo();
                    PatientCardHosp cardHosp = new PatientCardHosp(hospName, hospLogo);
                    cardItems.add(cardHosp);
                    int hospId = hosp.getHospId();
                    for (PatientCard card : hosp.getPatientCards()) {
                        card.setType(1);
                        // The group's hospital id is copied onto a card only when it is positive;
                        // the balance query always uses the group's id.
                        if (hospId > 0) {
                            card.setHospId(hospId);
                        }
                        // Balances are requested one call per card, using the hospital id and card
                        // number, and come back separately in onBalanceQueried.
                        if (card.getType() == 1) {
                            // 查询卡余额
                            presenter.loadCardBalance(hospId, card.getNoCard());
                        }
                        cardItems.add(card);
                    }
                }
                // Added last in both branches, so the add row always ends the list, even for a
                // member with no cards.
                addCardRow();
                cardAdapter.notifyDataSetChanged();
                dismissLoading();
                // 刷新完成之后顺便获取一下医院列表
                presenter.loadHospitals();
            } else {
                addCardRow();
                cardAdapter.notifyDataSetChanged();
            }
        } else {
            dismissLoading();
        }
    }

    /** The add row (type 2) ends the list. */
    private void addCardRow() {
        PatientCardListItem row = new PatientCardListItem();
        row.setType(2);
        cardItems.add(row);
    }

    @Override
    public void onSetDefaultResult(boolean succeed, String message) {
        // On success only the card reload follows; on failure the loading indicator is hidden and
        // the server message is appended to the toast.
        if (succeed) {
            showShortToast(getString(R.string.set_succeed));
            presenter.loadGroupedCards(memberId);
        } else {
            dismissLoading();
            showShortToast(getString(R.string.set_fail) + message);
        }
    }

    @Override
    public void onHospListLoaded(boolean succeed, List<HospInfo> hospInfoList, String message) {
        dismissLoading();
        // A failed or empty load keeps the previous cache. The flag is cleared in both branches,
        // so a later background load cannot open the chooser.
        if (succeed && !hospInfoList.isEmpty()) {
            hospList.clear();
            hospList.addAll(hospInfoList);
            if (hospListRequested) {
                hospListRequested = false;
                showHospChooser();
            }
        } else {
            if (hospListRequested) {
                hospListRequested = false;
                showShortToast(getString(R.string.get_hosp_list_fail));
            }
        }

    }

    @Override
    public void onBalanceQueried(boolean succeed, CardBalanceInfo cardBalanceInfo, String message) {
        LogUtils.logError(TAG, "onQueryBalanceResult, succeed:" + succeed + ", balance:" + cardBalanceInfo + ", msg:" + message);
        // Updates the first type-1 row whose card number matches, then stops; if two cards share a
        // number, only the first is updated. The cast relies on type 1 marking PatientCard rows.
        if (succeed && cardBalanceInfo != null) {
            String targetCardNo = cardBalanceInfo.getCardNo();
            for (PatientCardListItem i : cardItems) {
                if (i.getType() == 1) {
                    PatientCard card = (PatientCard) i;
                    if (targetCardNo.equals(card.getNoCard())) {
                        card.setBalance(cardBalanceInfo.getBalance());
                        card.setShowBalance(true);
                        cardAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    private void showHospChooser() {
        // The dialog and its HospAdapter over hospList are created once and reused on later calls.
        if (hospDialog == null) {
            HospAdapter hospAdapter = new HospAdapter(this, hospList);
            int screenWidth = ApplicationUtils.getScreenSize(this)[0];
            DialogPlusBuilder builder = DialogPlus.newDialog(this);
            builder.setAdapter(hospAdapter);
            builder.setOnItemClickListener(this);
            builder.setOnClickListener(this);
            builder.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // DialogPlus picks no animation for a combined gravity, so the bottom ones are named.
            builder.setInAnimation(R.anim.slide_in_bottom);
            builder.setOutAnimation(R.anim.slide_out_bottom);
            builder.setHeader(R.layout.header_choose_hosp_dialog);
            builder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Width is 89% of the first value from getScreenSize, truncated; for example, 1080
            // gives 961.
            builder.setContentWidth((int) (screenWidth * 0.89));
            builder.setContentBackgroundResource(R.color.white);
            builder.setCancelable(true);
            hospDialog = builder.create();
        }
        hospDialog.show();
    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        LogUtils.logError(TAG, "onItemClick:" + position);
        // position indexes hospList directly, matching the adapter built over it; the result
        // returns to onActivityResult.
        dismissHospChooser();
        Intent intent = new Intent(this, AddPatientCardActivity.class);
        intent.putExtra("hospitalId", hospList.get(position).getHospId());
        intent.putExtra("memberId", memberId);
        intent.putExtra("hospitalName", hospList.get(position).getHospName());
        startActivityForResult(intent, 1006);
    }

    @Override
    public void onDeleteCardResult(boolean succeed, String message) {
        LogUtils.logError(TAG, "onDeletePatientCard, succeed:" + succeed + ", msg:" + message);
        // Same pattern as onSetDefaultResult: reload on success, or hide loading and toast with
        // the message on failure.
        if (succeed) {
            showShortToast(getString(R.string.delete_success));
            presenter.loadGroupedCards(memberId);
        } else {
            dismissLoading();
            showShortToast(getString(R.string.delete_fail) + message);
        }
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        // Only the iv_close view closes the chooser; other dialog clicks are ignored here.
        if (view.getId() == R.id.iv_close) {
            dismissHospChooser();
        }
    }
}
