/*
 * Runs one of three deferred actions, chosen by an integer kind, and casts the target to the type
 * that kind expects. Kind 0 raises the map menu's level index by one and starts that level. Kind 1
 * builds a BoosterPanel from the controller's level config, pushes it as a screen and makes the
 * txt_move view visible. Any other kind hands the target to ShowOperationState.c.
 */
package app.gift.callback;

import android.view.View;
import app.game.session.BoosterPanel;
import app.game.session.GameController;
import com.cyrenex.animal.game.lianlian.view.GameMainView;
import com.cyrenex.animal.game.lianlian.view.MapMenuView;
import com.puzzle.lucky.match.R;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class DeferredTask implements Runnable {
    private final int kind;
    private final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GameMainView gameMainView = (GameMainView) this.target;
                MapMenuView mapMenuView = gameMainView.activity.mapMenuView;
                // The index is raised before startLevel, so the level that starts is the one after
                // the current index.
                mapMenuView.setLevelIndexz(mapMenuView.getLevelIndexz() + 1);
                MapMenuView currentMapMenu = gameMainView.activity.mapMenuView;
                currentMapMenu.getLevelIndexz();
                currentMapMenu.startLevel();
                return;
            case 1:
                GameController gameController = (GameController) this.target;
                BoosterPanel boosterPanel = new BoosterPanel(gameController, gameController.activity, gameController.host.getLevelConfig());
                gameController.activity.pushScreen(boosterPanel);
                gameController.activity.findViewById(R.id.txt_move).setVisibility(View.VISIBLE);
                return;
            default:
                ShowOperationState.c((ShowOperationState) this.target);
                return;
        }
    }
}
