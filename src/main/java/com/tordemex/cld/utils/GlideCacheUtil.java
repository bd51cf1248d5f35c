/*
 * Reports the size of Glide's disk cache as readable text and clears Glide's disk and memory
 * caches, and each clear is routed by the thread that calls it. getInstance lazily creates one
 * shared object, which holds no state of its own. The size is found by walking the cache folder
 * recursively, then scaled to the largest unit that keeps the value at 1 or more.
 */
package com.tordemex.cld.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 图片缓存：大小和清除
 */
public class GlideCacheUtil {
    private static GlideCacheUtil inst;

    public static GlideCacheUtil getInstance() {
        if (inst == null) {
            inst = new GlideCacheUtil();
        }
        return inst;
    }

    /**
     * 清除磁盘缓存（Glide 要求在子线程执行，主线程调用时另开线程）
     */
    public void clearImageDiskCache(final Context context) {
        // From the main thread the disk clear is moved to a new thread; from any other thread it
        // runs synchronously in the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * 清除内存缓存（只能在主线程执行）
     */
    public void clearImageMemoryCache(Context context) {
        // Off the main thread this does nothing and raises no error, so the memory cache is left
        // as it was.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    /**
     * 磁盘缓存大小，如 "0.0Byte"、"12.5KB"、"3.2MB"
     */
    public String getCacheSize(Context context) {
        // Only Glide's default disk-cache folder inside the internal cache directory is measured.
        return getFormatSize(getFolderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR)));
    }

    private long getFolderSize(File file) {
        long size = 0;
        // listFiles gives null for a missing folder or an I/O error, and that counts as zero
        // bytes.
        File[] fileList = file.listFiles();
        if (fileList != null) {
            for (File f : fileList) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    /**
     * Each step divides by 1024 and stops at the first unit with a value of at least 1. For
     * example, 512 bytes gives "512.0Byte" and 0 gives "0.0Byte", while 1536 bytes is 1.5 KB and
     * is shown half-up to two decimals as "1.50KB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
