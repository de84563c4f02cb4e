/*
 * Builds a board of tiles from a per-cell character layout and gives typed access to the result.
 * The constructor chooses one of two layers from an integer. The tile layer turns every character
 * into a fruit, special, obstacle or empty tile. The honey layer turns characters into HoneyTile
 * pieces with a shape type, and uses letter case to decide whether each piece is active. Both
 * layers read a flat layout string in row-major order, set each tile's row and column, and store
 * it in the shared tiles array. Afterwards getTile reads the tile layer and getHoneyTile reads the
 * honey layer, each casting back to the array type its layer created.
 */
package app.board;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.honeylayout.HoneyTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;

import tile.BaseBoard;
import core.GridEntity;

import engine.GameContext;

import app.game.fruit.CakeEffect;
import app.game.fruit.CandyEffect;
import app.game.fruit.CookieEffect;
import app.game.fruit.EmptyTile;
import app.game.fruit.FruitTile;
import app.game.fruit.IceCreamTile;
import app.game.fruit.LinkedTileEffect;
import app.game.fruit.PieEffect;
import app.game.fruit.StarfishTile;

import picker.FruitPicker;

import tile.HoneyTile;
import tile.Tile;

/**
 * Board whose cells hold either Tile or HoneyTile objects, depending on the layer chosen at
 * construction; rows, columns and context are inherited rather than declared here.
 */
public final class TileGrid extends BaseBoard {

    /**
     * Declared as GridEntity[][] but created as Tile[][] or HoneyTile[][] by the constructor, so
     * the runtime element type is fixed once; the two getters cast back to the array type that
     * each layer creates.
     */
    public final GridEntity[][] tiles;

