/*
 * Drives the game through Start.Game as a player would: it taps PLAY, holds a thumb on the left
 * half as the stick, touches the right half to fire, and moves the clock in 20 ms frames until an
 * awaited condition holds or its time runs out. The helpers place a monster or a chalice next to
 * the ego by writing their fields directly, then let the game's own frames act on them. Round
 * state lives in statics (CgTest, GameConstants, EnemyLifespanData), so every read and write of it
 * from the test thread takes the display's lock, as the render thread's frames do.
 */
package com.lannorel.adityasadventures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.enemy.Background;
import app.enemy.Background2;
import app.enemy.Blob;
import app.enemy.BoardScene;
import app.enemy.CanvasHolder;
import app.enemy.CgTest;
import app.enemy.DigitCounter;
import app.enemy.DrawOffsets;
import app.enemy.Enemy;
import app.enemy.EnemyLifespanData;
import app.enemy.EnemyManager;
import app.enemy.GameConstants;
import app.enemy.HwEgo;
import app.enemy.ItemData;
import app.enemy.ItemList;
import app.enemy.Rect;
import app.enemy.Screen;
import app.enemy.SpriteBatch;
import app.enemy.TriangleSpec;

import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The game played as HwMain joins it: PLAY tapped, fingers on the view, frames drawn by the game's
 * own render thread. Waits run the game until the awaited state holds, read under the display lock
 * every frame holds.
 */
public class GameplayTest extends GameTest
{
    /**
     * The board and its walking sprite, taken afresh in freshRound for each test.
     */
    private BoardScene scene;
    private HwEgo ego;

    @Before
    public void freshRound()
    {
        scene = screen.hwGameplay;
        ego = scene.walkSprite;
        // The round's flags are statics that outlive a test: start from what REPLAY leaves.
        synchronized (game.display) {
            scene.reset();
            // Cleared so that a sound or a lightning position left pending by an earlier test
            // can't satisfy this one's checks.
            GameConstants.lightningPending = false;
            GameConstants.energySoundPending = false;
            GameConstants.lightningX = GameConstants.lightningY = 0;
        }
    }

    @Test
    public void playOpensTheBoardWhereTheStickWalksUntilAnObstacleStopsIt()
    {
        play();
        Background camera = scene.camera;
        int x0, y0;
        Rect wall;
        synchronized (game.display) {
            x0 = camera.offsetX;
            y0 = camera.offsetY;
            // The probe point lies 100 px beyond the ego's bottom-right corner in board
            // coordinates (camera offset plus the ego's home and size); the first rectangle cell
            // holding it is the wall, or null if none does.
            wall = rectangleAt(x0 + ego.homeX + ego.imageWidth + 100, y0 + ego.homeY + ego.imageHeight + 100);
        }
        assertNotNull("a rectangle cell lies down-right of the start", wall);
        // The thumb stays down, so the ego keeps walking down-right while await advances the
        // clock.
        stick(1, 1);
        await("an obstacle stops the ego and sets the slide", () -> CgTest.docked, 3000);
        synchronized (game.display) {
            assertTrue("the camera follows the stick right", camera.offsetX > x0);
            assertTrue("and down", camera.offsetY > y0);
            // In board coordinates the ego's right edge must not have passed the wall's left edge.
            assertTrue("the rectangle stops the ego at its edge", camera.offsetX + ego.homeX + ego.imageWidth <= wall.left);
        }
        lift();
        stick(0, -1);
        // Read once, straight after the new input and before any further waiting.
        assertFalse("new stick input clears the slide", locked(() -> CgTest.docked));
        // Taken under the lock, so the wait compares with the offset as it stood after the slide
        // was cleared.
        int y1 = read(() -> camera.offsetY);
        await("the ego walks up again", () -> camera.offsetY < y1, 3000);
        lift();
    }

    @Test
    public void anEgoStoppedAfterWalkingStraightDownWaitsFacingDown()
    {
        play();
        // Double.MAX_VALUE goes into the monster's currentSpeed; the firing test notes that this
        // keeps it from fighting back.
        monsterBelowEgo(Double.MAX_VALUE);
        stick(0, 1);
        await("the monster stops the ego", () -> CgTest.docked, 2000);
        // A few more frames, so the waiting sprite has been drawn.
        game.advance(100);
        synchronized (game.display) {
            Bitmap[] down = scene.waitSprite.upDownImages.positiveFrames;
            // The shown pixel at the middle of the ego's image is compared with the same pixel of
            // both down frames, because either frame may be showing.
            int x = ego.imageWidth / 2, y = ego.imageHeight / 2, shown = pixel(ego.posX + x, ego.posY + y);
            assertTrue("facing down", shown == down[0].getPixel(x, y) || shown == down[1].getPixel(x, y));
        }
        lift();
    }

