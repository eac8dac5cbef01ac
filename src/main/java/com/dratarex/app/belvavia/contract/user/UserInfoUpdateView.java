package com.dratarex.app.belvavia.contract.user;

import app.presenter.PresenterContract;
import com.dratarex.app.belvavia.view.user.LoginActivity;

/**
 * Requests that the login screen makes of its presenter.
 */
public interface UserInfoUpdateView extends PresenterContract<LoginActivity> {
    void updateUserInfo(String account, String pwd, String validValue, String token, int deviceType, String tokenId);
}
