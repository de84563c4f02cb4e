/*
 * Accepts a tile whose fruitType is CHERRY, compared by identity with the enum constant.
 */
package game.rule;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import tile.Tile;

public final class CherryTileFilter
    implements TileFilter
{

    public CherryTileFilter()
    {
    }

    @Override
    public final boolean matches(Tile tile)
    {
        return tile.fruitType == FruitTypeEnum.CHERRY;
    }
}
