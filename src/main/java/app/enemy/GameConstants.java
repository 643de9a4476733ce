package app.enemy;

import kotlin.math.MathKt;

/**
 * Global mutable game state held in static fields; every reader sees the same values, so writes
 * from one screen carry over to all others.
 */
public final class GameConstants {
    public static int lightningX;
    public static double density;
    public static int shield;
    public static boolean animating;
    public static int cellSize;
    public static boolean lightningPending;
    public static int boardX;
    public static int boardY;
    public static int gridColumns;
    public static int gridRows;
    public static int level;
    public static int dragThresholdX;
    public static int dragThresholdY;
    public static int menuX;
    public static int menuY;
    public static boolean showAds;
    public static boolean lightningBehindActive;
    public static boolean debugMode;
    public static boolean soundEnabled;
    public static boolean musicEnabled;
    public static boolean starsShown;
    public static boolean votesCast;
    public static boolean roundOver;
    public static boolean turnOver;
    public static boolean energySoundPending;
    public static int wins;
    public static int lightningY;
    public static int comboCount;
    public static int energy;
    public static int health;
    public static int keys;
    public static int notes;
    public static int rounds;
    public static int moves;
    public static int score;
    public static int lightningBehindX;
    public static int xpValue;
    public static int lightningBehindY;
    public static int turns;
    public static int ammo;
    public static int ammoRate;
    public static int zones;
    public static int stars;
    public static int bonusTimer;
    public static int energyFxX;
    public static int energyFxY;
    public static boolean muted;
    public static int quests;
    public static boolean questDone;
    public static int fuelRate;
    public static boolean joystickX;
    public static int fuel;
    public static boolean locked;
    public static int goldRate;
    public static boolean joystickY;
    public static int healthRate;
    public static boolean xpShown;
    public static int points;
    public static boolean yieldReady;
    public static int units;
    public static boolean moved;
    public static int itemOffsetX;
    public static boolean pauseRequested;
    public static int screenWidth;
    public static boolean unitsLocked;
    public static int votes;
    public static boolean hintShown;
    public static int gold;
    public static boolean winsShown;
    public static int oxygen;
    public static boolean lightningActive;
    public static int pageIndex;
    public static boolean oxygenLow;
    public static int levelIndex;
    public static double zoneFactor;
    /**
     * The only instance, used to reach toPixels; the static fields do not depend on it.
     */
    public static final GameConstants INSTANCE = new GameConstants();
    /**
     * Each grid holds 4 rows of 2 ints.
     */
    public static int[][] gridA = new int[4][2];
    public static int[][] gridB = new int[4][2];
    public static int[][] gridC = new int[4][2];
    public static int[][] gridD = new int[4][2];
    /**
     * Starts as NOTHING until something assigns another effect.
     */
    public static EffectType currentState = EffectType.NOTHING;

    /**
     * Scales size by two thirds and by scale before rounding, e.g. scale 1.5 and size 30 give
     * about 30.
     */
    public final int toPixels(float scale, float size) {
        return MathKt.roundToInt(size * 0.6666F * scale);
    }
}
