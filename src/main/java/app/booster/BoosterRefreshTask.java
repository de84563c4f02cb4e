package app.booster;

import android.widget.ImageButton;
import android.widget.TextView;

import com.cyrenex.animal.game.popnew.game.bubble.BubbleColor;
import com.cyrenex.animal.game.popnew.game.player.booster.BoosterManager;
import com.puzzle.lucky.match.R;

/**
 * Shows the booster button as it stands: the armed booster and its count, or with none armed a
 * booster bubble and the number owned in all; faded while boosters are off.
 */
public final class BoosterRefreshTask implements Runnable {
    public final BoosterManager manager;

    public BoosterRefreshTask(BoosterManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ImageButton button = manager.activity.findViewById(R.id.btn_booster);
        TextView count = manager.activity.findViewById(R.id.txt_booster_count);
        if (button == null || count == null) return;
        BubbleColor armed = manager.selectedBooster;
        button.setImageResource(armed != null ? armed.getDrawableId() : R.mipmap.booster_off);
        count.setText(String.valueOf(armed != null ? manager.count(armed)
                : manager.colorBallCount + manager.fireballCount + manager.bombCount));
        button.setAlpha(manager.enabled ? 1f : 0.5f);
    }
}
