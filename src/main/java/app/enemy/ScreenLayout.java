/*
 * Groups the button arrays of every screen and tracks which screen is shown and which buttons
 * respond to touch. It opens on the menu: activeButtons and buttonCount refer to the menu array,
 * and the panel state starts on its first button.
 */
package app.enemy;

public final class ScreenLayout {
    public boolean isLoaded;
    public final TouchButton[] menuButtons;
    public final TouchButton[] levelButtons;
    public final TouchButton[] boardButtons;
    public final TouchButton[] optionButtons;
    public final TouchButton[] resetButtons;
    public final TouchButton[] nextButtons;
    public final TouchButton[] replayButtons;
    public final TouchButton[] analyserButtons;
    public final TouchButton[] adButtons;
    public final ButtonState panel;
    /**
     * Changing screen here does not swap activeButtons or buttonCount; those must be updated
     * alongside it.
     */
    public Screen screen;
    public int buttonCount;
    public TouchButton[] activeButtons;

    public ScreenLayout(TouchButton[] mMenu, TouchButton[] mLevels, TouchButton[] mBoard, TouchButton[] mOptions, TouchButton[] mReset, TouchButton[] mNext, TouchButton[] mReplay, TouchButton[] mAnalyser, TouchButton[] mAd) {
        this.menuButtons = mMenu;
        this.levelButtons = mLevels;
        this.boardButtons = mBoard;
        this.optionButtons = mOptions;
        this.resetButtons = mReset;
        this.nextButtons = mNext;
        this.replayButtons = mReplay;
        this.analyserButtons = mAnalyser;
        this.adButtons = mAd;
        // Reads mMenu[0], so the menu array must hold at least one button or construction fails.
        this.panel = new ButtonState(mMenu[0], 0, 2);
        this.screen = Screen.MENU;
        this.buttonCount = mMenu.length;
        this.activeButtons = mMenu;
        // The drag thresholds are read once, at construction.
        this.panel.frameIndex = GameConstants.buttonDragThresholdX;
        this.panel.lastIndex = GameConstants.buttonDragThresholdY;
    }
}
