package app.enemy;

public final class ControlButtons
{
    public final int columns;
    public final int rows;

    public final Joystick joystick;

    public final TouchButton backButton;

    // make level buttons

    public final TouchButton l1Button;
    public final TouchButton l2Button;
    public final TouchButton l3Button;
    public final TouchButton l4Button;

    public final TouchButton l5Button;
    public final TouchButton l6Button;
    public final TouchButton l7Button;
    public final TouchButton l8Button;

    public final TouchButton l9Button;
    public final TouchButton l10Button;
    public final TouchButton l11Button;
    public final TouchButton l12Button;

    public final TouchButton l13Button;
    public final TouchButton l14Button;
    public final TouchButton l15Button;
    public final TouchButton l16Button;

    /**
     * Bit 2 forces 4 columns and bit 4 forces 4 rows, which suits the sixteen level buttons in a 4
     * by 4 grid.
     */
    public ControlButtons(final ResourceCatalog mHwDraw, final int columns, final int rows, final int defaults)
    {
        this.columns = (defaults & 2) != 0 ? 4 : columns;
        this.rows = (defaults & 4) != 0 ? 4 : rows;

        // initialize fields
        joystick = mHwDraw.levelsBackgroundImage;

        backButton = new TouchButton(mHwDraw.backButton,ButtonAction.BACK);

        // initialize buttons
        l1Button = new TouchButton(mHwDraw.level1Button, ButtonAction.L1);
        l2Button = new TouchButton(mHwDraw.level2Button,ButtonAction.L2);
        l3Button = new TouchButton(mHwDraw.level3Button,ButtonAction.L3);
        l4Button = new TouchButton(mHwDraw.level4Button,ButtonAction.L4);

        l5Button = new TouchButton(mHwDraw.level5Button,ButtonAction.L5);
        l6Button = new TouchButton(mHwDraw.level6Button,ButtonAction.L6);
        l7Button = new TouchButton(mHwDraw.level7Button,ButtonAction.L7);
        l8Button = new TouchButton(mHwDraw.level8Button,ButtonAction.L8);

        l9Button = new TouchButton(mHwDraw.level9Button,ButtonAction.L9);
        l10Button = new TouchButton(mHwDraw.level10Button,ButtonAction.L10);
        l11Button = new TouchButton(mHwDraw.level11Button,ButtonAction.L11);
        l12Button = new TouchButton(mHwDraw.level12Button,ButtonAction.L12);

        l13Button = new TouchButton(mHwDraw.level13Button,ButtonAction.L13);
        l14Button = new TouchButton(mHwDraw.level14Button,ButtonAction.L14);
        l15Button = new TouchButton(mHwDraw.level15Button,ButtonAction.L15);
        l16Button = new TouchButton(mHwDraw.level16Button,ButtonAction.L16);
    }
}
