/*
 * Accepts a tile only when it is a CakeEffect that is pending with exactly one remaining; any
 * other type, or a remaining of 2 or 0, fails.
 */
package game.rule;

import app.game.fruit.CakeEffect;
import tile.Tile;

public final class CakeTileFilter implements TileFilter
{
    @Override
    public final boolean matches(Tile tile)
    {

        boolean tileCompareResult = false;
        if (tile instanceof CakeEffect)
        {
            CakeEffect candyEffect = (CakeEffect) tile;
            if (candyEffect.pending && candyEffect.remaining == 1)
            {
                tileCompareResult = true;
            }
        }
        return tileCompareResult;
    }
}
