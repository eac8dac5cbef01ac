package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for the unserved RxPermissions library: the answer for one runtime permission (or, from
 * RxPermissions.requestEachCombined, for several: then name joins their names with ", ").
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** True when the user denied it without "don't ask again", so the app may explain and ask again. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
