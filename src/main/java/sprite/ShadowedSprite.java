package sprite;

import androidx.media.a_2;

import app.sprite.BitmapSprite;
import asset.ImageSource;
import engine.GameContext;

/** A sprite drawn with a soft shadow: the glow behind a highlighted tile. */
public class ShadowedSprite extends BitmapSprite {
    public ShadowedSprite(GameContext context) {
        super(context, 0, 0, a_2.n);
    }

    /** Shows {@code texture}, the sprite taking its size. */
    public final void setTexture(ImageSource texture) {
        setBitmap(texture);
    }
}
