/*
 * Click handler for one block of a sliding puzzle. It swaps the block with the blank cell when
 * they are orthogonal neighbours, counts the move, and then checks whether the board is solved. It
 * reads and writes the game view's shared blankPosition, model.moves and blocks, so each click
 * sees the result of the previous one.
 */
package app.syberen.model;

import android.view.View;

import com.cyrenex.animal.game.syberen.customview.syberen.SyberenBlockView;
import com.cyrenex.animal.game.syberen.customview.syberen.SyberenGameView;

public final class BlockClickListener implements View.OnClickListener {

    public final SyberenGameView    gameView;
    public final SyberenBlockView blockView;


    public BlockClickListener(SyberenGameView gameView, SyberenBlockView blockView) {
        this.gameView  = gameView;
        this.blockView = blockView;
    }

    @Override
    public final void onClick(View v) {

        SyberenGameView    gameView  = this.gameView;
        SyberenBlockView blockView = this.blockView;

        // onMoved fires on every click, even when the block does not move.
        if (gameView.onFinishedListener != null) {
            gameView.onFinishedListener.onMoved();
        }

        Position target = blockView.getPosition();
        Position target2 = gameView.blankPosition;

        // A block moves only when it is next to the blank cell
        boolean moved = (target.x == target2.x &&
                Math.abs(target.y - target2.y) == 1) ||
                (target.y == target2.y &&
                        Math.abs(target.x - target2.x) == 1);

        // Example: block (1, 2) next to blank (1, 3) moves; block (2, 2) is diagonal to it and
        // stays.
        if (moved) {
            blockView.setPosition(target2);
            blockView.setX(target2.x * gameView.cellWidth);
            blockView.setY(target2.y * gameView.cellHeight);

            // The block's old cell becomes the blank, which completes the swap.
            gameView.blankPosition = target;
            gameView.model.moves ++;
        }

        // Re-read so that the solved check sees the blank after any swap.
        target = gameView.blankPosition;

        // Solved when the blank is in the last cell and every block sits at its own number
        if (target.x == gameView.rowCount-1 &&
            target.y == gameView.columnCount-1) {
            for (SyberenBlockView block: gameView.blocks) {
                // Example with rowCount 3: the block at x=2, y=1 must carry the number 1*3+2+1 =
                // 6.
                if (block.getNumber() != (block.getPosition().y*gameView.rowCount + block.getPosition().x + 1)) {
                    return;
                }
            }
            if (gameView.onFinishedListener != null) {
                gameView.onFinishedListener.onFinished();
            }

            // Disabling clicks freezes the solved board.
            for (SyberenBlockView block: gameView.blocks) {
                block.setClickable(false);
            }
        }

    }

}
