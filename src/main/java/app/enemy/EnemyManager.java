/*
 * Keeps a fixed pool of enemies for one enemy type, places them in rectangles, hit-tests touches
 * against them, and each frame moves, animates and draws them until their energy runs out. add()
 * fills slots in order, and the other methods visit only the first enemyCount slots, so add() or
 * loadState() must run before the rest do anything. selectAt() and selectMoved() record the chosen
 * enemy in selectedIndex and in the static hitTarget and touchType, and attackSelected() acts on
 * selectedIndex. selectAt() also pauses the chosen enemy and grows its timer, which is what lets
 * updateWithRect() switch that enemy to its fight animation. saveState() and loadState() write and
 * read the same per-index keys through Prefs.
 */
package app.enemy;

import kotlin.math.MathKt;

public final class EnemyManager {

	/**
	 * Sprite sheet drawn when an enemy is not fighting; its width and height set frameWidth and
	 * frameHeight.
	 */
	public final TileBitmaps mHwEnemyWalk;
	/**
	 * Drawn in place of the walk sheet once a paused enemy's elapsedTime passes its currentSpeed.
	 */
	public final TileBitmaps mHwEnemyFight;
	/**
	 * Supplies the energy bitmaps, the four hit-animation frame arrays and the canvas they are
	 * drawn on; its lifespan size sets drawOffsetX and drawOffsetY.
	 */
	public final EnemyAssets mHwEnemyLifespan;

	/**
	 * Copied into the static touchType whenever a select method picks one of this manager's
	 * enemies.
	 */
	public final ActorState mType;

	/**
	 * Pool sized in the constructor; add() fills it from index 0 upward and the other methods
	 * visit only the first enemyCount slots.
	 */
	public final Enemy[] enemies;

	public final int frameWidth;
	public final int frameHeight;
	public final int drawOffsetX;
	public final int drawOffsetY;
	/**
	 * selectAt() and selectMoved() test a box that extends hitLeft left of posX and hitTop above
	 * posY, and reaches hitWidth right of posX and hitHeight below posY.
	 */
	public final int hitWidth, hitHeight;
	public final int hitLeft, hitTop;
	/**
	 * containsPoint() uses this as its box height, with frameWidth as its width and no left or top
	 * margin.
	 */
	public final int hitBottom;
	public final int startEnergy;

	/**
	 * Number of slots placed by add(), or restored by loadState().
	 */
	public int enemyCount;
	/**
	 * Counts placed enemies whose energy has not yet run out. updateWithRect() lowers it once per enemy
	 * and reset() sets it back to enemyCount.
	 */
	public int enemyCounter;

	/**
	 * Static, so it is shared by every manager: the last hit from selectAt() or selectMoved() on
	 * any manager overwrites it. Until then it holds an Enemy that belongs to no pool.
	 */
	public static Enemy hitTarget = new Enemy(2, 0, 0, null, 14);
	/**
	 * Static like hitTarget; it takes the mType of the manager whose enemy was selected last.
	 */
	public static ActorState touchType = ActorState.NOTHING;

	/**
	 * Set by the select methods and read by attackSelected(); it stays 0 until a selection is
	 * made.
	 */
	public int selectedIndex;

