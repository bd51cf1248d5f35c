package com.tordemex.cld.imgsel;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载器: how the picker shows a picture path in an ImageView (the callers use Glide).
 */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
