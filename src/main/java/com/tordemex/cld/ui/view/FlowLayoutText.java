/*
 * Builds a rounded, outlined chip in code: a blue name label followed by a grey ×. setText and
 * getText touch only the name. The listener sits on the × alone, so tapping the name does nothing.
 */
package com.tordemex.cld.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 已选标签: one chip of a FlowLayout, a name followed by a "×" that runs the delete listener.
 */
public class FlowLayoutText extends LinearLayout {
    private TextView textView;
    private TextView delView;

    public FlowLayoutText(Context context) {
        this(context, null);
    }

    public FlowLayoutText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // Truncated to whole pixels: at density 3, pad is 18, so padding is 36 on the left and 18
        // on the other sides.
        int pad = (int) (6 * density);
        setPadding(pad * 2, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(14 * density);
        // The border is one dp wide after truncation, so 1px at density 1.5.
        bg.setStroke((int) density, 0xFF5991F9);
        setBackgroundDrawable(bg);
        textView = new TextView(context);
        textView.setTextColor(0xFF5991F9);
        addView(textView);
        delView = new TextView(context);
        delView.setText("×");
        delView.setTextColor(Color.GRAY);
        delView.setPadding(pad, 0, pad, 0);
        addView(delView);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    /**
     * 删除监听: called when the "×" is tapped.
     */
    public void setOnDelListenset(OnClickListener listener) {
        // This class never removes the chip itself; any removal happens in the listener.
        delView.setOnClickListener(listener);
    }
}