	// Bits 16, 32 and 64 of defaults select the default energy, amount and speed.
	public EnemyManager(final TileBitmaps enemyWalkBitmaps, final TileBitmaps enemyFightBitmaps,
				 final ActorState type, final EnemyAssets enemyLifespan,
				 final int energy, int enemyAmount, double speed,
				 final int defaults)
	{
		int energyValue = energy;

		// For example, defaults of 48 sets bits 16 and 32, so energy becomes 2 and the pool gets
		// 80 slots, while speed keeps its argument.
		if ((defaults & 32) != 0) {
			enemyAmount = 80;
		}

		if ((defaults & 64) != 0) {
			speed = GameConstants.stars;
		}

		mHwEnemyWalk = enemyWalkBitmaps;
		mHwEnemyFight = enemyFightBitmaps;
		mType = type;
		mHwEnemyLifespan = enemyLifespan;

		if((defaults & 16) != 0) {
			energyValue = 2;
		}

		startEnergy = energyValue;

		// The length is enemyAmount after the bit-32 override, and add() fills one slot per call
		// up to this length.
		enemies = new Enemy[enemyAmount];
		for (int i = 0; i < (enemyAmount + 0x0); ++i) {
			enemies[i] = new Enemy(
					startEnergy,
					0,
					0,
					null,
					14);
		}

		frameWidth = mHwEnemyWalk.width;
		frameHeight = mHwEnemyWalk.height;
		// Centres the lifespan bitmap over the sprite: a frame 64 wide and a bitmap 40 wide give
		// an offset of 12.
		drawOffsetX = (frameWidth - mHwEnemyLifespan.lifespanWidth) / 2;
		// updateWithRect() subtracts this from posY, which places the lifespan bitmap a bar gap
		// above the sprite.
		drawOffsetY = GameConstants.barGap + mHwEnemyLifespan.lifespanHeight;
		hitLeft = GameConstants.units;
		hitWidth = frameWidth + GameConstants.votes;
		hitTop = GameConstants.wins;
		hitHeight = frameHeight + GameConstants.xpValue;
		hitBottom = frameHeight + GameConstants.footDepth;

		for (int i = 0; i < (enemyAmount + 0x0); ++i) {
			// Both step timers use lifetime / speed as their threshold. A lifetime of 1000 and a
			// speed of 4 give 250, so an enemy steps once it has gathered 250 units of dt.
			enemies[i].lastSpeed = speed;
			enemies[i].speedX = speed;
			// Dividing a double by zero speed gives Infinity, not an exception. The threshold in
			// updateWithRect() is then never reached and the enemy never moves.
			enemies[i].startDelay = enemies[i].lifetime / speed;
			// accelTime copies startDelay. The vertical timer targetSpeed is compared with
			// startDelay and the horizontal timer speedY with accelTime.
			enemies[i].accelTime = enemies[i].startDelay;
			enemies[i].direction = enemies[i].directions[enemies[i].directionBag.next()];
		}
	}

	/**
	 * Places the next free slot in the given rectangle and centres the sprite in it. enemyCounter
	 * follows enemyCount, so every added enemy counts as undefeated.
	 */
	public final void add(final int left, final int top, final int width, final int height) {
		enemies[enemyCount].minX = left;
		enemies[enemyCount].maxX = left + width;
		enemies[enemyCount].minY = top;
		enemies[enemyCount].maxY = top + height;
		// Centres the frame in the rectangle: left 100, width 80 and frameWidth 48 give 100 + 16 =
		// 116. reset() moves the enemy back to this point.
		enemies[enemyCount].extentA =  left + (width - frameWidth) / 2;
		enemies[enemyCount].extentB = top + (height - frameHeight) / 2;
		enemies[enemyCount].posX = enemies[enemyCount].extentA;
		enemies[enemyCount].posY = enemies[enemyCount].extentB;
		enemies[enemyCount].widthLimit = frameWidth;
		enemies[enemyCount].heightLimit = frameHeight;
		// Walk-animation frame delay used by updateWithRect(); saveState() stores it as a float.
		enemies[enemyCount].frameTime = 500;
		enemyCounter = ++enemyCount;
	}

	/**
	 * Scans active enemies in index order and stops at the first one hit, either inside its box or
	 * covered over its full width by the span x to x + tapWindow. The hit enemy is paused and its
	 * timer grows by dt. Every active enemy checked before it is unpaused and its timer cleared,
	 * while enemies after it keep their state. Returns whether any enemy was hit.
	 */
	public final boolean selectAt(final int x, final int y, final int tapWindow, final double dt) {
		boolean encounter = false;

		if (enemyCount > 0) {
			for (int loop = 0; loop < enemyCount + 0; loop++) {
				if (enemies[loop].active) {
					// The second clause catches a wide tap that starts left of the box. With posX
					// 200, hitLeft 10, hitWidth 60, x 180 and tapWindow 90, we get 180 < 190 and
					// 270 >= 260, which counts as a hit.
					if ((x >= enemies[loop].posX - hitLeft &&
							x < enemies[loop].posX + hitWidth &&
							y >= enemies[loop].posY - hitTop &&
							y < enemies[loop].posY + hitHeight) ||
							(x < enemies[loop].posX - hitLeft &&
									x + tapWindow >= enemies[loop].posX + hitWidth &&
									y >= enemies[loop].posY - hitTop &&
									y < enemies[loop].posY + hitHeight)) {
						encounter = true;
					}

					if (encounter) {
						selectedIndex = loop;
						hitTarget = enemies[loop];

						touchType = mType;
						enemies[loop].paused = true;
						// The timer only grows while taps keep landing on this enemy. updateWithRect()
						// compares it with currentSpeed to switch into the fight animation.
						enemies[loop].elapsedTime += dt;

						break;
					}
					// Reached only by enemies that were not hit, because a hit breaks out of the
					// loop above.
					enemies[loop].paused = false;
					enemies[loop].elapsedTime = 0;
				}
			}
		}
		return encounter;
	}

