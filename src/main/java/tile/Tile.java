package tile;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import com.facebook.appevents.l_2;

import app.sprite.BitmapSprite;
import asset.ImageSource;
import core.GridEntity;
import engine.GameContext;

/**
 * One cell of the match-3 board: its fruit, its special kind and its state in the match, its cell
 * (row, column) and its place on screen (x, y), which moves towards the cell. Cells are 300 units
 * square and the board is centred on the 2760 by 2560 scene.
 */
public abstract class Tile extends BitmapSprite implements GridEntity {
    public FruitTypeEnum fruitType;
    public SpecialTypeEnum specialType;
    public TileStateEnum state;
    public int row;
    public int column;
    /** The cell's column and row, as the tile was placed. */
    public int gridX;
    public int gridY;
    public final float cellWidth = 300;
    public final float cellHeight = 300;
    public boolean movable = true;
    public boolean selected;
    /** Set on the two tiles of the player's swap, whose cell a special made by the swap takes. */
    public boolean matched;
    /** A four-match puts its special on this tile's cell rather than the run's second cell. */
    public boolean preferLast;

    public Tile(GameContext context, ImageSource image, FruitTypeEnum fruitType) {
        this(context, image, fruitType, SpecialTypeEnum.NONE, TileStateEnum.IDLE);
    }

    public Tile(GameContext context, ImageSource image, FruitTypeEnum fruitType,
                SpecialTypeEnum specialType, TileStateEnum state) {
        super(context, 0, 0, image);
        this.fruitType = fruitType;
        this.specialType = specialType;
        this.state = state;
        offsetX = (2760 - l_2.r2.cols * cellWidth) / 2;
        offsetY = (2560 - l_2.r2.rows * cellHeight) / 2;
    }

    public abstract boolean isMatchable();

    public abstract boolean isMoving();

    public abstract boolean areEffectsOn();

    public abstract boolean isMovableNow();

    public abstract void triggerNeighbors();

    public abstract void updatePosition(long dt);

    public abstract void dropToPosition();

    public abstract void animateMove(long dt);

    public abstract void playMatchEffects();

    public abstract void activateSpecial();

    public abstract void addListener(TileListener listener);

    public abstract void removeListener(TileListener listener);

    public abstract void clearFruit();

    public abstract void resetTile();

    public abstract void setGridX(int column);

    public abstract void setGridY(int row);

    public abstract void applyHighlight();

    public abstract void removeHighlight();

    public abstract void setEffectsOn(boolean effectsOn);

    public abstract void setMovable(boolean movable);

    public abstract void setActive(boolean active);

    public abstract void startIdleFall();

    public boolean isLocked() {
        return false;
    }

    public boolean isIceCreamTile() {
        return false;
    }

    /** Runs once the tile is on the board, its earlier cells filled. */
    public void onTick() {
    }

    /** Puts the tile in its cell, on screen too. */
    public final void setPosition(int row, int column) {
        this.row = row;
        this.column = column;
        gridX = column;
        gridY = row;
        x = column * cellWidth + offsetX;
        y = row * cellHeight + offsetY;
    }

    /** Puts the tile on the board. */
    public final void activate() {
        start();
        onTick();
    }

    public final boolean isFruit() {
        return fruitType != FruitTypeEnum.NONE;
    }

    /** Whether the match rules may take this tile into a line. */
    public final boolean isEnabled() {
        return isMatchable();
    }

    /** Whether the player may swap this tile: in play, resting, free and holding a fruit or a special. */
    public final boolean isSwappable() {
        return isActive() && movable && !isLocked() && state == TileStateEnum.IDLE
                && (fruitType != FruitTypeEnum.NONE || specialType != SpecialTypeEnum.NONE);
    }

    public final boolean isMovable() {
        return isSwappable();
    }

    public final boolean isAnimating() {
        return isMoving();
    }

    /** Moves the tile one step towards its cell, as a swap does. */
    public final void animate(long dt) {
        animateMove(dt);
    }

    public final float getBottom() {
        return y + height;
    }

    public final void select() {
        selected = true;
        applyHighlight();
    }

    public final void deselect() {
        selected = false;
        removeHighlight();
    }

    /** A booster's pick: the tile lights up as a selected one does. */
    public final void press() {
        select();
    }

    /** Clears the tile as a hit does: it matches, sets off its special and its pending neighbours. */
    public final void clear() {
        triggerNeighbors();
    }

    public final void bounce() {
        clear();
    }

    public final void wiggle() {
        clear();
    }

    /** Shows the tile's match effects, as a tile used up by a combo. */
    public final void consume() {
        playMatchEffects();
    }

    /** Takes the fruit off the tile, leaving its cell to be refilled. */
    public final void remove() {
        clearFruit();
    }

    public final void setSpecialType(SpecialTypeEnum specialType) {
        this.specialType = specialType;
        // A tile to be cleared into a new special keeps its look until it goes.
        if (specialType != SpecialTypeEnum.UPGRADE) bitmap = specialType.getTexture(fruitType);
    }

    public final void setFruitType(FruitTypeEnum fruitType) {
        this.fruitType = fruitType;
    }

    /** Gives the tile a new fruit, shown with its special kind. */
    public final void setFruit(FruitTypeEnum fruitType) {
        this.fruitType = fruitType;
        bitmap = specialType.getTexture(fruitType);
    }

    /** Whether a reshuffle gives this tile a new fruit: a plain fruit at rest. */
    public final boolean isHidden() {
        return isMovableNow();
    }

    public final void reveal() {
        dropToPosition();
    }
}
