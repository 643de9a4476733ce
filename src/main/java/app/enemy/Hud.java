/*
 * Holds the HUD's level, coin and enemy sprites plus three DigitCounters that share one
 * ScoreDigits. Each counter keeps its own position and cursor. The sprite widths are copied once
 * at construction. setCounters stores the coin count, coin highscore and enemy score.
 */
package app.enemy;

import kotlin.jvm.internal.Intrinsics;

public final class Hud {
    public final Joystick levelSprite;
    public final DigitCounter enemyDigits;
    public final DigitCounter coinDigits;
    public final DigitCounter levelDigits;
    public final Joystick coinSprite;
    public final Joystick enemySprite;
    public final int levelWidth;
    public final int enemyWidth;
    public final int coinWidth;
    public int coinCount;
    public int enemyScore;
    public int coinHighscore;

    public Hud(Joystick mHwLevel, Joystick mHwCoin, Joystick mHwEnemy, ScoreDigits mHwDigits) {
        Intrinsics.checkNotNullParameter(mHwLevel, "mHwLevel");
        Intrinsics.checkNotNullParameter(mHwCoin, "mHwCoin");
        Intrinsics.checkNotNullParameter(mHwEnemy, "mHwEnemy");
        Intrinsics.checkNotNullParameter(mHwDigits, "mHwDigits");
        this.levelSprite = mHwLevel;
        this.coinSprite = mHwCoin;
        this.enemySprite = mHwEnemy;
        // Separate counters, so drawing one number does not shift another's slots.
        this.enemyDigits = new DigitCounter(mHwDigits);
        this.coinDigits = new DigitCounter(mHwDigits);
        this.levelDigits = new DigitCounter(mHwDigits);
        this.levelWidth = mHwLevel.width;
        this.enemyWidth = mHwEnemy.width;
        this.coinWidth = mHwCoin.width;
    }



    /**
     * level and enemyHighscore are not used; only the three shown values are stored.
     */
    public final void setCounters(int level, int coins, int coinHighscore, int enemies, int enemyHighscore) {
        this.coinCount = coins;
        this.coinHighscore = coinHighscore;
        this.enemyScore = enemies;
    }
}