    @Test
    public void aTapOnTheRightHalfFiresAtTheMonsterInReachUntilItIsDefeated()
    {
        play();
        Enemy monster = monsterBelowEgo(Double.MAX_VALUE); // it does not fight back here
        // Holds a touch on the right half until the monster's remaining lifespan has dropped to 3.
        fire(monster, 3);
        synchronized (game.display) {
            assertSame(monster, EnemyManager.hitTarget);
            // Within 3 px of the monster's position on each axis.
            assertEquals("the lightning shows on it", monster.posX, GameConstants.lightningX, 3);
            assertEquals("in front", monster.posY, GameConstants.lightningY, 3);
        }
        fire(monster, 2);
        fire(monster, 1);
        fire(monster, 0);
        // After the fourth shot its remaining lifespan is 0; the test then waits for the monster
        // to become inactive.
        await("the fourth hit defeats it", () -> !monster.active, 2000);
        synchronized (game.display) {
            assertEquals(10, scene.enemyScore);
            assertEquals("the HUD's enemy score", 10, scene.hud.enemyScore);
        }
    }

    @Test
    public void walkingOntoAChaliceCollectsItAddsACoinAndRestoresEnergy()
    {
        play();
        synchronized (game.display) {
            // Written under the lock, like every value the render thread reads.
            EnemyLifespanData.energy = 2; // two hits taken
        }
        ItemData chalice = chaliceLeftOfEgo(0);
        synchronized (game.display) {
            ItemList list = scene.energySpriteA;
            int left = chalice.x + list.hitLeft, top = chalice.y + list.hitTop;
            // A 20 px span that starts 10 px left of the chalice's hit edge covers it (from -10 to
            // +10); one that starts 30 px left ends at -10, short of the edge.
            assertTrue("a foot span across the chalice's left offset reaches it", list.hitTest(left - 10, top, 20, true));
            assertFalse("one that ends short of it does not", list.hitTest(left - 30, top, 20, true));
        }
        walkLeftOnto(chalice);
        synchronized (game.display) {
            assertEquals(1, scene.coinsScore);
            assertEquals("the HUD's coins", 1, scene.hud.coinCount);
        }
        await("the ego's energy is restored", () -> EnemyLifespanData.energy == 4, 2000);
    }

    @Test
    public void theFifthHitEndsTheRoundAndReplayStartsTheBoardAgain()
    {
        play();
        synchronized (game.display) {
            // Energy 1 means the next hit leaves 0, which the first wait checks, and the one after
            // it ends the round.
            EnemyLifespanData.energy = 1; // three hits taken: two more end the round
        }
        // Passing 0 instead of Double.MAX_VALUE makes the monster fight as soon as the ego is in
        // reach.
        monsterBelowEgo(0); // it fights as soon as the ego is in its reach
        await("a monster in reach hits the ego", () -> EnemyLifespanData.energy == 0, 3000);
        await("the fifth hit plays the game-over effect", () -> GameConstants.gameOverActive, 4000);
        synchronized (game.display) {
            assertTrue("the ego is gone", GameConstants.egoDefeated);
            // The board stays shown while the game-over effect plays; REPLAY only opens
            // afterwards, within the next 8 s.
            assertEquals(Screen.BOARD, screen.screen);
        }
        await("game over opens REPLAY", () -> screen.screen == Screen.REPLAY, 8000);
        tap(screen.hwReplay.replayButton);
        await("replay starts the board again", () -> screen.screen == Screen.BOARD, 1000);
        synchronized (game.display) {
            assertEquals(4, EnemyLifespanData.energy);
            assertFalse(GameConstants.egoDefeated);
        }
    }

    @Test
    public void theLastCoinEndsTheRoundAndMenuLeavesIt()
    {
        play();
        synchronized (game.display) {
            // 107 coins, so one chalice reaches the 108 that the HUD shows as the target in
            // "7/108".
            scene.coinsScore = 107; // one coin short of the target
        }
        chaliceLeftOfEgo(0);
        stick(-1, 0);
        await("the 108th coin opens REPLAY", () -> screen.screen == Screen.REPLAY, 2000);
        lift();
        assertEquals(108, read(() -> scene.coinsScore));
        tap(screen.hwReplay.menuButton);
        await("its menu button goes to the menu", () -> screen.screen == Screen.MENU, 1000);
        assertEquals("the board was reset", 0, read(() -> scene.coinsScore));
    }

