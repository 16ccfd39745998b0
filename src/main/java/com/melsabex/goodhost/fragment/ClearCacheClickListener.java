/*
 * Clears the app storage directory when tapped in the mine fragment: it sizes the folder, starts a
 * background deletion and toasts the formatted size.
 */
package com.melsabex.goodhost.fragment;

import android.view.View;
import android.widget.Toast;

import com.melsabex.goodhost.config.StoragePaths;

import java.io.File;

class ClearCacheClickListener implements android.view.View.OnClickListener {

    final MineFragment owner;

    ClearCacheClickListener(MineFragment mineFragment) {
        owner = mineFragment;
    }

    @Override
    public void onClick(View v) {

        // Deletion runs on its own thread, so the toast appears before the deletion finishes. Any
        // exception here skips the toast and is only printed.
        try {
            long folderSize = MineFragment.getFolderSize(new File(StoragePaths.appDir));
            // Measured before the deletion starts, so the size shown is what is removed.
            MineFragment.deleteInBackground(new File(StoragePaths.appDir));

            String cleared = MineFragment.formatSize(folderSize);
            Toast.makeText(owner.getActivity(), "已清除" + cleared, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
