/*
 * Builds and runs one game board: the constructor lays out a 16 by 16 grid from MelodyTable.cells
 * as obstacle tiles, path strips, a border and camera limits, and later calls place monsters and
 * energy items around chosen cells. Each frame, render draws the layers back to front, moves the
 * camera or the ego, checks obstacles, monsters and items, runs the effects and sounds, updates
 * the scores and draws the HUD. collides is the core of movement: it writes a slide direction into
 * the static CgTest fields, and render, undoMove and reset read or clear them. Much of the state
 * is static flags in GameConstants that other code sets and render consumes and clears. reset
 * returns the board to its starting state but keeps the two highscores.
 */
package app.enemy;

import kotlin.math.MathKt;

public final class BoardScene {
    /**
     * Index into levelTable.levels that pushHistory writes to; reset sets it back to 0.
     */
    public int currentLevel;
    /**
     * Incremented by render when GameConstants.chaliceCollected is set, and compared with
     * coinsGoal in pushHistory.
     */
    public int coinsScore;
    /**
     * Passed through to the history item and the HUD as is; reset keeps this value.
     */
    public int coinsHighscore;
    /**
     * Raised by enemyPoints for each defeat that render sees.
     */
    public int enemyScore;
    public int enemyHighscore;
    /**
     * Visible width used by every on-screen test in render; it is not assigned in this class.
     */
    public int viewWidth;
    /**
     * Used as the visible height in render's culling tests, next to viewWidth as the width.
     */
    public int scrollY;
    /**
     * Time in milliseconds when the current slide hold started or was last renewed; 0 means no
     * hold.
     */
    public long lastTickTime;
    /**
     * While true, render replaces the input direction with CgTest.opFactor and CgTest.gradient,
     * even on frames where docked is clear.
     */
    public boolean hasTick;
    /**
     * tickX and tickY hold the two direction arguments from the frame the hold began. render
     * compares the current input against them to decide whether to renew the hold.
     */
    public double tickX;
    public double tickY;
    /**
     * Plays the lightning and energy sounds from render, only while renderEnabled is true.
     */
    public final SoundPlayer audio;
    public final int enemyPoints;
    public final int coinsGoal;
    /**
     * Milliseconds a slide hold lasts before render checks whether to renew or end it.
     */
    public final long tickInterval;
    /**
     * Draws the enemy and coin counters and receives every counter update through setCounters.
     */
    public final Hud hud;
    public final TouchButton pauseButton;
    /**
     * Its offsetX and offsetY are the scroll position. The constructor sets maxX and maxY to the
     * board size, and reset puts the offsets back to startX and startY.
     */
    public final Background camera;
    public final JoystickConfig shieldSprite;
    public final FireState attackSprite;
    public final SpritePool levelTable;
    public final TouchButton analyzerPanel;
    /**
     * Copied from render's enabled argument each frame and checked before any sound is played.
     */
    public boolean renderEnabled;
    /**
     * walkSprite holds the ego's position, last position, home position and image size. All
     * collision and pickup tests use it, whichever of the three sprites is drawn.
     */
    public final HwEgo walkSprite;
    public final HwEgo waitSprite;
    public final HwEgo fightSprite;
    /**
     * The eight monster managers are numbered 1 to 8 by spawnMonster, selectMonster and
     * fightMonsterAt, always in the order A to H.
     */
    public final EnemyManager monsterSpriteA;
    public final EnemyManager monsterSpriteB;
    public final EnemyManager monsterSpriteC;
    public final EnemyManager monsterSpriteD;
    public final EnemyManager monsterSpriteE;
    public final EnemyManager monsterSpriteF;
    public final EnemyManager monsterSpriteG;
    public final EnemyManager monsterSpriteH;
    /**
     * The eight energy lists are numbered 1 to 8 in the order A to H by spawnEnergy and
     * triggerEnergy. Only energySpriteA's size is used to center new items.
     */
    public final ItemList energySpriteA;
    public final ItemList energySpriteB;
    public final ItemList energySpriteC;
    public final ItemList energySpriteD;
    public final ItemList energySpriteE;
    public final ItemList energySpriteF;
    public final ItemList energySpriteG;
    public final ItemList energySpriteH;
    /**
     * Effects whose names end in Behind are updated in render before the ego sprite and the others
     * after it, so the Behind ones are drawn under the ego.
     */
    public final Effect lightningBehind;
    public final Effect lightning;
    public final Effect defeatedBehind;
    public final Effect defeated;
    public final Effect energyBehind;
    public final Effect egoAttackedBehind;
    public final Effect egoAttacked;
    public final Effect gameOverEffect;
    /**
     * monsterHud.next() plus 1 picks which of the eight monster managers gets the next spawn, and
     * energyHud does the same for the item lists.
     */
    public final ShuffleBag monsterHud;
    public final ShuffleBag energyHud;
    /**
     * Each offset pair centers an effect over the sprite it belongs to. It is half the difference
     * of their sizes, and is negative when the effect is larger.
     */
    public final int energyFxOffsetX;
    public final int energyFxOffsetY;
    public final int lightningFxOffsetX;
    public final int lightningFxOffsetY;
    public final int attackedFxOffsetX;
    public final int attackedFxOffsetY;
    public final int defeatedFxOffsetX;
    public final int defeatedFxOffsetY;
    /**
     * Minimum gap between cells. The constructor counts 17 of these per axis when it sizes the
     * board.
     */
    public final int minGap;
    /**
     * Holds the border sizes read here as rightWidth, leftWidth, rightHeight, topHeight and
     * cornerWidth. The constructor fills in the board size and the piece counts that render uses
     * to draw the border.
     */
    public final DrawOffsets tileGrid;
    /**
     * The ShapeTiles lists are what render draws. Cells of value 3 and 4 also get SegmentTracker
     * entries, which collides tests.
     */
    public final ShapeTiles rectangleTiles;
    public final ShapeTiles triangleTlTiles;
    public final ShapeTiles triangleTrTiles;
    public final BlobTiles roundBlobs;
    public final SegmentTracker triangleLtTiles;
    public final SegmentTracker triangleRbTiles;
    public final SegmentTracker triangleRtTiles;
    public final SegmentTracker triangleLbTiles;
    /**
     * The four path layers fill the gaps between cells: A holds the horizontal strips above each
     * row, B the bottom strip, C the vertical strips left of each column and D the right edge
     * strip.
     */
    public final SpriteBatch wallLayerA;
    public final SpriteBatch wallLayerB;
    public final SpriteBatch wallLayerC;
    public final SpriteBatch wallLayerD;
    /**
     * Single path corner image placed at the bottom right, where the last horizontal and vertical
     * gaps meet.
     */
    public final PathCorner hoverLayer;
    /**
     * cellWidth and cellHeight come from the rectangle tile size, so every cell kind shares one
     * footprint.
     */
    public final int cellWidth;
    public final int cellHeight;
    /**
     * columnGap and rowGap are the computed spacing between cells. populateCell and placeEnergy
     * use them to center energy items in the gaps.
     */
    public int columnGap;
    public int rowGap;

