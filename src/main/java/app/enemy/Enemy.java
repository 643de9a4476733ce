/*
 * Moves one enemy around a bounded area, drawing directions and speeds from shuffle bags so values
 * come in varied order. The constructor fixes eight direction codes. turn clamps the enemy back
 * inside minX..maxX and minY..maxY when its direction has carried it past a bound. moveWithin
 * sends it to spawnX, spawnY with a fresh direction when it overlaps a given rectangle. Each bag's
 * results index an array directly, so each bag's size must match that array's length.
 */
package app.enemy;

import kotlin.jvm.internal.Intrinsics;

public final class Enemy {
    public final ShuffleBag directionBag;
    public final ShuffleBag speedBag;
    public final ShuffleBag turnBag;
    public final int enemyType;
    public final double moveSpeed;
    public final double lifetime;
    public final String name;
    public final int dirDown;
    public final int dirUp;
    public final int dirRight;
    public final int dirLeft;
    public final int dirDiagonal;
    public final int dirTurnA;
    public final int dirTurnB;
    public final int dirTurnC;
    public final int[] directions;
    public final int[] altDirections;
    public final double[] speeds;
    public final EnemyLifespan lifespan;
    public int extentA;
    public double startDelay;
    public double accelTime;
    /**
     * Position that moveWithin resets the enemy to.
     */
    public int spawnX, spawnY;
    public boolean active;
    public int posX, posY;
    public int direction;
    /**
     * Enemy extent, used by moveWithin and turn for the right and bottom edges.
     */
    public int widthLimit, heightLimit;
    /**
     * Bounds that turn keeps the enemy inside.
     */
    public int minX, maxX, minY, maxY;
    public double targetSpeed;
    public double cooldown;
    public double lastSpeed;
    public boolean paused;
    public double currentSpeed;
    public int speedStep, extentB;
    public boolean alive;
    public double speedX;
    public double speedY;
    public double elapsedTime;
    public double frameTime;


    /**
     * Bits of i2 select defaults: bit 2 sets moveSpeed to 125.0, bit 4 sets lifetime to 1000.0,
     * and bit 8 sets name to "EnemyData". The name default is applied before the null check, so a
     * null str passes when bit 8 is set.
     */
    public Enemy(int i, double moveSpeed, double d2, String str, int i2) {
        if ((i2 & 2) != 0) {
            moveSpeed = 125.0d;
        }
        if ((i2 & 4) != 0) {
            d2 = 1000.0d;
        }
        if ((i2 & 8) != 0) {
            str = "EnemyData";
        }
        Intrinsics.checkNotNullParameter(str, "NAME");

        this.enemyType = i;
        this.moveSpeed = moveSpeed;
        this.lifetime = d2;
        this.name = str;

        dirDown = 1;
        dirUp = 2;
        dirRight = 3;
        dirLeft = 4;
        dirDiagonal = 5;
        dirTurnA = 6;
        dirTurnB = 7;
        dirTurnC = 8;

        // Bag sizes 8, 5 and 4 match the lengths of directions, altDirections and speeds.
        // directionBag indexes directions, speedBag indexes altDirections, and turnBag indexes
        // speeds.
        this.directionBag = new ShuffleBag(8);
        this.speedBag = new ShuffleBag(5);
        this.turnBag = new ShuffleBag(4);

        directions = new int[]{dirDown, dirUp, dirRight, dirLeft, dirDiagonal, dirTurnA, dirTurnB, dirTurnC};
        altDirections = new int[]{dirDown, dirRight, dirLeft, dirDiagonal, dirTurnA};
        speeds = new double[]{2000.0d, 1500.0d, 1000.0d, 500.0d};
        // Mask 3 makes EnemyLifespan use both defaults, lifespan 100.0 and name
        // "EnemyLifespanData", so the null name is replaced before its check.
        lifespan = new EnemyLifespan(0.0d, null, 3);
        active = true;
        // The starting speed is one of 2000.0, 1500.0, 1000.0 or 500.0.
        currentSpeed = speeds[this.turnBag.next()];
    }

