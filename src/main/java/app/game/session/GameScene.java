/*
 * Assembles a game session on a game view. It sets the unit scale from density, routes touches to
 * a switch-bubble listener, and loads the level. It then creates and activates the controller, the
 * HUD elements, a counter chosen by level type and an animal. Every element is built with this
 * scene as its context, so levelConfig and the listener must be set before them.
 */
package app.game.session;

import android.widget.ImageView;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.game.animal.Animal;
import com.cyrenex.animal.game.popnew.level.LevelType;
import com.cyrenex.animal.game.popnew.nattery.GameView;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.puzzle.lucky.match.R;

import app.game.context.GameContext;
import bubble.combo.ComboTracker;
import bubble.ui.SwitchBubbleClickListener;
import counter.BubbleCounter;
import counter.CollectCounter;
import game.hud2.MoveCounterHud;
import game.hud2.ProgressBarHud;
import game.hud2.ScoreHud;

public final class GameScene extends GameContext {

    public GameScene(GameActivity activity, GameView view, int playingLevel) {
        super(activity, view);
        // For example, a density of 3.0 gives a unit scale of 3.0 / 3300, about 0.000909.
        unitScale = density / 3300.0F;
        SwitchBubbleClickListener listener = new SwitchBubbleClickListener(this);
        switchListener = listener;
        gameView.setOnTouchListener(listener);
        adLoadManager = MyApplication.instance.adLoadManager;
        levelConfig = host.contentFragment.loadLevel(playingLevel);
        new GameController(this).activate();
        new MoveCounterHud(this).activate();
        new ComboTracker(this).activate();
        new ScoreHud(this).activate();
        new ProgressBarHud(this).activate();
        LevelType type = getLevelConfig().type;
        ImageView imageTarget = host.findViewById(R.id.image_target);
        imageTarget.setImageResource(type.getTargetDrawableId());
        // Only POP_BUBBLE and COLLECT_ITEM levels get a counter. Other level types get none.
        switch (type) {
            case POP_BUBBLE:
                new BubbleCounter(this).activate();
                break;
            case COLLECT_ITEM:
                new CollectCounter(this).activate();
                break;
        }
        new Animal(this).activate();
    }
}
