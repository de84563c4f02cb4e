/*
 * Accepts a tile whose fruitType is LEMON, compared by identity with the enum constant.
 */
package game.rule;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import tile.Tile;

public final class LemonTileFilter
    implements TileFilter
{

    public LemonTileFilter()
    {
    }

    @Override
    public final boolean matches(Tile tile)
    {
        return tile.fruitType == FruitTypeEnum.LEMON;
    }
}
