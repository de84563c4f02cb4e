/*
 * Shared base for rules that create special tiles. A subclass's scan writes the dx and dy offsets
 * from the special tile to the other tiles of its match, then calls upgradeNeighbors and activate.
 * Both methods read those offsets, so the offsets must be set first. kind fixes how many offsets
 * are used: three for kind 1, four for kind 0.
 */
package app.match;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import tile.Tile;
import effect.TileEffectPool;
import engine.GameContext;

/**
 * 生成特殊元素的匹配规则基类。kind 为 1 时使用 3 个偏移，否则使用 4 个偏移
 */
public abstract class SpecialMatchRule extends TileMatchRule {
    public final int kind;
    public final int[] dx;
    public final int[] dy;
    public final TileEffectPool effect;

    public SpecialMatchRule(GameContext gameContext, int kind){
        super(gameContext);
        this.kind = kind;
        switch (kind){
            case 1:{
                dx = new int[3];
                dy = new int[3];
                effect = new TileEffectPool(gameContext,9);
                break;
            }
            default:{
                dx = new int[4];
                dy = new int[4];
                effect = new TileEffectPool(gameContext, 12);
            }
        }
    }

    /**
     * 激活特殊元素
     * @param tile 被激活的特殊元素
     */
    public void activate(Tile tile){
        // One particle burst is emitted at the tile center, then one effect per offset. Each
        // effect gets the offset cell's position, the tile's own position and the tile's fruit
        // type. With cellWidth 60 and dx=-1, a tile at x=120 yields an effect at x=60.
        switch (kind){
            case 0:{
                animation.emitMany(tile.centerX(), tile.centerY(),1);
                final float ox = tile.x;
                final float oy = tile.y;
                for (int i = 0; i < 4; i++) {
                    float x = ox + dx[i] * tile.cellWidth;
                    float y = oy + dy[i] * tile.cellHeight;
                    effect.launch(x,y,ox,oy,tile.fruitType);
                }
                break;
            }
            default:{
                animation.emitMany(tile.centerX(), tile.centerY(),1);
                final float ox = tile.x;
                final float oy = tile.y;
                for (int i = 0; i < 3; i++) {
                    float x = ox + dx[i] * tile.cellWidth;
                    float y = oy + dy[i] * tile.cellHeight;
                    effect.launch(x,y,ox,oy,tile.fruitType);
                }
            }
        }
    }
    /**
     * Needs four slots. On a kind 1 rule, whose arrays hold three, writing index 3 throws
     * ArrayIndexOutOfBoundsException, so those rules write dx or dy directly.
     */
    public final void setOffsetsX(int d0,int d1,int d2,int d3){
        dx[0] = d0;
        dx[1] = d1;
        dx[2] = d2;
        dx[3] = d3;
    }
    public final void setOffsetsY(int d0,int d1,int d2,int d3){
        dy[0] = d0;
        dy[1] = d1;
        dy[2] = d2;
        dy[3] = d3;
    }

    //将偏移处仍处于匹配状态的普通元素标记为升级
    public final void upgradeNeighbors(Tile[][] grid, int y, int x) {
        // Each offset cell must lie inside grid, and the scans in this package keep that true
        // through their loop limits. Only neighbors with no special type that are still in the
        // MATCH state become UPGRADE, so repeated calls leave already upgraded tiles unchanged.
        switch (kind){
            case 0:{
                for (int i = 0; i < 4; i++) {
                    final Tile neighbor = grid[y + dy[i]][x + dx[i]];
                    if(neighbor.specialType == SpecialTypeEnum.NONE
                            && neighbor.state == TileStateEnum.MATCH){
                        neighbor.setSpecialType(SpecialTypeEnum.UPGRADE);
                    }
                }
                break;
            }
            default:{
                for (int i = 0; i < 3; i++) {
                    final Tile neighbor = grid[y + dy[i]][x + dx[i]];
                    if(neighbor.specialType == SpecialTypeEnum.NONE
                            && neighbor.state == TileStateEnum.MATCH){
                        neighbor.setSpecialType(SpecialTypeEnum.UPGRADE);
                    }
                }
            }
        }
    }
}
