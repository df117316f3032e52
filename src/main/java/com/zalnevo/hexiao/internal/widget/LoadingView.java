/*
 * Draws a looping four-color loading indicator around the view's center, driven by a Handler tick.
 * Every duration ms the tick increments step and requests a redraw. onDraw wraps step into 0–9 and
 * draws that frame, taking colors from getColor, which offsets colorArr by startColor. start()
 * resets the state and schedules ticks, and stop() removes them; both follow attach, detach and
 * visibility while mIndeterminate is set. setType switches to the smaller TYPE_PTRHEADER sizes.
 */
package com.zalnevo.hexiao.internal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalnevo.hexiao.R;

public class LoadingView extends View {


    private int width = ConvertUtils.dp2px(90);
    private int height = ConvertUtils.dp2px(90);
    /**
     * Integer division happens before the float conversion: at a density of 3, 45dp is 135px, so
     * the radius becomes 67, not 67.5.
     */
    private float radius = ConvertUtils.dp2px(45) / 2;
    private Paint mPaint;
    /**
     * With the round cap set in initVariable, this is also the diameter of each dot drawn by
     * drawPoint.
     */
    private float strokeWidth = ConvertUtils.dp2px(10);
    private long duration = 200;
    private int step;
    private int redColor = 0xFFFF5D3D;//红色
    private int orangeColor = 0xFFFFA601;//黄色
    private int blueColor = 0xFF3B9DF0;//蓝色
    private int greenColor = 0xFF7DC81D;//绿色
    private int bgColor = 0x44FFFFFF;
    /**
     * Indexed by TOP, RIGHT, BOTTOM and LEFT through getColor, so before any rotation the first
     * slot colors the top position.
     */
    private int[] colorArr = {orangeColor, blueColor, greenColor, redColor};
    private RectF mCircleRect;
    private int sweepAngle = 45;
    /**
     * Rotation offset added by getColor; case 6 moves it through -1, -2 and -3, then back to 0.
     */
    private int startColor = 0;
    /** 是否自动播放加载动画 **/
    private boolean mIndeterminate = true;
    public static final int TYPE_PTRHEADER = 1;
    public static final int TYPE_DEFAULT = 0;
    private int type = TYPE_DEFAULT;

    private static final int TOP = 0;
    private static final int RIGHT = 1;
    private static final int BOTTOM = 2;
    private static final int LEFT = 3;
    private float round = ConvertUtils.dp2px(10);

