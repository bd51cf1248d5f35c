/*
 * Chooses a cache directory for photo and compressed-image files and creates a file on disk,
 * making any missing parent directories first. Both methods work with plain paths and hold no
 * state.
 */
package com.tordemex.cld.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具：拍照和压缩图片存放的目录
 */
public class FileUtils {

    /**
     * 有 SD 卡时用应用的外部缓存目录，否则用内部缓存目录
     */
    public static String createRootPath(Context context) {
        String cacheRootPath;
        // The null check also covers external storage that is mounted but whose cache directory
        // cannot be obtained; either way the internal cache is used.
        if (sdCardIsExist() && context.getExternalCacheDir() != null) {
            cacheRootPath = context.getExternalCacheDir().getPath();
        } else {
            cacheRootPath = context.getCacheDir().getPath();
        }
        return cacheRootPath;
    }

    public static boolean sdCardIsExist() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 创建文件（含上级目录），已存在时不变
     */
    public static void createFile(File file) {
        try {
            // getParentFile is null for a bare name with no directory part, so callers must pass a
            // path that has a parent.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            // Failures are only logged, so callers get no error and must check file.exists()
            // themselves if it matters.
            e.printStackTrace();
        }
    }
}
