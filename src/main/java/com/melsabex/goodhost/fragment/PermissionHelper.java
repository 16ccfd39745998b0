/*
 * Runtime-permission flow for MineFragment: write access to storage gates the cache-clearing click
 * handler, and read access to storage together with phone state gates sharing. Each request method
 * acts at once if the permissions are already held. Otherwise it shows a rationale through the
 * fragment when the platform says one is due, or asks the system directly. The system's answer
 * comes back through handlePermissionResult, matched by request codes 8 and 9. The rationale
 * callbacks reach the fragment through weak references, so a pending dialog does not keep the
 * fragment alive.
 */
package com.melsabex.goodhost.fragment;

import android.content.Context;
import android.os.Build;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class PermissionHelper {

    private static final String[] WRITE_PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private static final String[] READ_PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    };

    /**
     * Rationale callback for write access: proceed asks the system again with code 8 and cancel
     * reports a denial; both do nothing once the fragment has been collected.
     */
    private static final class WritePermissionCallback implements PermissionRequest {

        private final WeakReference<MineFragment> fragmentRef;

        private WritePermissionCallback(MineFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            MineFragment f = fragmentRef.get();

            if (f != null) f.requestPermissions(WRITE_PERMISSIONS, 8);
        }

        @Override
        public void cancel() {
            MineFragment f = fragmentRef.get();

            if (f != null) f.onWritePermissionDenied();
        }
    }

    /**
     * Rationale callback for read access; proceed asks the system with code 9, and cancelling
     * takes no action at all.
     */
    private static final class ReadPermissionCallback implements PermissionRequest {

        private final WeakReference<MineFragment> fragmentRef;

        private ReadPermissionCallback(MineFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            MineFragment f = fragmentRef.get();
            if (f != null) f.requestPermissions(READ_PERMISSIONS, 9);
        }

        @Override
        public void cancel() {}
    }

    /**
     * Either installs the cache-clearing handler right away or starts a request whose outcome
     * reaches the fragment later through handlePermissionResult.
     */
    static void requestWritePermission(MineFragment fragment) {
        // Context 重载判断是否已授权，Activity 重载判断是否需要显示说明
        if (PermissionUtils.hasSelfPermissions((Context) fragment.getActivity(), WRITE_PERMISSIONS))
            fragment.setClearCacheClickListener();
        else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), WRITE_PERMISSIONS))
                fragment.showWritePermissionRationale(new WritePermissionCallback(fragment));
            else
                fragment.requestPermissions(WRITE_PERMISSIONS, 8);
        }
    }

    static void requestReadPermissions(MineFragment fragment) {
        if (PermissionUtils.hasSelfPermissions((Context) fragment.getActivity(), READ_PERMISSIONS))
            fragment.share();
        else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), READ_PERMISSIONS))
                fragment.showReadPermissionsRationale(new ReadPermissionCallback(fragment));
            else
                fragment.requestPermissions(READ_PERMISSIONS, 9);
        }
    }

    static void handlePermissionResult(MineFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 8:
                // For apps targeting Marshmallow or later, the grant array decides. On older
                // targets, the grant array is checked only if the permission is already held;
                // otherwise the result counts as a denial.
                if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) >= Build.VERSION_CODES.M ||
                    PermissionUtils.hasSelfPermissions((Context) fragment.getActivity(), WRITE_PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults))
                        fragment.setClearCacheClickListener();
                    else {
                        // After a refusal, a rationale that is still due means an ordinary denial,
                        // and no rationale means the user chose never to be asked again.
                        if (PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), WRITE_PERMISSIONS))
                            fragment.onWritePermissionDenied();
                        else
                            fragment.onWritePermissionNeverAskAgain();
                    }
                } else
                    fragment.onWritePermissionDenied();
                break;
            case 9:
                // Read results act only on success; a refusal here triggers no callback.
                if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) >= Build.VERSION_CODES.M ||
                   PermissionUtils.hasSelfPermissions((Context) fragment.getActivity(), READ_PERMISSIONS)) {
                    if (PermissionUtils.verifyPermissions(grantResults))
                        fragment.share();
                }
                break;
        }
    }
}
