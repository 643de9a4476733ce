/*
 * Robolectric tests drive the game's screen flow through taps, raw touch events and the clock,
 * then check which Screen the HwScreen reports along with scores, camera, audio and saved
 * preferences. Each test starts on the menu of a fresh game, and most reach the board through
 * play() before tapping board or option buttons. Changes to scene fields mid-game are made while
 * holding game.display. Frames take the same lock, so a frame cannot read them half-written.
 * game.advance and the main looper move time forward so timed changes can happen.
 */
package com.lannorel.adityasadventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;

import app.enemy.BoardScene;
import app.enemy.DebugMenu;
import app.enemy.DragState;
import app.enemy.InputMode;
import app.enemy.PauseMenu;
import app.enemy.Screen;
import java.time.Duration;
import org.junit.Test;

public class ScreensTest extends GameTest
{
    /**
     * Reads hwGameplay on every call instead of caching it, so the scoresSettings test still
     * reaches the new scene after it replaces screen.
     */
    private BoardScene scene()
    {
        return screen.hwGameplay;
    }

    /**
     * Asserting BOARD here makes a test fail at its start if PLAY did not lead to the board,
     * rather than at some later tap.
     */
    private void play()
    {
        tap(screen.hwMenu.playButton);
        assertEquals(Screen.BOARD, screen.screen);
    }

    @Test
    public void startDrawsTheMenuAndPlayStartsTheMusic()
    {
        assertEquals(Screen.MENU, screen.screen);
        // The colour at (5, 700) serves as the background; the PLAY and LEVELS sample points must
        // differ from it to count as drawn.
        int background = pixel(5, 700);
        assertNotEquals(background, pixel(640, 185)); // PLAY
        assertNotEquals(background, pixel(640, 280)); // LEVELS
        assertFalse(screen.hwAudio.musicPlayer.isPlaying());
        play();
        assertTrue(screen.hwAudio.musicPlayer.isPlaying());
        // home and back: the stop frees nothing, and the game plays on
        game.controller.pause().stop().restart().start().resume();
        assertTrue(screen.hwAudio.musicPlayer.isPlaying());
        tap(scene().pauseButton);
        assertEquals(Screen.OPTIONS, screen.screen);
    }

    @Test
    public void optionsToggleMusicAndSoundResumeAndLeaveForTheMenu()
    {
        play();
        PauseMenu options = screen.hwOptions;
        tap(scene().pauseButton);
        assertEquals(Screen.OPTIONS, screen.screen);
        // Turning music off must both clear the setting and stop the player at once.
        tap(options.musicOnButton);
        assertFalse(screen.musicOn);
        assertFalse(screen.hwAudio.musicPlayer.isPlaying());
        tap(options.soundOnButton);
        assertFalse(screen.soundOn);
        // The sound flag is mirrored on the options screen itself, and both copies must change.
        assertFalse(options.soundOn);
        tap(options.resumeButton);
        assertEquals(Screen.BOARD, screen.screen);
        tap(scene().pauseButton);
        tap(options.menuButton);
        assertEquals(Screen.MENU, screen.screen);
        // the music stays off while its setting is off
        play();
        assertFalse(screen.hwAudio.musicPlayer.isPlaying());
    }

    @Test
    public void resetAsksAndOnlyYesClearsProgress()
    {
        play();
        synchronized (game.display) {
            scene().coinsScore = 5;
            scene().enemyScore = 20;
        }
        tap(scene().pauseButton);
        // Sound is switched off first, so the final assertTrue(screen.soundOn) shows that a
        // confirmed reset also restores the settings, not just the scores.
        tap(screen.hwOptions.soundOnButton);
        tap(screen.hwOptions.resetButton);
        assertEquals(Screen.RESET, screen.screen);
        tap(screen.hwReset.noButton);
        assertEquals(Screen.OPTIONS, screen.screen);
        // NO returns to options and leaves the coin score of 5 untouched.
        assertEquals(5, scene().coinsScore);
        tap(screen.hwOptions.resetButton);
        tap(screen.hwReset.yesButton);
        assertEquals(Screen.OPTIONS, screen.screen);
        assertEquals(0, scene().coinsScore);
        assertEquals(0, scene().enemyScore);
        assertTrue(screen.soundOn);
    }

