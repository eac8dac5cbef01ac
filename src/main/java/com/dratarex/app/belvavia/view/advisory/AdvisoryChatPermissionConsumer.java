/*
 * Consumes one RxPermissions result on behalf of the advisory chat activity. It reads the granted
 * flag, and neither outcome changes the activity or shows anything.
 */
package com.dratarex.app.belvavia.view.advisory;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class AdvisoryChatPermissionConsumer implements Consumer<Permission> {
    final AdvisoryChatActivity activity;

    AdvisoryChatPermissionConsumer(final AdvisoryChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        // the result is read but not used
        boolean granted = permission.granted;
    }
}
