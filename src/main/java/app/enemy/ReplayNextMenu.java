/*
 * Creates the replay, next and main menu buttons, each with its own action. Also sets a count that
 * becomes 3, matching the three buttons, when bit 2 of defaults is set.
 */
package app.enemy;

public final class ReplayNextMenu
{
    public final ResourceCatalog drawer;

    public final int count;

    public final TouchButton replayButton;
    public final TouchButton nextButton;
    public final TouchButton menuButton;

    public ReplayNextMenu(final ResourceCatalog mHwDraw, final int count, final int defaults)
    {
        drawer = mHwDraw;

        // button count
        this.count = (defaults & 2) != 0 ? 3 : count;

        // initialize buttons
        replayButton = new TouchButton(drawer.replayButton, ButtonAction.REPLAY);
        nextButton = new TouchButton(drawer.nextButton, ButtonAction.NEXT);
        menuButton = new TouchButton(drawer.mainMenuButton, ButtonAction.MENU);
    }
}
