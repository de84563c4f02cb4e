/*
 * Draws a circular progress ring: a translucent full ring in circleColor, then an arc in
 * circleProgressColor whose sweep is maxSweep, which setProgress sets as a share of 360 degrees.
 * Each onDraw that finds progressSweep no larger than maxSweep draws that sweep and posts a
 * message to ProgressHandler. The handler adds one degree and invalidates, so drawing and the
 * handler drive each other until progressSweep passes maxSweep. Colours, widths, max, style and
 * start angle come from XML attributes, each with a default.
 */
package com.cyrenex.animal.game.lianlian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.cyrenex.animal.game.popnew.R;

public class RoundProgressBar extends View {

    public int circleColor;
    public int circleProgressColor;
    public int textColor;
    public float textSize;
    public float roundWidth;
    public int max;

    public int style;
    /**
     * Both sweeps start at 360, so the first draw paints a full arc and posts one step.
     * progressSweep is only ever raised, by the handler, so once it is above 360 every later draw
     * uses maxSweep.
     */
    public float maxSweep = 360;
    public float progressSweep = 360;
    public int startAngle;

    public Paint paint = new Paint();
    public int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet atts) {
        this(context, atts, 0);
    }

    public RoundProgressBar(Context context, AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(atts, R.styleable.RoundProgressBar);

        circleColor = typedArray.getColor(R.styleable.RoundProgressBar_circleColor, Color.RED);
        circleProgressColor = typedArray.getColor(R.styleable.RoundProgressBar_circleProgressColor, Color.GREEN);
        textColor = typedArray.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN);
        textSize = typedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15);
        roundWidth = typedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 10);
        max = typedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
        typedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = typedArray.getInt(R.styleable.RoundProgressBar_style, 0);
        // The default of -90 puts the arc start at 12 o'clock, since Canvas angles run clockwise
        // from 3 o'clock.
        startAngle = typedArray.getInt(R.styleable.RoundProgressBar_startAngle, -90);

        typedArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /**
         * 画最外层的大圆环
         */
        int centre = getWidth() / 2;//获取圆心坐标
        // Example: width 200 and roundWidth 10 give centre 100 and radius 90, so the ring's bounds
        // run from 10 to 190 on both axes. The vertical centre is taken from the width as well.
        int radius = (int) (centre - roundWidth);//圆环半径
        paint.setColor(circleColor);//设置圆环颜色
        paint.setStyle(Paint.Style.STROKE);//设置空心
        paint.setStrokeWidth(roundWidth);//设置圆环宽度
        paint.setAntiAlias(true);  //消除锯齿
        // Alpha 180 of 255 makes the background ring translucent; the later setColor for the
        // progress arc resets alpha from that colour's own value.
        paint.setAlpha(180);
        RectF outerOval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
        canvas.drawArc(outerOval, 0, 360, false, paint);

        /**
         * 画圆弧 ，画圆环的进度
         */
        //设置进度是实心还是空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setStrokeCap(Paint.Cap.ROUND);  //定义线条的端点的形状：BUTT:开方 ROUND:圆行　SQUARE:正方形
        paint.setColor(circleProgressColor);  //设置进度的颜色
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);  //用于定义的圆弧的形状和大小的界限
        // Style 0 strokes the arc and style 1 fills and strokes it; any other value draws no
        // progress arc, leaving only the background ring.
        switch (style) {
            case 0: { // 空心
                paint.setStyle(Paint.Style.STROKE);
                drawProgressArc(canvas, oval);
                break;
            }
            case 1: { // 实心
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                drawProgressArc(canvas, oval);
                break;
            }
        }
    }

    public final void drawProgressArc(Canvas canvas, RectF oval) {
        // Example: after setProgress(25) with max 100, maxSweep is 90; a progressSweep of 88 draws
        // 88 degrees and posts a step, while 91 draws the full 90. handleMessage does not read the
        // message code 88.
        if (progressSweep <= maxSweep) {
            canvas.drawArc(oval, startAngle, progressSweep, false, paint);   //根据进度画圆弧
            progressHandler.sendEmptyMessage(88);
        } else {
            canvas.drawArc(oval, startAngle, maxSweep, false, paint);   //根据进度画圆弧
        }
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     *
     * @param max
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 获取进度.需要同步
     *
     * @return
     */
    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            // The division is done in int arithmetic before the float assignment, so the sweep is
            // truncated to whole degrees: 1 of 7 gives 51 rather than 51.43. Progress was already
            // clamped to max, so the sweep is at most 360.
            maxSweep = 360 * progress / max;
            postInvalidate();
        }

    }

    public int getCricleColor() {
        return circleColor;
    }

    public void setCricleColor(int cricleColor) {
        this.circleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return circleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.circleProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextIsDisplayable(boolean textIsDisplayable) {

    }

    public ProgressHandler progressHandler = new ProgressHandler();

    public class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Each message adds one degree; postInvalidate leads to another onDraw, which posts
            // the next message while progressSweep is still within maxSweep.
            progressSweep++;
            postInvalidate();
        }
    }

}
