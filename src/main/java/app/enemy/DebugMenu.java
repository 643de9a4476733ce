/*
 * Sets up a debug screen of eighteen TouchButtons, A1 to A18, together with fixed text labels. The
 * labels name debug operations: changing ego speed and map rows and columns, saving or moving
 * ego's position, ego corners, and switching screens. When bits 2 and 4 of defaults are set, cell
 * size becomes 9 and cell count becomes 2. The text layout fields leftTextX, rightTextX, rowGap
 * and rowHeight start at 0 and are not assigned here.
 */
package app.enemy;

public final class DebugMenu
{
    public final ResourceCatalog drawer;

    public final int cellSize;
    public final int cellCount;

    /**
     * These layout values are mutable and left at 0 by the constructor, so they must be assigned
     * before they are used as positions.
     */
    public int leftTextX;
    public int rightTextX;
    public int rowGap;

    public int rowHeight;

    /**
     * The labels are constant strings set once in the constructor. The ++ and -- prefixes pair
     * each increase with its decrease.
     */
    public final String egoSpeedUpLabel;
    public final String egoSpeedDownLabel;

    public final String mapRowsUpLabel;
    public final String mapRowsDownLabel;

    public final String mapColumnsUpLabel;
    public final String mapColumnsDownLabel;

    public final String saveEgoLabel;
    public final String goEgoLabel;

    public final String topLeftLabel;
    public final String topRightLabel;

    public final String bottomLeftLabel;
    public final String bottomRightLabel;

    public final String nextScreenLabel;
    public final String replayScreenLabel;

    public final String adScreenLabel;

    public final String emptyLabel;

    public final String resetLabel;
    public final String playLabel;


    public final TouchButton debugButton1;
    public final TouchButton debugButton2;
    public final TouchButton debugButton3;
    public final TouchButton debugButton4;

    public final TouchButton debugButton5;
    public final TouchButton debugButton6;
    public final TouchButton debugButton7;
    public final TouchButton debugButton8;

    public final TouchButton debugButton9;
    public final TouchButton debugButton10;
    public final TouchButton debugButton11;
    public final TouchButton debugButton12;

    public final TouchButton debugButton13;
    public final TouchButton debugButton14;
    public final TouchButton debugButton15;
    public final TouchButton debugButton16;

    public final TouchButton debugButton17;
    public final TouchButton debugButton18;

    public DebugMenu(final ResourceCatalog mHwDraw, final int buttonWidth, final int screenButtonCount, final int defaults)
    {
        drawer = mHwDraw;

        // Example: defaults 4 keeps buttonWidth for cellSize but forces cellCount to 2. defaults 6
        // gives cellSize 9 and cellCount 2.
        cellSize = (defaults & 2) != 0 ? 9 : buttonWidth;
        cellCount = (defaults & 4) != 0 ? 2 : screenButtonCount;

        egoSpeedUpLabel = "++ ego speed";
        egoSpeedDownLabel = "-- ego speed";

        mapRowsUpLabel = "++ map rows";
        mapRowsDownLabel = "-- map rows";

        mapColumnsUpLabel = "++ map columns";
        mapColumnsDownLabel = "-- map columns";

        saveEgoLabel = "ego: save x, y";
        goEgoLabel = "ego: go to x, y";

        topLeftLabel = "ego top left";
        topRightLabel = "ego top right";

        bottomLeftLabel = "ego bottom left";
        bottomRightLabel = "ego bottom right";

        nextScreenLabel = "screen next";
        replayScreenLabel = "screen replay";

        adScreenLabel = "screen ad";

        emptyLabel = "";

        resetLabel = "RESET";
        playLabel = "PLAY";

        // initialize buttons
        debugButton1 = new TouchButton(drawer.analyzeButton, ButtonAction.A1);
        // Every debug button shares one ButtonImages object, so all eighteen have the same size
        // and pictures and only their actions tell them apart.
        debugButton2 = new TouchButton(drawer.analyzeButton, ButtonAction.A2);
        debugButton3 = new TouchButton(drawer.analyzeButton, ButtonAction.A3);
        debugButton4 = new TouchButton(drawer.analyzeButton, ButtonAction.A4);

        debugButton5 = new TouchButton(drawer.analyzeButton, ButtonAction.A5);
        debugButton6 = new TouchButton(drawer.analyzeButton, ButtonAction.A6);
        debugButton7 = new TouchButton(drawer.analyzeButton, ButtonAction.A7);
        debugButton8 = new TouchButton(drawer.analyzeButton, ButtonAction.A8);

        debugButton9 = new TouchButton(drawer.analyzeButton, ButtonAction.A9);
        debugButton10 = new TouchButton(drawer.analyzeButton, ButtonAction.A10);
        debugButton11 = new TouchButton(drawer.analyzeButton, ButtonAction.A11);
        debugButton12 = new TouchButton(drawer.analyzeButton, ButtonAction.A12);

        debugButton13 = new TouchButton(drawer.analyzeButton, ButtonAction.A13);
        debugButton14 = new TouchButton(drawer.analyzeButton, ButtonAction.A14);
        debugButton15 = new TouchButton(drawer.analyzeButton, ButtonAction.A15);
        debugButton16 = new TouchButton(drawer.analyzeButton, ButtonAction.A16);

        debugButton17 = new TouchButton(drawer.analyzeButton, ButtonAction.A17);
        debugButton18 = new TouchButton(drawer.analyzeButton, ButtonAction.A18);
    }
}
