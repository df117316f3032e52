/*
 * Draws a filled green circle with a white tick when checked and draws nothing when unchecked.
 * onSizeChanged builds the tick path for the current size, setChecked sets checked and progress
 * either at once or through an animator, and onDraw strokes the part of the tick that progress
 * covers.
 */
package com.zalnevo.hexiao.internal.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * 核销状态的圆形对勾, 选中时可以动画画出对勾
 */
public class AnimCheckBox extends View {
    /**
     * Length of the tick animation, in milliseconds.
     */
    private static final long DURATION = 500;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    /** 整个对勾, 随尺寸确定 **/
    private PathMeasure tickMeasure;
    private boolean checked;
    /** 对勾已画出的比例, 0到1 **/
    private float progress;
    private ValueAnimator animator;

    public AnimCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0xFF7DC81D);
        tickPaint.setColor(0xFFFFFFFF);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * A running animation is cancelled first so it cannot keep changing progress after the new
     * state is set. Only checking with animate set draws the tick from 0 to 1 over time.
     */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        if (animator != null) {
            animator.cancel();
        }
        if (checked && animate) {
            animator = ValueAnimator.ofFloat(0, 1).setDuration(DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            progress = checked ? 1 : 0;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The tick is sized from the shorter side and centred. For a 100 by 100 view it starts at
        // (25, 50), goes to (42, 67), then up to (75, 34), with a stroke 10 wide.
        float size = Math.min(w, h);
        tickPaint.setStrokeWidth(size / 10);
        Path tick = new Path();
        tick.moveTo(w / 2f - size * 0.25f, h / 2f);
        tick.rLineTo(size * 0.17f, size * 0.17f);
        tick.rLineTo(size * 0.33f, -size * 0.33f);
        tickMeasure = new PathMeasure(tick, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!checked || tickMeasure == null) {
            return;
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circlePaint);
        tickPath.reset();
        tickMeasure.getSegment(0, tickMeasure.getLength() * progress, tickPath, true);
        canvas.drawPath(tickPath, tickPaint);
    }
}
