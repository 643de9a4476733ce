package app.enemy;

import kotlin.math.MathKt;

public final class JoystickConfig
{
    public final Joystick joystick;

    public final int deadZone;
    public final int knobOffset;

    public JoystickConfig(final Joystick mHwJoystick)
    {
        // initialize fields
        joystick = mHwJoystick;

        // Example: width 100 gives deadZone 20 and height 100 gives knobOffset -75.
        deadZone = MathKt.roundToInt(mHwJoystick.width * 0.2);
        knobOffset = -MathKt.roundToInt(mHwJoystick.height * 0.75);
    }
}
