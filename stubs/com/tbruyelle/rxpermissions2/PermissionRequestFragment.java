package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;

/**
 * Stand-in for the unserved RxPermissions library: the headless fragment through which
 * RxPermissions asks. Each ask becomes one requestPermissions call under its own request code; the
 * answers of onRequestPermissionsResult go to that ask's emitter, which then completes. Asks made
 * before the fragment is created wait for onCreate. The fragment is retained, so an ask survives a
 * configuration change.
 */
public class PermissionRequestFragment extends Fragment {

    private final SparseArray<Ask> pending = new SparseArray<Ask>();
    private final List<Ask> waiting = new ArrayList<Ask>();
    private int lastRequestCode;
    private boolean created;

    public PermissionRequestFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        List<Ask> asks = new ArrayList<Ask>(waiting);
        waiting.clear();
        for (Ask ask : asks) {
            ask(ask.permissions, ask.emitter);
        }
    }

    void ask(String[] permissions, ObservableEmitter<Permission> emitter) {
        Ask ask = new Ask(permissions, emitter);
        if (!created || getHost() == null) {
            waiting.add(ask);
            return;
        }
        // Fragment request codes must fit in 16 bits.
        lastRequestCode = lastRequestCode % 0xfff0 + 1;
        pending.put(lastRequestCode, ask);
        requestPermissions(permissions, lastRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Ask ask = pending.get(requestCode);
        if (ask == null) {
            return;
        }
        pending.remove(requestCode);
        for (String permission : ask.permissions) {
            // A permission missing from the answer (an interrupted request) counts as denied.
            boolean granted = false;
            for (int i = 0; permissions != null && i < permissions.length && grantResults != null && i < grantResults.length; i++) {
                if (permission.equals(permissions[i])) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    break;
                }
            }
            boolean rationale = !granted && getHost() != null && shouldShowRequestPermissionRationale(permission);
            if (!ask.emitter.isDisposed()) {
                ask.emitter.onNext(new Permission(permission, granted, rationale));
            }
        }
        ask.emitter.onComplete();
    }

    static class Ask {
        final String[] permissions;
        final ObservableEmitter<Permission> emitter;

        Ask(String[] permissions, ObservableEmitter<Permission> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
        }
    }
}
