// The start: the host's part of running the game under Robolectric, and no more. It launches
// HwMain, hands HwScreen a display that draws on a bitmap, moves the clock while the game's own
// render thread runs, sends the touches given on the command line through the view, and writes
// the screen as a PNG after each touch into target/. The game's classes are instrumented, so
// their System.currentTimeMillis reads Robolectric's clock, the one the start moves.
//   tap:X,Y               a finger down and up at X,Y
//   drag:X1,Y1,X2,Y2,MS   a finger down at X1,Y1, moved to X2,Y2 and held there MS ms, then lifted
package com.lannorel.adityasadventures;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w853dp-h480dp-land-hdpi",
        instrumentedPackages = {"app.enemy", "com.lannorel.adityasadventures.HwScreen"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
    public static final int WIDTH = 1280, HEIGHT = 720;

    public static void main(String[] args)
    {
        // JUnitCore runs the test on a fresh instance, so the touches travel as a system property
        // that run() reads back.
        System.setProperty("start.touches", String.join(" ", args));
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit code is 0 only when every test passed; failures were printed to stderr first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception
    {
        Game game = new Game();
        // A second of frames before screen-0, so the first picture shows the game settled, before
        // any touch.
        game.advance(1000);
        game.save(0);
        int n = 0;
        // No arguments give "", which splits to one empty token that the next line skips; trim
        // drops leading and trailing spaces.
        for (String touch : System.getProperty("start.touches", "").trim().split("\\s+")) {
            if (touch.isEmpty()) continue;
            // A touch without a colon, or with too few numbers, throws and fails the run.
            String[] kind = touch.split(":");
            String[] v = kind[1].split(",");
            int x = Integer.parseInt(v[0]), y = Integer.parseInt(v[1]);
            // Any kind other than "tap" is read as a drag and needs five numbers.
            if (kind[0].equals("tap")) game.tap(x, y);
            else game.drag(x, y, Integer.parseInt(v[2]), Integer.parseInt(v[3]), Integer.parseInt(v[4]));
            // Each touch gets a second of frames before its picture is written as screen-n, n
            // counting from 1.
            game.advance(1000);
            game.save(++n);
        }
        game.stop();
    }

    /** HwMain launched, with HwScreen shown on a bitmap display. */
    public static class Game
    {
        public final ActivityController<HwMain> controller;
        public final HwMain main;
        public final HwScreen screen;
        public final Display display = new Display(WIDTH, HEIGHT);

        public Game()
        {
            // Every source the game opens gets media info, an hour long and prepared with no
            // delay.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
            // setup() takes the activity through create, start, postCreate, resume and visible.
            controller = Robolectric.buildActivity(HwMain.class).setup();
            main = controller.get();
            screen = main.mHwScreen;
            // From here the game draws on the display's bitmap at 1280x720, whatever size the
            // qualifiers give the view.
            screen.surfaceChanged(display, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
        }

        /** Moves the clock on in 20 ms steps, letting the render thread draw a frame after each. */
        public void advance(long ms)
        {
            // ms is rounded up to whole 20 ms steps: 30 gives two steps, 40 ms.
            for (long t = 0; t < ms; t += 20) {
                // Runs the main-looper tasks due in the next 20 ms and moves Robolectric's clock
                // on by as much.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // Two frames, not one: the first posted may have started before the clock moved.
                display.awaitFrames(2);
            }
        }

        public void touch(int action, int x, int y)
        {
            // Robolectric's clock, the one advance moves; down time and event time are the same.
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            screen.dispatchTouchEvent(event);
            // The event is recycled once dispatched, so the view must not keep it.
            event.recycle();
        }

        public void tap(int x, int y)
        {
            touch(MotionEvent.ACTION_DOWN, x, y);
            // The finger stays down for 100 ms of frames before it lifts.
            advance(100);
            touch(MotionEvent.ACTION_UP, x, y);
        }

        public void drag(int x1, int y1, int x2, int y2, long holdMs)
        {
            touch(MotionEvent.ACTION_DOWN, x1, y1);
            advance(100);
            for (int i = 1; i <= 5; i++) {
                // Five even moves, the last landing on x2, y2: 0 to 100 moves through 20, 40, 60,
                // 80, 100.
                touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
                advance(20);
            }
            // holdMs of frames with the finger still at x2, y2.
            advance(holdMs);
            touch(MotionEvent.ACTION_UP, x2, y2);
        }

        public void save(int n) throws Exception
        {
            // target/ must exist; otherwise the stream throws and the run fails.
            try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
                // Under the display lock, so the bitmap isn't read in the middle of a frame.
                synchronized (display) {
                    display.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }

        public void stop()
        {
            screen.surfaceDestroyed(display);
        }
    }

    /** A surface holder whose canvas draws on a bitmap; it counts the frames posted. */
    public static class Display implements SurfaceHolder
    {
        public final Bitmap bitmap;
        private final Canvas canvas;
        private long frames;

        public Display(int width, int height)
        {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }

        /** Waits (at most a second) until the render thread has posted the given number of frames more. */
        public synchronized void awaitFrames(int count)
        {
            // The count is taken from now; nanoTime here is the real clock, so the deadline is a
            // second of wall time.
            long until = frames + count, deadline = System.nanoTime() + 1_000_000_000L;
            // On timeout it returns without failing; the caller goes on with fewer frames.
            while (frames < until && System.nanoTime() < deadline) {
                try {
                    // wait releases the lock so unlockCanvasAndPost can count; 50 ms caps each
                    // wait to recheck the deadline.
                    wait(50);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait early, frames reached or not.
                    return;
                }
            }
        }

        /**
         * Every frame gets the same canvas; the dirty rectangle clips nothing.
         */
        @Override public Canvas lockCanvas() { return canvas; }
        @Override public Canvas lockCanvas(Rect dirty) { return canvas; }
        /**
         * Synchronized with awaitFrames, so the count and the wake-up are never missed between
         * check and wait.
         */
        @Override public synchronized void unlockCanvasAndPost(Canvas c) { frames++; notifyAll(); }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
        @Override public Surface getSurface() { return null; }
        @Override public boolean isCreating() { return false; }
        /**
         * Callbacks are never called: Game calls surfaceChanged and surfaceDestroyed itself.
         */
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
    }
}
