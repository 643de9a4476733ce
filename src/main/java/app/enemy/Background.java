package app.enemy;

import kotlin.math.MathKt;

/**
 * Scroll state for a background image viewed through a frame; offsets stay between 0 and image
 * size minus frame size once ClampPath runs.
 */
public final class Background
{
    // POSITION
    public int startX;
    public int startY;

    // MOVE
    public int frameWidth;
    public int frameHeight;

    // current scroll direction
    public double dirX;
    public double dirY;

    // movement accumulated since the last reset
    public double accumX;
    public double accumY;

    public double mass;
    public double speedFactor;

    // time elapsed since the last step
    public double elapsedX;
    public double elapsedY;

    // time between steps
    public double stepX;
    public double stepY;

    public int offsetX;
    public int offsetY;
    public int lastOffsetX;
    public int lastOffsetY;

    public int maxX; // image width
    public int maxY; // image height

    // CONSTANTS

    public final String prefKey;

    public final int unset;
    public final double duration;

    /**
     * The name argument is ignored; bit 1 gives "Background" and otherwise null, bit 2 gives
     * priority 9999999, bit 4 gives duration 1000.0.
     */
    public Background(final String name, final int priority, final double duration, final int defaults)
    {
        // set bits in defaults select the default values; the name argument is not used
        this.prefKey = (defaults & 1) != 0 ? "Background" : null;
        this.unset = (defaults & 2) != 0 ? 9999999 : priority;
        this.duration = (defaults & 4) != 0 ? 1000.0 : duration;
    }

    /**
     * Both axes collect elapsed time and step only once it reaches stepX or stepY, so a step of 0
     * moves on every call.
     */
    public final void move(final double elapsed, final double dirX, final double dirY)
    {
        // update elapsed time
        elapsedX = elapsedX + elapsed;
        elapsedY = elapsedY + elapsed;

        // reset accumulated movement when the direction changes
        if (!(this.dirX == dirX) | !(this.dirY == dirY)) {
            accumX = 0.0;
            accumY = 0.0;

            this.dirX = dirX;
            this.dirY = dirY;
        }

        // move background in x direction
        if (!GameConstants.winsShown)
        {
            // whenever enough time has elapsed, move background
            if (elapsedX >= stepX)
            {
                lastOffsetX = offsetX;

                // This holds whenever |dirX| >= |dirY|, so only a y-dominant direction reaches the
                // accumulating branch.
                if (Math.abs(this.dirX) > Math.abs(this.dirY) | !(Math.abs(this.dirX) < Math.abs(this.dirY)))
                {
                    // Example: mass 100, duration 1000, elapsed 20 gives 2.0, so dirX 0.5 moves
                    // one pixel.
                    accumX = mass / duration * elapsedX;
                    offsetX += MathKt.roundToInt(accumX * this.dirX);
                }
                else
                {
                    // On the minor axis fractions add up across steps, so slow movement still
                    // reaches a whole pixel in time.
                    accumX = accumX + mass / duration * elapsedX;
                    offsetX += MathKt.roundToInt(accumX * this.dirX);

                    // reset once at least a whole pixel has been moved
                    if (Math.abs(MathKt.roundToInt(accumX * this.dirX)) >= 1) accumX = 0;
                }
                // Clamping comes after the elapsed reset, so a step that hits an edge still uses
                // up its time.
                elapsedX = 0;
                ClampPath();
            }
        }
        // stopped at an edge: discard elapsed time
        else elapsedX = 0;

        // move background in y direction
        if (!GameConstants.xpShown)
        {
            if (elapsedY >= stepY)
            {
                lastOffsetY = offsetY;

                // Unlike x, a tie here counts y as dominant, so y never accumulates when |dirX|
                // equals |dirY|.
                if (Math.abs(dirX) > Math.abs(dirY))
                {
                    accumY += speedFactor / duration * elapsedY;
                    offsetY += MathKt.roundToInt(accumY * this.dirY);

                    // reset once at least a whole pixel has been moved
                    if (Math.abs(MathKt.roundToInt(accumY * this.dirY)) >= 1) accumY = 0;
                }
                else
                {
                    accumY = speedFactor / duration * elapsedY;
                    offsetY += MathKt.roundToInt(accumY * this.dirY);
                }
                elapsedY = 0;
                ClampPath();
            }
        }
        // stopped at an edge: discard elapsed time
        else elapsedY = 0.0;
    }

    /**
     * Hitting either x edge sets winsShown and either y edge sets xpShown, which halts that axis
     * in move until the flag is cleared.
     */
    public final void ClampPath()
    {
        // keep offsets within the image
        if (offsetX < 0)
        {
            offsetX = 0;
            GameConstants.winsShown = true;
        }

        else if (offsetX > maxX - frameWidth)
        {
            offsetX = maxX - frameWidth;
            GameConstants.winsShown = true;
        }


        if (offsetY < 0 || offsetY > maxY - frameHeight)
        {
            if (offsetY < 0) offsetY = 0;
            else offsetY = maxY - frameHeight;

            GameConstants.xpShown = true;
        }
    }
}