    // Sends the enemy back to its spawn point when it overlaps the area (n, n2, n3, n4);
    // an overlap with the lower band of the area picks the direction from the alternative set.
    public final void moveWithin(int n, int n2, int n3, int n4) {
        // innerHeight is the area height less GameConstants.footDepth, and marks the lower band
        // tested below.
        int innerHeight = n4 - GameConstants.footDepth;
        // True when the top-left corner posX, posY is inside the area. It decides the final reset
        // only when none of the four overlaps below occurs.
        boolean inside = this.posX >= n && this.posX < n + n3 && this.posY >= n2 && this.posY < n2 + n4;
        boolean b = true;
        // Each clause is false for one overlap: the top-right corner is inside; the left x is
        // inside while the enemy spans the area's full height; the same at the right x; or the
        // enemy spans the full width at a row inside the area. Any overlap skips this block and
        // leaves b true. Example: area 0,0,100,50 and a 20 by 20 enemy at 90,10. The top-right
        // corner 110,10 is outside, so the block runs, and b becomes true because 90,10 is inside.
        if ((this.posX + this.widthLimit < n || this.posX + this.widthLimit >= n + n3 || this.posY < n2 || this.posY >= n2 + n4)
                && (this.posX < n || this.posX >= n + n3 || this.posY >= n2 || this.posY + this.heightLimit < n2 + n4)
                && (this.posX + this.widthLimit < n || this.posX + this.widthLimit >= n + n3 || this.posY >= n2 || this.posY + this.heightLimit < n2 + n4)
                && (this.posX >= n || this.posX + this.widthLimit < n + n3 || this.posY < n2 || this.posY >= n2 + n4)) {
            int innerBottom = innerHeight + n2;
            // Only an enemy whose bottom edge reaches innerBottom is tested against the rectangle
            // from n2 to innerBottom.
            if (this.posY + this.heightLimit >= innerBottom) {
                boolean innerHit = this.posX >= n && this.posX < n + n3 && this.posY >= n2 && this.posY < innerBottom;
                // Tests the same overlaps as above, plus the top-left corner, against the
                // rectangle that ends at innerBottom.
                if (!((this.posX + this.widthLimit < n || this.posX + this.widthLimit >= n + n3 || this.posY < n2 || this.posY >= innerBottom)
                        && (this.posX >= n || this.posX + this.widthLimit < n + n3 || this.posY < n2 || this.posY >= innerBottom)
                        && (this.posX < n || this.posX >= n + n3 || this.posY >= n2 || this.posY + this.heightLimit <= innerBottom)
                        && (this.posX + this.widthLimit < n || this.posX + this.widthLimit >= n + n3 || this.posY >= n2 || this.posY + this.heightLimit <= innerBottom)
                        && (this.posX >= n || this.posX + this.widthLimit < n + n3 || this.posY >= n2 || this.posY + this.heightLimit <= innerBottom))) {
                    innerHit = true;
                }
                // If the top-left corner is also inside the full area, the reset below runs as
                // well. It replaces this direction with one from directions, so both bags advance.
                if (innerHit) {
                    this.posX = this.spawnX;
                    this.posY = this.spawnY;
                    this.direction = this.altDirections[this.speedBag.next()];
                }
            }
            b = inside;
        }
        if (b) {
            this.posX = this.spawnX;
            this.posY = this.spawnY;
            this.direction = this.directions[this.directionBag.next()];
        }
    }

    /**
     * Does not move the enemy and handles at most one bound per call. Each code checks fixed
     * bounds: 1 minY, 2 maxY, 3 minX, 4 maxX, 5 minY then minX, 6 minY then maxX, 7 maxY then
     * minX, 8 maxY then maxX. Past a bound, the position is clamped, using widthLimit and
     * heightLimit for the right and bottom edges. A new direction is then drawn, and drawn once
     * more if it is the code that checks that same bound.
     */
    public final void turn() {
        if (this.direction == this.dirDown) {
            if (this.posY < this.minY) {
                this.posY = this.minY;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirDown) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            }
        }
        if (this.direction == this.dirUp) {
            // Example: with maxY 200, heightLimit 20 and posY 190, the bottom edge 210 is past
            // 200, so posY becomes 180.
            if (this.posY + this.heightLimit > this.maxY) {
                this.posY = this.maxY - this.heightLimit;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirUp) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            }
        }
        if (this.direction == this.dirRight) {
            if (this.posX < this.minX) {
                this.posX = this.minX;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirRight) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            }
        }
        if (this.direction == this.dirLeft) {
            if (this.posX + this.widthLimit > this.maxX) {
                this.posX = this.maxX - this.widthLimit;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirLeft) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            }
        }
        // For the two-bound codes the y bound is checked first, and the x bound only when the y
        // bound is not passed.
        if (this.direction == this.dirDiagonal) {
            if (this.posY < this.minY) {
                this.posY = this.minY;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirDown) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            } else if (this.posX < this.minX) {
                this.posX = this.minX;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirRight) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            } else {
                return;
            }
        }
        if (this.direction == this.dirTurnA) {
            if (this.posY < this.minY) {
                this.posY = this.minY;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirDown) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            } else if (this.posX + this.widthLimit > this.maxX) {
                this.posX = this.maxX - this.widthLimit;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirLeft) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            } else {
                return;
            }
        }
        if (this.direction == this.dirTurnB) {
            if (this.posY + this.heightLimit > this.maxY) {
                this.posY = this.maxY - this.heightLimit;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirUp) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            } else if (this.posX < this.minX) {
                this.posX = this.minX;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirRight) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            } else {
                return;
            }
        }
        if (this.direction == this.dirTurnC) {
            if (this.posY + this.heightLimit > this.maxY) {
                this.posY = this.maxY - this.heightLimit;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirUp) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            } else if (this.posX + this.widthLimit > this.maxX) {
                this.posX = this.maxX - this.widthLimit;
                this.direction = this.directions[this.directionBag.next()];
                if (this.direction != this.dirLeft) {
                    return;
                }
                this.direction = this.directions[this.directionBag.next()];
                return;
            } else {
                return;
            }
        }
    }
}
