package app.syberen.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Makes the shuffled board. It starts from the solved board and slides the blank at random, as a
 * player would, then slides it back to the bottom-right cell where SyberenGameView keeps the
 * blank. Any board reached by slides can be slid back to order, so every board is solvable.
 * Cells are numbered like SyberenGameView's blocks: index = y * rowCount + x.
 */
public final class PuzzleSolver {

    public interface ResultListener {
        /** numbers holds the block numbers in cell order, without the blank (the last cell). */
        void onResult(List<Integer> numbers);
    }

    public final int rowCount;
    public final int columnCount;
    public ResultListener resultListener;
    private final Random random = new Random();

    public PuzzleSolver(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    /** Makes movesPerCell random slides per cell; a board that comes out solved is shuffled again. */
    public List<Integer> shuffle(int movesPerCell) {
        int count = rowCount * columnCount;
        int[] cells = new int[count];
        List<Integer> numbers = new ArrayList<>();
        while (numbers.isEmpty() || isSolved(numbers)) {
            for (int i = 0; i < count; i++) cells[i] = i + 1;
            int blank = count - 1;
            int previous = -1;
            for (int n = 0; n < movesPerCell * count; n++) {
                int next = randomNeighbour(blank);
                // Sliding straight back would undo the last move.
                if (next == previous) continue;
                previous = blank;
                blank = slide(cells, blank, next);
            }
            while (blank % rowCount < rowCount - 1) blank = slide(cells, blank, blank + 1);
            while (blank / rowCount < columnCount - 1) blank = slide(cells, blank, blank + rowCount);
            numbers.clear();
            for (int i = 0; i < count - 1; i++) numbers.add(cells[i]);
        }
        return numbers;
    }

    private int randomNeighbour(int blank) {
        int x = blank % rowCount, y = blank / rowCount;
        while (true) {
            switch (random.nextInt(4)) {
                case 0: if (x > 0) return blank - 1; break;
                case 1: if (x < rowCount - 1) return blank + 1; break;
                case 2: if (y > 0) return blank - rowCount; break;
                default: if (y < columnCount - 1) return blank + rowCount;
            }
        }
    }

    /** Moves the block at cell 'from' into the blank and returns the new blank cell. */
    private static int slide(int[] cells, int blank, int from) {
        cells[blank] = cells[from];
        cells[from] = 0;
        return from;
    }

    private static boolean isSolved(List<Integer> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            if (numbers.get(i) != i + 1) return false;
        }
        return true;
    }
}
