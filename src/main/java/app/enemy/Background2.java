/*
 * Holds a background bitmap and a picture, scales the background to a requested size and paints
 * the picture centred onto it. Drawing later goes through the shared canvas holder. The
 * constructor decodes both resources. scaleBackground must run before scaledWidth and scaledHeight
 * hold anything but zero. release recycles both bitmaps, after which neither may be drawn.
 */
package app.enemy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public final class Background2 {
    public int scaledWidth;
    public int scaledHeight;
    public final CanvasHolder hwTools;
    public Bitmap background;
    public final Bitmap picture;

    public Background2(Resources res, int idBackground, int idPicture, CanvasHolder hwTools) {
        this.hwTools = hwTools;
        // Decoded mutable, so that scaling to the same size still gives a bitmap the picture can
        // be drawn into.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap decodeResource = BitmapFactory.decodeResource(res, idBackground, options);
        this.background = decodeResource;
        Bitmap decodeResource2 = BitmapFactory.decodeResource(res, idPicture);
        this.picture = decodeResource2;
    }

    public final void scaleBackground(int bgWidth, int bgHeight) {
        // The filtered copy replaces the stored bitmap, so a second call rescales the previous
        // result, picture included, rather than the decoded resource.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(this.background, bgWidth, bgHeight, true);
        this.background = createScaledBitmap;
        this.scaledWidth = createScaledBitmap.getWidth();
        this.scaledHeight = this.background.getHeight();
        // centre the picture on the scaled background
        new Canvas(this.background).drawBitmap(this.picture, (this.scaledWidth - this.picture.getWidth()) / 2.0f, (this.scaledHeight - this.picture.getHeight()) / 2.0f, null);
    }

    public final void release() {
        this.picture.recycle();
        this.background.recycle();
    }
}
