package app.inventory;

public final class ItemSlot {
  public int count;
  public final String label;
  public final int limit;

  /**
   * The limit is always 1, and count starts at zero and can be changed.
   */
  public ItemSlot(String label) {
    this.label = label;
    this.limit = 1;
  }
}