    // defaultMask carries the default-argument bits: 4 -> width, 8 -> w, 0x10 -> height
    public BoardScene(final ResourceCatalog draw, final SoundPlayer audio, final int width, final int w, final long height, final int defaultMask) {
        // The defaultMask bits stand for arguments the caller left out. Bit 4 sets enemyPoints to
        // 10, bit 8 sets coinsGoal to 108 and bit 0x10 sets tickInterval to 500. A clear bit
        // keeps the passed value, so a mask of 0 uses all three arguments as given.
        final int width2 = ((defaultMask & 0x4) != 0x0) ? 10 : width;
        final int w2 = ((defaultMask & 0x8) != 0x0) ? 108 : w;
        final long height2 = ((defaultMask & 0x10) != 0x0) ? 500L : height;
        this.audio = audio;
        // enemyPoints is what render adds to enemyScore each time GameConstants.enemyDefeated
        // fires.
        this.enemyPoints = width2;
        // coinsGoal is the coinsScore at which pushHistory sets roundEnded.
        this.coinsGoal = w2;
        // tickInterval limits how long a slide hold lasts before render tests it again.
        this.tickInterval = height2;
        this.hud = new Hud(draw.levelStateImage, draw.coinStateImage, draw.enemyStateImage, draw.panelView);
        this.pauseButton = new TouchButton(draw.pauseButton, ButtonAction.PAUSE);
        this.camera = new Background(null, 0, 0.0, 7);
        this.shieldSprite = new JoystickConfig(draw.joystickImage);
        this.attackSprite = new FireState(draw.fireAnimation, 0.0, 2);
        this.levelTable = new SpritePool(0, 1);
        this.analyzerPanel = new TouchButton(draw.analyzerButton, ButtonAction.ANALYZER);
        this.renderEnabled = true;
        this.walkSprite = new HwEgo(draw.egoUpWalkAnimation, draw.egoLeftWalkAnimation, 300.0, ActorState.EGO_WALK, draw.playerBar, 0, 0.0, 96);
        this.waitSprite = new HwEgo(draw.egoUpWaitAnimation, draw.egoLeftWaitAnimation, 400.0, ActorState.EGO_WAIT, draw.playerBar, 0, 0.0, 96);
        this.fightSprite = new HwEgo(draw.egoUpFightAnimation, draw.egoLeftFightAnimation, 125.0, ActorState.EGO_FIGHT, draw.playerBar, 0, 0.0, 96);
        this.monsterSpriteA = new EnemyManager(draw.enemy1WalkAnimation, draw.enemy1FightAnimation, ActorState.E_MONSTER, draw.enemyBar, 0, 0, 0.0, 112);
        this.monsterSpriteB = new EnemyManager(draw.enemy2WalkAnimation, draw.enemy2FightAnimation, ActorState.E_MONSTER, draw.enemyBar, 0, 0, 0.0, 112);
        this.monsterSpriteC = new EnemyManager(draw.enemy3WalkAnimation, draw.enemy3FightAnimation, ActorState.E_MONSTER, draw.enemyBar, 0, 0, 0.0, 112);
        this.monsterSpriteD = new EnemyManager(draw.enemy4WalkAnimation, draw.enemy4FightAnimation, ActorState.E_MONSTER, draw.enemyBar, 0, 0, 0.0, 112);
        this.monsterSpriteE = new EnemyManager(draw.enemy5WalkAnimation, draw.enemy5FightAnimation, ActorState.E_MONSTER, draw.enemyBar, 0, 0, 0.0, 112);
        this.monsterSpriteF = new EnemyManager(draw.enemy6WalkAnimation, draw.enemy6FightAnimation, ActorState.E_MONSTER, draw.enemyBar, 0, 0, 0.0, 112);
        this.monsterSpriteG = new EnemyManager(draw.enemy7WalkAnimation, draw.enemy7FightAnimation, ActorState.E_MONSTER, draw.enemyBar, 0, 0, 0.0, 112);
        this.monsterSpriteH = new EnemyManager(draw.enemy8WalkAnimation, draw.enemy8FightAnimation, ActorState.E_MONSTER, draw.enemyBar, 0, 0, 0.0, 112);
        this.energySpriteA = new ItemList(draw.chalice1Animation, ActorState.ENERGY, 0, 4);
        this.energySpriteB = new ItemList(draw.chalice2Animation, ActorState.ENERGY, 0, 4);
        this.energySpriteC = new ItemList(draw.chalice3Animation, ActorState.ENERGY, 0, 4);
        this.energySpriteD = new ItemList(draw.chalice4Animation, ActorState.ENERGY, 0, 4);
        this.energySpriteE = new ItemList(draw.chalice5Animation, ActorState.ENERGY, 0, 4);
        this.energySpriteF = new ItemList(draw.chalice6Animation, ActorState.ENERGY, 0, 4);
        this.energySpriteG = new ItemList(draw.chalice7Animation, ActorState.ENERGY, 0, 4);
        this.energySpriteH = new ItemList(draw.chalice8Animation, ActorState.ENERGY, 0, 4);
        this.lightningBehind = new Effect(draw.lightningFxAnimation, EffectType.LIGHTNING_BEHIND, 0, 0.0, 12);
        this.lightning = new Effect(draw.lightningFx2Animation, EffectType.LIGHTNING, 0, 0.0, 12);
        this.defeatedBehind = new Effect(draw.defeatedFxAnimation, EffectType.DEFEATED_BEHIND, 0, 0.0, 12);
        this.defeated = new Effect(draw.defeatedFx2Animation, EffectType.DEFEATED, 0, 0.0, 12);
        this.energyBehind = new Effect(draw.energyFxAnimation, EffectType.ENERGY_BEHIND, 0, 0.0, 12);
        this.egoAttackedBehind = new Effect(draw.attackedFxAnimation, EffectType.EGO_ATTACKED_BEHIND, 0, 0.0, 12);
        this.egoAttacked = new Effect(draw.attackedFx2Animation, EffectType.EGO_ATTACKED, 0, 0.0, 12);
        this.gameOverEffect = new Effect(draw.gameOverFxAnimation, EffectType.GAMEOVER, 0, 250.0, 4);
        this.monsterHud = new ShuffleBag(8);
        this.energyHud = new ShuffleBag(8);
        // For example, an item 40 wide with an effect 24 wide gives (40 - 24) / 2 = 8, so the
        // effect starts 8 pixels inside the item.
        this.energyFxOffsetX = (this.energySpriteA.width - this.energyBehind.spriteWidth) / 2;
        this.energyFxOffsetY = (this.energySpriteA.height - this.energyBehind.spriteHeight) / 2;
        this.lightningFxOffsetX = (this.monsterSpriteA.frameWidth - this.lightning.spriteWidth) / 2;
        this.lightningFxOffsetY = (this.monsterSpriteA.frameHeight - this.lightning.spriteHeight) / 2;
        this.attackedFxOffsetX = (this.walkSprite.imageWidth - this.egoAttacked.spriteWidth) / 2;
        this.attackedFxOffsetY = (this.walkSprite.imageHeight - this.egoAttacked.spriteHeight) / 2;
        this.defeatedFxOffsetX = (this.monsterSpriteA.frameWidth - this.defeated.spriteWidth) / 2;
        this.defeatedFxOffsetY = (this.monsterSpriteA.frameHeight - this.defeated.spriteHeight) / 2;
        this.minGap = GameConstants.minCellGap;
        this.tileGrid = new DrawOffsets(draw);
        this.rectangleTiles = new ShapeTiles(TileShape.RECTANGLE, draw.tileSheet);
        this.triangleTlTiles = new ShapeTiles(TileShape.TRIANGLE_TL, draw.tileSheet);
        this.triangleTrTiles = new ShapeTiles(TileShape.TRIANGLE_TR, draw.tileSheet);
        this.roundBlobs = new BlobTiles(draw.tileSheet);
        this.triangleLtTiles = new SegmentTracker(draw.tileSheet);
        this.triangleRbTiles = new SegmentTracker(draw.tileSheet);
        this.triangleRtTiles = new SegmentTracker(draw.tileSheet);
        this.triangleLbTiles = new SegmentTracker(draw.tileSheet);
        this.wallLayerA = new SpriteBatch(draw.pathHorizontalPath);
        this.wallLayerB = new SpriteBatch(draw.pathHorizontalBottomPath);
        this.wallLayerC = new SpriteBatch(draw.pathVerticalPath);
        this.wallLayerD = new SpriteBatch(draw.pathVerticalBottomPath);
        this.hoverLayer = new PathCorner(draw.pathCornerPath);
        this.cellWidth = this.rectangleTiles.width;
        final int rectHeight = this.rectangleTiles.height;
        this.cellHeight = rectHeight;
        // These three reads from tileGrid keep its own names: leftWidth here is
        // tileGrid.rightWidth and is used as the border thickness, spanW is the width of one
        // horizontal border piece, and leftHeight is the height of one vertical piece.
        final int leftWidth = this.tileGrid.rightWidth;
        final int spanW = this.tileGrid.leftWidth;
        final int leftHeight = this.tileGrid.rightHeight;
        // rowsHeight is 16 cells and gaps is 17 minimum gaps. For example, a cell height of 30 and
        // a minCellGap of 4 give 480 and 68.
        final int rowsHeight = rectHeight * 16;
        final int gaps = this.minGap * 17;
        final float border = leftWidth;
        // board size is rounded up to whole border cells
        final int spanUnits = MathKt.roundToInt((gaps + (rowsHeight + leftWidth) + border) / spanW + 0.5F);
        // Continuing the example with leftWidth 20 and spanW 40: (68 + 480 + 20 + 20) / 40 + 0.5 =
        // 15.2, which rounds to 15 pieces and a totalWidth of 600. freeWidth is then 600 - 40 -
        // 480 = 80, and perTileW is 80 / 17 = 4.
        final int totalWidth = spanUnits * spanW;
        final int borders = leftWidth * 2;
        final int freeWidth = totalWidth - borders - rowsHeight;
        final int perTileW = freeWidth / 17;
        // The first cell column starts after the left border and one gap, at 20 + 4 = 24 in the
        // example.
        final int firstX = leftWidth + perTileW;
        this.columnGap = perTileW;
        final int columnsWidth = this.cellWidth * 16;
        // The same sizing is done vertically. The board height is a whole number of vertical
        // border pieces, and the space left after both borders and 16 cells is split into 17 gaps.
        final int spanRows = MathKt.roundToInt((columnsWidth + leftWidth + gaps + border) / leftHeight + 0.5F);
        final int perTileH = (leftHeight * spanRows - borders - columnsWidth) / 17;
        this.rowGap = perTileH;
        final int totalHeight = leftHeight * spanRows;
        // rowY starts one gap below the border and steps by cellHeight + rowGap per row.
        int rowY = leftWidth + perTileH;
        // the last gap also takes the rounding remainder
        final int lastGapW = (int) ((float) freeWidth - perTileW * 17) + perTileW;
        final int lastGapH = (int) ((float) (totalHeight - borders - columnsWidth) - perTileH * 17) + perTileH;
        // The board size in pixels is stored in the camera and in tileGrid. Render's right and
        // bottom border tests rely on tileGrid.tileCount and totalHeight.
        this.camera.maxX = totalWidth;
        this.camera.maxY = totalHeight;
        this.tileGrid.tileCount = totalWidth;
        this.tileGrid.totalHeight = totalHeight;
        this.tileGrid.rowCount = spanRows;
        // One fewer top and bottom piece than spanUnits, because render draws a separate corner
        // spike after the last piece.
        this.tileGrid.columnCount = spanUnits - 1;
        this.wallLayerA.resize(this.cellWidth, perTileH);
        this.wallLayerB.resize(this.cellWidth + perTileW, lastGapH);
        // The corner image is scaled to the last gap in both directions. Its resulting size is
        // copied so render can cull it without reading the owner again.
        this.hoverLayer.owner.scaleBackground(lastGapW, lastGapH);
        this.hoverLayer.cornerWidth = this.hoverLayer.owner.scaledWidth;
        this.hoverLayer.cornerHeight = this.hoverLayer.owner.scaledHeight;
        // rowStep is one cell plus one gap. The vertical strips are that tall, so consecutive
        // strips meet with no hole.
        final int rowStep = rectHeight + perTileH;
        this.wallLayerC.resize(perTileW, rowStep);
        this.wallLayerD.resize(lastGapW, rowStep);
        // Walks every cell of MelodyTable.cells row by row. The value chooses the obstacle: 1 is a
        // rectangle, 2 a round blob, 3 and 4 two triangles each. Any other value leaves the cell
        // open.
        for (int row = 0; row < 16; row++) {
            int tileX = firstX;
            for (int column = 0; column < 16; column++) {
                final int cell = MelodyTable.cells[row][column];
                if (cell == 1) {
                    this.rectangleTiles.add(tileX, rowY);
                } else if (cell == 2) {
                    final Blob[] blobs = this.roundBlobs.blobs;
                    final int count = this.roundBlobs.count;
                    blobs[count].x = tileX;
                    blobs[count].y = rowY;
                    final int blobWidth = blobs[count].width = this.roundBlobs.blobWidth;
                    blobs[count].height = this.roundBlobs.blobHeight;
                    blobs[count].radius = blobWidth / 2;
                    blobs[count].centerX = blobs[count].radius + tileX;
                    blobs[count].centerY = blobs[count].radius + rowY;
                    this.roundBlobs.count = count + 1;
                } else if (cell == 3) {
                    this.triangleLtTiles.addSegment(tileX, rowY, this.cellWidth, this.cellHeight, RightTriangle.RIGHT_TRIANGLE_LT);
                    this.triangleRbTiles.addSegment(tileX, rowY, this.cellWidth, this.cellHeight, RightTriangle.RIGHT_TRIANGLE_RB);
                    this.triangleTlTiles.add(tileX, rowY);
                } else if (cell == 4) {
                    this.triangleRtTiles.addSegment(tileX, rowY, this.cellWidth, this.cellHeight, RightTriangle.RIGHT_TRIANGLE_RT);
                    this.triangleLbTiles.addSegment(tileX, rowY, this.cellWidth, this.cellHeight, RightTriangle.RIGHT_TRIANGLE_LB);
                    this.triangleTrTiles.add(tileX, rowY);
                }
                tileX += this.cellWidth + perTileW;
            }
            rowY += this.cellHeight + perTileH;
        }
        // Vertical strips go left of each of the 16 columns, starting at the border. After the
        // loop, wallX is the x of the right edge gap.
        int wallX = leftWidth;
        for (int column = 0; column < 16; column++) {
            int wallY = leftWidth;
            for (int row = 0; row < 16; row++) {
                this.wallLayerC.add(wallX, wallY);
                wallY += this.cellHeight + perTileH;
            }
            wallX += this.cellWidth + perTileW;
        }
        // The right edge column gets its own strips at the wallX the loop above left behind, sized
        // with lastGapW.
        int edgeY = leftWidth;
        for (int row = 0; row < 16; row++) {
            this.wallLayerD.add(wallX, edgeY);
            edgeY += this.cellHeight + perTileH;
        }
        // Horizontal strips go above each of the 16 rows, starting at firstX so they line up with
        // the cells. After the loop, wallY is the y of the bottom gap.
        int wallY = leftWidth;
        for (int row = 0; row < 16; row++) {
            int pathX = firstX;
            for (int column = 0; column < 16; column++) {
                this.wallLayerA.add(pathX, wallY);
                pathX += this.cellWidth + perTileW;
            }
            wallY += this.cellHeight + perTileH;
        }
        // The bottom row of strips starts at the left border, and each strip is cellWidth +
        // perTileW wide, so there are no holes between them.
        int edgeX = leftWidth;
        for (int column = 0; column < 16; column++) {
            this.wallLayerB.add(edgeX, wallY);
            edgeX += this.cellWidth + perTileW;
        }
        // The corner sits where the bottom strips and the right edge strips end.
        this.hoverLayer.cornerX = edgeX;
        this.hoverLayer.cornerY = wallY;
    }

