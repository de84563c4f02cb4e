/*
 * A single tile of a number-merging grid, which holds its value as text and draws it as a
 * prerendered background bitmap with the number centred on top in a colour chosen per value.
 * setRowsCount and then loadIcons must run once the view with id gameview2048 has a width, because
 * loadIcons sizes every bitmap as that width divided by rowsCount and also sets the text size and
 * font. onDraw picks a bitmap from icons by value, so slots stay null until loadIcons fills them.
 * setText stores the score as text and invalidates the view to trigger that drawing.
 */
package com.cyrenex.animal.game.num2048.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.cyrenex.animal.game.num2048.activity.MainActivity;
import com.puzzle.lucky.match.R;

public class BlockView extends View {
    /**
     * Shared by measuring and drawing, and its text size is changed by initPaint, loadIcons and
     * onMeasure, so the last of these to run decides the size used in onDraw.
     */
    public Paint paint;
    public Rect textBounds;
    public Typeface typeface = null;
    /**
     * Grid side length, with a default of 4; loadIcons and renderIcon only have specific sizes for
     * 4, 5, 6, 8 and 9.
     */
    public int rowsCount = 4;
    public int iconSize = 0;
    /**
     * One prerendered square bitmap per tile value, with indexes 0 to 13 set by loadIcons and read
     * by onDraw.
     */
    public Bitmap[] icons = new Bitmap[14];
    /**
     * Horizontal shift to the left from the tile centre, so the text's left edge lands near the
     * middle; onDraw sets it per value.
     */
    public int textOffset = 0;
    /**
     * The current value as a string, where an empty string or "0" means an empty tile that onDraw
     * leaves blank.
     */
    public String text = "";

    public BlockView(Context context) {
        super(context);
        initPaint();
    }

    public BlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Runs from every constructor; at that point text is still empty, so the bounds measured here
     * describe empty text.
     */
    @SuppressLint("NewApi")
    public final void initPaint() {
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        paint.setTextSize(dpToPx(getContext(), 23));
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
    }

