/*
 * Combo for an ice cream special swapped with a plain fruit tile, in either order: both tiles are
 * marked matched, and every idle tile of that fruit on the board triggers its neighbours and
 * receives a beam from the ice cream before the combo is finished. It runs with no delay.
 */
package combo;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import engine.GameContext;
import tile.Tile;

/** ice cream + fruit */
public final class IceCreamFruitCombo extends SpecialCombo {

  public IceCreamFruitCombo(GameContext context) {
    super(context);
  }

  @Override
  public boolean tryCombo(Tile[][] grid, Tile one, Tile two, int rows, int cols) {
    if (one.specialType == SpecialTypeEnum.ICE_CREAM
        && two.specialType == SpecialTypeEnum.NONE
        && two.fruitType != FruitTypeEnum.NONE) {
      explodeMatchingTiles(grid, one, two, rows, cols);
      return true;
    } else if (two.specialType == SpecialTypeEnum.ICE_CREAM
        && one.specialType == SpecialTypeEnum.NONE
        && one.fruitType != FruitTypeEnum.NONE) {
      // Arguments are swapped so explodeMatchingTiles always gets the ice cream first and the
      // fruit second.
      explodeMatchingTiles(grid, two, one, rows, cols);
      return true;
    }
    return false;
  }

  public void explodeMatchingTiles(Tile[][] grid, Tile one, Tile two, int rows, int cols) {

    // Marking both as matched first keeps the fruit tile itself out of the idle filter below.
    one.state = TileStateEnum.MATCH;
    two.state = TileStateEnum.MATCH;
    final FruitTypeEnum fruitType = two.fruitType;
    for (int x = 0; x < rows; x++) {
      for (int y = 0; y < cols; y++) {
        Tile t = grid[x][y];
        if (t.fruitType == fruitType && t.state == TileStateEnum.IDLE) {
          t.triggerNeighbors();
          aimBeam(one, t);
        }
      }
    }

    onCombined(one, two);
  }

  @Override
  public long getDelay() {
    return 0L;
  }
}