	/**
	 * Drag version of selectAt(): a box hit is cancelled when the touch already lies past the
	 * enemy in the drag direction. Unlike selectAt(), it never changes paused or elapsedTime.
	 */
	public final boolean selectMoved(final int x, final int y, final int tapWindow, final int moveY, final double directionX, final double directionY) {
		boolean crossLane = false;

		if (enemyCount > 0) {
			for (int loop = 0; loop < enemyCount + 0; loop++) {
				if (enemies[loop].active) {
					if ((x >= enemies[loop].posX - hitLeft &&
							x < enemies[loop].posX + hitWidth &&
							y >= enemies[loop].posY - hitTop &&
							y < enemies[loop].posY + hitHeight) ||
							(x < enemies[loop].posX - hitLeft &&
									x + tapWindow >= enemies[loop].posX + hitWidth &&
									y >= enemies[loop].posY - hitTop &&
									y < enemies[loop].posY + hitHeight))
					{
						crossLane = true;
					}

					// Only a directionX of exactly 1 or -1 counts as a horizontal drag; any other
					// value, including 0, goes to the vertical tests.
					if (Math.abs(directionX) == 1) {
						if (directionX < 0 &&
								x < enemies[loop].posX + enemies[loop].widthLimit - hitLeft)
						{
							crossLane = false;
						}

						if (directionX > 0 &&
								x > enemies[loop].posX + hitWidth)
						{
							crossLane = false;
						}
					} else {
						// When dragging up, y is first reduced by moveY, so a larger moveY cancels
						// the hit sooner.
						if (directionY < 0 &&
								y - moveY < enemies[loop].posY) {
							crossLane = false;
						}

						if (directionY > 0 &&
								y > enemies[loop].posY + enemies[loop].heightLimit) {
							crossLane = false;
						}
					}

					// At this point crossLane is true only if this enemy's box was hit and no
					// direction test cleared it, so the loop never carries a stale hit to the next
					// enemy.
					if (crossLane) {
						selectedIndex = loop;
						hitTarget = enemies[loop];

						touchType = mType;
						break;
					}
				}
			}
		}
		return crossLane;
	}

	/**
	 * Acts only while energy remains. It starts the hit animation from frame 0, and the energy is
	 * decremented before updateWithRect() draws. The animation shown therefore matches the new, lower
	 * energy.
	 */
	public final void attackSelected() {
		// The guard keeps remaining from going below 0 on repeated attacks; updateWithRect() uses
		// that value to pick which attackedFrames array to show.
		if (enemies[selectedIndex].lifespan.remaining > 0) {
			enemies[selectedIndex].lifespan.dead = true;
			--enemies[selectedIndex].lifespan.remaining;
			enemies[selectedIndex].lifespan.count = 0;
			enemies[selectedIndex].lifespan.elapsed = 0;
		}
	}

	/**
	 * Read-only test against a box frameWidth wide and hitBottom tall at posX, posY. With bound
	 * set, it also accepts a span x to x + moveX that covers the whole width. Returns at the first
	 * active match and changes neither state nor selection.
	 */
	public final boolean containsPoint(final int x, final int y, final int moveX, final boolean bound) {
		boolean encounter = false;

		if (enemyCount > 0) {
			for (int loop = 0; loop < enemyCount; loop++) {
				if (enemies[loop].active) {
					if ((x >= enemies[loop].posX &&
							x < enemies[loop].posX + frameWidth &&
							y >= enemies[loop].posY &&
							y < enemies[loop].posY + hitBottom) ||

							(bound &&
									(x < enemies[loop].posX &&
											x + moveX >= enemies[loop].posX + frameWidth &&
											y >= enemies[loop].posY &&
											y < enemies[loop].posY + hitBottom))) {

						encounter = true;
						break;
					}
				}
			}
		}
		return encounter;
	}

