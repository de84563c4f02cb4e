/*
 * Tests the Sudoku rules through the game's command path: each entry runs as a command in the
 * game's history, and the whole board is then validated. One test shows a repeated digit in a row,
 * column or box failing validation and being taken back by undo. The other shows undo restoring
 * earlier values one step at a time.
 */
package sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import command.SetCellCommand;
import org.junit.Test;

/** The rules play rests on: a digit may stand once per row, column and box; undo takes back entries. */
public class SudokuRulesTest {
    /**
     * Builds a game with an empty 9x9 board. The board must be set before the history, because the
     * history is built from getBoard().
     */
    private static SudokuGame game() {
        Cell[][] cells = new Cell[9][9];
        for (int r = 0; r < 9; r++) for (int c = 0; c < 9; c++) cells[r][c] = new Cell();
        SudokuGame game = new SudokuGame();
        game.setBoard(new Board(cells));
        game.setHistory(new history.CommandHistory(game.getBoard()));
        return game;
    }

    /**
     * Returns the result for the whole board, not just this cell, so a false result comes from any
     * conflict among all the entries so far.
     */
    private static boolean enter(SudokuGame game, int row, int col, int value) {
        game.executeCommand(new SetCellCommand(game.getBoard().getCell(row, col), value));
        return game.getBoard().validate();
    }

    @Test
    public void rowColumnAndBoxEachRejectARepeatedDigit() {
        SudokuGame g = game();
        assertTrue(enter(g, 0, 0, 5));
        assertTrue(enter(g, 4, 4, 5));           // other row, column and box
        assertFalse(enter(g, 0, 8, 5));          // same row
        // Takes back the conflicting 5, so the next check starts again from the two valid 5s.
        g.undo();
        assertFalse(enter(g, 8, 0, 5));          // same column
        g.undo();
        assertFalse(enter(g, 2, 2, 5));          // same box
        // The first 5 at (0,0) is marked invalid too, because it shares a box with (2,2).
        assertFalse(g.getBoard().getCell(0, 0).getValid());
        g.undo();
        assertTrue(g.getBoard().getCell(0, 0).getValid());
    }

    @Test
    public void undoTakesBackTheLastEntriesInTurn() {
        SudokuGame g = game();
        enter(g, 1, 1, 3);
        enter(g, 1, 1, 7);
        g.undo();
        assertEquals(3, g.getBoard().getCell(1, 1).getValue());
        g.undo();
        assertEquals(0, g.getBoard().getCell(1, 1).getValue());
        // With the history empty, undo must not fail.
        g.undo();                                // nothing left: no change
        assertEquals(0, g.getHistory().getCommands().size());
    }
}
