package app.gift.callback;

/** Marker for a listener the board is given; the board calls no method on it. */
public interface StarCountListener {
}
