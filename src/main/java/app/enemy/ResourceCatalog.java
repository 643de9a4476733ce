/*
 * Builds every image, animation and button object the game draws in one constructor, and exposes
 * them as public final fields. Each object is made from the passed Android Resources, one or more
 * drawable ids, and the same CanvasHolder, which is created first so every object shares one
 * Canvas wrapper. The display density from Resources goes only to the text painter and the scenery
 * renderer. The class has no other methods, so callers construct it once and then read its fields.
 */
package app.enemy;

import android.content.res.Resources;
import android.graphics.Canvas;

/**
 * Every field is final, so Java requires the constructor to assign each one exactly once. Adding a
 * field therefore means adding its assignment below, or the class will not compile. The order in
 * which fields are declared here does not matter; the constructor's statement order decides when
 * each object is built.
 */
public final class ResourceCatalog {
    /**
     * Declared first but assigned only after the path backgrounds in the constructor, from the
     * single drawable bg_levels.
     */
    public final Joystick levelsBackgroundImage;
    /**
     * This field and the next two are each built from one drawable (state_level, state_coin,
     * state_enemy) plus the shared canvas wrapper.
     */
    public final Joystick levelStateImage;
    public final Joystick coinStateImage;
    public final Joystick enemyStateImage;
    /**
     * Built from Resources and the canvas wrapper plus the integers 0 and 4, which are passed
     * unchanged to ScoreDigits.
     */
    public final ScoreDigits panelView;
    /**
     * Every ButtonImages in this class takes exactly two drawable ids, a "_d" variant followed by
     * a "_p" variant of the same base name, in that order.
     */
    public final ButtonImages pauseButton;
    public final Joystick joystickImage;
    /**
     * Every BitmapSprites here takes exactly four drawable ids; this one uses c_fire_1 to c_fire_4
     * in ascending order.
     */
    public final BitmapSprites fireAnimation;
    /**
     * Uses the b_analyzer drawables, which are separate from the b_analyze drawables behind
     * analyzeButton further down.
     */
    public final ButtonImages analyzerButton;
    /**
     * Each EgoImages takes four drawables: two frames for one direction, then two for its
     * opposite. The "Up" fields pair up with down, and the "Left" fields pair left with right.
     */
    public final EgoImages egoUpWaitAnimation;
    public final EgoImages egoUpWalkAnimation;
    public final EgoImages egoUpFightAnimation;
    public final EgoImages egoLeftWaitAnimation;
    public final EgoImages egoLeftWalkAnimation;
    public final EgoImages egoLeftFightAnimation;
    /**
     * Receives only Resources and the canvas wrapper; no drawable ids are passed here, so any
     * images it uses are chosen inside HwEgoLifespan.
     */
    public final HwEgoLifespan playerBar;
    /**
     * Like playerBar, this gets no drawable ids from the catalog, only Resources and the shared
     * canvas wrapper.
     */
    public final EnemyAssets enemyBar;
    /**
     * Walk animations for enemies 1 to 8, where enemy N uses eN_down_walk_1 and eN_down_walk_2.
     * Each TileBitmaps takes exactly two drawables, and only the "down" set is loaded for enemies.
     */
    public final TileBitmaps enemy1WalkAnimation;
    public final TileBitmaps enemy2WalkAnimation;
    public final TileBitmaps enemy3WalkAnimation;
    public final TileBitmaps enemy4WalkAnimation;
    public final TileBitmaps enemy5WalkAnimation;
    public final TileBitmaps enemy6WalkAnimation;
    public final TileBitmaps enemy7WalkAnimation;
    public final TileBitmaps enemy8WalkAnimation;
    /**
     * Fight animations for enemies 1 to 8, where enemy N uses eN_down_fight_1 and eN_down_fight_2,
     * matching the walk fields by index.
     */
    public final TileBitmaps enemy1FightAnimation;
    public final TileBitmaps enemy2FightAnimation;
    public final TileBitmaps enemy3FightAnimation;
    public final TileBitmaps enemy4FightAnimation;
    public final TileBitmaps enemy5FightAnimation;
    public final TileBitmaps enemy6FightAnimation;
    public final TileBitmaps enemy7FightAnimation;
    public final TileBitmaps enemy8FightAnimation;
    /**
     * Chalice animations 1 to 8, where chalice N is built from item_chalice_Na and item_chalice_Nb
     * as a two-frame TileBitmaps.
     */
    public final TileBitmaps chalice1Animation;
    public final TileBitmaps chalice2Animation;
    public final TileBitmaps chalice3Animation;
    public final TileBitmaps chalice4Animation;
    public final TileBitmaps chalice5Animation;
    public final TileBitmaps chalice6Animation;
    public final TileBitmaps chalice7Animation;
    public final TileBitmaps chalice8Animation;
    /**
     * Each "Fx2" field is built from exactly the same four drawables as its "Fx" partner. It is
     * still a separate BitmapSprites object, so the two fields never refer to the same instance.
     */
    public final BitmapSprites lightningFxAnimation;
    public final BitmapSprites lightningFx2Animation;
    public final BitmapSprites defeatedFxAnimation;
    public final BitmapSprites defeatedFx2Animation;
    public final BitmapSprites energyFxAnimation;
    public final BitmapSprites attackedFxAnimation;
    public final BitmapSprites attackedFx2Animation;
    public final BitmapSprites gameOverFxAnimation;

