package app.enemy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * One picture and the place it is drawn at.
 */
public final class Joystick
{
    public final CanvasHolder hwTools;
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public int x, y;

    public Joystick(Resources res, int id, CanvasHolder hwTools)
    {
        this.hwTools = hwTools;
        this.bitmap = BitmapFactory.decodeResource(res, id);
        this.width = this.bitmap.getWidth();
        this.height = this.bitmap.getHeight();
    }

    public final void draw()
    {
        // Draws at the stored x, y, which the caller sets.
        draw(x, y);
    }

    public final void draw(int x, int y)
    {
        hwTools.canvas.drawBitmap(bitmap, x, y, null);
    }

    /**
     * After this call the picture can't be drawn again.
     */
    public final void release()
    {
        // Any draw after this throws, since a canvas can't draw a recycled bitmap.
        bitmap.recycle();
    }
}
