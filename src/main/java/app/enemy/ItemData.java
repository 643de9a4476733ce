package app.enemy;

public final class ItemData {
    public final int frameCount;
    public final double duration;
    public int height;
    public int frame;
    public int x;
    public double elapsed;
    public boolean active;
    public final String name;
    public int y;
    public int width;

    // The name argument is ignored: without flag 4 the name stays null.
    public ItemData(int frameCount, double duration, String name, int flags) {
        // Flag 2 forces a duration of 250. New items start active with a frame and position of
        // zero.
        duration = (flags & 2) != 0 ? 250.0 : duration;
        name = (flags & 4) != 0 ? "ItemData" : null;

        this.frameCount = frameCount;
        this.duration = duration;
        this.name = name;
        this.active = true;
    }
}
