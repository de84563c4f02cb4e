/*
 * Fruit-less tile glued to another tile: while pending it is inactive, immovable and without
 * effects, and activating it activates its linked tile instead.
 */
package app.game.fruit;

import app.board.TileGrid;
import asset.ImageSource;
import tile.Tile;
import engine.GameContext;

/**
 * Used to activate and glue multiple tiles together
 */
public final class LinkedTileEffect extends BaseEffect {

  public Tile linkedTile;

  public LinkedTileEffect(TileGrid grid, GameContext context, ImageSource image) {
    super(grid, context, image);
    movable = false;
    effectsOn = false;
  }

  @Override
  public boolean isActive() {
    if (pending) {
      return false;
    }
    return super.isActive();
  }

  @Override
  public void activateSpecial() {
    if (pending) {
      // linkedTile must be set before this runs while pending, as PieEffect.onTick does; a null
      // link throws here.
      linkedTile.activateSpecial();
    } else {
      super.activateSpecial();
    }
  }
}
