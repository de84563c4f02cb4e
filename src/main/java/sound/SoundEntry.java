/*
 * Pairs a SoundPool sample id with the time BaseSoundPlayer last played it.
 */
package sound;

public final class SoundEntry {

    public final int soundId;
    public long playedAt;

    public SoundEntry(int soundId) {
        this.soundId = soundId;
    }

}
