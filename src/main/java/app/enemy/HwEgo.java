/*
 * Draws, animates and moves a sprite with a two-frame walk cycle in four facings, plus an energy
 * bar above it. layout centres a home position and sets the clamp bounds, step size and step
 * threshold. update and animate pick a facing from the move direction or from the static last
 * facing dirX/dirY, advance the walk frame by elapsed time, then call updateLifespan.
 * updateLifespan turns hit and recovery flags from GameConstants into the shared EnemyLifespanData
 * bar state. move steps each axis while winsShown or xpShown is set.
 */
package app.enemy;

import kotlin.math.MathKt;

public final class HwEgo {
    public final EgoImages upDownImages;
    public final EgoImages leftRightImages;
    public final double frameDuration;
    public final HwEgoLifespan lifespan;
    public final double speedFactor;
    public final EnemyLifespanData lifespanData;
    public final int frameCount;
    public final int imageWidth;
    public final int imageHeight;
    /**
     * Centres the bar over the image; for example, a 64-pixel image and a 40-pixel bar give 12.
     */
    public final int drawOffsetX;
    public final int drawOffsetY;

    /**
     * Fractional pixel movement that move carries between steps on the slower axis.
     */
    public double offsetX;
    public double offsetY;
    public int posX;
    public int posY;
    public int lastX;
    public int lastY;
    public int startX;
    public int startY;
    /**
     * Pixels per step, set from GameConstants.walkSpeed in layout.
     */
    public double stepX;
    public double stepY;
    /**
     * Despite the name, this is time summed from dt since the last step on that axis; it resets to
     * 0 after each step.
     */
    public double distanceX;
    public double distanceY;
    /**
     * Last direction passed to move. When it changes, the offsets are cleared.
     */
    public double speedX;
    public double speedY;
    /**
     * Time needed before a step: speedFactor / step, so 1000 / 4 gives 250.
     */
    public double thresholdX;
    public double thresholdY;
    /**
     * Static, so every HwEgo shares the last facing. update and animate fall back to it when
     * neither move component is ±1.
     */
    public static double dirX = 1.0;
    public static double dirY = 1.0;
    public double accumulatedTime;
    public int frameIndex;
    /**
     * Marks "no position": loadState returns it for a missing key, and layout then swaps in home.
     */
    public final int defaultValue;

    public int areaWidth;
    public int areaHeight;
    public int marginLeft;
    public int marginBottom;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public int homeX;
    public int homeY;
    /**
     * True while a run toward home is tracked; startX holds where that run began, so home can be
     * detected from either side.
     */
    public boolean lockedX;
    public boolean lockedY;

    // Bits 32 and 64 of flags replace defaultValue and speedFactor with their defaults.
    public HwEgo(EgoImages up, EgoImages left, double d,
                ActorState type, HwEgoLifespan lifespan, int defaultValue, double speedFactor, int flags) {
        this.upDownImages = up;
        this.leftRightImages = left;
        this.frameDuration = d;
        this.lifespan = lifespan;
        // Flag 32 forces 9999999 and flag 64 forces a speedFactor of 1000.
        this.defaultValue = (flags & 32) != 0 ? 9999999 : defaultValue;
        this.speedFactor = (flags & 64) != 0 ? (double)1000.0F : speedFactor;
        // Flags 3 give a 100 frame duration and the key name that saveState and loadState put into
        // the bar keys.
        this.lifespanData = new EnemyLifespanData(0.0D, null, 3);
        this.frameCount = 2;
        this.imageWidth = this.upDownImages.width;
        this.imageHeight = this.upDownImages.height;
        // The bar is drawn at drawY minus drawOffsetY, so it sits above the sprite by barHeight
        // plus barGap.
        this.drawOffsetX = (this.imageWidth - lifespan.barWidth) / 2;
        this.drawOffsetY = lifespan.barHeight + GameConstants.barGap;
    }

