package popup;

import android.animation.ValueAnimator;
import android.widget.TextView;

// count-up listener: shows the animated value as a whole number
public final class ValueTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView label;

    public ValueTextUpdater(TextView label) {
        this.label = label;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator seeker) {
        // The cast needs a float animator, such as one from ofFloat. The int cast truncates, so
        // 12.9 shows as 12.
        float current = (float) seeker.getAnimatedValue();
        label.setText(String.valueOf((int) current));
    }
}
