/*
 * Shows the guide image whose address arrives in the "guideImage" extra, and opens the same
 * address in a PhotoViewerDialog when it is clicked.
 */
package com.dratarex.app.belvavia.view.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;

import app.ui.base.BaseActivity;
import app.ui.dialog.PhotoViewerDialog;

public class BindDeviceGuideActivity extends BaseActivity {
    ImageView ivDeviceBind;

    TextView tvCaption;

    private String guideImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView(R.layout.activity_bind_device_guide);
        tvCaption.setText(R.string.device_bind_guide);

        // Kept in a field so onViewClicked shows the same image in full.
        guideImage = getIntent().getStringExtra("guideImage");
        ImageUtils.loadImage(this, guideImage, ivDeviceBind);
    }

    public void onViewClicked() {
        new PhotoViewerDialog(this, guideImage).show();
    }
}
