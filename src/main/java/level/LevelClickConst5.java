/*
 * Reports the fixed level 5 to the adapter's onLevelClick when the first map's btnLevel5 is
 * tapped.
 */
package level;

import android.view.View;

public final class LevelClickConst5 implements View.OnClickListener {

    public final LevelAdapter adapter;

    public LevelClickConst5(LevelAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(5);
    }
}
