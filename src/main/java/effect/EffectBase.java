package effect;

import app.sprite.AnimatedSprite;
import config.EffectConfig;
import engine.GameContext;

/**
 * A pooled effect sprite that plays its frames while {@code animating}: each frame shows for the
 * frame duration, then the last one stays or, when looping, the first comes again.
 */
public abstract class EffectBase extends AnimatedSprite {
    public boolean animating;
    public boolean looping;
    public long frameDuration = 40;
    public long frameElapsed;

    public EffectBase(GameContext context, EffectConfig config) {
        super(context, config);
    }

    public final void setFrameDuration(long duration, boolean loop) {
        frameDuration = duration;
        looping = loop;
    }

    /** Each time it joins the engine it plays from the first frame. */
    @Override
    public void onStarted() {
        frameIndex = 0;
        frameElapsed = 0;
        animating = true;
    }

    @Override
    public void onPreUpdate(long dt) {
        if (!animating) return;
        frameElapsed += dt;
        int count = frameSource.frames.size();
        while (frameElapsed >= frameDuration) {
            frameElapsed -= frameDuration;
            if (frameIndex + 1 < count) {
                frameIndex++;
            } else if (looping) {
                frameIndex = 0;
            } else {
                animating = false;
                break;
            }
        }
    }
}
