/*
 * Creates a fixed array of Level objects: sixteen when bit 1 of defaults is set, otherwise the
 * given size.
 */
package app.enemy;

public final class SpritePool {
    public final int count;
    public final Level[] levels;

    public SpritePool(int size, int defaults) {
        if ((defaults & 1) != 0) {
            size = 16;
        }
        this.count = size;
        Level[] levelArr = new Level[size];
        for (int i = 0; i < size; i++) {
            levelArr[i] = new Level(null, 1);
        }
        this.levels = levelArr;
    }
}
