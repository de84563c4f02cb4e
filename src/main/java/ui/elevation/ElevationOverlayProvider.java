/*
 * Tints the theme's surface color by elevation. The constructor reads from the theme whether
 * overlays are enabled, the overlay, accent and surface colors, and the display density.
 * applyElevation blends the overlay into a color only when it equals the surface color ignoring
 * alpha, adds a faint accent, and restores the input's alpha. Any other color, and every color
 * when overlays are disabled, is returned unchanged.
 */
package ui.elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.google.android.material.R;

import color.ThemeColors;
import graphics.ColorMath;
import theme.ThemeAttributes;

public final class ElevationOverlayProvider {

  /**
   * 255 * 0.02 = 5.1, which rounds to 5.
   */
  public static final int OVERLAY_ACCENT_COLOR_ALPHA = Math.round(255 * 0.02f);

  public final int elevationOverlayColor;
  public final int elevationOverlayAccentColor;
  public final int surfaceColor;
  public final float displayDensity;
  public final boolean elevationOverlayEnabled;

  public ElevationOverlayProvider(@NonNull Context context) {
    TypedValue enabledValue = ThemeAttributes.resolve(context, R.attr.elevationOverlayEnabled);
    // Enabled only when the attribute resolves to a boolean with non-zero data; a missing
    // attribute or any other type means disabled.
    this.elevationOverlayEnabled =
        enabledValue != null && enabledValue.type == TypedValue.TYPE_INT_BOOLEAN && enabledValue.data != 0;
    // Colors missing from the theme default to 0.
    this.elevationOverlayColor =
        ThemeColors.getColor(context, R.attr.elevationOverlayColor, 0);
    this.elevationOverlayAccentColor =
        ThemeColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = ThemeColors.getColor(context, R.attr.colorSurface, 0);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }

  public final int applyElevation(int iconColor, float elevation) {
    if (!elevationOverlayEnabled || !isColorSurface(iconColor)) {
      return iconColor;
    }

    float elevationOverlayAlphaRatio = calculateOverlayAlphaRatio(elevation);
    int iconAlpha = Color.alpha(iconColor);
    // The blend runs on the opaque color and the original alpha is put back at the end, so a
    // half-transparent surface stays half-transparent.
    int iconColorOpaque = ColorMath.withAlpha(iconColor, 0xFF);
    int elevationOverlayColor =
        ThemeColors.blend(iconColorOpaque, this.elevationOverlayColor, elevationOverlayAlphaRatio);

    // The accent is skipped at ratio 0 and when the theme gives no accent color, which is 0.
    if (elevationOverlayAlphaRatio > 0 && elevationOverlayAccentColor != 0) {
      elevationOverlayColor =
          ColorMath.composite(
              ColorMath.withAlpha(elevationOverlayAccentColor, OVERLAY_ACCENT_COLOR_ALPHA),
              elevationOverlayColor);
    }

    return ColorMath.withAlpha(elevationOverlayColor, iconAlpha);
  }

  private float calculateOverlayAlphaRatio(float elevation) {
    // Zero or negative density or elevation gives ratio 0, which means no overlay.
    if (!(displayDensity <= 0) && !(elevation <= 0)) {
      // Elevation is divided by density first. With density 2 and elevation 8 that is 4, giving
      // 4.5 * ln(5) + 2 ≈ 9.24 and a ratio of about 0.092. The min caps the ratio at 1.
      float layers = elevationHelper(elevation / displayDensity);
      return Math.min(layers / 100, 1);
    }
    return 0.0f;
  }


  private float elevationHelper(float elevation) {
    return ((4.5f * (float) Math.log1p(elevation)) + 2.0f);
  }

  private boolean isColorSurface(int color) {
    // Alpha is forced to 0xFF before comparing, so transparency in the input does not prevent a
    // match.
    return ColorMath.withAlpha(color, 0xFF) == surfaceColor;
  }
}
