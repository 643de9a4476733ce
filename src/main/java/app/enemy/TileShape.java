package app.enemy;

/**
 * Shapes of the obstacle cells: a full rectangle, or two solid triangles in opposite corners,
 * top-left and bottom-right (TRIANGLE_TL) or top-right and bottom-left (TRIANGLE_TR).
 */
public enum TileShape {
    /**
     * ShapeTiles treats any shape other than RECTANGLE and TRIANGLE_TL as TRIANGLE_TR.
     */
    RECTANGLE,
    TRIANGLE_TL,
    TRIANGLE_TR
}
