/*
 * Wraps the catalog's replay and main-menu images in touch buttons tagged REPLAY and MENU. Flag 2
 * sets slotCount to 2 in place of the argument.
 */
package app.enemy;

public final class HwReplayMenu {
    public final ResourceCatalog hwDraw;
    public final int slotCount;
    public final TouchButton replayButton;
    public final TouchButton menuButton;

    public HwReplayMenu(ResourceCatalog hwDraw, int slotCount, int flags) {
        this.hwDraw = hwDraw;
        this.slotCount = (flags & 2) != 0 ? 2 : slotCount;
        this.replayButton = new TouchButton(this.hwDraw.replayButton, ButtonAction.REPLAY);
        this.menuButton = new TouchButton(this.hwDraw.mainMenuButton, ButtonAction.MENU);
    }
}
