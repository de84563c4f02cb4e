/*
 * Item with a key and kind fixed at construction, and an x, y position and text set afterwards.
 */
package app.inventory;

public final class PositionedItem {
  public int x;
  public int y;
  public String text;
  public final String key;
  public final int kind;

  public PositionedItem(String key, int kind) {
    this.key = key;
    this.kind = kind;
  }
}
