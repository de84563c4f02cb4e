package belnenix;

/**
 * A row of sudo_difficult_tab: one difficulty tier.
 */
public final class Difficulty {
    public long level;
    public long created;
    public String name;

    public Difficulty(long level, long created, String name) {
        this.level = level;
        this.created = created;
        this.name = name;
    }
}