    /**
     * Six border pieces, each a Joystick over one sc_border_* drawable: left and right verticals,
     * top and bottom horizontals, and a spike variant for top and bottom.
     */
    public final Joystick borderLeftVerticalImage;
    public final Joystick borderRightVerticalImage;
    public final Joystick borderTopHorizontalImage;
    public final Joystick borderTopSpikeImage;
    public final Joystick borderBottomHorizontalImage;
    public final Joystick borderBottomSpikeImage;

    /**
     * Each Background2 takes two drawables: a colour drawable first, then a shape drawable. All
     * five path pieces share path_color and differ only in their second drawable.
     */
    public final Background2 pathHorizontalPath;
    public final Background2 pathHorizontalBottomPath;
    public final Background2 pathCornerPath;
    public final Background2 pathVerticalPath;
    public final Background2 pathVerticalBottomPath;

    /**
     * A single instance is passed to every drawable object in the catalog, so they all work
     * against the same Canvas wrapper.
     */
    public final CanvasHolder canvasWrapper;
    /**
     * Despite the field name, this is a TextPainter built from the density factor and the shared
     * canvas wrapper.
     */
    public final TextPainter densityScale;
    /**
     * Built from Resources, the density factor and the shared canvas wrapper, in the same order of
     * constructor steps as densityScale.
     */
    public final SceneryRenderer tileSheet;
    // Buttons & Backgrounds
    public final ButtonImages backButton;
    /**
     * Level buttons 1 to 16 follow one rule: level N uses b_level_N_d and b_level_N_p. Adding a
     * level means a new field, a new assignment, and matching drawables.
     */
    public final ButtonImages level1Button;
    public final ButtonImages level2Button;
    public final ButtonImages level3Button;
    public final ButtonImages level4Button;
    public final ButtonImages level5Button;
    public final ButtonImages level6Button;
    public final ButtonImages level7Button;
    public final ButtonImages level8Button;
    public final ButtonImages level9Button;
    public final ButtonImages level10Button;
    public final ButtonImages level11Button;
    public final ButtonImages level12Button;
    public final ButtonImages level13Button;
    public final ButtonImages level14Button;
    public final ButtonImages level15Button;
    public final ButtonImages level16Button;
    /**
     * The only Background2 outside the path set; it pairs bg_menu_color with bg_menu.
     */
    public final Background2 menuBackground;
    public final Joystick gameNameImage;
    public final ButtonImages playButton;
    public final ButtonImages levelsButton;
    public final ButtonImages websiteButton;
    public final Joystick nextBackground;
    public final ButtonImages replayButton;
    public final ButtonImages nextButton;
    public final ButtonImages mainMenuButton;
    public final Joystick optionsBackground;
    /**
     * Both the on and off images for music, and for sound below, are built up front as separate
     * objects, so either state can be shown without loading anything.
     */
    public final ButtonImages musicOnButton;
    public final ButtonImages musicOffButton;
    public final ButtonImages soundOnButton;
    public final ButtonImages soundOffButton;
    public final ButtonImages resumeButton;
    public final ButtonImages resetButton;
    public final Joystick replayBackground;
    public final Joystick resetBackground;
    public final ButtonImages yesButton;
    public final ButtonImages noButton;
    public final Joystick adBackground;
    public final ButtonImages analyzeButton;

