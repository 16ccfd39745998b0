/*
 * Background thread that walks a directory's top-level entries, deleting each one and also handing
 * it to MineFragment.deleteInBackground; it returns at once when the directory is null, absent or
 * not a directory.
 */
package com.melsabex.goodhost.fragment;

import java.io.File;

final class CacheClearThread extends Thread{

    final File directory;

    CacheClearThread(File directory) {
        this.directory = directory;
    }

    @Override
    public void run() {
        super.run();

        if (directory == null || !directory.exists() || !directory.isDirectory() || !directory.isDirectory())
            return;

        File[] files = directory.listFiles();
        for (int i=0; i<files.length; i++) {
            files[i].delete();
            MineFragment.deleteInBackground(files[i]);
        }
    }
}
