/*
 * One static Rect shared by every caller as scratch space.
 */
package app.collision;

import android.graphics.Rect;

public final class ScratchRect {
  /** Temporary rectangle. */
  public static final Rect RECT = new Rect();
}
