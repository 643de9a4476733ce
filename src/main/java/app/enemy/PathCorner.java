/*
 * Stores a corner rectangle's position and size, tied to its background.
 */
package app.enemy;

public final class PathCorner {
    public int cornerX;
    public int cornerY;
    public int cornerWidth;
    public int cornerHeight;
    public final Background2 owner;

    public PathCorner(Background2 background2) {
        this.owner = background2;
    }
}
