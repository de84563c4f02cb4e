/*
 * Forwards the game view's notifications to the main activity. A clear records the given value and
 * plays the disappear sound; a score change stores the score and shows it in the score text.
 */
package app.listener;

import com.cyrenex.animal.game.num2048.activity.MainActivity;
import com.cyrenex.animal.game.num2048.view.GameView2048;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

public final class GameScoreListener implements GameView2048.GameNotifyListener {

    public final MainActivity activity;

    public GameScoreListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.cyrenex.animal.game.num2048.view.GameView2048.GameNotifyListener
    public final void onClear(int i) {
        MainActivity mainActivity = this.activity;
        // Stores the value passed with the clear before playing the sound.
        mainActivity.maxTile = i;
        mainActivity.soundPlayer.playSound(MySoundEvent.ID_SOUND_DISAPEAR);
    }

    @Override // com.cyrenex.animal.game.num2048.view.GameView2048.GameNotifyListener
    public final void onScoreChanged(int i) {
        MainActivity mainActivity = this.activity;
        // Keeps the latest score on the activity and shows it as text; for example, 1280 is
        // displayed as "1280".
        mainActivity.savedScore = i;
        mainActivity.scoreText.setText(i + "");
    }
}
