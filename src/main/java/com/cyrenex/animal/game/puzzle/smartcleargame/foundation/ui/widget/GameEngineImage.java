/*
 * A plain AppCompatImageView subclass that offers the code and XML constructors and adds no
 * drawing or touch behavior of its own.
 */
package com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class GameEngineImage extends AppCompatImageView {
  static {
    new OvershootInterpolator();
  }

  public GameEngineImage(Context context) {
    super(context);
  }

  /**
   * Used when the view is inflated from a layout file.
   */
  public GameEngineImage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
