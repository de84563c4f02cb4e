package tile;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.honeylayout.HoneyTypeEnum;
import com.facebook.appevents.l_2;

import app.sprite.BitmapSprite;
import asset.ImageSource;
import core.GridEntity;
import engine.GameContext;

/**
 * A piece of a layer over or under the tiles (honey, a lock, ice, an entry arrow, a shell), drawn
 * in its cell while it is in the engine. Pieces that move set their range when they start and
 * step it each frame.
 */
public class HoneyTile extends BitmapSprite implements GridEntity {
    public final HoneyTypeEnum type;
    public int row;
    public int column;

    public HoneyTile(GameContext context, ImageSource image) {
        this(context, image, HoneyTypeEnum.CENTER);
    }

    public HoneyTile(GameContext context, ImageSource image, HoneyTypeEnum type) {
        super(context, 0, 0, image);
        this.type = type;
    }

    public final void setPosition(int row, int column) {
        this.row = row;
        this.column = column;
        updatePosition();
    }

    /** Puts the piece on its cell of the board, which is centred on the 2760 by 2560 scene. */
    public final void updatePosition() {
        x = column * 300 + (2760 - l_2.r2.cols * 300) / 2f;
        y = row * 300 + (2560 - l_2.r2.rows * 300) / 2f;
    }

    /** Shows the piece. */
    public final void activate() {
        show();
    }

    /** Plays what the piece shows when it breaks; plain pieces show nothing. */
    public void showEffect() {
    }

    public void setupBobRange() {
    }

    public void updateBob(long dt) {
    }

    @Override
    public void onStarted() {
        setupBobRange();
    }

    @Override
    public void onUpdate(long dt) {
        updateBob(dt);
    }
}
