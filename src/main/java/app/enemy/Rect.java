package app.enemy;

/**
 * Edge coordinates with no checks on their order.
 */
public final class Rect {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
