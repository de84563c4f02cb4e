/*
 * Runs from MapScreen after its 800 ms delay and opens one follow-up. It opens the wheel when the
 * wheel is available and no level, lives-ad or reward popup shows. Otherwise it opens the daily
 * reward if it can be claimed, or else the popup for the highest unlocked level.
 */
package screens;

public final class PopupRunner implements Runnable {

    public final MapScreen owner;


    public PopupRunner(final MapScreen owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        if (owner.wheelState.isAvailable()) {
            if (owner.levelPopup != null && owner.levelPopup.shown)
                return;
            if (owner.activePopup != null && owner.activePopup.shown)
                return;
            if (owner.livesPopup != null && owner.livesPopup.shown)
                return;

            owner.showPopup(owner.wheelPopup = new RetryPopup(owner, owner.getGameActivity(), owner.wheelState));

        } else {
            if (owner.coinStore.canClaim())
                MapScreen.showRewardPopup(owner);
            else
                MapScreen.openLevel(owner, MapScreen.unlockedLevels);
        }
    }
}
