/*
 * Plays short effects through a SoundPool keyed by SoundEvent and one looping music track through
 * a MediaPlayer. Both are gated by sound and music flags kept in the prefs_sound preferences. The
 * constructor reads the flags and builds the pool, so subclasses call loadSound after super.
 * Several public methods are thin aliases over playSound, pauseMusic, resumeMusic, stopAll and
 * stopMusic.
 */
package sound;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

import audio.SoundEvent;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

public abstract class BaseSoundPlayer {

    public final Context context;
    public final HashMap<SoundEvent, SoundEntry> sounds = new HashMap<>();

    public MediaPlayer musicPlayer;
    public SoundPool soundPool;
    public final SharedPreferences prefs;
    // Audio
    public boolean soundEnabled;
    public boolean musicEnabled;

    public BaseSoundPlayer(Context context) {
        this.context = context;

        this.prefs = context.getSharedPreferences("prefs_sound", Context.MODE_PRIVATE);
        loadPreferences();

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        soundPool = new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(100)
                .build();
    }

    public final void playMusic(int musicId) {
        // The player is created even when music is off, so resumeMusic or toggleMusic can start it
        // later. Call stopMusic first, as setBackgroundMusic does, to release the previous player.
        musicPlayer = MediaPlayer.create(context, musicId);
        musicPlayer.setLooping(true);
        musicPlayer.setVolume(0.6f, 0.6f);
        if (musicEnabled) {
            musicPlayer.start();
        }
    }

    public final void loadSound(SoundEvent sound, int resourceId) {
        if (soundPool != null) {
            // SoundPool loads in the background. Loading the same event again replaces its map
            // entry while the earlier sample stays in the pool, and the method does nothing after
            // release().
            int soundId = soundPool.load(context, resourceId, 1);
            sounds.put(sound, new SoundEntry(soundId));
        }
    }

    public final void pauseMusic() {
        if (musicPlayer != null) {
            if (musicEnabled) {
                musicPlayer.pause();
            }
        }
    }

    public final void playSound(SoundEvent sound) {
        if (!soundEnabled) {
            return;
        }
        SoundEntry soundEntry = sounds.get(sound);
        if (soundEntry != null) {
            SoundPool soundPool = this.soundPool;
            long timeCalled = System.currentTimeMillis();
            // Skip replays of the same sound within 50 ms
            if (timeCalled - soundEntry.playedAt > 50) {
                soundEntry.playedAt = timeCalled;
                // Plays at full left and right volume, priority 0, with no looping and at normal
                // rate.
                soundPool.play(soundEntry.soundId, 1, 1, 0, 0, 1);
            }
        }
    }

    public final void play(SoundEvent sound) {
        playSound(sound);
    }

    public final void playClickSound() {
        playSound(MySoundEvent.BUTTON_CLICK);
    }

    public final void playClick() {
        playClickSound();
    }

    public final void playSuccessSound() {
        playSound(MySoundEvent.GAME_COMPLETE);
    }

    /**
     * Switches the looping music to musicId; it plays when music is on.
     */
    public final void setBackgroundMusic(int musicId) {
        stopMusic();
        playMusic(musicId);
    }

    public final void load(int musicId) {
        setBackgroundMusic(musicId);
    }

    public final void playBackgroundMusic() {
        resumeMusic();
    }

    public final void stopBackgroundMusic() {
        pauseMusic();
    }

    /**
     * Silences the music and every sound still playing.
     */
    public final void stopAll() {
        pauseMusic();
        if (soundPool != null) {
            soundPool.autoPause();
        }
    }

    public final void onSceneChange() {
        stopAll();
    }

    public final void onGameWin() {
        // The win sound starts after the pool's active streams are paused, so it plays on its own.
        stopAll();
        playSound(MySoundEvent.PLAYER_WIN);
    }

    public final void onBackToMap() {
        resumeMusic();
    }

    public final void loadPreferences() {
        SharedPreferences preferences = this.prefs;
        // Both flags default to on when they have never been saved.
        soundEnabled = preferences.getBoolean("sound", true);
        musicEnabled = preferences.getBoolean("music", true);
        preferences.getBoolean("hint_switch", true);
    }

    public final void resumeMusic() {
        if (musicPlayer != null) {
            if (musicEnabled) {
                musicPlayer.start();
            }
        }
    }

    public final void toggleMusic() {
        musicEnabled = !musicEnabled;
        if (musicEnabled) {
            if (musicPlayer != null) {
                musicPlayer.start();
            }
        } else {
            if (musicPlayer != null) {
                musicPlayer.pause();
            }
        }
        // apply() writes asynchronously, while the in-memory flag takes effect immediately.
        prefs.edit().putBoolean("music", musicEnabled).apply();
    }

    public final void toggleSound() {
        // Only gates later playSound calls; streams already playing continue.
        soundEnabled = !soundEnabled;
        prefs.edit().putBoolean("sound", soundEnabled).apply();
    }

    public final void stopMusic() {
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            // Set to null so pauseMusic and resumeMusic become no-ops until playMusic runs again.
            musicPlayer = null;
        }
    }

    public final void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // With the map cleared, playSound finds no entry and never reaches the nulled pool.
        sounds.clear();
    }

}