    /**
     * Loads everything synchronously from the given Resources. Any drawable id missing at run time
     * would make construction fail, and no partially built catalog would be returned.
     */
    public ResourceCatalog(Resources res) {
        // Must come first: every constructor below receives canvasWrapper, and reading it before
        // this assignment would be a compile error for a final field. The Canvas is created with
        // no arguments.
        canvasWrapper = new CanvasHolder(new Canvas());
        // The density factor from Android's display metrics scales dp to pixels: 1.0 at 160 dpi,
        // 2.0 at 320 dpi, so 24 dp becomes 48 px on the latter. Only the next two objects receive
        // it.
        final float dpFactor = res.getDisplayMetrics().density;
        densityScale = new TextPainter(dpFactor, canvasWrapper);
        tileSheet = new SceneryRenderer(res, dpFactor, canvasWrapper);
        levelStateImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.state_level, canvasWrapper);
        coinStateImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.state_coin, canvasWrapper);
        enemyStateImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.state_enemy, canvasWrapper);
        // The 0 and 4 are literal arguments; no other value in this class depends on them.
        panelView = new ScoreDigits(res, canvasWrapper, 0, 4);
        pauseButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_pause_d, com.lannorel.adityasadventures.R.drawable.b_pause_p, canvasWrapper);
        joystickImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.c_joystick, canvasWrapper);
        fireAnimation =
                new BitmapSprites(res, com.lannorel.adityasadventures.R.drawable.c_fire_1, com.lannorel.adityasadventures.R.drawable.c_fire_2, com.lannorel.adityasadventures.R.drawable.c_fire_3, com.lannorel.adityasadventures.R.drawable.c_fire_4, canvasWrapper);
        analyzerButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_analyzer_d, com.lannorel.adityasadventures.R.drawable.b_analyzer_p, canvasWrapper);

        // Mixes directions in one object: the first two ids are ego_up_wait frames and the last
        // two are ego_down_wait frames. The walk and fight variants follow the same up-then-down
        // layout.
        egoUpWaitAnimation =
                new EgoImages(res, com.lannorel.adityasadventures.R.drawable.ego_up_wait_1, com.lannorel.adityasadventures.R.drawable.ego_up_wait_2, com.lannorel.adityasadventures.R.drawable.ego_down_wait_1, com.lannorel.adityasadventures.R.drawable.ego_down_wait_2, canvasWrapper);
        egoUpWalkAnimation =
                new EgoImages(res, com.lannorel.adityasadventures.R.drawable.ego_up_walk_1, com.lannorel.adityasadventures.R.drawable.ego_up_walk_2, com.lannorel.adityasadventures.R.drawable.ego_down_walk_1, com.lannorel.adityasadventures.R.drawable.ego_down_walk_2, canvasWrapper);
        egoUpFightAnimation =
                new EgoImages(res, com.lannorel.adityasadventures.R.drawable.ego_up_fight_1, com.lannorel.adityasadventures.R.drawable.ego_up_fight_2, com.lannorel.adityasadventures.R.drawable.ego_down_fight_1, com.lannorel.adityasadventures.R.drawable.ego_down_fight_2, canvasWrapper);
        // Horizontal variant of the pattern above: two ego_left frames first, then two ego_right
        // frames. The walk and fight versions repeat it.
        egoLeftWaitAnimation =
                new EgoImages(res, com.lannorel.adityasadventures.R.drawable.ego_left_wait_1, com.lannorel.adityasadventures.R.drawable.ego_left_wait_2, com.lannorel.adityasadventures.R.drawable.ego_right_wait_1, com.lannorel.adityasadventures.R.drawable.ego_right_wait_2, canvasWrapper);
        egoLeftWalkAnimation =
                new EgoImages(res, com.lannorel.adityasadventures.R.drawable.ego_left_walk_1, com.lannorel.adityasadventures.R.drawable.ego_left_walk_2, com.lannorel.adityasadventures.R.drawable.ego_right_walk_1, com.lannorel.adityasadventures.R.drawable.ego_right_walk_2, canvasWrapper);
        egoLeftFightAnimation =
                new EgoImages(res, com.lannorel.adityasadventures.R.drawable.ego_left_fight_1, com.lannorel.adityasadventures.R.drawable.ego_left_fight_2, com.lannorel.adityasadventures.R.drawable.ego_right_fight_1, com.lannorel.adityasadventures.R.drawable.ego_right_fight_2, canvasWrapper);
        // Built after all six EgoImages fields; its constructor needs only Resources and the
        // canvas wrapper.
        playerBar = new HwEgoLifespan(res, canvasWrapper);

        enemyBar = new EnemyAssets(res, canvasWrapper);

        // Enemy walk animations in index order 1 to 8; each call passes frame 1 before frame 2 of
        // the same enemy.
        enemy1WalkAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e1_down_walk_1, com.lannorel.adityasadventures.R.drawable.e1_down_walk_2, canvasWrapper);
        enemy2WalkAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e2_down_walk_1, com.lannorel.adityasadventures.R.drawable.e2_down_walk_2, canvasWrapper);
        enemy3WalkAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e3_down_walk_1, com.lannorel.adityasadventures.R.drawable.e3_down_walk_2, canvasWrapper);
        enemy4WalkAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e4_down_walk_1, com.lannorel.adityasadventures.R.drawable.e4_down_walk_2, canvasWrapper);
        enemy5WalkAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e5_down_walk_1, com.lannorel.adityasadventures.R.drawable.e5_down_walk_2, canvasWrapper);
        enemy6WalkAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e6_down_walk_1, com.lannorel.adityasadventures.R.drawable.e6_down_walk_2, canvasWrapper);
        enemy7WalkAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e7_down_walk_1, com.lannorel.adityasadventures.R.drawable.e7_down_walk_2, canvasWrapper);
        enemy8WalkAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e8_down_walk_1, com.lannorel.adityasadventures.R.drawable.e8_down_walk_2, canvasWrapper);

        // Same layout as the walk block, using the fight drawables of enemies 1 to 8.
        enemy1FightAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e1_down_fight_1, com.lannorel.adityasadventures.R.drawable.e1_down_fight_2, canvasWrapper);
        enemy2FightAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e2_down_fight_1, com.lannorel.adityasadventures.R.drawable.e2_down_fight_2, canvasWrapper);
        enemy3FightAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e3_down_fight_1, com.lannorel.adityasadventures.R.drawable.e3_down_fight_2, canvasWrapper);
        enemy4FightAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e4_down_fight_1, com.lannorel.adityasadventures.R.drawable.e4_down_fight_2, canvasWrapper);
        enemy5FightAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e5_down_fight_1, com.lannorel.adityasadventures.R.drawable.e5_down_fight_2, canvasWrapper);
        enemy6FightAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e6_down_fight_1, com.lannorel.adityasadventures.R.drawable.e6_down_fight_2, canvasWrapper);
        enemy7FightAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e7_down_fight_1, com.lannorel.adityasadventures.R.drawable.e7_down_fight_2, canvasWrapper);
        enemy8FightAnimation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.e8_down_fight_1, com.lannorel.adityasadventures.R.drawable.e8_down_fight_2, canvasWrapper);

        // Chalice frames go "a" before "b" for each of the eight chalice variants.
        chalice1Animation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.item_chalice_1a, com.lannorel.adityasadventures.R.drawable.item_chalice_1b, canvasWrapper);
        chalice2Animation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.item_chalice_2a, com.lannorel.adityasadventures.R.drawable.item_chalice_2b, canvasWrapper);
        chalice3Animation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.item_chalice_3a, com.lannorel.adityasadventures.R.drawable.item_chalice_3b, canvasWrapper);
        chalice4Animation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.item_chalice_4a, com.lannorel.adityasadventures.R.drawable.item_chalice_4b, canvasWrapper);
        chalice5Animation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.item_chalice_5a, com.lannorel.adityasadventures.R.drawable.item_chalice_5b, canvasWrapper);
        chalice6Animation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.item_chalice_6a, com.lannorel.adityasadventures.R.drawable.item_chalice_6b, canvasWrapper);
        chalice7Animation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.item_chalice_7a, com.lannorel.adityasadventures.R.drawable.item_chalice_7b, canvasWrapper);
        chalice8Animation =
                new TileBitmaps(res, com.lannorel.adityasadventures.R.drawable.item_chalice_8a, com.lannorel.adityasadventures.R.drawable.item_chalice_8b, canvasWrapper);
        // lightningFxAnimation and lightningFx2Animation get identical id lists but are
        // constructed separately, yielding two independent objects over the same images.
        lightningFxAnimation =
                new BitmapSprites(res, com.lannorel.adityasadventures.R.drawable.fx_lightning_1, com.lannorel.adityasadventures.R.drawable.fx_lightning_2, com.lannorel.adityasadventures.R.drawable.fx_lightning_3, com.lannorel.adityasadventures.R.drawable.fx_lightning_4, canvasWrapper);
        lightningFx2Animation =
                new BitmapSprites(res, com.lannorel.adityasadventures.R.drawable.fx_lightning_1, com.lannorel.adityasadventures.R.drawable.fx_lightning_2, com.lannorel.adityasadventures.R.drawable.fx_lightning_3, com.lannorel.adityasadventures.R.drawable.fx_lightning_4, canvasWrapper);
        // Same twin pattern as lightning: defeatedFx2Animation repeats these four ids in a second
        // object.
        defeatedFxAnimation =
                new BitmapSprites(res, com.lannorel.adityasadventures.R.drawable.fx_defeated_1, com.lannorel.adityasadventures.R.drawable.fx_defeated_2, com.lannorel.adityasadventures.R.drawable.fx_defeated_3, com.lannorel.adityasadventures.R.drawable.fx_defeated_4, canvasWrapper);
        defeatedFx2Animation =
                new BitmapSprites(res, com.lannorel.adityasadventures.R.drawable.fx_defeated_1, com.lannorel.adityasadventures.R.drawable.fx_defeated_2, com.lannorel.adityasadventures.R.drawable.fx_defeated_3, com.lannorel.adityasadventures.R.drawable.fx_defeated_4, canvasWrapper);
        // BitmapSprites always takes four ids. Here only two energy drawables exist, so the list
        // repeats them as 1, 2, 1, 2 to fill all four slots.
        energyFxAnimation =
                new BitmapSprites(res, com.lannorel.adityasadventures.R.drawable.fx_energy_1, com.lannorel.adityasadventures.R.drawable.fx_energy_2, com.lannorel.adityasadventures.R.drawable.fx_energy_1, com.lannorel.adityasadventures.R.drawable.fx_energy_2, canvasWrapper);
        // The attacked pair also shares its four ids between two separate objects, like lightning
        // and defeated.
        attackedFxAnimation =
                new BitmapSprites(res, com.lannorel.adityasadventures.R.drawable.fx_attacked_1, com.lannorel.adityasadventures.R.drawable.fx_attacked_2, com.lannorel.adityasadventures.R.drawable.fx_attacked_3, com.lannorel.adityasadventures.R.drawable.fx_attacked_4, canvasWrapper);
        attackedFx2Animation =
                new BitmapSprites(res, com.lannorel.adityasadventures.R.drawable.fx_attacked_1, com.lannorel.adityasadventures.R.drawable.fx_attacked_2, com.lannorel.adityasadventures.R.drawable.fx_attacked_3, com.lannorel.adityasadventures.R.drawable.fx_attacked_4, canvasWrapper);
        // The only four-frame effect here without a twin field.
        gameOverFxAnimation =
                new BitmapSprites(res, com.lannorel.adityasadventures.R.drawable.fx_gameover_1, com.lannorel.adityasadventures.R.drawable.fx_gameover_2, com.lannorel.adityasadventures.R.drawable.fx_gameover_3, com.lannorel.adityasadventures.R.drawable.fx_gameover_4, canvasWrapper);

        // Each border image is a single-drawable Joystick; the vertical pieces load first, then
        // the top pair, then the bottom pair.
        borderLeftVerticalImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.sc_border_vl, canvasWrapper);
        borderRightVerticalImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.sc_border_vr, canvasWrapper);
        borderTopHorizontalImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.sc_border_th, canvasWrapper);
        borderTopSpikeImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.sc_border_ths, canvasWrapper);
        borderBottomHorizontalImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.sc_border_bh, canvasWrapper);

        borderBottomSpikeImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.sc_border_bhs, canvasWrapper);

        // Every path call passes path_color first and the piece-specific drawable second (path_h,
        // path_hb, path_corner, path_v, path_vb). Swapping the order would change which drawable
        // each Background2 slot receives.
        pathHorizontalPath =
                new Background2(res, com.lannorel.adityasadventures.R.drawable.path_color, com.lannorel.adityasadventures.R.drawable.path_h, canvasWrapper);
        pathHorizontalBottomPath =
                new Background2(res, com.lannorel.adityasadventures.R.drawable.path_color, com.lannorel.adityasadventures.R.drawable.path_hb, canvasWrapper);
        pathCornerPath =
                new Background2(res, com.lannorel.adityasadventures.R.drawable.path_color, com.lannorel.adityasadventures.R.drawable.path_corner, canvasWrapper);
        pathVerticalPath =
                new Background2(res, com.lannorel.adityasadventures.R.drawable.path_color, com.lannorel.adityasadventures.R.drawable.path_v, canvasWrapper);
        pathVerticalBottomPath =
                new Background2(res, com.lannorel.adityasadventures.R.drawable.path_color, com.lannorel.adityasadventures.R.drawable.path_vb, canvasWrapper);

        // Buttons & Backgrounds

        levelsBackgroundImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.bg_levels, canvasWrapper);
        // All buttons below use the "_d" id as the first drawable and the "_p" id as the second,
        // the same as pauseButton and analyzerButton above.
        backButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_back_d, com.lannorel.adityasadventures.R.drawable.b_back_p, canvasWrapper);
        // Each level button is built from the drawable pair with its own number; level N never
        // reuses another level's images.
        level1Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_1_d, com.lannorel.adityasadventures.R.drawable.b_level_1_p, canvasWrapper);
        level2Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_2_d, com.lannorel.adityasadventures.R.drawable.b_level_2_p, canvasWrapper);
        level3Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_3_d, com.lannorel.adityasadventures.R.drawable.b_level_3_p, canvasWrapper);
        level4Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_4_d, com.lannorel.adityasadventures.R.drawable.b_level_4_p, canvasWrapper);
        level5Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_5_d, com.lannorel.adityasadventures.R.drawable.b_level_5_p, canvasWrapper);
        level6Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_6_d, com.lannorel.adityasadventures.R.drawable.b_level_6_p, canvasWrapper);
        level7Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_7_d, com.lannorel.adityasadventures.R.drawable.b_level_7_p, canvasWrapper);
        level8Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_8_d, com.lannorel.adityasadventures.R.drawable.b_level_8_p, canvasWrapper);
        level9Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_9_d, com.lannorel.adityasadventures.R.drawable.b_level_9_p, canvasWrapper);
        level10Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_10_d, com.lannorel.adityasadventures.R.drawable.b_level_10_p, canvasWrapper);
        level11Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_11_d, com.lannorel.adityasadventures.R.drawable.b_level_11_p, canvasWrapper);
        level12Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_12_d, com.lannorel.adityasadventures.R.drawable.b_level_12_p, canvasWrapper);
        level13Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_13_d, com.lannorel.adityasadventures.R.drawable.b_level_13_p, canvasWrapper);
        level14Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_14_d, com.lannorel.adityasadventures.R.drawable.b_level_14_p, canvasWrapper);
        level15Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_15_d, com.lannorel.adityasadventures.R.drawable.b_level_15_p, canvasWrapper);
        level16Button =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_level_16_d, com.lannorel.adityasadventures.R.drawable.b_level_16_p, canvasWrapper);
        // Colour drawable first, then the image, matching the argument order used for the path
        // backgrounds.
        menuBackground =
                new Background2(res, com.lannorel.adityasadventures.R.drawable.bg_menu_color, com.lannorel.adityasadventures.R.drawable.bg_menu, canvasWrapper);
        gameNameImage = new Joystick(res, com.lannorel.adityasadventures.R.drawable.game_name, canvasWrapper);
        playButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_play_d, com.lannorel.adityasadventures.R.drawable.b_play_p, canvasWrapper);
        levelsButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_levels_d, com.lannorel.adityasadventures.R.drawable.b_levels_p, canvasWrapper);
        websiteButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_website_d, com.lannorel.adityasadventures.R.drawable.b_website_p, canvasWrapper);
        // Backgrounds for the screens in this section are single-drawable Joysticks (bg_next,
        // bg_options, bg_replay, bg_reset, bg_ad), while their buttons are ButtonImages pairs.
        nextBackground = new Joystick(res, com.lannorel.adityasadventures.R.drawable.bg_next, canvasWrapper);
        replayButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_replay_d, com.lannorel.adityasadventures.R.drawable.b_replay_p, canvasWrapper);
        nextButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_next_d, com.lannorel.adityasadventures.R.drawable.b_next_p, canvasWrapper);
        mainMenuButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_mainmenu_d, com.lannorel.adityasadventures.R.drawable.b_mainmenu_p, canvasWrapper);
        optionsBackground = new Joystick(res, com.lannorel.adityasadventures.R.drawable.bg_options, canvasWrapper);
        // The music and sound buttons come as on/off pairs, each with its own _d/_p drawables,
        // giving four separate ButtonImages.
        musicOnButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_musicon_d, com.lannorel.adityasadventures.R.drawable.b_musicon_p, canvasWrapper);
        musicOffButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_musicoff_d, com.lannorel.adityasadventures.R.drawable.b_musicoff_p, canvasWrapper);
        soundOnButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_soundon_d, com.lannorel.adityasadventures.R.drawable.b_soundon_p, canvasWrapper);
        soundOffButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_soundoff_d, com.lannorel.adityasadventures.R.drawable.b_soundoff_p, canvasWrapper);
        resumeButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_resume_d, com.lannorel.adityasadventures.R.drawable.b_resume_p, canvasWrapper);
        // Passes the reset drawables in the same _d then _p order as every other button.
        resetButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_reset_d, com.lannorel.adityasadventures.R.drawable.b_reset_p ,canvasWrapper);
        replayBackground = new Joystick(res, com.lannorel.adityasadventures.R.drawable.bg_replay, canvasWrapper);
        resetBackground = new Joystick(res, com.lannorel.adityasadventures.R.drawable.bg_reset, canvasWrapper);
        // The yes/no pair is built right after resetBackground and uses the same two-drawable
        // button form.
        yesButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_yes_d, com.lannorel.adityasadventures.R.drawable.b_yes_p, canvasWrapper);
        noButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_no_d, com.lannorel.adityasadventures.R.drawable.b_no_p, canvasWrapper);
        // Single-drawable background from bg_ad, built like the other screen backgrounds.
        adBackground = new Joystick(res, com.lannorel.adityasadventures.R.drawable.bg_ad, canvasWrapper);
        // Last assignment. It uses the b_analyze drawables, which are distinct from the b_analyzer
        // pair already loaded into analyzerButton.
        analyzeButton =
                new ButtonImages(res, com.lannorel.adityasadventures.R.drawable.b_analyze_d, com.lannorel.adityasadventures.R.drawable.b_analyze_p, canvasWrapper);

    }

}
