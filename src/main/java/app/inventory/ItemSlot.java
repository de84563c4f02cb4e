package app.inventory;

public final class ItemSlot {
  public int imageId;
  public final String label;
  public final int amount;

  /**
   * The amount is always 1, and imageId starts at zero and can be changed.
   */
  public ItemSlot(String label) {
    this.label = label;
    this.amount = 1;
  }
}
