/*
 * Enumerates two power kinds with no further state or behavior.
 */
package app.enemy;

public enum PowerKind {
    LIGHTNING,
    ENERGY;

    PowerKind() {
    }
}
