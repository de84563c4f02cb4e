/*
 * Holds one ice piece of the board: it keeps its IceTypeEnum and mutable texture index, creates
 * two BurstEmitter objects from l_2.h1 and l_2.g1 with the same count of 20, and orients itself by
 * the type's angle on layer 2.
 */
package mimemex;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.icelayout.IceTypeEnum;

import asset.ImageSource;
import tile.HoneyTile;
import engine.GameContext;
import burst.BurstEmitter;

public final class IceCell extends HoneyTile {
    public final BurstEmitter upperLayer;
    public final BurstEmitter lowerLayer;

    public final IceTypeEnum iceType;

    public int textureIndex;

    public IceCell(GameContext context, ImageSource texture, IceTypeEnum iceType, int textureIndex) {
        super(context, texture);
        this.iceType = iceType;
        this.textureIndex = textureIndex;

        upperLayer = new BurstEmitter(context, l_2.h1, 20);
        lowerLayer = new BurstEmitter(context, l_2.g1, 20);

        rotation = iceType.getAngle();
        layer = 2;
    }
}
