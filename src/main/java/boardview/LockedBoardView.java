package boardview;

import animation.tween.ScaleTween;
import asset.ImageSource;
import engine.GameContext;
import game.animation.Tween;

/** The hammer on the board: it flies above the tile and swings down onto it. */
public final class LockedBoardView extends BoardView {
    public final ScaleTween endTween = new ScaleTween(-45f);

    public LockedBoardView(GameContext context, ImageSource texture) {
        super(context, texture);
    }

    @Override
    public Tween endTween() {
        return endTween;
    }
}
