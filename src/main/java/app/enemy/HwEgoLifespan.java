package app.enemy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.adityasadventures.R;

/**
 * The ego's energy bar, one bitmap for each energy level 0 to 4; the size is taken from the first.
 */
public final class HwEgoLifespan {
    public final CanvasHolder tools;
    public final Bitmap[] energyFrames;
    public final int barWidth;
    public final int barHeight;

    public HwEgoLifespan(Resources res, CanvasHolder tools) {
        this.tools = tools;
        this.energyFrames = new Bitmap[]{BitmapFactory.decodeResource(res, R.drawable.bar_ego_0), BitmapFactory.decodeResource(res, R.drawable.bar_ego_1), BitmapFactory.decodeResource(res, R.drawable.bar_ego_2), BitmapFactory.decodeResource(res, R.drawable.bar_ego_3), BitmapFactory.decodeResource(res, R.drawable.bar_ego_4)};
        this.barWidth = this.energyFrames[0].getWidth();
        this.barHeight = this.energyFrames[0].getHeight();
    }

    /**
     * Frame 0 to 3 of the change between energy + 1 and energy: the bar blinks, even frames
     * showing energy + 1 and odd frames energy, so energy must be 0 to 3.
     */
    public final void drawFrame(int x, int y, int energy, int frame) {
        // Energy 2: frames 0 and 2 show bar 3, frames 1 and 3 bar 2. Energy 4 on an even frame
        // indexes past the array and throws.
        this.tools.canvas.drawBitmap(this.energyFrames[(frame & 1) == 0 ? energy + 1 : energy], x, y, null);
    }
}
