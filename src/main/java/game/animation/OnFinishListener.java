/*
 * Called by Tween.update after each completed cycle, repeating or not.
 */
package game.animation;

public interface OnFinishListener {
    void onFinished();
}
