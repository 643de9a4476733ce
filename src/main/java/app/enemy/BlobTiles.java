package app.enemy;

/**
 * Up to 256 round obstacles, one cell each; the caller fills blobs[count] in place and draws them
 * through sheet.
 */
public final class BlobTiles {
    public final Blob[] blobs;
    public int count;
    public final int blobWidth;
    public final int blobHeight;
    public final SceneryRenderer sheet;

    public BlobTiles(SceneryRenderer sheet) {
        this.sheet = sheet;
        this.blobWidth = sheet.rectangleWidth;
        this.blobHeight = sheet.rectangleHeight;
        // All 256 blobs exist from the start; count must stay below 256.
        this.blobs = new Blob[256];
        for (int i = 0; i < 256; i++) {
            this.blobs[i] = new Blob();
        }
    }
}