    /**
     * Adds one monster with the given position and size to the manager picked by monsterHud. If
     * next() returns anything other than 0 to 7, nothing is spawned and the null manager is never
     * used.
     */
    public final void spawnMonster(final int x, final int y, final int width, final int height) {
        EnemyManager enemyManager = null;
        switch (this.monsterHud.next() + 1) {
            default: {
                return;
            }
            case 1: {
                enemyManager = this.monsterSpriteA;
                break;
            }
            case 2: {
                enemyManager = this.monsterSpriteB;
                break;
            }
            case 3: {
                enemyManager = this.monsterSpriteC;
                break;
            }
            case 4: {
                enemyManager = this.monsterSpriteD;
                break;
            }
            case 5: {
                enemyManager = this.monsterSpriteE;
                break;
            }
            case 6: {
                enemyManager = this.monsterSpriteF;
                break;
            }
            case 7: {
                enemyManager = this.monsterSpriteG;
                break;
            }
            case 8: {
                enemyManager = this.monsterSpriteH;
                break;
            }
        }
        enemyManager.add(x, y, width, height);
    }

    /**
     * Adds one item at (x, y) to the list picked by energyHud. As in spawnMonster, a value outside
     * 0 to 7 returns without adding.
     */
    public final void spawnEnergy(final int x, final int y) {
        ItemList itemList = null;
        switch (this.energyHud.next() + 1) {
            default: {
                return;
            }
            case 1: {
                itemList = this.energySpriteA;
                break;
            }
            case 2: {
                itemList = this.energySpriteB;
                break;
            }
            case 3: {
                itemList = this.energySpriteC;
                break;
            }
            case 4: {
                itemList = this.energySpriteD;
                break;
            }
            case 5: {
                itemList = this.energySpriteE;
                break;
            }
            case 6: {
                itemList = this.energySpriteF;
                break;
            }
            case 7: {
                itemList = this.energySpriteG;
                break;
            }
            case 8: {
                itemList = this.energySpriteH;
                break;
            }
        }
        itemList.addItem(x, y);
    }

    /**
     * Fills the gap right of the cell at (x, y) and the gap below it. Each gap gets two monsters,
     * at the offsets in rows 0 and 2 of gridC or gridD with the size in row 3, and one item
     * centered in the gap. For example, a columnGap of 20 and an item 12 wide put the item 4
     * pixels past the cell's right edge.
     */
    public final void populateCell(final int x, final int y) {
        final int monsterWidth = GameConstants.gridC[3][0];
        final int monsterHeight = GameConstants.gridC[3][1];
        this.spawnMonster(this.cellWidth + x + GameConstants.gridC[0][0], GameConstants.gridC[0][1] + y, monsterWidth, monsterHeight);
        this.spawnEnergy((this.columnGap - this.energySpriteA.width) / 2 + this.cellWidth + x, (this.cellHeight - this.energySpriteA.height) / 2 + y);
        this.spawnMonster(this.cellWidth + x + GameConstants.gridC[2][0], GameConstants.gridC[2][1] + y, monsterWidth, monsterHeight);
        final int belowWidth = GameConstants.gridD[3][0];
        final int belowHeight = GameConstants.gridD[3][1];
        this.spawnMonster(GameConstants.gridD[0][0] + x, this.cellHeight + y + GameConstants.gridD[0][1], belowWidth, belowHeight);
        this.spawnEnergy((this.cellWidth - this.energySpriteA.width) / 2 + x, (this.rowGap - this.energySpriteA.height) / 2 + this.cellHeight + y);
        this.spawnMonster(x + GameConstants.gridD[2][0], y + this.cellHeight + GameConstants.gridD[2][1], belowWidth, belowHeight);
    }

    /**
     * Places only the item in the gap right of the cell, centered the same way as populateCell's
     * first item, with no monsters.
     */
    public final void placeEnergy(final int x, final int y) {
        this.spawnEnergy((this.columnGap - this.energySpriteA.width) / 2 + x + this.cellWidth, (this.cellHeight - this.energySpriteA.height) / 2 + y);
    }

    /**
     * The lightning sound is queued and attackPending is cleared even when index is outside 1 to 8 and
     * no manager is told to attack.
     */
    public final void selectMonster(final int index) {
        // Because attackPending is cleared here, later fightMonsterAt hits report true without
        // attacking again until attackPending is set once more.
        GameConstants.attackPending = false;
        // render plays the lightning sound for this flag on the next frame and clears it.
        GameConstants.lightningPending = true;
        switch (index) {
            case 1: {
                this.monsterSpriteA.attackSelected();
                return;
            }
            case 2: {
                this.monsterSpriteB.attackSelected();
                return;
            }
            case 3: {
                this.monsterSpriteC.attackSelected();
                return;
            }
            case 4: {
                this.monsterSpriteD.attackSelected();
                return;
            }
            case 5: {
                this.monsterSpriteE.attackSelected();
                return;
            }
            case 6: {
                this.monsterSpriteF.attackSelected();
                return;
            }
            case 7: {
                this.monsterSpriteG.attackSelected();
                return;
            }
            case 8: {
                this.monsterSpriteH.attackSelected();
                return;
            }
            default: {}
        }
    }

    /**
     * Asks the eight managers in order and stops at the first whose containsPoint is true.
     * leftSide says which foot corner is being tested, and the ego width is passed along.
     */
    public final boolean touchesMonster(final int x, final int y, final boolean leftSide) {
        return this.monsterSpriteA.containsPoint(x, y, this.walkSprite.imageWidth, leftSide) || this.monsterSpriteB.containsPoint(x, y, this.walkSprite.imageWidth, leftSide) || this.monsterSpriteC.containsPoint(x, y, this.walkSprite.imageWidth, leftSide) || this.monsterSpriteD.containsPoint(x, y, this.walkSprite.imageWidth, leftSide) || this.monsterSpriteE.containsPoint(x, y, this.walkSprite.imageWidth, leftSide) || this.monsterSpriteF.containsPoint(x, y, this.walkSprite.imageWidth, leftSide) || this.monsterSpriteG.containsPoint(x, y, this.walkSprite.imageWidth, leftSide) || this.monsterSpriteH.containsPoint(x, y, this.walkSprite.imageWidth, leftSide);
    }

