/*
 * Lays out a sliding-number board of rowCount by columnCount cells, 3 by 3 by default, with one
 * SyberenBlockView per cell except one blank cell. buildBoard, run from the constructor, creates
 * the tiles in row order and records each tile's Position. onMeasure sizes a square board and its
 * cells, and onLayout places each tile by its Position. setNumbers then labels the tiles in the
 * order they were created.
 */
package com.cyrenex.animal.game.syberen.customview.syberen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.applovin.exoplayer2.b.e0_2;
import com.puzzle.lucky.match.R;

import java.util.List;

import app.syberen.model.BlockClickListener;
import app.syberen.model.MoveCounter;
import app.syberen.model.Position;

public class SyberenGameView extends ViewGroup {

    public static final int INITIAL_VALUE = 0;

    public interface OnFinishedListener {

        void onMoved();

        void onFinished();

    }

    public int rowCount = 3;
    public int columnCount = 3;

    public int cellWidth;
    public int cellHeight;

    public Position blankPosition;
    public final MoveCounter model = new MoveCounter();

    public OnFinishedListener onFinishedListener;

    public int cellCount;
    public SyberenBlockView[] blocks;

    public SyberenGameView(Context context) {
        this(context, null);
    }

    public SyberenGameView(Context context, AttributeSet attrs) {
        this(context, attrs, INITIAL_VALUE);
    }

    public SyberenGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        buildBoard();
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        for (int i = INITIAL_VALUE; i < childCount; i++) {
            // The cast holds because buildBoard removes all views and adds nothing but tiles.
            SyberenBlockView child = (SyberenBlockView) getChildAt(i);
            Position pos = child.getPosition();

            // With 300 px cells, a tile at x 2, y 1 gets left 600, top 300, right 900 and bottom
            // 600.
            int xLeft = pos.x * cellWidth;
            int yTop = pos.y * cellHeight;

            int xRight = xLeft + cellWidth;
            int yBottom = yTop + cellHeight;
            child.layout(xLeft, yTop, xRight, yBottom);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Both cell sizes come from the width alone, and the height spec is ignored, so the board
        // is square. With 1000 px and 3 cells, each cell is 333 px and the last pixel is left
        // unused.
        cellWidth = width / rowCount;
        cellHeight = width / columnCount;

        int childCount = getChildCount();
        for (int i = INITIAL_VALUE; i < childCount; i++) {
            SyberenBlockView child = (SyberenBlockView) getChildAt(i);
            if (child != null) {
                LayoutParams lp = child.getLayoutParams();
                lp.width = cellWidth;
                lp.height = cellHeight;
                child.setLayoutParams(lp);
                int textSize = cellWidth / 3;
                child.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // Measured to its cell, so the block's centre gravity places the number mid-cell.
                child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
            }
        }

        setMeasuredDimension(width, width);
    }

    public final void buildBoard() {
        removeAllViews();
        // There is one tile fewer than cells, for example 8 tiles on a 3 by 3 board. This count
        // sizes blocks and bounds the setNumbers loop.
        cellCount = rowCount * columnCount - 1;
        blocks = new SyberenBlockView[cellCount];

        Position currentPosition = new Position(rowCount, columnCount);
        for (int i = INITIAL_VALUE; i < cellCount; i++) {
            SyberenBlockView cubeRead = (SyberenBlockView) LayoutInflater.from(getContext()).inflate(R.layout.syberen_block_view_layout, this, false);
            cubeRead.setPosition(new Position(currentPosition));
            cubeRead.setOnClickListener(new BlockClickListener(this, cubeRead));
            addView(cubeRead);

            // At each row's end, x wraps back to 0 and y advances, which places the tiles in row
            // order.
            if (currentPosition.x < currentPosition.width - 1) {
                ++currentPosition.x;
            } else {
                if (currentPosition.y < currentPosition.height - 1) {
                    currentPosition.x = INITIAL_VALUE;
                    ++currentPosition.y;
                }
            }

            blocks[i] = cubeRead;
        }

        // The blank gets rowCount - 1 and columnCount - 1, which is 2 and 2 on the default board.
        // The move count is reset with each rebuild.
        blankPosition = new Position(rowCount, columnCount, rowCount - 1, columnCount - 1);
        model.moves = 0;
    }


    public void setOnFinishedListener(OnFinishedListener onFinishedListener) {
        this.onFinishedListener = onFinishedListener;
    }

    public final void setNumbers(List<Integer> numbers, boolean animated) {
        for (int i = INITIAL_VALUE; i < cellCount; i++) {
            SyberenBlockView cubeReadView = (SyberenBlockView) getChildAt(i);
            // numbers must hold at least cellCount values; value i goes to the i-th child, which
            // is the i-th tile built.
            cubeReadView.setNumber(numbers.get(i));

            // The posted runnable, given the tile and the animated flag, runs on the main thread
            // after this loop returns.
            new Handler(Looper.getMainLooper()).post(new e0_2(cubeReadView,animated,1));
        }
    }
    


    public void setPlaySound(boolean playSound) {
    }
}
