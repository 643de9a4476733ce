/*
 * Enumerates nine screen identifiers, with ordinals in declaration order.
 */
package app.enemy;

public enum Screen {
    MENU,
    LEVELS,
    BOARD,
    OPTIONS,
    RESET,
    NEXT,
    REPLAY,
    ANALYSER,
    AD
}
