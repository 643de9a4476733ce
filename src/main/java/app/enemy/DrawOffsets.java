package app.enemy;

/**
 * Border sizes read once from catalog images; later image changes do not reach them.
 */
public final class DrawOffsets
{
    public final ResourceCatalog drawer; // graphics resources

    // border widths and heights
    public final int dataWidth;

    public final int leftWidth;
    public final int rightWidth;

    public final int leftHeight;
    public final int rightHeight;


    public int tileCount;

    public int bx;
    public int ex;

    public int fx;

    public DrawOffsets(final ResourceCatalog mHwDraw)
    {
        drawer = mHwDraw;

        dataWidth = mHwDraw.borderTopSpikeImage.width;

        leftWidth = mHwDraw.borderTopHorizontalImage.width;
        // rightWidth and rightHeight come from the left vertical border image.
        rightWidth = mHwDraw.borderLeftVerticalImage.width;
        leftHeight = mHwDraw.borderTopHorizontalImage.height;
        rightHeight = mHwDraw.borderLeftVerticalImage.height;
    }
}
