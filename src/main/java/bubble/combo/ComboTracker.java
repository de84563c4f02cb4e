/*
 * Counts bubble pops and, once a bubble or booster is consumed after a long enough run, shows a
 * combo banner through a WowText sprite. onChange adds to popCount on each pop. On a consumption
 * it either arms comboReady or clears the count, and a win or loss deactivates the tracker.
 * onUpdate waits 500 ms after arming, picks a tier from the count, places and starts the banner,
 * plays a sound, then resets its own state.
 */
package bubble.combo;

import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.game.counter.combo.Combo;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import app.game.context.GameContext;
import ui.render.TimedElement;
import event.GameEvent;

public final class ComboTracker extends TimedElement {

    public final WowText wowText;

    public int popCount;
    public long elapsedMillis;

    public boolean comboReady = false;

    public ComboTracker(final GameContext host) {
        super(host);
        wowText = new WowText(host);
    }

    @Override
    public final void onChange(final GameEvent event) {
        switch ((MyGameEvent) event) {
            case BUBBLE_POP:
                ++popCount;
                break;

            case BUBBLE_CONSUMED:
            case BOOSTER_CONSUMED:
                // Fewer than 15 pops drops the streak. Fifteen or more arms the banner but keeps
                // counting, so pops during the 500 ms wait can still raise the tier.
                if (popCount >= 15)
                    comboReady = true;
                else
                    popCount = 0;
                break;

            case GAME_WIN:
            case GAME_OVER:
                deactivate();
                break;
        }
    }

    @Override
    public final void onActivated() {
        popCount = 0;
        elapsedMillis = 0;
    }

    @Override
    public final void onUpdate(final long delta) {
        if (!comboReady)
            return;

        elapsedMillis += delta;
        // The clock only runs while armed: with 16 ms frames the banner appears on the 32nd frame
        // (512 ms), since 31 frames give only 496.
        if (elapsedMillis < 500)
            return;

        final Combo combo;
        // Tiers are read at display time: 30 or more also schedules confetti and gives WONDERFUL,
        // 25 to 29 gives GOOD, and anything lower gives WOW.
        if (popCount >= 30) {
            schedule(MyGameEvent.EMIT_CONFETTI);
            combo = Combo.WONDERFUL;
        }

        else if (popCount >= 25)
            combo = Combo.GOOD;

        else
            combo = Combo.WOW;

        // Centered horizontally, in the upper third vertically
        final GameContext host = wowText.host;
        // For example, a 1080-wide host and 400-wide text give x = 540 - 200 = 340.
        wowText.x = host.width / 2.0f - wowText.width / 2.0f;
        wowText.y = host.height / 3.0f - wowText.height / 2.0f;
        wowText.scale = 5.0f;
        wowText.alpha = 255.0f;
        wowText.setImage(combo.getDrawableId());
        wowText.activate();
        wowText.host.adLoadManager.playSound(MySoundEvent.COMBO);
        // Restarting the banner's own clock lets its scale-in run from the start each time it is
        // reused.
        wowText.elapsedMillis = 0;
        popCount = 0;
        elapsedMillis = 0;
        comboReady = false;
    }
}
