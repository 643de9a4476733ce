/*
 * One queued placement: an offset and the size drawn there.
 */
package app.enemy;

public final class DrawItem {
    public int offsetX;
    public int offsetY;
    public int wrapX;
    public int wrapY;
}
