/*
 * Runs the whole game screen on a SurfaceView. It builds the menus, the board and the overlays,
 * positions them once the surface size is known, and drives a render thread that updates and draws
 * each frame. On each frame the inner `RenderThread` locks the canvas and calls `update`, which
 * turns the last tapped button action, or a pending flag, into a screen change. On the board it
 * then copies joystick and fire input from `hwMove` into fields that `render` passes to the board
 * scene, and draws the current screen. Shared state lives in this view's fields and in static
 * fields of `GameConstants`, `DragState` and `TouchButton`. Frames start only from
 * `surfaceChanged`, which lays everything out once through `initLayout` before starting the
 * thread, and `loadPrefs` and `savePrefs` mirror each other key for key.
 */
package com.lannorel.adityasadventures;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.enemy.AdPanel;
import app.enemy.Background;
import app.enemy.Background2;
import app.enemy.BitmapSprites;
import app.enemy.BoardScene;
import app.enemy.ButtonAction;
import app.enemy.ButtonImages;
import app.enemy.ButtonState;
import app.enemy.CanvasHolder;
import app.enemy.CgTest;
import app.enemy.ControlButtons;
import app.enemy.DebugMenu;
import app.enemy.DragState;
import app.enemy.DrawOffsets;
import app.enemy.EgoImages;
import app.enemy.FireState;
import app.enemy.GameConstants;
import app.enemy.HwConfirmButtons;
import app.enemy.HwEgo;
import app.enemy.HwReplayMenu;
import app.enemy.Hud;
import app.enemy.InputMode;
import app.enemy.ItemList;
import app.enemy.Joystick;
import app.enemy.TouchPointer;
import app.enemy.Level;
import app.enemy.MelodyTable;
import app.enemy.MenuButtons;
import app.enemy.PauseMenu;
import app.enemy.PointerState;
import app.enemy.Prefs;
import app.enemy.ReplayNextMenu;
import app.enemy.ResourceCatalog;
import app.enemy.Screen;
import app.enemy.ScreenLayout;
import app.enemy.SoundPlayer;
import app.enemy.SpritePool;
import app.enemy.TileBitmaps;
import app.enemy.TouchButton;
import app.outline.KeyBuilder;
import kotlin.math.MathKt;

/**
 * Registers itself as the callback of its own holder in the constructor, so surface lifecycle
 * events are what start and stop the render thread.
 */
