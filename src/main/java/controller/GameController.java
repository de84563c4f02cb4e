package controller;

/**
 * A rule set the match-3 state machine drives: the regular moves of a level and its closing
 * bonus each prepare the board, react to a player action and finish a won level.
 */
public interface GameController {
    void prepareBoard();

    void onPlayerAction();

    void onGameWin();
}
