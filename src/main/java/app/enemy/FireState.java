package app.enemy;

import kotlin.math.MathKt;

public final class FireState
{
    public final BitmapSprites fireSprites; // sprite sheet containing images to draw
    public final double speed;

    public final int frameCount;

    public double elapsed;
    public int frame;

    public final int offsetX;
    public final int offsetY;

    /**
     * Bit 2 of defaults forces speed 50.0; frameCount is fixed at 4, matching BitmapSprites.
     */
    public FireState(final BitmapSprites mHwFire, final double fireSpeed, final int defaults)
    {
        fireSprites = mHwFire;
        speed = (defaults & 2) != 0 ? 50.0 : fireSpeed;

        // get frame count
        frameCount = 4;

        // offsets of three quarters of the sprite size
        offsetX = -MathKt.roundToInt(mHwFire.width * 0.75);
        offsetY = -MathKt.roundToInt(mHwFire.height * 0.75);
    }
}
