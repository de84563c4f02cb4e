/*
 * Accepts any pending CookieEffect tile whatever its remaining count, unlike the cake, candy and
 * pie filters, which also require exactly one remaining.
 */
package game.rule;

import app.game.fruit.CookieEffect;
import tile.Tile;

public final class CookieTileFilter implements TileFilter {
    @Override
    public final boolean matches(Tile element) {

        boolean specialCwResult = false;
        if (element instanceof CookieEffect) {
            CookieEffect candyEffect = (CookieEffect) element;
            if (candyEffect.pending) {
                specialCwResult = true;
            }
        }
        return specialCwResult;
    }
}
