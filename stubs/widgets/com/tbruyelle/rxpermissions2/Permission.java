// Stand-in for RxPermissions 0.10 (com.github.tbruyelle:rxpermissions, not served): the result
// for one permission.
package com.tbruyelle.rxpermissions2;

/**
 * The outcome of requesting one permission: whether it was granted, and, if denied, whether the
 * app should explain why it needs it (false after "don't ask again").
 */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /**
     * This stub has no equals or hashCode, so two results with the same fields are still unequal,
     * unlike RxPermissions, whose Permission compares by name, granted and rationale.
     */
    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