	/**
	 * Returns every placed enemy to its centred start point with cleared timers, visible, walking
	 * and with energy 4, then counts them all as undefeated. Slots past enemyCount are not
	 * touched.
	 */
	public final void reset() {
		if (enemyCount > 0) {
			for (int loop = 0; loop < enemyCount + 0; loop++) {
				enemies[loop].posX = enemies[loop].extentA;
				enemies[loop].posY = enemies[loop].extentB;
				enemies[loop].speedStep = 0;
				enemies[loop].cooldown = 0;
				enemies[loop].speedY = 0;
				enemies[loop].targetSpeed = 0;
				enemies[loop].active = true;
				enemies[loop].elapsedTime = 0;
				enemies[loop].paused = false;
				enemies[loop].alive = false;
				// Draws a new fight threshold from speeds, which updateWithRect() compares with
				// elapsedTime.
				enemies[loop].currentSpeed = enemies[loop].speeds[enemies[loop].turnBag.next()];
				enemies[loop].direction = enemies[loop].directions[enemies[loop].directionBag.next()];
				enemies[loop].lifespan.remaining = 4;
				enemies[loop].lifespan.count = 0;
				enemies[loop].lifespan.elapsed = 0;
				enemies[loop].lifespan.dead = false;
			}
		}
		enemyCounter = enemyCount;
	}

