/*
 * Reports the fixed level 3 to the adapter's onLevelClick when the first map's btnLevel3 is
 * tapped.
 */
package level;

import android.view.View;

public final class LevelClickConst3 implements View.OnClickListener {

    public final LevelAdapter adapter;

    public LevelClickConst3(LevelAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(3);
    }
}
