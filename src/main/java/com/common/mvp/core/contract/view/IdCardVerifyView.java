package com.common.mvp.core.contract.view;

import app.attachment.presenter.QrCodeIdCardPresenter;
import app.ui.base.PresenterProvider;

/**
 * Declares nothing of its own, so implementers need only PresenterProvider's methods.
 */
public interface IdCardVerifyView extends PresenterProvider<QrCodeIdCardPresenter> {
}
