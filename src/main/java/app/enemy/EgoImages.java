/*
 * Decodes four bitmap resources and groups them as two two-frame animations: frames one and two
 * form the negative-direction set and frames three and four the positive set. The canvas holder is
 * kept so that drawing code can paint these frames, and recycleAll frees all four bitmaps once
 * they are no longer drawn.
 */
package app.enemy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class EgoImages {
    /**
     * Always 2: it is the length of both frame arrays and the loop bound in recycleAll.
     */
    public final int frameCount;
    public final int width;
    public final int height;
    public final Bitmap firstFrame;
    public final Bitmap secondFrame;
    public final Bitmap thirdFrame;
    public final Bitmap fourthFrame;
    public final Bitmap[] negativeFrames;
    public final Bitmap[] positiveFrames;
    public final CanvasHolder tools;

    public EgoImages(Resources res, int id1, int id2, int id3, int id4, CanvasHolder tools) {
        this.tools = tools;
        this.frameCount = 2;

        this.firstFrame = BitmapFactory.decodeResource(res, id1);
        this.secondFrame = BitmapFactory.decodeResource(res, id2);
        this.thirdFrame = BitmapFactory.decodeResource(res, id3);
        this.fourthFrame = BitmapFactory.decodeResource(res, id4);
        // Only the first frame is measured, so callers use its size for all four frames.
        this.width = this.firstFrame.getWidth();
        this.height = this.firstFrame.getHeight();
        this.negativeFrames = new Bitmap[]{this.firstFrame, this.secondFrame};
        this.positiveFrames = new Bitmap[]{this.thirdFrame, this.fourthFrame};
    }

    /**
     * With frameCount 2 it visits indices 0 and 1, recycling each bitmap once. The fields still
     * point at the recycled bitmaps afterwards.
     */
    public final void recycleAll() {
        int index = 0;
        int count = this.frameCount;
        if (count > 0) {
            do {
                int i = index++;
                this.negativeFrames[i].recycle();
                this.positiveFrames[i].recycle();
            } while (index < count);
        }

    }
}
