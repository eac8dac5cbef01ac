package com.dratarex.app.belvavia.contract.user;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ui.base.BaseMvpActivity;
import app.user.presenter.AvatarCropPresenter;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.service.CommonWorkerService;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Shows the photo picked for the web page (extra imagePath) and uploads it as the avatar on
 * confirm. The result goes to the page as a type 5 CommonEvent, the same one CommonWorkerService
 * posts.
 */
public class AvatarCropActivity extends BaseMvpActivity<AvatarCropPresenter> implements View.OnClickListener {

    ImageView ivAvatar;

    private String imagePath;

    /**
     * True from confirm until postResult, so leaving in between hands the upload on.
     */
    private boolean uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_avatar_crop);
        ivAvatar = findViewById(R.id.iv_avatar);
        imagePath = getIntent().getStringExtra("imagePath");
        ivAvatar.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public AvatarCropPresenter createPresenter() {
        return new AvatarCropPresenter();
    }

    @Override
    public void onClick(View v) {
        // No loading dialog, so back stays open while the photo is sent.
        uploading = true;
        v.setEnabled(false);
        presenter.uploadAvatar(new File(imagePath));
    }

    /**
     * Leaving before the result disposes the upload with the presenter, so CommonWorkerService
     * sends the photo instead and the page still gets its result.
     */
    @Override
    protected void exit() {
        if (uploading) {
            CommonWorkerService.startUploadAvatar(this, imagePath);
        }
        super.exit();
    }

    /**
     * Called by the presenter with the server's answer, or with false when compression or the
     * upload failed. The compressed copy is no longer needed either way.
     */
    public void postResult(boolean succeed, String msg, String data) {
        uploading = false;
        CommonEvent event = new CommonEvent(CommonEvent.TYPE_UPLOAD_AVATAR_RESULT);
        event.addParams(CommonEvent.RESULT_SUCCEED, succeed);
        event.addParams(CommonEvent.RESULT_MSG, msg);
        event.addParams(CommonEvent.RESULT_DATA, data);
        EventBus.getDefault().post(event);
        CommonWorkerService.startClearDir(this, new File(getCacheDir(), "images").getPath());
        finish();
    }
}
