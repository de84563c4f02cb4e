package tutorial;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

/** The UI side of a level's tutorial: it slides in with its sound. */
public enum TutorialRunnable implements Runnable {
    SHOW;

    @Override
    public void run() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.DIALOG_SLIDE);
    }
}