    // A value of 1 builds the tile layer, any other value the honey layer.
    // Each layout string holds one character per cell, row by row.
    public TileGrid(final GameContext gameContext, final int tileTypeEnum) {
        // Must come first, as Java requires; the loops below read the inherited rows, columns and
        // context.
        super(gameContext);

        // Only the value 1 selects the tile layer; 0, 2 or any other int falls through to the
        // honey layer, so an unexpected layer value raises no error.
        switch (tileTypeEnum) {
            case 1: {
                // Every one of the rows by columns cells of this layer receives a tile object,
                // empty cells included.
                tiles = new Tile[this.rows][this.columns];
                // The layout must hold at least rows times columns characters, or the index below
                // throws ArrayIndexOutOfBoundsException; any characters beyond that count are
                // never read.
                final char[] table = l_2.r2.c.toCharArray();
                for (int i = 0; i < this.rows; ++i) {
                    for (int j = 0; j < this.columns; ++j) {
                        // Row-major index: with 9 columns, cell (2, 3) reads character 2 * 9 + 3 =
                        // 21.
                        final char tileData = table[i * this.columns + j];
                        Tile tile;
                        FruitTypeEnum fruitType;
                        SpecialTypeEnum specialType;
                        switch (tileData) {
                            case 'E': {
                                // Explosive special on a fruit chosen for this position; forCell
                                // runs before tiles[i][j] is stored, so at this moment only cells
                                // earlier in row-major order are filled. The texture comes from
                                // the special type for that fruit.
                                fruitType = FruitPicker.forCell(this, i, j);
                                specialType = SpecialTypeEnum.EXPLOSIVE;
                                tile = new FruitTile(
                                    this,
                                    context,
                                    specialType.getTexture(fruitType),
                                    fruitType,
                                    specialType
                                );
                                break;
                            }
                            case 'e': {
                                // An empty cell still gets a tile object, unlike empty cells of
                                // the honey layer; it is built without the board reference and is
                                // left inactive below.
                                tile = new EmptyTile(
                                    context,
                                    l_2.m
                                );
                                break;
                            }
                            // Fixed-fruit cells name their fruit directly, so no picker call is
                            // made and each uses its own fixed texture constant.
                            case 'l': {
                                tile = new FruitTile(
                                    this,
                                    context,
                                    l_2.j,
                                    FruitTypeEnum.LEMON
                                );
                                break;
                            }
                            case 'h': {
                                tile = new FruitTile(
                                    this,
                                    context,
                                    l_2.h,
                                    FruitTypeEnum.CHERRY
                                );
                                break;
                            }
                            case 's': {
                                tile = new FruitTile(
                                    this,
                                    context,
                                    l_2.i,
                                    FruitTypeEnum.STRAWBERRY
                                );
                                break;
                            }
                            case 'n': {
                                // Normal fruit chosen by FruitPicker for this position, drawn with
                                // the fruit's own texture and built without a special type
                                // argument.
                                fruitType = FruitPicker.forCell(this, i, j);
                                tile = new FruitTile(
                                    this,
                                    context,
                                    fruitType.getTexture(),
                                    fruitType
                                );
                                break;
                            }
                            case 'w': {
                                // The only cell code that passes a TileStateEnum: it holds no
                                // fruit and no special and starts UNREACHABLE.
                                tile = new FruitTile(
                                    this,
                                    context,
                                    l_2.m,
                                    FruitTypeEnum.NONE,
                                    SpecialTypeEnum.NONE,
                                    TileStateEnum.UNREACHABLE
                                );
                                break;
                            }
                            // Starfish, cookie and candy cells, and the linked cells under '0',
                            // each build their own tile class with one fixed texture and need no
                            // fruit choice.
                            case 'x': {
                                tile = new StarfishTile(
                                    this,
                                    context,
                                    l_2.S1
                                );
                                break;
                            }
                            case 'c': {
                                tile = new CookieEffect(
                                    this,
                                    context,
                                    l_2.r0
                                );
                                break;
                            }
                            // Cake cells: the digit character equals the count passed to
                            // CakeEffect, so '3' passes 3 and '1' passes 1, each with a separate
                            // texture.
                            case '3': {
                                tile = new CakeEffect(
                                    this,
                                    context,
                                    l_2.A0,
                                    3
                                );
                                break;
                            }
                            case '2': {
                                tile = new CakeEffect(
                                    this,
                                    context,
                                    l_2.z0,
                                    2
                                );
                                break;
                            }
                            case '1': {
                                tile = new CakeEffect(
                                    this,
                                    context,
                                    l_2.y0,
                                    1
                                );
                                break;
                            }
                            case 'd': {
                                tile = new CandyEffect(
                                    this,
                                    context,
                                    l_2.K0
                                );
                                break;
                            }
                            // Striped specials follow the same steps as 'E': pick the fruit for
                            // this cell, then take the texture the special type gives for that
                            // fruit; 'C' builds a column stripe and 'R' a row stripe.
                            case 'C': {
                                fruitType = FruitPicker.forCell(this, i, j);
                                specialType = SpecialTypeEnum.COLUMN_STRIPED;
                                tile = new FruitTile(
                                    this,
                                    context,
                                    specialType.getTexture(fruitType),
                                    fruitType,
                                    specialType
                                );
                                break;
                            }
                            case 'R': {
                                fruitType = FruitPicker.forCell(this, i, j);
                                specialType = SpecialTypeEnum.ROW_STRIPED;
                                tile = new FruitTile(
                                    this,
                                    context,
                                    specialType.getTexture(fruitType),
                                    fruitType,
                                    specialType
                                );
                                break;
                            }
                            case 'o': {
                                tile = new FruitTile(
                                    this,
                                    context,
                                    l_2.k,
                                    FruitTypeEnum.COCONUT
                                );
                                break;
                            }
                            case '0': {
                                tile = new LinkedTileEffect(
                                    this,
                                    context,
                                    l_2.m
                                );
                                break;
                            }
                            case 'p': {
                                // Like EmptyTile, IceCreamTile is built without the board
                                // reference.
                                tile = new IceCreamTile(
                                    context,
                                    l_2.R1
                                );
                                break;
                            }
                            case 'I': {
                                // Unlike 'p', this is a FruitTile with no fruit and the ICE_CREAM
                                // special type.
                                tile = new FruitTile(
                                    this,
                                    context,
                                    l_2.q0,
                                    FruitTypeEnum.NONE,
                                    SpecialTypeEnum.ICE_CREAM
                                );
                                break;
                            }
                            // Pie cells map digits '6' to '9' onto last arguments 1 to 4, the
                            // digit value minus five, and all share the same texture constant.
                            case '6': {
                                tile = new PieEffect(
                                    this,
                                    context,
                                    l_2.m,
                                    1
                                );
                                break;
                            }
                            case '7': {
                                tile = new PieEffect(
                                    this,
                                    context,
                                    l_2.m,
                                    2
                                );
                                break;
                            }
                            case '8': {
                                tile = new PieEffect(
                                    this,
                                    context,
                                    l_2.m,
                                    3
                                );
                                break;
                            }
                            case '9': {
                                tile = new PieEffect(
                                    this,
                                    context,
                                    l_2.m,
                                    4
                                );
                                break;
                            }

                            default: {
                                // Any character without a case, including a space or line break
                                // inside the layout, stops construction here, so the layout may
                                // contain only the listed codes.
                                throw new IllegalArgumentException("Tile not found!");
                            }
                        }

                        // Position and activation are set after the switch so every branch gets
                        // them the same way; every tile except 'e' is activated.
                        tile.setPosition(i, j);
                        if (tileData != 'e') {
                            tile.activate();
                        }
                        // The tile is stored only after it has been positioned and, where needed,
                        // activated.
                        tiles[i][j] = tile;
                    }
                }
                break;
            }
            default: {
                // In the honey layer, cells marked 'e' are skipped and keep their null slot.
                tiles = new HoneyTile[this.rows][this.columns];
                // Read from a different layout string than the tile layer, but indexed the same
                // way and with the same length requirement.
                final char[] table = l_2.r2.f.toCharArray();
                for (int i = 0; i < this.rows; ++i) {
                    for (int j = 0; j < this.columns; ++j) {
                        final char tileData = table[i * this.columns + j];
                        HoneyTypeEnum type;
                        HoneyTile tile;
                        // Tested before lowercasing, so only a lowercase 'e' marks an empty honey
                        // cell.
                        if (tileData == 'e') {
                            continue;
                        }
                        // Case is ignored when choosing the shape, so 'N' and 'n' both give
                        // CENTER; case decides only activation below.
                        switch (Character.toLowerCase(tileData)) {
                            case 'n': {
                                type = HoneyTypeEnum.CENTER;
                                break;
                            }
                            case 'o': {
                                type = HoneyTypeEnum.SOLE;
                                break;
                            }
                            case 's': {
                                type = HoneyTypeEnum.DOWN_RIGHT;
                                break;
                            }
                            case 'l': {
                                type = HoneyTypeEnum.LEFT;
                                break;
                            }
                            case 'a': {
                                type = HoneyTypeEnum.DOWN_LEFT;
                                break;
                            }
                            case 'z': {
                                type = HoneyTypeEnum.LEFT_MARGIN;
                                break;
                            }
                            case 'b': {
                                type = HoneyTypeEnum.DOWN_MARGIN;
                                break;
                            }
                            case 't': {
                                type = HoneyTypeEnum.TOP_MARGIN;
                                break;
                            }
                            case 'd': {
                                type = HoneyTypeEnum.DOWN;
                                break;
                            }
                            case 'u': {
                                type = HoneyTypeEnum.TOP;
                                break;
                            }
                            case 'w': {
                                type = HoneyTypeEnum.TOP_RIGHT;
                                break;
                            }
                            case 'x': {
                                type = HoneyTypeEnum.RIGHT_MARGIN;
                                break;
                            }
                            case 'r': {
                                type = HoneyTypeEnum.RIGHT;
                                break;
                            }
                            case 'v': {
                                type = HoneyTypeEnum.VERTICAL;
                                break;
                            }
                            case 'h': {
                                type = HoneyTypeEnum.HORIZONTAL;
                                break;
                            }
                            case 'q': {
                                type = HoneyTypeEnum.TOP_LEFT;
                                break;
                            }

                            default: {
                                // Any code without a case aborts the whole board with this
                                // exception.
                                throw new IllegalArgumentException("HoneyType not found!");
                            }
                        }
                        // Each honey tile takes its texture from its shape type.
                        tile = new HoneyTile(
                            context,
                            type.getTexture(),
                            type);
                        tile.setPosition(i, j);
                        // An uppercase code gives an active honey tile and a lowercase code an
                        // inactive one; for example 'H' yields an active HORIZONTAL tile and 'h'
                        // an inactive one.
                        if (Character.isUpperCase(tileData)) {
                            tile.activate();
                        }
                        tiles[i][j] = tile;
                    }
                }
                break;
            }
        }

    }

    /**
     * Casts the whole array back to HoneyTile[][], the type the honey layer creates; on that layer
     * it returns null for cells marked 'e', and an index outside rows or columns throws
     * ArrayIndexOutOfBoundsException.
     */
    public final HoneyTile getHoneyTile(final int i, final int j) {
        return ((HoneyTile[][]) tiles)[i][j];
    }

    /**
     * Casts the array back to Tile[][], the type the tile layer creates, where every cell holds a
     * tile, empty cells included.
     */
    public final Tile getTile(final int i, final int j) {
        return ((Tile[][]) tiles)[i][j];
    }
}