    /**
     * The sprite is drawn at the given coordinates first, then the frame advances, then the bar is
     * drawn at the same origin.
     */
    public final void update(double dt, int drawX, int drawY, double moveX, double moveY) {
        this.accumulatedTime += dt;
        // Exact ±1 picks the axis. Because drawUpDown also stores moveX in dirX, an idle call
        // after moving up with moveX 0 finds dirX 0 and falls through to dirY.
        if (Math.abs(moveX) == 1.0D) {
            this.drawLeftRight(drawX, drawY, moveX, moveY);
        } else if (Math.abs(moveY) == 1.0D) {
            this.drawUpDown(drawX, drawY, moveX, moveY);
        } else if (Math.abs(dirX) == 1.0D) {
            moveX = dirX;
            moveY = dirY;
            this.drawLeftRight(drawX, drawY, moveX, moveY);
        } else if (Math.abs(dirY) == 1.0D) {
            moveX = dirX;
            moveY = dirY;
            this.drawUpDown(drawX, drawY, moveX, moveY);
        }

        // At most one frame per call; the excess carries over. With a duration of 100 and an
        // accumulated 130, the frame advances and 30 remains.
        if (this.accumulatedTime > this.frameDuration) {
            ++this.frameIndex;
            if (this.frameIndex == this.frameCount) {
                this.frameIndex = 0;
                // Only this variant clears egoFighting when the cycle wraps. animate
                // leaves it untouched.
                GameConstants.egoFighting = false;
            }

            // A dt longer than two durations still advances only one frame, and the backlog is
            // drained on later calls.
            this.accumulatedTime -= this.frameDuration;
        }

        // updateLifespan also consumes the pending hit and recovery flags, so it must run on every
        // frame for them to take effect.
        this.updateLifespan(dt, drawX, drawY);
    }

    /**
     * Same as update but draws at the stored position, and the frame advances before drawing rather
     * than after.
     */
    public final void animate(double dt, double moveX, double moveY) {
        this.accumulatedTime += dt;
        if (this.accumulatedTime > this.frameDuration) {
            ++this.frameIndex;
            if (this.frameIndex == this.frameCount) {
                this.frameIndex = 0;
            }

            this.accumulatedTime -= this.frameDuration;
        }

        if (Math.abs(moveX) == 1.0D) {
            this.drawLeftRight(moveX, moveY);
        } else if (Math.abs(moveY) == 1.0D) {
            this.drawUpDown(moveX, moveY);
        } else if (Math.abs(dirX) == 1.0D) {
            moveX = dirX;
            moveY = dirY;
            this.drawLeftRight(moveX, moveY);
        } else if (Math.abs(dirY) == 1.0D) {
            moveX = dirX;
            moveY = dirY;
            this.drawUpDown(moveX, moveY);
        }

        // The stored position is the bar's origin here.
        this.updateLifespan(dt, this.posX, this.posY);
    }

    /**
     * Stores the facing even when nothing is drawn. dirY changes only for a nonzero moveY, so the
     * vertical facing survives horizontal moves.
     */
    public final void drawLeftRight(int drawX, int drawY, double moveX, double moveY) {
        if (moveY != 0.0D) {
            dirY = moveY;
        }

        dirX = moveX;
        if (moveX == -1.0D) {
            // frameIndex must be 0 or 1 because both arrays hold two frames; update and animate
            // keep it in that range.
            this.leftRightImages.tools.canvas.drawBitmap(this.leftRightImages.negativeFrames[this.frameIndex], (float)drawX, (float)drawY, null);
        } else if (moveX == 1.0D) {
            this.leftRightImages.tools.canvas.drawBitmap(this.leftRightImages.positiveFrames[this.frameIndex], (float)drawX, (float)drawY, null);
        }
    }

    /**
     * Same as the overload above, but it draws at posX/posY.
     */
    public final void drawLeftRight(double moveX, double moveY) {
        if (moveY != 0.0D) {
            dirY = moveY;
        }

        dirX = moveX;
        if (moveX == -1.0D) {
            this.leftRightImages.tools.canvas.drawBitmap(this.leftRightImages.negativeFrames[this.frameIndex], (float)this.posX, (float)this.posY, null);
        } else if (moveX == 1.0D) {
            this.leftRightImages.tools.canvas.drawBitmap(this.leftRightImages.positiveFrames[this.frameIndex], (float)this.posX, (float)this.posY, null);
        }
    }

