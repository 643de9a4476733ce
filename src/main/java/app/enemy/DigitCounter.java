/*
 * Draws a non-negative integer as a row of digit sprites. drawNumber splits the value into decimal
 * digits, most significant first. drawDigit draws each digit through ScoreDigits at the current
 * slot, then moves the cursor one slot right. setPosition sets the row origin and gap, and neither
 * method shown resets the cursor.
 */
package app.enemy;

import kotlin.jvm.internal.Intrinsics;

public final class DigitCounter {
    public final int digitWidth;
    public final ScoreDigits sprites;
    public int x, y;
    public int stepX;
    /**
     * Index of the next slot. A slot's x is x + cursor * (digitWidth + stepX).
     */
    public int cursor;

    public DigitCounter(final ScoreDigits scoreDigits) {

        Intrinsics.checkNotNullParameter(scoreDigits, "mHwDigits");

        this.sprites = scoreDigits;
        this.digitWidth = scoreDigits.digitWidth;
    }

    /**
     * A value outside 0..9 matches no case and draws nothing, but the cursor still advances,
     * leaving a blank slot. With x 100, digitWidth 10 and stepX 2, cursors 0, 1 and 2 give x 100,
     * 112 and 124.
     */
    public final void drawDigit(final int n) {
        switch (n) {
            case 0: {
                this.sprites.drawDigit(0, this.x + this.digitWidth * this.cursor + this.stepX * this.cursor, this.y);
                break;
            }
            case 1: {
                this.sprites.drawDigit(1, this.x + this.digitWidth * this.cursor + this.stepX * this.cursor, this.y);
                break;
            }
            case 2: {
                this.sprites.drawDigit(2, this.x + this.digitWidth * this.cursor + this.stepX * this.cursor, this.y);
                break;
            }
            case 3: {
                this.sprites.drawDigit(3, this.x + this.digitWidth * this.cursor + this.stepX * this.cursor, this.y);
                break;
            }
            case 4: {
                this.sprites.drawDigit(4, this.x + this.digitWidth * this.cursor + this.stepX * this.cursor, this.y);
                break;
            }
            case 5: {
                this.sprites.drawDigit(5, this.x + this.digitWidth * this.cursor + this.stepX * this.cursor, this.y);
                break;
            }
            case 6: {
                this.sprites.drawDigit(6, this.x + this.digitWidth * this.cursor + this.stepX * this.cursor, this.y);
                break;
            }
            case 7: {
                this.sprites.drawDigit(7, this.x + this.digitWidth * this.cursor + this.stepX * this.cursor, this.y);
                break;
            }
            case 8: {
                this.sprites.drawDigit(8, this.x + this.digitWidth * this.cursor + this.stepX * this.cursor, this.y);
                break;
            }
            case 9: {
                this.sprites.drawDigit(9, this.x + this.digitWidth * this.cursor + this.stepX * this.cursor, this.y);
                break;
            }
        }
        ++this.cursor;
    }


    /**
     * Recurses on i / 10 before drawing i % 10, so the digits come out left to right: 472 draws 4,
     * 7 and 2 in three consecutive slots. A negative input goes straight to drawDigit and draws
     * nothing.
     */
    public final void drawNumber(final int i) {
        if (i < 10) {
            drawDigit(i);
        } else {
            int i2 = i % 10;
            drawNumber(i / 10);
            drawDigit(i2);
        }
    }

    /**
     * Changes only the origin and gap. The cursor keeps its value.
     */
    public final void setPosition(final int x, final int stepX, final int y) {
        this.x = x;
        this.stepX = stepX;
        this.y = y;
    }
}
