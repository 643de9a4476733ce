package app.enemy;

/**
 * What a board pointer does; NOTHING means it is free.
 */
public enum InputMode
{
    JOYSTICK,
    FIRE,

    /**
     * reset() always returns a TouchPointer to NOTHING.
     */
    NOTHING
}
