package app.game.fruit;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import app.board.TileGrid;
import asset.ImageSource;
import engine.GameContext;

/**
 * A special tile that goes through a set number of stages before it matches like a normal tile.
 */
public abstract class TimedEffect extends BaseEffect {

  public int remaining;

  public TimedEffect(TileGrid grid, GameContext context, ImageSource image, int maximum) {
    super(grid, context, image);
    this.remaining = maximum;
  }

  /** called on each stage with the number of stages left */
  public abstract void onBlastStep(int step);

  @Override
  public final void playMatchEffects() {
    if (pending) {
      // The count is decremented before the call, so the step is the number of stages left. For
      // example, a maximum of 3 gives steps 2, 1 and 0.
      onBlastStep(--remaining);
      if (remaining == 0) {
        pending = false;
      } else {
        // The tile goes back to IDLE so it survives the match until the last stage.
        state = TileStateEnum.IDLE;
      }
    } else {
      // Once the stages are used up, it matches like a normal tile.
      super.playMatchEffects();
    }
  }
}