	/**
	 * Per-frame step for each active enemy that has at least one corner on screen. It advances the
	 * animation timers, moves the enemy, draws its walk or fight frame, then draws its energy bar
	 * or hit animation, and retires it once its energy is 0. Off-screen enemies are neither moved
	 * nor drawn, so their timers freeze. minLeft to maxBottom go to moveWithin(), and minTop also
	 * decides which attacked flag is raised.
	 */
	public final void updateWithRect(final double dt, final int scrollX, final int scrollY, final int screenWidth, final int screenHeight,
				final int minLeft, final int minTop, final int maxRight, final int maxBottom)
	{
		boolean inView = false;

		if (enemyCount > 0) {
			for (int loop = 0; loop < enemyCount; loop++) {
				// A corner is on screen when scroll plus position lies in [0, screenWidth) and [0,
				// screenHeight). The four clauses test the corners made from posX, posY,
				// widthLimit and heightLimit.
				if (enemies[loop].active &&
						((scrollX + enemies[loop].posX >= 0 &&
								scrollX + enemies[loop].posX < screenWidth &&
								scrollY + enemies[loop].posY >= 0 &&
								scrollY + enemies[loop].posY < screenHeight ) ||
								(scrollX + enemies[loop].posX + enemies[loop].widthLimit >= 0 &&
										scrollX + enemies[loop].posX + enemies[loop].widthLimit < screenWidth &&
										scrollY + enemies[loop].posY >= 0 &&
										scrollY + enemies[loop].posY < screenHeight) ||
								(scrollX + enemies[loop].posX >= 0 &&
										scrollX + enemies[loop].posX < screenWidth &&
										scrollY + enemies[loop].posY + enemies[loop].heightLimit >= 0 &&
										scrollY + enemies[loop].posY + enemies[loop].heightLimit < screenHeight ) ||
								(scrollX + enemies[loop].posX + enemies[loop].widthLimit >= 0 &&
										scrollX + enemies[loop].posX + enemies[loop].widthLimit < screenWidth &&
										scrollY + enemies[loop].posY + enemies[loop].heightLimit >= 0 &&
										scrollY + enemies[loop].posY + enemies[loop].heightLimit < screenHeight))) {
					inView = true;
				} else {
					inView = false;
				}

				if (inView) {
					enemies[loop].cooldown += dt;
					// A fighting enemy steps a frame every moveSpeed. Completing a cycle of
					// enemyType frames ends the fight, raises egoHitPending and draws a new
					// currentSpeed. Because elapsedTime also restarts at 0, the enemy has to be
					// held again before it fights again.
					if(enemies[loop].alive) {
						if (enemies[loop].cooldown > enemies[loop].moveSpeed) {
							++enemies[loop].speedStep;
							if (enemies[loop].speedStep == enemies[loop].enemyType) {
								enemies[loop].speedStep = 0;
								enemies[loop].elapsedTime = 0;

								enemies[loop].alive = false;
								GameConstants.egoHitPending = true;

								enemies[loop].currentSpeed = enemies[loop].speeds[enemies[loop].turnBag.next()];

								// A posY greater than minTop raises egoAttackedActive; otherwise
								// egoAttackedBehindActive is raised.
								if (enemies[loop].posY > minTop) {
									GameConstants.egoAttackedActive = true;
								} else {
									GameConstants.egoAttackedBehindActive = true;
								}
							}
							// Subtracting keeps the overshoot: a cooldown of 130 against a
							// moveSpeed of 100 leaves 30 toward the next frame.
							enemies[loop].cooldown -= enemies[loop].moveSpeed;
						}
					} else {
						// Walking loops speedStep from 0 to enemyType - 1, one step per frameTime,
						// which add() sets to 500.
						if (enemies[loop].cooldown > enemies[loop].frameTime) {
							++enemies[loop].speedStep;
							if (enemies[loop].speedStep == enemies[loop].enemyType) {
								enemies[loop].speedStep = 0;
							}
							enemies[loop].cooldown -= enemies[loop].frameTime;
						}
					}

					// Records the position before this frame's move.
					enemies[loop].spawnX = enemies[loop].posX;
					enemies[loop].spawnY = enemies[loop].posY;

					// A step moves speed / lifetime times the time gathered, rounded, so a late
					// frame moves further. Speed 4, lifetime 1000 and 300 gathered give round(1.2)
					// = 1. The timer then restarts at 0, so any overshoot is spent in this step.
					if (enemies[loop].direction == enemies[loop].dirDown) {
						enemies[loop].targetSpeed += dt;
						if (enemies[loop].targetSpeed >= enemies[loop].startDelay) {
							enemies[loop].posY -= MathKt.roundToInt(enemies[loop].speedX / enemies[loop].lifetime * enemies[loop].targetSpeed);
							enemies[loop].targetSpeed = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}

					} else if (enemies[loop].direction == enemies[loop].dirUp) {
						enemies[loop].targetSpeed += dt;
						if (enemies[loop].targetSpeed >= enemies[loop].startDelay) {
							enemies[loop].posY += MathKt.roundToInt(enemies[loop].speedX / enemies[loop].lifetime * enemies[loop].targetSpeed);
							enemies[loop].targetSpeed = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}

					} else if (enemies[loop].direction == enemies[loop].dirRight) {
						enemies[loop].speedY += dt;
						if (enemies[loop].speedY >= enemies[loop].accelTime) {
							enemies[loop].posX -= MathKt.roundToInt(enemies[loop].lastSpeed / enemies[loop].lifetime * enemies[loop].speedY);
							enemies[loop].speedY = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}

					} else if (enemies[loop].direction == enemies[loop].dirLeft) {
						enemies[loop].speedY += dt;
						if (enemies[loop].speedY >= enemies[loop].accelTime) {
							enemies[loop].posX += MathKt.roundToInt(enemies[loop].lastSpeed / enemies[loop].lifetime * enemies[loop].speedY);
							enemies[loop].speedY = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}

					} else if (enemies[loop].direction == enemies[loop].dirDiagonal) {
						// This direction and the ones after it run both timers every frame, so one
						// frame can step both axes, calling turn() and moveWithin() after each
						// step.
						enemies[loop].speedY += dt;
						enemies[loop].targetSpeed += dt;
						if (enemies[loop].targetSpeed >= enemies[loop].startDelay) {
							enemies[loop].posY -= MathKt.roundToInt(enemies[loop].speedX / enemies[loop].lifetime * enemies[loop].targetSpeed);
							enemies[loop].targetSpeed = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}

						if (enemies[loop].speedY >= enemies[loop].accelTime) {
							enemies[loop].posX -= MathKt.roundToInt(enemies[loop].lastSpeed / enemies[loop].lifetime * enemies[loop].speedY);
							enemies[loop].speedY = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}

					} else if (enemies[loop].direction == enemies[loop].dirTurnA) {
						enemies[loop].speedY += dt;
						enemies[loop].targetSpeed += dt;
						if (enemies[loop].targetSpeed >= enemies[loop].startDelay) {
							enemies[loop].posY -= MathKt.roundToInt(enemies[loop].speedX / enemies[loop].lifetime * enemies[loop].targetSpeed);
							enemies[loop].targetSpeed = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}

						if (enemies[loop].speedY >= enemies[loop].accelTime) {
							enemies[loop].posX += MathKt.roundToInt(enemies[loop].lastSpeed / enemies[loop].lifetime * enemies[loop].speedY);
							enemies[loop].speedY = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}

					} else if (enemies[loop].direction == enemies[loop].dirTurnB) {
						enemies[loop].speedY += dt;
						enemies[loop].targetSpeed += dt;
						if (enemies[loop].targetSpeed >= enemies[loop].startDelay) {
							enemies[loop].posY += MathKt.roundToInt(enemies[loop].speedX / enemies[loop].lifetime * enemies[loop].targetSpeed);
							enemies[loop].targetSpeed = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}

						if (enemies[loop].speedY >= enemies[loop].accelTime) {
							enemies[loop].posX -= MathKt.roundToInt(enemies[loop].lastSpeed / enemies[loop].lifetime * enemies[loop].speedY);
							enemies[loop].speedY = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}

					} else if (enemies[loop].direction == enemies[loop].dirTurnC) {
						enemies[loop].speedY += dt;
						enemies[loop].targetSpeed += dt;
						if (enemies[loop].targetSpeed >= enemies[loop].startDelay) {
							enemies[loop].posY += MathKt.roundToInt(enemies[loop].speedX / enemies[loop].lifetime * enemies[loop].targetSpeed);
							enemies[loop].targetSpeed = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}

						if (enemies[loop].speedY >= enemies[loop].accelTime) {
							enemies[loop].posX += MathKt.roundToInt(enemies[loop].lastSpeed / enemies[loop].lifetime * enemies[loop].speedY);
							enemies[loop].speedY = 0;
							enemies[loop].turn();
							enemies[loop].moveWithin(minLeft, minTop, maxRight, maxBottom);
						}
					}

					// Shows the fight sprite once the enemy has been held longer than
					// currentSpeed. The first such frame restarts speedStep and the timers, so the
					// fight animation starts at frame 0.
					if (enemies[loop].paused &&
							enemies[loop].elapsedTime > enemies[loop].currentSpeed)
					{
						if (!enemies[loop].alive) {
							enemies[loop].alive = true;
							enemies[loop].speedStep = 0;
							enemies[loop].cooldown = 0;
							enemies[loop].speedY = 0;
							enemies[loop].targetSpeed = 0;
						}
						mHwEnemyFight.draw(enemies[loop].speedStep,
								scrollX + enemies[loop].posX,
								scrollY + enemies[loop].posY);
					} else {
						mHwEnemyWalk.draw(enemies[loop].speedStep,
								scrollX + enemies[loop].posX,
								scrollY + enemies[loop].posY);
					}

					// While a hit is showing, the frames for the current remaining value play one
					// per lifespan.lifespan of dt until count reaches maxCount, and the energy bar
					// is hidden.
					if (enemies[loop].lifespan.dead) {
						final int lifespanX = scrollX + enemies[loop].posX +
								drawOffsetX;
						final int lifespanY = scrollY + enemies[loop].posY -
								drawOffsetY;
						final int frame = enemies[loop].lifespan.count;

						// Attacked enemies show the hit animation matching their remaining energy.
						switch (enemies[loop].lifespan.remaining) {
							case 0: {
								mHwEnemyLifespan.surface.canvas.drawBitmap(
										mHwEnemyLifespan.attackedFrames0[frame], lifespanX, lifespanY, null);
								break;
							}

							case 1: {
								mHwEnemyLifespan.surface.canvas.drawBitmap(
										mHwEnemyLifespan.attackedFrames1[frame], lifespanX, lifespanY, null);
								break;
							}

							case 2: {
								mHwEnemyLifespan.surface.canvas.drawBitmap(
										mHwEnemyLifespan.attackedFrames2[frame], lifespanX, lifespanY, null);
								break;
							}

							case 3: {
								mHwEnemyLifespan.surface.canvas.drawBitmap(
										mHwEnemyLifespan.attackedFrames3[frame], lifespanX, lifespanY, null);
								break;
							}

							// A remaining value above 3 draws nothing here, but the frame timer
							// below still advances.
							default: {
								break;
							}
						}

						enemies[loop].lifespan.elapsed += dt;
						// With a frame time of 100 and an elapsed time of 130, count moves on and
						// 30 carries over. When the last frame is reached, the animation clears
						// instead.
						if (enemies[loop].lifespan.elapsed > enemies[loop].lifespan.lifespan) {
							enemies[loop].lifespan.count++;
							if (enemies[loop].lifespan.count == enemies[loop].lifespan.maxCount) {
								enemies[loop].lifespan.count = 0;
								enemies[loop].lifespan.elapsed = 0;
								enemies[loop].lifespan.dead = false;
							} else {
								enemies[loop].lifespan.elapsed -= enemies[loop].lifespan.lifespan;
							}
						}
					} else {
						// Energy 0 is retired only after any hit animation has finished, because
						// this branch runs only while dead is false.
						if (enemies[loop].lifespan.remaining > 0) {
							mHwEnemyLifespan.surface.canvas.drawBitmap(
									mHwEnemyLifespan.energyBitmaps[enemies[loop].lifespan.remaining],

									scrollX + enemies[loop].posX +
											drawOffsetX,

									scrollY + enemies[loop].posY -
											drawOffsetY,

									null);
						} else {
							// Clearing active keeps this enemy out of every later loop until
							// reset(), so its defeat is reported only once.
							enemies[loop].active = false;
							// The ordinal of the global state picks which defeat flags and
							// position to set: 0 sets the behind variant, 1 the front one, and any
							// other value neither. enemyDefeated is set in every case.
							switch (GameConstants.currentState.ordinal()) {
								case 0: {
									GameConstants.defeatedBehindActive = true;
									GameConstants.defeatedBehindX = enemies[loop].posX;
									GameConstants.defeatedBehindY = enemies[loop].posY;
									break;
								}

								case 1: {
									GameConstants.defeatedActive = true;
									GameConstants.defeatedX = enemies[loop].posX;
									GameConstants.defeatedY = enemies[loop].posY;
									break;
								}

								default: {
									break;
								}
							}
							GameConstants.enemyDefeated = true;
							--enemyCounter;
						}
					}
				}
			}
		}
	}