    @Test
    public void theLightningAndChaliceSoundsPlayOnlyWithSoundOn()
    {
        play();
        // The shadow records each sound resource played; clearPlayed empties that record, so the
        // second half sees only sounds played after sound was turned off.
        ShadowSoundPool pool = shadowOf(screen.hwAudio.soundPool);
        Enemy monster = monsterBelowEgo(Double.MAX_VALUE);
        fire(monster, 3);
        walkLeftOnto(chaliceLeftOfEgo(0));
        synchronized (game.display) {
            assertTrue("lightning sound", lightningPlayed(pool));
            assertTrue("chalice sound", chalicePlayed(pool));
            pool.clearPlayed();
        }
        tap(scene.pauseButton);
        await("pause opens the options", () -> screen.screen == Screen.OPTIONS, 1000);
        // This button toggles sound off here, which the next wait confirms through soundOn.
        tap(screen.hwOptions.soundOnButton);
        await("sound off", () -> !screen.soundOn, 1000);
        tap(screen.hwOptions.resumeButton);
        await("resume", () -> screen.screen == Screen.BOARD, 1000);
        // monsterBelowEgo hands back enemies[0] again, whose lifespan the first shot left at 3, so
        // this shot is expected to leave 2.
        fire(monsterBelowEgo(Double.MAX_VALUE), 2);
        // Chalice 0 was already collected in the first half, so the second walk uses chalice 1.
        walkLeftOnto(chaliceLeftOfEgo(1));
        synchronized (game.display) {
            assertFalse("no lightning sound", lightningPlayed(pool));
            assertFalse("no chalice sound", chalicePlayed(pool));
        }
    }

    @Test
    public void aCornerInAnObstacleUndoesTheStepAndSetsItsSlide()
    {
        // No PLAY here: each check is called straight on the scene, with no frames run in between.
        int h = ego.imageHeight, w = ego.imageWidth;
        synchronized (game.display) {
            Rect rect = scene.rectangleTiles.rects[0];
            // Corner (w, h) is the ego's bottom-right, put 1 px inside the rectangle's left edge
            // at half its height while stepping right.
            step(w, h, rect.left + 1, rect.top + rect.height / 2, 1, 0);
            assertSlide("walking right into a rectangle slides up", 0, -1);

            Blob blob = scene.roundBlobs.blobs[0];
            // The bottom-left corner lands 20 px left of the blob's centre and 10 px inside its
            // top while stepping down; because that point is left of the centre, the expected
            // slide is (-1, 0).
            step(0, h, blob.centerX - 20, blob.centerY - blob.radius + 10, 0, 1);
            assertSlide("walking down onto a blob slides to its nearer side", -1, 0);

            TriangleSpec tri = scene.triangleLtTiles.segments[0];
            // The corner is raised by footRaise, and the target point lies speed/4 across and
            // angle/2 down from the triangle's count and index fields.
            step(0, h - GameConstants.footRaise, tri.count + (int) tri.speed / 4, tri.index + (int) tri.angle / 2, 0, -1);
            assertSlide("walking up into a triangle slides along its slope", 1, -(tri.distance - tri.step));

            TriangleSpec flat = scene.triangleRtTiles.segments[0];
            // The segment is reshaped in place before the step, so its expected slope follows
            // these new values.
            flat.angle = flat.speed / 2; // as a triangle half as tall as it is wide
            flat.distance = 0.5;
            step(0, h - GameConstants.footRaise, flat.count + (int) flat.speed * 3 / 4, flat.index + (int) flat.angle / 2, 0, -1);
            assertSlide("its falling slope is as tall as the triangle", -1, -(flat.distance - flat.step));
        }
    }

    @Test
    public void theBoardsBordersAndPathsFollowTheSizesOfTheirArt()
    {
        synchronized (game.display) {
            DrawOffsets grid = scene.tileGrid;
            // The board's lowest camera offset equals the number of grid rows times the height of
            // the right side strip.
            assertEquals("the board ends where its side strips end", grid.rowCount * grid.rightHeight, scene.camera.maxY);

            Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            Background2 path = new Background2(screen.getResources(), R.drawable.path_color, R.drawable.path_h, new CanvasHolder(new Canvas(shown)));
            path.scaleBackground(path.background.getWidth(), path.background.getHeight()); // scaled to its own size
            SpriteBatch pieces = new SpriteBatch(path);
            pieces.resize(300, 40);
            pieces.add(0, 0);
            // In a 100x100 view, the 300x40 piece spans x -50 to 250 and y -20 to 20, so screen
            // pixel (50, 10) should show the art's pixel (100, 30): 50 + 50 = 100 and 10 + 20 =
            // 30.
            pieces.draw(-50, -20, 100, 100); // wider than the screen, its top above it
            assertEquals("the part on the screen is drawn", path.background.getPixel(100, 30), shown.getPixel(50, 10));
        }
    }

