/*
 * Shrinks the font whenever the text or the width changes so the text fits on one line. The size
 * steps down one pixel at a time from the layout size and stops at 8 pixels.
 */
package com.zalnevo.hexiao.util;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 文字过长时自动缩小字号, 使其在一行内显示完整
 */
public class AutoScaleTextView extends TextView {
    private static final float MIN_TEXT_SIZE = 8;

    /** 布局中设置的字号, 即最大字号 **/
    private final float maxTextSize;
    private final Paint testPaint = new Paint();

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        // A copy of the view's paint measures candidate sizes without touching the displayed text.
        testPaint.set(getPaint());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    private void refitText(String text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Skipped until the view has a width, such as for text set before the first layout;
        // onSizeChanged fits it later.
        if (available <= 0) {
            return;
        }
        float size = maxTextSize;
        testPaint.setTextSize(size);
        // Linear search from the largest size. Starting at 30 px, text that is too wide tries 29,
        // 28 and so on, and stops at the first size that fits or at 8.
        while (size > MIN_TEXT_SIZE && testPaint.measureText(text) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
