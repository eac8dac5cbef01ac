/*
 * Completes a phone call for HospitalFragment once the permission result arrives. A grant dials
 * the number given at construction, and a denial shows a long toast from a string resource.
 */
package com.dratarex.app.belvavia.view.home;

import android.content.Intent;
import android.net.Uri;

import com.dratarex.app.belvavia.R;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class HospitalCallPermissionHandler implements Consumer<Permission> {
    final HospitalFragment fragment;

    final String phoneNumber;

    HospitalCallPermissionHandler(HospitalFragment fr, String phone) {
        fragment = fr;
        phoneNumber = phone;
    }

    @Override
    public void accept(Permission result) throws Exception {
        if (result.granted) {
            // ACTION_CALL dials immediately and needs the call permission, so it is only started
            // on a grant.
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is appended to a tel: URI as it is, for example 12345 becomes tel:12345.
            intent.setData(Uri.parse("tel:" + phoneNumber));
            fragment.startActivity(intent);
        } else {
            fragment.showLongToast(fragment.getString(R.string.need_your_call_permission));
        }
    }
}
