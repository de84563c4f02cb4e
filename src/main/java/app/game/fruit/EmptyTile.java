/*
 * Inert grid cell with no fruit: every query for matching, movement, effects or activity answers
 * false, and every action, setter and listener call does nothing, so the cell never takes part in
 * play. All methods but isIceCreamTile are final, so subclasses can only add fields or
 * construction steps.
 */
package app.game.fruit;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import asset.ImageSource;
import tile.Tile;
import tile.TileListener;
import engine.GameContext;

/**
 * A tile without fruit that ignores every action.
 */
public class EmptyTile extends Tile {

  public EmptyTile(GameContext context, ImageSource image) {
    super(context, image, FruitTypeEnum.NONE);
  }

  @Override
  public final boolean isMatchable() {
    return false;
  }

  @Override
  public final boolean isMoving() {
    return false;
  }

  @Override
  public boolean isIceCreamTile() {
    // True only when this instance is an IceCreamTile; any other empty tile reports false.
    return this instanceof IceCreamTile;
  }

  @Override
  public final boolean areEffectsOn() {
    return false;
  }

  @Override
  public final boolean isMovableNow() {
    return false;
  }

  @Override
  public final boolean isActive() {
    return false;
  }

  @Override
  public final void triggerNeighbors() {
  }

  @Override
  public final void updatePosition(long dt) {
  }

  @Override
  public final void dropToPosition() {
  }

  @Override
  public final void animateMove(long dt) {
  }

  @Override
  public final void playMatchEffects() {
  }

  @Override
  public final void activateSpecial() {
  }

  @Override
  public final void removeListener(TileListener tileListener) {
  }

  @Override
  public final void clearFruit() {
  }

  @Override
  public final void resetTile() {
  }

  /**
   * Grid position setters are ignored, so these calls never change the cell's grid coordinates.
   */
  @Override
  public final void setGridX(int gridX) {
  }

  @Override
  public final void setGridY(int gridY) {
  }

  @Override
  public final void applyHighlight() {
  }

  @Override
  public final void removeHighlight() {
  }

  @Override
  public final void setEffectsOn(boolean effectsOn) {
  }

  @Override
  public final void setMovable(boolean movable) {
  }

  @Override
  public final void setActive(boolean active) {
  }

  /**
   * Listeners are dropped, so no listener is ever told about this tile through it.
   */
  @Override
  public final void addListener(TileListener tileListener) {
  }

  @Override
  public final void startIdleFall() {
  }
}
