package app.enemy;

/**
 * What a button does. HwScreen.update switches on the ordinals, so the order is fixed; NOTHING
 * means no button.
 */
public enum ButtonAction
{
    PLAY,
    RESUME,
    REPLAY,
    NEXT,
    BACK,
    LEVELS,
    WEBSITE,
    PAUSE,

    MUSIC_ON,
    MUSIC_OFF,
    SOUND_ON,
    SOUND_OFF,

    MENU,
    RESET,
    YES,
    NO,
    AD,

    L1, L2, L3, L4, L5, L6, L7, L8, L9, L10, L11, L12, L13, L14, L15, L16,

    ANALYZER,

    A1, A2, A3, A4, A5, A6, A7, A8, A9, A10, A11, A12, A13, A14, A15, A16, A17, A18,

    /**
     * Adding or moving a value shifts the ordinals HwScreen.update switches on.
     */
    NOTHING
}
