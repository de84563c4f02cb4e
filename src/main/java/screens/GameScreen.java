/*
 * Fragment that hosts one bubble level. newInstance stores the level in the arguments and onCreate
 * reads it back. Once layout completes, onGlobalLayout2 builds the GameScene on the game view,
 * restarts its update and redraw threads, starts music and loads a banner ad. Lifecycle callbacks
 * pause, resume and destroy the scene. onLayoutReady pauses the game, then shows the rate dialog
 * the first time and the pause dialog after that.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.applovin.exoplayer2.listeners.v_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.nattery.GameView;
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

import app.analytics.AnalyticsLogger;
import storage.PrefsManager;
import app.dialog2.RateUsDialog;
import app.loop2.GameLoop;
import app.loop2.RedrawThread;
import app.loop2.UpdateThread;
import app.ui.overlay.LayoutAwareFragment;
import popup.PauseDialog;
import app.game.session.GameScene;
import app.anim.ViewEffects;

public class GameScreen extends LayoutAwareFragment implements View.OnClickListener {

    public static final int LEVEL_DEFAULT;

    private static final String ARG_LEVEL = "level";

    public int level;

    public GameScene game;


    public PauseDialog pauseListener = null;
    public GameOverPopup popup = null;

    public AdView adView;

    static {
        LEVEL_DEFAULT = 0;
    }

    public static GameScreen newInstance(final int level) {
        final GameScreen fragment = new GameScreen();
        final Bundle arguments = new Bundle();
        arguments.putInt(ARG_LEVEL, level);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, level keeps the field default of 0.
        if (getArguments() != null)
            level = getArguments().getInt(ARG_LEVEL);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game, container, false);
    }

    @Override
    public final void onGlobalLayout2() {
        final ImageButton btnPause = (ImageButton) getGameActivity().findViewById(R.id.btn_pause);
        ViewEffects.attachPressListener(btnPause);
        // Click handler for the pause button.
        btnPause.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.l_2(this, 5));

        // game stays null until this runs, which is why the lifecycle callbacks below check it.
        game = new GameScene(getGameActivity(), (GameView) getView().findViewById(R.id.game_view), level);

        // Restart the update and redraw threads of the game loop
        final GameLoop loop = game.loop;
        // Java threads cannot be started twice, so new UpdateThread and RedrawThread objects
        // replace the loop's old ones. running and paused are set before start() so each thread
        // begins running and unpaused.
        loop.stop();
        final UpdateThread updateThread = new UpdateThread(loop);
        loop.updateThread = updateThread;
        updateThread.running = true;
        updateThread.paused = false;
        updateThread.start();
        final RedrawThread redrawThread = new RedrawThread(loop);
        loop.redrawThread = redrawThread;
        redrawThread.running = true;
        redrawThread.paused = false;
        redrawThread.start();

        MyApplication.instance.adLoadManager.playMusic(R.raw.village);
        adView = getView().findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setOnPaidEventListener(new v_2(this));
        // Only levels 1, 2, 3 and 5 log an open event here; any other level logs nothing.
        if (level == 1) {
            AnalyticsLogger.logEvent("open_bubble_game_1");
        } else if (level == 2) {
            AnalyticsLogger.logEvent("open_bubble_game_2");
        } else if (level == 3) {
            AnalyticsLogger.logEvent("open_bubble_game_3");
        } else if (level == 5) {
            AnalyticsLogger.logEvent("open_bubble_game_5");
        }

    }

    @Override
    public final void onLayoutReady() {
        if (game != null)
            game.pause();

        // The preference is a once-only flag: 0 means first time, so it is set to 1 and the rate
        // dialog shows. Any other value leads to the pause dialog.
        int position = PrefsManager.getInt("GAME_POP_OPEN_RATE_US");
        if (position == 0) {
            PrefsManager.putInt("GAME_POP_OPEN_RATE_US", 1);
            RateUsDialog ratePopup = new RateUsDialog(getActivity());
            ratePopup.show();
        } else {
            showExitPrompt();
        }
    }

    public final void showExitPrompt() {
        // No pause dialog is pushed while the game-over popup is shown.
        if (popup != null && popup.shown)
            return;

        pauseListener = new ScreenPauseDialog(this, getGameActivity(), level);
        getGameActivity().pushScreen(pauseListener);

    }

    @Override
    public final void onPause() {
        super.onPause();

        if (game != null)
            game.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (game != null)
            game.resume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (game != null)
            game.destroy();
    }

    /** The pause dialog of this screen. */
    public static final class ScreenPauseDialog extends PauseDialog {
        public final GameScreen owner;

        public ScreenPauseDialog(final GameScreen owner, final GameActivity activity, final int level) {
            super(activity, level);
            this.owner = owner;
        }
    }

    @Override
    public final void onClick(final View v) {
        // A click only plays a sound and pauses the scene; it opens no dialog itself.
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
        if (game != null) {

            game.pause();
        }
    }
}
