/*
 * Tracks counters, flags and index positions for one TouchButton, with currentValue starting at
 * maxValue. reset restores that start, zeroes the counters and releases the button's pressed
 * state.
 */
package app.enemy;

public final class ButtonState
{
    public TouchButton button;
    public final int maxValue;

    public int currentValue;

    public int releaseTicks;
    public int pressTicks;
    public int hitTicks;
    public int dragTicks;

    public boolean enabled;
    public boolean active;

    public int startIndex;
    public int endIndex;

    public int lastIndex;

    public int frameIndex;

    public ButtonState(final TouchButton button, final int defaultValue, final int defaults)
    {
        this.button = button;
        // Bit 2 of defaults replaces defaultValue with a fixed 444444.
        this.maxValue = (defaults & 2) != 0 ? 444444 : defaultValue;

        currentValue = this.maxValue;
    }

    public final void reset()
    {
        currentValue = maxValue;

        releaseTicks = 0;
        pressTicks = 0;
        hitTicks = 0;
        dragTicks = 0;

        enabled = false;
        active = false;
        button.pressed = false;
    }
}