    /**
     * Overwrites both statics, so a later idle call uses whichever component was ±1.
     */
    public final void drawUpDown(int drawX, int drawY, double moveX, double moveY) {
        dirX = moveX;
        dirY = moveY;
        if (moveY == -1.0D) {
            this.upDownImages.tools.canvas.drawBitmap(this.upDownImages.negativeFrames[this.frameIndex], (float)drawX, (float)drawY, null);
        } else if (moveY == 1.0D) {
            this.upDownImages.tools.canvas.drawBitmap(this.upDownImages.positiveFrames[this.frameIndex], (float)drawX, (float)drawY, null);
        }
    }

    public final void drawUpDown(double moveX, double moveY) {
        dirX = moveX;
        dirY = moveY;
        if (moveY == -1.0D) {
            this.upDownImages.tools.canvas.drawBitmap(this.upDownImages.negativeFrames[this.frameIndex], (float)this.posX, (float)this.posY, null);
        } else if (moveY == 1.0D) {
            this.upDownImages.tools.canvas.drawBitmap(this.upDownImages.positiveFrames[this.frameIndex], (float)this.posX, (float)this.posY, null);
        }
    }

    /**
     * Only a hit or a recovery is handled per call. If both are pending, the recovery flag waits
     * for the next call. A hit at energy 4 leaves energy 3 and plays bar frames 0 to 3, about 100
     * apart. A hit at energy 0 sets egoDefeated and gameOverActive.
     */
    public final void updateLifespan(double dt, int drawX, int drawY) {
        if (GameConstants.egoHitPending) {
            GameConstants.egoHitPending = false;
            if (EnemyLifespanData.energy > 0) {
                EnemyLifespanData.attacked = true;
                --EnemyLifespanData.energy;
                EnemyLifespanData.frameIndex = 0;
                EnemyLifespanData.frameTimer = 0.0;
            } else {
                GameConstants.egoDefeated = true;
                GameConstants.gameOverActive = true;
            }
        } else if (GameConstants.egoRecoveryPending) {
            GameConstants.egoRecoveryPending = false;
            // At full energy the recovery request is dropped.
            if (EnemyLifespanData.energy < 4) {
                EnemyLifespanData.recovering = true;
                EnemyLifespanData.frameIndex = 3;
                EnemyLifespanData.frameTimer = 0.0;
            }
        }

        if (EnemyLifespanData.attacked) {
            this.lifespan.drawFrame(drawX + this.drawOffsetX, drawY - this.drawOffsetY, EnemyLifespanData.energy, EnemyLifespanData.frameIndex);

            EnemyLifespanData data = this.lifespanData;
            EnemyLifespanData.frameTimer = EnemyLifespanData.frameTimer + dt;
            if (EnemyLifespanData.frameTimer > data.frameDuration) {
                EnemyLifespanData.frameIndex = EnemyLifespanData.frameIndex + 1;
                // The attack ends when the frame reaches frameCount (4), so frame 4 is never
                // drawn; the leftover timer is cleared by the next hit.
                if (EnemyLifespanData.frameIndex != data.frameCount) {
                    EnemyLifespanData.frameTimer = EnemyLifespanData.frameTimer - data.frameDuration;
                } else {
                    EnemyLifespanData.attacked = false;
                }
            }
        } else if (EnemyLifespanData.recovering) {
            this.lifespan.drawFrame(drawX + this.drawOffsetX, drawY - this.drawOffsetY, EnemyLifespanData.energy, EnemyLifespanData.frameIndex);

            EnemyLifespanData data = this.lifespanData;
            EnemyLifespanData.frameTimer = EnemyLifespanData.frameTimer + dt;
            if (EnemyLifespanData.frameTimer > data.frameDuration) {
                // Recovery counts frames down from 3 to 0 and gains one energy on each wrap. From
                // energy 2 that takes two cycles, eight frames in all, and the bar stops at energy
                // 4.
                EnemyLifespanData.frameIndex = EnemyLifespanData.frameIndex - 1;
                if (EnemyLifespanData.frameIndex < 0) {
                    EnemyLifespanData.energy = EnemyLifespanData.energy + 1;
                    EnemyLifespanData.frameIndex = 3;
                    EnemyLifespanData.frameTimer = EnemyLifespanData.frameTimer - data.frameDuration;
                    if (EnemyLifespanData.energy == 4) {
                        EnemyLifespanData.recovering = false;
                    }
                } else {
                    EnemyLifespanData.frameTimer = EnemyLifespanData.frameTimer - data.frameDuration;
                }
            }
        } else if (GameConstants.egoDefeated) {
            // Only the first two game states record the position.
            int ordinal = GameConstants.currentState.ordinal();
            // No bar is drawn while defeated, and this runs on every call, so the stored
            // coordinates follow the latest position.
            if (ordinal == 0) {
                GameConstants.defeatedBehindActive = true;
                GameConstants.defeatedBehindX = drawX;
                GameConstants.defeatedBehindY = drawY;
            } else if (ordinal == 1) {
                GameConstants.defeatedActive = true;
                GameConstants.defeatedX = drawX;
                GameConstants.defeatedY = drawY;
            }

        } else {
            HwEgoLifespan lifespan = this.lifespan;
            int x = drawX + this.drawOffsetX;
            int y = drawY - this.drawOffsetY;
            int energy = EnemyLifespanData.energy;

            // The idle bar picks its image by energy, so energyFrames needs an entry for each
            // value from 0 to 4.
            lifespan.tools.canvas.drawBitmap(lifespan.energyFrames[energy], (float)x, (float)y, null);
        }
    }

