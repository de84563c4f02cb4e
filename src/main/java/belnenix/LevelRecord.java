/*
 * Plain mutable row holder with eleven public fields, all set by a single constructor and readable
 * or changeable in place. Whole records go to LevelAccess's insert and update.
 */
package belnenix;

/**
 * A row of sudo_level_tab: one preset sudoku level with its play state.
 */
public final class LevelRecord {
    public long level;
    public int difficultLevel;
    public String difficultName;
    public long inDifficultLevel;
    public long created;
    public int state;
    public long time;
    public long lastPlayed;
    public String data;
    public String puzzleNote;
    public String commandStack;

    /**
     * Parameters follow the field order exactly. Neighbours of the same type (inDifficultLevel and
     * created, time and lastPlayed, data, puzzleNote and commandStack) can be swapped without any
     * compile error.
     */
    public LevelRecord(long level, int difficultLevel, String difficultName, long inDifficultLevel, long created,
                       int state, long time, long lastPlayed, String data, String puzzleNote, String commandStack) {
        this.level = level;
        this.difficultLevel = difficultLevel;
        this.difficultName = difficultName;
        this.inDifficultLevel = inDifficultLevel;
        this.created = created;
        this.state = state;
        this.time = time;
        this.lastPlayed = lastPlayed;
        this.data = data;
        this.puzzleNote = puzzleNote;
        this.commandStack = commandStack;
    }
}
