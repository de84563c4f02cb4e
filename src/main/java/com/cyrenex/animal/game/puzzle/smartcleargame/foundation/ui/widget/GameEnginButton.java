/*
 * An image button that shrinks and darkens while pressed, then springs back when released. On
 * ACTION_DOWN it animates its scale toward pressScaleX and pressScaleY over pressDuration using
 * pressInterpolator, and tints its background with pressColor. On ACTION_UP or ACTION_CANCEL it
 * animates back to full size and clears the tint. The press settings are plain fields read afresh
 * on every touch event, so a setter call takes effect from the next press.
 */
package com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageButton;

public class GameEnginButton extends AppCompatImageButton {
  static {
    new OvershootInterpolator();
  }

  public static final BounceInterpolator BOUNCE_INTERPOLATOR = new BounceInterpolator();
  /**
   * Black at partial alpha, so the pressed tint darkens the background rather than hiding it.
   */
  public static final int DEFAULT_PRESS_COLOR = Color.parseColor("#66000000");
  public Interpolator pressInterpolator = BOUNCE_INTERPOLATOR;
  public int pressColor = DEFAULT_PRESS_COLOR;
  public float pressScaleX = 0.8f;
  public float pressScaleY = 0.8f;
  public long pressDuration = 300;

  public GameEnginButton(Context context) {
    super(context);
  }

  public GameEnginButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void applyColorFilter(int color) {
    // A button without a background has nothing to tint, so both filter methods quietly do
    // nothing.
    if(getBackground() == null){
      return;
    }
    // SRC_ATOP paints the color only where the background already has pixels, keeping its
    // transparent areas see-through.
    getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    invalidate();
  }

  public final void removeColorFilter(){
    if(getBackground() == null){
      return;
    }
    getBackground().clearColorFilter();
    invalidate();
  }


  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // A disabled button still consumes every touch by returning true, so it neither animates nor
    // passes the event to super for click handling.
    if(!isEnabled()){
      return true;
    }
    int eventAction = event.getAction();
    switch (eventAction){
      case MotionEvent.ACTION_DOWN:
        // Each animate() call retargets the view's animator, so releasing mid-shrink starts the
        // grow-back from the current scale, not from the pressed scale.
        animate()
            .setStartDelay(0)
            .setDuration(pressDuration)
            .scaleX(pressScaleX)
            .scaleY(pressScaleY)
            .setInterpolator(pressInterpolator);
        applyColorFilter(pressColor);

        break;
      case MotionEvent.ACTION_CANCEL:
      // CANCEL is handled like UP so a gesture taken over by a parent does not leave the button
      // stuck small and tinted.
      case MotionEvent.ACTION_UP:
        animate()
            .setStartDelay(0)
            .setDuration(pressDuration)
            .scaleX(1.0f)
            .scaleY(1.0f)
            .setInterpolator(pressInterpolator);
        removeColorFilter();
        break;
    }
    // Click and long-click handling still come from the base class, which gets every event after
    // the visual change.
    return super.onTouchEvent(event);
  }

  public int getPressColor() {
    return pressColor;
  }

  public long getPressDuration() {
    return pressDuration;
  }

  public Interpolator getPressInterpolator() {
    return pressInterpolator;
  }

  public float getPressScaleX() {
    return pressScaleX;
  }

  public float getPressScaleY() {
    return pressScaleY;
  }

  public void setPressColor(int pressColor) {
    this.pressColor = pressColor;
  }

  public void setPressDuration(long pressDuration) {
    this.pressDuration = pressDuration;
  }

  public void setPressInterpolator(Interpolator pressInterpolator) {
    this.pressInterpolator = pressInterpolator;
  }

  public void setPressScaleX(float pressScaleX) {
    this.pressScaleX = pressScaleX;
  }

  public void setPressScaleY(float pressScaleY) {
    this.pressScaleY = pressScaleY;
  }
}
