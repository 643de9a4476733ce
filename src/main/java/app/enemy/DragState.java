package app.enemy;

/**
 * The view offset the analyser saves and restores, the four corners it puts the ego in, and the
 * largest view offsets.
 */
public final class DragState
{
    public static int mSavedX, mSavedY;
    public static int leftX, rightX, topY, bottomY;
    /**
     * All statics, so they keep their values across rounds and screens.
     */
    public static int maxOffsetX, maxOffsetY;
}
