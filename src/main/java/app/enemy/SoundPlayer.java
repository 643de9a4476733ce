/*
 * Plays looping background music and short effect sounds. The constructor applies defaults from a
 * bit mask, loads six effect clips into a SoundPool and prepares the music player. playSound picks
 * a clip by effect kind through one of two ShuffleBag counters. setMusicPlaying starts or pauses
 * the music only when its state has to change.
 */
package app.enemy;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.lannorel.adityasadventures.R;

public final class SoundPlayer {
    public final int offset;
    public final float volume;
    public final float pan;
    public final int[] soundIds;
    public final ShuffleBag leftCounter;
    public final ShuffleBag rightCounter;
    public final MediaPlayer musicPlayer;
    public final SoundPool soundPool;

    public SoundPlayer(Context context, int soundCount, int offset, float volume, float pan, int maxStreams,
            int priority, int defaults) {
        // Each set bit of defaults replaces one argument: 2 sets soundCount to 8, 4 sets offset to
        // 4, 8 sets volume to 1, 16 sets pan to 1, 32 sets maxStreams to 4 and 64 sets priority to
        // 1.
        if ((defaults & 2) != 0) {
            soundCount = 8;
        }
        if ((defaults & 4) != 0) {
            offset = 4;
        }
        if ((defaults & 8) != 0) {
            volume = 1.0f;
        }
        if ((defaults & 16) != 0) {
            pan = 1.0f;
        }
        if ((defaults & 32) != 0) {
            maxStreams = 4;
        }
        if ((defaults & 64) != 0) {
            priority = 1;
        }
        this.offset = offset;
        this.volume = volume;
        this.pan = pan;
        // Six slots are filled below, so soundCount must be at least 6.
        this.soundIds = new int[soundCount];
        this.leftCounter = new ShuffleBag(4);
        this.rightCounter = new ShuffleBag(2);
        this.musicPlayer = MediaPlayer.create(context, R.raw.music);
        SoundPool.Builder builder = new SoundPool.Builder();
        this.musicPlayer.setLooping(true);
        builder.setMaxStreams(maxStreams);
        builder.setAudioAttributes(new AudioAttributes.Builder().setUsage(14).setContentType(4).build());
        SoundPool build = builder.build();
        this.soundPool = build;
        this.soundIds[0] = this.soundPool.load(context, R.raw.diamond_1, priority);
        this.soundIds[1] = this.soundPool.load(context, R.raw.diamond_2, priority);
        this.soundIds[2] = this.soundPool.load(context, R.raw.diamond_3, priority);
        this.soundIds[3] = this.soundPool.load(context, R.raw.diamond_4, priority);
        this.soundIds[4] = this.soundPool.load(context, R.raw.lightning_1, priority);
        this.soundIds[5] = this.soundPool.load(context, R.raw.lightning_2, priority);
    }

    public final void setMusicPlaying(boolean play) {
        if (this.musicPlayer.isPlaying()) {
            if (!play) {
                // Pausing keeps the playback position, so a later start resumes rather than
                // restarts.
                this.musicPlayer.pause();
            }
        } else if (play) {
            this.musicPlayer.start();
        }
    }

    public final void playSound(PowerKind type) {
        int ordinal = type.ordinal();
        // Kinds other than the first two play nothing.
        if (ordinal != 0) {
            if (ordinal == 1) {
                // The counter's value indexes the clips directly. volume and pan become the left
                // and right volumes, loop 0 plays the clip once and rate 1.0 keeps normal speed.
                this.soundPool.play(this.soundIds[this.leftCounter.next()], this.volume, this.pan, 1, 0, 1.0f);
            }
        } else {
            // the second group of sounds starts at the offset
            this.soundPool.play(this.soundIds[this.rightCounter.next() + this.offset], this.volume, this.pan, 1, 0, 1.0f);
        }
    }
}
