/*
 * Holds the single ad button, drawn with the replay button's images, and a button count that bit 2
 * of defaults forces to 2.
 */
package app.enemy;

public final class AdPanel
{
    public final ResourceCatalog drawer;

    public final int count;

    public final TouchButton button;

    public AdPanel(final ResourceCatalog mHwDraw, final int count, final int defaults)
    {
        drawer = mHwDraw;

        // button count
        this.count = (defaults & 2) != 0 ? 2 : count;

        // initialize buttons
        button = new TouchButton(drawer.replayButton, ButtonAction.AD);
    }
}
