package app.enemy;

/**
 * One round obstacle: its cell, and the circle used for the hit test.
 */
public final class Blob {
    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * radius and the centre give the circle the hit test uses.
     */
    public int radius;
    public int centerX;
    public int centerY;
}
