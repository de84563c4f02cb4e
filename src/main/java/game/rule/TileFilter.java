package game.rule;

import tile.Tile;

/**
 * One filter per level target. LevelGoalTracker keeps the filters in the same order as the
 * targets.
 */
public interface TileFilter
{

	/**
	 * Judge if the specified tile matches the filter condition
	 * @param tile the tile to check
	 * @return if the tile is what we're hunting for
	 */
	public boolean matches(Tile tile);

}
