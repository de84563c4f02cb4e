/*
 * Gathers the children of fantasy_main_layout into fields. inflate builds the tree and passes its
 * root to the private constructor, which finds each child by id once, so screen code never
 * searches the tree itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.puzzle.lucky.match.R;

/**
 * The match-3 level map: the level list, coin and lightning counters, and the turntable,
 * more-coins and setting buttons.
 */
public final class MapLayoutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final RecyclerView recyclerPuzzleMap;
  @NonNull public final TextView coinCountTv;
  @NonNull public final TextView lightningCountTv;
  @NonNull public final TextView moreCoinTv;
  @NonNull public final ImageView moreCoinImg;
  @NonNull public final ImageView turntableImg;
  @NonNull public final ImageView settingImg;

  /**
   * Private, so inflate is the only way to build one. The root must already be the layout's
   * ConstraintLayout.
   */
  private MapLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // The list is only found here. No adapter or layout manager is set, so it shows nothing until
    // its user sets them.
    recyclerPuzzleMap = rootView.findViewById(R.id.recycler_puzzle_map);
    coinCountTv = rootView.findViewById(R.id.coin_count_tv);
    lightningCountTv = rootView.findViewById(R.id.lightning_count_tv);
    moreCoinTv = rootView.findViewById(R.id.more_coin_tv);
    moreCoinImg = rootView.findViewById(R.id.more_coin_img);
    turntableImg = rootView.findViewById(R.id.turntable_img);
    settingImg = rootView.findViewById(R.id.setting_img);
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached. The cast throws if the layout's root element is
    // not a ConstraintLayout.
    return new MapLayoutBinding((ConstraintLayout) inflater.inflate(R.layout.fantasy_main_layout, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
