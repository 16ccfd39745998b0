// Stand-in for MobTools' R helper (com.mob.tools.utils): getFileSize is the size in bytes of a
// file, or of everything under a folder.
package com.mob.tools.utils;

import java.io.File;

public class R {

    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }
}
