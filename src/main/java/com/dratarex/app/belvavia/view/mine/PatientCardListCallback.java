/*
 * Carries out the card actions of PatientCardListActivity's list: opening a card's hospital page
 * in a web view, copying its card number, deleting it, making it the default, and starting the
 * add-card flow through chooseHospital.
 */
package com.dratarex.app.belvavia.view.mine;

import com.dratarex.app.belvavia.bean.PatientCard;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.view.adapter.PatientCardListAdapter;
import com.dratarex.app.belvavia.view.web.WebViewActivity;

import app.mine.presenter.PatientCardListPresenter;
import app.config.HospitalUrlBuilder;

class PatientCardListCallback implements PatientCardListAdapter.PatientCardActionListener {
  final PatientCardListActivity activity;

  PatientCardListCallback(PatientCardListActivity baseActivity) {
    this.activity = baseActivity;
  }

  @Override
  public void onCardClick(PatientCard card) {
    // The URL combines the card's hospital id, hospital name and card number with the member id
    // and name held by the activity. The value 3 is passed unchanged to WebViewActivity.start.
    WebViewActivity.start(activity, HospitalUrlBuilder.buildUrl(card.getHospId(), card.getHospName(), card.getNoCard(), activity.memberId, activity.memberName), 3);
  }

  @Override
  public void onCopyClick(PatientCard card) {
    // The clipboard entry is labelled NoCard and holds the card number, not the card's id.
    ApplicationUtils.copyToClipboard(activity, "NoCard", card.getNoCard());
    activity.showShortToast("卡号已复制至剪贴板");
  }

  @Override
  public void onDeleteClick(PatientCard card) {
    // Delete and set-default show loading first and then name the card by getNoId, not by the card
    // number used for copying.
    activity.showLoading();
    activity.presenter.deleteCard(card.getNoId());
  }

  @Override
  public void onSetDefaultClick(PatientCard card) {
    activity.showLoading();
    activity.presenter.setDefaultCard(card.getNoId());
  }

  @Override
  public void onAddCardClick() {
    activity.chooseHospital();
  }
}
