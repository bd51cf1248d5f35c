// Stand-in for Umeng social SDK's UMImage (com.umeng.socialize.media): an image given by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
