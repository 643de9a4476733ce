/*
 * Loads two bitmaps from resource ids and draws either one onto the canvas held by a CanvasHolder,
 * exposing the first bitmap's size.
 */
package app.enemy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.jetbrains.annotations.NotNull;

public final class TileBitmaps
{
    public final int bitmapCount;
    public final Bitmap[] bitmaps;
    public final Bitmap first, second;
    public final CanvasHolder hwTools;

    public TileBitmaps(@NotNull Resources res, int id1, int id2, @NotNull CanvasHolder tools)
    {
        hwTools = tools;
        bitmapCount = 2;

        first = BitmapFactory.decodeResource(res, id1);
        second = BitmapFactory.decodeResource(res, id2);
        // Size comes from the first bitmap only.
        width = first.getWidth();
        height = first.getHeight();
        bitmaps = new Bitmap[] { first, second };
    }

    // method
    public void draw(int id, int x, int y)
    {
        // id selects the bitmap, 0 or 1; the canvas is read again on each call.
        hwTools.canvas.drawBitmap( bitmaps[ id ]
                , x, y, null
        );
    }

    /**
     * Recycles both bitmaps, so draw must not be called afterwards.
     */
    public void recycle2() { for (int c = 0; c < bitmapCount; c++) { bitmaps[ c ].recycle(); } }

    /**
     * Assigned in the constructor even though they are declared last.
     */
    public final int width, height;
}
