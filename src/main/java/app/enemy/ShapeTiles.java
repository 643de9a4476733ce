package app.enemy;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Up to 256 obstacle cells of one shape. Each is drawn as the cell's ground, the two triangles of a
 * triangle shape, and one of the SceneryRenderer layouts over it: trees on a rectangle, the bush
 * layout on TRIANGLE_TL, the decor layout on TRIANGLE_TR.
 */
public final class ShapeTiles {
    public final TileShape shape;
    public final SceneryRenderer sheet;
    public final SceneryRenderer.Sprite[] sprites;
    public final Matrix matrix;
    public final int width;
    public final int height;
    public int count;
    public final Rect[] rects;

    public ShapeTiles(TileShape shape, SceneryRenderer sheet) {
        this.shape = shape;
        this.sheet = sheet;
        // TRIANGLE_TR, and any shape not named before it, takes the decor layout.
        this.sprites = shape == TileShape.RECTANGLE ? sheet.treeSprites : shape == TileShape.TRIANGLE_TL ? sheet.bushSprites : sheet.decorSprites;
        this.matrix = new Matrix();
        this.width = sheet.rectangleWidth;
        this.height = sheet.rectangleHeight;
        this.rects = new Rect[256];
        for (int i = 0; i < 256; i++) {
            this.rects[i] = new Rect();
        }
    }

    /**
     * Records a cell at x, y, with the sheet's cell size.
     */
    public final void add(int x, int y) {
        // No bound check: count must be below 256, or this throws.
        Rect rect = this.rects[this.count];
        rect.left = x;
        rect.top = y;
        rect.width = this.width;
        rect.height = this.height;
        this.count++;
    }

    /**
     * Draws each cell shifted by originX and originY, skipping cells that lie wholly off the view.
     */
    public final void draw(int originX, int originY, int viewWidth, int viewHeight) {
        Canvas canvas = this.sheet.renderer.canvas;
        for (int index = 0; index < this.count; index++) {
            Rect rect = this.rects[index];
            int left = rect.left + originX;
            int top = rect.top + originY;
            int right = left + rect.width;
            int bottom = top + rect.height;
            // Edges are inclusive: a cell whose right or bottom is exactly 0 is still drawn.
            if (right < 0 || left >= viewWidth || bottom < 0 || top >= viewHeight) {
                continue;
            }
            // the cell's ground first, so that nothing of it is left undrawn
            canvas.drawBitmap(this.sheet.rectangleBitmap, left, top, null);
            if (this.shape == TileShape.TRIANGLE_TL) {
                // The bitmap's right angle is at its top-left; turned half a turn it fills the
                // bottom-right corner.
                canvas.drawBitmap(this.sheet.triangleBitmap, left, top, null);
                this.matrix.setRotate(180.0f);
                // Rotated about the origin, the bitmap's corner (0, 0) lands at (right, bottom)
                // and (w, h) at (right - w, bottom - h).
                this.matrix.postTranslate(right, bottom);
                canvas.drawBitmap(this.sheet.triangleBitmap, this.matrix, null);
            } else if (this.shape == TileShape.TRIANGLE_TR) {
                // mirrored left to right for the top-right corner, top to bottom for the bottom-left
                this.matrix.setScale(-1.0f, 1.0f);
                // Scaling x by -1 puts the bitmap at -w to 0; the shift moves it to right - w to
                // right.
                this.matrix.postTranslate(right, top);
                canvas.drawBitmap(this.sheet.triangleBitmap, this.matrix, null);
                this.matrix.setScale(1.0f, -1.0f);
                // Flipped on y the bitmap spans -h to 0; the shift puts it at bottom - h to
                // bottom.
                this.matrix.postTranslate(left, bottom);
                canvas.drawBitmap(this.sheet.triangleBitmap, this.matrix, null);
            }
            // The layout's leading run ends at the first slot of type 0.
            for (int i = 0; i < this.sheet.spriteCount && this.sprites[i].type != 0; i++) {
                this.sheet.drawSprite(this.sprites[i].type, left + this.sprites[i].x, top + this.sprites[i].y);
            }
        }
    }
}