    /**
     * Calls selectAt on the managers in order. A manager after the first one to return true is not
     * called this frame.
     */
    public final boolean selectMonsterAt(final int x, final int y, final double dt) {
        return this.monsterSpriteA.selectAt(x, y, this.walkSprite.imageWidth, dt) || this.monsterSpriteB.selectAt(x, y, this.walkSprite.imageWidth, dt) || this.monsterSpriteC.selectAt(x, y, this.walkSprite.imageWidth, dt) || this.monsterSpriteD.selectAt(x, y, this.walkSprite.imageWidth, dt) || this.monsterSpriteE.selectAt(x, y, this.walkSprite.imageWidth, dt) || this.monsterSpriteF.selectAt(x, y, this.walkSprite.imageWidth, dt) || this.monsterSpriteG.selectAt(x, y, this.walkSprite.imageWidth, dt) || this.monsterSpriteH.selectAt(x, y, this.walkSprite.imageWidth, dt);
    }

    /**
     * The first list, in the order A to H, whose hitTest matches collects the item through
     * triggerEnergy. Only one item can be picked per call.
     */
    public final boolean touchesEnergy(final int x, final int y, final boolean leftSide) {
        if (this.energySpriteA.hitTest(x, y, this.walkSprite.imageWidth, leftSide)) {
            this.triggerEnergy(1);
            return true;
        }
        if (this.energySpriteB.hitTest(x, y, this.walkSprite.imageWidth, leftSide)) {
            this.triggerEnergy(2);
            return true;
        }
        if (this.energySpriteC.hitTest(x, y, this.walkSprite.imageWidth, leftSide)) {
            this.triggerEnergy(3);
            return true;
        }
        if (this.energySpriteD.hitTest(x, y, this.walkSprite.imageWidth, leftSide)) {
            this.triggerEnergy(4);
            return true;
        }
        if (this.energySpriteE.hitTest(x, y, this.walkSprite.imageWidth, leftSide)) {
            this.triggerEnergy(5);
            return true;
        }
        if (this.energySpriteF.hitTest(x, y, this.walkSprite.imageWidth, leftSide)) {
            this.triggerEnergy(6);
            return true;
        }
        if (this.energySpriteG.hitTest(x, y, this.walkSprite.imageWidth, leftSide)) {
            this.triggerEnergy(7);
            return true;
        }
        if (this.energySpriteH.hitTest(x, y, this.walkSprite.imageWidth, leftSide)) {
            this.triggerEnergy(8);
            return true;
        }
        return false;
    }

    /**
     * Returns whether the foot point at (x, y) is on a monster. While a defeat effect plays, it
     * returns false at once after clearing attackPending and resetting any lightning still shown,
     * so render draws no new lightning.
     */
    public final boolean fightMonsterAt(final int x, final int y, final double dirX, final double dirY) {
        if (GameConstants.defeatedBehindActive || GameConstants.defeatedActive) {
            GameConstants.attackPending = false;
            if (GameConstants.lightningActive) {
                this.lightning.reset();
            }
            if (GameConstants.lightningBehindActive) {
                this.lightningBehind.reset();
            }
            return false;
        }
        if (this.monsterSpriteA.selectMoved(x, y, this.walkSprite.imageWidth, this.walkSprite.imageHeight, dirX, dirY)) {
            // A monster under the foot point counts as a hit. The attack is only started, through
            // selectMonster, once attackPending is set.
            if (!GameConstants.attackPending) {
                return true;
            }
            this.selectMonster(1);
            return true;
        }
        else if (this.monsterSpriteB.selectMoved(x, y, this.walkSprite.imageWidth, this.walkSprite.imageHeight, dirX, dirY)) {
            if (!GameConstants.attackPending) {
                return true;
            }
            this.selectMonster(2);
            return true;
        }
        else if (this.monsterSpriteC.selectMoved(x, y, this.walkSprite.imageWidth, this.walkSprite.imageHeight, dirX, dirY)) {
            if (!GameConstants.attackPending) {
                return true;
            }
            this.selectMonster(3);
            return true;
        }
        else if (this.monsterSpriteD.selectMoved(x, y, this.walkSprite.imageWidth, this.walkSprite.imageHeight, dirX, dirY)) {
            if (!GameConstants.attackPending) {
                return true;
            }
            this.selectMonster(4);
            return true;
        }
        else if (this.monsterSpriteE.selectMoved(x, y, this.walkSprite.imageWidth, this.walkSprite.imageHeight, dirX, dirY)) {
            if (!GameConstants.attackPending) {
                return true;
            }
            this.selectMonster(5);
            return true;
        }
        else if (this.monsterSpriteF.selectMoved(x, y, this.walkSprite.imageWidth, this.walkSprite.imageHeight, dirX, dirY)) {
            if (!GameConstants.attackPending) {
                return true;
            }
            this.selectMonster(6);
            return true;
        }
        else if (this.monsterSpriteG.selectMoved(x, y, this.walkSprite.imageWidth, this.walkSprite.imageHeight, dirX, dirY)) {
            if (!GameConstants.attackPending) {
                return true;
            }
            this.selectMonster(7);
            return true;
        }
        else {
            if (!this.monsterSpriteH.selectMoved(x, y, this.walkSprite.imageWidth, this.walkSprite.imageHeight, dirX, dirY)) {
                return false;
            }
            if (!GameConstants.attackPending) {
                return true;
            }
            this.selectMonster(8);
            return true;
        }
    }

    /**
     * Rolls back the last step one axis at a time. When winsShown is set, the ego moves on X and
     * its position is restored. Otherwise the camera moved and its offset is restored. xpShown
     * does the same for Y. The movement and slide state are then cleared, and docked is set so
     * the next render starts a new hold.
     */
    public final void undoMove() {
        // Using the same flags as the movement code means only the object that actually moved on
        // each axis is put back.
        if (!GameConstants.winsShown) {
            this.camera.offsetX = this.camera.lastOffsetX;
        }
        else {
            this.walkSprite.posX = this.walkSprite.lastX;
        }
        if (!GameConstants.xpShown) {
            this.camera.offsetY = this.camera.lastOffsetY;
        }
        else {
            this.walkSprite.posY = this.walkSprite.lastY;
        }
        // The slide direction is zeroed while docked stays set. The next render frame therefore
        // either holds still or starts a hold with no slide.
        GameConstants.egoWalking = false;
        CgTest.opFactor = 0.0;
        CgTest.gradient = 0.0;
        CgTest.docked = true;
    }

    /**
     * Puts back only the camera axes that scroll, where winsShown or xpShown is clear. The ego is
     * not touched.
     */
    public final void restoreCamera() {
        if (!GameConstants.winsShown) {
            this.camera.offsetX = this.camera.lastOffsetX;
        }
        if (!GameConstants.xpShown) {
            this.camera.offsetY = this.camera.lastOffsetY;
        }
    }

    /**
     * Puts back only the ego axes that move on screen, where winsShown or xpShown is set, and
     * leaves the camera alone.
     */
    public final void restoreEgo() {
        if (GameConstants.winsShown) {
            this.walkSprite.posX = this.walkSprite.lastX;
        }
        if (GameConstants.xpShown) {
            this.walkSprite.posY = this.walkSprite.lastY;
        }
    }

    /**
     * Tests the ego's feet after a camera step and rolls the camera back on any hit. dirX and dirY
     * are the step direction, each between -1 and 1.
     */
    public final void checkCameraMove(final double dirX, final double dirY) {
        // World foot position now and before the step. On an axis where the camera scrolls, the
        // ego stays at its home position and the previous value uses the camera's last offset. For
        // example, offsetX 100, lastOffsetX 96 and homeX 200 give x 300 and prevX 296.
        final int x = GameConstants.winsShown ? (this.camera.offsetX + this.walkSprite.posX) : (this.camera.offsetX + this.walkSprite.homeX);
        final int prevX = GameConstants.winsShown ? (this.camera.offsetX + this.walkSprite.lastX) : (this.camera.lastOffsetX + this.walkSprite.homeX);
        final int y = GameConstants.xpShown ? (this.camera.offsetY + this.walkSprite.posY) : (this.camera.offsetY + this.walkSprite.homeY);
        final int prevY = GameConstants.xpShown ? (this.camera.offsetY + this.walkSprite.lastY) : (this.camera.lastOffsetY + this.walkSprite.homeY);
        // When moving up, the test line is raised by GameConstants.footRaise. The foot can then
        // overlap the lower part of an obstacle before counting as a hit. For straight up or down
        // moves, both bottom corners are tested. For diagonal or sideways moves, only the leading
        // corner is tested.
        if (dirY == -1.0) {
            if (!this.collides(x, y + this.walkSprite.imageHeight - GameConstants.footRaise, dirX, dirY, prevX, prevY + this.walkSprite.imageHeight - GameConstants.footRaise, Direction.UP_LB) && !this.collides(x + this.walkSprite.imageWidth, y + this.walkSprite.imageHeight - GameConstants.footRaise, dirX, dirY, prevX + this.walkSprite.imageWidth, prevY + this.walkSprite.imageHeight - GameConstants.footRaise, Direction.UP_RB)) {
                return;
            }
        }
        else if (dirY == 1.0) {
            if (!this.collides(x, y + this.walkSprite.imageHeight, dirX, dirY, prevX, prevY + this.walkSprite.imageHeight, Direction.DOWN_LB) && !this.collides(x + this.walkSprite.imageWidth, y + this.walkSprite.imageHeight, dirX, dirY, prevX + this.walkSprite.imageWidth, prevY + this.walkSprite.imageHeight, Direction.DOWN_RB)) {
                return;
            }
        }
        else if (dirX == -1.0) {
            if (dirY < 0.0) {
                if (!this.collides(x, y + this.walkSprite.imageHeight - GameConstants.footRaise, dirX, dirY, prevX, prevY + this.walkSprite.imageHeight - GameConstants.footRaise, Direction.LEFT_B)) {
                    return;
                }
            }
            else if (!this.collides(x, y + this.walkSprite.imageHeight, dirX, dirY, prevX, prevY + this.walkSprite.imageHeight, Direction.LEFT_B)) {
                return;
            }
        }
        else if (dirY < 0.0) {
            if (!this.collides(x + this.walkSprite.imageWidth, y + this.walkSprite.imageHeight - GameConstants.footRaise, dirX, dirY, prevX + this.walkSprite.imageWidth, prevY + this.walkSprite.imageHeight - GameConstants.footRaise, Direction.RIGHT_B)) {
                return;
            }
        }
        else if (!this.collides(x + this.walkSprite.imageWidth, y + this.walkSprite.imageHeight, dirX, dirY, prevX + this.walkSprite.imageWidth, prevY + this.walkSprite.imageHeight, Direction.RIGHT_B)) {
            return;
        }
        // Reached only when one of the tested corners hit an obstacle.
        this.restoreCamera();
    }

