/*
 * Queues placements of one shared background bitmap and draws each placement that is at least
 * partly on screen. resize scales the background and records its size, and add stores a placement
 * with that size. draw shifts every placement by the given origin and paints the visible ones.
 * resize should therefore run before add, or placements carry a zero size.
 */
package app.enemy;

public final class SpriteBatch {
    public int count;
    public int lastWidth;
    public int lastHeight;
    public final Background2 background;
    public final DrawItem[] sprites;

    public SpriteBatch(Background2 background2) {
        this.background = background2;
        // 289 items are created up front and reused. add fills them in order and the shown code
        // never lowers count, so at most 289 adds fit.
        DrawItem[] drawItemArr = new DrawItem[289];
        for (int i = 0; i < 289; i++) {
            drawItemArr[i] = new DrawItem();
        }
        this.sprites = drawItemArr;
    }

    public final void add(int x, int y) {
        DrawItem[] drawItemArr = this.sprites;
        int index = this.count;
        drawItemArr[index].offsetX = x;
        drawItemArr[index].offsetY = y;
        drawItemArr[index].wrapX = this.lastWidth;
        drawItemArr[index].wrapY = this.lastHeight;
        this.count = index + 1;
    }

    public final void draw(int x, int y, int width, int height) {
        int total = this.count;
        if (total > 0) {
            int index = 0;
            do {
                int next = index + 1;
                DrawItem item = this.sprites[index];
                // Example with an 800 by 480 screen, origin 0,0 and an item at -50,100 sized 200
                // by 100: left is -50, top 100, right 150 and bottom 200. The top-left corner is
                // off screen but the top-right one is on it, so the item is drawn.
                int left = item.offsetX + x;
                int top = item.offsetY + y;
                int right = left + item.wrapX;
                int bottom = top + item.wrapY;
                boolean visible;
                // visible when one of the corners lies on the screen
                if (left >= 0 && left < width && top >= 0 && top < height) {
                    visible = true;
                } else if (right >= 0 && right < width && top >= 0 && top < height) {
                    visible = true;
                } else if (left >= 0 && left < width && bottom >= 0 && bottom < height) {
                    visible = true;
                } else if (right >= 0 && right < width && bottom >= 0 && bottom < height) {
                    visible = true;
                } else {
                    // or when the item spans the whole screen in one direction
                    visible = (top < 0 && bottom >= height && right >= 0 && right < width)
                            || (top < 0 && bottom >= height && left >= 0 && left < width)
                            || (top < 0 && bottom >= height && left >= 0 && right < width)
                            || (left < 0 && right >= width && bottom >= 0 && bottom < height)
                            || (left < 0 && right >= width && top >= 0 && top < height);
                }
                if (visible) {
                    Background2 background2 = this.background;
                    background2.hwTools.canvas.drawBitmap(background2.background, left, top, null);
                }
                index = next;
            } while (index < total);
        }
    }

    public final void resize(int width, int height) {
        this.background.scaleBackground(width, height);
        this.lastWidth = this.background.scaledWidth;
        this.lastHeight = this.background.scaledHeight;
    }
}