public final class HwScreen extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * The owning activity, set through `setMHwMain`. `update` uses it to open a web page and skips
     * that when it is null. `release` calls `isFinishing` on it directly, so it must be set before
     * `release` runs.
     */
    public HwMain mHwMain;
    /**
     * When true, the render thread skips `update` and input handling and draws the board frozen,
     * with zero elapsed time and no input. It is stored under the `mDoNothing` preference.
     */
    public boolean mDoNothing;
    /**
     * Wall-clock milliseconds of the previous frame, read by `tick` to compute elapsed time.
     * `initLayout` and the frozen path in `run` also reset it, so the next live frame does not
     * measure across a long gap.
     */
    public long lastFrameTime;
    /**
     * Set once `initLayout` has run `layout`. After that, later surface size changes only reset
     * the frame clock and move nothing.
     */
    public boolean layoutDone;
    /**
     * Fire touch position, taken in `tick` from a pointer in fire mode and passed to the board
     * render. It keeps its last value until the next fire touch.
     */
    public int mFireX;
    public int mFireY;
    /**
     * Joystick touch position, refreshed in `tick` on every board frame in which a pointer is in
     * joystick mode.
     */
    public int mJoyX;
    public int mJoyY;
    /**
     * Movement direction passed to the board render. `tick` copies it from a joystick pointer's
     * speed when a new move is pending, and `resetTouch` puts it back to (0, 1).
     */
    public double touchDx;
    public double touchDy;
    /**
     * Replaced by a fresh thread in `surfaceChanged` whenever the current one is not running,
     * because a Java thread cannot be started twice.
     */
    public RenderThread renderThread = new RenderThread();
    /**
     * The real sound settings: `musicOn` drives `activateMusic`, and `soundOn` goes to the board
     * render on every frame. The options menu keeps its own pair of flags for its toggle buttons,
     * and the two pairs are saved under different keys.
     */
    public boolean musicOn = true;
    public boolean soundOn = true;
    /**
     * Current screen. `render` and `update` switch on its ordinal. Change it through `setScreen`
     * so that touch matching follows.
     */
    public Screen screen = Screen.MENU;
    /**
     * Used to lock canvases, and also as the lock object shared by the frame loop and
     * `initLayout`.
     */
    public SurfaceHolder holder;
    public final SoundPlayer hwAudio;
    public final ResourceCatalog hwRes;
    public final MenuButtons hwMenu;
    public final ControlButtons hwGame;
    public final BoardScene hwGameplay;
    public final PauseMenu hwOptions;
    public final HwConfirmButtons hwReset;
    public final ReplayNextMenu hwNext;
    public final HwReplayMenu hwReplay;
    public final AdPanel hwAd;
    public final DebugMenu hwDebug;
    /**
     * Touch state of the board: two pointers that `tick` reads each frame and `resetGame` clears.
     */
    public final PointerState hwMove;
    /**
     * Per-screen touch targets. `setScreen` keeps its `screen` in step, and `update` advances its
     * `panel` press state.
     */
    public final ScreenLayout hwButtons;

    /**
     * Builds every scene object before any surface exists. It fills the density-scaled constants,
     * creates all scenes over one shared `ResourceCatalog`, and hands their buttons to
     * `ScreenLayout` grouped by screen. Sizes come from the catalog's images, while positions stay
     * unset until `layout` runs.
     */
    public HwScreen(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Resources resources = context.getResources();
        SurfaceHolder holder2 = getHolder();
        // Registering this view as the callback is what later lets `surfaceChanged` start the
        // render thread.
        holder2.addCallback(this);
        holder = holder2;
        hwAudio = new SoundPlayer(context, 0, 0, 0.0f, 0.0f, 0, 0, 126);

        // Density-scaled layout constants.
        GameConstants gameConstants = GameConstants.INSTANCE;
        // The values written below are static, so every view instance shares them and each
        // constructor call rewrites them with its own density. Each value goes through `toPixels`
        // with that density, so sizes follow the display.
        float density = resources.getDisplayMetrics().density;
        // `adDue` starts false. Here it is a one-shot request that `update` turns into the
        // ad screen while the board is shown.
        GameConstants.adDue = false;
        GameConstants.minCellGap = gameConstants.toPixels(density, 240.0f);
        GameConstants.pauseButtonMargin = gameConstants.toPixels(density, 10.0f);
        GameConstants.analyzerButtonMargin = gameConstants.toPixels(density, 16.0f);
        GameConstants.footRaise = gameConstants.toPixels(density, 30.0f);
        GameConstants.debugTextInsetX = gameConstants.toPixels(density, 10.0f);
        GameConstants.debugTextOffsetY = gameConstants.toPixels(density, 28.0f);
        GameConstants.adButtonDrop = gameConstants.toPixels(density, 68.0f);
        GameConstants.levelsBackGap = gameConstants.toPixels(density, 20.0f);
        GameConstants.levelRowGap = gameConstants.toPixels(density, 14.0f);
        GameConstants.levelColumnGap = gameConstants.toPixels(density, 14.0f);
        GameConstants.titleTop = gameConstants.toPixels(density, 16.0f);
        GameConstants.titleGap = gameConstants.toPixels(density, 30.0f);
        GameConstants.buttonGap = gameConstants.toPixels(density, 16.0f);
        GameConstants.confirmGap = gameConstants.toPixels(density, 20.0f);
        GameConstants.walkSpeed = gameConstants.toPixels(density, 200.0f);
        GameConstants.footDepth = gameConstants.toPixels(density, 30.0f);
        GameConstants.footMarginTop = gameConstants.toPixels(density, 20.0f);
        GameConstants.stars = gameConstants.toPixels(density, 30.0f);
        GameConstants.barGap = gameConstants.toPixels(density, 20.0f);
        GameConstants.units = gameConstants.toPixels(density, 125.0f);
        GameConstants.votes = gameConstants.toPixels(density, 125.0f);
        GameConstants.wins = gameConstants.toPixels(density, 125.0f);
        GameConstants.xpValue = gameConstants.toPixels(density, 125.0f);
        GameConstants.chaliceInsetLeft = gameConstants.toPixels(density, 34.0f);
        GameConstants.chaliceInsetRight = gameConstants.toPixels(density, 30.0f);
        GameConstants.chaliceInsetTop = gameConstants.toPixels(density, 4.0f);
        GameConstants.hudLeftX = gameConstants.toPixels(density, 40.0f);
        GameConstants.hudRightX = gameConstants.toPixels(density, 260.0f);
        gameConstants.toPixels(density, 360.0f);
        GameConstants.hudDigitsGap = gameConstants.toPixels(density, 10.0f);
        GameConstants.hudDigitsY = gameConstants.toPixels(density, 30.0f);
        GameConstants.hudCoinIconY = gameConstants.toPixels(density, 20.0f);
        GameConstants.hudLevelIconY = gameConstants.toPixels(density, 22.0f);
        GameConstants.hudEnemyIconY = gameConstants.toPixels(density, 20.0f);
        GameConstants.dragThresholdX = gameConstants.toPixels(density, 20.0f);
        GameConstants.dragThresholdY = gameConstants.toPixels(density, 20.0f);
        GameConstants.buttonDragThresholdX = gameConstants.toPixels(density, 4.0f);
        GameConstants.buttonDragThresholdY = gameConstants.toPixels(density, 4.0f);
        // For `gridA` and `gridB`, `layout` reads pairs 0 and 2 as x/y offsets from a tile's
        // corner for the two monsters it spawns there, and pair 3 as their zone width and height.
        // A negative offset places a monster left of or above the tile's corner.
        int[][] iArr = GameConstants.gridA;
        iArr[0][0] = gameConstants.toPixels(density, -30.0f);
        iArr[0][1] = gameConstants.toPixels(density, 473.0f);
        iArr[1][0] = gameConstants.toPixels(density, 295.0f);
        iArr[1][1] = gameConstants.toPixels(density, 320.0f);
        iArr[2][0] = gameConstants.toPixels(density, 505.0f);
        iArr[2][1] = gameConstants.toPixels(density, -72.0f);
        iArr[3][0] = gameConstants.toPixels(density, 215.0f);
        iArr[3][1] = gameConstants.toPixels(density, 270.0f);
        int[][] iArr2 = GameConstants.gridB;
        iArr2[0][0] = gameConstants.toPixels(density, 535.0f);
        iArr2[0][1] = gameConstants.toPixels(density, 480.0f);
        iArr2[1][0] = gameConstants.toPixels(density, 295.0f);
        iArr2[1][1] = gameConstants.toPixels(density, 320.0f);
        iArr2[2][0] = gameConstants.toPixels(density, 0.0f);
        iArr2[2][1] = gameConstants.toPixels(density, -80.0f);
        iArr2[3][0] = gameConstants.toPixels(density, 215.0f);
        iArr2[3][1] = gameConstants.toPixels(density, 270.0f);
        int[][] iArr3 = GameConstants.gridC;
        iArr3[0][0] = gameConstants.toPixels(density, 0.0f);
        iArr3[0][1] = gameConstants.toPixels(density, 460.0f);
        iArr3[1][0] = gameConstants.toPixels(density, 60.0f);
        iArr3[1][1] = gameConstants.toPixels(density, 320.0f);
        iArr3[2][0] = gameConstants.toPixels(density, 0.0f);
        iArr3[2][1] = gameConstants.toPixels(density, -40.0f);
        iArr3[3][0] = gameConstants.toPixels(density, 251.0f);
        iArr3[3][1] = gameConstants.toPixels(density, 300.0f);
        int[][] iArr4 = GameConstants.gridD;
        iArr4[0][0] = gameConstants.toPixels(density, -60.0f);
        iArr4[0][1] = gameConstants.toPixels(density, 0.0f);
        iArr4[1][0] = gameConstants.toPixels(density, 295.0f);
        iArr4[1][1] = gameConstants.toPixels(density, 85.0f);
        iArr4[2][0] = gameConstants.toPixels(density, 480.0f);
        iArr4[2][1] = gameConstants.toPixels(density, 0.0f);
        iArr4[3][0] = gameConstants.toPixels(density, 300.0f);
        iArr4[3][1] = gameConstants.toPixels(density, 251.0f);
        // All scenes draw from this one catalog, and `release` frees its images. Nothing may draw
        // after `release` has run.
        hwRes = new ResourceCatalog(resources);
        hwMenu = new MenuButtons(hwRes);
        ResourceCatalog resourceCatalog = hwRes;
        hwGame = new ControlButtons(resourceCatalog, 0, 0, 6);
        hwGameplay = new BoardScene(resourceCatalog, hwAudio, 0, 0, 0L, 28);
        hwOptions = new PauseMenu(resourceCatalog, 0, 2);
        hwReset = new HwConfirmButtons(resourceCatalog);
        hwNext = new ReplayNextMenu(resourceCatalog, 0, 2);
        hwReplay = new HwReplayMenu(resourceCatalog, 0, 2);
        hwAd = new AdPanel(resourceCatalog, 0, 2);
        hwDebug = new DebugMenu(resourceCatalog, 0, 0, 6);
        // Touch targets grouped per screen. The groups are passed to `ScreenLayout` in the same
        // order as the ordinals `render` handles, 0 through 8, with the debug group before the ad
        // group.
        TouchButton[] touchButtonArr = {hwMenu.playButton, hwMenu.levelsButton, hwMenu.websiteButton};
        TouchButton[] touchButtonArr2 = {hwGame.backButton, hwGame.level1Button, hwGame.level2Button, hwGame.level3Button, hwGame.level4Button, hwGame.level5Button, hwGame.level6Button, hwGame.level7Button, hwGame.level8Button, hwGame.level9Button, hwGame.level10Button, hwGame.level11Button, hwGame.level12Button, hwGame.level13Button, hwGame.level14Button, hwGame.level15Button, hwGame.level16Button};
        TouchButton[] touchButtonArr3 = {hwGameplay.pauseButton, hwGameplay.analyzerPanel};
        PauseMenu pauseMenu = hwOptions;
        // Only the "on" music and sound buttons are registered. `layout` puts each "off" button on
        // the same spot, so a tap there is caught by the "on" button whichever of the two is
        // drawn.
        TouchButton[] touchButtonArr4 = {pauseMenu.musicOnButton, pauseMenu.soundOnButton, pauseMenu.resumeButton, pauseMenu.menuButton, pauseMenu.resetButton};
        TouchButton[] touchButtonArr5 = {hwReset.yesButton, hwReset.noButton};
        TouchButton[] touchButtonArr6 = {hwNext.replayButton, hwNext.nextButton, hwNext.menuButton};
        TouchButton[] touchButtonArr7 = {hwReplay.replayButton, hwReplay.menuButton};
        TouchButton[] touchButtonArr8 = {hwAd.button};
        DebugMenu debugMenu = hwDebug;
        TouchButton[] debugButtons = {debugMenu.debugButton1, debugMenu.debugButton2, debugMenu.debugButton3, debugMenu.debugButton4, debugMenu.debugButton5, debugMenu.debugButton6, debugMenu.debugButton7, debugMenu.debugButton8, debugMenu.debugButton9, debugMenu.debugButton10, debugMenu.debugButton11, debugMenu.debugButton12, debugMenu.debugButton13, debugMenu.debugButton14, debugMenu.debugButton15, debugMenu.debugButton16, debugMenu.debugButton17, debugMenu.debugButton18};
        hwMove = new PointerState();
        hwButtons = new ScreenLayout(touchButtonArr, touchButtonArr2, touchButtonArr3, touchButtonArr4, touchButtonArr5, touchButtonArr6, touchButtonArr7, debugButtons, touchButtonArr8);
        // Puts the touch direction at its default before the first frame.
        resetTouch();
    }

    /**
     * Keeps `screen` and the touch layout's screen in step, so taps are matched against the
     * buttons of the screen being shown. `setMScreen` changes only `screen`.
     */
    private final void setScreen(Screen newScreen) {
        screen = newScreen;
        ScreenLayout buttons = hwButtons;
        buttons.isLoaded = true;
        buttons.screen = newScreen;
    }

    /**
     * Runs once per live frame on the render thread, before input and drawing. It first advances
     * the press state of the button panel. It then acts on `TouchButton.defaultLabel`, the action
     * of the last tapped button, according to the current screen. Finally it clears that action,
     * so each tap is handled once.
     */
    public final void update() {
        ButtonState panel = hwButtons.panel;
        // While `pressTicks` is ahead of `releaseTicks`, one step runs per frame. A button that is
        // neither pressed nor held active is marked pressed. Otherwise its stored indices are
        // shifted by the panel's drag and hit counts, and the panel is reset when `contains`
        // rejects the shifted point. `releaseTicks` rises by one each frame, so a lead of 3 runs
        // three frames.
        if (panel.pressTicks > panel.releaseTicks) {
            TouchButton button = panel.button;
            if (!button.pressed && !panel.active) {
                button.pressed = true;
            } else {
                panel.active = false;
                if (!button.contains(button.pressIndex += panel.dragTicks, button.holdIndex += panel.hitTicks)) {
                    hwButtons.panel.reset();
                }
            }
            hwButtons.panel.releaseTicks++;
        }
        Screen adScreen = Screen.AD;
        Screen optionsScreen = Screen.OPTIONS;
        Screen replayScreen = Screen.REPLAY;
        Screen menuScreen = Screen.MENU;
        Screen boardScreen = Screen.BOARD;
        ButtonAction nothing = ButtonAction.NOTHING;
        // When no button was pressed, the only transitions come from flags set elsewhere.
        // `roundEnded` switches to the replay screen, and `adDue` switches to the ad
        // screen, but only from the board. Each flag is cleared when it is acted on, so it fires
        // once.
        if (TouchButton.defaultLabel == nothing) {
            if (GameConstants.roundEnded) {
                GameConstants.roundEnded = false;
                setScreen(replayScreen);
            } else if (GameConstants.adDue && screen == boardScreen) {
                // Outside the board `adDue` stays set. The ad then appears the next time the board
                // is shown with no tap and no round end pending.
                GameConstants.adDue = false;
                setScreen(adScreen);
            }
            return;
        }
        // Each case is the screen that `render` draws under the same ordinal. The action ordinals
        // inside each case tell which button was tapped.
        switch (screen.ordinal()) {
            // Ordinal 0 draws only the main menu. Action 0 resets input, shows the board and
            // starts music if `musicOn` allows it. Action 5 opens the level grid, and action 6
            // opens a web page through the activity.
            case 0: {
                int action = TouchButton.defaultLabel.ordinal();
                if (action == 0) {
                    resetGame();
                    setScreen(boardScreen);
                    activateMusic();
                } else if (action == 5) {
                    setScreen(Screen.LEVELS);
                } else if (action == 6) {
                    Activity activity = mHwMain;
                    // Without an activity the tap does nothing, and the action is still cleared at
                    // the end of `update`.
                    if (activity != null) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("http://www.studio.example"));
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // Ordinal 1 draws the level grid over the menu.
            case 1: {
                // Store the current level's scores before switching.
                BoardScene scene = hwGameplay;
                SpritePool levelTable = scene.levelTable;
                int current = scene.currentLevel;
                Level[] levels = levelTable.levels;
                levels[current].coinsScore = scene.coinsScore;
                levels[current].coinsHighscore = scene.coinsHighscore;
                levels[current].enemyScore = scene.enemyScore;
                levels[current].enemyHighscore = scene.enemyHighscore;
                // Actions 17 to 32 select levels 0 to 15 in order; for example, action 20 selects
                // level 3. Action 4 returns to the menu and leaves the level unchanged. Any other
                // action falls through without a switch.
                int action = TouchButton.defaultLabel.ordinal();
                if (action != 4) {
                    switch (action) {
                        case 17:
                            hwGameplay.currentLevel = 0;
                            break;
                        case 18:
                            hwGameplay.currentLevel = 1;
                            break;
                        case 19:
                            hwGameplay.currentLevel = 2;
                            break;
                        case 20:
                            hwGameplay.currentLevel = 3;
                            break;
                        case 21:
                            hwGameplay.currentLevel = 4;
                            break;
                        case 22:
                            hwGameplay.currentLevel = 5;
                            break;
                        case 23:
                            hwGameplay.currentLevel = 6;
                            break;
                        case 24:
                            hwGameplay.currentLevel = 7;
                            break;
                        case 25:
                            hwGameplay.currentLevel = 8;
                            break;
                        case 26:
                            hwGameplay.currentLevel = 9;
                            break;
                        case 27:
                            hwGameplay.currentLevel = 10;
                            break;
                        case 28:
                            hwGameplay.currentLevel = 11;
                            break;
                        case 29:
                            hwGameplay.currentLevel = 12;
                            break;
                        case 30:
                            hwGameplay.currentLevel = 13;
                            break;
                        case 31:
                            hwGameplay.currentLevel = 14;
                            break;
                        case 32:
                            hwGameplay.currentLevel = 15;
                            break;
                        default:
                            break;
                    }
                } else {
                    setScreen(menuScreen);
                }
                // The scores of the now-selected level are copied back into the scene and the HUD.
                // After the back action, or an unknown one, this reloads the level just saved, so
                // the values do not change.
                BoardScene selectedScene = hwGameplay;
                SpritePool selectedTable = selectedScene.levelTable;
                int selected = selectedScene.currentLevel;
                Level[] selectedLevels = selectedTable.levels;
                int coins = selectedScene.coinsScore = selectedLevels[selected].coinsScore;
                int coinsHigh = selectedScene.coinsHighscore = selectedLevels[selected].coinsHighscore;
                int enemies = selectedScene.enemyScore = selectedLevels[selected].enemyScore;
                int enemiesHigh = selectedScene.enemyHighscore = selectedLevels[selected].enemyHighscore;
                selectedScene.hud.setCounters(selected, coins, coinsHigh, enemies, enemiesHigh);
                // The three ego sprites and the fire, attack and fighting flags are cleared, so no
                // animation state or attack flag carries over from the level left.
                selectedScene.waitSprite.reset();
                selectedScene.walkSprite.reset();
                selectedScene.fightSprite.reset();
                GameConstants.fireShown = false;
                GameConstants.attackPending = false;
                GameConstants.egoFighting = false;
                break;
            }
            // On the board, action 7 opens the options overlay and action 33 opens the analyser
            // screen. Both call `resetGame` first, so no held touch or fire state survives into
            // the next screen.
            case 2: {
                int action = TouchButton.defaultLabel.ordinal();
                if (action == 7) {
                    resetGame();
                    setScreen(optionsScreen);
                } else if (action == 33) {
                    resetGame();
                    setScreen(Screen.ANALYSER);
                }
                break;
            }
            // Options overlay. Action 1 resumes the board, 8 toggles music, 10 toggles sound, 12
            // returns to the menu and stops music, and 13 opens the reset confirmation.
            case 3: {
                int action = TouchButton.defaultLabel.ordinal();
                if (action == 1) {
                    resetGame();
                    setScreen(boardScreen);
                } else if (action == 8) {
                    // The toggle reads the menu's flag, not `musicOn`, so the menu's state decides
                    // the new value. For example, a menu flag of true gives false in both fields,
                    // and `activateMusic` stops the music in between.
                    boolean music = musicOn = !hwOptions.musicOn;
                    activateMusic();
                    hwOptions.musicOn = music;
                } else if (action == 10) {
                    PauseMenu options = hwOptions;
                    // Sound has no player to switch here. The new value reaches the board through
                    // `render` on the next frame.
                    options.soundOn = soundOn = !options.soundOn;
                } else if (action == 12) {
                    setScreen(menuScreen);
                    hwAudio.setMusicPlaying(false);
                } else if (action == 13) {
                    setScreen(Screen.RESET);
                }
                break;
            }
            // Whatever is tapped on the confirmation, control returns to the options overlay. Only
            // YES wipes progress first.
            case 4:
                if (TouchButton.defaultLabel == ButtonAction.YES) {
                    resetEverything();
                }
                setScreen(optionsScreen);
                break;
            // Actions 2 and 3 both return to the board after `resetGame`. Action 12 goes to the
            // menu and stops music. Unlike ordinal 6, `hwGameplay.reset` is not called here.
            case 5: {
                int action = TouchButton.defaultLabel.ordinal();
                if (action == 2 || action == 3) {
                    resetGame();
                    setScreen(boardScreen);
                } else if (action == 12) {
                    setScreen(menuScreen);
                    hwAudio.setMusicPlaying(false);
                }
                break;
            }
            // Both actions here also call `resetTouch` and `hwGameplay.reset`, so the board scene
            // is reset whether play restarts (2) or the player leaves for the menu (12).
            case 6: {
                int action = TouchButton.defaultLabel.ordinal();
                if (action == 2) {
                    resetGame();
                    resetTouch();
                    hwGameplay.reset();
                    setScreen(boardScreen);
                } else if (action == 12) {
                    resetGame();
                    resetTouch();
                    hwGameplay.reset();
                    setScreen(menuScreen);
                    hwAudio.setMusicPlaying(false);
                }
                break;
            }
            // Debug actions. 40 saves the camera offset and 41 restores it, putting the ego back
            // at its home position. 42 to 45 move the ego to a screen corner and scroll the camera
            // to the matching board corner, using the values `layout` stores in `DragState`. 46 to
            // 48 open the other overlays, 50 resets all progress and 51 resumes play.
            case 7: {
                switch (TouchButton.defaultLabel.ordinal()) {
                    case 40: {
                        Background background = hwGameplay.camera;
                        DragState.mSavedX = background.offsetX;
                        DragState.mSavedY = background.offsetY;
                        break;
                    }
                    case 41:
                        if (DragState.mSavedX != 0 && DragState.mSavedY != 0) {
                            BoardScene scene = hwGameplay;
                            Background background = scene.camera;
                            background.offsetX = DragState.mSavedX;
                            background.offsetY = DragState.mSavedY;
                            GameConstants.winsShown = false;
                            GameConstants.xpShown = false;
                            HwEgo egoWalk = scene.walkSprite;
                            egoWalk.posX = egoWalk.homeX;
                            egoWalk.posY = egoWalk.homeY;
                        }
                        break;
                    // Example with a cell of 80 on a 1000×700 view: the ego goes to (120, 80) and
                    // the camera to offset (0, 0). Its `startX`/`startY` are set too, not only its
                    // current position.
                    case 42: {
                        BoardScene scene = hwGameplay;
                        HwEgo egoWalk = scene.walkSprite;
                        egoWalk.posX = DragState.leftX;
                        egoWalk.posY = DragState.topY;
                        egoWalk.startX = DragState.leftX;
                        egoWalk.startY = DragState.topY;
                        Background background = scene.camera;
                        background.offsetX = 0;
                        background.offsetY = 0;
                        GameConstants.winsShown = true;
                        GameConstants.xpShown = true;
                        break;
                    }
                    case 43: {
                        BoardScene scene = hwGameplay;
                        HwEgo egoWalk = scene.walkSprite;
                        egoWalk.posX = DragState.rightX;
                        egoWalk.posY = DragState.topY;
                        egoWalk.startX = DragState.rightX;
                        egoWalk.startY = DragState.topY;
                        Background background = scene.camera;
                        background.offsetX = DragState.maxOffsetX;
                        background.offsetY = 0;
                        GameConstants.winsShown = true;
                        GameConstants.xpShown = true;
                        break;
                    }
                    case 44: {
                        BoardScene scene = hwGameplay;
                        HwEgo egoWalk = scene.walkSprite;
                        egoWalk.posX = DragState.leftX;
                        egoWalk.posY = DragState.bottomY;
                        egoWalk.startX = DragState.leftX;
                        egoWalk.startY = DragState.bottomY;
                        Background background = scene.camera;
                        background.offsetX = 0;
                        background.offsetY = DragState.maxOffsetY;
                        GameConstants.winsShown = true;
                        GameConstants.xpShown = true;
                        break;
                    }
                    case 45: {
                        BoardScene scene = hwGameplay;
                        HwEgo egoWalk = scene.walkSprite;
                        egoWalk.posX = DragState.rightX;
                        egoWalk.posY = DragState.bottomY;
                        egoWalk.startX = DragState.rightX;
                        egoWalk.startY = DragState.bottomY;
                        Background background = scene.camera;
                        background.offsetX = DragState.maxOffsetX;
                        background.offsetY = DragState.maxOffsetY;
                        GameConstants.winsShown = true;
                        GameConstants.xpShown = true;
                        break;
                    }
                    case 46:
                        setScreen(Screen.NEXT);
                        break;
                    case 47:
                        setScreen(replayScreen);
                        break;
                    case 48:
                        setScreen(adScreen);
                        break;
                    case 50:
                        resetEverything();
                        break;
                    case 51:
                        resetGame();
                        setScreen(boardScreen);
                        break;
                    default:
                        break;
                }
                break;
            }
            // The ad panel's one button returns to the board after clearing input.
            case 8:
                if (TouchButton.defaultLabel == ButtonAction.AD) {
                    resetGame();
                    setScreen(boardScreen);
                }
                break;
            default:
                break;
        }
        // Clearing here, after the switch, means a tap is consumed even when the current screen
        // had no use for its action.
        TouchButton.defaultLabel = nothing;
    }

    /**
     * Clears transient input: both pointers, the joystick and fire indicators, and the attack
     * timer. A touch held before a screen change therefore does not act after it. Scores,
     * positions and board contents are left alone.
     */
    public final void resetGame() {
        hwMove.first.reset();
        hwMove.second.reset();
        GameConstants.joystickShown = false;
        FireState attackTimer = hwGameplay.attackSprite;
        attackTimer.elapsed = 0.0;
        attackTimer.frame = 0;
        GameConstants.fireShown = false;
    }

    /**
     * Full progress reset. It turns both settings and both menu flags back on, turns music on,
     * resets the touch direction, and resets the board scene through `hwGameplay.reset`.
     */
    public final void resetEverything() {
        musicOn = true;
        soundOn = true;
        PauseMenu options = hwOptions;
        options.musicOn = true;
        options.soundOn = true;
        activateMusic();
        resetTouch();
        hwGameplay.reset();
    }

    /**
     * Keys and defaults must match `savePrefs` exactly. A key that is written but not read, or
     * the reverse, loses that value across restarts.
     */
    public final void loadPrefs() {
        musicOn = Prefs.getBoolean2("mMusic", true);
        soundOn = Prefs.getBoolean2("mSound", true);
        mDoNothing = Prefs.getBoolean2("mDoNothing", false);
        BoardScene scene = hwGameplay;
        GameConstants.lightningBehindActive = Prefs.getBoolean2("mFxLightningBehind", false);
        GameConstants.lightningActive = Prefs.getBoolean2("mFxLightning", false);
        GameConstants.defeatedBehindActive = Prefs.getBoolean2("mFxDefeatedBehind", false);
        GameConstants.defeatedActive = Prefs.getBoolean2("mFxDefeated", false);
        GameConstants.energyBehindActive = Prefs.getBoolean2("mFxEnergyBehind", false);
        Background background = scene.camera;
        // `unset` is the default so that `layout` can tell a missing saved offset from a real one
        // and center the board instead. If this runs after `layout` and nothing was stored, the
        // offsets stay `unset`, because only `layout` replaces that value.
        background.offsetX = Prefs.getInt2(background.prefKey + "mMoveX", background.unset);
        background.offsetY = Prefs.getInt2(background.prefKey + "mMoveY", background.unset);
        background.lastOffsetX = Prefs.getInt2(background.prefKey + "mLastX", background.unset);
        background.lastOffsetY = Prefs.getInt2(background.prefKey + "mLastY", background.unset);
        // Each sprite group loads under its own key string, and `savePrefs` passes the same
        // strings to `saveState`.
        scene.waitSprite.loadState("ego_wait");
        scene.walkSprite.loadState("ego_walk");
        scene.fightSprite.loadState("ego_fight");
        scene.monsterSpriteA.loadState("monsters_1");
        scene.monsterSpriteB.loadState("monsters_2");
        scene.monsterSpriteC.loadState("monsters_3");
        scene.monsterSpriteD.loadState("monsters_4");
        scene.monsterSpriteE.loadState("monsters_5");
        scene.monsterSpriteF.loadState("monsters_6");
        scene.monsterSpriteG.loadState("monsters_7");
        scene.monsterSpriteH.loadState("monsters_8");
        scene.energySpriteA.loadState("energy_1");
        scene.energySpriteB.loadState("energy_2");
        scene.energySpriteC.loadState("energy_3");
        scene.energySpriteD.loadState("energy_4");
        scene.energySpriteE.loadState("energy_5");
        scene.energySpriteF.loadState("energy_6");
        scene.energySpriteG.loadState("energy_7");
        scene.energySpriteH.loadState("energy_8");
        scene.lightningBehind.loadState("fx_lightning_behind");
        scene.lightning.loadState("fx_lightning");
        scene.defeatedBehind.loadState("fx_defeated_behind");
        scene.defeated.loadState("fx_defeated");
        scene.energyBehind.loadState("fx_energy_behind");
        scene.egoAttackedBehind.loadState("fx_ego_attacked_behind");
        scene.egoAttacked.loadState("fx_ego_attacked");
        SpritePool levelTable = scene.levelTable;
        int count = levelTable.count;
        for (int index = 0; index < count; index++) {
            Level level = levelTable.levels[index];
            // Per-level keys are built from the level's `prefKey`, its index and the field name.
            // `KeyBuilder.build` in `savePrefs` must produce the same key for the same level.
            level.enemyScore = KeyBuilder.readInt(new StringBuilder(), level.prefKey, index, "mEnemyScore", 0);
            level.enemyHighscore = KeyBuilder.readInt(new StringBuilder(), level.prefKey, index, "mEnemyHighscore", 0);
            level.coinsScore = KeyBuilder.readInt(new StringBuilder(), level.prefKey, index, "mCoinsScore", 0);
            level.coinsHighscore = KeyBuilder.readInt(new StringBuilder(), level.prefKey, index, "mCoinsHighscore", 0);
        }
        // The stored level number is used as an index without a range check. It must come from a
        // `savePrefs` with the same level count.
        int current = Prefs.getInt2("mLevel", scene.currentLevel);
        scene.currentLevel = current;
        Level[] levels = scene.levelTable.levels;
        // The scene's live scores start as the restored level's values. `layout` later overwrites
        // `coinsHighscore` for the scene and for every level.
        scene.coinsScore = levels[current].coinsScore;
        scene.coinsHighscore = levels[current].coinsHighscore;
        scene.enemyScore = levels[current].enemyScore;
        scene.enemyHighscore = levels[current].enemyHighscore;
        PauseMenu options = hwOptions;
        // The menu's toggle flags are restored separately from `musicOn` and `soundOn`, under
        // their own keys.
        options.musicOn = Prefs.getBoolean2("mMusicOnVisible", true);
        options.soundOn = Prefs.getBoolean2("mSoundOnVisible", true);
    }

    /**
     * This writes the same keys that `loadPrefs` reads, in the same order. Add to both methods
     * together.
     */
    public final void savePrefs() {
        Prefs.putBoolean2("mMusic", musicOn);
        Prefs.putBoolean2("mSound", soundOn);
        Prefs.putBoolean2("mDoNothing", mDoNothing);
        BoardScene scene = hwGameplay;
        Prefs.putBoolean2("mFxLightningBehind", GameConstants.lightningBehindActive);
        Prefs.putBoolean2("mFxLightning", GameConstants.lightningActive);
        Prefs.putBoolean2("mFxDefeatedBehind", GameConstants.defeatedBehindActive);
        Prefs.putBoolean2("mFxDefeated", GameConstants.defeatedActive);
        Prefs.putBoolean2("mFxEnergyBehind", GameConstants.energyBehindActive);
        Background background = scene.camera;
        // Offsets are written as they stand. This includes `unset` when no layout has replaced it,
        // which `loadPrefs` then reads back as unset.
        Prefs.putInt2(background.prefKey + "mMoveX", background.offsetX);
        Prefs.putInt2(background.prefKey + "mMoveY", background.offsetY);
        Prefs.putInt2(background.prefKey + "mLastX", background.lastOffsetX);
        Prefs.putInt2(background.prefKey + "mLastY", background.lastOffsetY);
        scene.waitSprite.saveState("ego_wait");
        scene.walkSprite.saveState("ego_walk");
        scene.fightSprite.saveState("ego_fight");
        scene.monsterSpriteA.saveState("monsters_1");
        scene.monsterSpriteB.saveState("monsters_2");
        scene.monsterSpriteC.saveState("monsters_3");
        scene.monsterSpriteD.saveState("monsters_4");
        scene.monsterSpriteE.saveState("monsters_5");
        scene.monsterSpriteF.saveState("monsters_6");
        scene.monsterSpriteG.saveState("monsters_7");
        scene.monsterSpriteH.saveState("monsters_8");
        scene.energySpriteA.saveState("energy_1");
        scene.energySpriteB.saveState("energy_2");
        scene.energySpriteC.saveState("energy_3");
        scene.energySpriteD.saveState("energy_4");
        scene.energySpriteE.saveState("energy_5");
        scene.energySpriteF.saveState("energy_6");
        scene.energySpriteG.saveState("energy_7");
        scene.energySpriteH.saveState("energy_8");
        scene.lightningBehind.saveState("fx_lightning_behind");
        scene.lightning.saveState("fx_lightning");
        scene.defeatedBehind.saveState("fx_defeated_behind");
        scene.defeated.saveState("fx_defeated");
        scene.energyBehind.saveState("fx_energy_behind");
        scene.egoAttackedBehind.saveState("fx_ego_attacked_behind");
        scene.egoAttacked.saveState("fx_ego_attacked");
        SpritePool levelTable = scene.levelTable;
        int count = levelTable.count;
        for (int index = 0; index < count; index++) {
            Level level = levelTable.levels[index];
            Prefs.putInt2(KeyBuilder.build(new StringBuilder(), level.prefKey, index, "mEnemyScore"), level.enemyScore);
            Prefs.putInt2(KeyBuilder.build(new StringBuilder(), level.prefKey, index, "mEnemyHighscore"), level.enemyHighscore);
            Prefs.putInt2(KeyBuilder.build(new StringBuilder(), level.prefKey, index, "mCoinsScore"), level.coinsScore);
            Prefs.putInt2(KeyBuilder.build(new StringBuilder(), level.prefKey, index, "mCoinsHighscore"), level.coinsHighscore);
        }
        // `loadPrefs` uses this value directly as an index into `levels`.
        Prefs.putInt2("mLevel", scene.currentLevel);
        PauseMenu options = hwOptions;
        Prefs.putBoolean2("mMusicOnVisible", options.musicOn);
        Prefs.putBoolean2("mSoundOnVisible", options.soundOn);
    }

    /**
     * Draws the current screen onto the canvas that `run` placed in `hwRes.canvasWrapper`. Overlay
     * screens first draw the board frozen, with zero elapsed time and no input, and then their
     * panel, so the panel ends up on top. Only ordinal 2 with `mDoNothing` off passes the elapsed
     * time `d` and the input from `tick` to the board.
     */
    public final void render(double d) {
        switch (screen.ordinal()) {
            case 0:
                hwMenu.draw();
                break;
            case 1: {
                // The level grid is drawn over the main menu image.
                hwMenu.draw();
                ControlButtons levels = hwGame;
                levels.joystick.draw();
                levels.backButton.draw();
                levels.level1Button.draw();
                levels.level2Button.draw();
                levels.level3Button.draw();
                levels.level4Button.draw();
                levels.level5Button.draw();
                levels.level6Button.draw();
                levels.level7Button.draw();
                levels.level8Button.draw();
                levels.level9Button.draw();
                levels.level10Button.draw();
                levels.level11Button.draw();
                levels.level12Button.draw();
                levels.level13Button.draw();
                levels.level14Button.draw();
                levels.level15Button.draw();
                levels.level16Button.draw();
                break;
            }
            case 2:
                // With `mDoNothing` set the board is still drawn, but frozen, exactly as it is
                // behind an overlay.
                if (!mDoNothing) {
                    hwGameplay.render(d, soundOn, touchDx, touchDy, mJoyX, mJoyY, mFireX, mFireY);
                    break;
                }
                hwGameplay.render(0.0d, soundOn, 0.0d, 0.0d, 0, 0, 0, 0);
                break;
            case 3:
                hwGameplay.render(0.0d, soundOn, 0.0d, 0.0d, 0, 0, 0, 0);
                hwOptions.draw();
                break;
            case 4: {
                hwGameplay.render(0.0d, soundOn, 0.0d, 0.0d, 0, 0, 0, 0);
                hwOptions.draw();
                HwConfirmButtons confirm = hwReset;
                confirm.hwDraw.resetBackground.draw();
                confirm.yesButton.draw();
                confirm.noButton.draw();
                break;
            }
            case 5: {
                hwGameplay.render(0.0d, soundOn, 0.0d, 0.0d, 0, 0, 0, 0);
                ReplayNextMenu next = hwNext;
                next.drawer.nextBackground.draw();
                next.replayButton.draw();
                next.nextButton.draw();
                next.menuButton.draw();
                break;
            }
            case 6: {
                hwGameplay.render(0.0d, soundOn, 0.0d, 0.0d, 0, 0, 0, 0);
                HwReplayMenu replayMenu = hwReplay;
                replayMenu.hwDraw.replayBackground.draw();
                replayMenu.replayButton.draw();
                replayMenu.menuButton.draw();
                break;
            }
            case 7: {
                hwGameplay.render(0.0d, soundOn, 0.0d, 0.0d, 0, 0, 0, 0);
                DebugMenu debug = hwDebug;
                debug.debugButton1.draw();
                debug.debugButton2.draw();
                debug.debugButton3.draw();
                debug.debugButton4.draw();
                debug.debugButton5.draw();
                debug.debugButton6.draw();
                debug.debugButton7.draw();
                debug.debugButton8.draw();
                debug.debugButton9.draw();
                debug.debugButton10.draw();
                debug.debugButton11.draw();
                debug.debugButton12.draw();
                debug.debugButton13.draw();
                debug.debugButton14.draw();
                debug.debugButton15.draw();
                debug.debugButton16.draw();
                debug.debugButton17.draw();
                debug.debugButton18.draw();
                float textOffset = GameConstants.debugTextOffsetY;
                // Text rows match the button rows from `layout`: row n (from 0) sits at
                // n*`rowHeight` + (n+1)*`rowGap`, plus `debugTextOffsetY`.
                debug.drawer.densityScale.drawText(debug.egoSpeedUpLabel, debug.leftTextX, debug.rowGap + textOffset);
                debug.drawer.densityScale.drawText(debug.egoSpeedDownLabel, debug.rightTextX, debug.rowGap + textOffset);
                debug.drawer.densityScale.drawText(debug.mapRowsUpLabel, debug.leftTextX, debug.rowGap * 2 + debug.rowHeight + textOffset);
                debug.drawer.densityScale.drawText(debug.mapRowsDownLabel, debug.rightTextX, debug.rowGap * 2 + debug.rowHeight + textOffset);
                debug.drawer.densityScale.drawText(debug.mapColumnsUpLabel, debug.leftTextX, debug.rowHeight * 2 + debug.rowGap * 3 + textOffset);
                debug.drawer.densityScale.drawText(debug.mapColumnsDownLabel, debug.rightTextX, debug.rowHeight * 2 + debug.rowGap * 3 + textOffset);
                debug.drawer.densityScale.drawText(debug.saveEgoLabel, debug.leftTextX, debug.rowHeight * 3 + debug.rowGap * 4 + textOffset);
                debug.drawer.densityScale.drawText(debug.goEgoLabel, debug.rightTextX, debug.rowHeight * 3 + debug.rowGap * 4 + textOffset);
                debug.drawer.densityScale.drawText(debug.topLeftLabel, debug.leftTextX, debug.rowHeight * 4 + debug.rowGap * 5 + textOffset);
                debug.drawer.densityScale.drawText(debug.topRightLabel, debug.rightTextX, debug.rowHeight * 4 + debug.rowGap * 5 + textOffset);
                debug.drawer.densityScale.drawText(debug.bottomLeftLabel, debug.leftTextX, debug.rowHeight * 5 + debug.rowGap * 6 + textOffset);
                debug.drawer.densityScale.drawText(debug.bottomRightLabel, debug.rightTextX, debug.rowHeight * 5 + debug.rowGap * 6 + textOffset);
                debug.drawer.densityScale.drawText(debug.nextScreenLabel, debug.leftTextX, debug.rowHeight * 6 + debug.rowGap * 7 + textOffset);
                debug.drawer.densityScale.drawText(debug.replayScreenLabel, debug.rightTextX, debug.rowHeight * 6 + debug.rowGap * 7 + textOffset);
                debug.drawer.densityScale.drawText(debug.adScreenLabel, debug.leftTextX, debug.rowHeight * 7 + debug.rowGap * 8 + textOffset);
                debug.drawer.densityScale.drawText(debug.emptyLabel, debug.rightTextX, debug.rowHeight * 7 + debug.rowGap * 8 + textOffset);
                debug.drawer.densityScale.drawText(debug.resetLabel, debug.leftTextX, debug.rowHeight * 8 + debug.rowGap * 9 + textOffset);
                debug.drawer.densityScale.drawText(debug.playLabel, debug.rightTextX, debug.rowHeight * 8 + debug.rowGap * 9 + textOffset);
                break;
            }
            case 8: {
                hwGameplay.render(0.0d, soundOn, 0.0d, 0.0d, 0, 0, 0, 0);
                AdPanel ad = hwAd;
                ad.drawer.adBackground.draw();
                ad.button.draw();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Positions every element for a view of the given size. It runs once per view from
     * `initLayout`. On its first run it also fills the board with objects, and it stores in
     * `DragState` the camera limits and corner spots the debug actions use. Centering uses `width
     * / 2` and `height / 2` with integer division, so odd sizes round down.
     */
    public final void layout(int width, int height) {
        // Main menu
        MenuButtons menu = hwMenu;
        ResourceCatalog menuRes = menu.drawer;
        // The play button sits below the title with a `titleGap`, the levels button below play
        // and the website button below levels, each with a `buttonGap`.
        int playY = GameConstants.titleTop + menuRes.gameNameImage.height + GameConstants.titleGap;
        int levelsY = menu.playButton.height + playY + GameConstants.buttonGap;
        int websiteY = menu.levelsButton.height + levelsY + GameConstants.buttonGap;
        menu.screenWidth = width;
        menuRes.menuBackground.scaleBackground(width, height);
        Joystick gameName = menu.drawer.gameNameImage;
        int menuCenterX = menu.screenWidth / 2;
        // Example: a 1080 px view and a title 400 wide put the title at x = 540 - 200 = 340. The
        // three menu buttons are centered the same way, each on its own width.
        int gameNameX = menuCenterX - gameName.width / 2;
        int gameNameY = GameConstants.titleTop;
        gameName.x = gameNameX;
        gameName.y = gameNameY;
        TouchButton playButton = menu.playButton;
        playButton.x = menuCenterX - playButton.width / 2;
        playButton.y = playY;
        TouchButton levelsButton = menu.levelsButton;
        levelsButton.x = menuCenterX - levelsButton.width / 2;
        levelsButton.y = levelsY;
        TouchButton websiteButton = menu.websiteButton;
        websiteButton.x = menuCenterX - websiteButton.width / 2;
        websiteButton.y = websiteY;

        // Level selection grid
        ControlButtons levels = hwGame;
        int halfHeight = height / 2;
        TouchButton backButton = levels.backButton;
        int backHeight = backButton.height;
        int backBlock = GameConstants.levelsBackGap + backHeight;
        int rows = levels.rows;
        TouchButton level1Button = levels.level1Button;
        int levelHeight = level1Button.height;
        // The back button and the level rows are centered vertically as one block. Example: 4 rows
        // of 100 px with a `levelRowGap` of 14 and a `backBlock` of 120 give a block of 42+400+120 =
        // 562. On an 800 px screen the top is then at 400 - 281 = 119.
        int levelsTop = halfHeight - ((rows - 1) * GameConstants.levelRowGap + (rows * levelHeight + backBlock)) / 2;
        int halfWidth = width / 2;
        int columns = levels.columns;
        int levelWidth = level1Button.width;
        int columnGap = GameConstants.levelColumnGap;
        // The columns are centered the same way. Example: 4 columns of 100 px with a `levelColumnGap` of
        // 14 give a width of 442. On a 1000 px screen the first column is then at 500 - 221 = 279.
        int column1 = halfWidth - ((columns - 1) * columnGap + columns * levelWidth) / 2;
        int stepX = levelWidth + columnGap;
        int stepY = levelHeight + GameConstants.levelRowGap;
        // The first level row starts below the back button and its gap. With the earlier example
        // numbers this is 119 + 120 = 239, because `backBlock` already adds `levelsBackGap` to the
        // button height.
        int row1 = backHeight + levelsTop + GameConstants.levelsBackGap;
        Joystick levelsBackground = levels.joystick;
        levelsBackground.x = halfWidth - levelsBackground.width / 2;
        levelsBackground.y = halfHeight - levelsBackground.height / 2;
        // The back button is left-aligned with the first level column.
        backButton.x = column1;
        backButton.y = levelsTop;
        level1Button.x = column1;
        level1Button.y = row1;
        // The sixteen buttons are placed as four rows of four by fixed code. `rows` and `columns`
        // enter only the centering, so both must be 4 for the grid to sit in the middle.
        TouchButton level2Button = levels.level2Button;
        int column2 = column1 + stepX;
        level2Button.x = column2;
        level2Button.y = row1;
        TouchButton level3Button = levels.level3Button;
        int column3 = stepX * 2 + column1;
        level3Button.x = column3;
        level3Button.y = row1;
        TouchButton level4Button = levels.level4Button;
        int column4 = stepX * 3 + column1;
        level4Button.x = column4;
        level4Button.y = row1;
        TouchButton level5Button = levels.level5Button;
        int row2 = row1 + stepY;
        level5Button.x = column1;
        level5Button.y = row2;
        TouchButton level6Button = levels.level6Button;
        level6Button.x = column2;
        level6Button.y = row2;
        TouchButton level7Button = levels.level7Button;
        level7Button.x = column3;
        level7Button.y = row2;
        TouchButton level8Button = levels.level8Button;
        level8Button.x = column4;
        level8Button.y = row2;
        TouchButton level9Button = levels.level9Button;
        int row3 = stepY * 2 + row1;
        level9Button.x = column1;
        level9Button.y = row3;
        TouchButton level10Button = levels.level10Button;
        level10Button.x = column2;
        level10Button.y = row3;
        TouchButton level11Button = levels.level11Button;
        level11Button.x = column3;
        level11Button.y = row3;
        TouchButton level12Button = levels.level12Button;
        level12Button.x = column4;
        level12Button.y = row3;
        TouchButton level13Button = levels.level13Button;
        int row4 = stepY * 3 + row1;
        level13Button.x = column1;
        level13Button.y = row4;
        TouchButton level14Button = levels.level14Button;
        level14Button.x = column2;
        level14Button.y = row4;
        TouchButton level15Button = levels.level15Button;
        level15Button.x = column3;
        level15Button.y = row4;
        TouchButton level16Button = levels.level16Button;
        level16Button.x = column4;
        level16Button.y = row4;

        // Board
        BoardScene scene = hwGameplay;
        Background background = scene.camera;
        background.frameWidth = width;
        background.frameHeight = height;
        // `startX`/`startY` is the offset that puts the board's middle at the screen's middle.
        // Example: board 2000 wide, view 1000 wide gives 1000 - 500 = 500.
        int centerX = background.startX = background.maxX / 2 - halfWidth;
        int centerY = background.startY = background.maxY / 2 - halfHeight;
        int offsetX = background.offsetX;
        int unset = background.unset;
        // An offset restored by `loadPrefs` is kept, and only `unset` is replaced by the centered
        // start.
        background.offsetX = offsetX != unset ? offsetX : centerX;
        int offsetY = background.offsetY;
        background.offsetY = offsetY != unset ? offsetY : centerY;
        background.dirX = 0.0;
        background.dirY = 0.0;
        double range = GameConstants.walkSpeed;
        background.mass = range;
        background.speedFactor = range;
        // Both axes share one scale: `duration` divided by the scaled `walkSpeed` range.
        background.stepY = background.stepX = background.duration / range;
        // Every level's coin highscore is set to the scene's `coinsGoal`, replacing what
        // `loadPrefs` loaded.
        int coinsHighscore = scene.coinsHighscore = scene.coinsGoal;
        SpritePool levelTable = scene.levelTable;
        int levelCount = levelTable.count;
        for (int index = 0; index < levelCount; index++) {
            levelTable.levels[index].coinsHighscore = coinsHighscore;
        }
        // HUD counters are set directly here, while `update` uses `setCounters` on a level switch.
        Hud hud = scene.hud;
        int hudCoins = scene.coinsScore;
        int hudCoinsHigh = scene.coinsHighscore;
        int hudEnemies = scene.enemyScore;
        hud.coinCount = hudCoins;
        hud.coinHighscore = hudCoinsHigh;
        hud.enemyScore = hudEnemies;
        Joystick coinsIcon = hud.coinSprite;
        coinsIcon.x = GameConstants.hudLeftX;
        coinsIcon.y = GameConstants.hudCoinIconY;
        // Each HUD number sits right of its icon, at left x plus icon width plus `hudDigitsGap`.
        // Example: left 80, icon 60 and gap 20 give digits at x = 160.
        hud.coinDigits.setPosition(GameConstants.hudLeftX + hud.coinWidth + GameConstants.hudDigitsGap, 0, GameConstants.hudDigitsY);
        Joystick highscoreIcon = hud.levelSprite;
        highscoreIcon.x = GameConstants.hudLeftX;
        highscoreIcon.y = GameConstants.hudLevelIconY;
        hud.levelDigits.setPosition(GameConstants.hudLeftX + hud.levelWidth + GameConstants.hudDigitsGap, 0, GameConstants.hudDigitsY);
        Joystick enemyIcon = hud.enemySprite;
        enemyIcon.x = GameConstants.hudRightX;
        enemyIcon.y = GameConstants.hudEnemyIconY;
        hud.enemyDigits.setPosition(GameConstants.hudRightX + hud.enemyWidth + GameConstants.hudDigitsGap, 0, GameConstants.hudDigitsY);
        TouchButton pauseButton = scene.pauseButton;
        int margin = GameConstants.pauseButtonMargin;
        // The pause button sits in the top-right corner with `pauseButtonMargin` on both sides.
        // Example: a 1080 px view, a margin of 20 and a button 100 wide give x = 960.
        pauseButton.x = width - margin - pauseButton.width;
        pauseButton.y = margin;
        scene.viewWidth = width;
        scene.scrollY = height;
        // The analyzer button goes below the pause button, with `analyzerButtonMargin` both from
        // the right edge and between the two buttons.
        TouchButton lowerButton = scene.analyzerPanel;
        int lowerX = width - GameConstants.analyzerButtonMargin - lowerButton.width;
        int lowerY = GameConstants.pauseButtonMargin + pauseButton.height + GameConstants.analyzerButtonMargin;
        lowerButton.x = lowerX;
        lowerButton.y = lowerY;
        DrawOffsets cells = scene.tileGrid;
        // All three ego sprites get the same view size and tile cell sizes.
        scene.waitSprite.layout(width, height, cells.rightWidth, cells.topHeight);
        scene.walkSprite.layout(width, height, cells.rightWidth, cells.topHeight);
        scene.fightSprite.layout(width, height, cells.rightWidth, cells.topHeight);
        int cellSize = scene.tileGrid.rightWidth;
        // The board is filled only if `monsterSpriteA` is empty. After a restore, the loaded
        // objects are kept, and the board is not built a second time on top of them.
        if (scene.monsterSpriteA.enemyCount == 0) {
            // Fill the board from the tile map, every second column.
            int tileX = scene.columnGap + cellSize;
            // Both start one cell plus one gap in from the board's edge.
            int tileY = scene.rowGap + cellSize;
            // The map is read as 16 rows, visiting columns 0, 2, ... 14. Each visit moves `tileX`
            // by two cells and two gaps, so every visited column covers two cells. Example: cell
            // 100 and gap 10 give x steps of 220.
            for (int row = 0; row < 16; row++) {
                for (int column = 0; column < 16; column += 2) {
                    int tile = MelodyTable.cells[row][column];
                    // Tiles 1 and 2 go to `populateCell`. Tiles 3 and 4 get an energy item placed
                    // and spawned in the cell, between two monsters positioned from `gridA` or
                    // `gridB`. Any other value leaves the spot empty, but the position still
                    // advances.
                    if (tile == 1 || tile == 2) {
                        scene.populateCell(tileX, tileY);
                    } else if (tile == 3) {
                        scene.placeEnergy(tileX, tileY);
                        int[][] grid = GameConstants.gridA;
                        int zoneWidth = grid[3][0];
                        int zoneHeight = grid[3][1];
                        scene.spawnMonster(grid[0][0] + tileX, grid[0][1] + tileY, zoneWidth, zoneHeight);
                        ItemList energy = scene.energySpriteA;
                        // The energy item is centered in the cell. For example, a cell 100 wide
                        // and an item 40 wide give tileX + 30.
                        scene.spawnEnergy((scene.cellWidth - energy.width) / 2 + tileX, (scene.cellHeight - energy.height) / 2 + tileY);
                        int[][] grid2 = GameConstants.gridA;
                        scene.spawnMonster(grid2[2][0] + tileX, grid2[2][1] + tileY, zoneWidth, zoneHeight);
                    } else if (tile == 4) {
                        scene.placeEnergy(tileX, tileY);
                        int[][] grid = GameConstants.gridB;
                        int zoneWidth = grid[3][0];
                        int zoneHeight = grid[3][1];
                        scene.spawnMonster(grid[0][0] + tileX, grid[0][1] + tileY, zoneWidth, zoneHeight);
                        ItemList energy = scene.energySpriteA;
                        scene.spawnEnergy((scene.cellWidth - energy.width) / 2 + tileX, (scene.cellHeight - energy.height) / 2 + tileY);
                        int[][] grid2 = GameConstants.gridB;
                        scene.spawnMonster(grid2[2][0] + tileX, grid2[2][1] + tileY, zoneWidth, zoneHeight);
                    }
                    tileX += (scene.cellWidth + scene.columnGap) * 2;
                }
                // Each row restarts at the left margin and moves down one cell height plus one row
                // gap.
                tileX = scene.columnGap + cellSize;
                tileY += scene.cellHeight + scene.rowGap;
            }
        }
        Background dragBackground = scene.camera;
        // Largest camera offsets, board size minus view size. For example, a 2000 px board in a
        // 1000 px view gives 1000.
        DragState.maxOffsetX = dragBackground.maxX - dragBackground.frameWidth;
        DragState.maxOffsetY = dragBackground.maxY - dragBackground.frameHeight;
        // Corner spots for the debug actions. With a cell of 80 on a 1000×700 view: left x = 120,
        // right x = 1000 - 200 = 800, top y = 80 and bottom y = 700 - 240 = 460.
        DragState.leftX = MathKt.roundToInt(scene.tileGrid.rightWidth * 1.5F);
        DragState.rightX = width - MathKt.roundToInt(scene.tileGrid.rightWidth * 2.5F);
        DragState.bottomY = height - (DragState.topY = scene.tileGrid.rightWidth) * 3;

        // Options
        PauseMenu options = hwOptions;
        TouchButton musicOnButton = options.musicOnButton;
        // Example: five buttons 80 high with a `buttonGap` of 16 form a block of 464. On a 720 px
        // view, music then starts at 360 - 232 = 128, and each following button sits 96 lower.
        int optionsX = halfWidth - musicOnButton.width / 2;
        int optionsCount = options.count;
        int optionsButtonHeight = musicOnButton.height;
        int optionsGap = GameConstants.buttonGap;
        // The five options buttons are centered as a block, using the button count and `buttonGap`
        // gaps. Each "off" button shares the position of its "on" button, and only one of the pair
        // is shown.
        int musicY = halfHeight - ((optionsCount - 1) * optionsGap + optionsCount * optionsButtonHeight) / 2;
        // Each background panel is centered on the view by its own size, independent of its
        // buttons.
        Joystick optionsPanel = options.drawer.optionsBackground;
        optionsPanel.x = halfWidth - optionsPanel.width / 2;
        optionsPanel.y = halfHeight - optionsPanel.height / 2;
        musicOnButton.x = optionsX;
        musicOnButton.y = musicY;
        TouchButton musicOffButton = options.musicOffButton;
        musicOffButton.x = optionsX;
        musicOffButton.y = musicY;
        TouchButton soundOnButton = options.soundOnButton;
        int soundY = musicY + optionsButtonHeight + optionsGap;
        soundOnButton.x = optionsX;
        soundOnButton.y = soundY;
        TouchButton soundOffButton = options.soundOffButton;
        soundOffButton.x = optionsX;
        soundOffButton.y = soundY;
        TouchButton resumeButton = options.resumeButton;
        int resumeY = soundY + soundOnButton.height + optionsGap;
        resumeButton.x = optionsX;
        resumeButton.y = resumeY;
        TouchButton optionsMenuButton = options.menuButton;
        int optionsMenuY = resumeY + resumeButton.height + optionsGap;
        optionsMenuButton.x = optionsX;
        optionsMenuButton.y = optionsMenuY;
        TouchButton resetButton = options.resetButton;
        int resetY = optionsMenuY + optionsMenuButton.height + optionsGap;
        resetButton.x = optionsX;
        resetButton.y = resetY;

        // Reset confirmation
        HwConfirmButtons confirm = hwReset;
        TouchButton yesButton = confirm.yesButton;
        int yesWidth = yesButton.width;
        int confirmGap = GameConstants.confirmGap;
        // Yes and no sit side by side around the center with a `confirmGap`. Example: buttons 200
        // wide and a gap of 20 on a 1000 px screen give yes at 290 and no at 510.
        int yesX = halfWidth - (yesWidth * 2 + confirmGap) / 2;
        Joystick resetPanel = confirm.hwDraw.resetBackground;
        resetPanel.x = halfWidth - resetPanel.width / 2;
        resetPanel.y = halfHeight - resetPanel.height / 2;
        yesButton.x = yesX;
        // Both buttons have their top edge at the vertical center.
        yesButton.y = halfHeight;
        TouchButton noButton = confirm.noButton;
        noButton.x = yesX + yesWidth + confirmGap;
        noButton.y = halfHeight;

        // Next level
        ReplayNextMenu next = hwNext;
        TouchButton nextReplayButton = next.replayButton;
        int nextX = halfWidth - nextReplayButton.width / 2;
        int nextCount = next.count;
        int nextButtonHeight = nextReplayButton.height;
        int nextGap = GameConstants.buttonGap;
        // With `count` at 3, buttons 80 high and a gap of 16 form a block of 272. On a 720 px view
        // the replay button then sits at 360 - 136 = 224.
        int nextReplayY = halfHeight - ((nextCount - 1) * nextGap + nextCount * nextButtonHeight) / 2;
        Joystick nextPanel = next.drawer.nextBackground;
        nextPanel.x = halfWidth - nextPanel.width / 2;
        nextPanel.y = halfHeight - nextPanel.height / 2;
        nextReplayButton.x = nextX;
        nextReplayButton.y = nextReplayY;
        TouchButton nextButton = next.nextButton;
        int nextY = nextReplayY + nextButtonHeight + nextGap;
        nextButton.x = nextX;
        nextButton.y = nextY;
        TouchButton nextMenuButton = next.menuButton;
        int nextMenuY = nextY + nextButton.height + nextGap;
        nextMenuButton.x = nextX;
        nextMenuButton.y = nextMenuY;

        // Replay
        HwReplayMenu replayMenu = hwReplay;
        TouchButton replayButton = replayMenu.replayButton;
        int replayX = halfWidth - replayButton.width / 2;
        int replayCount = replayMenu.slotCount;
        int replayButtonHeight = replayButton.height;
        int replayGap = GameConstants.buttonGap;
        // Only one gap is added here, regardless of `slotCount`. This matches the stacked
        // formula only when the count is 2.
        int replayY = halfHeight - (replayCount * replayButtonHeight + replayGap) / 2;
        Joystick replayPanel = replayMenu.hwDraw.replayBackground;
        replayPanel.x = halfWidth - replayPanel.width / 2;
        replayPanel.y = halfHeight - replayPanel.height / 2;
        // Example: two buttons of 80 with a gap of 16 on a 720 px view put replay at 360 - 88 =
        // 272 and menu at 368.
        replayButton.x = replayX;
        replayButton.y = replayY;
        TouchButton replayMenuButton = replayMenu.menuButton;
        replayMenuButton.x = replayX;
        replayMenuButton.y = replayY + replayButtonHeight + replayGap;

        // Ad
        AdPanel ad = hwAd;
        TouchButton adButton = ad.button;
        int adX = halfWidth - adButton.width / 2;
        // The ad button is centered like a stacked block, then pushed down by `adButtonDrop`, below the
        // panel's middle.
        int adY = halfHeight - (ad.count * adButton.height + GameConstants.buttonGap) / 2 + GameConstants.adButtonDrop;
        Joystick adPanel = ad.drawer.adBackground;
        adPanel.x = halfWidth - adPanel.width / 2;
        adPanel.y = halfHeight - adPanel.height / 2;
        // Example: count 1, a button 80 high, a gap of 16 and a drop of 68 on a 720 px view give
        // 360 - 48 + 68 = 380.
        adButton.x = adX;
        adButton.y = adY;

        // Debug grid
        DebugMenu debug = hwDebug;
        // Two columns of analyze-sized buttons with equal gaps, where `cellCount` serves as the
        // column-gap divisor and `cellSize` as the row count. Example: width 1000, a frame 300
        // wide and `cellCount` 2 give a gap of 133, so the columns start at 133 and 566.
        ButtonImages frame = debug.drawer.analyzeButton;
        int frameWidth = frame.width;
        int debugLeft = (width - frameWidth * 2) / (debug.cellCount + 1);
        int debugRight = debugLeft * 2 + frameWidth;
        int debugRows = debug.cellSize;
        int frameHeight = frame.height;
        // The same rule applies vertically. A 1000 px view with 9 rows of 80 leaves 280, or a gap
        // of 28, so row n starts at n*80 + (n+1)*28.
        int debugGap = (height - debugRows * frameHeight) / (debugRows + 1);
        int textInset = GameConstants.debugTextInsetX;
        // `render` reads these four fields to place the text labels beside the buttons.
        debug.leftTextX = debugLeft + textInset;
        debug.rightTextX = textInset + debugRight;
        debug.rowGap = debugGap;
        debug.rowHeight = frameHeight;
        TouchButton debugButton1 = debug.debugButton1;
        debugButton1.x = debugLeft;
        debugButton1.y = debugGap;
        TouchButton debugButton2 = debug.debugButton2;
        debugButton2.x = debugRight;
        debugButton2.y = debugGap;
        TouchButton debugButton3 = debug.debugButton3;
        int debugRow2 = debugGap * 2 + frameHeight;
        debugButton3.x = debugLeft;
        debugButton3.y = debugRow2;
        TouchButton debugButton4 = debug.debugButton4;
        debugButton4.x = debugRight;
        debugButton4.y = debugRow2;
        TouchButton debugButton5 = debug.debugButton5;
        int debugRow3 = frameHeight * 2 + debugGap * 3;
        debugButton5.x = debugLeft;
        debugButton5.y = debugRow3;
        TouchButton debugButton6 = debug.debugButton6;
        debugButton6.x = debugRight;
        debugButton6.y = debugRow3;
        TouchButton debugButton7 = debug.debugButton7;
        int debugRow4 = frameHeight * 3 + debugGap * 4;
        debugButton7.x = debugLeft;
        debugButton7.y = debugRow4;
        TouchButton debugButton8 = debug.debugButton8;
        debugButton8.x = debugRight;
        debugButton8.y = debugRow4;
        TouchButton debugButton9 = debug.debugButton9;
        int debugRow5 = frameHeight * 4 + debugGap * 5;
        debugButton9.x = debugLeft;
        debugButton9.y = debugRow5;
        TouchButton debugButton10 = debug.debugButton10;
        debugButton10.x = debugRight;
        debugButton10.y = debugRow5;
        TouchButton debugButton11 = debug.debugButton11;
        int debugRow6 = frameHeight * 5 + debugGap * 6;
        debugButton11.x = debugLeft;
        debugButton11.y = debugRow6;
        TouchButton debugButton12 = debug.debugButton12;
        debugButton12.x = debugRight;
        debugButton12.y = debugRow6;
        TouchButton debugButton13 = debug.debugButton13;
        int debugRow7 = frameHeight * 6 + debugGap * 7;
        debugButton13.x = debugLeft;
        debugButton13.y = debugRow7;
        TouchButton debugButton14 = debug.debugButton14;
        debugButton14.x = debugRight;
        debugButton14.y = debugRow7;
        TouchButton debugButton15 = debug.debugButton15;
        int debugRow8 = frameHeight * 7 + debugGap * 8;
        debugButton15.x = debugLeft;
        debugButton15.y = debugRow8;
        TouchButton debugButton16 = debug.debugButton16;
        debugButton16.x = debugRight;
        debugButton16.y = debugRow8;
        TouchButton debugButton17 = debug.debugButton17;
        int debugRow9 = frameHeight * 8 + debugGap * 9;
        debugButton17.x = debugLeft;
        debugButton17.y = debugRow9;
        TouchButton debugButton18 = debug.debugButton18;
        debugButton18.x = debugRight;
        debugButton18.y = debugRow9;
    }

    /**
     * Called on the UI thread with the surface size. A thread that has stopped cannot be
     * restarted, so a new `RenderThread` is made, laid out and started. A running one only gets
     * `initLayout`.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        holder = surfaceHolder;
        RenderThread renderThread2 = this.renderThread;
        // Layout runs before `start`, so the first frame never sees unpositioned elements or a
        // `lastFrameTime` still at 0.
        if (!renderThread2.running) {
            (this.renderThread = new RenderThread()).initLayout(width, height);
            RenderThread renderThread3 = this.renderThread;
            renderThread3.running = true;
            renderThread3.start();
        } else {
            // Later size changes reach only this call. `layoutDone` keeps the old positions and
            // only the frame clock is reset.
            renderThread2.initLayout(width, height);
        }
    }

    /**
     * Stops the loop and waits until the thread has ended, so no canvas is locked after the
     * surface is gone. An interrupt does not end the wait: `join` is simply called again. This
     * blocks the calling thread until the current frame finishes.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        renderThread.running = false;
        boolean retry = true;
        while (retry) {
            try {
                renderThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Sets playback from `musicOn`, so callers must change `musicOn` first.
     */
    public final void activateMusic() {
        hwAudio.setMusicPlaying(musicOn);
    }

    public final boolean getMDoNothing() {
        return mDoNothing;
    }

    public final SoundPlayer getMHwAudio() {
        return hwAudio;
    }

    public final PointerState getMHwBoardGesture() {
        return hwMove;
    }

    public final ScreenLayout getMHwButtonGesture() {
        return hwButtons;
    }

    public final HwMain getMHwMain() {
        return mHwMain;
    }

    public final Screen getMScreen() {
        return screen;
    }

    /**
     * Frees the sound players and the bitmaps, but only when the activity is finishing: a game
     * that is stopped and brought back must still play. The render thread is stopped first, as
     * `surfaceDestroyed` does, so that it draws no recycled bitmap.
     */
    public final void release() {
        if (mHwMain.isFinishing()) {
            surfaceDestroyed(holder);
            hwAudio.musicPlayer.release();
            hwAudio.soundPool.release();
            ResourceCatalog res = hwRes;
            // A catalog image is freed only if it appears in one of these arrays. Each kind of
            // holder is freed with its own call.
            ButtonImages[] buttons = {res.pauseButton, res.analyzerButton, res.backButton, res.level1Button, res.level2Button, res.level3Button, res.level4Button, res.level5Button, res.level6Button, res.level7Button, res.level8Button, res.level9Button, res.level10Button, res.level11Button, res.level12Button, res.level13Button, res.level14Button, res.level15Button, res.level16Button, res.playButton, res.levelsButton, res.websiteButton, res.replayButton, res.nextButton, res.mainMenuButton, res.musicOnButton, res.musicOffButton, res.soundOnButton, res.soundOffButton, res.resumeButton, res.resetButton, res.yesButton, res.noButton, res.analyzeButton};
            for (ButtonImages button : buttons) {
                button.release();
            }
            Joystick[] pictures = {res.levelsBackgroundImage, res.levelStateImage, res.coinStateImage, res.enemyStateImage, res.joystickImage, res.borderLeftVerticalImage, res.borderRightVerticalImage, res.borderTopHorizontalImage, res.borderTopSpikeImage, res.borderBottomHorizontalImage, res.borderBottomSpikeImage, res.gameNameImage, res.nextBackground, res.optionsBackground, res.replayBackground, res.resetBackground, res.adBackground};
            for (Joystick picture : pictures) {
                picture.release();
            }
            Background2[] backgrounds = {res.pathHorizontalPath, res.pathHorizontalBottomPath, res.pathCornerPath, res.pathVerticalPath, res.pathVerticalBottomPath, res.menuBackground};
            for (Background2 background : backgrounds) {
                background.release();
            }
            BitmapSprites[] sprites = {res.fireAnimation, res.lightningFxAnimation, res.lightningFx2Animation, res.defeatedFxAnimation, res.defeatedFx2Animation, res.energyFxAnimation, res.attackedFxAnimation, res.attackedFx2Animation, res.gameOverFxAnimation};
            for (BitmapSprites sprite : sprites) {
                sprite.recycleAll();
            }
            EgoImages[] egoImages = {res.egoUpWaitAnimation, res.egoUpWalkAnimation, res.egoUpFightAnimation, res.egoLeftWaitAnimation, res.egoLeftWalkAnimation, res.egoLeftFightAnimation};
            for (EgoImages images : egoImages) {
                images.recycleAll();
            }
            TileBitmaps[] tiles = {res.enemy1WalkAnimation, res.enemy2WalkAnimation, res.enemy3WalkAnimation, res.enemy4WalkAnimation, res.enemy5WalkAnimation, res.enemy6WalkAnimation, res.enemy7WalkAnimation, res.enemy8WalkAnimation, res.enemy1FightAnimation, res.enemy2FightAnimation, res.enemy3FightAnimation, res.enemy4FightAnimation, res.enemy5FightAnimation, res.enemy6FightAnimation, res.enemy7FightAnimation, res.enemy8FightAnimation, res.chalice1Animation, res.chalice2Animation, res.chalice3Animation, res.chalice4Animation, res.chalice5Animation, res.chalice6Animation, res.chalice7Animation, res.chalice8Animation};
            for (TileBitmaps tile : tiles) {
                tile.recycle2();
            }
        }
    }

    /**
     * Resets the direction passed to the board to (0, 1), not to (0, 0).
     */
    public final void resetTouch() {
        touchDx = 0.0d;
        touchDy = 1.0d;
    }

    public final void setMDoNothing(boolean doNothing) {
        mDoNothing = doNothing;
    }

    public final void setMHwMain(HwMain main) {
        mHwMain = main;
    }

    /**
     * Unlike `setScreen`, this leaves the touch layout's screen as it was.
     */
    public final void setMScreen(Screen newScreen) {
        screen = newScreen;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    /**
     * Owns the frame loop. Its per-frame work runs inside `synchronized (holder)`, the same lock
     * that `initLayout` takes, so layout never overlaps a frame.
     */
    public final class RenderThread extends Thread {
        /**
         * Written on the UI thread in `surfaceChanged` and `surfaceDestroyed` and read by the
         * loop. `volatile` makes the write visible, so the loop ends.
         */
        public volatile boolean running;

        /**
         * One live frame: elapsed wall time in milliseconds, then `update`, then pointer input on
         * the board screen, then `render`. Example: frames at 1000 and 1016 ms give an elapsed
         * time of 16.
         */
        public final void tick() {
            long now = System.currentTimeMillis();
            double elapsed = (double) now - lastFrameTime;
            lastFrameTime = now;
            update();
            // Input is read only on the board screen, so touches elsewhere neither start walking
            // nor fire.
            if (getMScreen() == Screen.BOARD) {
                // Both pointers go through the same steps. When both are active in one frame, the
                // second pointer's positions and speed win, because it is handled last.
                TouchPointer primary = hwMove.first;
                InputMode primaryMode = primary.state;
                InputMode fire = InputMode.FIRE;
                // A fire pointer raises the three fire flags and is then reset, so one touch gives
                // one fire event.
                if (primaryMode == fire) {
                    GameConstants.fireShown = true;
                    GameConstants.attackPending = true;
                    GameConstants.egoFighting = true;
                    mFireX = primary.x;
                    mFireY = primary.y;
                    primary.reset();
                } else if (primaryMode == InputMode.JOYSTICK) {
                    int moveTicks = primary.moveCount;
                    int handledTicks = primary.handledTicks;
                    // Pending moves are taken one per frame. With `moveCount` 3 and `handledTicks`
                    // 1, this frame and the next copy the speed, and later frames only follow the
                    // finger's position.
                    if (moveTicks > handledTicks) {
                        GameConstants.egoWalking = true;
                        CgTest.docked = false;
                        mJoyX = primary.x;
                        mJoyY = primary.y;
                        touchDx = primary.speedX;
                        touchDy = primary.speedY;
                        primary.handledTicks = handledTicks + 1;
                    } else {
                        mJoyX = primary.x;
                        mJoyY = primary.y;
                    }
                    // Stays set while a pointer is in joystick mode, and `resetGame` clears it
                    // again.
                    GameConstants.joystickShown = true;
                }
                TouchPointer secondary = hwMove.second;
                InputMode secondaryMode = secondary.state;
                if (secondaryMode == fire) {
                    GameConstants.fireShown = true;
                    GameConstants.attackPending = true;
                    GameConstants.egoFighting = true;
                    mFireX = secondary.x;
                    mFireY = secondary.y;
                    secondary.reset();
                } else if (secondaryMode == InputMode.JOYSTICK) {
                    int moveTicks = secondary.moveCount;
                    int handledTicks = secondary.handledTicks;
                    if (moveTicks > handledTicks) {
                        GameConstants.egoWalking = true;
                        CgTest.docked = false;
                        mJoyX = secondary.x;
                        mJoyY = secondary.y;
                        touchDx = secondary.speedX;
                        touchDy = secondary.speedY;
                        secondary.handledTicks = handledTicks + 1;
                    } else {
                        mJoyX = secondary.x;
                        mJoyY = secondary.y;
                    }
                    GameConstants.joystickShown = true;
                }
            }
            render(elapsed);
        }

        /**
         * Layout and gesture bounds are applied once per view. Every call resets `lastFrameTime`,
         * so the next `tick` measures from now and not from a stale or zero time.
         */
        public final void initLayout(int width, int height) {
            synchronized (holder) {
                if (!layoutDone) {
                    PointerState boardGesture = getMHwBoardGesture();
                    TouchButton pauseButton = hwGameplay.pauseButton;
                    int pauseWidth = pauseButton.width;
                    // The gesture bounds use twice the pause button's size. For example, a 60×50
                    // pause button on a 1080 px view gives the arguments 1080, 120, 100, 960, 0.
                    boardGesture.setBounds(width, pauseWidth * 2, pauseButton.height * 2, width - pauseWidth * 2, 0);
                    layout(width, height);
                    layoutDone = true;
                }
                lastFrameTime = System.currentTimeMillis();
            }
        }

        /**
         * Each pass locks a canvas, points the catalog's shared canvas holder at it, does one
         * frame under the holder lock and posts the canvas. `lockCanvas` returns null when the
         * surface is not ready, and the loop then simply tries again.
         */
        @Override
        public void run() {
            while (running) {
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    if (canvas == null) {
                        continue;
                    }
                    CanvasHolder canvasHolder = hwRes.canvasWrapper;
                    canvasHolder.canvas = canvas;
                    synchronized (holder) {
                        // Frozen mode draws without `update` and keeps the clock current, so
                        // leaving it does not produce a large elapsed time.
                        if (getMDoNothing()) {
                            lastFrameTime = System.currentTimeMillis();
                            render(0.0);
                        } else {
                            tick();
                        }
                    }
                } catch (Exception e) {
                    // The frame is skipped; the canvas is still posted below.
                } finally {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }
}
