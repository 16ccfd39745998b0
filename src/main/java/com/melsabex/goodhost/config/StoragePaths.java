/*
 * Builds fixed directory paths under external storage, evaluated once when the interface is first
 * loaded; each path ends with a separator.
 */
package com.melsabex.goodhost.config;

import android.os.Environment;

import java.io.File;

/**
 * 存储路径
 */
public interface StoragePaths {

    String appDir = Environment.getExternalStorageDirectory()
            .getPath() + File.separator + "acme" + File.separator;

    String picturesDir = appDir + "pictures" + File.separator;
}