    /**
     * The same corner tests as checkCameraMove, but after an ego step, and a hit restores the ego
     * position through restoreEgo.
     */
    public final void checkEgoMove(final double dirX, final double dirY) {
        final int x = GameConstants.winsShown ? (this.camera.offsetX + this.walkSprite.posX) : (this.camera.offsetX + this.walkSprite.homeX);
        final int prevX = GameConstants.winsShown ? (this.camera.offsetX + this.walkSprite.lastX) : (this.camera.lastOffsetX + this.walkSprite.homeX);
        final int y = GameConstants.xpShown ? (this.camera.offsetY + this.walkSprite.posY) : (this.camera.offsetY + this.walkSprite.homeY);
        final int prevY = GameConstants.xpShown ? (this.camera.offsetY + this.walkSprite.lastY) : (this.camera.lastOffsetY + this.walkSprite.homeY);
        if (dirY == -1.0) {
            if (!this.collides(x, y + this.walkSprite.imageHeight - GameConstants.footRaise, dirX, dirY, prevX, prevY + this.walkSprite.imageHeight - GameConstants.footRaise, Direction.UP_LB) && !this.collides(x + this.walkSprite.imageWidth, y + this.walkSprite.imageHeight - GameConstants.footRaise, dirX, dirY, prevX + this.walkSprite.imageWidth, prevY + this.walkSprite.imageHeight - GameConstants.footRaise, Direction.UP_RB)) {
                return;
            }
        }
        else if (dirY == 1.0) {
            if (!this.collides(x, y + this.walkSprite.imageHeight, dirX, dirY, prevX, prevY + this.walkSprite.imageHeight, Direction.DOWN_LB) && !this.collides(x + this.walkSprite.imageWidth, y + this.walkSprite.imageHeight, dirX, dirY, prevX + this.walkSprite.imageWidth, prevY + this.walkSprite.imageHeight, Direction.DOWN_RB)) {
                return;
            }
        }
        else if (dirX == -1.0) {
            if (dirY < 0.0) {
                if (!this.collides(x, y + this.walkSprite.imageHeight - GameConstants.footRaise, dirX, dirY, prevX, prevY + this.walkSprite.imageHeight - GameConstants.footRaise, Direction.LEFT_B)) {
                    return;
                }
            }
            else if (!this.collides(x, y + this.walkSprite.imageHeight, dirX, dirY, prevX, prevY + this.walkSprite.imageHeight, Direction.LEFT_B)) {
                return;
            }
        }
        else if (dirY < 0.0) {
            if (!this.collides(x + this.walkSprite.imageWidth, y + this.walkSprite.imageHeight - GameConstants.footRaise, dirX, dirY, prevX + this.walkSprite.imageWidth, prevY + this.walkSprite.imageHeight - GameConstants.footRaise, Direction.RIGHT_B)) {
                return;
            }
        }
        else if (!this.collides(x + this.walkSprite.imageWidth, y + this.walkSprite.imageHeight, dirX, dirY, prevX + this.walkSprite.imageWidth, prevY + this.walkSprite.imageHeight, Direction.RIGHT_B)) {
            return;
        }
        this.restoreEgo();
    }

    // Tests a foot point against all obstacles and sets the slide direction on a hit
    public final boolean collides(final int x, final int y, final double dirX, final double dirY, final int prevX, final int prevY, final Direction direction) {
        // Cleared at the start so it reports only this call. render reads it later when deciding
        // whether to renew a slide hold.
        GameConstants.obstacleTouched = false;
        boolean hitRect = false;
        final int rectCount = this.rectangleTiles.count;
        // Every rectangle is tested, and one that overlaps later overwrites the slide direction of
        // an earlier one. opFactor is the horizontal slide and gradient the vertical.
        for (int index = 0; index < rectCount; index++) {
            final Rect rect = this.rectangleTiles.rects[index];
            final int left = rect.left;
            final int right = rect.width + left;
            final int top = rect.top;
            final int bottom = rect.height + top;
            if (x >= left && x < right && y >= top && y < bottom) {
                GameConstants.obstacleTouched = true;
                // Moving up, a previous point at or below the bottom edge means the foot came
                // through the bottom face, so it slides sideways. For example, with the bottom at
                // 130, a prevY of 132 and a dirX of 0, it slides left, because dirX at or below 0
                // gives -1. A prevY above 130 means it entered from a side, so it keeps moving up.
                if (dirY == -1.0) {
                    if (prevY < bottom) {
                        CgTest.opFactor = 0.0;
                        CgTest.gradient = -1.0;
                    }
                    else {
                        CgTest.opFactor = dirX <= 0.0 ? -1.0 : 1.0;
                        CgTest.gradient = 0.0;
                    }
                }
                else if (dirY == 1.0) {
                    if (prevY >= top) {
                        CgTest.opFactor = 0.0;
                        CgTest.gradient = 1.0;
                    }
                    else {
                        CgTest.opFactor = dirX <= 0.0 ? -1.0 : 1.0;
                        CgTest.gradient = 0.0;
                    }
                }
                else if (dirX == -1.0) {
                    if (prevX < right) {
                        CgTest.opFactor = -1.0;
                        CgTest.gradient = 0.0;
                    }
                    else {
                        CgTest.opFactor = 0.0;
                        CgTest.gradient = dirY <= 0.0 ? -1.0 : 1.0;
                    }
                }
                else if (prevX >= left) {
                    CgTest.opFactor = 1.0;
                    CgTest.gradient = 0.0;
                }
                else {
                    CgTest.opFactor = 0.0;
                    CgTest.gradient = dirY <= 0.0 ? -1.0 : 1.0;
                }
                // docked tells render to replace the input direction with the slide direction
                // set here.
                CgTest.docked = true;
                hitRect = true;
            }
        }
        // A rectangle hit returns before blobs and triangles are tested, so their slide rules
        // never override a rectangle's.
        if (hitRect) {
            return true;
        }
        boolean hitBlob = false;
        final int blobCount = this.roundBlobs.count;
        for (int index = 0; index < blobCount; index++) {
            final Blob blob = this.roundBlobs.blobs[index];
            // The bounding box sets obstacleTouched even when the point is in a corner outside the
            // circle. Only the circle test counts as a hit.
            if (x >= blob.x && x < blob.x + blob.width && y >= blob.y && y < blob.y + blob.height) {
                GameConstants.obstacleTouched = true;
                final int distanceY = Math.abs(blob.centerY - y);
                final double distanceX = Math.abs(blob.centerX - x);
                // The distance is cut down to a whole number before the compare. For example,
                // center (115, 115), radius 15 and point (125, 125) give sqrt(200) = 14.14, which
                // becomes 14, so it is a hit.
                if ((int) Math.sqrt(distanceX * distanceX + distanceY * distanceY) <= blob.radius) {
                    // A pure vertical move slides sideways, away from the center column. A move
                    // that is horizontal only slides up or down, away from the center row. A move
                    // with neither component equal to ±1 leaves the slide values as they were, but
                    // still sets docked.
                    if (dirY != -1.0 && dirY != 1.0) {
                        if (dirX == -1.0 || dirX == 1.0) {
                            if (y <= blob.height / 2 + blob.y) {
                                CgTest.opFactor = 0.0;
                                CgTest.gradient = -1.0;
                            }
                            else {
                                CgTest.opFactor = 0.0;
                                CgTest.gradient = 1.0;
                            }
                        }
                    }
                    else {
                        if (x <= blob.width / 2 + blob.x) {
                            CgTest.opFactor = -1.0;
                        }
                        else {
                            CgTest.opFactor = 1.0;
                        }
                        CgTest.gradient = 0.0;
                    }
                    CgTest.docked = true;
                    hitBlob = true;
                }
            }
        }
        if (hitBlob) {
            return true;
        }
        // The triangles are tested last, in the order LT, RB, RT, LB, and the first hit wins.
        // Their own hitTest handles the slide state for them.
        if (this.triangleLtTiles.hitTest(x, y, dirX, dirY, prevX, prevY, this.walkSprite.imageWidth, direction)) {
            return true;
        }
        if (this.triangleRbTiles.hitTest(x, y, dirX, dirY, prevX, prevY, this.walkSprite.imageWidth, direction)) {
            return true;
        }
        if (this.triangleRtTiles.hitTest(x, y, dirX, dirY, prevX, prevY, this.walkSprite.imageWidth, direction)) {
            return true;
        }
        return this.triangleLbTiles.hitTest(x, y, dirX, dirY, prevX, prevY, this.walkSprite.imageWidth, direction);
    }

