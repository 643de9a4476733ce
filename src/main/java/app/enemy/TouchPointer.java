/*
 * Follows one touch. update records a new position only when the touch moves past the tolerance,
 * sets a direction step for each axis and scales the shorter axis so the pair keeps the drag's
 * proportion. reset returns the pointer to idle and, when it was driving the joystick, clears the
 * shared joystick and walking flags.
 */
package app.enemy;

public final class TouchPointer {
    public int moveCount;
    public int handledTicks;
    public int x;
    public int y;
    public int toleranceX;
    public int toleranceY;
    public boolean moved;
    public double speedX;
    public double speedY;
    public double deltaX;
    public double deltaY;
    public final int defaultPointerId;
    public final double scaleX;
    public final double scaleY;
    public int currentValue;
    public InputMode state;

    public TouchPointer(int id, double positiveStep, double negativeStep, int defaults) {
        if ((defaults & 1) != 0) {
            id = 444444;
        }
        // Bits 2 and 4 of defaults force the steps to 1.0 and -1.0.
        double positive = (defaults & 2) != 0 ? 1.0d : positiveStep;
        double negative = (defaults & 4) != 0 ? -1.0d : negativeStep;
        this.defaultPointerId = id;
        this.scaleX = positive;
        this.scaleY = negative;
        this.currentValue = id;
        this.state = InputMode.NOTHING;
    }

    /**
     * The position is kept, so the next update measures movement from where the last touch ended.
     */
    public final void reset() {
        this.currentValue = this.defaultPointerId;
        this.handledTicks = 0;
        this.moveCount = 0;
        this.deltaX = 0.0d;
        this.deltaY = 0.0d;
        this.moved = false;
        this.speedX = 0.0d;
        this.speedY = 0.0d;
        if (this.state == InputMode.JOYSTICK) {
            GameConstants.joystickShown = false;
            GameConstants.egoWalking = false;
        }
        this.state = InputMode.NOTHING;
    }

    public final void update(int x, int y) {
        // Example with tolerance 5, moving from 0,0 to 30,10: deltaX is 30 and deltaY 10, and both
        // steps become scaleX. speedY is then scaled by 10/30 to about a third of that step. A
        // move of 3 on each axis changes nothing.
        if (Math.abs(this.x - x) > this.toleranceX || Math.abs(this.y - y) > this.toleranceY) {
            this.deltaX = Math.abs(this.x - x);
            this.deltaY = Math.abs(this.y - y);
            this.speedX = x > this.x ? this.scaleX : this.scaleY;
            this.speedY = y > this.y ? this.scaleX : this.scaleY;
            this.x = x;
            this.y = y;
            this.moved = true;
        }
        if (this.moved) {
            double d = this.deltaX;
            double d2 = this.deltaY;
            // scale down the speed along the shorter axis
            if (d > d2) {
                this.speedY = (d2 / d) * this.speedY;
            } else if (d < d2) {
                this.speedX = (d / d2) * this.speedX;
            }
            this.moved = false;
            this.moveCount++;
        }
    }

    public final void setState(InputMode inputMode) {
        this.state = inputMode;
    }
}
