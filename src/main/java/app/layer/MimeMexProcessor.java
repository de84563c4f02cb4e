/*
 * Shows the ice cells before play; on each clear it cracks one layer off that cell's ice or, at
 * the last layer, removes the cell, and it always lets the tile clear.
 */
package app.layer;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import mimemex.IceCell;
import mimemex.MimeMex;
import tile.Tile;

/** The ice layer: each clear on an iced cell cracks a layer of ice; thin ice then melts away. */
public final class MimeMexProcessor implements LayerProcessor {
    public final MimeMex ice;

    public MimeMexProcessor(MimeMex ice) {
        this.ice = ice;
    }

    @Override
    public void prepare(Tile[][] tiles) {
        for (IceCell[] row : ice.mimeMex) {
            for (IceCell cell : row) {
                if (cell != null) cell.show();
            }
        }
    }

    @Override
    public boolean onClear(Tile tile) {
        IceCell cell = ice.mimeMex[tile.row][tile.column];
        if (cell == null) return false;
        cell.upperLayer.burst(cell.centerX(), cell.centerY(), 6);
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.ICE_EXPLODE);
        // textureIndex counts the layers left: starting from 2, one clear shows texture 1 and the
        // next melts the cell.
        if (--cell.textureIndex > 0) {
            cell.bitmap = cell.iceType.getTexture(cell.textureIndex);
        } else {
            cell.lowerLayer.burst(cell.centerX(), cell.centerY(), 6);
            cell.hide();
            // Nulling the entry makes later clears on this cell return at once.
            ice.mimeMex[tile.row][tile.column] = null;
        }
        return false;
    }
}
