/*
 * Holds an enemy's lifespan settings. Bit 1 of i defaults lifespan to 100.0 and bit 2 defaults the
 * name to "EnemyLifespanData", and remaining starts at maxCount, 4.
 */
package app.enemy;

import kotlin.jvm.internal.Intrinsics;

public final class EnemyLifespan {
    public final String name;
    public final int maxCount;
    public final double lifespan;
    public int remaining;
    public int count;
    public boolean dead;
    public double elapsed;


    public EnemyLifespan(double lifespan, String str, int i) {
        lifespan = (i & 1) != 0 ? 100.0d : lifespan;
        if ((i & 2) != 0) {
            str = "EnemyLifespanData";
        }
        Intrinsics.checkNotNullParameter(str, "NAME");

        this.lifespan = lifespan;
        this.name = str;
        this.maxCount = 4;
        this.remaining = this.maxCount;
    }
}
