/*
 * Loads this game's sound effects into the inherited SoundPool at construction, pairing each
 * SoundEvent with a raw resource, and keeps them until release(). The super call must run first
 * because it builds the pool that loadSound checks for null. Loading ignores the sound flag, so
 * turning sound on later makes the effects playable at once.
 */
package sound;

import android.content.Context;

import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

public final class GameSounds extends BaseSoundPlayer {

    public GameSounds(Context context) {
        super(context);
        // SoundPool decodes in the background, so a playSound issued right after construction can
        // be silent until its sample is ready.
        loadSound(MySoundEvent.BUBBLE_POP, R.raw.bubble_pop);
        loadSound(MySoundEvent.BUBBLE_SHOOT, R.raw.bubble_shoot);
        loadSound(MySoundEvent.FIRE_BUBBLE_SHOOT, R.raw.fire_bubble_shoot);
        loadSound(MySoundEvent.BOMB_EXPLODE, R.raw.bomb_explode);
        loadSound(MySoundEvent.SWEEP_IN, R.raw.sweep_in);
        loadSound(MySoundEvent.SWEEP_OUT, R.raw.sweep_out);
        loadSound(MySoundEvent.START_GAME, R.raw.start_game);
        // COMBO here and ADD_COMBO below use the same file but load it twice, as separate samples
        // under separate events.
        loadSound(MySoundEvent.COMBO, R.raw.add_combo);
        // PLAYER_WIN is the sound onGameWin plays after stopAll.
        loadSound(MySoundEvent.PLAYER_WIN, R.raw.player_win);
        loadSound(MySoundEvent.CALCULATE_SCORE, R.raw.calculate_score);
        loadSound(MySoundEvent.ADD_STAR, R.raw.add_star);
        loadSound(MySoundEvent.BUBBLE_HIT, R.raw.bubble_hit);
        loadSound(MySoundEvent.BUBBLE_SWITCH, R.raw.bubble_switch);
        loadSound(MySoundEvent.ADD_BOOSTER, R.raw.add_booster);
        // GAME_COMPLETE backs playSuccessSound.
        loadSound(MySoundEvent.GAME_COMPLETE, R.raw.game_complete);
        loadSound(MySoundEvent.COLLECT_ITEM, R.raw.collect_item);
        loadSound(MySoundEvent.WOOD_EXPLODE, R.raw.wood_explode);
        loadSound(MySoundEvent.PLAYER_LOSS, R.raw.player_loss);
        // BUTTON_CLICK backs playClickSound and playClick.
        loadSound(MySoundEvent.BUTTON_CLICK, R.raw.button_click);
        loadSound(MySoundEvent.WHEEL_SPIN, R.raw.wheel_spin);


        // Event and resource names need not match; for example, ID_SOUND_REFRESH plays item1 and
        // ID_SOUND_ERROR plays alarm.
        loadSound(MySoundEvent.ID_SOUND_CHOOSE, R.raw.choose);
        loadSound(MySoundEvent.ID_SOUND_DISAPEAR, R.raw.disappear1);
        loadSound(MySoundEvent.ID_SOUND_WIN, R.raw.win);
        loadSound(MySoundEvent.ID_SOUND_LOSE, R.raw.lose);
        loadSound(MySoundEvent.ID_SOUND_REFRESH, R.raw.item1);
        loadSound(MySoundEvent.ID_SOUND_TIP, R.raw.item2);
        loadSound(MySoundEvent.ID_SOUND_ERROR, R.raw.alarm);


        loadSound(MySoundEvent.DIALOG_SLIDE, R.raw.dialog_slide);
        loadSound(MySoundEvent.GAME_START, R.raw.game_start);
        loadSound(MySoundEvent.GAME_WIN, R.raw.game_win);
        loadSound(MySoundEvent.GAME_OVER, R.raw.game_over);
        loadSound(MySoundEvent.ADD_SCORE, R.raw.add_score);
        // ADD_STAR was loaded above from the same file. This put replaces that map entry, so
        // playSound uses this sample id while the earlier sample stays in the pool.
        loadSound(MySoundEvent.ADD_STAR, R.raw.add_star);
        loadSound(MySoundEvent.ADD_COMBO, R.raw.add_combo);
        loadSound(MySoundEvent.ADD_BONUS, R.raw.add_bonus);
        loadSound(MySoundEvent.COLLECT_STARFISH, R.raw.collect_starfish);
        loadSound(MySoundEvent.COLLECT_SHELL, R.raw.collect_shell);
        // Four separate samples are loaded under four events; nothing here chooses among them.
        loadSound(MySoundEvent.TILE_COMBO_01, R.raw.tile_combo_01);
        loadSound(MySoundEvent.TILE_COMBO_02, R.raw.tile_combo_02);
        loadSound(MySoundEvent.TILE_COMBO_03, R.raw.tile_combo_03);
        loadSound(MySoundEvent.TILE_COMBO_04, R.raw.tile_combo_04);
        loadSound(MySoundEvent.TILE_SWAP, R.raw.tile_swap);
        loadSound(MySoundEvent.TILE_SLIDE, R.raw.tile_slide);
        loadSound(MySoundEvent.TILE_SHUFFLE, R.raw.tile_shuffle);
        loadSound(MySoundEvent.TILE_BOUNCE, R.raw.tile_bounce);
        loadSound(MySoundEvent.TILE_UPGRADE, R.raw.tile_upgrade);


        // All loads share the pool built with setMaxStreams(100), which caps simultaneous
        // playback, not the number of loaded samples.
        loadSound(MySoundEvent.ICE_CREAM_UPGRADE, R.raw.ice_cream_upgrade);
        loadSound(MySoundEvent.ICE_CREAM_TRANSFORM, R.raw.ice_cream_transform);
        loadSound(MySoundEvent.ICE_CREAM_COMBINE, R.raw.ice_cream_combine);

        loadSound(MySoundEvent.ICE_CREAM_EXPLODE, R.raw.ice_cream_explode);
        loadSound(MySoundEvent.STRIPED_EXPLODE, R.raw.striped_explode);
        loadSound(MySoundEvent.EXPLOSIVE_EXPLODE, R.raw.explosive_explode);
        loadSound(MySoundEvent.EXPLOSIVE_STRIPED_COMBINE, R.raw.explosive_striped_combine);

        loadSound(MySoundEvent.COOKIE_EXPLODE, R.raw.cookie_explode);
        loadSound(MySoundEvent.CAKE_EXPLODE, R.raw.cake_explode);
        loadSound(MySoundEvent.PIE_EXPLODE, R.raw.pie_explode);
        loadSound(MySoundEvent.PIE_PAN_EXPLODE, R.raw.pie_pan_explode);
        loadSound(MySoundEvent.CANDY_EXPLODE, R.raw.candy_explode);
        loadSound(MySoundEvent.CANDY_WRAPPER_EXPLODE, R.raw.candy_wrapper_explode);
        loadSound(MySoundEvent.ICE_EXPLODE, R.raw.ice_explode);
        loadSound(MySoundEvent.LOCK_EXPLODE, R.raw.lock_explode);
        loadSound(MySoundEvent.HONEY_EXPLODE, R.raw.honey_explode);
        loadSound(MySoundEvent.SAND_EXPLODE, R.raw.sand_explode);
    }


}
