/*
 * Pairs a Firebase ComponentFactory, whose create returns the ScheduledExecutorService read from
 * ExecutorsRegistrar.c, with static helpers for layout params, strings, error logging and a scaled
 * offset. The helpers keep no state and share nothing with the factory.
 */
package app.util;

import android.widget.RelativeLayout;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.mbridge.msdk.foundation.tools.ae_2;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorProvider implements ComponentFactory {

  public static final ScheduledExecutorProvider INSTANCE = new ScheduledExecutorProvider();

  public static RelativeLayout.LayoutParams createRelativeParams(int w, int h, int rule) {
    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(w, h);
    p.addRule(rule);
    return p;
  }

  /**
   * The end index is offset + count, not start + count: start 2, offset 3, count 4 gives
   * characters 2 through 6. String.subSequence throws IndexOutOfBoundsException if start exceeds
   * that end or the end passes text.length().
   */
  public static String substring(int offset, int count, String text, int start) {
    return text.subSequence(start, offset + count).toString();
  }

  /**
   * Appends to the caller's builder and returns its whole contents, not just the added part.
   */
  public static String appendIntChar(StringBuilder builder, int value, char suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static String appendStringChars(StringBuilder sb, String value, char c1, char c2) {
    sb.append(value);
    sb.append(c1);
    sb.append(c2);
    return sb.toString();
  }

  public static StringBuilder concatWithLong(String prefix, long value, String suffix) {
    return new StringBuilder().append(prefix).append(value).append(suffix);
  }

  public static StringBuilder concatStrings(
      String s0, String s1, String s2, String s3, String s4) {
    return new StringBuilder().append(s0).append(s1).append(s2).append(s3).append(s4);
  }

  /**
   * Passes message first, then the name joined with the throwable's toString.
   */
  public static void logError(String name, Throwable error, String message) {
    ae_2.b(message, name + error);
  }

  /**
   * Shifts, then scales ratio and adds base: ratio 0.5, offset 0.25, scale 4, base 10 gives 0.25 *
   * 4 + 10 = 11.
   */
  public static float interpolateScaled(float ratio, float offset, float scale, float base) {
    return (ratio - offset) * scale + base;
  }

  @Override
  public Object create(ComponentContainer container) {
    return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
  }
}
