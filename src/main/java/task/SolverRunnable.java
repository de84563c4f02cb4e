package task;

import java.util.List;

import app.syberen.model.PuzzleSolver;

/**
 * Shuffles off the main thread and hands the board to the solver's resultListener.
 */
public final class SolverRunnable implements Runnable {

    public final PuzzleSolver solver;
    public final int movesPerCell;

    public SolverRunnable(PuzzleSolver solver, int movesPerCell) {
        this.solver = solver;
        this.movesPerCell = movesPerCell;
    }

    @Override
    public void run() {
        List<Integer> numbers = solver.shuffle(movesPerCell);
        if (solver.resultListener != null) {
            solver.resultListener.onResult(numbers);
        }
    }
}
