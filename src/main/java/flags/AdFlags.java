package flags;

/**
 * One-shot requests to the match-3 map, set by the game screen before it returns: on the map's
 * next resume, each set flag reloads the level list at the next uncleared level and opens the
 * game on it. The map clears each flag as it reads it.
 */
public final class AdFlags {
    public static boolean isStopMusic;
    public static boolean isOpenGame;
}
