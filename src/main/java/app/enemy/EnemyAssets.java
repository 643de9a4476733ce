package app.enemy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.adityasadventures.R;

/**
 * The monsters' energy bar: one bitmap for each energy level 0 to 4, and for a hit that leaves
 * energy N the four frames attackedFramesN, blinking between the bars for N + 1 and N.
 */
public final class EnemyAssets {
    public final CanvasHolder surface;
    public final Bitmap[] energyBitmaps;
    public final Bitmap[] attackedFrames0;
    public final Bitmap[] attackedFrames1;
    public final Bitmap[] attackedFrames2;
    public final Bitmap[] attackedFrames3;
    public final int lifespanWidth;
    public final int lifespanHeight;

    public EnemyAssets(Resources res, CanvasHolder surface) {
        this.surface = surface;
        // Indexed by energy level, so energyBitmaps[4] is the full bar.
        Bitmap[] bars = new Bitmap[]{BitmapFactory.decodeResource(res, R.drawable.bar_enemy_0), BitmapFactory.decodeResource(res, R.drawable.bar_enemy_1), BitmapFactory.decodeResource(res, R.drawable.bar_enemy_2), BitmapFactory.decodeResource(res, R.drawable.bar_enemy_3), BitmapFactory.decodeResource(res, R.drawable.bar_enemy_4)};
        this.energyBitmaps = bars;
        // A hit leaving energy 0 blinks bar 1, bar 0, bar 1, bar 0; the others follow one level up
        // each.
        this.attackedFrames0 = new Bitmap[]{bars[1], bars[0], bars[1], bars[0]};
        this.attackedFrames1 = new Bitmap[]{bars[2], bars[1], bars[2], bars[1]};
        this.attackedFrames2 = new Bitmap[]{bars[3], bars[2], bars[3], bars[2]};
        this.attackedFrames3 = new Bitmap[]{bars[4], bars[3], bars[4], bars[3]};
        // Every bar is measured by bar 0.
        this.lifespanWidth = bars[0].getWidth();
        this.lifespanHeight = bars[0].getHeight();
    }
}
