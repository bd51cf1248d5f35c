/*
 * Shows short toasts with a custom layout at the bottom centre. The last toast is kept in a static
 * field, so a new one cancels it and cancleToast can dismiss it.
 */
package com.tordemex.cld.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tordemex.cld.App;
import com.tordemex.cld.R;

public class ToastUtils {
    private static Toast mToast = null;

    public static void  toast(Context mContext,String content) {
        // Inflates the view and builds the toast with App.sContext instead of the mContext
        // argument.
        View v = LayoutInflater.from(App.sContext).inflate(R.layout.toast, null);
        TextView tvToastTips = (TextView)v.findViewById(R.id.tv_toast);
        if (mToast != null) {
            mToast.cancel();
        }
        tvToastTips.setText(content);
        mToast = new Toast(App.sContext);
        mToast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,40);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(v);
        mToast.show();
    }


    public static void  cancleToast(){
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
