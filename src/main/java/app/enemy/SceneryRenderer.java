/*
 * Loads sixteen scenery images, builds four prepared layouts of placed scenery pieces, and draws
 * one piece at a time onto a canvas held by a shared holder. The constructor does all the setup at
 * once. It decodes every bitmap, allocates four Sprite arrays of spriteCount slots, fills each
 * slot with a fresh Sprite, and then gives each used slot a type code and a position converted to
 * pixels by scaleToPixels. drawSprite later maps a type code back to its bitmap and draws it at
 * the pixel position it receives. The canvas is read from the holder on every draw, so the holder
 * must hold a usable canvas by then.
 */
package app.enemy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.adityasadventures.R;

import kotlin.math.MathKt;

/**
 * Holds the decoded bitmaps, the integer type codes that select them, and four precomputed
 * layouts. Every field is final, so the references never change after construction. The Sprite
 * objects inside the public arrays are still mutable and can be changed by any code that holds
 * this instance.
 */
public final class SceneryRenderer {
    /**
     * Decoded in the constructor so that its pixel width and height can be copied into
     * rectangleWidth and rectangleHeight. No type code in drawSprite selects it.
     */
    public final Bitmap rectangleBitmap;
    /**
     * Decoded in the constructor so that its pixel width and height can be copied into
     * triangleWidth and triangleHeight. No type code in drawSprite selects it.
     */
    public final Bitmap triangleBitmap;
    /**
     * The four tree images map to type codes 1 to 4 in drawSprite, in the same order as the
     * numbers in their field names.
     */
    public final Bitmap tree1Bitmap;
    public final Bitmap tree2Bitmap;
    public final Bitmap tree3Bitmap;
    public final Bitmap tree4Bitmap;
    /**
     * Drawn for type code 5. In the layouts it is used in a few scattered slots of every array,
     * for example treeSprites slots 43 and 51.
     */
    public final Bitmap palmBitmap;
    /**
     * Drawn for type code 6. The constructor gives this code to the first two rows of treeSprites
     * and to two diagonal runs in bushSprites, and to no other slot.
     */
    public final Bitmap yellowBitmap;
    /**
     * Drawn for type code 7. Only fruitSprites slots 0 to 14 use this code.
     */
    public final Bitmap orangeBitmap;
    /**
     * The bushes, pond and house images map to type codes 8, 9 and 10 in drawSprite.
     */
    public final Bitmap bushesBitmap;
    public final Bitmap pondBitmap;
    public final Bitmap houseBitmap;
    /**
     * The grass and shrub images map to type codes 11 to 14. They appear only in the trailing
     * slots of fruitSprites, bushSprites and decorSprites, and never in treeSprites.
     */
    public final Bitmap grassDarkBitmap;
    public final Bitmap grassLightBitmap;
    public final Bitmap shrubDarkBitmap;
    public final Bitmap shrubLightBitmap;
    /**
     * Capacity of each of the four sprite arrays. The constructor writes at most indices 0 to 80,
     * which is fruitSprites' range. Any larger value is fine, but a value below 81 would make the
     * fixed index assignments throw ArrayIndexOutOfBoundsException during construction.
     */
    public final int spriteCount = 90;
    /**
     * Type codes 1 to 14 select the images in drawSprite. They are instance fields rather than
     * static constants, so reading them needs an instance. The values must stay distinct, because
     * drawSprite takes the first matching branch. Any other value, including the default 0 of an
     * unassigned Sprite, draws nothing.
     */
    public final int typeTree1 = 1;
    public final int typeTree2 = 2;
    public final int typeTree3 = 3;
    public final int typeTree4 = 4;
    public final int typePalm = 5;
    public final int typeYellow = 6;
    public final int typeOrange = 7;
    public final int typeBushes = 8;
    public final int typePond = 9;
    public final int typeHouse = 10;
    public final int typeGrassDark = 11;
    public final int typeGrassLight = 12;
    public final int typeShrubDark = 13;
    public final int typeShrubLight = 14;
    /**
     * Pixel sizes of the decoded triangle image, read once in the constructor after the bitmap
     * exists. rectangleWidth and rectangleHeight below are filled the same way from the rectangle
     * image.
     */
    public final int triangleWidth;
    public final int triangleHeight;
    public final int rectangleWidth;
    public final int rectangleHeight;
    /**
     * First prepared layout. Slots 0 to 60 are assigned, and slots 61 to 89 keep the new-Sprite
     * defaults: type 0 at pixel (0, 0).
     */
    public final Sprite[] treeSprites;
    /**
     * Second prepared layout. Slots 0 to 80 are assigned and slots 81 to 89 stay at type 0.
     */
    public final Sprite[] fruitSprites;
    /**
     * Third prepared layout. Slots 0 to 72 are assigned and slots 73 to 89 stay at type 0.
     */
    public final Sprite[] bushSprites;
    /**
     * Fourth prepared layout. Slots 0 to 66 are assigned and slots 67 to 89 stay at type 0.
     */
    public final Sprite[] decorSprites;
    /**
     * Source of the canvas that drawSprite draws onto. Only its canvas field is read, and it is
     * read on each draw call rather than copied here, so a canvas stored in the holder after
     * construction is still picked up.
     */
    public final CanvasHolder renderer;

