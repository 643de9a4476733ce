package app.enemy;

public final class TouchButton
{
    /**
     * Always null.
     */
    public static final TouchButton none = null;

    public static ButtonAction defaultLabel = ButtonAction.NOTHING;

    public final int width;
    public final int height;

    public int x;
    public int y;

    public final ButtonImages image;

    public boolean pressed;

    public final ButtonAction labelType;

    public int pressIndex;
    public int holdIndex;

    public TouchButton(final ButtonImages mHwButton, final ButtonAction mLabel)
    {
        image = mHwButton;

        width = mHwButton.width;
        height = mHwButton.height;

        labelType = mLabel;
    }

    public final void draw()
    {
        // draw either normal or pressed image depending on whether button is pressed
        if (!pressed) image.hwTools.canvas.drawBitmap(image.normalImage, x, y, null);
        else image.hwTools.canvas.drawBitmap(image.pressedImage, x, y, null);
    }

    /**
     * Edges are half-open: x and y count as inside, x + width and y + height do not.
     */
    public final boolean contains(final int tapX, final int tapY)
    {
        return tapX >= x & tapX < x + width && tapY >= y & tapY < y + height;
    }
}
