/*
 * Tracks how many hammer, bomb and glove boosters the player owns, shows the counts on the HUD,
 * and lets the player pick one to apply on the board. Counts live in a tool DAO under ids 0, 1 and
 * 2: loadCounts copies them into the fields and labels, and useBooster decrements and saves the
 * chosen one. A click only sets boosterState and a pending flag inside synchronized(this); the
 * next onPreUpdate shows or hides the matching board controller and posts ADD_BOOSTER or
 * REMOVE_BOOSTER. Game events decide whether clicks are accepted at all, and a win or loss
 * detaches the element.
 */
package com.cyrenex.animal.game.puzzle.smartcleargame.product.counter;

import android.view.View;
import android.widget.TextView;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEnginButton;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.puzzle.lucky.match.R;

import app.analytics.AnalyticsLogger;
import app.board.TileGrid;
import app.board2.BoardTouchController;
import app.board2.LockedSwapBoardController;
import app.board2.PairSwapBoardController;
import app.board2.SwapBoardController;
import panel.HudElement;
import engine.GameContext;
import dialog3.ShopItemDialog;
import events.GameEvent;
import events.GameEventListener;
import jalrania.ClearGameDatabaseHolder;
import jalrania.ClearGameItem;

public final class BoosterNumCounter extends HudElement implements View.OnClickListener,GameEventListener, BoardTouchController.BoosterCounterListener {

    /**
     * One board controller per booster, chosen by boosterState: onPreUpdate shows it on selection
     * and hides it on cancel.
     */
    public final SwapBoardController bombController;
    public final PairSwapBoardController gloveController;
    public final LockedSwapBoardController hammerController;

    /**
     * Mirrors of the stored counts, set by loadCounts and decremented by useBooster; a value of 0
     * or less sends a click to the shop and makes the label read "+".
     */
    public int hammerCount, bombCount, gloveCount;

    // Whether the booster buttons accept clicks.
    public boolean boosterEnabled = false;


    public BoosterNumCounter(GameEngineBaseActivity activity, GameContext context, TileGrid tileGrid) {
        super(activity, context);
        // Initialize Controller
        hammerController = new LockedSwapBoardController(context, tileGrid);
        bombController = new SwapBoardController(context, tileGrid);
        gloveController = new PairSwapBoardController(context, tileGrid);
        // Each controller gets a back-reference to this counter, which implements
        // BoosterCounterListener, so the controller can call back into it.
        hammerController.boosterCounter = this;
        bombController.boosterCounter = this;
        gloveController.boosterCounter = this;
        // Initialize View Button
        GameEnginButton Hammer = activity.findViewById(R.id.btn_hammer);
        GameEnginButton Bomb = activity.findViewById(R.id.btn_bomb);
        GameEnginButton Gloves = activity.findViewById(R.id.btn_glove);
        // All three buttons share onClick, which tells them apart by view id.
        Hammer.setOnClickListener(this);
        Bomb.setOnClickListener(this);
        Gloves.setOnClickListener(this);

        // Counts and labels are loaded here, after the views above have been looked up from the
        // activity.
        loadCounts();
    }

    /**
     * Inserts a new row for toolsId when none exists, otherwise overwrites only count, so toolName
     * is used only on the first insert. Ids follow loadCounts: 0 hammer, 1 bomb, 2 gloves.
     */
    public final void saveBoosterCount(int toolsId, String toolName, int newCount) {
        ClearGameItem item = ClearGameDatabaseHolder.database.toolDao().getByType(toolsId);

        if (item == null) {
            item = new ClearGameItem(toolsId, toolName, newCount);
            ClearGameDatabaseHolder.database.toolDao().insert(item);
        } else {
            item.count = newCount;
            ClearGameDatabaseHolder.database.toolDao().update(item);
        }
    }

    /**
     * Opens the shop dialog for the booster id (0, 1 or 2) that the player tried to use with none
     * left.
     */
    public final void reportEmpty(int boosterId) {
        ShopItemDialog dialog = new BoosterShopDialog(activity, boosterId);
        activity.showDialog(dialog);
    }

    @Override
    public void onGameEvent(GameEvent event) {
        // The event is cast to GamePlayerEvent, so any other event type throws ClassCastException;
        // cases not listed leave the state unchanged.
        switch ((GamePlayerEvent) event) {
            // When START_GAME event posted, boosters get ready.
            case START_GAME:
            // Extra moves and the end of a combo also re-enable clicks.
            case ADD_EXTRA_MOVES:
            case STOP_COMBO:
                boosterEnabled = true;
                break;
            // When PLAYER_SWAP event posted, disable boosters
            case PLAYER_SWAP:
                boosterEnabled = false;
                break;
            // A finished game removes this element.
            case GAME_WIN:
            case GAME_OVER:
                detach();
                break;
        }

    }

