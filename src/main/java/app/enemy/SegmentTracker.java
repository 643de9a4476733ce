/*
 * Keeps a fixed pool of right-triangle obstacle segments and tests a moving point against them,
 * writing the resulting motion into the static fields of CgTest. addSegment fills the next slot
 * using the triangle size the scene renderer holds at that moment and a cell position, and the
 * shape's ordinal picks which corner of the cell the triangle sits in; the slope height/width is
 * stored with it. hitTest walks the filled slots and hands each one to hitSegment. hitSegment
 * checks the bounding box, then edge straddles for certain directions, then which side of the
 * hypotenuse the point lies on. Results leave through CgTest and GameConstants.obstacleTouched,
 * not through the boolean alone, so callers read those after a true result.
 */
package app.enemy;

import org.jetbrains.annotations.NotNull;

public final class SegmentTracker
{
    /**
     * Size of the preallocated pool. addSegment writes segments[count] directly, so no more than
     * this many segments fit before count is set back.
     */
    static final int LIM_SHAPES = 256;

    /**
     * Pool of reusable specs, all created up front. Only the first count entries are live, and
     * hitTest never looks past them.
     */
    public final TriangleSpec[] segments;
    /**
     * Supplies triangleWidth and triangleHeight, which are read on each addSegment call, so every
     * segment keeps the size that was current when it was added.
     */
    public final SceneryRenderer hwScene;
    /**
     * Number of live entries, which is also the slot addSegment writes next.
     */
    public int count;

    // ctor
    public SegmentTracker(@NotNull SceneryRenderer scene)
    {
        hwScene = scene;
        // addSegment assigns fields on segments[count] instead of creating objects, so every slot
        // must already hold a spec before the first add.
        segments = new TriangleSpec[ LIM_SHAPES ];
        for (int c = 0; c < LIM_SHAPES; c++)
        {
            // the last argument is the default-argument mask: all three values take their defaults
            segments[ c ] = new TriangleSpec(0.0, 0.0, 0.0, 7);
        }
    }

    // method
    public void addSegment( int x, int y, int odd, int diff, @NotNull RightTriangle scope )
    {
        // Fills slot count: the width goes into speed, the height into angle, and the shape is
        // kept for hitSegment's branch choice. x and y give the cell origin, and odd and diff give
        // its extent; the extent is used only to push the triangle against the cell's far side.
        segments[ count ].speed = hwScene.triangleWidth;
        segments[ count ].angle = hwScene.triangleHeight;
        segments[ count ].shape = scope;

        // place the triangle inside the cell according to its shape
        switch ( scope.ordinal() )
        {
            // Ordinal 0 anchors the triangle at the cell origin on both axes.
            case 0 ->
            {
                segments[ count ].count = x;
                segments[ count ].index = y;
            }
            // Ordinal 1 pushes the triangle against the far side of the cell on both axes. For
            // example, a cell at x 32 with odd 16 and triangleWidth 8 gives count 32 + 16 - 8 =
            // 40.
            case 1 ->
            {
                segments[ count ].count = x + odd - hwScene.triangleWidth;
                segments[ count ].index = y + diff - hwScene.triangleHeight;
            }
            // Ordinal 2 moves only the horizontal position to the far side of the cell.
            case 2 ->
            {
                segments[ count ].count = x + odd - hwScene.triangleWidth;
                segments[ count ].index = y;
            }
            // Ordinal 3 moves only the vertical position to the far side of the cell.
            case 3 ->
            {
                segments[ count ].count = x;
                segments[ count ].index = y + diff - hwScene.triangleHeight;
            }
        }

        // Slope of the hypotenuse as height per unit of width. Casting before dividing keeps the
        // fraction, so height 8 and width 16 give 0.5 rather than 0.
        segments[ count ].distance = (double)hwScene.triangleHeight / hwScene.triangleWidth;
        // Advances to the next slot; hitTest covers only indices below this value.
        count++;
    }

    /**
     * Returns true when at least one live segment reports a hit. The loop does not stop at the
     * first hit, so when several segments match, CgTest holds the values written by the last
     * matching one in array order. With count 0 it returns false and writes nothing.
     */
    public boolean hitTest( int x, int y, double dx, double dy, int l, int r, int base, @NotNull Direction direction )
    {
        boolean valid = false;
        for (int c = 0; c < count; c++)
        {
            if (hitSegment( segments[ c ],
                    x, y, dx, dy, l, r, base, direction
                )
            )
            {
                valid = true;
            }
        }
        return valid;
    }

