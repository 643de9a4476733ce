package app.enemy;

public final class ItemData {
    public final int itemId;
    public final double duration;
    public int count;
    public int x;
    public int y;
    public double elapsed;
    public boolean active;
    public final String name;
    public int width;
    public int height;

    // The name argument is ignored: without flag 4 the name stays null.
    public ItemData(int itemId, double duration, String name, int flags) {
        // Flag 2 forces a duration of 250. New items start active with a count and position of
        // zero.
        duration = (flags & 2) != 0 ? 250.0 : duration;
        name = (flags & 4) != 0 ? "ItemData" : null;

        this.itemId = itemId;
        this.duration = duration;
        this.name = name;
        this.active = true;
    }
}
