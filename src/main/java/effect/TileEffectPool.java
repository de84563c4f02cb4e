package effect;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;

import animation.tween.FadeOutTween;
import animation.tween.PositionTween;
import app.sprite.BitmapSprite;
import engine.GameContext;
import pool.ObjectPool;

/** The fruit of a run sliding into the special it makes, reused. */
public final class TileEffectPool {
    public final ObjectPool<Piece> pool;

    public TileEffectPool(GameContext context, int size) {
        pool = new ObjectPool<>(() -> new Piece(this, context), size, size);
    }

    /** Slides a copy of {@code fruit} from the cell at (x, y) to the special's cell at (toX, toY). */
    public void launch(float x, float y, float toX, float toY, FruitTypeEnum fruit) {
        Piece piece = pool.obtain();
        piece.bitmap = fruit.getTexture();
        piece.move.setRange(x, toX, y, toY);
        piece.move.start(piece);
        piece.fade.start(piece);
        piece.start();
    }

    public static final class Piece extends BitmapSprite {
        public final TileEffectPool owner;
        public final PositionTween move = new PositionTween(250, 0);
        public final FadeOutTween fade = new FadeOutTween(250);

        public Piece(TileEffectPool owner, GameContext context) {
            super(context, 0, 0, FruitTypeEnum.LEMON.getTexture());
            this.owner = owner;
            fade.notifyOnEnd = true;
            layer = 8;
        }

        @Override
        public void onUpdate(long dt) {
            move.update(this, dt);
            fade.update(this, dt);
        }

        @Override
        public void release() {
            owner.pool.release(this);
        }
    }
}
