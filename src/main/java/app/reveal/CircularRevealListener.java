/*
 * Forwards an animation's start to delegate.a() and its end to delegate.b(); other animator events
 * keep the adapter's empty defaults.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.c_2;

public final class CircularRevealListener extends AnimatorListenerAdapter {
  public final c_2 delegate;

  public CircularRevealListener(c_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    delegate.a();
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    delegate.b();
  }
}
