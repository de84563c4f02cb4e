/*
 * Immutable pair of a prize's name and its amount, built by PrizeCatalog.
 */
package game.prize;

public final class PrizeInfo {

    public final String name;
    public final int amount;

    public PrizeInfo(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }
}
