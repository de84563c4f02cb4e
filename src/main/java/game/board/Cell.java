/*
 * A poolable board square that draws itself as a rounded rectangle through the coordinate mapper
 * and detaches when touched. Its offsets center the grid.
 */
package game.board;

import android.graphics.Canvas;

import app.render.CoordinateMapper;
import com.facebook.appevents.l_2;
import level.ScreenInfo;
import geometry.Rect2;
import touch.TouchCallback;
import engine.GameContext;

public final class Cell extends Rect2 implements TouchCallback {
    public int cornerX = 0, cornerY = 0;
    public final int offsetX;
    public final int offsetY;

    public Cell(GameContext gameCtx) {
        super(gameCtx, 300, 300);

        // The offsets are fixed when the cell is built, from the layout in l_2.r2. With 8 columns
        // and a width of 300, offsetX is (2760 - 2400) / 2 = 180. The int cast is applied before
        // the halving.
        ScreenInfo ld = l_2.r2;

        // Center horizontally based on screen width and number of columns
        offsetX = (int) (2760 - ld.cols * width) / 2;

        // Center vertically based on board height and number of rows
        offsetY = (int) (2560 - ld.rows * height) / 2;

        setColor(androidx.media.a_2.v);
        layer = 10;
    }

    @Override
    public final void drawContent(Canvas canvas, CoordinateMapper coordinateMapper) {
        float l = coordinateMapper.mapX(x);
        float t = coordinateMapper.mapY(y);
        float r = coordinateMapper.mapX(x + width);
        float b = coordinateMapper.mapY(y + height);

        // Corner radii are scaled like the coordinates; with both at 0 the corners are sharp.
        canvas.drawRoundRect(l, t, r, b, cornerX * coordinateMapper.getScale(), cornerY * coordinateMapper.getScale(), paint);
    }

    @Override
    public final void onPointerEvent(int pointerId, float x, float y) {
        detach();
    }
}
