/*
 * Creates loading dialogs and dismisses them, tolerating a null dialog or one that is not showing.
 */
package com.melsabex.goodhost.util;

import android.content.Context;

import com.melsabex.goodhost.custom.LoadingDialog;

public class DialogUtil {

    /**
     * Holds only the most recently created dialog; dismissDialog does not read it and acts on the
     * instance passed in.
     */
    static LoadingDialog dialog;

    public static LoadingDialog showDialog(Context context, String content,
                                           boolean cancelable) {
        dialog = new LoadingDialog(context, content, cancelable);
        return dialog;
    }

    public static void dismissDialog(LoadingDialog dialog) {
        if (dialog != null) {
            if (dialog.isLoadingShowing()) {
                dialog.dismissLoading();
            }
        }
    }

}
