/*
 * Holds the pause screen's buttons: paired on and off buttons for music and sound, plus resume,
 * main menu and reset. draw paints the options background first. For music and for sound it then
 * shows only the button that matches the current flag, followed by the three fixed buttons. Both
 * flags start true, and count becomes 5 when bit 2 of defaults is set.
 */
package app.enemy;

public final class PauseMenu
{
    public final ResourceCatalog drawer;

    public final int count;

    public final TouchButton musicOnButton;
    public final TouchButton musicOffButton;
    public boolean musicOn;

    public final TouchButton soundOnButton;
    public final TouchButton soundOffButton;
    public boolean soundOn;

    public final TouchButton resumeButton;
    public final TouchButton menuButton;
    public final TouchButton resetButton;

    public PauseMenu(final ResourceCatalog mHwDraw, final int count, final int defaults)
    {
        drawer = mHwDraw;

        // button count
        this.count = (defaults & 2) != 0 ? 5 : count;

        // initialize buttons
        musicOnButton = new TouchButton(drawer.musicOnButton, ButtonAction.MUSIC_ON);
        musicOffButton = new TouchButton(drawer.musicOffButton, ButtonAction.MUSIC_OFF);

        soundOnButton = new TouchButton(drawer.soundOnButton, ButtonAction.SOUND_ON);
        soundOffButton = new TouchButton(drawer.soundOffButton, ButtonAction.SOUND_OFF);

        resumeButton = new TouchButton(drawer.resumeButton, ButtonAction.RESUME);
        menuButton = new TouchButton(drawer.mainMenuButton, ButtonAction.MENU);
        resetButton = new TouchButton(drawer.resetButton, ButtonAction.RESET);

        musicOn = true;
        soundOn = true;
    }

    public final void draw()
    {
        // draw background, then buttons on top

        drawer.optionsBackground.draw();

        if (musicOn)
        {
            musicOnButton.draw();
        }
        else
        {
            // The pressed state is read from the on button, so it is copied to the off button
            // before drawing. Without this, the off image would never show as pressed.
            musicOffButton.pressed = musicOnButton.pressed;
            musicOffButton.draw();
        }

        if (soundOn)
        {
            soundOnButton.draw();
        }
        else
        {
            soundOffButton.pressed = soundOnButton.pressed;
            soundOffButton.draw();
        }

        resumeButton.draw();
        menuButton.draw();
        resetButton.draw();
    }
}
