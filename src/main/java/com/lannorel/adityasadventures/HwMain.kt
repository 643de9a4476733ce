/*
 * Hosts the game view, routes its touch input and lifecycle, and loads an interstitial ad.
 * onCreate starts the ads SDK, makes this activity the view's touch listener and back-reference,
 * then has mHwScreen load its data either from private preferences on a fresh start or from the
 * saved Bundle by switching Prefs.scope to INSTANCE for that one call. onSaveInstanceState writes
 * game data into the Bundle and onStop writes it into preferences, both through
 * mHwScreen.savePrefs. onTouch feeds every event through two separate trackers: a single pressed
 * button on the mHwButtonGesture panel, and up to two pointers on mHwBoardGesture acting as
 * JOYSTICK or FIRE. After both have run, it may show the loaded interstitial.
 */
package com.lannorel.adityasadventures

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import app.enemy.AdCallbacks
import app.enemy.ButtonAction
import app.enemy.InputMode.FIRE
import app.enemy.InputMode.JOYSTICK
import app.enemy.InterstitialLoadListener
import app.enemy.MobileInitListener
import app.enemy.StorageMode
import app.enemy.Prefs
import app.enemy.Screen
import app.enemy.ScreenLayout
import app.enemy.TouchButton

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

import kotlin.math.roundToInt