    /**
     * One frame. moveY is passed wherever a horizontal direction is expected, for example as dirX
     * to camera.move and checkCameraMove, and moveX as the vertical one. padX, padY, fireX and
     * fireY place the joystick and the fire animation.
     */
    public final void render(final double dt, final boolean enabled, double moveY, double moveX, final int padX, final int padY, final int fireX, final int fireY) {
        this.renderEnabled = enabled;
        // A lastTickTime of 0 means no slide hold is active. A hold starts on the first frame
        // after a collision set docked.
        if (this.lastTickTime == 0L) {
            if (CgTest.docked) {
                this.lastTickTime = System.currentTimeMillis();
                this.hasTick = true;
                this.tickX = moveY;
                this.tickY = moveX;
            }
        }
        else if (System.currentTimeMillis() - this.lastTickTime > this.tickInterval) {
            final boolean sameDirection;
            // When the stored horizontal part was ±1, it must match exactly, and the vertical part
            // need only have the same sign or both be zero. Otherwise the stored vertical part
            // must be ±1 and match, with the sign rule on the horizontal part.
            if (Math.abs(this.tickX) == 1.0) {
                if (this.tickX != moveY) {
                    sameDirection = false;
                }
                else {
                    final double lastY = this.tickY;
                    sameDirection = (lastY < 0.0 && moveX < 0.0) || (lastY > 0.0 && moveX > 0.0) || (lastY == 0.0 && moveX == 0.0);
                }
            }
            else if (Math.abs(this.tickY) != 1.0 || this.tickY != moveX) {
                sameDirection = false;
            }
            else {
                final double lastX = this.tickX;
                sameDirection = (lastX < 0.0 && moveY < 0.0) || (lastX > 0.0 && moveY > 0.0) || (lastX == 0.0 && moveY == 0.0);
            }
            if (!CgTest.docked && sameDirection && GameConstants.obstacleTouched) {
                this.lastTickTime = System.currentTimeMillis();
            }
            else {
                this.lastTickTime = 0L;
                this.hasTick = false;
            }
        }
        // The screen origin is minus the camera offset. Layers are drawn back to front: paths,
        // corner, obstacles, border, items, monsters, effects under the ego, the ego, effects over
        // it, and then the overlays and HUD.
        final int originX = -this.camera.offsetX;
        final int originY = -this.camera.offsetY;
        this.wallLayerA.draw(originX, originY, this.viewWidth, this.scrollY);
        this.wallLayerB.draw(originX, originY, this.viewWidth, this.scrollY);
        this.wallLayerC.draw(originX, originY, this.viewWidth, this.scrollY);
        this.wallLayerD.draw(originX, originY, this.viewWidth, this.scrollY);
        final int cornerLeft = this.hoverLayer.cornerX + originX;
        final int cornerRight = this.hoverLayer.cornerWidth + cornerLeft;
        final int cornerTop = this.hoverLayer.cornerY + originY;
        final int cornerBottom = cornerTop + this.hoverLayer.cornerHeight;
        final boolean cornerLeftIn = cornerLeft >= 0 && cornerLeft < this.viewWidth;
        final boolean cornerRightIn = cornerRight >= 0 && cornerRight < this.viewWidth;
        final boolean cornerTopIn = cornerTop >= 0 && cornerTop < this.scrollY;
        final boolean cornerBottomIn = cornerBottom >= 0 && cornerBottom < this.scrollY;
        final boolean cornerSpansY = cornerTop < 0 && cornerBottom >= this.scrollY;
        // visible when a corner is on screen or the image spans the whole view in one direction
        if (cornerLeftIn && cornerTopIn || cornerRightIn && cornerTopIn || cornerLeftIn && cornerBottomIn || cornerRightIn && cornerBottomIn
                || cornerSpansY && cornerRightIn || cornerSpansY && cornerLeftIn || cornerSpansY && cornerLeft >= 0 && cornerRight < this.viewWidth
                || cornerLeft < 0 && cornerRight >= this.viewWidth && cornerTop >= 0 && cornerBottom < this.scrollY) {
            this.hoverLayer.owner.hwTools.canvas.drawBitmap(this.hoverLayer.owner.background, cornerLeft, cornerTop, null);
        }
        // Only the rectangle and the two triangle ShapeTiles lists are drawn. The SegmentTracker
        // entries are used for collision only.
        this.rectangleTiles.draw(originX, originY, this.viewWidth, this.scrollY);
        final int blobCount = this.roundBlobs.count;
        for (int index = 0; index < blobCount; index++) {
            final Blob blob = this.roundBlobs.blobs[index];
            final int left = blob.x + originX;
            final int right = blob.width + left;
            final int top = blob.y + originY;
            final int bottom = top + blob.height;
            final boolean leftIn = left >= 0 && left < this.viewWidth;
            final boolean rightIn = right >= 0 && right < this.viewWidth;
            final boolean topIn = top >= 0 && top < this.scrollY;
            final boolean bottomIn = bottom >= 0 && bottom < this.scrollY;
            final boolean spansY = top < 0 && bottom >= this.scrollY;
            if (leftIn && topIn || rightIn && topIn || leftIn && bottomIn || rightIn && bottomIn
                    || spansY && rightIn || spansY && leftIn || spansY && left >= 0 && right < this.viewWidth
                    || left < 0 && right >= this.viewWidth && top >= 0 && bottom < this.scrollY) {
                // Each visible blob draws its base bitmap, then the sheet's fruit sprites at their
                // offsets. The first sprite of type 0 ends that list.
                this.roundBlobs.sheet.renderer.canvas.drawBitmap(this.roundBlobs.sheet.rectangleBitmap, this.roundBlobs.blobs[index].x + originX, this.roundBlobs.blobs[index].y + originY, null);
                final int partCount = this.roundBlobs.sheet.spriteCount;
                for (int part = 0; part < partCount; part++) {
                    if (this.roundBlobs.sheet.fruitSprites[part].type == 0) {
                        break;
                    }
                    this.roundBlobs.sheet.drawSprite(this.roundBlobs.sheet.fruitSprites[part].type, this.roundBlobs.blobs[index].x + originX + this.roundBlobs.sheet.fruitSprites[part].x, this.roundBlobs.blobs[index].y + originY + this.roundBlobs.sheet.fruitSprites[part].y);
                }
            }
        }
        this.triangleTlTiles.draw(originX, originY, this.viewWidth, this.scrollY);
        this.triangleTrTiles.draw(originX, originY, this.viewWidth, this.scrollY);
        final DrawOffsets grid = this.tileGrid;
        final int viewW = this.viewWidth;
        final int viewH = this.scrollY;
        // The left border column is drawn only when its right edge is not left of the screen. Each
        // piece of height rightHeight is drawn if its top or bottom edge lies within the view.
        if (grid.rightWidth + originX >= 0) {
            int borderY = originY;
            final int rows = grid.rowCount;
            for (int row = 0; row < rows; row++) {
                if (borderY >= 0 && borderY < viewH || grid.rightHeight + borderY >= 0 && grid.rightHeight + borderY < viewH) {
                    grid.drawer.borderLeftVerticalImage.draw(originX, borderY);
                }
                borderY += grid.rightHeight;
            }
        }
        // The right border starts at the board width minus its thickness, and is drawn only when
        // that x is not past the right edge of the view.
        if (originX + grid.tileCount - grid.rightWidth <= viewW) {
            final int borderX = grid.tileCount - grid.rightWidth + originX;
            int borderY = originY;
            final int rows = grid.rowCount;
            for (int row = 0; row < rows; row++) {
                if (borderY >= 0 && borderY < viewH || grid.rightHeight + borderY >= 0 && grid.rightHeight + borderY < viewH) {
                    grid.drawer.borderRightVerticalImage.draw(borderX, borderY);
                }
                borderY += grid.rightHeight;
            }
        }
        // The top row draws columnCount pieces from the end of the left border, then one spike of
        // cornerWidth where the loop stopped.
        if (grid.topHeight + originY >= 0) {
            int borderX = grid.rightWidth + originX;
            final int columns = grid.columnCount;
            for (int column = 0; column < columns; column++) {
                if (borderX >= 0 && borderX < viewW || grid.leftWidth + borderX >= 0 && grid.leftWidth + borderX < viewW) {
                    grid.drawer.borderTopHorizontalImage.draw(borderX, originY);
                }
                borderX += grid.leftWidth;
            }
            if (borderX >= 0 && borderX < viewW || grid.cornerWidth + borderX >= 0 && grid.cornerWidth + borderX < viewW) {
                grid.drawer.borderTopSpikeImage.draw(borderX, originY);
            }
        }
        // The bottom row works like the top one, at the board height minus topHeight.
        if (originY + grid.totalHeight - grid.topHeight <= viewH) {
            int borderX = grid.rightWidth + originX;
            final int borderY = grid.totalHeight - grid.topHeight + originY;
            final int columns = grid.columnCount;
            for (int column = 0; column < columns; column++) {
                if (borderX >= 0 && borderX < viewW || grid.leftWidth + borderX >= 0 && grid.leftWidth + borderX < viewW) {
                    grid.drawer.borderBottomHorizontalImage.draw(borderX, borderY);
                }
                borderX += grid.leftWidth;
            }
            if (borderX >= 0 && borderX < viewW || grid.cornerWidth + borderX >= 0 && grid.cornerWidth + borderX < viewW) {
                grid.drawer.borderBottomSpikeImage.draw(borderX, borderY);
            }
        }
        final int energyX = -this.camera.offsetX;
        final int energyY = -this.camera.offsetY;
        this.energySpriteA.draw(dt, energyX, energyY, this.viewWidth, this.scrollY);
        this.energySpriteB.draw(dt, energyX, energyY, this.viewWidth, this.scrollY);
        this.energySpriteC.draw(dt, energyX, energyY, this.viewWidth, this.scrollY);
        this.energySpriteD.draw(dt, energyX, energyY, this.viewWidth, this.scrollY);
        this.energySpriteE.draw(dt, energyX, energyY, this.viewWidth, this.scrollY);
        this.energySpriteF.draw(dt, energyX, energyY, this.viewWidth, this.scrollY);
        this.energySpriteG.draw(dt, energyX, energyY, this.viewWidth, this.scrollY);
        this.energySpriteH.draw(dt, energyX, energyY, this.viewWidth, this.scrollY);
        // Monsters under either bottom corner of the ego are selected, left corner first. The
        // right corner is tried only if the left one found nothing.
        final int footX = this.camera.offsetX + (GameConstants.winsShown ? this.walkSprite.posX : this.walkSprite.homeX);
        final int footY = this.camera.offsetY + (GameConstants.xpShown ? this.walkSprite.posY : this.walkSprite.homeY);
        if (!this.selectMonsterAt(footX, this.walkSprite.imageHeight + footY, dt)) {
            this.selectMonsterAt(footX + this.walkSprite.imageWidth, footY + this.walkSprite.imageHeight, dt);
        }
        final int cameraX = this.camera.offsetX;
        final int cameraY = this.camera.offsetY;
        final int imageWidth = this.walkSprite.imageWidth;
        final int imageHeight = this.walkSprite.imageHeight;
        final int egoX = cameraX + (GameConstants.winsShown ? this.walkSprite.posX : this.walkSprite.homeX);
        final int egoY = cameraY + (GameConstants.xpShown ? this.walkSprite.posY : this.walkSprite.homeY);
        // Every manager gets the frame time, the screen origin, the view size and the ego's world
        // rectangle.
        this.monsterSpriteA.updateWithRect(dt, -cameraX, -cameraY, this.viewWidth, this.scrollY, egoX, egoY, imageWidth, imageHeight);
        this.monsterSpriteB.updateWithRect(dt, -cameraX, -cameraY, this.viewWidth, this.scrollY, egoX, egoY, imageWidth, imageHeight);
        this.monsterSpriteC.updateWithRect(dt, -cameraX, -cameraY, this.viewWidth, this.scrollY, egoX, egoY, imageWidth, imageHeight);
        this.monsterSpriteD.updateWithRect(dt, -cameraX, -cameraY, this.viewWidth, this.scrollY, egoX, egoY, imageWidth, imageHeight);
        this.monsterSpriteE.updateWithRect(dt, -cameraX, -cameraY, this.viewWidth, this.scrollY, egoX, egoY, imageWidth, imageHeight);
        this.monsterSpriteF.updateWithRect(dt, -cameraX, -cameraY, this.viewWidth, this.scrollY, egoX, egoY, imageWidth, imageHeight);
        this.monsterSpriteG.updateWithRect(dt, -cameraX, -cameraY, this.viewWidth, this.scrollY, egoX, egoY, imageWidth, imageHeight);
        this.monsterSpriteH.updateWithRect(dt, -cameraX, -cameraY, this.viewWidth, this.scrollY, egoX, egoY, imageWidth, imageHeight);
        if (GameConstants.lightningBehindActive) {
            this.lightningBehind.update(dt, -this.camera.offsetX + GameConstants.lightningBehindX + this.lightningFxOffsetX, -this.camera.offsetY + GameConstants.lightningBehindY + this.lightningFxOffsetY);
        }
        if (GameConstants.defeatedBehindActive) {
            this.defeatedBehind.update(dt, -this.camera.offsetX + GameConstants.defeatedBehindX + this.defeatedFxOffsetX, -this.camera.offsetY + GameConstants.defeatedBehindY + this.defeatedFxOffsetY);
        }
        if (GameConstants.energyBehindActive) {
            this.energyBehind.update(dt, -this.camera.offsetX + GameConstants.energyFxX + this.energyFxOffsetX, -this.camera.offsetY + GameConstants.energyFxY + this.energyFxOffsetY);
        }
        if (GameConstants.egoAttackedBehindActive) {
            // The ego-attached effects use the ego's screen position directly, with no camera
            // offset.
            this.egoAttackedBehind.update(dt, this.walkSprite.posX + this.attackedFxOffsetX, this.walkSprite.posY + this.attackedFxOffsetY);
        }
        // The slide direction from a hold or a collision replaces the input before the ego moves
        // this frame.
        if (this.hasTick || CgTest.docked) {
            moveY = CgTest.opFactor;
            moveX = CgTest.gradient;
        }
        // Among the ego states, fighting comes first, then waiting when egoWalking is clear, then
        // walking. Only one ego sprite is updated each frame.
        if (!GameConstants.egoDefeated) {
            if (GameConstants.egoFighting) {
                this.fightSprite.update(dt, this.walkSprite.posX, this.walkSprite.posY, moveY, moveX);
                final int fightX = (GameConstants.winsShown ? this.walkSprite.posX : this.walkSprite.homeX) + this.camera.offsetX;
                final int fightY = (GameConstants.xpShown ? this.walkSprite.posY : this.walkSprite.homeY) + this.camera.offsetY;
                // The left foot is tried first, then the right one. Lightning is placed for
                // whichever foot hits.
                if (!this.fightMonsterAt(fightX, fightY + this.walkSprite.imageHeight, moveY, moveX)) {
                    if (this.fightMonsterAt(this.walkSprite.imageWidth + fightX, fightY + this.walkSprite.imageHeight, moveY, moveX)) {
                        this.showLightning(fightY + this.walkSprite.imageHeight);
                    }
                }
                else {
                    this.showLightning(fightY + this.walkSprite.imageHeight);
                }
            }
            else if (!GameConstants.egoWalking) {
                this.waitSprite.update(dt, this.walkSprite.posX, this.walkSprite.posY, moveY, moveX);
            }
            else {
                // On each axis, either the camera scrolls or the ego moves, depending on winsShown
                // and xpShown. When the flags differ, both move in the same frame, each checked by
                // its own collision pass.
                if (!GameConstants.winsShown || !GameConstants.xpShown) {
                    this.camera.move(dt, moveY, moveX);
                    this.checkCameraMove(moveY, moveX);
                }
                if (GameConstants.winsShown || GameConstants.xpShown) {
                    this.walkSprite.move(dt, moveY, moveX);
                    this.checkEgoMove(moveY, moveX);
                }
                final int stepX = this.camera.offsetX + (GameConstants.winsShown ? this.walkSprite.posX : this.walkSprite.homeX);
                final int stepY = this.camera.offsetY + (GameConstants.xpShown ? this.walkSprite.posY : this.walkSprite.homeY);
                final boolean blocked;
                // Touching a monster at either foot rolls the whole step back through undoMove,
                // and the wait sprite is drawn instead of the walk animation.
                if (!this.touchesMonster(stepX, this.walkSprite.imageHeight + stepY, true)) {
                    if (!this.touchesMonster(stepX + this.walkSprite.imageWidth, stepY + this.walkSprite.imageHeight, false)) {
                        blocked = false;
                    }
                    else {
                        this.undoMove();
                        blocked = true;
                    }
                }
                else {
                    this.undoMove();
                    blocked = true;
                }
                // Pickup uses the position after any rollback, so a blocked step can still collect
                // an item at the restored spot.
                final int pickX = this.camera.offsetX + (GameConstants.winsShown ? this.walkSprite.posX : this.walkSprite.homeX);
                final int pickY = this.camera.offsetY + (GameConstants.xpShown ? this.walkSprite.posY : this.walkSprite.homeY);
                final boolean pickedEnergy = this.touchesEnergy(pickX, this.walkSprite.imageHeight + pickY, true)
                        || this.touchesEnergy(pickX + this.walkSprite.imageWidth, pickY + this.walkSprite.imageHeight, false);
                if (pickedEnergy) {
                    GameConstants.egoRecoveryPending = true;
                }
                if (!blocked) {
                    // collides may have set docked during this frame's moves, so the slide
                    // direction is read again before animating.
                    if (this.hasTick || CgTest.docked) {
                        moveY = CgTest.opFactor;
                        moveX = CgTest.gradient;
                    }
                    this.walkSprite.animate(dt, moveY, moveX);
                }
                else {
                    this.waitSprite.update(dt, this.walkSprite.posX, this.walkSprite.posY, moveY, moveX);
                }
            }
        }
        if (GameConstants.gameOverActive) {
            final Effect effect = this.gameOverEffect;
            final int effectX = this.walkSprite.posX;
            final int effectY = this.walkSprite.posY;
            effect.elapsed += dt;
            effect.hwFx.drawFrame(effect.frame, effectX, effectY);
            final double elapsed = effect.elapsed;
            final double frameDuration = effect.frameDuration;
            // The leftover time is carried into the next frame. When the last frame is passed, the
            // frame index wraps to 0 and currentFrame counts down. The effect resets once
            // currentFrame reaches 0.
            if (elapsed > frameDuration) {
                final int frame = ++effect.frame;
                effect.elapsed = elapsed - frameDuration;
                if (frame == effect.frameCount) {
                    effect.currentFrame--;
                    effect.frame = 0;
                }
                if (effect.currentFrame == 0) {
                    effect.reset();
                }
            }
        }
        if (GameConstants.lightningActive) {
            this.lightning.update(dt, -this.camera.offsetX + GameConstants.lightningX + this.lightningFxOffsetX, -this.camera.offsetY + GameConstants.lightningY + this.lightningFxOffsetY);
        }
        if (GameConstants.defeatedActive) {
            this.defeated.update(dt, -this.camera.offsetX + GameConstants.defeatedX + this.defeatedFxOffsetX, -this.camera.offsetY + GameConstants.defeatedY + this.defeatedFxOffsetY);
        }
        if (GameConstants.egoAttackedActive) {
            this.egoAttacked.update(dt, this.walkSprite.posX + this.attackedFxOffsetX, this.walkSprite.posY + this.attackedFxOffsetY);
        }
        // Each pending sound flag is cleared even while renderEnabled is false, so a muted sound
        // is dropped rather than played later.
        if (GameConstants.lightningPending) {
            GameConstants.lightningPending = false;
            if (this.renderEnabled) {
                this.audio.playSound(PowerKind.LIGHTNING);
            }
        }
        if (GameConstants.energySoundPending) {
            GameConstants.energySoundPending = false;
            if (this.renderEnabled) {
                this.audio.playSound(PowerKind.ENERGY);
            }
        }
        if (GameConstants.enemyDefeated) {
            GameConstants.enemyDefeated = false;
            this.enemyScore += this.enemyPoints;
            this.pushHistory();
        }
        if (GameConstants.chaliceCollected) {
            GameConstants.chaliceCollected = false;
            // Each chalice adds one coin, then the history item, the HUD and the round-end check
            // are updated.
            ++this.coinsScore;
            this.pushHistory();
        }
        final JoystickConfig joystick = this.shieldSprite;
        if (GameConstants.joystickShown) {
            // The joystick image is drawn at the pad position plus its configured offset.
            joystick.joystick.draw(padX + joystick.offsetX, padY + joystick.offsetY);
        }
        final FireState fire = this.attackSprite;
        if (GameConstants.fireShown) {
            fire.elapsed += dt;
            fire.fireSprites.drawFrame(fire.frame, fireX + fire.offsetX, fireY + fire.offsetY);
            final double elapsed = fire.elapsed;
            final double frameDuration = fire.speed;
            if (elapsed > frameDuration) {
                // The fire animation plays once, then clears fireShown so it stops.
                if (++fire.frame == fire.frameCount) {
                    fire.elapsed = 0.0;
                    fire.frame = 0;
                    GameConstants.fireShown = false;
                }
                else {
                    fire.elapsed = elapsed - frameDuration;
                }
            }
        }
        hud.enemySprite.draw();
        // Counts of 0 or less draw a single 0, counts from 1 to 9 draw one digit, and larger ones
        // go through drawNumber. cursor is reset first so the digits start at the counter's
        // origin.
        final int enemies = hud.enemyScore;
        hud.enemyDigits.cursor = 0;
        if (enemies <= 0) {
            hud.enemyDigits.drawDigit(0);
        }
        else if (enemies < 10) {
            hud.enemyDigits.drawDigit(enemies);
        }
        else {
            hud.enemyDigits.drawNumber(enemies);
        }
        hud.coinSprite.draw();
        final int coinCount = hud.coinCount;
        final int coinHighscore = hud.coinHighscore;
        hud.coinDigits.cursor = 0;
        if (coinCount <= 0) {
            hud.coinDigits.drawDigit(0);
        }
        else if (coinCount < 10) {
            hud.coinDigits.drawDigit(coinCount);
        }
        else {
            hud.coinDigits.drawNumber(coinCount);
        }
        // The slash is placed after the digits drawn so far. position then advances past it, so
        // coinHighscore is drawn after the slash.
        final int slashX = hud.coinDigits.stepX * hud.coinDigits.cursor + (hud.coinDigits.digitWidth * hud.coinDigits.cursor + hud.coinDigits.x);
        hud.coinDigits.sprites.hwTools.canvas.drawBitmap(hud.coinDigits.sprites.slash, slashX, hud.coinDigits.y, null);
        hud.coinDigits.cursor++;
        if (coinHighscore <= 0) {
            hud.coinDigits.drawDigit(0);
        }
        else if (coinHighscore < 10) {
            hud.coinDigits.drawDigit(coinHighscore);
        }
        else {
            hud.coinDigits.drawNumber(coinHighscore);
        }
        this.pauseButton.draw();
        this.analyzerPanel.draw();
    }

