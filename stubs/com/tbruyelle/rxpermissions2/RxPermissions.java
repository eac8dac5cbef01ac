package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

/**
 * Stand-in for the unserved RxPermissions library: asks for Android runtime permissions through
 * the activity's permission API and emits the user's real answers.
 *
 * Nothing is asked until the returned Observable is subscribed (on the main thread). Permissions
 * already granted answer at once; the others are asked in one system request made by a headless
 * PermissionRequestFragment added to the activity (or to the fragment's child fragments), whose
 * onRequestPermissionsResult brings the answers back.
 */
public class RxPermissions {

    static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions2.PermissionRequestFragment";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(new Function<Permission, Boolean>() {
            @Override
            public Boolean apply(Permission permission) {
                return permission.granted;
            }
        });
    }

    /** One Permission per requested permission, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                ask(permissions, emitter);
            }
        });
    }

    /**
     * One Permission for all of them: granted when all are, shouldShowRequestPermissionRationale
     * when any denied one has it; its name joins the names with ", ".
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Permission>() {
            @Override
            public Permission apply(List<Permission> answers) {
                StringBuilder names = new StringBuilder();
                boolean allGranted = true;
                boolean rationale = false;
                for (Permission answer : answers) {
                    if (names.length() > 0) {
                        names.append(", ");
                    }
                    names.append(answer.name);
                    allGranted &= answer.granted;
                    rationale |= !answer.granted && answer.shouldShowRequestPermissionRationale;
                }
                return new Permission(names.toString(), allGranted, rationale);
            }
        }).toObservable();
    }

    private void ask(String[] permissions, ObservableEmitter<Permission> emitter) {
        Context context = activity != null ? activity : fragment.getActivity();
        if (context == null) {
            emitter.onError(new IllegalStateException("RxPermissions: the fragment is not attached to an activity"));
            return;
        }
        List<String> toAsk = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                emitter.onNext(new Permission(permission, true, false));
            } else {
                toAsk.add(permission);
            }
        }
        if (toAsk.isEmpty()) {
            emitter.onComplete();
            return;
        }
        PermissionRequestFragment requests = requestFragment();
        if (requests == null) {
            emitter.onError(new IllegalStateException("RxPermissions: no fragment manager to ask through"));
            return;
        }
        requests.ask(toAsk.toArray(new String[0]), emitter);
    }

    private PermissionRequestFragment requestFragment() {
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager()
                : (fragment.getHost() != null ? fragment.getChildFragmentManager() : null);
        if (manager == null) {
            return null;
        }
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof PermissionRequestFragment) {
            return (PermissionRequestFragment) existing;
        }
        PermissionRequestFragment requests = new PermissionRequestFragment();
        manager.beginTransaction().add(requests, FRAGMENT_TAG).commitAllowingStateLoss();
        try {
            manager.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // Called while the manager runs other transactions: the fragment is attached when they
            // are done, and asks then (see PermissionRequestFragment).
        }
        return requests;
    }
}
