/*
 * Handles the fine location permission for OrderCarFragment through PermissionsDispatcher's
 * PermissionUtils. If the permission is granted, requestLocation starts locating. If the system
 * wants a rationale, it shows the fragment's rationale dialog. Otherwise it requests the
 * permission with code 10. handlePermissionResult maps the result for that code either to locating
 * or to one of two toasts. The rationale dialog calls back through PermissionRequestCallback,
 * whose proceed sends the same request.
 */
package com.melsabex.goodhost.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper{
    private static final String[] LOCATION_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    static void requestLocation(final OrderCarFragment fragment) {
        if (PermissionUtils.hasSelfPermissions((Context) fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.startLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.showLocationPermissionDialog(new PermissionRequestCallback(fragment));
        } else {
            // Request code 10 must match the case in handlePermissionResult; results under any
            // other code are ignored.
            fragment.requestPermissions(LOCATION_PERMISSIONS, 10);
        }
    }

    static void handlePermissionResult(final OrderCarFragment fragment,
                                      final int requestCode,
                                      final int[] grantResults) {
        switch (requestCode) {
            case 10:
                // For apps targeting below M, the current permission state is checked rather than
                // grantResults, and a missing permission shows the denied toast.
                if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions((Context) fragment.getActivity(), LOCATION_PERMISSIONS)) {
                    fragment.showLocationDeniedToast();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.startLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment.getActivity(), LOCATION_PERMISSIONS)) {
                    fragment.showPermissionNeverAskToast();
                } else {
                    fragment.showLocationDeniedToast();
                }
                break;
            default:
                break;
        }
    }

    private static final class PermissionRequestCallback implements permissions.dispatcher.PermissionRequest {
        /**
         * The weak reference keeps a pending dialog from holding the fragment; once the fragment
         * is collected, proceed and cancel do nothing.
         */
        private final WeakReference<OrderCarFragment> fragmentRef;

        private PermissionRequestCallback(final OrderCarFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            final OrderCarFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.requestPermissions(LOCATION_PERMISSIONS, 10);
            }
        }

        @Override
        public void cancel() {
            final OrderCarFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.showLocationDeniedToast();
            }
        }
    }
}
