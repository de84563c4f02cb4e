package tile;

import android.view.View;
import android.widget.ImageView;

import com.cyrenex.animal.game.sheep.view.TaltaLinView;

/**
 * A tap on a tile of the sheep board asks the game view to take that tile into the slot row.
 */
public final class TileClickListener implements View.OnClickListener {
	public final TaltaLinView gameView;
	public final ImageView tile;

	public TileClickListener(TaltaLinView gameView, ImageView tile) {
		this.gameView = gameView;
		this.tile = tile;
	}

	@Override
	public void onClick(View view) {
		gameView.pickTile(tile);
	}
}
