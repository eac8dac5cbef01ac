/*
 * Dialog that inflates a fixed layout, puts a stored title into its text view and exposes its
 * image view. Callers can fill that image view once the view has been created.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.view.base.BaseLayoutDialog;

import com.dratarex.app.belvavia.R;

/**
 * 患者二维码对话框
 */
public class PatientQrCodeDialog extends BaseLayoutDialog {
    private ImageView barcodeView;
    private String title = "";

    public PatientQrCodeDialog() {
        super(R.layout.layout_dialog_patientqrcode);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = super.createView(inflater, viewGroup);
        barcodeView = (ImageView) view.findViewById(R.id.iv_barcode);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        // The title is copied only here, so setTitle must be called before the view is created to
        // take effect.
        titleView.setText(title);
        return view;
    }

    /**
     * 得到二维码图片控件
     */
    public ImageView getBarcodeView() {
        // Null until createView has run.
        return barcodeView;
    }


    public void setTitle(String title) {
        this.title = title;
    }

}
