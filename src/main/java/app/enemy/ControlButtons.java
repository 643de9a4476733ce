/*
 * Builds the level-select controls from the resource catalog: a back button and sixteen level
 * buttons, each pairing an image with its own ButtonAction, plus the catalog's levels background
 * and a grid size. When bits 2 and 4 of defaults are set, columns and rows each become 4, giving a
 * 4 by 4 grid that matches the sixteen buttons. Every button keeps x and y at 0 and pressed false
 * until they are set elsewhere.
 */
package app.enemy;

public final class ControlButtons
{
    public final int columns;
    public final int rows;

    public final Joystick joystick;

    public final TouchButton backButton;

    // make level buttons

    public final TouchButton level1Button;
    public final TouchButton level2Button;
    public final TouchButton level3Button;
    public final TouchButton level4Button;

    public final TouchButton level5Button;
    public final TouchButton level6Button;
    public final TouchButton level7Button;
    public final TouchButton level8Button;

    public final TouchButton level9Button;
    public final TouchButton level10Button;
    public final TouchButton level11Button;
    public final TouchButton level12Button;

    public final TouchButton level13Button;
    public final TouchButton level14Button;
    public final TouchButton level15Button;
    public final TouchButton level16Button;

    public ControlButtons(final ResourceCatalog mHwDraw, final int columns, final int rows, final int defaults)
    {
        // Example: defaults 6 sets both bits, so columns and rows become 4 whatever is passed.
        // defaults 2 forces only columns and keeps the passed rows.
        this.columns = (defaults & 2) != 0 ? 4 : columns;
        this.rows = (defaults & 4) != 0 ? 4 : rows;

        // initialize fields
        joystick = mHwDraw.levelsBackgroundImage;

        // Each TouchButton takes its width and height from its image, so the back button's hit
        // area matches its picture.
        backButton = new TouchButton(mHwDraw.backButton,ButtonAction.BACK);

        // initialize buttons
        level1Button = new TouchButton(mHwDraw.level1Button, ButtonAction.L1);
        // For each of the sixteen buttons, the image and the action carry the same level number.
        level2Button = new TouchButton(mHwDraw.level2Button,ButtonAction.L2);
        level3Button = new TouchButton(mHwDraw.level3Button,ButtonAction.L3);
        level4Button = new TouchButton(mHwDraw.level4Button,ButtonAction.L4);

        level5Button = new TouchButton(mHwDraw.level5Button,ButtonAction.L5);
        level6Button = new TouchButton(mHwDraw.level6Button,ButtonAction.L6);
        level7Button = new TouchButton(mHwDraw.level7Button,ButtonAction.L7);
        level8Button = new TouchButton(mHwDraw.level8Button,ButtonAction.L8);

        level9Button = new TouchButton(mHwDraw.level9Button,ButtonAction.L9);
        level10Button = new TouchButton(mHwDraw.level10Button,ButtonAction.L10);
        level11Button = new TouchButton(mHwDraw.level11Button,ButtonAction.L11);
        level12Button = new TouchButton(mHwDraw.level12Button,ButtonAction.L12);

        level13Button = new TouchButton(mHwDraw.level13Button,ButtonAction.L13);
        level14Button = new TouchButton(mHwDraw.level14Button,ButtonAction.L14);
        level15Button = new TouchButton(mHwDraw.level15Button,ButtonAction.L15);
        level16Button = new TouchButton(mHwDraw.level16Button,ButtonAction.L16);
    }
}
