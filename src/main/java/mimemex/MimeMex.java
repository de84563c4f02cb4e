/*
 * Fills a rows by columns grid of IceCell objects from the layout string read through
 * l_2.r2.iceLayout, one character per cell. Each letter, in either case, maps to an IceTypeEnum,
 * and its case picks the texture index; every created cell is given its row and column before
 * being stored.
 */
package mimemex;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.icelayout.IceTypeEnum;

import tile.BaseBoard;
import engine.GameContext;

/**
 * Builds ice cells from the layout string; cells marked 'e' are left null in mimeMex.
 */
public final class MimeMex extends BaseBoard {

    public final IceCell[][] mimeMex;

    public MimeMex(GameContext gameContext) {
        super(gameContext);
        // Sized from the inherited rows and columns, so a slot with no ice stays null and readers
        // must check for null.
        mimeMex = new IceCell[this.rows][this.columns];

        // One character per cell, row by row; 'e' leaves the cell empty.
        final char[] charGrid = l_2.r2.iceLayout.toCharArray();

        for (int xAxis = 0; xAxis < this.rows; xAxis++) {
            for (int yAxis = 0; yAxis < this.columns; yAxis++) {
                // Row-major index: with 9 columns, row 2, column 3 reads character 2*9+3 = 21; a
                // layout shorter than rows*columns throws ArrayIndexOutOfBoundsException.
                char tileChar = charGrid[xAxis * columns + yAxis];
                // Only lowercase 'e' is tested here, before lowercasing; an uppercase 'E' becomes
                // 'e' below, matches no case and throws.
                if (tileChar == 'e') {
                    continue;
                }

                // Lowercasing lets both letter cases share one mapping, since case is used only
                // for the texture index.
                char modifiedChar = Character.toLowerCase(tileChar);
                IceTypeEnum type;
                switch (modifiedChar) {
                    case 'l':
                        type = IceTypeEnum.LEFT;
                        break;
                    case 'r':
                        type = IceTypeEnum.RIGHT;
                        break;
                    case 'h':
                        type = IceTypeEnum.HORIZONTAL;
                        break;
                    case 'u':
                        type = IceTypeEnum.TOP;
                        break;
                    case 'd':
                        type = IceTypeEnum.DOWN;
                        break;
                    case 'v':
                        type = IceTypeEnum.VERTICAL;
                        break;
                    case 'a':
                        type = IceTypeEnum.DOWN_LEFT;
                        break;
                    case 'b':
                        type = IceTypeEnum.DOWN_MARGIN;
                        break;
                    case 'q':
                        type = IceTypeEnum.TOP_LEFT;
                        break;
                    case 'n':
                        type = IceTypeEnum.CENTER;
                        break;
                    case 'x':
                        type = IceTypeEnum.RIGHT_MARGIN;
                        break;
                    case 'w':
                        type = IceTypeEnum.TOP_RIGHT;
                        break;
                    case 's':
                        type = IceTypeEnum.DOWN_RIGHT;
                        break;
                    case 't':
                        type = IceTypeEnum.TOP_MARGIN;
                        break;
                    case 'z':
                        type = IceTypeEnum.LEFT_MARGIN;
                        break;
                    case 'o':
                        type = IceTypeEnum.SOLE;
                        break;
                    default:
                        // Any other character aborts the whole constructor, so one bad character
                        // leaves no board.
                        throw new IllegalArgumentException("IceType not found!");
                }
                // Lowercase selects texture 1, uppercase texture 2.
                int textureIndex = Character.isLowerCase(tileChar) ? 1 : 2;

                IceCell iceTile =
                        new IceCell(context, type.getTexture(textureIndex), type, textureIndex);
                // The row index goes first and the column second, matching the array indices used
                // below.
                iceTile.setPosition(xAxis, yAxis);
                iceTile.updatePosition();

                mimeMex[xAxis][yAxis] = iceTile;
            }
        }
    }
}
