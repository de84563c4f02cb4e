/*
 * A concrete WatchAdCoinDialog that adds nothing to its parent's behaviour.
 */
package dialog3;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

public final class DefaultWatchAdCoinDialog extends WatchAdCoinDialog {

    public DefaultWatchAdCoinDialog(GameActivity context) {
        super(context);
    }
}
