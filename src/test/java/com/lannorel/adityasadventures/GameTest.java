package com.lannorel.adityasadventures;

import app.enemy.TouchButton;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Each test launches HwMain on a 1280x720 bitmap display, as the start does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w853dp-h480dp-land-hdpi",
        instrumentedPackages = {"app.enemy", "com.lannorel.adityasadventures.HwScreen"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest
{
    protected Start.Game game;
    protected HwScreen screen;

    @Before
    public void launch()
    {
        game = new Start.Game();
        screen = game.screen;
        // 100 ms of frames, so each test starts on a drawn menu.
        game.advance(100);
    }

    @After
    public void stop()
    {
        game.stop();
    }

    /** A finger down and up on the middle of the button, then a few frames. */
    protected void tap(TouchButton button)
    {
        // Integer halves: a 51 px wide button is tapped 25 px in.
        game.tap(button.x + button.width / 2, button.y + button.height / 2);
        game.advance(100);
    }

    /** The colour of the displayed pixel at x, y. */
    protected int pixel(int x, int y)
    {
        // Under the display lock, so the pixel isn't read mid-frame.
        synchronized (game.display) {
            return game.display.bitmap.getPixel(x, y);
        }
    }
}
