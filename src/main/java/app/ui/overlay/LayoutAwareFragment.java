/*
 * Fragment base class that calls the onGlobalLayout2 hook once, on the first global layout pass
 * after its view is created. It also lets subclasses push overlay popups onto the host
 * GameActivity.
 */
package app.ui.overlay;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity;

public class LayoutAwareFragment extends Fragment {
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final synchronized void onGlobalLayout() {

                // The observer is fetched again because the one captured earlier may no longer be
                // alive. Removing the listener keeps later layouts from calling the hook again.
                ViewTreeObserver newVto = view.getViewTreeObserver();
                if (newVto.isAlive()) {
                    newVto.removeOnGlobalLayoutListener(this);
                    onGlobalLayout2();
                }

            }

        });

    }

    public void onLayoutReady() {

    }

    public void onGlobalLayout2() {

    }

    /**
     * Throws ClassCastException if the host is another activity type, and returns null before the
     * fragment is attached.
     */
    public final GameActivity getGameActivity() {
        return (GameActivity) getActivity();
    }


    public final void showPopup(OverlayPopup overlay) {
        getGameActivity().pushScreen(overlay);
    }
}
