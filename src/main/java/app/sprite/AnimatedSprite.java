/*
 * Extends BitmapSprite with a frame list held in an EffectConfig, and prepareDraw swaps in the
 * frame at frameIndex.
 */
package app.sprite;

import asset.ImageSource;
import engine.GameContext;
import config.EffectConfig;

import java.util.List;

public class AnimatedSprite extends BitmapSprite {

    public EffectConfig frameSource;
    public int frameIndex;

    public AnimatedSprite(GameContext context, EffectConfig frames) {
        // Size comes from frame 0, so the list must not be empty or get(0) throws.
        super(context, 0, 0, (ImageSource) ((List) frames.frames).get(0));
        frameSource = frames;
        frameIndex = 0;
    }

    @Override
    public final void prepareDraw() {
        // Assigns the bitmap field directly, so width, height and pivots stay those of frame 0.
        // frameIndex must lie within the list.
        bitmap = (ImageSource) ((List) frameSource.frames).get(frameIndex);  // 切换到当前帧对应的图片
    }
}
