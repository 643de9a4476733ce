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

    public int posX;
    public int posY;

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
        if (!pressed) image.hwTools.canvas.drawBitmap(image.normalImage, posX, posY, null);
        else image.hwTools.canvas.drawBitmap(image.pressedImage, posX, posY, null);
    }

    /**
     * Edges are half-open: posX and posY count as inside, posX + width and posY + height do not.
     */
    public final boolean contains(final int tapX, final int tapY)
    {
        return tapX >= posX & tapX < posX + width && tapY >= posY & tapY < posY + height;
    }
}
