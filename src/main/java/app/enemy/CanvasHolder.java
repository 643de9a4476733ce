package app.enemy;

import android.graphics.Canvas;

// holds canvas wrapper
public final class CanvasHolder
{
    /**
     * Not final, so holders can swap the canvas and every drawer sharing this holder follows.
     */
    public Canvas canvas; // canvas wrapper

    public CanvasHolder(final Canvas mCanvas) { canvas = mCanvas; }
}
