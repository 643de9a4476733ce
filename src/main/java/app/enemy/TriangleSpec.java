/*
 * Holds three fixed numbers chosen at construction, with bit-mask defaults, and mutable public
 * fields that start at zero except shape, which starts as RIGHT_TRIANGLE_LT.
 */
package app.enemy;

public final class TriangleSpec {
    // each set bit in mask replaces the matching parameter with its default
    public TriangleSpec(double step, double offset, double factor, int mask) {
        // With mask 5 (bits 1 and 4), step becomes 0.1 and factor becomes 1.0, while offset keeps
        // the value passed in.
        step = (mask & 1) != 0 ? 0.1 : step;
        offset = (mask & 2) != 0 ? (double) -1.0f : offset;
        factor = (mask & 4) != 0 ? (double) 1.0f : factor;
        this.step = step;
        this.offset = offset;
        this.factor = factor;
        this.shape = RightTriangle.RIGHT_TRIANGLE_LT;
    }

    public final double step;
    public final double offset;
    public final double factor;
    public int count;
    public double angle;
    public double distance;
    public double speed;
    public RightTriangle shape;
    public int index;
}
