package app.enemy;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sprites and three counters, sharing one digit sheet, for the level, coin and enemy values.
 */
public final class Hud {
    public final Joystick levelSprite;
    public final DigitCounter levelDigits;
    public final DigitCounter coinDigits;
    public final DigitCounter enemyDigits;
    public final Joystick coinSprite;
    public final Joystick enemySprite;
    public final int levelWidth;
    public final int enemyWidth;
    public final int coinWidth;
    public int levelValue;
    public int coinCount;
    public int enemyValue;

    /**
     * Every counter draws from the same ScoreDigits, so they differ only in the position each one
     * is given.
     */
    public Hud(Joystick mHwLevel, Joystick mHwCoin, Joystick mHwEnemy, ScoreDigits mHwDigits) {
        Intrinsics.checkNotNullParameter(mHwLevel, "mHwLevel");
        Intrinsics.checkNotNullParameter(mHwCoin, "mHwCoin");
        Intrinsics.checkNotNullParameter(mHwEnemy, "mHwEnemy");
        Intrinsics.checkNotNullParameter(mHwDigits, "mHwDigits");
        this.levelSprite = mHwLevel;
        this.coinSprite = mHwCoin;
        this.enemySprite = mHwEnemy;
        this.levelDigits = new DigitCounter(mHwDigits);
        this.coinDigits = new DigitCounter(mHwDigits);
        this.enemyDigits = new DigitCounter(mHwDigits);
        this.levelWidth = mHwLevel.width;
        this.enemyWidth = mHwEnemy.width;
        this.coinWidth = mHwCoin.width;
    }



    /**
     * i and n are not used; only the three shown values are stored.
     */
    public final void setCounters(int i, int i2, int i3, int i4, int n) {
        this.levelValue = i2;
        this.enemyValue = i3;
        this.coinCount = i4;
    }
}
