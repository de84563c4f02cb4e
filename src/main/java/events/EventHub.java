package events;

/** Hands what the match-3 game posts to the one listener set for it. */
public final class EventHub {
    private static final EventHub INSTANCE = new EventHub();
    public Listener listener;

    public static EventHub getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        if (listener != null) listener.onEvent(event);
    }

    public interface Listener {
        void onEvent(Object event);
    }
}
