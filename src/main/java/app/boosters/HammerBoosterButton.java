/*
 * Hammer booster action. When activated, it fills the cell layer from the shared cells string and
 * sets the scene bounds. It then finds the hammer button in the activity and clicks it on the UI
 * thread through HammerClickTask.
 */
package app.boosters;

import game.board.GridLayer;
import game.board.GameScene;
import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEnginButton;
import com.puzzle.lucky.match.R;
import engine.GameContext;

public final class HammerBoosterButton implements BoosterAction {
    public final GridLayer label;
    public final GameScene layout;

    public HammerBoosterButton(GameContext context) {
        super();

        label = new GridLayer(context);
        layout = new GameScene(context, l_2.N1);
    }

    @Override
    public void activate(GameEngineBaseActivity activity) {
        label.spawnCells(l_2.r2.cells.toCharArray());
        layout.resetBounds(1300, 1200, 1200, 1300);
        GameEnginButton hammerButton = activity.findViewById(R.id.btn_hammer);
        // runOnUiThread is used because the click touches a view, and Android allows that only on
        // its UI thread.
        activity.runOnUiThread(new HammerClickTask(hammerButton));
    }
}
