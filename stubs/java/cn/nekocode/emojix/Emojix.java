// Stand-in for Emojix (cn.nekocode.emojix): emoji are left to the system font, so views are not wrapped.
package cn.nekocode.emojix;

import android.view.View;

public class Emojix {
    public static void wrapView(View view) {
    }
}
