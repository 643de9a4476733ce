package app.enemy;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.math.MathKt;

// draws text on the canvas
public final class TextPainter
{
    public final CanvasHolder canvas; // canvas wrapper

    public final Paint paint; // drawing style

    /**
     * Example: scaleFactor 2 gives a text size of 21 after rounding.
     */
    public TextPainter(final float scaleFactor, final CanvasHolder mHwTools)
    {
        canvas = mHwTools;

        // initialize text size as proportion of scale factor
        float textHeight = MathKt.roundToInt(10.6656f * scaleFactor);

        // results not used
        MathKt.roundToInt(53.328f * scaleFactor);
        MathKt.roundToInt(scaleFactor * 13.332f);

        // create paint
        paint = new Paint();

        paint.setAntiAlias(true); // smooth edges of text for better rendering
        paint.setTextSize(textHeight);
        paint.setColor(Color.BLACK);
    }

    public final void drawText(final String text, final float left, final float bottom)
    {
        // draw text with its baseline at the given point
        canvas.canvas.drawText(text, left, bottom, paint);
    }
}