    /**
     * Uses homeX/homeY from layout. lastX/lastY, the locks and the GameConstants flags are left as
     * they are.
     */
    public final void reset() {
        this.offsetX = 0.0D;
        this.offsetY = 0.0D;
        this.posX = this.homeX;
        this.posY = this.homeY;
        this.speedX = 0.0D;
        this.speedY = 0.0D;
        dirX = 1.0D;
        dirY = 1.0D;
        this.accumulatedTime = 0.0D;
        this.frameIndex = 0;
        this.distanceX = 0.0D;
        this.distanceY = 0.0D;
        // The bar state is static, so this resets it for every instance.
        EnemyLifespanData.energy = 4;
        EnemyLifespanData.frameIndex = 0;
        EnemyLifespanData.frameTimer = 0.0;
        EnemyLifespanData.attacked = false;
        EnemyLifespanData.recovering = false;
    }

    // Moves along each axis once enough time has built up and clamps the position to the play area.
    public final void move(double dt, double moveX, double moveY) {
        // Both axes build up time, and a step fires when that time reaches the threshold.
        this.distanceX += dt;
        this.distanceY += dt;
        // A change of direction discards any fractional progress so it cannot leak into the new
        // direction.
        if (this.speedX != moveX || this.speedY != moveY) {
            this.offsetX = 0.0D;
            this.offsetY = 0.0D;
            this.speedX = moveX;
            this.speedY = moveY;
        }

        // While this is off, the timer is cleared so no backlog builds up.
        if (GameConstants.winsShown) {
            if (this.distanceX >= this.thresholdX) {
                this.lastX = this.posX;
                // The faster axis (or both, if equal) recomputes its offset from the elapsed time.
                // With step 3 and speedFactor 1000, the threshold is about 333; a distance of 336
                // gives 1.008, which rounds to a 1-pixel move.
                if (Math.abs(this.speedX) >= Math.abs(this.speedY)) {
                    this.offsetX = this.stepX / this.speedFactor * this.distanceX;
                    this.posX = MathKt.roundToInt(this.offsetX * this.speedX) + this.posX;
                    this.checkLimitX();
                } else if (Math.abs(this.speedX) < Math.abs(this.speedY)) {
                    // The slower axis adds up fractions until they round to at least one pixel,
                    // and then starts again from zero.
                    this.offsetX += this.stepX / this.speedFactor * this.distanceX;
                    this.posX = MathKt.roundToInt(this.offsetX * this.speedX) + this.posX;
                    this.checkLimitX();
                    // The rounding here must match the step just taken so that the cleared offset
                    // equals the pixels already applied.
                    if (Math.abs(MathKt.roundToInt(this.offsetX * this.speedX)) >= 1) {
                        this.offsetX = 0.0D;
                    }
                }

                this.distanceX = 0.0D;
                // An out-of-bounds position is snapped to the nearer edge; for example, minX 20
                // and posX 15 give 20. The horizontal factor is zeroed, CgTest.gradient is set
                // from the vertical position by updateDirectionY, and docked is set.
                if (this.posX < this.minX || this.posX > this.maxX) {
                    this.posX = this.posX < this.minX ? this.minX : this.maxX;
                    CgTest.opFactor = 0.0D;
                    this.updateDirectionY();
                    CgTest.docked = true;
                }
            }
        } else {
            // With xpShown also off, neither axis moves and both timers stay at zero.
            this.distanceX = 0.0D;
        }

        // Mirrors the horizontal block for Y and clears CgTest.gradient on the clamp.
        if (GameConstants.xpShown) {
            if (this.distanceY >= this.thresholdY) {
                this.lastY = this.posY;
                if (Math.abs(this.speedY) >= Math.abs(this.speedX)) {
                    this.offsetY = this.stepY / this.speedFactor * this.distanceY;
                    this.posY = MathKt.roundToInt(this.offsetY * this.speedY) + this.posY;
                    this.checkLimitY();
                } else if (Math.abs(this.speedY) < Math.abs(this.speedX)) {
                    this.offsetY += this.stepY / this.speedFactor * this.distanceY;
                    this.posY = MathKt.roundToInt(this.offsetY * this.speedY) + this.posY;
                    this.checkLimitY();
                    if (Math.abs(MathKt.roundToInt(this.offsetY * this.speedY)) >= 1) {
                        this.offsetY = 0.0D;
                    }
                }

                this.distanceY = 0.0D;
                if (this.posY < this.minY || this.posY > this.maxY) {
                    this.posY = this.posY < this.minY ? this.minY : this.maxY;
                    this.updateDirectionX();
                    CgTest.gradient = 0.0D;
                    CgTest.docked = true;
                }
            }
        } else {
            this.distanceY = 0.0D;
        }

    }

