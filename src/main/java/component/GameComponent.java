package component;

/** Base of the pop game's helpers that are not in the loop (SwitchBubbleClickListener). */
public class GameComponent {
}