    /**
     * WAITING means nothing is selected, and any other value names the selected booster. reset()
     * sets it to WAITING.
     */
    public BoosterState boosterState;

    // Selection and cancellation are applied on the next update().
    public boolean addPending = false;
    public boolean removePending = false;

    @Override
    public void onClick(View v) {
        // The lock covers only this handler; onPreUpdate reads the same flags without it.
        synchronized (this) {

            // Ignored clicks return before the sound, so they are silent.
            if (!boosterEnabled) return;

            // In WAITING a click selects a booster. In any other state a click on any enabled
            // button cancels the current selection.
            if (boosterState == BoosterState.WAITING) {
                int id = v.getId();
                if (id == R.id.btn_hammer) {
                    // The analytics call comes before the count check, so attempts with no
                    // boosters left are logged too.
                    AnalyticsLogger.logUseFruitProps();

                    // With none left, the shop opens and the method returns early: the state stays
                    // WAITING, no flag is set, and no sound plays.
                    if (hammerCount <= 0) {
                        reportEmpty(0);
                        return;
                    }

                    boosterState = BoosterState.HAMMER;
                } else if (id == R.id.btn_bomb) {
                    AnalyticsLogger.logUseFruitProps();
                    if (bombCount <= 0) {
                        reportEmpty(1);
                        return;
                    }

                    boosterState = BoosterState.BOMB;
                } else if (id == R.id.btn_glove) {
                    AnalyticsLogger.logUseFruitProps();

                    if (gloveCount <= 0) {
                        reportEmpty(2);
                        return;
                    }
                    boosterState = BoosterState.GLOVE;
                }
                // Greys out and disables the two buttons that were not chosen, then lets the next
                // update show the controller.
                disableOtherButtons();
                addPending = true;
            } else {
                // Cancelling restores all buttons now; hiding the controller and resetting the
                // state wait for the next update.
                enableAllButtons();
                removePending = true;
            }
            // Reached for both a selection and a cancel.
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUTTON_CLICK);
        }
    }

    /**
     * Returns the element to WAITING; it does not touch the pending flags or the buttons.
     */
    @Override
    public void reset() {
        // Reset state to WAITING
        boosterState = BoosterState.WAITING;
        dirty = true;
    }

    @Override
    public void onPreUpdate(long ms) {
        // Shows the controller for the selected booster and posts ADD_BOOSTER once, then clears
        // the flag so later frames do nothing.
        if (addPending) {
            switch (boosterState) {
                case HAMMER:
                    hammerController.show();
                    break;
                case BOMB:
                    bombController.show();
                    break;
                case GLOVE:
                    gloveController.show();
                    break;
            }
            postEvent(GamePlayerEvent.ADD_BOOSTER);
            addPending = false;
        }

        // The controller to hide is picked from boosterState, so the state has to be reset to
        // WAITING after the switch, not before. If both flags are set in one frame, the show runs
        // first and the hide second.
        if (removePending) {
            switch (boosterState) {
                case HAMMER:
                    hammerController.hide();
                    break;
                case BOMB:
                    bombController.hide();
                    break;
                case GLOVE:
                    gloveController.hide();
                    break;
            }
            postEvent(GamePlayerEvent.REMOVE_BOOSTER);
            boosterState = BoosterState.WAITING;
            removePending = false;
        }
    }

    @Override
    public void refresh() {
        loadCounts();
        enableAllButtons();
    }

    /**
     * Disables the two buttons that do not match boosterState; in WAITING none of the cases match,
     * so nothing changes.
     */
    public final void disableOtherButtons() {
        GameEnginButton hammerButton = activity.findViewById(R.id.btn_hammer);
        GameEnginButton bombButton = activity.findViewById(R.id.btn_bomb);
        GameEnginButton gloveButton = activity.findViewById(R.id.btn_glove);

        switch (boosterState) {
            case HAMMER:
                gloveButton.applyColorFilter(GameEnginButton.DEFAULT_PRESS_COLOR);
                gloveButton.setEnabled(false);
                bombButton.applyColorFilter(GameEnginButton.DEFAULT_PRESS_COLOR);
                bombButton.setEnabled(false);
                break;
            case BOMB:
                hammerButton.applyColorFilter(GameEnginButton.DEFAULT_PRESS_COLOR);
                hammerButton.setEnabled(false);
                gloveButton.applyColorFilter(GameEnginButton.DEFAULT_PRESS_COLOR);
                gloveButton.setEnabled(false);
                break;
            case GLOVE:
                hammerButton.applyColorFilter(GameEnginButton.DEFAULT_PRESS_COLOR);
                hammerButton.setEnabled(false);
                bombButton.applyColorFilter(GameEnginButton.DEFAULT_PRESS_COLOR);
                bombButton.setEnabled(false);
                break;
        }


    }

    /**
     * Consumes one of the selected booster and returns to the WAITING state.
     */
    public final void useBooster() {
        // The prefix decrement runs before the save, so a hammerCount of 3 stores 2. A count
        // already at 0 is left unchanged and nothing is written.
        switch (boosterState) {
            case HAMMER:
                if (hammerCount > 0) {
                    saveBoosterCount(0, "Hammer", --hammerCount);
                }
                break;
            case BOMB:
                if (bombCount > 0) {
                    saveBoosterCount(1, "Bomb", --bombCount);
                }
                break;
            case GLOVE:
                if (gloveCount > 0) {
                    saveBoosterCount(2, "Gloves", --gloveCount);
                }
                break;
        }
        dirty = true;
        boosterState = BoosterState.WAITING;
        // Further clicks are ignored until START_GAME, ADD_EXTRA_MOVES or STOP_COMBO arrives; the
        // buttons themselves are not re-enabled here.
        boosterEnabled = false;
    }


    /**
     * Restores and enables all booster buttons.
     */
    public final void enableAllButtons() {
        // Views are looked up on every call rather than cached.
        GameEnginButton hammerButton = activity.findViewById(R.id.btn_hammer);
        hammerButton.removeColorFilter();
        hammerButton.setEnabled(true);

        GameEnginButton bombButton = activity.findViewById(R.id.btn_bomb);
        bombButton.removeColorFilter();
        bombButton.setEnabled(true);

        GameEnginButton gloveButton = activity.findViewById(R.id.btn_glove);
        gloveButton.removeColorFilter();
        gloveButton.setEnabled(true);
    }

    public final void loadCounts() {

        // These ids must match the ones passed to saveBoosterCount and reportEmpty.
        int hammerToolId = 0;
        int bombToolId = 1;
        int glovesToolId = 2;

        ClearGameItem hammerItem = ClearGameDatabaseHolder.database.toolDao().getByType(hammerToolId);
        ClearGameItem bombItem = ClearGameDatabaseHolder.database.toolDao().getByType(bombToolId);
        ClearGameItem gloveItem = ClearGameDatabaseHolder.database.toolDao().getByType(glovesToolId);

        // A missing row counts as zero boosters.
        if (hammerItem != null) {
            hammerCount = hammerItem.count;
        } else {
            hammerCount = 0;
        }

        if (bombItem != null) {
            bombCount = bombItem.count;
        } else {
            bombCount = 0;
        }

        if (gloveItem != null) {
            gloveCount = gloveItem.count;
        } else {
            gloveCount = 0;
        }

        // Zero or less shows "+", which invites a purchase; otherwise the number shows, e.g. 3
        // shows "3".
        TextView hammerText = activity.findViewById(R.id.hammer_count_tv);
        if (hammerCount <= 0) {
            hammerText.setText("+");
        } else {
            hammerText.setText(String.valueOf(hammerCount));
        }

        TextView bombText = activity.findViewById(R.id.bomb_count_tv);
        if (bombCount <= 0) {
            bombText.setText("+");
        } else {
            bombText.setText(String.valueOf(bombCount));
        }

        TextView gloveText = activity.findViewById(R.id.gloves_count_tv);
        if (gloveCount <= 0) {
            gloveText.setText("+");
        } else {
            gloveText.setText(String.valueOf(gloveCount));
        }
    }

    /** The shop for a booster with none left; a purchase refreshes this counter's counts. */
    public final class BoosterShopDialog extends ShopItemDialog {
        /**
         * Explicit handle to the enclosing counter, the same object as BoosterNumCounter.this.
         */
        public final BoosterNumCounter outer = BoosterNumCounter.this;

        /**
         * type is the booster id from reportEmpty, passed on unchanged.
         */
        public BoosterShopDialog(GameEngineBaseActivity activity, int type) {
            super(activity, type);
        }
    }

    /**
     * WAITING means no booster is selected; the other three name the selection that onPreUpdate
     * acts on.
     */
    public enum BoosterState {
        WAITING,
        HAMMER,
        BOMB,
        GLOVE
    }

}
