/*
 * Six constants. allDirections builds a fresh array in declaration order on every call, so
 * changing it affects no other caller.
 */
package app.enemy;

public enum Direction
{
    DOWN_LB,
    DOWN_RB,
    UP_RB,
    UP_LB,

    LEFT_B,
    RIGHT_B;

    Direction() { }

    public static final Direction[] allDirections()
    {
        return new Direction[]
        {
            DOWN_LB,
            DOWN_RB,
            UP_RB,
            UP_LB,

            LEFT_B,
            RIGHT_B
        };
    }
}
