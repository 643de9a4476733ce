/*
 * Lists the states an actor can be in, ending with NOTHING.
 */
package app.enemy;

public enum ActorState {
    EGO_WAIT,
    EGO_WALK,
    EGO_FIGHT,
    E_MONSTER,
    ENERGY,
    NOTHING
}
