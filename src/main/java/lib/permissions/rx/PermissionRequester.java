package lib.permissions.rx;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Runtime permission requests of a screen, over RxPermissions.
 */
public class PermissionRequester {
    private final RxPermissions rxPermissions;

    public PermissionRequester(FragmentActivity activity) {
        rxPermissions = new RxPermissions(activity);
    }

    public PermissionRequester(Fragment fragment) {
        rxPermissions = new RxPermissions(fragment);
    }

    /**
     * One result per permission.
     */
    public Observable<Permission> requestPermissions(String... permissions) {
        return rxPermissions.requestEach(permissions);
    }

    /**
     * True when the permission is granted.
     */
    public Observable<Boolean> requestPermission(String permission) {
        return rxPermissions.request(permission);
    }
}
