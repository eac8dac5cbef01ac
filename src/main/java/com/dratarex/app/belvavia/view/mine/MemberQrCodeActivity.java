/*
 * Builds an encrypted QR code for one family member, using the user's avatar or the launcher icon
 * as the logo. refreshQrCode needs the user details first: when they are not cached it starts a
 * fetch and posts a retry two seconds later on a main-thread handler. Otherwise loadAvatar gets
 * the logo, and generateQrCode encodes the ids and writes the image. onDestroy drops any pending
 * retry.
 */
package com.dratarex.app.belvavia.view.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.QrCode;
import com.dratarex.app.belvavia.bean.UserDetailInfo;
import com.dratarex.app.belvavia.qrcode.QrCodeUtils;
import com.dratarex.app.belvavia.utils.DesUtils;
import com.dratarex.app.belvavia.utils.FileUtils;
import com.dratarex.app.belvavia.utils.UserManager;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;
import app.ui.base.BaseActivity;
import com.dratarex.app.belvavia.view.customeview.CircleImageView;

public class MemberQrCodeActivity extends BaseActivity {
  TextView tvCaption;
  CircleImageView ivImage;
  TextView tvName;
  ImageView ivQrcode;
  TextView tvTips;

  UserDetailInfo userInfo;

  /**
   * Overwritten in onCreate, where it becomes -1 if the intent carries no memberId.
   */
  private int memberId = 0;
  private String memberName = "";

  Handler handler;

  private void refreshQrCode() {
    if (ensureUserInfo()) {
      loadAvatar();
    } else {
      // Clearing the handler first keeps repeated refreshes from stacking more than one pending
      // retry.
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(new MemberQrCodeRefreshRunnable(this), 2000);
    }
  }

  private boolean ensureUserInfo() {
    if (userInfo == null) {
      userInfo = UserManager.getInstance().getUserDetailInfo(this);
      if (userInfo == null) {
        // The fetch is asynchronous, so userInfo is still null here and the method returns false.
        UserManager.getInstance().fetchUserDetailInfo(new MemberQrCodeUserInfoCallback(this));
      }
    }

    return userInfo != null;
  }

  final void loadAvatar() {
    // Without a photo URL the launcher icon becomes the logo; otherwise the photo is loaded
    // asynchronously into MemberQrCodeImageTarget.
    if (TextUtils.isEmpty(userInfo.getPhoto())) {
      generateQrCode(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
    } else {
      ImageUtils.loadImageInto(this, userInfo.getPhoto(), new MemberQrCodeImageTarget(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView(R.layout.activity_member_qr_code);
    ButterKnife.bind(this);
    memberId = getIntent().getIntExtra("memberId", -1);
    memberName = getIntent().getStringExtra("memberName");
    handler = new Handler(Looper.getMainLooper());

    tvCaption.setText("成员二维码");
    tvName.setText(memberName);

    refreshQrCode();
  }

  @Override
  protected void onDestroy() {
    // Removes any pending retry so none runs after the activity is destroyed.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  public void onViewClicked() {
    refreshQrCode();
  }

  void generateQrCode(Bitmap logo) {
    try {
      QrCode qrCode = new QrCode();
      qrCode.setUserId(UserManager.getInstance().getUserIdWithCallback(this, this));
      qrCode.setSysUserId(UserManager.getInstance().getSysUserIdWithCallback(this, this));
      qrCode.setUserType(2);

      qrCode.setMemId(memberId);
      // The QrCode's string form, holding the user id, system user id, type 2 and member id, is
      // encrypted by DesUtils to make the QR payload.
      String qrStr = DesUtils.encrypt(qrCode.toString());

      if (ensureUserInfo()) {
        // Makes a 400 by 400 image saved under a path built from the user name plus "_mem" and the
        // member id, so each member gets a separate file.
        QrCodeUtils.createQrCodeImage(qrStr, 400, 400, logo, FileUtils.getQrcodeFilePath(this,
                userInfo.getUserName() + "_mem", memberId), new MemberQrCodeCallback(this));
      }
    } catch (Exception e) {
      // Failures are printed and swallowed, and the screen stays as it was.
      e.printStackTrace();
    }
  }

}
