package com.cyrenex.animal.game.puzzle.smartcleargame.product.level;

import app.boosters.BallBoosterPanel;
import app.boosters.BombBoosterButton;
import app.boosters.BoosterAction;
import app.boosters.CrossBoosterPanel;
import app.boosters.DoubleBoosterPanel;
import app.boosters.GloveBoosterButton;
import app.boosters.HammerBoosterButton;
import app.boosters.LightningBoosterPanel;
import app.boosters.RocketBoosterPanel;
import app.boosters.StarBoosterPanel;
import app.boosters.WaveBoosterPanel;
import engine.GameContext;

/**
 * The tutorial a level opens with, named in its data: a dark overlay with the level's tutorial
 * cells lit and a hand showing the move (the panels, in their first or second placement), or the
 * same for one of the boosters, whose button it then presses.
 */
public enum TutorialTypeEnum {
    NONE, BALL, BALL_2, CROSS, CROSS_2, DOUBLE, DOUBLE_2, LIGHTNING, LIGHTNING_2, ROCKET, ROCKET_2,
    STAR, STAR_2, WAVE, WAVE_2, HAMMER, BOMB, GLOVE;

    /** The tutorial's steps, built on {@code context}; NONE has none. */
    public BoosterAction getTutorial(GameContext context) {
        switch (this) {
            case BALL: return new BallBoosterPanel(context, 0);
            case BALL_2: return new BallBoosterPanel(context, 1);
            case CROSS: return new CrossBoosterPanel(context, 0);
            case CROSS_2: return new CrossBoosterPanel(context, 1);
            case DOUBLE: return new DoubleBoosterPanel(context, 0);
            case DOUBLE_2: return new DoubleBoosterPanel(context, 1);
            case LIGHTNING: return new LightningBoosterPanel(context, 0);
            case LIGHTNING_2: return new LightningBoosterPanel(context, 1);
            case ROCKET: return new RocketBoosterPanel(context, 0);
            case ROCKET_2: return new RocketBoosterPanel(context, 1);
            case STAR: return new StarBoosterPanel(context, 0);
            case STAR_2: return new StarBoosterPanel(context, 1);
            case WAVE: return new WaveBoosterPanel(context, 0);
            case WAVE_2: return new WaveBoosterPanel(context, 1);
            case HAMMER: return new HammerBoosterButton(context);
            case BOMB: return new BombBoosterButton(context);
            case GLOVE: return new GloveBoosterButton(context);
            default: return null;
        }
    }
}
