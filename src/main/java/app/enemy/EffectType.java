/*
 * Nine constants; three BEHIND variants each sit beside a plain one.
 */
package app.enemy;

public enum EffectType
{
    LIGHTNING_BEHIND,
    LIGHTNING,

    DEFEATED_BEHIND,
    DEFEATED,

    ENERGY_BEHIND,

    EGO_ATTACKED_BEHIND,
    EGO_ATTACKED,

    GAMEOVER,

    NOTHING
}