    @Test
    public void aLevelButtonLoadsThatLevelsScoresAndBackReturns()
    {
        // Index 2 is what level3Button selects. The scores are planted in the level table before
        // the tap, so the test shows they are copied into both the scene and the HUD.
        scene().levelTable.levels[2].coinsScore = 7;
        scene().levelTable.levels[2].enemyScore = 30;
        tap(screen.hwMenu.levelsButton);
        assertEquals(Screen.LEVELS, screen.screen);
        tap(screen.hwGame.level3Button);
        assertEquals(2, scene().currentLevel);
        assertEquals(7, scene().coinsScore);
        assertEquals(30, scene().enemyScore);
        assertEquals(7, scene().hud.coinCount);
        assertEquals(30, scene().hud.enemyScore);
        tap(screen.hwGame.backButton);
        assertEquals(Screen.MENU, screen.screen);
        // BACK keeps the chosen level as current.
        assertEquals(2, scene().currentLevel);
    }

    @Test
    public void websiteOpensTheSite()
    {
        tap(screen.hwMenu.websiteButton);
        Intent intent = shadowOf(game.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The started activity must be a view intent for the site's address.
        assertEquals("http://www.studio.example", intent.getDataString());
    }

    @Test
    public void theAdTimerOpensTheAdScreenAndItsButtonShowsTheAd()
    {
        play();
        assertNotNull(game.main.interstitialAd);
        // Idling the main looper for one ad interval fires the ad timer. The following
        // advance(100) lets a frame switch to the AD screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(game.main.adIntervalMillis));
        game.advance(100);
        assertEquals(Screen.AD, screen.screen);
        tap(screen.hwAd.button);
        // The ad button shows the ad, and its dismissal returns the game to the board.
        assertTrue(game.main.adShown);
        assertEquals(Screen.BOARD, screen.screen);
        assertNotNull(game.main.interstitialAd); // loaded again after the dismissal
    }

    @Test
    public void scoresSettingsAndBoardSurviveAStopAndARotation()
    {
        play();
        tap(scene().pauseButton);
        tap(screen.hwOptions.musicOnButton);
        tap(screen.hwOptions.resumeButton);
        synchronized (game.display) {
            scene().levelTable.levels[3].coinsScore = 9;
            scene().camera.offsetX += 40;
            // Three kinds of state are changed, a level score, the camera and one energy item, so
            // the checks below cover scores, the view and board items.
            scene().energySpriteA.items[0].active = false;
        }
        int offsetX = scene().camera.offsetX;
        // Stopping is what writes the preferences read just below.
        game.controller.pause().stop();
        // preferences: the level keys are the level's name, its index and the field
        SharedPreferences prefs = game.main.getPreferences(0);
        assertEquals(9, prefs.getInt("level3mCoinsScore", -1));
        assertFalse(prefs.getBoolean("mMusic", true));
        // Recreating the activity stands for a rotation. The new activity's HwScreen must carry
        // the same scores, offset, music setting and item state.
        game.controller.recreate();
        HwScreen rotated = game.controller.get().mHwScreen;
        assertEquals(9, rotated.hwGameplay.levelTable.levels[3].coinsScore);
        assertEquals(offsetX, rotated.hwGameplay.camera.offsetX);
        assertFalse(rotated.musicOn);
        assertFalse(rotated.hwGameplay.energySpriteA.items[0].active);
        game.stop();
        // a new start reads the preferences
        game = new Start.Game();
        screen = game.screen;
        assertEquals(9, scene().levelTable.levels[3].coinsScore);
        assertEquals(offsetX, scene().camera.offsetX);
        assertFalse(screen.musicOn);
        assertFalse(scene().energySpriteA.items[0].active);
    }

    @Test
    public void analyserButtonsMoveTheViewAndOpenTheOtherScreens()
    {
        play();
        DebugMenu debug = screen.hwDebug;
        tap(scene().analyzerPanel);
        assertEquals(Screen.ANALYSER, screen.screen);
        synchronized (game.display) {
            // Moving the camera 30 in each direction gives a saved view that is not one of the
            // corners tested next, so returning to it proves more than a corner jump.
            scene().camera.offsetX += 30;
            scene().camera.offsetY += 30;
        }
        int x = scene().camera.offsetX, y = scene().camera.offsetY;
        tap(debug.debugButton7); // save the view
        assertEquals(x, DragState.mSavedX);
        tap(debug.debugButton9); // top left corner
        assertEquals(0, scene().camera.offsetX);
        // The top-left jump also moves the walk sprite to DragState's leftX and topY.
        assertEquals(DragState.leftX, scene().walkSprite.posX);
        assertEquals(DragState.topY, scene().walkSprite.posY);
        tap(debug.debugButton12); // bottom right corner
        assertEquals(DragState.maxOffsetX, scene().camera.offsetX);
        assertEquals(DragState.maxOffsetY, scene().camera.offsetY);
        tap(debug.debugButton8); // back to the saved view
        assertEquals(x, scene().camera.offsetX);
        assertEquals(y, scene().camera.offsetY);
        tap(debug.debugButton13);
        // From here the debug buttons open the NEXT, REPLAY and AD screens and return to the
        // board, and each screen's own button leads back.
        assertEquals(Screen.NEXT, screen.screen);
        tap(screen.hwNext.nextButton);
        assertEquals(Screen.BOARD, screen.screen);
        tap(scene().analyzerPanel);
        tap(debug.debugButton14);
        assertEquals(Screen.REPLAY, screen.screen);
        tap(scene().analyzerPanel); // not on this screen: nothing happens
        assertEquals(Screen.REPLAY, screen.screen);
        tap(screen.hwReplay.replayButton);
        tap(scene().analyzerPanel);
        tap(debug.debugButton15);
        assertEquals(Screen.AD, screen.screen);
        tap(screen.hwAd.button);
        tap(scene().analyzerPanel);
        tap(debug.debugButton18);
        assertEquals(Screen.BOARD, screen.screen);
        tap(scene().analyzerPanel);
        tap(screen.hwDebug.debugButton13);
        tap(screen.hwNext.menuButton);
        assertEquals(Screen.MENU, screen.screen);
    }

    /**
     * Builds a two-pointer event with ids 0 and 1 at the given points. In the obtain call, zero is
     * passed for the times, meta and button state, device, edge flags, source and flags, and 1 for
     * both precisions.
     */
    private MotionEvent twoFingers(int action, int x1, int y1, int x2, int y2)
    {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x1;
        at[0].y = y1;
        at[1].x = x2;
        at[1].y = y2;
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void boardTouchesRouteByHalfAndPauseBand()
    {
        play();
        // checked under the display's lock, before a frame can consume the touch
        synchronized (game.display) {
            game.touch(MotionEvent.ACTION_DOWN, 300, 400);
            assertEquals(InputMode.JOYSTICK, screen.hwMove.first.state);
            // Shifting 1 into the pointer-index bits marks the second pointer (x 900) as the one
            // going down. It lands in the right half and becomes FIRE while the first pointer
            // keeps its joystick.
            screen.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 300, 400, 900, 400));
            assertEquals(InputMode.FIRE, screen.hwMove.second.state);
            screen.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 300, 400, 900, 400));
            // Lifting the second pointer clears only its state.
            assertEquals(InputMode.NOTHING, screen.hwMove.second.state);
            assertEquals(InputMode.JOYSTICK, screen.hwMove.first.state);
            game.touch(MotionEvent.ACTION_UP, 300, 400);
            // A single finger in the right half also fires, since the mode is chosen by where the
            // press lands, not by which finger makes it.
            game.touch(MotionEvent.ACTION_DOWN, 900, 400);
            assertEquals(InputMode.FIRE, screen.hwMove.first.state);
            game.touch(MotionEvent.ACTION_UP, 900, 400);
            // the band around the pause button neither fires nor steers
            game.touch(MotionEvent.ACTION_DOWN, 1200, 40);
            assertEquals(InputMode.NOTHING, screen.hwMove.first.state);
        }
        // The release is sent outside the lock so the next frame can handle it. A press and
        // release in that band then opens the options screen.
        game.touch(MotionEvent.ACTION_UP, 1200, 40);
        game.advance(100);
        assertEquals(Screen.OPTIONS, screen.screen);
    }

    @Test
    public void aPressDraggedOffTheButtonIsCancelled()
    {
        // Pressing 20 pixels inside the button's x, y corner puts the touch on the button.
        int x = screen.hwMenu.playButton.x + 20, y = screen.hwMenu.playButton.y + 20;
        game.touch(MotionEvent.ACTION_DOWN, x, y);
        game.advance(60);
        assertTrue(screen.hwMenu.playButton.pressed);
        // Moving 300 pixels down leaves the button, which clears pressed. The release there must
        // then leave the game on the menu instead of starting play.
        game.touch(MotionEvent.ACTION_MOVE, x, y + 300);
        game.advance(60);
        assertFalse(screen.hwMenu.playButton.pressed);
        game.touch(MotionEvent.ACTION_UP, x, y + 300);
        game.advance(100);
        assertEquals(Screen.MENU, screen.screen);
    }
}
