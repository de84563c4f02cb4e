/*
 * Base for fruit-less special tiles whose normal tile behaviour is held back while pending is
 * true; subclasses clear pending once their own effect ends.
 */
package app.game.fruit;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import app.board.TileGrid;
import asset.ImageSource;
import engine.GameContext;

public abstract class BaseEffect extends FruitTile {

  public boolean pending = true;

  /** @param image the image for this tile */
  public BaseEffect(TileGrid grid, GameContext context, ImageSource image) {
    super(grid, context, image, FruitTypeEnum.NONE);
  }

  @Override
  public void activateSpecial() {
    // While pending, activation only marks the tile as matched instead of running the inherited
    // special activation.
    if (pending) {
      state = TileStateEnum.MATCH;
    } else {
      super.activateSpecial();
    }
  }
}
