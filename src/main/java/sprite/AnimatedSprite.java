/*
 * Steps a sprite through a frame array over time while playing is true. Each step swaps the
 * displayed image, and onCycleEnd notifies subclasses each time the last frame wraps back to the
 * first.
 */
package sprite;

import android.graphics.Bitmap;

import app.game.context.GameContext;

public abstract class AnimatedSprite extends Sprite {
    public Bitmap[] frames; 
    public int frameIndex;
    public long frameDuration;
    public long elapsed;
	public boolean playing = false;
    public AnimatedSprite(GameContext context, int layer) {
        super(context,layer);
    }
    
    @Override
    public final void onPrepare(long elapsedTime) {
    	if(!playing) return;
    	elapsed += elapsedTime;
        // At most one frame advances per call, and elapsed is reset rather than reduced, so
        // leftover time is dropped. For example, with frameDuration 100 and a step of 250, only
        // one frame moves.
        if (elapsed >= frameDuration) {
        	if (frameIndex < frames.length - 1) {
        		// 未到结尾，后移一帧
        		frameIndex++;
        	} else{
        		// 已到结尾，重置开头
        		frameIndex = 0;
        		elapsed = 0;
        		onCycleEnd();
        	}
        	super.image = frames[frameIndex];
            elapsed = 0;
        }
    }
    
    public abstract void onCycleEnd();
}
