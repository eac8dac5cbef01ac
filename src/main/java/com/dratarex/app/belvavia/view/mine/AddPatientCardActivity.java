/*
 * Adds a patient card for a member at a hospital, with both ids and the hospital name read from
 * intent extras. The user either fills in the card number by hand or by scanning a QR code, and
 * then binds it with `updateCard`. A separate action asks the presenter to get a card through
 * `addPatientCard`. Both presenter callbacks hide the loading indicator and either finish with
 * `RESULT_OK` or show a failure toast.
 */
package com.dratarex.app.belvavia.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.base.BaseMvpActivity;
import app.mine.presenter.AddPatientCardPresenter;
import core.mvp.app.module.contract.mine.AddPatientCardContract;
import app.presenter.PresenterContract;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.qrcode.BasicQrCodeActivity;

/**
 * 添加就诊卡
 * <p>
 */

public class AddPatientCardActivity extends BaseMvpActivity<AddPatientCardPresenter> implements AddPatientCardContract {

    TextView tvCaption;
    TextView tvHospName;
    EditText etCardNo;

    /**
     * Both ids default to -1 when the extra is absent.
     */
    private int hospitalId;
    private int memberId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_add_patient_card);

        tvCaption.setText(getString(R.string.add_patient_card));
        hospitalId = getIntent().getIntExtra("hospitalId", -1);
        memberId = getIntent().getIntExtra("memberId", -1);
        // A missing hospital id shows a toast and finishes, but `finish()` returns, so the name
        // lookup below still runs.
        if (hospitalId <= -1) {
            showShortToast(getString(R.string.get_hosp_list_fail));
            finish();
        }
        String hospitalName = getIntent().getStringExtra("hospitalName");

        tvHospName.setText(hospitalName);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The scan icon and the scan text both open the scanner with a caption, using request
            // code 2, which `onActivityResult` matches.
            case R.id.iv_scan:
            case R.id.tv_scan:
                Intent intent = new Intent(getContext(), BasicQrCodeActivity.class);
                intent.putExtra("caption", getString(R.string.scan_patient_card));
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_get_automatically:
                showLoading();
                presenter.addPatientCard(hospitalId, memberId);
                break;
            case R.id.btn_bind:
                // The input is trimmed, so a blank or whitespace-only number shows a toast and
                // sends nothing.
                String cardNumberId = etCardNo.getText().toString().trim();
                if (TextUtils.isEmpty(cardNumberId)) {
                    showShortToast(getString(R.string.please_insert_patient_card_no));
                    return;
                }
                showLoading();
                presenter.updateCard(memberId, hospitalId, cardNumberId);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 2 with `RESULT_OK` is handled; a cancelled scan passes silently.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                showShortToast(getString(R.string.scan_failed));
                return;
            }
            // A missing or empty "QRCODE_SCAN_RESULT_STRING" extra counts as a failed scan.
            String qrCode = data.getStringExtra("QRCODE_SCAN_RESULT_STRING");
            if (TextUtils.isEmpty(qrCode)) {
                showShortToast(getString(R.string.scan_failed));
            } else {
                showShortToast(getString(R.string.scan_succeed));
                // The scan only fills the field; the user must still tap bind to submit it.
                etCardNo.setText(qrCode);
            }
        }

    }

    /**
     * On failure, the `date` argument is appended to the add-failure text; on success, the caller
     * gets `RESULT_OK`.
     */
    public void onAddPatientCardResult(boolean succeed, String date) {
        dismissLoading();
        if (succeed) {
            showShortToast(getString(R.string.add_patient_card_succeed));
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            showShortToast(getString(R.string.add_patient_card_failed) + date);
        }
    }

    /**
     * On failure, `cardNumberId` is appended to the get-failure text; success ends the same way as
     * in `onAddPatientCardResult`.
     */
    public void onGetPatientCardResult(boolean succeed, String date, String cardNumberId) {
        dismissLoading();
        if (succeed) {
            showShortToast(getString(R.string.add_patient_card_succeed));
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            showShortToast(getString(R.string.get_patient_card_failed) + cardNumberId);
        }
    }

    @Override
    public AddPatientCardPresenter createPresenter() {
        return new AddPatientCardPresenter();
    }

}
