/*
 * Accepts a tile whose fruitType is STRAWBERRY, compared by identity with the enum constant.
 */
package game.rule;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import tile.Tile;

public final class StrawberryTileFilter
    implements TileFilter
{

    public StrawberryTileFilter()
    {
    }

    @Override
    public final boolean matches(Tile tile)
    {
        return tile.fruitType == FruitTypeEnum.STRAWBERRY;
    }
}