    // Stops horizontal movement once the home position has been reached or crossed.
    public final void checkLimitX() {
        // The first call of a run fixes its start; later calls keep it until home is reached.
        if (!this.lockedX) {
            this.lockedX = true;
            this.startX = this.posX;
        }

        // Starting at 100 with home at 200, the lock holds until posX is 200 or more, then posX
        // snaps to 200 and winsShown is cleared. A start equal to home ends the run at once.
        if (this.startX <= this.homeX && this.posX >= this.homeX) {
            this.lockedX = false;
            GameConstants.winsShown = false;
            this.posX = this.homeX;
        } else if (this.startX >= this.homeX && this.posX <= this.homeX) {
            this.lockedX = false;
            GameConstants.winsShown = false;
            this.posX = this.homeX;
        }

    }

    // Stops vertical movement once the home position has been reached or crossed.
    public final void checkLimitY() {
        if (!this.lockedY) {
            this.lockedY = true;
            this.startY = this.posY;
        }

        if (this.startY <= this.homeY && this.posY >= this.homeY) {
            this.lockedY = false;
            GameConstants.xpShown = false;
            this.posY = this.homeY;
        } else if (this.startY >= this.homeY && this.posY <= this.homeY) {
            this.lockedY = false;
            GameConstants.xpShown = false;
            this.posY = this.homeY;
        }

    }

    public final void updateDirectionX() {
        // At an edge it points back inward; otherwise it follows speedX, with zero counting as -1.
        if (this.posX == this.minX) {
            CgTest.opFactor = 1.0;
        } else if (this.posX == this.maxX) {
            CgTest.opFactor = -1.0;
        } else {
            CgTest.opFactor = this.speedX <= 0.0 ? -1.0 : 1.0;
        }

    }

