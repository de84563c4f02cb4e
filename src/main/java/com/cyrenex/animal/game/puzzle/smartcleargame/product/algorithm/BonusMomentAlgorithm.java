package com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;
import com.facebook.appevents.l_2;

import java.util.ArrayList;

import app.board.TileGrid;
import app.location.FilterChainCall;
import engine.GameContext;
import tile.Tile;
import util.RandomUtil;

/**
 * The bonus after a won level: each move left turns a plain tile into a striped one (a bonus for
 * the score), then they all go off and the board runs until it rests, which ends the bonus.
 */
public final class BonusMomentAlgorithm extends RegularMomentAlgorithm {
    public BonusMomentAlgorithm(GameContext context, TileGrid grid) {
        super(context, grid, new FilterChainCall(new ArrayList()), null);
    }

    @Override
    public void onPlayerAction() {
        ArrayList<Tile> plain = new ArrayList<>();
        for (Tile[] row : tiles) {
            for (Tile tile : row) {
                if (tile.isMovableNow()) plain.add(tile);
            }
        }
        ArrayList<Tile> bonus = new ArrayList<>();
        while (l_2.r2.q > 0 && !plain.isEmpty()) {
            Tile tile = plain.remove(RandomUtil.nextInt(0, plain.size()));
            tile.setSpecialType(RandomUtil.random.nextBoolean() ? SpecialTypeEnum.ROW_STRIPED : SpecialTypeEnum.COLUMN_STRIPED);
            bonus.add(tile);
            // The moves counter takes one move for each bonus, and the score adds it.
            postEvent(GamePlayerEvent.ADD_BONUS);
        }
        for (Tile tile : bonus) tile.clear();
        super.onPlayerAction();
    }

    @Override
    public void onRest() {
        postEvent(GamePlayerEvent.BONUS_TIME_END);
        hide();
    }
}
