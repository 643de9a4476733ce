/*
 * Decodes four bitmap resources into an indexed array, draws any one of them at a position on the
 * shared canvas, and recycles all of them on request. width and height come from the first bitmap
 * only.
 */
package app.enemy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

// loads and draws bitmaps
public final class BitmapSprites
{
    public final CanvasHolder canvas; // canvas wrapper

    public final int count;

    public final Bitmap bitmapA;
    public final Bitmap bitmapB;
    public final Bitmap bitmapC;
    public final Bitmap bitmapD;

    // size of the first bitmap
    public final int width;
    public final int height;

    public final Bitmap[] bitmaps;

    public BitmapSprites(final Resources res, final int id1, final int id2, final int id3, final int id4, final CanvasHolder mHwTools)
    {
        canvas = mHwTools;

        count = 4;

        bitmapA = BitmapFactory.decodeResource(res, id1);
        bitmapB = BitmapFactory.decodeResource(res, id2);
        bitmapC = BitmapFactory.decodeResource(res, id3);
        bitmapD = BitmapFactory.decodeResource(res, id4);

        width = bitmapA.getWidth();
        height = bitmapA.getHeight();

        bitmaps = new Bitmap[] { bitmapA, bitmapB, bitmapC, bitmapD};
    }

    public final void recycleAll()
    {
        // count is fixed at 4, so the loop visits indices 0 through 3. Recycled bitmaps cannot be
        // drawn afterwards, so drawFrame must not be called after this.
        if (count > 0)
        {
            int index = 0;

            do
            {
                bitmaps[index].recycle();
                index += 1;
            }
            while (!!!(index >= count));
        }
    }

    /**
     * index must lie in 0..3 or the array access throws; the null paint means default drawing.
     */
    public final void drawFrame(final int index, final int startX, final int startY)
    {
        // draw the sprite at the given index
        canvas.canvas.drawBitmap(bitmaps[index], startX, startY, null);
    }
}