    /**
     * Chooses the front or behind lightning effect for the monster in the static
     * EnemyManager.hitTarget. A foot y at or above the target's posY uses the front effect, and a
     * lower foot uses the behind one. Neither is set unless touchType is E_MONSTER.
     */
    public final void showLightning(final int y) {
        final ActorState monster = ActorState.E_MONSTER;
        if (y <= EnemyManager.hitTarget.posY) {
            if (EnemyManager.touchType == monster) {
                GameConstants.lightningActive = true;
                GameConstants.lightningX = EnemyManager.hitTarget.posX;
                GameConstants.lightningY = EnemyManager.hitTarget.posY;
            }
        }
        else if (EnemyManager.touchType == monster) {
            GameConstants.lightningBehindActive = true;
            GameConstants.lightningBehindX = EnemyManager.hitTarget.posX;
            GameConstants.lightningBehindY = EnemyManager.hitTarget.posY;
        }
    }

    /**
     * Starts the pickup effect and sound at the static ItemList.hitX and hitY, then collects from
     * the list numbered 1 to 8. Any other index still sets the effect and sound flags.
     */
    public final void triggerEnergy(final int index) {
        GameConstants.energyBehindActive = true;
        GameConstants.energySoundPending = true;
        GameConstants.energyFxX = ItemList.hitX;
        GameConstants.energyFxY = ItemList.hitY;
        switch (index) {
            case 1: {
                this.energySpriteA.collect();
                return;
            }
            case 2: {
                this.energySpriteB.collect();
                return;
            }
            case 3: {
                this.energySpriteC.collect();
                return;
            }
            case 4: {
                this.energySpriteD.collect();
                return;
            }
            case 5: {
                this.energySpriteE.collect();
                return;
            }
            case 6: {
                this.energySpriteF.collect();
                return;
            }
            case 7: {
                this.energySpriteG.collect();
                return;
            }
            case 8: {
                this.energySpriteH.collect();
                return;
            }
            default: {}
        }
    }

