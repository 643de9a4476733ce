/*
 * Plays a four-frame sprite effect. Each update adds the elapsed time, draws the current frame
 * through BitmapSprites, and advances the frame once more than frameDuration has built up. After
 * the fourth frame, reset rewinds the effect and clears the GameConstants flag for its EffectType.
 * Only the frame index is saved and loaded.
 */
package app.enemy;

import kotlin.jvm.internal.Intrinsics;

public final class Effect {
    public final int spriteWidth, spriteHeight;
    public final int frames;
    public final double frameDuration;
    public final BitmapSprites hwFx;
    public final EffectType fx;
    public final int frameCount;
    public double elapsed;
    public int frame;
    public int currentFrame;

    /**
     * Bits of i2 select defaults: bit 4 sets frames to 4, and bit 8 sets frameDuration to 125.0.
     */
    public Effect(BitmapSprites hwFx, EffectType fx, int i, double frameDuration, int i2) {
        if ((i2 & 4) != 0) {
            i = 4;
        }
        Intrinsics.checkNotNullParameter(hwFx, "mHwFx");
        Intrinsics.checkNotNullParameter(fx, "mFx");

        double d2 = (i2 & 8) != 0 ? 125.0d : frameDuration;


        this.hwFx = hwFx;
        this.fx = fx;
        this.frames = i;
        this.frameDuration = d2;
        this.frameCount = 4;
        this.currentFrame = this.frames;
        this.spriteWidth = this.hwFx.width;
        this.spriteHeight = this.hwFx.height;
    }


    /**
     * Lightning effects also store themselves in GameConstants.currentState. The EffectType
     * ordinal picks which flag is cleared, and ordinal 7 also sets GameConstants.roundEnded.
     */
    public final void reset() {
        this.elapsed = 0.0d;
        this.frame = 0;
        this.currentFrame = this.frames;
        if (this.fx == EffectType.LIGHTNING_BEHIND || this.fx == EffectType.LIGHTNING) {
            EffectType lightning = this.fx;
            Intrinsics.checkNotNullParameter(lightning, "<set-?>");
            GameConstants.currentState = lightning;
        }
        switch (this.fx.ordinal()) {
            case 0:
                GameConstants.lightningBehindActive = false;
                return;
            case 1:
                GameConstants.lightningActive = false;
                return;
            case 2:
                GameConstants.defeatedBehindActive = false;
                return;
            case 3:
                GameConstants.defeatedActive = false;
                return;
            case 4:
                GameConstants.energyBehindActive = false;
                return;
            case 5:
                GameConstants.egoAttackedBehindActive = false;
                return;
            case 6:
                GameConstants.egoAttackedActive = false;
                return;
            case 7:
                GameConstants.gameOverActive = false;
                GameConstants.roundEnded = true;
                return;
            default:
                return;
        }
    }


    /**
     * The frame drawn is the one from before any advance. With frameDuration 125 and steps of 16,
     * elapsed reaches 128 on the eighth call, frame becomes 1 and elapsed keeps the leftover 3.
     * When frame reaches frameCount 4, reset runs instead.
     */
    public final void update(final double n, final int n2, final int n3) {
        this.elapsed += n;
        this.hwFx.drawFrame(this.frame, n2, n3);
        if (this.elapsed > this.frameDuration) {
            if (++this.frame == this.frameCount) {
                this.reset();
            } else {
                this.elapsed -= this.frameDuration;
            }
        }
    }

    /**
     * Stores only the frame, under name + "mIndex". elapsed is not stored, so a restored effect
     * keeps timing from its current elapsed value.
     */
    public final void saveState(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        Prefs.putInt2(Intrinsics.stringPlus(s, "mIndex"), this.frame);
    }

    public final void loadState(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        this.frame = Prefs.getInt2(Intrinsics.stringPlus(s, "mIndex"), 0);
    }
}
