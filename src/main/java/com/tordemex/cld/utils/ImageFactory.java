/*
 * Loads network images with Glide and resizes the ImageView's height so that the image keeps its
 * aspect ratio. It also prepares local photos: it decodes them subsampled, reads the EXIF
 * rotation, rotates the bitmap and JPEG-compresses it into a file. The local-photo methods take
 * and return paths or bitmaps and share no state, so callers can chain them: decode, rotate by the
 * read angle, then compress.
 */
package com.tordemex.cld.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tordemex.cld.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片加载、压缩、旋转工具
 */
public class ImageFactory {

    /**
     * 加载网络图片，按 ImageView 的宽度等比设置高度
     */
    public static void loadIntoUseFitWidth(Context context, String url, int errorImageId, final ImageView imageView) {
        load(context, url, errorImageId, imageView, false);
    }

    /**
     * 加载网络图片，按屏幕宽度等比设置高度（ImageView 未测量时也能算出高度）
     */
    public static void loadIntoUseByWidth(Context context, String url, int errorImageId, final ImageView imageView) {
        load(context, url, errorImageId, imageView, true);
    }

    /**
     * byScreen forces the screen width even when the view already has a measured width, and
     * errorImageId is used as both the placeholder and the error image.
     */
    private static void load(Context context, String url, int errorImageId, final ImageView imageView, final boolean byScreen) {
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide go on to show the error image.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                // FIT_XY stretches the drawable to the view bounds, so the height set below
                // decides the aspect ratio that is actually shown.
                if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                // An unmeasured view reports width 0, and App.SCREEN_WIDTH is used in its place.
                int width = byScreen || imageView.getWidth() == 0 ? App.SCREEN_WIDTH : imageView.getWidth();
                int vw = width - imageView.getPaddingLeft() - imageView.getPaddingRight();
                // Drawables with no intrinsic width report -1; the guard skips them, so the height
                // is left as it was and there is no division by zero.
                if (resource.getIntrinsicWidth() > 0) {
                    float scale = (float) vw / (float) resource.getIntrinsicWidth();
                    // Example: a 1080-wide view with 20px left and right padding gives vw 1040. A
                    // 500x250 image then scales by 2.08 to vh 520, and with 10px top and bottom
                    // padding the height becomes 540.
                    int vh = Math.round(resource.getIntrinsicHeight() * scale);
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                    imageView.setLayoutParams(params);
                }
                // false lets Glide still set the drawable on the view.
                return false;
            }
        }).placeholder(errorImageId).error(errorImageId).into(imageView);
    }

    /**
     * 按 480x800 采样读取本地图片
     */
    public static Bitmap getImage(String srcPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight and returns no bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        int w = opts.outWidth;
        int h = opts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // The factor comes from the longer side, measured against 480 for landscape and 800 for
        // portrait or square. Example: 3000x4000 is portrait, and 4000/800 gives 5, which
        // BitmapFactory rounds down to the power of two 4.
        if (w > h && w > ww) {
            be = (int) (w / ww);
        } else if (w <= h && h > hh) {
            be = (int) (h / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = be;
        // decodeFile returns null when the path cannot be decoded.
        return BitmapFactory.decodeFile(srcPath, opts);
    }

    /**
     * 读取图片的旋转角度
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are mapped. Flipped or transposed orientations, a
            // missing tag and a file that ExifInterface cannot read all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // For angle 0 or a null bitmap the input object itself is returned; otherwise a new bitmap
        // is made and the input is not recycled here.
        if (angle == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // filter true smooths the rotated pixels, and for 90 or 270 the result has its width and
        // height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 压缩到 200KB 以内并写入文件
     */
    public static void compressBmpToFile(Bitmap bmp, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 90;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality starts at 90 and drops by 10 until the JPEG is at most 200 in whole kilobytes
        // (up to 205823 bytes pass) or quality reaches 10. That allows at most 8 re-encodes, and
        // data still over the limit at quality 10 is written anyway.
        while (baos.toByteArray().length / 1024 > 200 && options > 10) {
            // reset discards the previous attempt, so each pass measures only the new encoding.
            baos.reset();
            options -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        try {
            // An existing file is overwritten, and a failed write is only logged.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
