/*
 * Loads the bitmaps for the digits 0 to 9 and a slash, and draws single digits onto the shared
 * canvas. The digits array maps each digit value to its image. drawDigit therefore needs a value
 * from 0 to 9; any other value fails on the array index.
 */
package app.enemy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.adityasadventures.R;

public final class ScoreDigits {
    public final CanvasHolder hwTools;
    public final int digitSpacing;
    public final Bitmap digit0;
    public final Bitmap digit1;
    public final Bitmap digit2;
    public final Bitmap digit3;
    public final Bitmap digit4;
    public final Bitmap digit5;
    public final Bitmap digit6;
    public final Bitmap digit7;
    public final Bitmap digit8;
    public final Bitmap digit9;
    public final Bitmap slash;
    public final int digitWidth;
    public final Bitmap[] digits;

    public ScoreDigits(Resources resources, CanvasHolder canvasHolder, int spacing, int defaults) {
        this.hwTools = canvasHolder;
        // Bit 4 of defaults replaces the given spacing with 10, so a caller passing defaults 4
        // gets 10 whatever spacing says.
        this.digitSpacing = (defaults & 4) != 0 ? 10 : spacing;
        this.digit0 = BitmapFactory.decodeResource(resources, R.drawable.no_0);
        this.digit1 = BitmapFactory.decodeResource(resources, R.drawable.no_1);
        this.digit2 = BitmapFactory.decodeResource(resources, R.drawable.no_2);
        this.digit3 = BitmapFactory.decodeResource(resources, R.drawable.no_3);
        this.digit4 = BitmapFactory.decodeResource(resources, R.drawable.no_4);
        this.digit5 = BitmapFactory.decodeResource(resources, R.drawable.no_5);
        this.digit6 = BitmapFactory.decodeResource(resources, R.drawable.no_6);
        this.digit7 = BitmapFactory.decodeResource(resources, R.drawable.no_7);
        this.digit8 = BitmapFactory.decodeResource(resources, R.drawable.no_8);
        this.digit9 = BitmapFactory.decodeResource(resources, R.drawable.no_9);
        this.slash = BitmapFactory.decodeResource(resources, R.drawable.no_slash);
        // Only the 0 image is measured; wider or narrower digits do not change this width.
        this.digitWidth = this.digit0.getWidth();
        this.digits = new Bitmap[]{this.digit0, this.digit1, this.digit2, this.digit3, this.digit4, this.digit5, this.digit6, this.digit7, this.digit8, this.digit9};
    }

    public final void drawDigit(int digit, int x, int y) {
        // Draws at full bitmap size with no paint. No position is advanced here; the caller
        // chooses x for each digit.
        this.hwTools.canvas.drawBitmap(this.digits[digit], x, y, null);
    }
}
