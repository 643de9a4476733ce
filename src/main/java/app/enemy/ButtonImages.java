/*
 * Loads the normal and pressed bitmaps of one button and keeps the canvas holder they are drawn
 * through. The width and height come from the normal image only, so a pressed image of another
 * size is not reflected in them. release recycles both bitmaps.
 */
package app.enemy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ButtonImages {
    public final CanvasHolder hwTools;
    public final Bitmap normalImage;
    public final Bitmap pressedImage;
    public final int width;
    public final int height;

    public ButtonImages(Resources res, int idButton, int idPressed, CanvasHolder hwTools) {
        this.hwTools = hwTools;
        Bitmap decodeResource = BitmapFactory.decodeResource(res, idButton);
        this.normalImage = decodeResource;
        Bitmap decodeResource2 = BitmapFactory.decodeResource(res, idPressed);
        this.pressedImage = decodeResource2;
        this.width = this.normalImage.getWidth();
        this.height = this.normalImage.getHeight();
    }

    public final void release() {
        this.normalImage.recycle();
        this.pressedImage.recycle();
    }
}
