package boardview;

import animation.tween.YTween;
import asset.ImageSource;
import engine.GameContext;
import game.animation.Tween;

/** The bomb on the board: it flies above the tile and drops onto it. */
public final class SwapBoardView extends BoardView {
    public final YTween endTween = new YTween(300, 400);

    public SwapBoardView(GameContext context, ImageSource texture) {
        super(context, texture);
    }

    @Override
    public Tween endTween() {
        return endTween;
    }
}
