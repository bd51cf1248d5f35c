/*
 * Draws a vertical index bar of 27 labels with one shared Paint. onDraw highlights the choose
 * index. onTouchEvent maps the finger's y to an index and darkens the background; each time the
 * index changes, it calls the listener, updates the hint text and moves the highlight.
 * setChooseStr moves the highlight from outside without calling the listener.
 */
package com.tordemex.cld.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引条: A–Z (and #) from top to bottom. Touching or sliding over a letter calls the listener
 * with it and shows it in the hint TextView until the finger lifts; setChooseStr marks the letter
 * of the list's first visible row.
 */
public class MyLetterListView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * The highlighted index, or -1 for none; it stays after the finger lifts.
     */
    private int choose = -1;
    /**
     * The last index reported in the current gesture, so the listener fires once per letter, not
     * once per move event.
     */
    private int touched = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public MyLetterListView(Context context) {
        super(context);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textView) {
        mTextDialog = textView;
    }

    /**
     * 选中字母: highlights s, if it is in the bar.
     */
    public void setChooseStr(String s) {
        for (int i = 0; i < LETTERS.length; i++) {
            // A string that is not in the bar leaves the highlight as it was, and a redraw happens
            // only when the highlight changes.
            if (LETTERS[i].equals(s) && choose != i) {
                choose = i;
                invalidate();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float singleHeight = getHeight() / (float) LETTERS.length;
        // Each label gets a 1/27 slot, and its text is 80% of the slot but at most 12sp. At height
        // 540 the slot is 20, so the size is 16 unless 12sp is smaller, and letter i's baseline is
        // at 20i + 16.
        paint.setTextSize(Math.min(singleHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF5991F9 : Color.GRAY);
            paint.setFakeBoldText(i == choose);
            float x = getWidth() / 2f - paint.measureText(LETTERS[i]) / 2;
            canvas.drawText(LETTERS[i], x, singleHeight * i + singleHeight * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the same slotting as onDraw: y 100 of 540 gives index 5, "F". The cast truncates
        // toward zero, so y -10 still maps to A, while y -20 gives -1 and fails the range check.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Reset so that pressing the last letter again reports it again.
                touched = -1;
                // 按下也算选中, so fall through
            default:
                setBackgroundColor(0x20000000);
                if (c != touched && c >= 0 && c < LETTERS.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    touched = c;
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Always true, so the whole gesture, including UP, comes here.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
