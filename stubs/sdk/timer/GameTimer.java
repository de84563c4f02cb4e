/* Stand-in for the sudoku timer's finish callback type as the merged listener v_2 names it (an R8-merged library name); no timer here calls it. */
package timer;

public class GameTimer {
    public interface OnFinishListener {
        void onFinished();
    }
}