    public final void loadIcons() {
        // Each tile is one grid cell wide; for example, a 1080 px wide game view with rowsCount 4
        // gives iconSize 270.
        int w = ((MainActivity) getContext()).findViewById(R.id.gameview2048).getWidth();
        iconSize = w / rowsCount;
        if (rowsCount == 4) {
            paint.setTextSize(dpToPx(getContext(), 23));
        } else if (rowsCount == 5) {
            paint.setTextSize(dpToPx(getContext(), 21));
        } else if (rowsCount == 6) {
            paint.setTextSize(dpToPx(getContext(), 18));
        } else if (rowsCount == 8) {
            paint.setTextSize(dpToPx(getContext(), 16));
        } else if (rowsCount==9){
            paint.setTextSize(dpToPx(getContext(), 14));
        }
        Log.e("iconSize", "iconSize  ===== " + iconSize+"   rowsCount == "+rowsCount);
        Resources r = getResources();
        // Font resources are only loaded on API 26 and above; on lower levels typeface stays null
        // and onDraw falls back to default bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = r.getFont(R.font.fredoka);
        }
        renderIcon(0, r.getDrawable(R.mipmap.gamebg_2));
        renderIcon(1, r.getDrawable(R.mipmap.gamebg_4));
        renderIcon(2, r.getDrawable(R.mipmap.gamebg_8));
        renderIcon(3, r.getDrawable(R.mipmap.gamebg_16));
        renderIcon(4, r.getDrawable(R.mipmap.gamebg_32));
        renderIcon(5, r.getDrawable(R.mipmap.gamebg_64));
        renderIcon(6, r.getDrawable(R.mipmap.gamebg_128));
        renderIcon(7, r.getDrawable(R.mipmap.gamebg_256));
        renderIcon(8, r.getDrawable(R.mipmap.gamebg_512));
        renderIcon(9, r.getDrawable(R.mipmap.gamebg_1024));
        renderIcon(10, r.getDrawable(R.mipmap.gamebg_2048));
        renderIcon(11, r.getDrawable(R.mipmap.gamebg_2));
        renderIcon(12, r.getDrawable(R.mipmap.gamebg_4));
        renderIcon(13, r.getDrawable(R.mipmap.gamebg_8));
    }

    /**
     * Renders the drawable into a new iconSize square bitmap at slot i, drawn from the top left
     * corner at a fraction of the cell so a gap is left between tiles.
     */
    public final void renderIcon(int i, Drawable drawable) {
        // Larger grids use a smaller fraction; any rowsCount without its own case, such as 7, gets
        // 0.8666667.
        float a=0;
        if (rowsCount == 4) {
            a = 0.94666666f;

        } else if (rowsCount == 5) {
            a = 0.9133333f;

        } else if (rowsCount == 6) {
            a = 0.88666666f;

        }else if (rowsCount == 8) {
            a = 0.85333335f;

        } else if (rowsCount==9){
            a = 0.84000003f;
        }else {
            a = 0.8666667f;
        }
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // For example, iconSize 270 at 4 rows gives 270 × 0.94666666 = 255.6, truncated to 255 px,
        // which leaves a 15 px margin on the right and bottom.
        drawable.setBounds(0, 0, (int) (iconSize * a), (int) (iconSize * a));
        drawable.draw(canvas);
        icons[i] = bitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Empty and zero tiles draw nothing at all, not even a background.
        if (!text.equals("") && !text.equals("0")) {
            // Any value not matched below keeps index 0.
            int i = 0;
            if (text.equals("2"))
                i = 0;
            else if (text.equals("4"))
                i = 1;
            else if (text.equals("8"))
                i = 2;
            else if (text.equals("16"))
                i = 3;
            else if (text.equals("32"))
                i = 4;
            else if (text.equals("64"))
                i = 5;
            else if (text.equals("128"))
                i = 6;
            else if (text.equals("256"))
                i = 7;
            else if (text.equals("512"))
                i = 8;
            else if (text.equals("1024"))
                i = 9;
            else if (text.equals("2048"))
                i = 10;
            else if (text.equals("4096"))
                i = 11;
            else if (text.equals("8192"))
                i = 12;
            else if (text.equals("16384"))
                i = 13;


            canvas.drawBitmap(icons[i], 0, 0, null);

            int textColor = Color.WHITE;


            // Offsets grow by 15 per digit (15, 30, 45, 60, 75), so longer numbers shift further
            // left.
            if (text.equals("2"))//每个数字的偏移量
            {
                textColor = Color.parseColor("#5C0CCC");
                textOffset = 15;
            } else if (text.equals("4")) {
                textColor = Color.parseColor("#A37A00");
                textOffset = 15;
            } else if (text.equals("8")) {
                textColor = Color.parseColor("#2754B0");
                textOffset = 15;
            } else if (text.equals("16")) {
                textColor = Color.parseColor("#B86E00");
                textOffset = 30;
            } else if (text.equals("32")) {
                textColor = Color.parseColor("#018094");
                textOffset = 30;
            } else if (text.equals("64")) {
                textColor = Color.parseColor("#CC4E99");
                textOffset = 30;
            } else if (text.equals("128")) {
                textColor = Color.parseColor("#0C9099");
                textOffset = 45;
            } else if (text.equals("256")) {
                textColor = Color.parseColor("#0C9141");
                textOffset = 45;
            } else if (text.equals("512")) {
                textColor = Color.parseColor("#A61FB8");
                textOffset = 45;
            } else if (text.equals("1024")) {
                textColor = Color.parseColor("#DE4747");
                textOffset = 60;
            } else if (text.equals("2048")) {
                textColor = Color.parseColor("#0BB713");
                textOffset = 60;
            } else if (text.equals("4096")) {
                textColor = Color.parseColor("#0BB713");
                textOffset = 60;
            } else if (text.equals("8192")) {
                textColor = Color.parseColor("#0BB713");
                textOffset = 60;
            } else if (text.equals("16384")) {
                textColor = Color.parseColor("#0BB713");
                textOffset = 75;
            }
            paint.setColor(textColor);

            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // This applies the font loaded by loadIcons, or default bold when none was
            // loaded.
            paint.setTypeface(typeface != null ? typeface : Typeface.defaultFromStyle(Typeface.BOLD));
            int y = (getMeasuredHeight() - fm.bottom + fm.top) / 2;
            String textToDraw = text + "";
            // The integer half-width minus the offset, so a width of 270 with "128" gives x = 135
            // − 45 = 90.
            float xx = getMeasuredWidth() / 2 - textOffset;
            // The vertical centre is taken from half the width, which matches the square tile
            // bitmaps.
            int yy = getMeasuredWidth() / 2;
            float descent = paint.descent();
            // Because ascent is negative, subtracting half of (ascent + descent) moves the
            // baseline down so the glyphs sit centred on yy.
            canvas.drawText(textToDraw, xx, yy - (int) ((paint.ascent() + descent) / 2), paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // When the parent does not fix a dimension, the size is the text bounds plus padding at 18
        // dp, capped by the size the parent offers.
        if (widthMode != MeasureSpec.EXACTLY) {
            paint.setTextSize(dpToPx(getContext(), 18));
            paint.getTextBounds(text, 0, text.length(), textBounds);
            int width = getPaddingLeft() + textBounds.width() + getPaddingRight();
            widthSize = Math.min(width, widthSize);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            paint.setTextSize(dpToPx(getContext(), 18));
            paint.getTextBounds(text, 0, text.length(), textBounds);
            int height = getPaddingTop() + textBounds.height() + getPaddingBottom();
            heightSize = Math.min(height, heightSize);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Rounds to the nearest pixel; for example, 23 dp at density 3.0 gives 69 + 0.5 = 69.5, which
     * truncates to 69.
     */
    public final int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * invalidate schedules onDraw, which reads the new text to choose the bitmap, colour and
     * offset.
     */
    public void setText(int score) {
        text = score + "";
        invalidate();
    }

    /**
     * Affects sizes only on the next loadIcons call; already rendered icons are not redrawn.
     */
    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }
}
