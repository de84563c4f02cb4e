package app.game.queue;

import com.cyrenex.animal.game.popnew.game.bubble.BubbleColor;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The colours the player shoots, in order, from the level's player string. Once they run out
 * (after extra moves), the next colour is drawn from those still on the board.
 */
public final class ColorQueue {
    public final ArrayList<BubbleColor> colors = new ArrayList<>();
    public final Random random;

    public ColorQueue(String player, Random random) {
        this.random = random;
        if (player != null) {
            for (char letter : player.toCharArray()) {
                BubbleColor color = BubbleColor.of(letter);
                if (color != BubbleColor.BLANK) colors.add(color);
            }
        }
    }

    public boolean hasNext() {
        return !colors.isEmpty();
    }

    /** The next colour: the queue's first, or else one of boardColors (red when that is empty). */
    public BubbleColor next(List<BubbleColor> boardColors) {
        if (hasNext()) return colors.remove(0);
        if (boardColors.isEmpty()) return BubbleColor.RED;
        return boardColors.get(random.nextInt(boardColors.size()));
    }
}
