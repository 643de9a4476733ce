/*
 * Four constants with no fields or methods.
 */
package app.enemy;

public enum RightTriangle
{
    RIGHT_TRIANGLE_LT,
    RIGHT_TRIANGLE_RB,
    RIGHT_TRIANGLE_RT,
    RIGHT_TRIANGLE_LB
}
