/*
 * Holds a preference key, "level" when bit 1 of i is set, and the coin and enemy scores and
 * highscores.
 */
package app.enemy;

import kotlin.jvm.internal.Intrinsics;

public final class Level {
    public final String prefKey;
    public int coinsScore;
    public int coinsHighscore;
    public int enemyHighscore;
    public int enemyScore;

    public Level(String str, int i)  {
        if ((i & 1) != 0) {
            str = "level";
        }
        Intrinsics.checkNotNullParameter(str, "NAME");

        this.prefKey = str;
    }

}