    /**
     * Created with no looper argument, the handler binds to the thread that constructs the view.
     * Each message schedules the next one, so the loop runs until removeCallbacksAndMessages in
     * start or stop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            step++;
            postInvalidate();
            handler.sendEmptyMessageDelayed(0, duration);
        }
    };

    public LoadingView(Context context) {
        super(context);
        initVariable();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVariable();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        // setup() applies the header sizes when the type is TYPE_PTRHEADER, then rebuilds the
        // paint width and the arc rectangle from the current values.
        setup();
    }

    private void setup() {
        if (type == TYPE_PTRHEADER) {
            strokeWidth = ConvertUtils.dp2px(10) / 2;
            radius = ConvertUtils.dp2px(45) / 4;
            width = ConvertUtils.dp2px(60);
            height = ConvertUtils.dp2px(60);
        }
        mPaint.setStrokeWidth(strokeWidth);
        mCircleRect = new RectF(-radius, -radius, radius, radius);
    }

    private void initVariable() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        setup();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored; the view is always measured at exactly width by
        // height.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY));
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Becoming visible calls start(), which restarts the cycle from frame 0 rather than
        // resuming it.
        if (mIndeterminate) {
            if (isVisible) {
                start();
            } else {
                stop();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIndeterminate) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mIndeterminate) {
            stop();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);

        // The handler keeps counting step upward; wrapping it here keeps frames within 0–9, so
        // step 13 draws frame 3.
        if (step >= 10) {
            step %= 10;
        }
        canvas.translate(width / 2, height / 2);
        // Frames 0–3 add dots clockwise from the top. Frames 4 and 5 grow 45° and then 90° arcs
        // from each dot, and frame 6 draws arcs ending at the dots with rotated colors. Frame 7
        // shows all four dots, then frames 8 and 9 drop the right dot and then the bottom one.
        switch (step) {
            case 0://上
                drawTopPoint(canvas);
                break;

            case 1://上 右
                drawTopPoint(canvas);
                drawRightPoint(canvas);
                break;

            case 2://上 右 下
                drawTopPoint(canvas);
                drawRightPoint(canvas);
                drawBottomPoint(canvas);
                break;

            case 3://上 右 下 左
                drawTopPoint(canvas);
                drawRightPoint(canvas);
                drawBottomPoint(canvas);
                drawLeftPoint(canvas);
                break;

            case 4:
                mPaint.setColor(getColor(0));
                // Arc angles start at 3 o'clock and increase clockwise, so an arc starting at -90
                // begins at the top dot.
                canvas.drawArc(mCircleRect, -90, sweepAngle, false, mPaint);
                mPaint.setColor(getColor(1));
                canvas.drawArc(mCircleRect, 0, sweepAngle, false, mPaint);
                mPaint.setColor(getColor(2));
                canvas.drawArc(mCircleRect, 90, sweepAngle, false, mPaint);
                mPaint.setColor(getColor(3));
                canvas.drawArc(mCircleRect, 180, sweepAngle, false, mPaint);
                break;

            case 5:
                mPaint.setColor(getColor(0));
                canvas.drawArc(mCircleRect, -90, sweepAngle * 2, false, mPaint);
                mPaint.setColor(getColor(1));
                canvas.drawArc(mCircleRect, 0, sweepAngle * 2, false, mPaint);
                mPaint.setColor(getColor(2));
                canvas.drawArc(mCircleRect, 90, sweepAngle * 2, false, mPaint);
                mPaint.setColor(getColor(3));
                canvas.drawArc(mCircleRect, 180, sweepAngle * 2, false, mPaint);
                break;

            case 6:
                // Every onDraw at step 6 decrements the offset. With startColor at -1, getColor(0)
                // reads colorArr[3], so the top takes red.
                startColor--;
                if (startColor == -4) {
                    startColor = 0;
                }
                mPaint.setColor(getColor(0));
                canvas.drawArc(mCircleRect, -135, sweepAngle, false, mPaint);
                mPaint.setColor(getColor(1));
                canvas.drawArc(mCircleRect, -45, sweepAngle, false, mPaint);
                mPaint.setColor(getColor(2));
                canvas.drawArc(mCircleRect, 45, sweepAngle, false, mPaint);
                mPaint.setColor(getColor(3));
                canvas.drawArc(mCircleRect, 135, sweepAngle, false, mPaint);
                break;

            case 7:
                drawTopPoint(canvas);
                drawRightPoint(canvas);
                drawBottomPoint(canvas);
                drawLeftPoint(canvas);
                break;

            case 8:
                drawTopPoint(canvas);
                drawBottomPoint(canvas);
                drawLeftPoint(canvas);
                break;

            case 9:
                drawTopPoint(canvas);
                drawLeftPoint(canvas);
                break;

        }
    }

    private void drawBackground(Canvas canvas) {
        // Sets the bg_loading drawable as the view background instead of painting on the canvas.
        setBackgroundResource(R.drawable.bg_loading);
    }


    private void drawTopPoint(Canvas canvas) {
        mPaint.setColor(getColor(TOP));
        canvas.drawPoint(0, -radius, mPaint);
    }

    private void drawRightPoint(Canvas canvas) {
        mPaint.setColor(getColor(RIGHT));
        canvas.drawPoint(radius, 0, mPaint);
    }

    private void drawBottomPoint(Canvas canvas) {
        mPaint.setColor(getColor(BOTTOM));
        canvas.drawPoint(0, radius, mPaint);
    }

    private void drawLeftPoint(Canvas canvas) {
        mPaint.setColor(getColor(LEFT));
        canvas.drawPoint(-radius, 0, mPaint);
    }

    private int getColor(int position) {
        position += startColor;
        // Java's % keeps the dividend's sign, so the value is wrapped twice. Position 1 with
        // startColor -3 gives -2, and (-2 % 4 + 4) % 4 = 2, which is green.
        position = (position % 4 + 4) % 4;
        return colorArr[position];
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void start() {
        step = 0;
        startColor = 0;
        postInvalidate();
        // Clearing pending ticks first keeps repeated start() calls, from attach and from
        // visibility changes, from running two loops at once.
        handler.removeCallbacksAndMessages(null);
        postInvalidate();
        handler.sendEmptyMessageDelayed(0, duration);
    }

    public void stop() {
        // step is not reset, so the redraw shows the frame reached when stopped until the next
        // start().
        handler.removeCallbacksAndMessages(null);
        postInvalidate();
    }
}
