/*
 * Wraps the catalog's yes and no images in two touch buttons, tagged YES and NO.
 */
package app.enemy;

public final class HwConfirmButtons {
    public final ResourceCatalog hwDraw;
    public final TouchButton yesButton;
    public final TouchButton noButton;

    public HwConfirmButtons(ResourceCatalog hwDraw) {
        this.hwDraw = hwDraw;
        this.yesButton = new TouchButton(this.hwDraw.yesButton, ButtonAction.YES);
        this.noButton = new TouchButton(this.hwDraw.noButton, ButtonAction.NO);
    }
}
