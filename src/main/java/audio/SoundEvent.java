package audio;

/**
 * A sound the game players can play; MySoundEvent's constants are the app's sounds.
 */
public interface SoundEvent {
}
