/*
 * Keeps a fixed-capacity array of animated items. addItem appends items, reset activates every
 * added item and rewinds its animation, and draw animates and draws active items that touch the
 * view. hitTest finds the first active item whose hit box holds a point, and collect deactivates
 * the item from the last hit, so it must follow one. count is the number added and itemCounter the
 * number still active. Both are saved to and restored from Prefs with each item's fields.
 */
package app.enemy;

import app.outline.KeyBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ItemList {
    public final ItemData[] items;
    public final int frameCount;
    public final TileBitmaps sprite;
    public final ActorState type;
    public int itemCounter;
    public int count;
    public int hitIndex;
    public int hitLeft, hitRight;
    public int hitTop, hitBottom;
    public final int width, height;
    /**
     * Static, so a hit on any ItemList overwrites the position that every instance reads.
     */
    public static int hitY;
    public static int hitX;

    /**
     * Bit 4 of i2 sets the capacity to 150. count must stay below it, because addItem and
     * loadState do not check it.
     */
    public ItemList(TileBitmaps tileBitmaps, ActorState actorState, int i, int i2) {
        if ((i2 & 4) != 0) {
            i = 150;
        }
        Intrinsics.checkNotNullParameter(tileBitmaps, "mHwItem");
        Intrinsics.checkNotNullParameter(actorState, "mType");
        this.sprite = tileBitmaps;
        this.type = actorState;
        this.frameCount = 2;
        this.items = new ItemData[i];
        for (int i3 = 0; i3 < i; i3++) {
            this.items[i3] = new ItemData(this.frameCount, 0.0d, null, 6);
        }
        this.width = this.sprite.width;
        this.height = this.sprite.height;
        // Only ordinal 4 gets a hit box, inset by the GameConstants chalice offsets, with the
        // bottom extended by footDepth. Other types keep all four offsets at 0.
        switch (this.type.ordinal()) {
            case 4:
                this.hitLeft = GameConstants.chaliceInsetLeft;
                this.hitRight = this.width - GameConstants.chaliceInsetRight;
                this.hitTop = GameConstants.chaliceInsetTop;
                this.hitBottom = this.height + GameConstants.footDepth;
                break;
        }
    }

    /**
     * n is elapsed time, n2 and n3 are the offset added to item positions, and n4 and n5 are the
     * view size. Items out of view keep their elapsed time and frame.
     */
    public final void draw(final double n, final int n2, final int n3, final int n4, final int n5) {
        if (this.count > 0) {
            int i = 0;
            while (true) {
                final int n6 = i + 1;
                boolean b = false;
                if (this.items[i].active) {
                    // drawn when any corner of the item lies inside the n4 x n5 view
                    final int left = this.items[i].x + n2;
                    final int top = this.items[i].y + n3;
                    final int right = left + this.items[i].width;
                    final int bottom = top + this.items[i].height;
                    b = (left >= 0 && left < n4 && top >= 0 && top < n5)
                            || (right >= 0 && right < n4 && top >= 0 && top < n5)
                            || (left >= 0 && left < n4 && bottom >= 0 && bottom < n5)
                            || (right >= 0 && right < n4 && bottom >= 0 && bottom < n5);
                }
                if (b) {
                    final ItemData itemData = this.items[i];
                    itemData.elapsed += n;
                    // Example: with duration 125 and elapsed 130, frame 1 becomes 2, wraps to 0
                    // because frameCount is 2, and elapsed keeps 5.
                    if (itemData.elapsed > itemData.duration) {
                        // Advances the frame and wraps to 0 once it reaches frameCount.
                        if (++itemData.frame == itemData.frameCount) {
                            itemData.frame = 0;
                        }
                        itemData.elapsed -= itemData.duration;
                    }
                    this.sprite.draw(this.items[i].frame, n2 + this.items[i].x, n3 + this.items[i].y);
                }
                if (n6 >= this.count) {
                    break;
                }
                i = n6;
            }
        }
    }

    /**
     * Fills the next slot with the list's sprite size. active and frame are left as they are, so
     * reset decides visibility.
     */
    public final void addItem(final int n, final int n2) {
        this.items[this.count].x = n;
        this.items[this.count].y = n2;
        this.items[this.count].width = this.width;
        this.items[this.count].height = this.height;
        this.itemCounter = ++this.count;
    }

    /**
     * The hit box spans x + hitLeft up to x + hitRight and y + hitTop up to y + hitBottom, upper
     * ends excluded. With b set, a span from n to n + n2 also hits if it starts left of the box
     * and reaches its left edge. Example: x 100, hitLeft 4, n 96, n2 10: 96 < 104 and 106 >= 104,
     * so it hits if y is in range. Returns at the first hit and records hitIndex, hitX and hitY.
     */
    public final boolean hitTest(final int n, final int y, final int n2, final boolean b) {
        boolean b2 = false;
        if (this.count > 0) {
            int i = 0;
            while (true) {
                final int n3 = i + 1;
                if (this.items[i].active) {
                    boolean hit = true;
                    if ((n < this.items[i].x + this.hitLeft || n >= this.items[i].x + this.hitRight || y < this.items[i].y + this.hitTop || y >= this.items[i].y + this.hitBottom)
                            && (!b || n >= this.items[i].x + this.hitLeft || n + n2 < this.items[i].x + this.hitLeft || y < this.items[i].y + this.hitTop || y >= this.items[i].y + this.hitBottom)) {
                        hit = b2;
                    }
                    if (hit) {
                        this.hitIndex = i;
                        ItemList.hitX = this.items[i].x;
                        ItemList.hitY = this.items[i].y;
                        return hit;
                    }
                    b2 = hit;
                }
                if (n3 >= this.count) {
                    break;
                }
                i = n3;
            }
        }
        return b2;
    }

    /**
     * Acts on hitIndex from the last reported hit and sets chaliceCollected whatever the list's
     * type.
     */
    public final void collect() {
        this.items[this.hitIndex].active = false;
        GameConstants.chaliceCollected = true;
        --this.itemCounter;
    }

    public final void reset() {
        if (this.count > 0) {
            int i = 0;
            while (true) {
                final int n = i + 1;
                this.items[i].frame = 0;
                this.items[i].elapsed = 0.0d;
                this.items[i].active = true;
                if (n >= this.count) {
                    break;
                }
                i = n;
            }
        }
        // Every added item is active again, so itemCounter equals count.
        this.itemCounter = this.count;
    }

    public final void saveState(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        Prefs.putInt2(Intrinsics.stringPlus(s, "mCurrentItems"), this.count);
        Prefs.putInt2(Intrinsics.stringPlus(s, "mItemCounter"), this.itemCounter);
        if (this.count > 0) {
            int i = 0;
            while (true) {
                final int n = i + 1;
                Intrinsics.checkNotNullParameter(s, "name");
                // Keys join s, the item's name, its index and a suffix. The KeyBuilder chain
                // carries mX, mY, mWidth, mHeight and mIndex, and Prefs.putBoolean2 writes the
                // active flag under mIsVisible.
                Prefs.putBoolean2(KeyBuilder.build(KeyBuilder.putInt(KeyBuilder.build(KeyBuilder.putInt(KeyBuilder.build(KeyBuilder.putInt(KeyBuilder.build(KeyBuilder.putInt(KeyBuilder.build(KeyBuilder.putInt(KeyBuilder.build(new StringBuilder().append(s), this.items[i].name, i, "mX"), this.items[i].x, s), this.items[i].name, i, "mY"), this.items[i].y, s), this.items[i].name, i, "mWidth"), this.items[i].width, s), this.items[i].name, i, "mHeight"), this.items[i].height, s), this.items[i].name, i, "mIndex"), this.items[i].frame, s), this.items[i].name, i, "mIsVisible"), this.items[i].active);
                if (n >= this.count) {
                    break;
                }
                i = n;
            }
        }
    }

    public final void loadState(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        // The stored count must not exceed the capacity, because items[i] is read for every index
        // below it.
        this.count = Prefs.getInt2(Intrinsics.stringPlus(s, "mCurrentItems"), 0);
        this.itemCounter = Prefs.getInt2(Intrinsics.stringPlus(s, "mItemCounter"), 0);
        if (this.count > 0) {
            int i = 0;
            while (true) {
                final int n = i + 1;
                final ItemData itemData = this.items[i];
                Intrinsics.checkNotNullParameter(s, "name");
                itemData.x = KeyBuilder.readInt(new StringBuilder().append(s), itemData.name, i, "mX", 0);
                itemData.y = KeyBuilder.readInt(KeyBuilder.start(s), itemData.name, i, "mY", 0);
                itemData.width = KeyBuilder.readInt(KeyBuilder.start(s), itemData.name, i, "mWidth", 0);
                itemData.height = KeyBuilder.readInt(KeyBuilder.start(s), itemData.name, i, "mHeight", 0);
                itemData.frame = KeyBuilder.readInt(KeyBuilder.start(s), itemData.name, i, "mIndex", 0);
                // An item with no stored flag comes back active. elapsed is not restored.
                itemData.active = Prefs.getBoolean2(KeyBuilder.start(s).append(itemData.name).append(i).append("mIsVisible").toString(), true);
                if (n >= this.count) {
                    break;
                }
                i = n;
            }
        }
    }
}
