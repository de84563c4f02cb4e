package app.game.fruit;

import asset.ImageSource;
import engine.GameContext;

/**
 * An empty tile drawn on layer 7 that counts as an ice cream tile.
 */
public final class IceCreamTile extends EmptyTile {

  public IceCreamTile(GameContext context, ImageSource image) {
    super(context, image);
    // This layer sits between the pie flash at 6 and the particle systems at 10.
    layer = 7;
  }
}
