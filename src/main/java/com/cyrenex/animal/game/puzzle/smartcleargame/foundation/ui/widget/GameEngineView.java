/*
 * Draws a game scene by treating the listener as a GameContext. On each onDraw it sorts the
 * context's shared objects list in place with its comparator, then draws every visible object that
 * does not ask to be skipped, using the context's mapper. setListener must supply a GameContext
 * before the first draw, or the cast fails.
 */
package com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;

import engine.Drawable;
import engine.GameContext;

public class GameEngineView extends View {
  public Listener listener;

  public GameEngineView(Context context) {
    super(context);
  }

  public GameEngineView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    GameContext ctx = (GameContext)listener;
      // Sorting and drawing happen under the list's lock, so threads that lock the same list
      // cannot change it mid-pass.
      synchronized (ctx.objects) {
        Collections.sort(ctx.objects, ctx.comparator);
        for (int i = 0, count = ctx.objects.size(); i < count; i++) {
          Drawable obj = ctx.objects.get(i);
          if (obj.isVisible()) {
            if (!obj.shouldSkipDraw(ctx.mapper)) {
              obj.draw(canvas, ctx.mapper);
            }
          }
        }
      }
  }


  public Listener getListener() {
    return listener;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public interface  Listener{}

}
