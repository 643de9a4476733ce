/*
 * Keeps game-wide state in static fields that any code can read and write. These include screen
 * positions and gaps in pixels, counters such as wins, stars and votes, and flags such as
 * lightningPending and egoDefeated. Other code sets and clears them; for example,
 * TouchPointer.reset clears joystickShown and egoWalking. Nothing in this class resets them. The
 * single method converts a design size into pixels.
 */
package app.enemy;

import kotlin.math.MathKt;

public final class GameConstants {
    public static int lightningX;
    public static int levelRowGap;
    public static boolean defeatedActive;
    public static int hudDigitsGap;
    public static boolean lightningPending;
    public static int hudLeftX;
    public static int hudRightX;
    public static int hudDigitsY;
    public static int hudCoinIconY;
    public static int titleTop;
    /**
     * These movement limits are copied into each TouchPointer's tolerance by
     * PointerState.setBounds. A move must exceed them on one axis to count.
     */
    public static int dragThresholdX;
    public static int dragThresholdY;
    public static int buttonDragThresholdX;
    public static int buttonDragThresholdY;
    public static boolean egoAttackedBehindActive;
    public static boolean lightningBehindActive;
    public static boolean egoAttackedActive;
    public static boolean obstacleTouched;
    public static boolean adDue;
    public static boolean egoDefeated;
    public static boolean egoRecoveryPending;
    public static boolean attackPending;
    public static boolean gameOverActive;
    public static boolean energySoundPending;
    public static int wins;
    public static int lightningY;
    public static int pauseButtonMargin;
    public static int footRaise;
    public static int adButtonDrop;
    public static int levelColumnGap;
    public static int buttonGap;
    public static int footMarginTop;
    public static int titleGap;
    public static int analyzerButtonMargin;
    public static int lightningBehindX;
    public static int xpValue;
    public static int lightningBehindY;
    public static int barGap;
    public static int levelsBackGap;
    public static int defeatedY;
    public static int chaliceInsetRight;
    public static int stars;
    public static int minCellGap;
    public static int energyFxX;
    public static int energyFxY;
    public static boolean energyBehindActive;
    public static int footDepth;
    public static boolean egoFighting;
    public static int defeatedBehindX;
    public static boolean joystickShown;
    public static int debugTextInsetX;
    public static boolean enemyDefeated;
    public static int defeatedBehindY;
    public static boolean egoWalking;
    public static int defeatedX;
    public static boolean xpShown;
    public static int walkSpeed;
    public static int units;
    public static boolean chaliceCollected;
    public static int chaliceInsetLeft;
    public static boolean roundEnded;
    public static int chaliceInsetTop;
    public static boolean egoHitPending;
    public static int votes;
    public static boolean defeatedBehindActive;
    public static int debugTextOffsetY;
    public static boolean winsShown;
    public static int confirmGap;
    public static boolean lightningActive;
    public static int hudLevelIconY;
    public static boolean fireShown;
    public static int hudEnemyIconY;
    /**
     * The only instance, used to reach toPixels; the static fields do not depend on it.
     */
    public static final GameConstants INSTANCE = new GameConstants();
    /**
     * Four tables of four rows by two entries, zero-filled at class load; nothing in this class
     * writes them.
     */
    public static int[][] gridA = new int[4][2];
    public static int[][] gridB = new int[4][2];
    public static int[][] gridC = new int[4][2];
    public static int[][] gridD = new int[4][2];
    /**
     * Starts as NOTHING until other code sets an effect.
     */
    public static EffectType currentState = EffectType.NOTHING;

    /**
     * Multiplies the size by 0.6666 and by the scale factor, then rounds to the nearest int. For
     * scale 2.0 and size 30, 30 × 0.6666 × 2 = 39.996, which gives 40. A zero or negative size
     * gives a result that is not positive.
     */
    public final int toPixels(float scale, float size) {
        return MathKt.roundToInt(size * 0.6666F * scale);
    }
}
