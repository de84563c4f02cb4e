/*
 * Maps logical coordinates to view pixels by scaling about the centers. The logical bound's center
 * lands on the view's center, and each point's offset from it is multiplied by ratio times scale.
 * The view size is captured once in the constructor, and only scale changes afterwards.
 */
package app.render;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEngineView;

/**
 * 逻辑坐标到屏幕坐标的映射。
 *
 * <p>逻辑区域的中心对应屏幕上的 (centerX, centerY)；缩放 = ratio *
 * scale，scale 初始为 1.0。
 * ratio = sourceLogicalWidth / logicalBoundWidth。
 */
public final class CoordinateMapper {

    public float scale;
    public final int viewWidth;
    public final int viewHeight;
    public final int sourceWidth;
    public final int sourceHeight;
    public final int centerX;
    public final int centerY;
    public final int halfWidth;
    public final int halfHeight;
    public final float ratio;

    public CoordinateMapper(GameEngineView view,
                            int sourceLogicalWidth, int sourceLogicalHeight,
                            int logicalBoundWidth, int logicalBoundHeight) {
        this.scale = 1f;
        this.viewWidth = view.getWidth();
        this.viewHeight = view.getHeight();
        this.sourceWidth = sourceLogicalWidth;
        this.sourceHeight = sourceLogicalHeight;
        // A view not yet laid out reports size 0, which would put the center at the top-left
        // corner.
        this.centerX = viewWidth / 2;
        this.centerY = viewHeight / 2;
        this.halfWidth = logicalBoundWidth / 2;
        this.halfHeight = logicalBoundHeight / 2;
        // Example: source 720 and bound 360 give ratio 2. With a 1080-wide view, mapX(0) is 540 -
        // 2*180 = 180 and mapX(360) is 900. Y uses this same width-based ratio, so aspect is
        // preserved.
        this.ratio = sourceLogicalWidth * 1.0f / logicalBoundWidth;
    }

    public float getScale() {
        return this.ratio * this.scale;
    }

    public float mapX(float logicalX) {
        return centerX - getScale() * (halfWidth - logicalX);
    }

    public float mapY(float logicalY) {
        return centerY - getScale() * (halfHeight - logicalY);
    }

}
