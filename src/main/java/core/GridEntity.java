package core;

/** What a board layer holds in its cells: tiles, or the pieces of a honey, lock or ice layer. */
public interface GridEntity {
}
