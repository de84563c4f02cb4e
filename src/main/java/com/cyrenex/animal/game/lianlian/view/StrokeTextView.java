/*
 * Draws outlined text by keeping a second TextView, borderText, built from the same attributes,
 * whose paint only strokes the glyphs in the stroke colour and width. onDraw paints that outline
 * first and this view's own filled text over it, so the fill covers the inner half of the stroke.
 * onMeasure copies the current text across and measures the copy with the same specs, and onLayout
 * gives it the same bounds. Several setters forward their values to the copy as well.
 */
package com.cyrenex.animal.game.lianlian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyrenex.animal.game.popnew.R;

public class StrokeTextView extends AppCompatTextView {
    public TextView borderText = null;// 用于描边的 TextView
    public int borderColor = 0;
    public int borderWidth = 0;

    public StrokeTextView(@NonNull Context context) {
        this(context, null);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 从XML初始化
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.StrokeTextView, defStyleAttr, 0);
        // Colour 0 is fully transparent, so without stroke_color the outline is not visible.
        borderColor = typedArray
                .getColor(R.styleable.StrokeTextView_stroke_color,
                        0);
        // getDimensionPixelOffset truncates the dimension to whole pixels; a stroke width of 0 is
        // drawn by Paint as a one-pixel hairline.
        borderWidth = typedArray
                .getDimensionPixelOffset(
                        R.styleable.StrokeTextView_stroke_width, 0);
        typedArray.recycle();
        // Every constructor creates borderText. The same attrs give the copy the same text
        // size, font and padding, so the outline lands on the glyphs.
        borderText = new TextView(context, attrs, defStyleAttr); // 新建一个 TextView，参数必须有
        TextPaint tp1 = borderText.getPaint(); // 获取其指向，用来描边
        tp1.setStrokeWidth(borderWidth);        //设置描边宽度
        tp1.setStyle(Paint.Style.STROKE);        //对文字只描边
        borderText.setTextColor(borderColor);   //设置描边颜色
        // Gravity is copied only once, here; later setGravity calls on this view do not reach the
        // outline.
        borderText.setGravity(getGravity());  //设置对齐方式，必须与本 TextView 相同，否则直接调用自适应布局来保存一致
    }

    // 绘图绘画文字的地方
    @Override
    public final void onDraw(Canvas canvas) {
        // The order matters: drawing the outline after super would paint the stroke over the
        // filled text.
        borderText.draw(canvas);    // 绘画描边
        super.onDraw(canvas);   // 绘画内层文字
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);   // 执行测量工作
        try {
            CharSequence txt = borderText.getText();    // 获取字符
            // Text set through setText on this view reaches the outline only here, and
            // postInvalidate schedules a redraw so the new outline shows. Any exception in this
            // block is printed and dropped, which leaves this view's own measurement from super in
            // place.
            if (txt == null || !txt.equals(getText())) { // 文字不相等
                borderText.setText(getText());   // 开始设置字符
                this.postInvalidate();
            }
            borderText.measure(widthMeasureSpec, heightMeasureSpec);    // 测量边界距离
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置 描边 颜色
     * @param color 颜色值
     */
    public void setBorderTextColor(int color)
    {
        borderText.setTextColor(color);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        borderText.setTextSize(size);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        borderText.setBackgroundResource(resid);
    }

    /**
     * Sets both views at once, so the outline changes without waiting for the next measure pass.
     */
    public void setContent(String message) {
        setText(message);
        borderText.setText(message);
    }
}
