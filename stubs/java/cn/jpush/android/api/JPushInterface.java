// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api): no push service; setAlias keeps the alias
// (the name pushes would be addressed to) and is acknowledged with code 0.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

public class JPushInterface {
    public static String alias;

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        // This answers at once; the JPush SDK answers later.
        if (callback != null) callback.gotResult(0, alias, Collections.<String>emptySet());
    }
}