    // tests one segment and stores the resulting motion in CgTest
    private boolean hitSegment( TriangleSpec seg, int x, int y, double dx, double dy, int l, int r, int base, @NotNull Direction direction )
    {
        // The bounding box uses half-open ranges: count to count + speed across and index to index
        // + angle down. For example, count 40 and speed 8 accept x from 40 to 47. Inside the box
        // the result depends on the shape and on the point's side of the hypotenuse. Outside it,
        // only the vertical-side checks further down can still report a hit.
        if ( x >= seg.count && (double)x < (double)seg.count + seg.speed && y >= seg.index && (double)y < (double)seg.index + seg.angle )
        {
            // Set as soon as the point enters the bounding box, even if the triangle test then
            // returns false; nothing in this class clears it.
            GameConstants.obstacleTouched = true;

            // Horizontal offset from the segment's left edge. The box test keeps it between 0 and
            // just under speed.
            double localX = (double)x - (double)seg.count;
            // g is the hypotenuse height at localX. For RIGHT_TRIANGLE_LB and RIGHT_TRIANGLE_RT it
            // falls from angle toward zero; the others rise from zero. With distance 0.5, angle 8
            // and localX 4, the falling form gives 6 and the rising form gives 2.
            double g = ( seg.shape == RightTriangle.RIGHT_TRIANGLE_LB || seg.shape == RightTriangle.RIGHT_TRIANGLE_RT )
                    ? ( - seg.distance * localX + seg.angle )
                    : ( seg.distance * localX );

            // b is the distance from the point to the box edge at index + angle: with angle 8 and
            // y - index 3, b is 5. Comparing b with g tells which side of the hypotenuse the point
            // is on.
            double b = ( seg.angle - (double)( y - seg.index ) );

            // Ordinals 0 and 2 count a hit when b is at least g, and ordinals 1 and 3 when b is at
            // most g. Each case first tries its direction-specific edge checks, which return
            // before the hypotenuse test is made.
            switch ( seg.shape.ordinal() )
            {
                case 0 -> {
                    // For UP_RB and RIGHT_B, a span from l - base to l that straddles the left
                    // edge count reports a hit whatever side of the hypotenuse the point is on.
                    // For example, count 40, base 8 and l 45 pass, since 37 < 40 < 45.
                    if ( direction == Direction.UP_RB )
                    {
                        if ( l - base < seg.count && l > seg.count )
                        {
                            // Keeps only the sign of dx, with no gradient; a dx of exactly 0
                            // yields -1.
                            CgTest.opFactor = ( dx <= 0.0 ) ? -1.0 : 1.0;
                            CgTest.gradient = 0;
                            CgTest.docked = true;
                            return true;
                        }
                    }
                    else if ( direction == Direction.RIGHT_B )
                    {
                        if ( l - base < seg.count && l > seg.count )
                        {
                            CgTest.opFactor = 1.0;
                            // RIGHT_B takes its gradient from seg.factor, which this class reads
                            // but never assigns.
                            CgTest.gradient = seg.factor;
                            CgTest.docked = true;
                            return true;
                        }
                    }

                    // Point is on the solid side. Every branch below sets both outputs and then
                    // reaches the shared docked assignment.
                    if ( b >= g )
                    {
                        // These tests compare with exact values, so only a dy of exactly -1 or 1,
                        // or a dx of exactly -1, enters these branches. Any other value falls
                        // through to the r tests at the end.
                        if ( dy == -1.0 )
                        {
                            // With l before count, the result is purely vertical.
                            if ( l < seg.count )
                            {
                                CgTest.opFactor = 0;
                                CgTest.gradient = -1.0;
                            }
                            else if ( seg.distance - seg.step <= 1.0 )
                            {
                                // While the slope minus step is at most 1, it becomes the gradient
                                // directly. For example, distance 0.5 and step 0.25 give opFactor
                                // 1 and gradient -0.25.
                                CgTest.opFactor = 1.0;
                                CgTest.gradient = -( seg.distance - seg.step );
                            }
                            else
                            {
                                // Above 1, the gradient is capped at -1 and opFactor shrinks by
                                // the excess. For example, distance 2 and step 0.5 exceed 1 by
                                // 0.5, giving opFactor 0.5.
                                CgTest.opFactor = 1.0 - ( seg.distance - seg.step - 1.0 );
                                CgTest.gradient = -1.0;
                            }
                        }
                        else if ( dy == 1.0 )
                        {
                            if ( l < seg.count )
                            {
                                CgTest.opFactor = 0;
                                CgTest.gradient = 1.0;
                            }
                            else
                            {
                                // With dy 1 and l at or past count, only the sign of dx is kept.
                                CgTest.opFactor = ( dx <= 0.0 ) ? -1.0 : 1.0;
                                CgTest.gradient = 0;
                            }
                        }
                        else if ( dx == -1.0 )
                        {
                            // With dx -1, an r at or past index picks a slope-based result whose
                            // form follows the sign of dy; otherwise the result is a plain -1
                            // step.
                            if ( r >= seg.index )
                            {
                                if ( dy <= 0.0 )
                                {
                                    if ( seg.distance - seg.step <= 1.0 )
                                    {
                                        CgTest.opFactor = 1.0;
                                        CgTest.gradient = -( seg.distance - seg.step );
                                    }
                                    else
                                    {
                                        CgTest.opFactor = 1.0 - ( seg.distance - seg.step - 1.0 );
                                        CgTest.gradient = -1.0;
                                    }
                                }
                                else
                                {
                                    if ( seg.step + seg.distance <= 1.0 )
                                    {
                                        CgTest.opFactor = -1.0;
                                        // Here step adds to distance instead of subtracting;
                                        // distance 0.5 and step 0.25 give gradient 0.75 with
                                        // opFactor -1.
                                        CgTest.gradient = seg.step + seg.distance;
                                    }
                                    else
                                    {
                                        // Capped form with a negative opFactor: distance 1.25 and
                                        // step 0.25 exceed 1 by 0.5, so opFactor is 0.5 - 1 =
                                        // -0.5.
                                        CgTest.opFactor = ( seg.step + seg.distance - 1.0 ) - 1.0;
                                        CgTest.gradient = 1.0;
                                    }
                                }
                            }
                            else
                            {
                                CgTest.opFactor = -1.0;
                                CgTest.gradient = 0;
                            }
                        }
                        else if ( r >= seg.index )
                        {
                            // Fallback when no exact value matched. An r at or past index gives a
                            // vertical result signed by dy; otherwise the result is a plain step
                            // with opFactor 1.
                            CgTest.opFactor = 0;
                            CgTest.gradient = ( dy <= 0.0 ) ? -1.0 : 1.0;
                        }
                        else
                        {
                            CgTest.opFactor = 1.0;
                            CgTest.gradient = 0;
                        }

                        // Every branch of the solid-side test lands here, so a new branch also
                        // needs to reach this point to report the hit.
                        CgTest.docked = true;
                        return true;
                    }
                    // On the open side CgTest is not written, so it keeps whatever an earlier hit
                    // left there.
                    return false;
                }

                case 1 -> {
                    // Ordinal 1 moves the edge check to the right edge count + speed: for DOWN_LB
                    // and LEFT_B, the span from l to l + base must start before that edge and
                    // reach it. For example, a right edge of 48 with l 44 and base 8 passes, since
                    // 44 < 48 and 52 >= 48.
                    if ( direction == Direction.DOWN_LB )
                    {
                        if ( l < seg.count + seg.speed && l + base >= seg.count + seg.speed )
                        {
                            CgTest.opFactor = ( dx <= 0.0 ) ? -1.0 : 1.0;
                            CgTest.gradient = 0;
                            CgTest.docked = true;
                            return true;
                        }
                    }
                    else if ( direction == Direction.LEFT_B )
                    {
                        if ( l < seg.count + seg.speed && l + base >= seg.count + seg.speed )
                        {
                            CgTest.opFactor = -1.0;
                            // LEFT_B here takes seg.offset rather than seg.factor.
                            CgTest.gradient = seg.offset;
                            CgTest.docked = true;
                            return true;
                        }
                    }

                    if ( b <= g )
                    {
                        if ( dy == -1.0 )
                        {
                            // An r at or past the box edge at index + angle gives a sideways
                            // result signed by dx.
                            if ( r >= seg.index + seg.angle )
                            {
                                CgTest.opFactor = ( dx <= 0.0 ) ? -1.0 : 1.0;
                                CgTest.gradient = 0;
                            }
                            else
                            {
                                CgTest.opFactor = 0;
                                CgTest.gradient = -1.0;
                            }
                        }
                        else if ( dy == 1.0 )
                        {
                            if ( l >= seg.count + seg.speed )
                            {
                                CgTest.opFactor = 0;
                                CgTest.gradient = 1.0;
                            }
                            else if ( seg.distance - seg.step <= 1.0 )
                            {
                                CgTest.opFactor = -1.0;
                                CgTest.gradient = seg.distance - seg.step;
                            }
                            else
                            {
                                // Capped form with a negative opFactor: distance 2.5 and step 0.5
                                // exceed 1 by exactly 1, so opFactor becomes 0 and the gradient 1.
                                CgTest.opFactor = ( seg.distance - seg.step - 1.0 ) - 1.0;
                                CgTest.gradient = 1.0;
                            }
                        }
                        else if ( dx == -1.0 )
                        {
                            if ( l >= seg.count + seg.speed )
                            {
                                CgTest.opFactor = 0;
                                CgTest.gradient = ( dy <= 0.0 ) ? -1.0 : 1.0;
                            }
                            else
                            {
                                CgTest.opFactor = -1.0;
                                CgTest.gradient = 0;
                            }
                        }
                        else if ( r >= seg.index + seg.angle )
                        {
                            // When no exact dx or dy value matched, an r past index + angle gives
                            // a plain step. Otherwise the sign of dy chooses between the distance
                            // + step and distance - step forms below.
                            CgTest.opFactor = 1.0;
                            CgTest.gradient = 0;
                        }
                        else if ( dy <= 0.0 )
                        {
                            if ( seg.distance + seg.step <= 1.0 )
                            {
                                CgTest.opFactor = 1.0;
                                // Sum form: distance 0.5 and step 0.25 give gradient -0.75 with
                                // opFactor 1.
                                CgTest.gradient = -( seg.distance + seg.step );
                            }
                            else
                            {
                                CgTest.opFactor = 1.0 - ( seg.distance + seg.step - 1.0 );
                                CgTest.gradient = -1.0;
                            }
                        }
                        else
                        {
                            if ( seg.distance - seg.step <= 1.0 )
                            {
                                CgTest.opFactor = -1.0;
                                CgTest.gradient = seg.distance - seg.step;
                            }
                            else
                            {
                                CgTest.opFactor = ( seg.distance - seg.step - 1.0 ) - 1.0;
                                CgTest.gradient = 1.0;
                            }
                        }

                        CgTest.docked = true;
                        return true;
                    }
                    return false;
                }

                case 2 -> {
                    // Ordinal 2 uses the same right-edge straddle as ordinal 1, but for UP_LB and
                    // LEFT_B, and its LEFT_B result takes seg.factor.
                    if ( direction == Direction.UP_LB )
                    {
                        if ( l < seg.count + seg.speed && l + base >= seg.count + seg.speed )
                        {
                            CgTest.opFactor = ( dx <= 0.0 ) ? -1.0 : 1.0;
                            CgTest.gradient = 0;
                            CgTest.docked = true;
                            return true;
                        }
                    }
                    else if ( direction == Direction.LEFT_B )
                    {
                        if ( l < seg.count + seg.speed && l + base >= seg.count + seg.speed )
                        {
                            CgTest.opFactor = -1.0;
                            CgTest.gradient = seg.factor;
                            CgTest.docked = true;
                            return true;
                        }
                    }

                    // Shares the b >= g rule with ordinal 0, while its l tests look at the right
                    // edge count + speed.
                    if ( b >= g )
                    {
                        if ( dy == -1.0 )
                        {
                            if ( l >= seg.count + seg.speed )
                            {
                                CgTest.opFactor = 0;
                                CgTest.gradient = -1.0;
                            }
                            else if ( seg.distance - seg.step <= 1.0 )
                            {
                                CgTest.opFactor = -1.0;
                                // Here opFactor is -1 and the gradient keeps a negative sign:
                                // distance 0.75 and step 0.25 give -0.5.
                                CgTest.gradient = -( seg.distance - seg.step );
                            }
                            else
                            {
                                CgTest.opFactor = ( seg.distance - seg.step - 1.0 ) - 1.0;
                                CgTest.gradient = -1.0;
                            }
                        }
                        else if ( dy == 1.0 )
                        {
                            if ( l >= seg.count + seg.speed )
                            {
                                CgTest.opFactor = 0;
                                CgTest.gradient = 1.0;
                            }
                            else
                            {
                                CgTest.opFactor = ( dx <= 0.0 ) ? -1.0 : 1.0;
                                CgTest.gradient = 0;
                            }
                        }
                        else if ( dx == -1.0 )
                        {
                            if ( l >= seg.count + seg.speed )
                            {
                                CgTest.opFactor = 0;
                                CgTest.gradient = ( dy <= 0.0 ) ? -1.0 : 1.0;
                            }
                            else
                            {
                                CgTest.opFactor = -1.0;
                                CgTest.gradient = 0;
                            }
                        }
                        else if ( r < seg.index )
                        {
                            // Unlike ordinal 0, this branch tests whether r is below index, and it
                            // gives a plain step with opFactor 1.
                            CgTest.opFactor = 1.0;
                            CgTest.gradient = 0;
                        }
                        else if ( dy <= 0.0 )
                        {
                            if ( seg.distance - seg.step <= 1.0 )
                            {
                                CgTest.opFactor = -1.0;
                                CgTest.gradient = -( seg.distance - seg.step );
                            }
                            else
                            {
                                CgTest.opFactor = ( seg.distance - seg.step - 1.0 ) - 1.0;
                                CgTest.gradient = -1.0;
                            }
                        }
                        else
                        {
                            if ( seg.distance + seg.step <= 1.0 )
                            {
                                CgTest.opFactor = 1.0;
                                // Sum form with positive signs: distance 0.5 and step 0.25 give
                                // gradient 0.75 and opFactor 1.
                                CgTest.gradient = seg.distance + seg.step;
                            }
                            else
                            {
                                CgTest.opFactor = 1.0 - ( seg.distance + seg.step - 1.0 );
                                CgTest.gradient = 1.0;
                            }
                        }

                        CgTest.docked = true;
                        return true;
                    }
                    return false;
                }

                case 3 -> {
                    // Ordinal 3 uses ordinal 0's left-edge straddle for DOWN_RB and RIGHT_B, and
                    // its RIGHT_B result takes seg.offset.
                    if ( direction == Direction.DOWN_RB )
                    {
                        if ( l - base < seg.count && l > seg.count )
                        {
                            CgTest.opFactor = ( dx <= 0.0 ) ? -1.0 : 1.0;
                            CgTest.gradient = 0;
                            CgTest.docked = true;
                            return true;
                        }
                    }
                    else if ( direction == Direction.RIGHT_B )
                    {
                        if ( l - base < seg.count && l > seg.count )
                        {
                            CgTest.opFactor = 1.0;
                            CgTest.gradient = seg.offset;
                            CgTest.docked = true;
                            return true;
                        }
                    }

                    // Shares the b <= g rule with ordinal 1, while its l tests look at the left
                    // edge count.
                    if ( b <= g )
                    {
                        if ( dy == -1.0 )
                        {
                            if ( r >= seg.index + seg.angle )
                            {
                                CgTest.opFactor = ( dx <= 0.0 ) ? -1.0 : 1.0;
                                CgTest.gradient = 0;
                            }
                            else
                            {
                                CgTest.opFactor = 0;
                                CgTest.gradient = -1.0;
                            }
                        }
                        else if ( dy == 1.0 )
                        {
                            if ( l < seg.count )
                            {
                                CgTest.opFactor = 0;
                                CgTest.gradient = 1.0;
                            }
                            else if ( seg.distance - seg.step <= 1.0 )
                            {
                                CgTest.opFactor = 1.0;
                                CgTest.gradient = seg.distance - seg.step;
                            }
                            else
                            {
                                CgTest.opFactor = 1.0 - ( seg.distance - seg.step - 1.0 );
                                CgTest.gradient = 1.0;
                            }
                        }
                        else if ( dx == -1.0 )
                        {
                            // With dx -1, an r past index + angle gives a plain -1 step; otherwise
                            // the sign of dy chooses the sum or the difference form.
                            if ( r >= seg.index + seg.angle )
                            {
                                CgTest.opFactor = -1.0;
                                CgTest.gradient = 0;
                            }
                            else if ( dy <= 0.0 )
                            {
                                if ( seg.distance + seg.step <= 1.0 )
                                {
                                    CgTest.opFactor = -1.0;
                                    CgTest.gradient = -( seg.distance + seg.step );
                                }
                                else
                                {
                                    // distance 1.25 and step 0.25 exceed 1 by 0.5, giving opFactor
                                    // -0.5 and gradient -1.
                                    CgTest.opFactor = ( seg.distance + seg.step - 1.0 ) - 1.0;
                                    CgTest.gradient = -1.0;
                                }
                            }
                            else
                            {
                                if ( seg.distance - seg.step <= 1.0 )
                                {
                                    CgTest.opFactor = 1.0;
                                    CgTest.gradient = seg.distance - seg.step;
                                }
                                else
                                {
                                    CgTest.opFactor = 1.0 - ( seg.distance - seg.step - 1.0 );
                                    CgTest.gradient = 1.0;
                                }
                            }
                        }
                        else if ( r >= seg.index + seg.angle )
                        {
                            CgTest.opFactor = 1.0;
                            CgTest.gradient = 0;
                        }
                        else
                        {
                            // Final fallback: a purely vertical result signed by dy, with a dy of
                            // 0 counting as negative.
                            CgTest.opFactor = 0;
                            CgTest.gradient = ( dy <= 0.0 ) ? -1.0 : 1.0;
                        }

                        CgTest.docked = true;
                        return true;
                    }
                    return false;
                }
            }

            // Reached only when the shape's ordinal is outside 0 to 3, since every case above ends
            // in a return.
            return false;
        }
        else
        {
            // touching the vertical side of the triangle from outside
            switch ( seg.shape.ordinal() )
            {
                case 0 -> {
                    // Ordinal 0 with LEFT_B: the span from x to x + base must cross count
                    // strictly, and y must lie in the box's vertical range. For example, count 40,
                    // x 35 and base 8 pass, since 43 > 40.
                    if ( direction == Direction.LEFT_B
                            && x < seg.count && x + base > seg.count
                            && y >= seg.index && (double)y < (double)seg.index + seg.angle )
                    {
                        CgTest.opFactor = -1.0;
                        CgTest.gradient = seg.factor;
                        CgTest.docked = true;
                        return true;
                    }
                }
                case 1 -> {
                    // Ordinal 1 with RIGHT_B looks back from x by base, across the right edge
                    // count + speed.
                    if ( direction == Direction.RIGHT_B
                            && x - base < seg.count + seg.speed && x >= seg.count + seg.speed
                            && y >= seg.index && (double)y < (double)seg.index + seg.angle )
                    {
                        CgTest.opFactor = 1.0;
                        CgTest.gradient = seg.offset;
                        CgTest.docked = true;
                        return true;
                    }
                }
                case 2 -> {
                    // Same test as ordinal 1 but with <= on x - base, so a span that ends exactly
                    // at the right edge still counts; the gradient comes from seg.factor.
                    if ( direction == Direction.RIGHT_B
                            && x - base <= seg.count + seg.speed && x >= seg.count + seg.speed
                            && y >= seg.index && (double)y < (double)seg.index + seg.angle )
                    {
                        CgTest.opFactor = 1.0;
                        CgTest.gradient = seg.factor;
                        CgTest.docked = true;
                        return true;
                    }
                }
                case 3 -> {
                    // Mirror of ordinal 0 with >=, so x + base landing exactly on count counts as
                    // contact; seg.offset supplies the gradient.
                    if ( direction == Direction.LEFT_B
                            && x < seg.count && x + base >= seg.count
                            && y >= seg.index && (double)y < (double)seg.index + seg.angle )
                    {
                        CgTest.opFactor = -1.0;
                        CgTest.gradient = seg.offset;
                        CgTest.docked = true;
                        return true;
                    }
                }
            }

            // No side contact: returns false without writing CgTest or obstacleTouched.
            return false;
        }
    }
}