    /**
     * Eager construction means each instance decodes all sixteen images again. scaleConstraint
     * reaches only the sprite positions, through scaleToPixels; the bitmaps keep their decoded
     * size. Worked example with scaleConstraint 1.5: layout value 144 becomes 144 × 0.6666 × 1.5 =
     * 143.9856, stored as 144.
     */
    public SceneryRenderer(Resources resources, final float scaleConstraint, CanvasHolder mHwTools) {
        // Only stored here. Nothing reads the holder until drawSprite runs, so its canvas need not
        // exist yet when the constructor runs.
        renderer = mHwTools;
        // Each image is decoded with BitmapFactory.decodeResource and default options. The local
        // variable is reused for every decode, and each result is copied into its final field
        // before the next decode.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_rectangle_size);
        this.rectangleBitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_triangle_size);
        this.triangleBitmap = bitmap;
        // The order of these decodes does not matter, with one rule: the triangle and rectangle
        // images must be decoded before their sizes are read further down.
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_tree_1);
        this.tree1Bitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_tree_2);
        this.tree2Bitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_tree_3);
        this.tree3Bitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_tree_4);
        this.tree4Bitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_palm);
        this.palmBitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_yellow);
        this.yellowBitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_orange);
        this.orangeBitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_bushes);
        this.bushesBitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_pond);
        this.pondBitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_house);
        this.houseBitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_grass_dark);
        this.grassDarkBitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_grass_light);
        this.grassLightBitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_shrub_dark);
        this.shrubDarkBitmap = bitmap;
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.sc_shrub_light);
        this.shrubLightBitmap = bitmap;
        // A new array holds only nulls. Each array is filled with Sprite objects before any
        // setType, setX or setY call; without that, those calls would throw NullPointerException.
        this.treeSprites = new Sprite[spriteCount];

        // Every slot gets its own Sprite, including the slots the layout never assigns. Code that
        // walks all spriteCount entries therefore meets no nulls, only type-0 entries past the
        // assigned range.
        for (int i = 0; i < spriteCount; ++i) {
            this.treeSprites[i] = new Sprite();
        }

        // Sized and filled exactly like treeSprites. The four loops are independent, and no Sprite
        // object is shared between arrays or slots.
        this.fruitSprites = new Sprite[this.spriteCount];

        for (int i = 0; i < this.spriteCount; ++i) {
            this.fruitSprites[i] = new Sprite();
        }

        // Same pattern for the third layout: allocate spriteCount slots, then put a fresh Sprite
        // into each.
        this.bushSprites = new Sprite[this.spriteCount];

        for (int i = 0; i < this.spriteCount; ++i) {
            this.bushSprites[i] = new Sprite();
        }

        // Same pattern for the fourth layout. After this loop all four arrays are fully populated,
        // so the position assignments below can index any slot below spriteCount.
        this.decorSprites = new Sprite[this.spriteCount];

        for (int i = 0; i < this.spriteCount; ++i) {
            this.decorSprites[i] = new Sprite();
        }

        // These reads need the triangle and rectangle bitmaps decoded above. If decodeResource
        // returned null for either image, getWidth throws NullPointerException here and
        // construction fails.
        this.triangleWidth = this.triangleBitmap.getWidth();
        this.triangleHeight = this.triangleBitmap.getHeight();
        this.rectangleWidth = this.rectangleBitmap.getWidth();
        this.rectangleHeight = this.rectangleBitmap.getHeight();
        // First treeSprites row: slots 0 to 9 are type-6 pieces at layout y 1, with x stepping by
        // about 72 from 1 to 647. At scaleConstraint 1.0, x 647 becomes round(647 × 0.6666) =
        // round(431.2902) = 431, and y 1 becomes round(0.6666) = 1.
        this.treeSprites[0].setType(this.typeYellow);
        // Every coordinate in the constructor goes through scaleToPixels with the same
        // scaleConstraint, so the whole layout scales uniformly. Small values can collapse: layout
        // 1 at scaleConstraint 0.5 gives round(0.3333) = 0.
        this.treeSprites[0].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[0].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[1].setType(this.typeYellow);
        // Example at two scales: layout x 71 gives 47.3286, stored as 47, at scaleConstraint 1.0,
        // and 94.6572, stored as 95, at scaleConstraint 2.0.
        this.treeSprites[1].setX(scaleToPixels(scaleConstraint, 71.0F));
        this.treeSprites[1].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[2].setType(this.typeYellow);
        this.treeSprites[2].setX(scaleToPixels(scaleConstraint, 144.0F));
        this.treeSprites[2].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[3].setType(this.typeYellow);
        this.treeSprites[3].setX(scaleToPixels(scaleConstraint, 216.0F));
        this.treeSprites[3].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[4].setType(this.typeYellow);
        this.treeSprites[4].setX(scaleToPixels(scaleConstraint, 288.0F));
        this.treeSprites[4].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[5].setType(this.typeYellow);
        this.treeSprites[5].setX(scaleToPixels(scaleConstraint, 360.0F));
        this.treeSprites[5].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[6].setType(this.typeYellow);
        this.treeSprites[6].setX(scaleToPixels(scaleConstraint, 432.0F));
        this.treeSprites[6].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[7].setType(this.typeYellow);
        this.treeSprites[7].setX(scaleToPixels(scaleConstraint, 504.0F));
        this.treeSprites[7].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[8].setType(this.typeYellow);
        this.treeSprites[8].setX(scaleToPixels(scaleConstraint, 576.0F));
        this.treeSprites[8].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[9].setType(this.typeYellow);
        this.treeSprites[9].setX(scaleToPixels(scaleConstraint, 647.0F));
        this.treeSprites[9].setY(scaleToPixels(scaleConstraint, 1.0F));
        // Slot 10 breaks the type-6 run with a type-1 tree at the left edge. Slots 11 to 18 form a
        // second, less even row of type-6 pieces with layout y between 56 and 73. Layout 67 at
        // scaleConstraint 1.0 gives 44.6622, stored as 45.
        this.treeSprites[10].setType(this.typeTree1);
        this.treeSprites[10].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[10].setY(scaleToPixels(scaleConstraint, 67.0F));
        this.treeSprites[11].setType(this.typeYellow);
        this.treeSprites[11].setX(scaleToPixels(scaleConstraint, 105.0F));
        this.treeSprites[11].setY(scaleToPixels(scaleConstraint, 59.0F));
        this.treeSprites[12].setType(this.typeYellow);
        this.treeSprites[12].setX(scaleToPixels(scaleConstraint, 185.0F));
        this.treeSprites[12].setY(scaleToPixels(scaleConstraint, 56.0F));
        this.treeSprites[13].setType(this.typeYellow);
        this.treeSprites[13].setX(scaleToPixels(scaleConstraint, 262.0F));
        this.treeSprites[13].setY(scaleToPixels(scaleConstraint, 56.0F));
        this.treeSprites[14].setType(this.typeYellow);
        this.treeSprites[14].setX(scaleToPixels(scaleConstraint, 336.0F));
        this.treeSprites[14].setY(scaleToPixels(scaleConstraint, 60.0F));
        this.treeSprites[15].setType(this.typeYellow);
        this.treeSprites[15].setX(scaleToPixels(scaleConstraint, 414.0F));
        this.treeSprites[15].setY(scaleToPixels(scaleConstraint, 65.0F));
        this.treeSprites[16].setType(this.typeYellow);
        this.treeSprites[16].setX(scaleToPixels(scaleConstraint, 492.0F));
        this.treeSprites[16].setY(scaleToPixels(scaleConstraint, 62.0F));
        this.treeSprites[17].setType(this.typeYellow);
        this.treeSprites[17].setX(scaleToPixels(scaleConstraint, 571.0F));
        this.treeSprites[17].setY(scaleToPixels(scaleConstraint, 59.0F));
        this.treeSprites[18].setType(this.typeYellow);
        this.treeSprites[18].setX(scaleToPixels(scaleConstraint, 647.0F));
        this.treeSprites[18].setY(scaleToPixels(scaleConstraint, 73.0F));
        // From slot 19 on, the types mix houses, trees, bushes, palms and one pond. Slots are not
        // sorted by position: slot 43 sits at y 504 and slot 44 at y 446. Code that relies on slot
        // order must not assume it follows the layout. Layout y 143 at scaleConstraint 1.0 gives
        // 95.3238, stored as 95.
        this.treeSprites[19].setType(this.typeHouse);
        this.treeSprites[19].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[19].setY(scaleToPixels(scaleConstraint, 143.0F));
        this.treeSprites[20].setType(this.typeTree2);
        this.treeSprites[20].setX(scaleToPixels(scaleConstraint, 119.0F));
        this.treeSprites[20].setY(scaleToPixels(scaleConstraint, 146.0F));
        this.treeSprites[21].setType(this.typeTree3);
        this.treeSprites[21].setX(scaleToPixels(scaleConstraint, 260.0F));
        this.treeSprites[21].setY(scaleToPixels(scaleConstraint, 143.0F));
        this.treeSprites[22].setType(this.typeBushes);
        this.treeSprites[22].setX(scaleToPixels(scaleConstraint, 369.0F));
        this.treeSprites[22].setY(scaleToPixels(scaleConstraint, 206.0F));
        this.treeSprites[23].setType(this.typeTree2);
        this.treeSprites[23].setX(scaleToPixels(scaleConstraint, 409.0F));
        this.treeSprites[23].setY(scaleToPixels(scaleConstraint, 155.0F));
        this.treeSprites[24].setType(this.typeTree4);
        this.treeSprites[24].setX(scaleToPixels(scaleConstraint, 513.0F));
        this.treeSprites[24].setY(scaleToPixels(scaleConstraint, 165.0F));
        this.treeSprites[25].setType(this.typeTree1);
        this.treeSprites[25].setX(scaleToPixels(scaleConstraint, 623.0F));
        this.treeSprites[25].setY(scaleToPixels(scaleConstraint, 139.0F));
        this.treeSprites[26].setType(this.typeTree2);
        this.treeSprites[26].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[26].setY(scaleToPixels(scaleConstraint, 248.0F));
        this.treeSprites[27].setType(this.typeTree3);
        this.treeSprites[27].setX(scaleToPixels(scaleConstraint, 136.0F));
        this.treeSprites[27].setY(scaleToPixels(scaleConstraint, 287.0F));
        this.treeSprites[28].setType(this.typeTree4);
        this.treeSprites[28].setX(scaleToPixels(scaleConstraint, 198.0F));
        this.treeSprites[28].setY(scaleToPixels(scaleConstraint, 211.0F));
        this.treeSprites[29].setType(this.typeTree1);
        this.treeSprites[29].setX(scaleToPixels(scaleConstraint, 255.0F));
        this.treeSprites[29].setY(scaleToPixels(scaleConstraint, 299.0F));
        this.treeSprites[30].setType(this.typeTree3);
        this.treeSprites[30].setX(scaleToPixels(scaleConstraint, 340.0F));
        this.treeSprites[30].setY(scaleToPixels(scaleConstraint, 249.0F));
        this.treeSprites[31].setType(this.typeBushes);
        this.treeSprites[31].setX(scaleToPixels(scaleConstraint, 456.0F));
        this.treeSprites[31].setY(scaleToPixels(scaleConstraint, 318.0F));
        this.treeSprites[32].setType(this.typeTree3);
        this.treeSprites[32].setX(scaleToPixels(scaleConstraint, 490.0F));
        this.treeSprites[32].setY(scaleToPixels(scaleConstraint, 264.0F));
        this.treeSprites[33].setType(this.typeTree2);
        this.treeSprites[33].setX(scaleToPixels(scaleConstraint, 622.0F));
        this.treeSprites[33].setY(scaleToPixels(scaleConstraint, 231.0F));
        // Houses use code 10. In treeSprites they are placed at slots 19, 34 and 52, all at layout
        // x 1, along the left edge.
        this.treeSprites[34].setType(this.typeHouse);
        this.treeSprites[34].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[34].setY(scaleToPixels(scaleConstraint, 312.0F));
        this.treeSprites[35].setType(this.typeTree2);
        this.treeSprites[35].setX(scaleToPixels(scaleConstraint, 195.0F));
        this.treeSprites[35].setY(scaleToPixels(scaleConstraint, 372.0F));
        this.treeSprites[36].setType(this.typeBushes);
        this.treeSprites[36].setX(scaleToPixels(scaleConstraint, 285.0F));
        this.treeSprites[36].setY(scaleToPixels(scaleConstraint, 444.0F));
        this.treeSprites[37].setType(this.typeTree3);
        this.treeSprites[37].setX(scaleToPixels(scaleConstraint, 303.0F));
        this.treeSprites[37].setY(scaleToPixels(scaleConstraint, 381.0F));
        this.treeSprites[38].setType(this.typeTree4);
        this.treeSprites[38].setX(scaleToPixels(scaleConstraint, 411.0F));
        this.treeSprites[38].setY(scaleToPixels(scaleConstraint, 360.0F));
        this.treeSprites[39].setType(this.typeTree1);
        this.treeSprites[39].setX(scaleToPixels(scaleConstraint, 514.0F));
        this.treeSprites[39].setY(scaleToPixels(scaleConstraint, 349.0F));
        this.treeSprites[40].setType(this.typeTree4);
        this.treeSprites[40].setX(scaleToPixels(scaleConstraint, 623.0F));
        this.treeSprites[40].setY(scaleToPixels(scaleConstraint, 333.0F));
        this.treeSprites[41].setType(this.typeTree4);
        this.treeSprites[41].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[41].setY(scaleToPixels(scaleConstraint, 424.0F));
        this.treeSprites[42].setType(this.typeTree1);
        this.treeSprites[42].setX(scaleToPixels(scaleConstraint, 43.0F));
        this.treeSprites[42].setY(scaleToPixels(scaleConstraint, 497.0F));
        // Palm pieces (code 5) occur in treeSprites only at slots 43 and 51. Slot 43 at layout (1,
        // 504) and slot 41 at layout (1, 424) share the left edge.
        this.treeSprites[43].setType(this.typePalm);
        this.treeSprites[43].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[43].setY(scaleToPixels(scaleConstraint, 504.0F));
        this.treeSprites[44].setType(this.typeTree2);
        this.treeSprites[44].setX(scaleToPixels(scaleConstraint, 121.0F));
        this.treeSprites[44].setY(scaleToPixels(scaleConstraint, 446.0F));
        this.treeSprites[45].setType(this.typeBushes);
        this.treeSprites[45].setX(scaleToPixels(scaleConstraint, 200.0F));
        this.treeSprites[45].setY(scaleToPixels(scaleConstraint, 537.0F));
        this.treeSprites[46].setType(this.typeTree4);
        this.treeSprites[46].setX(scaleToPixels(scaleConstraint, 239.0F));
        this.treeSprites[46].setY(scaleToPixels(scaleConstraint, 486.0F));
        this.treeSprites[47].setType(this.typeTree1);
        this.treeSprites[47].setX(scaleToPixels(scaleConstraint, 350.0F));
        this.treeSprites[47].setY(scaleToPixels(scaleConstraint, 483.0F));
        this.treeSprites[48].setType(this.typeTree4);
        this.treeSprites[48].setX(scaleToPixels(scaleConstraint, 536.0F));
        this.treeSprites[48].setY(scaleToPixels(scaleConstraint, 457.0F));
        this.treeSprites[49].setType(this.typeTree2);
        this.treeSprites[49].setX(scaleToPixels(scaleConstraint, 454.0F));
        this.treeSprites[49].setY(scaleToPixels(scaleConstraint, 475.0F));
        this.treeSprites[50].setType(this.typeTree1);
        this.treeSprites[50].setX(scaleToPixels(scaleConstraint, 613.0F));
        this.treeSprites[50].setY(scaleToPixels(scaleConstraint, 427.0F));
        this.treeSprites[51].setType(this.typePalm);
        this.treeSprites[51].setX(scaleToPixels(scaleConstraint, 622.0F));
        this.treeSprites[51].setY(scaleToPixels(scaleConstraint, 453.0F));
        this.treeSprites[52].setType(this.typeHouse);
        this.treeSprites[52].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.treeSprites[52].setY(scaleToPixels(scaleConstraint, 576.0F));
        // Slot 53 is the only pond in treeSprites. At scaleConstraint 1.0, layout (198, 600)
        // becomes (132, 400), since 198 × 0.6666 = 131.9868 and 600 × 0.6666 = 399.96.
        this.treeSprites[53].setType(this.typePond);
        this.treeSprites[53].setX(scaleToPixels(scaleConstraint, 198.0F));
        this.treeSprites[53].setY(scaleToPixels(scaleConstraint, 600.0F));
        this.treeSprites[54].setType(this.typeTree3);
        this.treeSprites[54].setX(scaleToPixels(scaleConstraint, 624.0F));
        this.treeSprites[54].setY(scaleToPixels(scaleConstraint, 518.0F));
        this.treeSprites[55].setType(this.typeTree2);
        this.treeSprites[55].setX(scaleToPixels(scaleConstraint, 124.0F));
        this.treeSprites[55].setY(scaleToPixels(scaleConstraint, 593.0F));
        this.treeSprites[56].setType(this.typeTree1);
        this.treeSprites[56].setX(scaleToPixels(scaleConstraint, 545.0F));
        this.treeSprites[56].setY(scaleToPixels(scaleConstraint, 586.0F));
        this.treeSprites[57].setType(this.typeTree4);
        this.treeSprites[57].setX(scaleToPixels(scaleConstraint, 459.0F));
        this.treeSprites[57].setY(scaleToPixels(scaleConstraint, 592.0F));
        this.treeSprites[58].setType(this.typeTree2);
        this.treeSprites[58].setX(scaleToPixels(scaleConstraint, 621.0F));
        this.treeSprites[58].setY(scaleToPixels(scaleConstraint, 593.0F));
        this.treeSprites[59].setType(this.typeBushes);
        this.treeSprites[59].setX(scaleToPixels(scaleConstraint, 544.0F));
        this.treeSprites[59].setY(scaleToPixels(scaleConstraint, 672.0F));
        // Slot 60 is the last assigned treeSprites entry, and its layout x 695 is the farthest
        // right in this array. At scaleConstraint 1.0 it becomes round(463.287) = 463.
        this.treeSprites[60].setType(this.typeBushes);
        this.treeSprites[60].setX(scaleToPixels(scaleConstraint, 695.0F));
        this.treeSprites[60].setY(scaleToPixels(scaleConstraint, 682.0F));
        // fruitSprites slots 0 to 14 are all type-7 pieces. Ordered by x, slots 0 to 8 trace an
        // arc that rises from (58, 143) to its top at slot 4, (322, 1), and falls back to (579,
        // 134). Slots 9 to 14 form a lower arc inside it.
        this.fruitSprites[0].setType(this.typeOrange);
        // Worked values at scaleConstraint 1.0: x 110 gives 73.326, stored as 73, and y 84 on the
        // next line gives 55.9944, stored as 56.
        this.fruitSprites[0].setX(scaleToPixels(scaleConstraint, 110.0F));
        this.fruitSprites[0].setY(scaleToPixels(scaleConstraint, 84.0F));
        this.fruitSprites[1].setType(this.typeOrange);
        this.fruitSprites[1].setX(scaleToPixels(scaleConstraint, 58.0F));
        this.fruitSprites[1].setY(scaleToPixels(scaleConstraint, 143.0F));
        this.fruitSprites[2].setType(this.typeOrange);
        this.fruitSprites[2].setX(scaleToPixels(scaleConstraint, 171.0F));
        this.fruitSprites[2].setY(scaleToPixels(scaleConstraint, 41.0F));
        this.fruitSprites[3].setType(this.typeOrange);
        this.fruitSprites[3].setX(scaleToPixels(scaleConstraint, 242.0F));
        this.fruitSprites[3].setY(scaleToPixels(scaleConstraint, 12.0F));
        this.fruitSprites[4].setType(this.typeOrange);
        this.fruitSprites[4].setX(scaleToPixels(scaleConstraint, 322.0F));
        this.fruitSprites[4].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.fruitSprites[5].setType(this.typeOrange);
        this.fruitSprites[5].setX(scaleToPixels(scaleConstraint, 399.0F));
        this.fruitSprites[5].setY(scaleToPixels(scaleConstraint, 11.0F));
        this.fruitSprites[6].setType(this.typeOrange);
        this.fruitSprites[6].setX(scaleToPixels(scaleConstraint, 467.0F));
        this.fruitSprites[6].setY(scaleToPixels(scaleConstraint, 38.0F));
        this.fruitSprites[7].setType(this.typeOrange);
        this.fruitSprites[7].setX(scaleToPixels(scaleConstraint, 529.0F));
        this.fruitSprites[7].setY(scaleToPixels(scaleConstraint, 79.0F));
        this.fruitSprites[8].setType(this.typeOrange);
        this.fruitSprites[8].setX(scaleToPixels(scaleConstraint, 579.0F));
        this.fruitSprites[8].setY(scaleToPixels(scaleConstraint, 134.0F));
        this.fruitSprites[9].setType(this.typeOrange);
        this.fruitSprites[9].setX(scaleToPixels(scaleConstraint, 140.0F));
        this.fruitSprites[9].setY(scaleToPixels(scaleConstraint, 139.0F));
        this.fruitSprites[10].setType(this.typeOrange);
        this.fruitSprites[10].setX(scaleToPixels(scaleConstraint, 207.0F));
        this.fruitSprites[10].setY(scaleToPixels(scaleConstraint, 96.0F));
        this.fruitSprites[11].setType(this.typeOrange);
        this.fruitSprites[11].setX(scaleToPixels(scaleConstraint, 282.0F));
        this.fruitSprites[11].setY(scaleToPixels(scaleConstraint, 60.0F));
        this.fruitSprites[12].setType(this.typeOrange);
        this.fruitSprites[12].setX(scaleToPixels(scaleConstraint, 366.0F));
        this.fruitSprites[12].setY(scaleToPixels(scaleConstraint, 66.0F));
        this.fruitSprites[13].setType(this.typeOrange);
        this.fruitSprites[13].setX(scaleToPixels(scaleConstraint, 442.0F));
        this.fruitSprites[13].setY(scaleToPixels(scaleConstraint, 97.0F));
        this.fruitSprites[14].setType(this.typeOrange);
        this.fruitSprites[14].setX(scaleToPixels(scaleConstraint, 497.0F));
        this.fruitSprites[14].setY(scaleToPixels(scaleConstraint, 141.0F));
        // Slots 15 to 50 switch to mixed trees, bushes, palms and houses. Their layout y runs from
        // 139 to 648, below the arcs above.
        this.fruitSprites[15].setType(this.typeTree1);
        this.fruitSprites[15].setX(scaleToPixels(scaleConstraint, 242.0F));
        this.fruitSprites[15].setY(scaleToPixels(scaleConstraint, 149.0F));
        this.fruitSprites[16].setType(this.typeTree2);
        this.fruitSprites[16].setX(scaleToPixels(scaleConstraint, 356.0F));
        this.fruitSprites[16].setY(scaleToPixels(scaleConstraint, 139.0F));
        this.fruitSprites[17].setType(this.typeTree1);
        this.fruitSprites[17].setX(scaleToPixels(scaleConstraint, 21.0F));
        this.fruitSprites[17].setY(scaleToPixels(scaleConstraint, 197.0F));
        this.fruitSprites[18].setType(this.typeTree4);
        this.fruitSprites[18].setX(scaleToPixels(scaleConstraint, 96.0F));
        this.fruitSprites[18].setY(scaleToPixels(scaleConstraint, 213.0F));
        this.fruitSprites[19].setType(this.typeTree3);
        this.fruitSprites[19].setX(scaleToPixels(scaleConstraint, 448.0F));
        this.fruitSprites[19].setY(scaleToPixels(scaleConstraint, 204.0F));
        this.fruitSprites[20].setType(this.typeBushes);
        this.fruitSprites[20].setX(scaleToPixels(scaleConstraint, 554.0F));
        this.fruitSprites[20].setY(scaleToPixels(scaleConstraint, 257.0F));
        this.fruitSprites[21].setType(this.typeTree4);
        this.fruitSprites[21].setX(scaleToPixels(scaleConstraint, 597.0F));
        this.fruitSprites[21].setY(scaleToPixels(scaleConstraint, 195.0F));
        this.fruitSprites[22].setType(this.typeTree2);
        this.fruitSprites[22].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.fruitSprites[22].setY(scaleToPixels(scaleConstraint, 281.0F));
        this.fruitSprites[23].setType(this.typeTree3);
        this.fruitSprites[23].setX(scaleToPixels(scaleConstraint, 314.0F));
        this.fruitSprites[23].setY(scaleToPixels(scaleConstraint, 238.0F));
        this.fruitSprites[24].setType(this.typeTree4);
        this.fruitSprites[24].setX(scaleToPixels(scaleConstraint, 253.0F));
        this.fruitSprites[24].setY(scaleToPixels(scaleConstraint, 257.0F));
        this.fruitSprites[25].setType(this.typeTree1);
        this.fruitSprites[25].setX(scaleToPixels(scaleConstraint, 181.0F));
        this.fruitSprites[25].setY(scaleToPixels(scaleConstraint, 281.0F));
        this.fruitSprites[26].setType(this.typeTree3);
        this.fruitSprites[26].setX(scaleToPixels(scaleConstraint, 412.0F));
        this.fruitSprites[26].setY(scaleToPixels(scaleConstraint, 286.0F));
        this.fruitSprites[27].setType(this.typeTree3);
        this.fruitSprites[27].setX(scaleToPixels(scaleConstraint, 618.0F));
        this.fruitSprites[27].setY(scaleToPixels(scaleConstraint, 270.0F));
        this.fruitSprites[28].setType(this.typeTree4);
        this.fruitSprites[28].setX(scaleToPixels(scaleConstraint, 535.0F));
        this.fruitSprites[28].setY(scaleToPixels(scaleConstraint, 299.0F));
        this.fruitSprites[29].setType(this.typePalm);
        this.fruitSprites[29].setX(scaleToPixels(scaleConstraint, 630.0F));
        this.fruitSprites[29].setY(scaleToPixels(scaleConstraint, 319.0F));
        this.fruitSprites[30].setType(this.typeBushes);
        this.fruitSprites[30].setX(scaleToPixels(scaleConstraint, 329.0F));
        this.fruitSprites[30].setY(scaleToPixels(scaleConstraint, 357.0F));
        this.fruitSprites[31].setType(this.typeTree3);
        this.fruitSprites[31].setX(scaleToPixels(scaleConstraint, 6.0F));
        this.fruitSprites[31].setY(scaleToPixels(scaleConstraint, 360.0F));
        this.fruitSprites[32].setType(this.typeTree2);
        this.fruitSprites[32].setX(scaleToPixels(scaleConstraint, 104.0F));
        this.fruitSprites[32].setY(scaleToPixels(scaleConstraint, 343.0F));
        this.fruitSprites[33].setType(this.typeTree4);
        this.fruitSprites[33].setX(scaleToPixels(scaleConstraint, 22.0F));
        this.fruitSprites[33].setY(scaleToPixels(scaleConstraint, 423.0F));
        this.fruitSprites[34].setType(this.typeTree2);
        this.fruitSprites[34].setX(scaleToPixels(scaleConstraint, 241.0F));
        this.fruitSprites[34].setY(scaleToPixels(scaleConstraint, 399.0F));
        this.fruitSprites[35].setType(this.typeTree1);
        this.fruitSprites[35].setX(scaleToPixels(scaleConstraint, 157.0F));
        this.fruitSprites[35].setY(scaleToPixels(scaleConstraint, 418.0F));
        this.fruitSprites[36].setType(this.typeTree4);
        this.fruitSprites[36].setX(scaleToPixels(scaleConstraint, 342.0F));
        this.fruitSprites[36].setY(scaleToPixels(scaleConstraint, 394.0F));
        this.fruitSprites[37].setType(this.typeTree2);
        this.fruitSprites[37].setX(scaleToPixels(scaleConstraint, 469.0F));
        this.fruitSprites[37].setY(scaleToPixels(scaleConstraint, 384.0F));
        this.fruitSprites[38].setType(this.typeTree2);
        this.fruitSprites[38].setX(scaleToPixels(scaleConstraint, 613.0F));
        this.fruitSprites[38].setY(scaleToPixels(scaleConstraint, 393.0F));
        this.fruitSprites[39].setType(this.typeTree3);
        this.fruitSprites[39].setX(scaleToPixels(scaleConstraint, 54.0F));
        this.fruitSprites[39].setY(scaleToPixels(scaleConstraint, 481.0F));
        this.fruitSprites[40].setType(this.typeTree2);
        this.fruitSprites[40].setX(scaleToPixels(scaleConstraint, 305.0F));
        this.fruitSprites[40].setY(scaleToPixels(scaleConstraint, 485.0F));
        this.fruitSprites[41].setType(this.typePalm);
        this.fruitSprites[41].setX(scaleToPixels(scaleConstraint, 265.0F));
        this.fruitSprites[41].setY(scaleToPixels(scaleConstraint, 521.0F));
        this.fruitSprites[42].setType(this.typeTree1);
        this.fruitSprites[42].setX(scaleToPixels(scaleConstraint, 411.0F));
        this.fruitSprites[42].setY(scaleToPixels(scaleConstraint, 455.0F));
        this.fruitSprites[43].setType(this.typeTree1);
        this.fruitSprites[43].setX(scaleToPixels(scaleConstraint, 578.0F));
        this.fruitSprites[43].setY(scaleToPixels(scaleConstraint, 462.0F));
        // Houses in fruitSprites are at slots 44, 47 and 48 only. Layout (98, 500) here becomes
        // (65, 333) at scaleConstraint 1.0, from 65.3268 and 333.3.
        this.fruitSprites[44].setType(this.typeHouse);
        this.fruitSprites[44].setX(scaleToPixels(scaleConstraint, 98.0F));
        this.fruitSprites[44].setY(scaleToPixels(scaleConstraint, 500.0F));
        this.fruitSprites[45].setType(this.typeTree3);
        this.fruitSprites[45].setX(scaleToPixels(scaleConstraint, 195.0F));
        this.fruitSprites[45].setY(scaleToPixels(scaleConstraint, 571.0F));
        this.fruitSprites[46].setType(this.typeBushes);
        this.fruitSprites[46].setX(scaleToPixels(scaleConstraint, 195.0F));
        this.fruitSprites[46].setY(scaleToPixels(scaleConstraint, 648.0F));
        this.fruitSprites[47].setType(this.typeHouse);
        this.fruitSprites[47].setX(scaleToPixels(scaleConstraint, 282.0F));
        this.fruitSprites[47].setY(scaleToPixels(scaleConstraint, 576.0F));
        this.fruitSprites[48].setType(this.typeHouse);
        this.fruitSprites[48].setX(scaleToPixels(scaleConstraint, 464.0F));
        this.fruitSprites[48].setY(scaleToPixels(scaleConstraint, 492.0F));
        this.fruitSprites[49].setType(this.typeTree4);
        this.fruitSprites[49].setX(scaleToPixels(scaleConstraint, 414.0F));
        this.fruitSprites[49].setY(scaleToPixels(scaleConstraint, 574.0F));
        this.fruitSprites[50].setType(this.typeBushes);
        this.fruitSprites[50].setX(scaleToPixels(scaleConstraint, 507.0F));
        this.fruitSprites[50].setY(scaleToPixels(scaleConstraint, 643.0F));
        // Slots 51 to 80 all use grass or shrub codes 11 to 14. They cluster in the four corners
        // of the layout: near (0, 0), the top right, the bottom left and the bottom right.
        this.fruitSprites[51].setType(this.typeShrubDark);
        // At scaleConstraint 1.0, x 14 gives 9.3324, stored as 9. The y value 24 on the next line
        // gives 15.9984, stored as 16.
        this.fruitSprites[51].setX(scaleToPixels(scaleConstraint, 14.0F));
        this.fruitSprites[51].setY(scaleToPixels(scaleConstraint, 24.0F));
        this.fruitSprites[52].setType(this.typeGrassDark);
        this.fruitSprites[52].setX(scaleToPixels(scaleConstraint, 67.0F));
        this.fruitSprites[52].setY(scaleToPixels(scaleConstraint, 27.0F));
        this.fruitSprites[53].setType(this.typeShrubDark);
        this.fruitSprites[53].setX(scaleToPixels(scaleConstraint, 143.0F));
        this.fruitSprites[53].setY(scaleToPixels(scaleConstraint, 21.0F));
        this.fruitSprites[54].setType(this.typeGrassLight);
        this.fruitSprites[54].setX(scaleToPixels(scaleConstraint, 17.0F));
        this.fruitSprites[54].setY(scaleToPixels(scaleConstraint, 82.0F));
        this.fruitSprites[55].setType(this.typeGrassLight);
        this.fruitSprites[55].setX(scaleToPixels(scaleConstraint, 96.0F));
        this.fruitSprites[55].setY(scaleToPixels(scaleConstraint, 61.0F));
        this.fruitSprites[56].setType(this.typeShrubLight);
        this.fruitSprites[56].setX(scaleToPixels(scaleConstraint, 30.0F));
        this.fruitSprites[56].setY(scaleToPixels(scaleConstraint, 118.0F));
        this.fruitSprites[57].setType(this.typeGrassDark);
        this.fruitSprites[57].setX(scaleToPixels(scaleConstraint, 17.0F));
        this.fruitSprites[57].setY(scaleToPixels(scaleConstraint, 175.0F));
        this.fruitSprites[58].setType(this.typeGrassDark);
        this.fruitSprites[58].setX(scaleToPixels(scaleConstraint, 513.0F));
        this.fruitSprites[58].setY(scaleToPixels(scaleConstraint, 12.0F));
        this.fruitSprites[59].setType(this.typeGrassDark);
        this.fruitSprites[59].setX(scaleToPixels(scaleConstraint, 548.0F));
        this.fruitSprites[59].setY(scaleToPixels(scaleConstraint, 29.0F));
        this.fruitSprites[60].setType(this.typeGrassLight);
        this.fruitSprites[60].setX(scaleToPixels(scaleConstraint, 601.0F));
        this.fruitSprites[60].setY(scaleToPixels(scaleConstraint, 21.0F));
        this.fruitSprites[61].setType(this.typeShrubDark);
        this.fruitSprites[61].setX(scaleToPixels(scaleConstraint, 665.0F));
        this.fruitSprites[61].setY(scaleToPixels(scaleConstraint, 12.0F));
        this.fruitSprites[62].setType(this.typeGrassDark);
        this.fruitSprites[62].setX(scaleToPixels(scaleConstraint, 613.0F));
        this.fruitSprites[62].setY(scaleToPixels(scaleConstraint, 76.0F));
        this.fruitSprites[63].setType(this.typeGrassDark);
        this.fruitSprites[63].setX(scaleToPixels(scaleConstraint, 679.0F));
        this.fruitSprites[63].setY(scaleToPixels(scaleConstraint, 68.0F));
        this.fruitSprites[64].setType(this.typeShrubLight);
        this.fruitSprites[64].setX(scaleToPixels(scaleConstraint, 662.0F));
        this.fruitSprites[64].setY(scaleToPixels(scaleConstraint, 101.0F));
        this.fruitSprites[65].setType(this.typeGrassLight);
        this.fruitSprites[65].setX(scaleToPixels(scaleConstraint, 693.0F));
        this.fruitSprites[65].setY(scaleToPixels(scaleConstraint, 181.0F));
        this.fruitSprites[66].setType(this.typeGrassLight);
        this.fruitSprites[66].setX(scaleToPixels(scaleConstraint, 15.0F));
        this.fruitSprites[66].setY(scaleToPixels(scaleConstraint, 548.0F));
        this.fruitSprites[67].setType(this.typeShrubDark);
        this.fruitSprites[67].setX(scaleToPixels(scaleConstraint, 28.0F));
        this.fruitSprites[67].setY(scaleToPixels(scaleConstraint, 613.0F));
        this.fruitSprites[68].setType(this.typeGrassDark);
        this.fruitSprites[68].setX(scaleToPixels(scaleConstraint, 49.0F));
        this.fruitSprites[68].setY(scaleToPixels(scaleConstraint, 663.0F));
        this.fruitSprites[69].setType(this.typeGrassDark);
        this.fruitSprites[69].setX(scaleToPixels(scaleConstraint, 120.0F));
        this.fruitSprites[69].setY(scaleToPixels(scaleConstraint, 662.0F));
        this.fruitSprites[70].setType(this.typeShrubLight);
        this.fruitSprites[70].setX(scaleToPixels(scaleConstraint, 16.0F));
        this.fruitSprites[70].setY(scaleToPixels(scaleConstraint, 699.0F));
        this.fruitSprites[71].setType(this.typeGrassLight);
        this.fruitSprites[71].setX(scaleToPixels(scaleConstraint, 104.0F));
        this.fruitSprites[71].setY(scaleToPixels(scaleConstraint, 703.0F));
        this.fruitSprites[72].setType(this.typeGrassLight);
        this.fruitSprites[72].setX(scaleToPixels(scaleConstraint, 202.0F));
        this.fruitSprites[72].setY(scaleToPixels(scaleConstraint, 699.0F));
        this.fruitSprites[73].setType(this.typeGrassDark);
        this.fruitSprites[73].setX(scaleToPixels(scaleConstraint, 693.0F));
        this.fruitSprites[73].setY(scaleToPixels(scaleConstraint, 533.0F));
        this.fruitSprites[74].setType(this.typeShrubDark);
        this.fruitSprites[74].setX(scaleToPixels(scaleConstraint, 655.0F));
        this.fruitSprites[74].setY(scaleToPixels(scaleConstraint, 597.0F));
        this.fruitSprites[75].setType(this.typeGrassLight);
        this.fruitSprites[75].setX(scaleToPixels(scaleConstraint, 628.0F));
        this.fruitSprites[75].setY(scaleToPixels(scaleConstraint, 642.0F));
        this.fruitSprites[76].setType(this.typeGrassLight);
        this.fruitSprites[76].setX(scaleToPixels(scaleConstraint, 695.0F));
        this.fruitSprites[76].setY(scaleToPixels(scaleConstraint, 663.0F));
        this.fruitSprites[77].setType(this.typeGrassDark);
        this.fruitSprites[77].setX(scaleToPixels(scaleConstraint, 506.0F));
        this.fruitSprites[77].setY(scaleToPixels(scaleConstraint, 709.0F));
        this.fruitSprites[78].setType(this.typeShrubDark);
        this.fruitSprites[78].setX(scaleToPixels(scaleConstraint, 554.0F));
        this.fruitSprites[78].setY(scaleToPixels(scaleConstraint, 688.0F));
        this.fruitSprites[79].setType(this.typeGrassLight);
        this.fruitSprites[79].setX(scaleToPixels(scaleConstraint, 627.0F));
        this.fruitSprites[79].setY(scaleToPixels(scaleConstraint, 696.0F));
        // Slot 80 is the last assigned fruitSprites entry. Slots 81 to 89 keep type 0, which
        // drawSprite ignores.
        this.fruitSprites[80].setType(this.typeShrubDark);
        this.fruitSprites[80].setX(scaleToPixels(scaleConstraint, 673.0F));
        this.fruitSprites[80].setY(scaleToPixels(scaleConstraint, 692.0F));
        // bushSprites slots 0 to 24 are a mixed band of trees, bushes, houses and one palm toward
        // the top-left of the layout. Several of them sit on the top edge at layout y 1.
        this.bushSprites[0].setType(this.typeTree4);
        this.bushSprites[0].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[0].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[1].setType(this.typeTree1);
        // Layout x 185 at scaleConstraint 1.0 gives 123.321, stored as 123.
        this.bushSprites[1].setX(scaleToPixels(scaleConstraint, 185.0F));
        this.bushSprites[1].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[2].setType(this.typeTree2);
        this.bushSprites[2].setX(scaleToPixels(scaleConstraint, 97.0F));
        this.bushSprites[2].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[3].setType(this.typeBushes);
        this.bushSprites[3].setX(scaleToPixels(scaleConstraint, 452.0F));
        this.bushSprites[3].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[4].setType(this.typeBushes);
        this.bushSprites[4].setX(scaleToPixels(scaleConstraint, 497.0F));
        this.bushSprites[4].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[5].setType(this.typeBushes);
        this.bushSprites[5].setX(scaleToPixels(scaleConstraint, 473.0F));
        this.bushSprites[5].setY(scaleToPixels(scaleConstraint, 24.0F));
        this.bushSprites[6].setType(this.typeTree1);
        this.bushSprites[6].setX(scaleToPixels(scaleConstraint, 365.0F));
        this.bushSprites[6].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[7].setType(this.typeTree2);
        this.bushSprites[7].setX(scaleToPixels(scaleConstraint, 281.0F));
        this.bushSprites[7].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[8].setType(this.typeBushes);
        this.bushSprites[8].setX(scaleToPixels(scaleConstraint, 377.0F));
        this.bushSprites[8].setY(scaleToPixels(scaleConstraint, 117.0F));
        this.bushSprites[9].setType(this.typeTree4);
        this.bushSprites[9].setX(scaleToPixels(scaleConstraint, 306.0F));
        this.bushSprites[9].setY(scaleToPixels(scaleConstraint, 56.0F));
        this.bushSprites[10].setType(this.typeHouse);
        this.bushSprites[10].setX(scaleToPixels(scaleConstraint, 196.0F));
        this.bushSprites[10].setY(scaleToPixels(scaleConstraint, 81.0F));
        this.bushSprites[11].setType(this.typeBushes);
        this.bushSprites[11].setX(scaleToPixels(scaleConstraint, 291.0F));
        this.bushSprites[11].setY(scaleToPixels(scaleConstraint, 205.0F));
        this.bushSprites[12].setType(this.typePalm);
        this.bushSprites[12].setX(scaleToPixels(scaleConstraint, 206.0F));
        this.bushSprites[12].setY(scaleToPixels(scaleConstraint, 90.0F));
        this.bushSprites[13].setType(this.typeTree4);
        this.bushSprites[13].setX(scaleToPixels(scaleConstraint, 107.0F));
        this.bushSprites[13].setY(scaleToPixels(scaleConstraint, 115.0F));
        this.bushSprites[14].setType(this.typeBushes);
        this.bushSprites[14].setX(scaleToPixels(scaleConstraint, 80.0F));
        this.bushSprites[14].setY(scaleToPixels(scaleConstraint, 169.0F));
        this.bushSprites[15].setType(this.typeTree3);
        this.bushSprites[15].setX(scaleToPixels(scaleConstraint, 3.0F));
        this.bushSprites[15].setY(scaleToPixels(scaleConstraint, 89.0F));
        this.bushSprites[16].setType(this.typeTree2);
        this.bushSprites[16].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[16].setY(scaleToPixels(scaleConstraint, 188.0F));
        this.bushSprites[17].setType(this.typeTree3);
        this.bushSprites[17].setX(scaleToPixels(scaleConstraint, 187.0F));
        this.bushSprites[17].setY(scaleToPixels(scaleConstraint, 175.0F));
        this.bushSprites[18].setType(this.typeHouse);
        this.bushSprites[18].setX(scaleToPixels(scaleConstraint, 68.0F));
        this.bushSprites[18].setY(scaleToPixels(scaleConstraint, 209.0F));
        this.bushSprites[19].setType(this.typeTree1);
        this.bushSprites[19].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[19].setY(scaleToPixels(scaleConstraint, 287.0F));
        this.bushSprites[20].setType(this.typeTree2);
        this.bushSprites[20].setX(scaleToPixels(scaleConstraint, 57.0F));
        this.bushSprites[20].setY(scaleToPixels(scaleConstraint, 312.0F));
        this.bushSprites[21].setType(this.typeTree4);
        this.bushSprites[21].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[21].setY(scaleToPixels(scaleConstraint, 361.0F));
        this.bushSprites[22].setType(this.typeBushes);
        this.bushSprites[22].setX(scaleToPixels(scaleConstraint, 60.0F));
        this.bushSprites[22].setY(scaleToPixels(scaleConstraint, 437.0F));
        this.bushSprites[23].setType(this.typeBushes);
        this.bushSprites[23].setX(scaleToPixels(scaleConstraint, 2.0F));
        this.bushSprites[23].setY(scaleToPixels(scaleConstraint, 447.0F));
        this.bushSprites[24].setType(this.typeBushes);
        this.bushSprites[24].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.bushSprites[24].setY(scaleToPixels(scaleConstraint, 497.0F));
        this.bushSprites[25].setType(this.typeBushes);
        // Slot 25 is the only piece of this first group placed at the right edge, at layout x 696.
        this.bushSprites[25].setX(scaleToPixels(scaleConstraint, 696.0F));
        this.bushSprites[25].setY(scaleToPixels(scaleConstraint, 186.0F));
        // Slots 26 to 34 are a diagonal run of type-6 pieces from (647, 225) down-left to (274,
        // 597). Each step moves about 40 to 51 layout units left and about 44 to 50 down.
        this.bushSprites[26].setType(this.typeYellow);
        // At scaleConstraint 1.0, x 647 gives 431. The y value 225 on the next line gives 149.985,
        // stored as 150.
        this.bushSprites[26].setX(scaleToPixels(scaleConstraint, 647.0F));
        this.bushSprites[26].setY(scaleToPixels(scaleConstraint, 225.0F));
        this.bushSprites[27].setType(this.typeYellow);
        this.bushSprites[27].setX(scaleToPixels(scaleConstraint, 602.0F));
        this.bushSprites[27].setY(scaleToPixels(scaleConstraint, 269.0F));
        this.bushSprites[28].setType(this.typeYellow);
        this.bushSprites[28].setX(scaleToPixels(scaleConstraint, 558.0F));
        this.bushSprites[28].setY(scaleToPixels(scaleConstraint, 316.0F));
        this.bushSprites[29].setType(this.typeYellow);
        this.bushSprites[29].setX(scaleToPixels(scaleConstraint, 507.0F));
        this.bushSprites[29].setY(scaleToPixels(scaleConstraint, 362.0F));
        this.bushSprites[30].setType(this.typeYellow);
        this.bushSprites[30].setX(scaleToPixels(scaleConstraint, 467.0F));
        this.bushSprites[30].setY(scaleToPixels(scaleConstraint, 412.0F));
        this.bushSprites[31].setType(this.typeYellow);
        this.bushSprites[31].setX(scaleToPixels(scaleConstraint, 416.0F));
        this.bushSprites[31].setY(scaleToPixels(scaleConstraint, 456.0F));
        this.bushSprites[32].setType(this.typeYellow);
        this.bushSprites[32].setX(scaleToPixels(scaleConstraint, 370.0F));
        this.bushSprites[32].setY(scaleToPixels(scaleConstraint, 505.0F));
        this.bushSprites[33].setType(this.typeYellow);
        this.bushSprites[33].setX(scaleToPixels(scaleConstraint, 324.0F));
        this.bushSprites[33].setY(scaleToPixels(scaleConstraint, 551.0F));
        this.bushSprites[34].setType(this.typeYellow);
        this.bushSprites[34].setX(scaleToPixels(scaleConstraint, 274.0F));
        this.bushSprites[34].setY(scaleToPixels(scaleConstraint, 597.0F));
        // Slots 35 to 37 are three bushes near the bottom, at layout y 643 and 683.
        this.bushSprites[35].setType(this.typeBushes);
        this.bushSprites[35].setX(scaleToPixels(scaleConstraint, 240.0F));
        this.bushSprites[35].setY(scaleToPixels(scaleConstraint, 643.0F));
        this.bushSprites[36].setType(this.typeBushes);
        this.bushSprites[36].setX(scaleToPixels(scaleConstraint, 255.0F));
        this.bushSprites[36].setY(scaleToPixels(scaleConstraint, 683.0F));
        this.bushSprites[37].setType(this.typeBushes);
        this.bushSprites[37].setX(scaleToPixels(scaleConstraint, 199.0F));
        this.bushSprites[37].setY(scaleToPixels(scaleConstraint, 683.0F));
        // Slots 38 to 43 are a second, shorter diagonal of type-6 pieces beside the first. It
        // starts at layout (646, 317) and ends at (380, 589), with steps of similar size.
        this.bushSprites[38].setType(this.typeYellow);
        this.bushSprites[38].setX(scaleToPixels(scaleConstraint, 646.0F));
        this.bushSprites[38].setY(scaleToPixels(scaleConstraint, 317.0F));
        this.bushSprites[39].setType(this.typeYellow);
        this.bushSprites[39].setX(scaleToPixels(scaleConstraint, 595.0F));
        this.bushSprites[39].setY(scaleToPixels(scaleConstraint, 373.0F));
        this.bushSprites[40].setType(this.typeYellow);
        this.bushSprites[40].setX(scaleToPixels(scaleConstraint, 546.0F));
        this.bushSprites[40].setY(scaleToPixels(scaleConstraint, 428.0F));
        this.bushSprites[41].setType(this.typeYellow);
        this.bushSprites[41].setX(scaleToPixels(scaleConstraint, 491.0F));
        this.bushSprites[41].setY(scaleToPixels(scaleConstraint, 482.0F));
        this.bushSprites[42].setType(this.typeYellow);
        this.bushSprites[42].setX(scaleToPixels(scaleConstraint, 440.0F));
        this.bushSprites[42].setY(scaleToPixels(scaleConstraint, 539.0F));
        this.bushSprites[43].setType(this.typeYellow);
        this.bushSprites[43].setX(scaleToPixels(scaleConstraint, 380.0F));
        this.bushSprites[43].setY(scaleToPixels(scaleConstraint, 589.0F));
        // Slots 44 to 54 are mixed trees, bushes and a palm toward the bottom-right of the layout.
        // Slot 54 at (696, 682) is the farthest into that corner.
        this.bushSprites[44].setType(this.typeBushes);
        this.bushSprites[44].setX(scaleToPixels(scaleConstraint, 351.0F));
        this.bushSprites[44].setY(scaleToPixels(scaleConstraint, 680.0F));
        this.bushSprites[45].setType(this.typeBushes);
        this.bushSprites[45].setX(scaleToPixels(scaleConstraint, 452.0F));
        this.bushSprites[45].setY(scaleToPixels(scaleConstraint, 674.0F));
        this.bushSprites[46].setType(this.typeTree4);
        this.bushSprites[46].setX(scaleToPixels(scaleConstraint, 623.0F));
        this.bushSprites[46].setY(scaleToPixels(scaleConstraint, 394.0F));
        this.bushSprites[47].setType(this.typeTree3);
        this.bushSprites[47].setX(scaleToPixels(scaleConstraint, 623.0F));
        this.bushSprites[47].setY(scaleToPixels(scaleConstraint, 490.0F));
        this.bushSprites[48].setType(this.typeTree2);
        this.bushSprites[48].setX(scaleToPixels(scaleConstraint, 533.0F));
        this.bushSprites[48].setY(scaleToPixels(scaleConstraint, 490.0F));
        this.bushSprites[49].setType(this.typePalm);
        this.bushSprites[49].setX(scaleToPixels(scaleConstraint, 604.0F));
        this.bushSprites[49].setY(scaleToPixels(scaleConstraint, 524.0F));
        this.bushSprites[50].setType(this.typeTree4);
        this.bushSprites[50].setX(scaleToPixels(scaleConstraint, 446.0F));
        this.bushSprites[50].setY(scaleToPixels(scaleConstraint, 593.0F));
        this.bushSprites[51].setType(this.typeBushes);
        this.bushSprites[51].setX(scaleToPixels(scaleConstraint, 533.0F));
        this.bushSprites[51].setY(scaleToPixels(scaleConstraint, 681.0F));
        this.bushSprites[52].setType(this.typeTree1);
        this.bushSprites[52].setX(scaleToPixels(scaleConstraint, 542.0F));
        this.bushSprites[52].setY(scaleToPixels(scaleConstraint, 585.0F));
        this.bushSprites[53].setType(this.typeTree2);
        this.bushSprites[53].setX(scaleToPixels(scaleConstraint, 623.0F));
        this.bushSprites[53].setY(scaleToPixels(scaleConstraint, 588.0F));
        this.bushSprites[54].setType(this.typeBushes);
        this.bushSprites[54].setX(scaleToPixels(scaleConstraint, 696.0F));
        this.bushSprites[54].setY(scaleToPixels(scaleConstraint, 682.0F));
        // Slots 55 to 72 use only grass and shrub codes 11 to 14 and are scattered over the
        // layout. Layout x 673 at scaleConstraint 1.0 gives 448.6218, stored as 449.
        this.bushSprites[55].setType(this.typeGrassLight);
        this.bushSprites[55].setX(scaleToPixels(scaleConstraint, 673.0F));
        this.bushSprites[55].setY(scaleToPixels(scaleConstraint, 20.0F));
        this.bushSprites[56].setType(this.typeGrassDark);
        this.bushSprites[56].setX(scaleToPixels(scaleConstraint, 561.0F));
        this.bushSprites[56].setY(scaleToPixels(scaleConstraint, 59.0F));
        this.bushSprites[57].setType(this.typeShrubLight);
        this.bushSprites[57].setX(scaleToPixels(scaleConstraint, 632.0F));
        this.bushSprites[57].setY(scaleToPixels(scaleConstraint, 121.0F));
        this.bushSprites[58].setType(this.typeGrassLight);
        this.bushSprites[58].setX(scaleToPixels(scaleConstraint, 470.0F));
        this.bushSprites[58].setY(scaleToPixels(scaleConstraint, 136.0F));
        this.bushSprites[59].setType(this.typeGrassLight);
        this.bushSprites[59].setX(scaleToPixels(scaleConstraint, 530.0F));
        this.bushSprites[59].setY(scaleToPixels(scaleConstraint, 177.0F));
        this.bushSprites[60].setType(this.typeShrubLight);
        this.bushSprites[60].setX(scaleToPixels(scaleConstraint, 399.0F));
        this.bushSprites[60].setY(scaleToPixels(scaleConstraint, 217.0F));
        this.bushSprites[61].setType(this.typeShrubLight);
        this.bushSprites[61].setX(scaleToPixels(scaleConstraint, 534.0F));
        this.bushSprites[61].setY(scaleToPixels(scaleConstraint, 248.0F));
        this.bushSprites[62].setType(this.typeGrassLight);
        this.bushSprites[62].setX(scaleToPixels(scaleConstraint, 328.0F));
        this.bushSprites[62].setY(scaleToPixels(scaleConstraint, 305.0F));
        this.bushSprites[63].setType(this.typeGrassDark);
        this.bushSprites[63].setX(scaleToPixels(scaleConstraint, 460.0F));
        this.bushSprites[63].setY(scaleToPixels(scaleConstraint, 340.0F));
        this.bushSprites[64].setType(this.typeShrubDark);
        this.bushSprites[64].setX(scaleToPixels(scaleConstraint, 332.0F));
        this.bushSprites[64].setY(scaleToPixels(scaleConstraint, 374.0F));
        this.bushSprites[65].setType(this.typeGrassLight);
        this.bushSprites[65].setX(scaleToPixels(scaleConstraint, 207.0F));
        this.bushSprites[65].setY(scaleToPixels(scaleConstraint, 422.0F));
        this.bushSprites[66].setType(this.typeGrassLight);
        this.bushSprites[66].setX(scaleToPixels(scaleConstraint, 406.0F));
        this.bushSprites[66].setY(scaleToPixels(scaleConstraint, 439.0F));
        this.bushSprites[67].setType(this.typeGrassLight);
        this.bushSprites[67].setX(scaleToPixels(scaleConstraint, 307.0F));
        this.bushSprites[67].setY(scaleToPixels(scaleConstraint, 492.0F));
        this.bushSprites[68].setType(this.typeShrubDark);
        this.bushSprites[68].setX(scaleToPixels(scaleConstraint, 219.0F));
        this.bushSprites[68].setY(scaleToPixels(scaleConstraint, 535.0F));
        this.bushSprites[69].setType(this.typeShrubDark);
        this.bushSprites[69].setX(scaleToPixels(scaleConstraint, 65.0F));
        this.bushSprites[69].setY(scaleToPixels(scaleConstraint, 529.0F));
        this.bushSprites[70].setType(this.typeGrassDark);
        this.bushSprites[70].setX(scaleToPixels(scaleConstraint, 217.0F));
        this.bushSprites[70].setY(scaleToPixels(scaleConstraint, 626.0F));
        this.bushSprites[71].setType(this.typeShrubLight);
        this.bushSprites[71].setX(scaleToPixels(scaleConstraint, 115.0F));
        this.bushSprites[71].setY(scaleToPixels(scaleConstraint, 641.0F));
        // Slot 72 is the last assigned bushSprites entry; slots 73 to 89 remain type 0.
        this.bushSprites[72].setType(this.typeGrassDark);
        this.bushSprites[72].setX(scaleToPixels(scaleConstraint, 38.0F));
        this.bushSprites[72].setY(scaleToPixels(scaleConstraint, 689.0F));
        // decorSprites slots 0 to 24 run down the left edge from layout y 185 and then along the
        // bottom edge toward x 499. They mix bushes, trees, a palm and a pond.
        this.decorSprites[0].setType(this.typeBushes);
        this.decorSprites[0].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.decorSprites[0].setY(scaleToPixels(scaleConstraint, 185.0F));
        this.decorSprites[1].setType(this.typeBushes);
        this.decorSprites[1].setX(scaleToPixels(scaleConstraint, 31.0F));
        this.decorSprites[1].setY(scaleToPixels(scaleConstraint, 215.0F));
        this.decorSprites[2].setType(this.typeBushes);
        this.decorSprites[2].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.decorSprites[2].setY(scaleToPixels(scaleConstraint, 227.0F));
        this.decorSprites[3].setType(this.typeTree1);
        // Rounding can merge nearby values. At scaleConstraint 1.0, layout x 1 and 2 both become
        // 1, because 1.3332 rounds to 1. Layout x 3 in slot 6 gives 1.9998, stored as 2.
        this.decorSprites[3].setX(scaleToPixels(scaleConstraint, 2.0F));
        this.decorSprites[3].setY(scaleToPixels(scaleConstraint, 243.0F));
        this.decorSprites[4].setType(this.typePalm);
        this.decorSprites[4].setX(scaleToPixels(scaleConstraint, 2.0F));
        this.decorSprites[4].setY(scaleToPixels(scaleConstraint, 271.0F));
        this.decorSprites[5].setType(this.typeTree4);
        this.decorSprites[5].setX(scaleToPixels(scaleConstraint, 63.0F));
        this.decorSprites[5].setY(scaleToPixels(scaleConstraint, 301.0F));
        this.decorSprites[6].setType(this.typeTree3);
        this.decorSprites[6].setX(scaleToPixels(scaleConstraint, 3.0F));
        this.decorSprites[6].setY(scaleToPixels(scaleConstraint, 341.0F));
        this.decorSprites[7].setType(this.typeTree2);
        this.decorSprites[7].setX(scaleToPixels(scaleConstraint, 111.0F));
        this.decorSprites[7].setY(scaleToPixels(scaleConstraint, 349.0F));
        this.decorSprites[8].setType(this.typeBushes);
        this.decorSprites[8].setX(scaleToPixels(scaleConstraint, 106.0F));
        this.decorSprites[8].setY(scaleToPixels(scaleConstraint, 434.0F));
        this.decorSprites[9].setType(this.typeTree2);
        this.decorSprites[9].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.decorSprites[9].setY(scaleToPixels(scaleConstraint, 419.0F));
        this.decorSprites[10].setType(this.typeTree4);
        this.decorSprites[10].setX(scaleToPixels(scaleConstraint, 170.0F));
        this.decorSprites[10].setY(scaleToPixels(scaleConstraint, 409.0F));
        this.decorSprites[11].setType(this.typeTree4);
        this.decorSprites[11].setX(scaleToPixels(scaleConstraint, 84.0F));
        this.decorSprites[11].setY(scaleToPixels(scaleConstraint, 474.0F));
        this.decorSprites[12].setType(this.typeTree3);
        this.decorSprites[12].setX(scaleToPixels(scaleConstraint, 244.0F));
        this.decorSprites[12].setY(scaleToPixels(scaleConstraint, 483.0F));
        this.decorSprites[13].setType(this.typeTree1);
        this.decorSprites[13].setX(scaleToPixels(scaleConstraint, 5.0F));
        this.decorSprites[13].setY(scaleToPixels(scaleConstraint, 491.0F));
        this.decorSprites[14].setType(this.typeTree2);
        this.decorSprites[14].setX(scaleToPixels(scaleConstraint, 154.0F));
        this.decorSprites[14].setY(scaleToPixels(scaleConstraint, 481.0F));
        this.decorSprites[15].setType(this.typeBushes);
        this.decorSprites[15].setX(scaleToPixels(scaleConstraint, 230.0F));
        this.decorSprites[15].setY(scaleToPixels(scaleConstraint, 564.0F));
        this.decorSprites[16].setType(this.typePond);
        // The only pond in decorSprites. Layout (47, 600) becomes (31, 400) at scaleConstraint
        // 1.0, from 31.3302 and 399.96.
        this.decorSprites[16].setX(scaleToPixels(scaleConstraint, 47.0F));
        this.decorSprites[16].setY(scaleToPixels(scaleConstraint, 600.0F));
        this.decorSprites[17].setType(this.typeTree2);
        this.decorSprites[17].setX(scaleToPixels(scaleConstraint, 315.0F));
        this.decorSprites[17].setY(scaleToPixels(scaleConstraint, 554.0F));
        this.decorSprites[18].setType(this.typeBushes);
        this.decorSprites[18].setX(scaleToPixels(scaleConstraint, 2.0F));
        this.decorSprites[18].setY(scaleToPixels(scaleConstraint, 683.0F));
        this.decorSprites[19].setType(this.typeTree4);
        this.decorSprites[19].setX(scaleToPixels(scaleConstraint, 1.0F));
        this.decorSprites[19].setY(scaleToPixels(scaleConstraint, 592.0F));
        this.decorSprites[20].setType(this.typeTree1);
        this.decorSprites[20].setX(scaleToPixels(scaleConstraint, 353.0F));
        this.decorSprites[20].setY(scaleToPixels(scaleConstraint, 592.0F));
        this.decorSprites[21].setType(this.typeBushes);
        this.decorSprites[21].setX(scaleToPixels(scaleConstraint, 356.0F));
        this.decorSprites[21].setY(scaleToPixels(scaleConstraint, 680.0F));
        this.decorSprites[22].setType(this.typeBushes);
        this.decorSprites[22].setX(scaleToPixels(scaleConstraint, 434.0F));
        this.decorSprites[22].setY(scaleToPixels(scaleConstraint, 683.0F));
        this.decorSprites[23].setType(this.typeBushes);
        this.decorSprites[23].setX(scaleToPixels(scaleConstraint, 463.0F));
        this.decorSprites[23].setY(scaleToPixels(scaleConstraint, 649.0F));
        this.decorSprites[24].setType(this.typeBushes);
        this.decorSprites[24].setX(scaleToPixels(scaleConstraint, 499.0F));
        this.decorSprites[24].setY(scaleToPixels(scaleConstraint, 683.0F));
        this.decorSprites[25].setType(this.typeBushes);
        // Slots 25 to 46 move to the top edge, at layout y 1 to 29 for slots 25 to 33. They then
        // run down the right side to slot 46 at (696, 498).
        this.decorSprites[25].setX(scaleToPixels(scaleConstraint, 198.0F));
        this.decorSprites[25].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.decorSprites[26].setType(this.typeBushes);
        this.decorSprites[26].setX(scaleToPixels(scaleConstraint, 243.0F));
        this.decorSprites[26].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.decorSprites[27].setType(this.typeBushes);
        this.decorSprites[27].setX(scaleToPixels(scaleConstraint, 227.0F));
        this.decorSprites[27].setY(scaleToPixels(scaleConstraint, 29.0F));
        this.decorSprites[28].setType(this.typeTree2);
        this.decorSprites[28].setX(scaleToPixels(scaleConstraint, 346.0F));
        this.decorSprites[28].setY(scaleToPixels(scaleConstraint, 2.0F));
        this.decorSprites[29].setType(this.typeTree1);
        this.decorSprites[29].setX(scaleToPixels(scaleConstraint, 253.0F));
        this.decorSprites[29].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.decorSprites[30].setType(this.typeTree3);
        this.decorSprites[30].setX(scaleToPixels(scaleConstraint, 444.0F));
        this.decorSprites[30].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.decorSprites[31].setType(this.typeTree4);
        this.decorSprites[31].setX(scaleToPixels(scaleConstraint, 549.0F));
        this.decorSprites[31].setY(scaleToPixels(scaleConstraint, 1.0F));
        this.decorSprites[32].setType(this.typeTree2);
        this.decorSprites[32].setX(scaleToPixels(scaleConstraint, 623.0F));
        this.decorSprites[32].setY(scaleToPixels(scaleConstraint, 1.0F));
        // Houses in decorSprites are at slots 33 and 43. Layout (302, 26) becomes (201, 17) at
        // scaleConstraint 1.0, from 201.3132 and 17.3316.
        this.decorSprites[33].setType(this.typeHouse);
        this.decorSprites[33].setX(scaleToPixels(scaleConstraint, 302.0F));
        this.decorSprites[33].setY(scaleToPixels(scaleConstraint, 26.0F));
        this.decorSprites[34].setType(this.typeTree1);
        this.decorSprites[34].setX(scaleToPixels(scaleConstraint, 623.0F));
        this.decorSprites[34].setY(scaleToPixels(scaleConstraint, 107.0F));
        this.decorSprites[35].setType(this.typeTree3);
        this.decorSprites[35].setX(scaleToPixels(scaleConstraint, 555.0F));
        this.decorSprites[35].setY(scaleToPixels(scaleConstraint, 81.0F));
        this.decorSprites[36].setType(this.typeTree4);
        this.decorSprites[36].setX(scaleToPixels(scaleConstraint, 490.0F));
        this.decorSprites[36].setY(scaleToPixels(scaleConstraint, 75.0F));
        this.decorSprites[37].setType(this.typeTree3);
        this.decorSprites[37].setX(scaleToPixels(scaleConstraint, 384.0F));
        this.decorSprites[37].setY(scaleToPixels(scaleConstraint, 135.0F));
        this.decorSprites[38].setType(this.typePalm);
        this.decorSprites[38].setX(scaleToPixels(scaleConstraint, 418.0F));
        this.decorSprites[38].setY(scaleToPixels(scaleConstraint, 115.0F));
        this.decorSprites[39].setType(this.typeTree4);
        this.decorSprites[39].setX(scaleToPixels(scaleConstraint, 450.0F));
        this.decorSprites[39].setY(scaleToPixels(scaleConstraint, 194.0F));
        this.decorSprites[40].setType(this.typeTree2);
        this.decorSprites[40].setX(scaleToPixels(scaleConstraint, 539.0F));
        this.decorSprites[40].setY(scaleToPixels(scaleConstraint, 166.0F));
        this.decorSprites[41].setType(this.typeTree2);
        this.decorSprites[41].setX(scaleToPixels(scaleConstraint, 623.0F));
        this.decorSprites[41].setY(scaleToPixels(scaleConstraint, 207.0F));
        this.decorSprites[42].setType(this.typeTree2);
        this.decorSprites[42].setX(scaleToPixels(scaleConstraint, 507.0F));
        this.decorSprites[42].setY(scaleToPixels(scaleConstraint, 250.0F));
        this.decorSprites[43].setType(this.typeHouse);
        this.decorSprites[43].setX(scaleToPixels(scaleConstraint, 551.0F));
        this.decorSprites[43].setY(scaleToPixels(scaleConstraint, 275.0F));
        this.decorSprites[44].setType(this.typeTree4);
        this.decorSprites[44].setX(scaleToPixels(scaleConstraint, 623.0F));
        this.decorSprites[44].setY(scaleToPixels(scaleConstraint, 372.0F));
        this.decorSprites[45].setType(this.typeBushes);
        this.decorSprites[45].setX(scaleToPixels(scaleConstraint, 694.0F));
        this.decorSprites[45].setY(scaleToPixels(scaleConstraint, 449.0F));
        this.decorSprites[46].setType(this.typeBushes);
        this.decorSprites[46].setX(scaleToPixels(scaleConstraint, 696.0F));
        this.decorSprites[46].setY(scaleToPixels(scaleConstraint, 498.0F));
        // Slots 47 to 66 hold only grass and shrub codes 11 to 14 and are the last assigned
        // decorSprites entries. Slots 67 to 89 stay at type 0.
        this.decorSprites[47].setType(this.typeShrubDark);
        this.decorSprites[47].setX(scaleToPixels(scaleConstraint, 22.0F));
        this.decorSprites[47].setY(scaleToPixels(scaleConstraint, 20.0F));
        this.decorSprites[48].setType(this.typeGrassLight);
        this.decorSprites[48].setX(scaleToPixels(scaleConstraint, 133.0F));
        this.decorSprites[48].setY(scaleToPixels(scaleConstraint, 67.0F));
        this.decorSprites[49].setType(this.typeShrubDark);
        this.decorSprites[49].setX(scaleToPixels(scaleConstraint, 208.0F));
        this.decorSprites[49].setY(scaleToPixels(scaleConstraint, 85.0F));
        this.decorSprites[50].setType(this.typeGrassDark);
        this.decorSprites[50].setX(scaleToPixels(scaleConstraint, 49.0F));
        this.decorSprites[50].setY(scaleToPixels(scaleConstraint, 139.0F));
        this.decorSprites[51].setType(this.typeGrassDark);
        this.decorSprites[51].setX(scaleToPixels(scaleConstraint, 144.0F));
        this.decorSprites[51].setY(scaleToPixels(scaleConstraint, 141.0F));
        this.decorSprites[52].setType(this.typeShrubLight);
        this.decorSprites[52].setX(scaleToPixels(scaleConstraint, 286.0F));
        this.decorSprites[52].setY(scaleToPixels(scaleConstraint, 166.0F));
        this.decorSprites[53].setType(this.typeShrubLight);
        this.decorSprites[53].setX(scaleToPixels(scaleConstraint, 102.0F));
        this.decorSprites[53].setY(scaleToPixels(scaleConstraint, 198.0F));
        this.decorSprites[54].setType(this.typeGrassLight);
        this.decorSprites[54].setX(scaleToPixels(scaleConstraint, 226.0F));
        this.decorSprites[54].setY(scaleToPixels(scaleConstraint, 236.0F));
        this.decorSprites[55].setType(this.typeGrassDark);
        this.decorSprites[55].setX(scaleToPixels(scaleConstraint, 329.0F));
        this.decorSprites[55].setY(scaleToPixels(scaleConstraint, 279.0F));
        this.decorSprites[56].setType(this.typeShrubDark);
        this.decorSprites[56].setX(scaleToPixels(scaleConstraint, 212.0F));
        this.decorSprites[56].setY(scaleToPixels(scaleConstraint, 323.0F));
        this.decorSprites[57].setType(this.typeGrassLight);
        this.decorSprites[57].setX(scaleToPixels(scaleConstraint, 460.0F));
        this.decorSprites[57].setY(scaleToPixels(scaleConstraint, 350.0F));
        this.decorSprites[58].setType(this.typeShrubDark);
        this.decorSprites[58].setX(scaleToPixels(scaleConstraint, 365.0F));
        this.decorSprites[58].setY(scaleToPixels(scaleConstraint, 384.0F));
        this.decorSprites[59].setType(this.typeGrassLight);
        this.decorSprites[59].setX(scaleToPixels(scaleConstraint, 458.0F));
        this.decorSprites[59].setY(scaleToPixels(scaleConstraint, 419.0F));
        this.decorSprites[60].setType(this.typeGrassLight);
        this.decorSprites[60].setX(scaleToPixels(scaleConstraint, 361.0F));
        this.decorSprites[60].setY(scaleToPixels(scaleConstraint, 484.0F));
        this.decorSprites[61].setType(this.typeShrubLight);
        this.decorSprites[61].setX(scaleToPixels(scaleConstraint, 556.0F));
        this.decorSprites[61].setY(scaleToPixels(scaleConstraint, 479.0F));
        this.decorSprites[62].setType(this.typeGrassDark);
        this.decorSprites[62].setX(scaleToPixels(scaleConstraint, 437.0F));
        this.decorSprites[62].setY(scaleToPixels(scaleConstraint, 550.0F));
        this.decorSprites[63].setType(this.typeShrubLight);
        this.decorSprites[63].setX(scaleToPixels(scaleConstraint, 496.0F));
        this.decorSprites[63].setY(scaleToPixels(scaleConstraint, 557.0F));
        this.decorSprites[64].setType(this.typeGrassLight);
        this.decorSprites[64].setX(scaleToPixels(scaleConstraint, 633.0F));
        this.decorSprites[64].setY(scaleToPixels(scaleConstraint, 560.0F));
        this.decorSprites[65].setType(this.typeShrubDark);
        this.decorSprites[65].setX(scaleToPixels(scaleConstraint, 609.0F));
        this.decorSprites[65].setY(scaleToPixels(scaleConstraint, 628.0F));
        // Final assignment. Layout (681, 681) becomes (454, 454) at scaleConstraint 1.0, since 681
        // × 0.6666 = 453.9546.
        this.decorSprites[66].setType(this.typeGrassDark);
        this.decorSprites[66].setX(scaleToPixels(scaleConstraint, 681.0F));
        this.decorSprites[66].setY(scaleToPixels(scaleConstraint, 681.0F));
    }

    // Converts a layout coordinate to pixels using the given scale factor.
    public final int scaleToPixels(final float scaleConstraint, final float sizeInLessPrPixel) {
        // Computes in float as (size × 0.6666) × scaleConstraint and reads no instance state,
        // which is why the constructor can call it before its own fields are set. Kotlin's
        // roundToInt rounds halves toward positive infinity, clamps results outside the int range
        // to Int.MAX_VALUE or Int.MIN_VALUE, and throws IllegalArgumentException for NaN. A zero
        // scale gives 0, and a negative scale gives negative pixels. Example: size 144 at scale
        // 2.0 gives 191.9808, returned as 192.
        return MathKt.roundToInt(sizeInLessPrPixel * 0.6666F * scaleConstraint);
    }

    /**
     * maintainSpace is the left pixel coordinate and screenHeight is the top. Both are used as
     * given, with no scaling here, so Sprite positions already converted by the constructor can be
     * passed straight in. The image is drawn at its decoded size.
     */
    public final void drawSprite(int type, int maintainSpace, int screenHeight) {
        // Each branch below assigns both locals. Every branch reads the same renderer.canvas, so
        // only the bitmap depends on the type.
        Canvas canvas;
        Bitmap bitmap;
        // Codes are tested in order from 1 to 14 against the instance fields. Because the values
        // are distinct, at most one branch matches, and reordering the branches would not change
        // the result.
        if (type == typeTree1) {
            canvas = this.renderer.canvas;
            bitmap = this.tree1Bitmap;
        } else if (type == typeTree2) {
            canvas = this.renderer.canvas;
            bitmap = tree2Bitmap;
        } else if (type == typeTree3) {
            canvas = this.renderer.canvas;
            bitmap = tree3Bitmap;
        } else if (type == typeTree4) {
            canvas = this.renderer.canvas;
            bitmap = tree4Bitmap;
        }else       if (type == typePalm) {
            canvas = this.renderer.canvas;
            bitmap = palmBitmap;
        } else if (type == typeYellow) {
            canvas = this.renderer.canvas;
            bitmap = this.yellowBitmap;
        } else if (type == typeOrange) {
            canvas = this.renderer.canvas;
            bitmap = orangeBitmap;
        } else if (type == typeBushes) {
            canvas = this.renderer.canvas;
            bitmap = bushesBitmap;
        } else if (type == typePond) {
            canvas = this.renderer.canvas;
            bitmap = pondBitmap;
        } else if (type == typeHouse) {
            canvas = this.renderer.canvas;
            bitmap = houseBitmap;
        } else if (type == typeGrassDark) {
            canvas = this.renderer.canvas;
            bitmap = grassDarkBitmap;
        } else if (type == typeGrassLight) {
            canvas = this.renderer.canvas;
            bitmap = grassLightBitmap;
        } else if (type == typeShrubDark) {
            canvas = this.renderer.canvas;
            bitmap = shrubDarkBitmap;
        } else {
            // Reached for code 14 and for every unknown code. Any type outside 1 to 14, including
            // the 0 of unassigned Sprite slots, returns without touching the canvas. Bad codes are
            // ignored rather than raising an error.
            if (type != typeShrubLight) {
                return;
            }

            // The canvas is read from the holder only once a matching type is found, so an unknown
            // type returns even when the holder has no canvas yet.
            canvas = this.renderer.canvas;
            bitmap = shrubLightBitmap;
        }

        // Draws with a null Paint and widens the int coordinates to float. If renderer.canvas is
        // null, this call throws NullPointerException. Example: type 9 at (132, 400) draws
        // pondBitmap with its top-left corner at pixel (132, 400).
        canvas.drawBitmap(bitmap, (float) maintainSpace, (float) screenHeight, null);
    }

    /**
     * A mutable record of one placed piece: a type code and a pixel position already scaled by the
     * constructor. A new Sprite starts at type 0 and (0, 0). The fields are public as well as
     * settable.
     */
    public static final class Sprite {
        /**
         * Type code matched by drawSprite. It stays 0 until setType is called, and 0 draws
         * nothing.
         */
        public int type;
        /**
         * Left pixel coordinate, as returned by scaleToPixels in the constructor.
         */
        public int x;
        /**
         * Top pixel coordinate, as returned by scaleToPixels in the constructor.
         */
        public int y;

        /**
         * Stores the code without a range check. A value outside 1 to 14 is accepted here and
         * simply makes drawSprite skip the piece.
         */
        public final void setType(int type) {
            this.type = type;
        }

        /**
         * Stores any int, including negative values. A negative x places the image partly or fully
         * off the left edge when drawn.
         */
        public final void setX(int x) {
            this.x = x;
        }

        /**
         * Stores any int unchecked, like setX. The constructor passes rounded results of
         * scaleToPixels here.
         */
        public final void setY(int y) {
            this.y = y;
        }
    }
}