    /**
     * The camera goes back to its start offsets with its motion cleared, and every sprite and
     * effect is reset.
     */
    public final void reset() {
        this.camera.accumX = 0.0;
        this.camera.accumY = 0.0;
        this.camera.offsetX = this.camera.startX;
        this.camera.offsetY = this.camera.startY;
        this.camera.dirX = 0.0;
        this.camera.dirY = 0.0;
        this.waitSprite.reset();
        this.walkSprite.reset();
        this.fightSprite.reset();
        this.monsterSpriteA.reset();
        this.monsterSpriteB.reset();
        this.monsterSpriteC.reset();
        this.monsterSpriteD.reset();
        this.monsterSpriteE.reset();
        this.monsterSpriteF.reset();
        this.monsterSpriteG.reset();
        this.monsterSpriteH.reset();
        this.energySpriteA.reset();
        this.energySpriteB.reset();
        this.energySpriteC.reset();
        this.energySpriteD.reset();
        this.energySpriteE.reset();
        this.energySpriteF.reset();
        this.energySpriteG.reset();
        this.energySpriteH.reset();
        this.lightningBehind.reset();
        this.lightning.reset();
        this.defeatedBehind.reset();
        this.defeated.reset();
        this.energyBehind.reset();
        this.egoAttackedBehind.reset();
        this.egoAttacked.reset();
        this.gameOverEffect.reset();
        // Scores and the first history item are zeroed, and the HUD is reset with coinsHighscore
        // and enemyHighscore kept. Other history items are left as they were.
        GameConstants.roundEnded = false;
        this.currentLevel = 0;
        this.coinsScore = 0;
        this.enemyScore = 0;
        this.levelTable.levels[0].enemyScore = 0;
        this.levelTable.levels[0].coinsScore = 0;
        this.hud.setCounters(0, 0, this.coinsHighscore, 0, this.enemyHighscore);
        GameConstants.enemyDefeated = false;
        GameConstants.chaliceCollected = false;
        GameConstants.joystickShown = false;
        GameConstants.fireShown = false;
        // Every movement, fight and overlay flag and the slide state are cleared, so the first
        // render after reset starts with no hold and no slide.
        GameConstants.egoWalking = false;
        GameConstants.egoFighting = false;
        GameConstants.attackPending = false;
        GameConstants.egoDefeated = false;
        GameConstants.gameOverActive = false;
        GameConstants.egoHitPending = false;
        GameConstants.egoRecoveryPending = false;
        GameConstants.winsShown = false;
        GameConstants.xpShown = false;
        CgTest.docked = false;
        CgTest.opFactor = 0.0;
        CgTest.gradient = 0.0;
        GameConstants.obstacleTouched = false;
    }

    /**
     * Writes the counters into the history item at cursorIndex. cursorIndex must therefore be a
     * valid index into levelTable.levels. Once coinsScore reaches coinsGoal, the round
     * ends.
     */
    public final void pushHistory() {
        final int cursorIndex = this.currentLevel;
        this.levelTable.levels[cursorIndex].coinsScore = this.coinsScore;
        this.levelTable.levels[cursorIndex].coinsHighscore = this.coinsHighscore;
        this.levelTable.levels[cursorIndex].enemyScore = this.enemyScore;
        this.levelTable.levels[cursorIndex].enemyHighscore = this.enemyHighscore;
        // The HUD gets exactly what was stored, with cursorIndex passed as the level.
        this.hud.setCounters(cursorIndex, this.coinsScore, this.coinsHighscore, this.enemyScore, this.enemyHighscore);
        // The check uses >=, so it also ends the round if the score jumps past the goal. With the
        // default goal of 108, the 108th chalice ends it.
        if (this.coinsScore >= this.coinsGoal) {
            GameConstants.roundEnded = true;
        }
    }
}
