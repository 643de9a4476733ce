/*
 * Reads border image sizes from the catalog once, at construction. Corner width comes from the top
 * spike image, left width and top height from the top horizontal image, and right width and height
 * from the left vertical image. tileCount, totalHeight, rowCount and columnCount start at 0.
 */
package app.enemy;

public final class DrawOffsets
{
    public final ResourceCatalog drawer; // graphics resources

    // border widths and heights
    public final int cornerWidth;

    public final int leftWidth;
    public final int rightWidth;

    public final int topHeight;
    public final int rightHeight;


    public int tileCount;

    public int totalHeight;
    public int rowCount;

    public int columnCount;

    public DrawOffsets(final ResourceCatalog mHwDraw)
    {
        drawer = mHwDraw;

        cornerWidth = mHwDraw.borderTopSpikeImage.width;

        leftWidth = mHwDraw.borderTopHorizontalImage.width;
        rightWidth = mHwDraw.borderLeftVerticalImage.width;
        topHeight = mHwDraw.borderTopHorizontalImage.height;
        rightHeight = mHwDraw.borderLeftVerticalImage.height;
    }
}
