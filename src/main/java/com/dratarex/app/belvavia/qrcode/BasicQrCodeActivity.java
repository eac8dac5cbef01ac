/*
 * Runs the scanner screen from QrCodeActivity, but shows a caption passed in by the caller instead
 * of the fixed one. It calls the parent's onCreate, which already sets up the layout, permission
 * request, camera manager and timer. It then sets the layout again, binds the views again and
 * repeats the camera setup so its own fields point at the new views.
 */
package com.dratarex.app.belvavia.qrcode;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.qrcode.camera.CameraManager;
import com.dratarex.app.belvavia.qrcode.decode.InactivityTimer;
import com.dratarex.app.belvavia.qrcode.view.ViewfinderView;

public class BasicQrCodeActivity extends QrCodeActivity implements SurfaceHolder.Callback {

    /**
     * Hides the parent's field of the same name; the generated binding fills both, so the parent's
     * setText and this class's setText each have a view.
     */
    TextView txtCaption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the view tree the parent created, so the binding must run again below; without
        // it txtCaption would still point at the discarded layout.
        setContentView(R.layout.activity_common_qrcode);
        initBackButton();
        ButterKnife.bind(this);
        // Read from the launching intent's "caption" extra; if the extra is absent this is null.
        String caption = getIntent().getStringExtra("caption");
        txtCaption.setText(caption);

        // 初始化 CameraManager
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        CameraManager.get().setScanMode(CameraManager.ScanMode.DEFAULT);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }
}
