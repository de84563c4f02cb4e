package boardview;

import animation.tween.PositionTween;
import asset.ImageSource;
import engine.GameContext;
import game.animation.Tween;

/** The glove on the board: it flies to the first tile and carries it to the second. */
public final class PairBoardView extends BoardView {
    public final PositionTween endTween = new PositionTween(300, 400);

    public PairBoardView(GameContext context, ImageSource texture) {
        super(context, texture);
    }

    @Override
    public Tween endTween() {
        return endTween;
    }
}