    public final void updateDirectionY() {
        if (this.posY == this.minY) {
            CgTest.gradient = 1.0;
        } else if (this.posY == this.maxY) {
            CgTest.gradient = -1.0;
        } else {
            CgTest.gradient = this.speedY <= 0.0 ? -1.0 : 1.0;
        }

    }

    /**
     * Calling it before layout lets a saved position survive, because missing keys return
     * defaultValue and layout replaces only that value. The prefix must match the one given to
     * saveState.
     */
    public final void loadState(String prefix) {
        this.posX = Prefs.getInt2(prefix + "mMoveX", this.defaultValue);
        this.posY = Prefs.getInt2(prefix + "mMoveY", this.defaultValue);
        this.lastX = Prefs.getInt2(prefix + "mLastX", this.defaultValue);
        this.lastY = Prefs.getInt2(prefix + "mLastY", this.defaultValue);
        this.frameIndex = Prefs.getInt2(prefix + "mIndex", 0);
        EnemyLifespanData data = this.lifespanData;
        // The bar keys add lifespanData.name, so they differ from the sprite's own mIndex key.
        EnemyLifespanData.frameIndex = Prefs.getInt2(prefix + data.name + "mIndex", 0);
        EnemyLifespanData.energy = Prefs.getInt2(prefix + data.name + "mEnergy", 4);
        EnemyLifespanData.attacked = Prefs.getBoolean2(prefix + data.name + "mAttacked", false);
        EnemyLifespanData.recovering = Prefs.getBoolean2(prefix + data.name + "mRecovery", false);
    }

    /**
     * Writes the same nine keys that loadState reads back.
     */
    public final void saveState(String prefix) {
        Prefs.putInt2(prefix + "mMoveX", this.posX);
        Prefs.putInt2(prefix + "mMoveY", this.posY);
        Prefs.putInt2(prefix + "mLastX", this.lastX);
        Prefs.putInt2(prefix + "mLastY", this.lastY);
        Prefs.putInt2(prefix + "mIndex", this.frameIndex);
        EnemyLifespanData data = this.lifespanData;
        Prefs.putInt2(prefix + data.name + "mIndex", EnemyLifespanData.frameIndex);
        Prefs.putInt2(prefix + data.name + "mEnergy", EnemyLifespanData.energy);
        Prefs.putBoolean2(prefix + data.name + "mAttacked", EnemyLifespanData.attacked);
        Prefs.putBoolean2(prefix + data.name + "mRecovery", EnemyLifespanData.recovering);
    }

    /**
     * Centres home; for example, width 1080 and image width 64 give homeX 508.
     */
    public final void layout(int width, int height, int leftMargin, int bottomMargin) {
        this.homeX = width / 2 - this.imageWidth / 2;
        this.homeY = height / 2 - this.imageHeight / 2;
        // A loaded position is kept; only the defaultValue marker is swapped for home.
        if (this.posX != this.defaultValue) {
            this.posX = this.posX;
        } else {
            this.posX = this.homeX;
        }

        if (this.posY != this.defaultValue) {
            this.posY = this.posY;
        } else {
            this.posY = this.homeY;
        }

        this.areaWidth = width;
        this.areaHeight = height;
        this.marginLeft = leftMargin;
        this.marginBottom = bottomMargin;
        this.minX = leftMargin;
        // The left margin is applied on both sides horizontally.
        this.maxX = width - leftMargin - this.imageWidth;
        // The top bound is bottomMargin minus imageHeight plus footMarginTop.
        this.minY = bottomMargin - this.imageHeight + GameConstants.footMarginTop;
        this.maxY = height - bottomMargin - this.imageHeight;
        this.stepY = this.stepX = GameConstants.walkSpeed;
        // If walkSpeed is 0, the double division gives Infinity, so no step ever fires.
        this.thresholdY = this.thresholdX = this.speedFactor / this.stepX;
    }
}
