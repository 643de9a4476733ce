package app.enemy;

/**
 * Left and top edges, and the width and height that reach from them.
 */
public final class Rect {
    public int left;
    public int top;
    public int width;
    public int height;
}
