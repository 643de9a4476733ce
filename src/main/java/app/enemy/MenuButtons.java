/*
 * Draws the main menu in layer order: the menu background bitmap at the origin, then the game name
 * image, then the play, levels and website buttons. Each button shows its normal or pressed image.
 * All drawing goes through the canvas held by menuBackground's hwTools, and screenWidth is not set
 * here.
 */
package app.enemy;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class MenuButtons
{
    public final ResourceCatalog drawer;

    public final TouchButton playButton;
    public final TouchButton levelsButton;
    public final TouchButton websiteButton;

    public int screenWidth;

    public MenuButtons(final ResourceCatalog mHwDraw)
    {
        // initialize fields
        drawer = mHwDraw;

        playButton = new TouchButton(drawer.playButton, ButtonAction.PLAY);
        levelsButton = new TouchButton(drawer.levelsButton, ButtonAction.LEVELS);
        websiteButton = new TouchButton(drawer.websiteButton, ButtonAction.WEBSITE);
    }

    public final void draw()
    {
        // draw background and game name
        Canvas canvas = drawer.menuBackground.hwTools.canvas;
        Bitmap background = drawer.menuBackground.background;
        canvas.drawBitmap(background, 0f, 0f, null);
        drawer.gameNameImage.draw();

        // draw buttons on top
        playButton.draw();
        levelsButton.draw();
        websiteButton.draw();
    }
}
