package app.enemy;

/**
 * Mode selector with two values.
 */
public enum PlayMode {
    DEFAULT,
    INSTANCE
}