    @Test
    public void theHudDrawsCoinsOfTheTargetAndTheEnemyScore()
    {
        play();
        synchronized (game.display) {
            scene.coinsScore = 7;
            scene.enemyScore = 30;
            // Set under the lock; the frames drawn afterwards put the HUD on the display, where
            // drawn reads it back.
            scene.pushHistory();
        }
        game.advance(100);
        synchronized (game.display) {
            // Five places read: 7, slash, 1, 0, 8.
            assertEquals("7/108", drawn(scene.hud.coinDigits, 5));
            assertEquals("30", drawn(scene.hud.enemyDigits, 2));
        }
    }

    // ---- setup: the few fields set directly, each explained where it is set

    /** The first monster, put just below the ego (in reach of its shot) and pinned there by a zone of its own size. */
    private Enemy monsterBelowEgo(double fightsAfterMs)
    {
        synchronized (game.display) {
            Enemy monster = scene.monsterSpriteA.enemies[0];
            // The monster's left edge sits 16 px left of the ego's left edge and its top 8 px
            // below the ego's bottom; the zone's minimum is set to the same point.
            monster.posX = monster.minX = scene.camera.offsetX + ego.homeX - 16;
            monster.posY = monster.minY = scene.camera.offsetY + ego.homeY + ego.imageHeight + 8;
            // Maximum equals position plus the monster's size limit, so the zone holds the monster
            // and nothing more.
            monster.maxX = monster.posX + monster.widthLimit;
            monster.maxY = monster.posY + monster.heightLimit;
            monster.currentSpeed = fightsAfterMs;
            return monster;
        }
    }

    /** Chalice i of the first list, put 20 px past the ego's left foot. */
    private ItemData chaliceLeftOfEgo(int i)
    {
        synchronized (game.display) {
            ItemData chalice = scene.energySpriteA.items[i];
            // Puts the chalice's hit edge (x + hitLeft) at 20 px left of the ego's left edge in
            // board coordinates.
            chalice.x = scene.camera.offsetX + ego.homeX - scene.energySpriteA.hitLeft - 20;
            chalice.y = scene.camera.offsetY + ego.homeY + ego.imageHeight - 50;
            return chalice;
        }
    }

    /** Moves the camera so that the ego's corner (cx, cy) steps 2 px along (dx, dy) to x, y, and runs the step's collision check. */
    private void step(int cx, int cy, int x, int y, int dx, int dy)
    {
        Background camera = scene.camera;
        // Chosen so that offset + home + corner equals the target point; for example, corner w and
        // x = rect.left + 1 give offsetX = rect.left + 1 - homeX - w.
        camera.offsetX = x - ego.homeX - cx;
        camera.offsetY = y - ego.homeY - cy;
        // The previous offset lies 2 px back along (dx, dy), which makes this a 2 px step;
        // afterwards offset equal to previous offset means the check undid the step.
        camera.lastOffsetX = camera.offsetX - 2 * dx;
        camera.lastOffsetY = camera.offsetY - 2 * dy;
        // Cleared first, so assertSlide can only pass if this check set the slide itself.
        CgTest.docked = false;
        scene.checkCameraMove(dx, dy);
        assertEquals("the step is undone", camera.lastOffsetX, camera.offsetX);
        assertEquals("the step is undone", camera.lastOffsetY, camera.offsetY);
    }

    private static void assertSlide(String what, double x, double y)
    {
        assertTrue(what, CgTest.docked);
        assertEquals(what, x, CgTest.opFactor, 1e-9);
        assertEquals(what, y, CgTest.gradient, 1e-9);
    }

    private Rect rectangleAt(int x, int y)
    {
        for (int i = 0; i < scene.rectangleTiles.count; i++) {
            Rect r = scene.rectangleTiles.rects[i];
            // Left and top count as inside, right and bottom don't, so adjacent cells never both
            // match.
            if (x >= r.left && x < r.left + r.width && y >= r.top && y < r.top + r.height) return r;
        }
        return null;
    }

    // ---- fingers and the clock

    private void play()
    {
        // The point on the 1280x720 display that this test taps for PLAY; the wait confirms the
        // board opened.
        game.tap(640, 185);
        await("PLAY opens the board", () -> screen.screen == Screen.BOARD, 1000);
    }

