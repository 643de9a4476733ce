/*
 * Names two storage modes, DEFAULT and INSTANCE.
 */
package app.enemy;

public enum StorageMode {
    DEFAULT,
    INSTANCE
}