class HwMain:Activity(),View.OnTouchListener {
    /**
     * Assigned in onCreate; any callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mHwScreen:HwScreen

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MobileAds.initialize(this,MobileInitListener)

        val adRequest=AdRequest.Builder().build()
        // Loading runs asynchronously and reports to InterstitialLoadListener, which receives this
        // activity; onTouch shows an ad only once interstitialAd is non-null.
        InterstitialAd.load(this,adUnitId,adRequest,InterstitialLoadListener(this))

        // hook up the view and the touch handler
        mHwScreen=findViewById(R.id.gameview)
        mHwScreen.setOnTouchListener(this)
        mHwScreen.mHwMain=this
        // save or restore the state
        if(savedInstanceState==null){
            // Fresh start: Prefs.settings must point at this activity's private preferences before
            // loadPrefs reads from them.
            Prefs.settings=getPreferences(MODE_PRIVATE)
            mHwScreen.loadPrefs() // load data from the preferences
        } else {
            // restore saved game state from the bundle
            Prefs.scope=StorageMode.INSTANCE
            Prefs.savedState=savedInstanceState
            mHwScreen.loadPrefs() // load saved game data from the bundle
            Prefs.scope=StorageMode.DEFAULT
        }
    }

    override fun onSaveInstanceState(outState:Bundle){
        super.onSaveInstanceState(outState)
        // Same bracketing as the restore path in onCreate: INSTANCE scope and the target Bundle
        // are set before savePrefs and the scope is reset after.
        Prefs.scope=StorageMode.INSTANCE
        Prefs.savedState=outState
        mHwScreen.savePrefs() // store data in bundle
        Prefs.scope=StorageMode.DEFAULT
    }

    override fun onStop(){
        super.onStop()
        // The editor is placed in Prefs.editor before savePrefs writes into it; apply() then
        // stores the edits asynchronously.
        val editor=getPreferences(MODE_PRIVATE).edit()
        Prefs.editor=editor
        mHwScreen.savePrefs() // store data in editor
        Prefs.editor.apply()

        // free the sound players and bitmaps
        mHwScreen.release()
    }

    override fun onPause(){
        super.onPause()
        // The mDoNothing flag stays raised until onResume clears it, and music is stopped while
        // paused.
        mHwScreen.mDoNothing=true
        mHwScreen.mHwAudio.setMusicPlaying(false)
    }

    override fun onResume(){
        super.onResume()
        mHwScreen.mDoNothing=false
        // The nested ifs act as one AND: music restarts on every screen except MENU and LEVELS.
        if(mHwScreen.mScreen!=Screen.MENU)
            if(mHwScreen.mScreen!=Screen.LEVELS)
                mHwScreen.activateMusic()
    }

    override fun onTouch(view:View,event:MotionEvent):Boolean{
        // pick the button set of the current screen once it is loaded
        val panelGesture=mHwScreen.mHwButtonGesture
        // isLoaded is a one-shot flag: the first touch after it is set copies the current screen's
        // button array into activeButtons and buttonCount and then clears it, so later touches
        // reuse that selection. Screens not listed keep the previous set.
        if(panelGesture.isLoaded){
            val screen=panelGesture.screen
            panelGesture.panel.reset()
            when(screen){
                Screen.MENU->{
                    panelGesture.activeButtons=panelGesture.menuButtons
                    panelGesture.buttonCount=panelGesture.menuButtons.size
                }
                Screen.LEVELS->{
                    panelGesture.activeButtons=panelGesture.levelButtons
                    panelGesture.buttonCount=panelGesture.levelButtons.size
                }
                Screen.BOARD->{
                    panelGesture.activeButtons=panelGesture.boardButtons
                    panelGesture.buttonCount=panelGesture.boardButtons.size
                }
                Screen.OPTIONS->{
                    panelGesture.activeButtons=panelGesture.optionButtons
                    panelGesture.buttonCount=panelGesture.optionButtons.size
                }
                Screen.RESET->{
                    panelGesture.activeButtons=panelGesture.resetButtons
                    panelGesture.buttonCount=panelGesture.resetButtons.size
                }
                Screen.NEXT->{
                    panelGesture.activeButtons=panelGesture.nextButtons
                    panelGesture.buttonCount=panelGesture.nextButtons.size
                }
                Screen.REPLAY->{
                    panelGesture.activeButtons=panelGesture.replayButtons
                    panelGesture.buttonCount=panelGesture.replayButtons.size
                }
                Screen.ANALYSER->{
                    panelGesture.activeButtons=panelGesture.analyserButtons
                    panelGesture.buttonCount=panelGesture.analyserButtons.size
                }
                Screen.AD->{
                    panelGesture.activeButtons=panelGesture.adButtons
                    panelGesture.buttonCount=panelGesture.adButtons.size
                }
                else->{}
            }
            panelGesture.isLoaded=false
        }
        // Button panel tracking: panel.currentValue holds the pointer id of the finger on a
        // button, and startIndex/endIndex hold that finger's last x/y anchor.
        when(event.actionMasked){
            MotionEvent.ACTION_DOWN->{
                panelGesture.panel.reset()
                val i=event.actionIndex
                val baseX:Int=event.getX(i).roundToInt()
                val baseY:Int=event.getY(i).roundToInt()
                // Buttons are tested in array order and the first one containing the point wins
                // because of the break.
                for(p in 0 until panelGesture.buttonCount)
                    if(panelGesture.activeButtons[p].contains(baseX,baseY)){
                        panelGesture.panel.currentValue=event.getPointerId(i)
                        panelGesture.panel.startIndex=baseX
                        panelGesture.panel.endIndex=baseY
                        pressButton(panelGesture,panelGesture.activeButtons[p],baseX,baseY)
                        break
                    }
            }
            MotionEvent.ACTION_POINTER_DOWN->{
                val i=event.actionIndex
                val baseX=event.getX(i).roundToInt()
                val baseY=event.getY(i).roundToInt()
                for(p in 0 until panelGesture.buttonCount)
                    if(panelGesture.activeButtons[p].contains(baseX,baseY)) {
                        // A second finger may take a button only when the tracked pointer id is
                        // absent from this event, that is, findPointerIndex returns -1.
                        val ii=event.findPointerIndex(panelGesture.panel.currentValue)
                        if(ii==-1) {
                            panelGesture.panel.currentValue=event.getPointerId(i)
                            panelGesture.panel.startIndex=baseX
                            panelGesture.panel.endIndex=baseY
                            pressButton(panelGesture,panelGesture.activeButtons[p],baseX,baseY)
                            break
                        }
                    }
            }
            MotionEvent.ACTION_MOVE->{
                // Drag detection measures each axis against its anchor, with frameIndex as the
                // horizontal threshold and lastIndex as the vertical one. Example: startIndex 100,
                // frameIndex 10, finger at 85 gives h=15, so dragTicks=-15 and the anchor moves to
                // 85. At 95, h=5 gives NONE and the anchor stays, so small moves add up until one
                // exceeds the threshold.
                if(panelGesture.panel.button.pressed){
                    val i=event.findPointerIndex(panelGesture.panel.currentValue)
                    if(i!=-1){
                        val baseX=event.getX(i).roundToInt()
                        val baseY=event.getY(i).roundToInt()
                        val c=panelGesture.panel
                        if(baseX<c.startIndex) {
                            val h=c.startIndex-baseX
                            if(h>c.frameIndex){
                                c.dragTicks=-h
                                c.startIndex=baseX
                                c.enabled=true
                            } else
                                c.dragTicks=NONE
                        } else if(baseX>c.startIndex) {
                            val h=baseX-c.startIndex
                            if(h>c.frameIndex) {
                                c.dragTicks=h
                                c.startIndex=baseX
                                c.enabled=true
                            } else
                                c.dragTicks=NONE
                        } else
                            c.dragTicks=NONE
                        if(baseY<c.endIndex) {
                            val v=c.endIndex-baseY
                            if(v>c.lastIndex){
                                c.hitTicks=-v
                                c.endIndex=baseY
                                c.enabled=true
                            } else
                                c.hitTicks=NONE
                        } else if(baseY>c.endIndex) {
                            val v=baseY-c.endIndex
                            if(v>c.lastIndex) {
                                c.hitTicks=v
                                c.endIndex=baseY
                                c.enabled=true
                            } else
                                c.hitTicks=NONE
                        } else
                            c.hitTicks=NONE
                        // enabled only marks that this event crossed a threshold on either axis.
                        // It bumps pressTicks, sets active, and is cleared again at once.
                        if(c.enabled){
                            c.pressTicks++
                            c.active=true
                            c.enabled=false
                        }
                    } else
                        panelGesture.panel.reset()
                }
            }
            MotionEvent.ACTION_POINTER_UP->{
                if(panelGesture.panel.button.pressed){
                    val i=event.actionIndex
                    // Only lifting the tracked finger ends the press. Its labelType goes into
                    // TouchButton.defaultLabel, which the ad check at the end of onTouch reads.
                    if(panelGesture.panel.currentValue==event.getPointerId(i)){
                        TouchButton.defaultLabel=panelGesture.panel.button.labelType
                        panelGesture.panel.reset()
                    }
                }
            }
            MotionEvent.ACTION_UP->{
                // ACTION_UP is the last finger leaving, so no pointer id check is needed.
                if(panelGesture.panel.button.pressed){
                    TouchButton.defaultLabel=panelGesture.panel.button.labelType
                    panelGesture.panel.reset()
                }
            }
            MotionEvent.ACTION_CANCEL->panelGesture.panel.reset()
        }
        // Board tracking uses two slots, first and second. A touch left of cursorX becomes
        // JOYSTICK, and a touch right of it becomes FIRE only where isOutside(x,y) is true.
        val boardGesture=mHwScreen.mHwBoardGesture
        var i:Int
        when(event.actionMasked){
            // A new gesture clears both slots and only first is assigned. x equal to cursorX falls
            // through to the isOutside test.
            MotionEvent.ACTION_DOWN->{
                boardGesture.first.reset()
                boardGesture.second.reset()
                i=event.actionIndex
                val baseX=event.getX(i).roundToInt()
                val baseY=event.getY(i).roundToInt()
                boardGesture.first.x=baseX
                boardGesture.first.y=baseY
                if(baseX<boardGesture.cursorX) {
                    boardGesture.first.setState(JOYSTICK)
                    boardGesture.first.currentValue=event.getPointerId(i)
                } else if(boardGesture.isOutside(baseX,baseY)) {
                    boardGesture.first.setState(FIRE)
                    boardGesture.first.currentValue=event.getPointerId(i)
                }
            }
            MotionEvent.ACTION_POINTER_DOWN->{
                i=event.actionIndex
                val baseX=event.getX(i).roundToInt()
                val baseY=event.getY(i).roundToInt()
                // The new pointer goes to first if first's pointer is gone, otherwise to second. A
                // slot may take JOYSTICK only if the other slot is not JOYSTICK, so a pointer down
                // never makes a second joystick. x and y are stored even when neither branch
                // matches, and x equal to cursorX matches neither.
                if(event.findPointerIndex(boardGesture.first.currentValue)==-1) {
                    boardGesture.first.x=baseX
                    boardGesture.first.y=baseY
                    when {
                        baseX<boardGesture.cursorX&&boardGesture.second.state!=JOYSTICK->{
                            boardGesture.first.setState(JOYSTICK)
                            boardGesture.first.currentValue=event.getPointerId(i)
                        }
                        baseX>boardGesture.cursorX&&boardGesture.isOutside(baseX,baseY)->{
                            boardGesture.first.setState(FIRE)
                            boardGesture.first.currentValue=event.getPointerId(i)
                        }
                    }
                } else if(event.findPointerIndex(boardGesture.second.currentValue)==-1){
                    boardGesture.second.x=baseX
                    boardGesture.second.y=baseY
                    when {
                        baseX<boardGesture.cursorX&&boardGesture.first.state!=JOYSTICK->{
                            boardGesture.second.setState(JOYSTICK)
                            boardGesture.second.currentValue=event.getPointerId(i)
                        }
                        baseX>boardGesture.cursorX&&boardGesture.isOutside(baseX,baseY)->{
                            boardGesture.second.setState(FIRE)
                            boardGesture.second.currentValue=event.getPointerId(i)
                        }
                    }
                }
            }
            MotionEvent.ACTION_MOVE->{
                // Only JOYSTICK slots follow movement. Dragging to or past cursorX resets that
                // slot and drops the joystick.
                i=event.findPointerIndex(boardGesture.first.currentValue)
                if(i!=-1&&boardGesture.first.state==JOYSTICK){
                    val baseX=event.getX(i).roundToInt()
                    val baseY=event.getY(i).roundToInt()
                    if(baseX<boardGesture.cursorX)
                        boardGesture.first.update(baseX,baseY)
                    else
                        boardGesture.first.reset()
                }
                i=event.findPointerIndex(boardGesture.second.currentValue)
                if(i!=-1&&boardGesture.second.state==JOYSTICK){
                    val baseX=event.getX(i).roundToInt()
                    val baseY=event.getY(i).roundToInt()
                    if(baseX<boardGesture.cursorX)
                        boardGesture.second.update(baseX,baseY)
                    else
                        boardGesture.second.reset()
                }
            }
            MotionEvent.ACTION_POINTER_UP->{
                i=event.getPointerId(event.actionIndex)
                // The lifted pointer id is matched against first and then second, and only a
                // matching slot is reset.
                val side=if(boardGesture.first.currentValue==i)boardGesture.first else boardGesture.second
                if(side.currentValue==i)
                    side.reset()
            }
            // All fingers gone or the gesture cancelled, so both slots are cleared.
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL->{
                boardGesture.first.reset()
                boardGesture.second.reset()
            }
        }
        // The show needs three things: the last released button carried the AD label, adShown is
        // false, and an ad has been loaded. AdCallbacks is attached before show so it receives the
        // full-screen events.
        if(TouchButton.defaultLabel==ButtonAction.AD&&!adShown){
            if(interstitialAd!=null){
                interstitialAd?.fullScreenContentCallback=AdCallbacks(this)
                interstitialAd?.show(this)
            }
        }
        return true
    }

    /**
     * Makes action the panel's current button, marks it pressed, stores the press position in
     * pressIndex/holdIndex, and counts the press in pressTicks.
     */
    private fun pressButton(panelGesture:ScreenLayout,action:TouchButton,x:Int,y:Int){
        panelGesture.panel.button=action
        panelGesture.panel.button.pressed=true
        panelGesture.panel.button.pressIndex=x
        panelGesture.panel.button.holdIndex=y
        panelGesture.panel.pressTicks++
    }

    @JvmField
    var interstitialAd:InterstitialAd?=null
    @JvmField
    var adShown=false
    /**
     * Ad unit passed to InterstitialAd.load in onCreate.
     */
    @JvmField
    val adUnitId="ca-app-pub-0000000000000000/0000000000"
    @JvmField
    val adIntervalMillis=30000L

    companion object {
        /**
         * Written to dragTicks/hitTicks when an axis did not move past its threshold.
         */
        const val NONE=0
    }
}
