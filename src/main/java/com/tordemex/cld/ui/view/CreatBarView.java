/*
 * Draws a fixed two-step status bar over the main background colour. On the left are a
 * title-coloured circle at a quarter of the width, its icon and label, and a connector to the
 * middle. On the right are a gray connector, circle, icon and label centred at three quarters.
 * Both icons are decoded once in the constructor, while all geometry is recomputed from the
 * current width and height on every draw. Text size comes from styled attributes; the two label
 * strings are fixed.
 */
package com.tordemex.cld.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tordemex.cld.R;

public class CreatBarView extends View {
    /**
     * 字体相关的变量
     */
    private String mTitleText;
    private int mTitleTextColor;
    private float mTitleTextSize;
    private String mTitleTextOne = "车友会信息";
    private String mTitleTextTwo = "等待审核";
    /**
     * 与字体相关的画笔
     */
    private Paint mPaint;
    private Rect mBound;
    /**
     * Gap in pixels between a circle's centre and the end of its connector, so each connector
     * starts inside its circle.
     */
    private float radius = 8;
    private Rect mTopSrcRect, mTopDestRect, mTopDestRectTwo;
    Bitmap bmp, bmpTwo;

    public CreatBarView(Context context) {
        this(context, null);
    }

    public CreatBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreatBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CreatBarView, defStyleAttr, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // Cases are indices into the CreatBarView styleable: 0 is the title text, 1 a colour
            // defaulting to black, 2 a dimension defaulting to 0. Other indices are ignored.
            switch (attr) {
                case 0:
                    mTitleText = a.getString(attr);
                    break;
                case 1:
                    mTitleTextColor = a.getColor(attr, Color.BLACK);
                    break;
                case 2:
                    mTitleTextSize = a.getDimension(attr, 0);
                    break;
            }
        }
        a.recycle();
        mPaint = new Paint();
        mBound = new Rect();
        bmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_carfriend_msg);
        bmpTwo = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_carfriend_audit);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(getResources().getColor(R.color.main_title_bg_color));
        mPaint.setAntiAlias(true);

        canvas.drawColor(getResources().getColor(R.color.main_bg_color));
        // Example for a 400 by 120 view with a 40 by 40 icon: circleLeft is 100 and the first icon
        // box spans x 80..120, y 20..60. The connectors run from 108 to 200 and from 200 to 292
        // between y 38 and 42, and the labels sit at y 90.
        int circleLeft = getWidth() / 4;
        int bmgLeft = circleLeft - bmp.getWidth() / 2;
        int bmgTwoLeft = circleLeft * 3 - bmp.getWidth() / 2;
        // The radius is the icon's full height plus 2, so the circle reaches well past the icon
        // box; the left one in the example has radius 42 at (100, 40).
        canvas.drawCircle(circleLeft, getHeight() / 3, bmp.getHeight() + 2, mPaint);
        int top = getHeight() / 3 - bmp.getHeight() / 2;
        mTopSrcRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        mTopDestRect = new Rect(bmgLeft, top, bmgLeft + bmp.getWidth(), top + bmp.getHeight());
        // The second box takes the first icon's size, and bmpTwo is also drawn through
        // mTopSrcRect, so both icons land in same-size boxes.
        mTopDestRectTwo = new Rect(bmgTwoLeft, top, bmgTwoLeft + bmp.getWidth(), top + bmp.getHeight());
        float rectTop = getHeight() / 3 - 2, rectBot = getHeight() / 3 + 2;
        canvas.drawRect(circleLeft + radius, rectTop, getWidth() / 2, rectBot, mPaint);
        canvas.drawBitmap(bmp, mTopSrcRect, mTopDestRect, mPaint);
        // The size must be set before getTxtWidth measures, so labels are centred using the width
        // they are drawn at.
        mPaint.setTextSize(mTitleTextSize);
        float widthOne = getTxtWidth(mTitleTextOne);
        canvas.drawText(mTitleTextOne, circleLeft - widthOne / 2, getHeight() / 3 * 2 + 10, mPaint);


        // Everything after this, the second label included, is gray; the next onDraw resets the
        // colour at its start.
        mPaint.setColor(Color.GRAY);
        float widthTwo = getTxtWidth(mTitleTextTwo);
        canvas.drawRect(getWidth() / 2, rectTop, circleLeft * 3 - radius, rectBot, mPaint);
        canvas.drawCircle(circleLeft * 3, getHeight() / 3, bmp.getHeight() + 2, mPaint);
        canvas.drawBitmap(bmpTwo, mTopSrcRect, mTopDestRectTwo, mPaint);
        mPaint.setTextSize(mTitleTextSize);
        canvas.drawText(mTitleTextTwo, circleLeft * 3 - widthTwo / 2, getHeight() / 3 * 2 + 10, mPaint);

    }

    private float getTxtWidth(String str) {
        return mPaint.measureText(str);
    }
}