    /** A thumb on the left half pushed 40 px along (dx, dy), and held. */
    private void stick(int dx, int dy)
    {
        // x 320 is on the left half of the 1280 px display; stick(1, 1) moves the thumb to 360,
        // 440.
        game.touch(MotionEvent.ACTION_DOWN, 320, 400);
        game.advance(40);
        game.touch(MotionEvent.ACTION_MOVE, 320 + 40 * dx, 400 + 40 * dy);
        game.advance(40);
    }

    private void lift()
    {
        game.touch(MotionEvent.ACTION_UP, 320, 400);
        game.advance(40);
    }

    private void walkLeftOnto(ItemData chalice)
    {
        stick(-1, 0);
        await("the chalice is collected", () -> !chalice.active, 2000);
        lift();
    }

    /** A tap on the right half, held until the shot has landed. */
    private void fire(Enemy monster, int energyAfter)
    {
        // x 1000 is on the right half; the finger stays down until the shot has landed.
        game.touch(MotionEvent.ACTION_DOWN, 1000, 400);
        await("a shot lands", () -> monster.lifespan.remaining == energyAfter, 1000);
        game.touch(MotionEvent.ACTION_UP, 1000, 400);
    }

    /** Runs the game until done holds, for at most maxMs. */
    private void await(String what, BooleanSupplier done, long maxMs)
    {
        // t counts game time; with maxMs 1000 the condition is checked at t = 0, 20, …, 1000, 51
        // times, and fails on the last if still false.
        for (long t = 0; !locked(done); t += 20) {
            if (t >= maxMs) fail(what);
            game.advance(20);
        }
    }

    private boolean locked(BooleanSupplier check)
    {
        synchronized (game.display) {
            return check.getAsBoolean();
        }
    }

    private int read(IntSupplier value)
    {
        synchronized (game.display) {
            return value.getAsInt();
        }
    }

    // ---- what the game shows and plays

    private static boolean lightningPlayed(ShadowSoundPool pool)
    {
        // Either of the two lightning sounds counts.
        return pool.wasResourcePlayed(R.raw.lightning_1) || pool.wasResourcePlayed(R.raw.lightning_2);
    }

    private static boolean chalicePlayed(ShadowSoundPool pool)
    {
        return pool.wasResourcePlayed(R.raw.diamond_1) || pool.wasResourcePlayed(R.raw.diamond_2)
                || pool.wasResourcePlayed(R.raw.diamond_3) || pool.wasResourcePlayed(R.raw.diamond_4);
    }

    /** Reads n glyphs a counter drew: at each place, the fullest digit or slash whose opaque pixels all show there. */
    private String drawn(DigitCounter counter, int n)
    {
        // Digits 0 to 9 keep their own indexes and the slash takes index 10, which the append
        // below turns back into '/'.
        Bitmap[] glyphs = new Bitmap[11];
        System.arraycopy(counter.sprites.digits, 0, glyphs, 0, 10);
        glyphs[10] = counter.sprites.slash;
        StringBuilder text = new StringBuilder();
        for (int place = 0; place < n; place++) {
            // Each place is one digit width plus the counter's step further right than the one
            // before.
            int x = counter.x + place * (counter.digitWidth + counter.stepX);
            int best = -1, bestCount = 0;
            for (int g = 0; g < glyphs.length; g++) {
                // Only a strictly larger count replaces the best, so ties keep the lower glyph; if
                // no glyph shows in full, the place reads '?'.
                int count = shownAt(glyphs[g], x, counter.y);
                if (count > bestCount) {
                    best = g;
                    bestCount = count;
                }
            }
            text.append(best < 0 ? '?' : best == 10 ? '/' : (char) ('0' + best));
        }
        return text.toString();
    }

    /** The number of opaque pixels of the glyph, if all of them show at x, y; else 0. */
    private int shownAt(Bitmap glyph, int x, int y)
    {
        int count = 0;
        for (int gy = 0; gy < glyph.getHeight(); gy++) {
            for (int gx = 0; gx < glyph.getWidth(); gx++) {
                int p = glyph.getPixel(gx, gy);
                // Only fully opaque pixels are compared, since partly transparent ones blend with
                // whatever lies beneath.
                if (p >>> 24 != 255) continue;
                // One mismatch rejects the glyph at once, so a glyph scores only if every opaque
                // pixel matches.
                if (game.display.bitmap.getPixel(x + gx, y + gy) != p) return 0;
                count++;
            }
        }
        return count;
    }
}
