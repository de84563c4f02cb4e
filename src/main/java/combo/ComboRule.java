package combo;

import tile.Tile;

/**
 * A rule tries to consume a swapped pair and reports how long its effect lasts.
 */
public interface ComboRule {
  /** @return true if consumed */
  boolean tryCombo(Tile[][] grid, Tile movingTile, Tile staticTile, int rows, int cols);

  /** @return how long the combo runs */
  long getDelay();
}
