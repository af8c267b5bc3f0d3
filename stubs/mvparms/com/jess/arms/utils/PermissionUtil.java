// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): runtime permission requests.
package com.jess.arms.utils;

import android.Manifest;
import android.support.annotation.NonNull;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Requests groups of runtime permissions through RxPermissions. Permissions already granted are
 * not asked again; when all end up granted the callback gets
 * {@code onRequestPermissionSuccess()}, otherwise the refused ones are reported, split by whether
 * the system will still ask again. Errors of the request go to the RxErrorHandler.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * The outcome of a request.
     */
    public interface RequestPermission {

        void onRequestPermissionSuccess();

        /**
         * Refused, but the user can be asked again.
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * Refused with "don't ask again": only the system settings can grant them now.
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * Camera and external storage, for taking or picking a photo.
     */
    public static void launchCamera(@NonNull RequestPermission requestPermission,
                                    @NonNull RxPermissions rxPermissions, @NonNull RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Writing to external storage.
     */
    public static void externalStorage(@NonNull RequestPermission requestPermission,
                                       @NonNull RxPermissions rxPermissions, @NonNull RxErrorHandler errorHandler) {
        requestPermission(requestPermission, rxPermissions, errorHandler,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Private here; MVPArms makes it public and adds presets such as callPhone and sendSms.
     */
    private static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions,
                                          RxErrorHandler errorHandler, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(missing.toArray(new String[0]))
                .buffer(missing.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<Permission> results) {
                        List<String> refused = new ArrayList<>();
                        List<String> neverAgain = new ArrayList<>();
                        for (Permission result : results) {
                            if (!result.granted) {
                                if (result.shouldShowRequestPermissionRationale) {
                                    refused.add(result.name);
                                } else {
                                    neverAgain.add(result.name);
                                }
                            }
                        }
                        if (refused.isEmpty() && neverAgain.isEmpty()) {
                            callback.onRequestPermissionSuccess();
                            return;
                        }
                        if (!refused.isEmpty()) {
                            callback.onRequestPermissionFailure(refused);
                        }
                        if (!neverAgain.isEmpty()) {
                            callback.onRequestPermissionFailureWithAskNeverAgain(neverAgain);
                        }
                    }
                });
    }
}