	/**
	 * Writes one key set per added enemy, built from name, the enemy's name and its index. loadState()
	 * must build the same keys.
	 */
	public final void saveState(String name) {
		// The counts use fixed suffixes and are written before the per-enemy loop.
		Prefs.putInt2(name + "mEnemyNo", this.enemyCount);
		Prefs.putInt2(name + "mEnemyCounter", this.enemyCounter);

		if (this.enemyCount > 0) {
			int index = 0;

			// Runs for indexes 0 to enemyCount - 1; when enemyCount is 0, the check above skips it
			// and enemies[0] is never read.
			while (true) {
				Enemy enemy = this.enemies[index];
				Prefs.putInt2(name + enemy.name + index + "mLeft", enemy.minX);
				Prefs.putInt2(name + enemy.name + index + "mRight", enemy.maxX);
				Prefs.putInt2(name + enemy.name + index + "mTop", enemy.minY);
				Prefs.putInt2(name + enemy.name + index + "mBottom", enemy.maxY);
				Prefs.putInt2(name + enemy.name + index + "mStartX", enemy.extentA);
				Prefs.putInt2(name + enemy.name + index + "mStartY", enemy.extentB);
				Prefs.putInt2(name + enemy.name + index + "mMoveX", enemy.posX);
				Prefs.putInt2(name + enemy.name + index + "mMoveY", enemy.posY);
				Prefs.putInt2(name + enemy.name + index + "mWidth", enemy.widthLimit);
				Prefs.putInt2(name + enemy.name + index + "mHeight", enemy.heightLimit);
				Prefs.putInt2(name + enemy.name + index + "mIndex", enemy.speedStep);
				String frameTimeKey = name + enemy.name + index + "mFrameTime";
				float frameTime = (float) enemy.frameTime;
				// Prefs.scope chooses where frameTime is written, and loadState() branches on the
				// same value.
				if (Prefs.scope == StorageMode.DEFAULT) {
					Prefs.getEditor().putFloat(frameTimeKey, frameTime);
				} else {
					Prefs.getSavedState().putFloat(frameTimeKey, frameTime);
				}
				Prefs.putBoolean2(name + enemy.name + index + "mIsVisible", enemy.active);
				Prefs.putInt2(name + enemy.name + index + "mDirection", enemy.direction);
				Prefs.putBoolean2(name + enemy.name + index + "mEgoInFightArea", enemy.paused);

				EnemyLifespan lifespan = enemy.lifespan;

				int next = index + 1;

				// Lifespan keys are built from lifespan.name instead of enemy.name. Both key sets
				// end in mIndex, so only these names keep them apart.
				Prefs.putInt2(name + lifespan.name + index + "mIndex", lifespan.count);
				Prefs.putInt2(name + lifespan.name + index + "mEnergy", lifespan.remaining);
				Prefs.putBoolean2(name + lifespan.name + index + "mAttacked", lifespan.dead);
				if (next >= this.enemyCount) {
					break;
				}

				index = next;
			}
		}
	}

