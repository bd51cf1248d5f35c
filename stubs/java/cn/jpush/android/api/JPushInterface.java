// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api): no push service; setAlias is acknowledged with code 0.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(0, alias, Collections.<String>emptySet());
    }
}
