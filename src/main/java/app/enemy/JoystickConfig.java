package app.enemy;

import kotlin.math.MathKt;

public final class JoystickConfig
{
    public final Joystick joystick;

    public final int offsetX;
    public final int offsetY;

    public JoystickConfig(final Joystick mHwJoystick)
    {
        // initialize fields
        joystick = mHwJoystick;

        // Example: width 100 gives offsetX 20 and height 100 gives offsetY -75.
        offsetX = MathKt.roundToInt(mHwJoystick.width * 0.2);
        offsetY = -MathKt.roundToInt(mHwJoystick.height * 0.75);
    }
}
