package app.enemy;

/**
 * The slide after a collision: the direction to slide in, and whether a slide is set. Set by the
 * collision tests, read by BoardScene.render, cleared by new joystick input.
 */
public final class CgTest
{
    /**
     * opFactor holds the slide's x part, gradient its y part.
     */
    public static double opFactor, gradient;
    public static boolean docked;
}
