/*
 * Accepts a tile only when it is a PieEffect that is pending with exactly one remaining; any other
 * type, or a remaining of 2 or 0, fails.
 */
package game.rule;

import app.game.fruit.PieEffect;
import tile.Tile;

public final class PieTileFilter implements TileFilter
{
    @Override
    public final boolean matches(Tile tile)
    {

        boolean tileCompareResult = false;
        if (tile instanceof PieEffect)
        {
            PieEffect candyEffect = (PieEffect) tile;
            if (candyEffect.pending && candyEffect.remaining == 1)
            {
                tileCompareResult = true;
            }
        }
        return tileCompareResult;
    }
}
