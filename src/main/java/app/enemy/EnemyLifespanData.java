/*
 * Each instance holds fixed timing for a four-frame energy-bar animation. The live bar state
 * (energy 0 to 4, frame, timer and the attacked and recovering flags) is static, so every instance
 * shares it.
 */
package app.enemy;

public final class EnemyLifespanData {
    public final double frameDuration;
    public final int frameCount;
    public final String name;
    public static int frameIndex;
    public static int energy = 4;
    public static boolean attacked;
    public static boolean recovering;
    public static double frameTimer;

    // The name argument is ignored: without flag 2 the name stays null.
    public EnemyLifespanData(double eObj, String name, int flags) {
        // HwEgo passes flags 3, which gives a duration of 100 and the name "EnemyLifespanData".
        eObj = (flags & 1) != 0 ? 100.0 : eObj;
        name = (flags & 2) != 0 ? "EnemyLifespanData" : null;

        this.frameDuration = eObj;
        this.name = name;
        this.frameCount = 4;
    }
}
