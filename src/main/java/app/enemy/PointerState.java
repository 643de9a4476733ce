/*
 * Tracks two touch pointers and a rectangular area. setBounds copies the drag thresholds into both
 * pointers and sets the area, and isOutside tests points against that area.
 */
package app.enemy;

public final class PointerState {
    public int cursorX;
    public int faceIndex;
    public int nextLevel;
    public int lineStep;
    public int bottomGap;
    /**
     * Defaults 7 set the id to 444444 and the steps to 1.0 and -1.0.
     */
    public final TouchPointer first = new TouchPointer(0, 0.0d, 0.0d, 7);
    public final TouchPointer second = new TouchPointer(0, 0.0d, 0.0d, 7);

    public final void setBounds(int size, int width, int height, int left, int top) {
        this.first.toleranceX = GameConstants.dragThresholdX;
        this.first.toleranceY = GameConstants.dragThresholdY;
        this.second.toleranceX = GameConstants.dragThresholdX;
        this.second.toleranceY = GameConstants.dragThresholdY;
        this.cursorX = size / 2;
        this.lineStep = width;
        this.bottomGap = height;
        this.faceIndex = left;
        this.nextLevel = top;
    }

    /**
     * The area is half-open: with left 10 and width 100, x 109 is inside and x 110 is outside.
     */
    public final boolean isOutside(int x, int y) {
        return x < this.faceIndex || x >= this.faceIndex + this.lineStep || y < this.nextLevel || y >= this.nextLevel + this.bottomGap;
    }
}
