/*
 * Combo for an ice cream special swapped with a row or column striped tile: every idle tile
 * sharing the stripe's fruit becomes randomly row or column striped and is hit by a beam, both
 * swapped tiles are cleared, and once the timed sequence of DELAY_MS finishes all the new stripes
 * are activated together. getDelay returns the same span as the timer.
 */
package combo;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import engine.GameContext;
import java.util.ArrayList;
import tile.Tile;
import game.timer2.TimedSequence;
import util.RandomUtil;

/** ice cream + stripes */
public final class IceCreamStripeCombo extends SpecialCombo implements TimedSequence.StepListener {

  private static final long DELAY_MS = 1200L;

  /**
   * Holds the tiles striped by the latest combo until onComplete activates them.
   */
  public final ArrayList stripedTiles = new ArrayList();
  public final TimedSequence timer;

  public IceCreamStripeCombo(GameContext context) {
    super(context);
    this.timer = new TimedSequence(context, this, DELAY_MS);
  }

  @Override
  public boolean tryCombo(Tile[][] grid, Tile one, Tile two, int rows, int cols) {
    // When the first tile is ice cream but the second is not striped, the other branch is not
    // checked, so two ice creams give false.
    if (one.specialType == SpecialTypeEnum.ICE_CREAM) {
      if (two.specialType == SpecialTypeEnum.ROW_STRIPED
          || two.specialType == SpecialTypeEnum.COLUMN_STRIPED) {
        stripeMatchingTiles(grid, one, two, rows, cols);
        return true;
      }
    } else if (two.specialType == SpecialTypeEnum.ICE_CREAM) {
      if (one.specialType == SpecialTypeEnum.ROW_STRIPED
          || one.specialType == SpecialTypeEnum.COLUMN_STRIPED) {
        stripeMatchingTiles(grid, two, one, rows, cols);
        return true;
      }
    }
    return false;
  }

  @Override
  public void onCombined(Tile moving, Tile staic) {
    super.onCombined(moving, staic);
    staic.playMatchEffects();
    moving.clearFruit();
    staic.clearFruit();
  }

  public void stripeMatchingTiles(Tile[][] grid, Tile one, Tile two, int rows, int cols) {

    one.state = TileStateEnum.MATCH;
    two.state = TileStateEnum.MATCH;
    final FruitTypeEnum fruitType = two.fruitType;
    for (int x = 0; x < rows; x++) {
      for (int y = 0; y < cols; y++) {
        Tile t = grid[x][y];
        if (t.fruitType == fruitType && t.state == TileStateEnum.IDLE) {
          t.setSpecialType(
              RandomUtil.random.nextBoolean() ? SpecialTypeEnum.ROW_STRIPED : SpecialTypeEnum.COLUMN_STRIPED);
          stripedTiles.add(t);
          aimBeam(one, t);
        }
      }
    }

    // Calls the base onCombined directly and then repeats the override's remaining steps on the
    // ice cream and stripe.
    super.onCombined(one, two);

    two.playMatchEffects();
    one.clearFruit();
    two.clearFruit();

    // Set a timer to blow up all of the stripes we have created
    timer.reset();
  }

  @Override
  public void onComplete(TimedSequence sequence) {
    // Runs when the timer finishes; each collected tile is activated as a stripe, then the list is
    // cleared so the next combo starts empty.
    final int count = stripedTiles.size();
    for (int i = 0; i < count; i++) {
      ((Tile) stripedTiles.get(i)).activateSpecial();
    }
    stripedTiles.clear();
  }

  @Override
  public long getDelay() {
    return DELAY_MS;
  }
}