	/**
	 * Overwrites enemyCount from storage, so the pool needs at least the saved number of slots.
	 * Missing keys fall back to visible, not paused, frameTime 500 and energy 4.
	 */
	public final void loadState(String name) {
		// Restore the enemy count, counter and per-enemy state saved under this name.
		this.enemyCount = Prefs.getInt2(name + "mEnemyNo", 0);
		this.enemyCounter = Prefs.getInt2(name + "mEnemyCounter", 0);

		if (this.enemyCount > 0) {
			int index = 0;

			while (true) {
				// Unsaved fields, such as the timers, alive and currentSpeed, keep whatever this
				// slot already held.
				Enemy enemy = this.enemies[index];
				enemy.minX = Prefs.getInt2(name + enemy.name + index + "mLeft", 0);
				enemy.maxX = Prefs.getInt2(name + enemy.name + index + "mRight", 0);
				enemy.minY = Prefs.getInt2(name + enemy.name + index + "mTop", 0);
				enemy.maxY = Prefs.getInt2(name + enemy.name + index + "mBottom", 0);
				enemy.extentA = Prefs.getInt2(name + enemy.name + index + "mStartX", 0);
				enemy.extentB = Prefs.getInt2(name + enemy.name + index + "mStartY", 0);
				enemy.posX = Prefs.getInt2(name + enemy.name + index + "mMoveX", 0);
				enemy.posY = Prefs.getInt2(name + enemy.name + index + "mMoveY", 0);
				enemy.widthLimit = Prefs.getInt2(name + enemy.name + index + "mWidth", 0);
				enemy.heightLimit = Prefs.getInt2(name + enemy.name + index + "mHeight", 0);
				enemy.speedStep = Prefs.getInt2(name + enemy.name + index + "mIndex", 0);
				String frameTimeKey = name + enemy.name + index + "mFrameTime";
				enemy.frameTime = Prefs.scope == StorageMode.DEFAULT
						? Prefs.getSettings().getFloat(frameTimeKey, 500.0F)
						: Prefs.getSavedState().getFloat(frameTimeKey, 500.0F);
				enemy.active = Prefs.getBoolean2(name + enemy.name + index + "mIsVisible", true);
				// The default is evaluated before the call, so directionBag advances even when the
				// key exists.
				enemy.direction = Prefs.getInt2(name + enemy.name + index + "mDirection",
						enemy.directions[enemy.directionBag.next()]);
				enemy.paused = Prefs.getBoolean2(name + enemy.name + index + "mEgoInFightArea", false);

				EnemyLifespan lifespan = enemy.lifespan;

				int next = index + 1;

				lifespan.count = Prefs.getInt2(name + lifespan.name + index + "mIndex", 0);
				lifespan.remaining = Prefs.getInt2(name + lifespan.name + index + "mEnergy", 4);
				lifespan.dead = Prefs.getBoolean2(name + lifespan.name + index + "mAttacked", false);
				if (next >= this.enemyCount) {
					break;
				}

				index = next;
			}
		}
	}
}
