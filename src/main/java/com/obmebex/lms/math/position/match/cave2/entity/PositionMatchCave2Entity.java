package com.obmebex.lms.math.position.match.cave2.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.position.match.cave2.PositionMatchCave2Game;
import com.obmebex.lms.math.position.match.cave2.PositionMatchCave2World;

import com.obmebex.gdx.input.TouchListener;

/**
 * A dot of the grid. Touching and dragging between dots of the same line
 * marks the segments between them as linked.
 */
public class PositionMatchCave2Entity extends SpriteEntity implements TouchListener {

    private PositionMatchCave2World mWorld;
    private boolean isStillTouching; // true while a drag goes on from the last linked dot
    private int mIndex;
    private int redOriginPointer;
    private int greenOriginPointer;
    private int greenTargetPointer;
    /**
     * One dot may lie on at most three paths. A fourth would run past the end of whichLine.
     */
    public static final int WHICH_LINE = 3;
    private int[] whichLine = new int[WHICH_LINE];

    /**
     * Construct the instance.
     *
     * @param center The start coordinate of this entity
     * @param radius The radius of the Circle HitBounds
     */
    public PositionMatchCave2Entity (Vector2 center, float radius, int index) {
        this.setHitBounds(new Circle(center.x, center.y, radius));
        // The world comes from the shared game instance, so dots must be built after that game's
        // world exists.
        this.mWorld = PositionMatchCave2Game.getInstance().getWorld();
        this.mIndex = index;
        // Both pointers start at this dot and move along as a drag links further dots.
        this.greenOriginPointer = index;
        this.redOriginPointer = index;

        for (int i = 0; i < WHICH_LINE; i++) {
            this.whichLine[i] = -1;
        }
    }

    /**
     * Handles a touch event on this dot.
     *
     * @param type    The kind of touch event: 1 touch down, 2 drag, 3 touch up
     * @param x       The x-coordinate of the touch
     * @param y       The y-coordinate of the touch
     */
    @Override
    public void onTouch(int type, float x, float y) {
        Gdx.app.log("PaddenMatchCaveEntity", "the greenOriginPointer is : " + greenOriginPointer);
        // Touch down counts an attempt and starts the red line at this dot's centre.
        if (type == 1) {
            greenOriginPointer = mIndex;
            if (mWorld.inputEnabled) {
                this.mWorld.incrementTotalWeight();
                mWorld.playSound("tab", 1.0F);
                //initialize the two ends of the red line
                mWorld.lineStart = mWorld.dots[mIndex].getCenter();
                mWorld.lineEnd = mWorld.dots[mIndex].getCenter();
            }
        }

        int clickdotY = 0;
        int clickdotX = 0;
        // While a drag goes on, the paths searched are those through the last linked dot, not the
        // dot that first took the touch.
        if (isStillTouching) {
            clickdotX = greenOriginPointer % PositionMatchCave2World.COLUMN;
            clickdotY = greenOriginPointer / PositionMatchCave2World.COLUMN;
        } else {
            clickdotX = mIndex % PositionMatchCave2World.COLUMN;
            clickdotY = mIndex / PositionMatchCave2World.COLUMN;
        }

        // Cleared on every event, so stale paths from an earlier touch are never used.
        for (int i = 0; i < WHICH_LINE; i++) {
            whichLine[i] = -1;
        }
        // k counts matches across all paths. Padding (-1,-1) never matches, because a dot's column
        // and row are never negative.
        for (int i = 0, k = 0; i < mWorld.gridCoords.length; i++) {
            for (int j = 0; j < mWorld.maxLineLength; j++) {
                if (clickdotX == mWorld.gridCoords[i][j].x
                        && clickdotY == mWorld.gridCoords[i][j].y) {
                    whichLine[k] = i;
                    k++;
                }
            }
        }

        for (int i = 0; i < WHICH_LINE; i++) {
            Gdx.app.log("PaddenMatchCaveEntity", "the line is :" + whichLine[i]);
        }

        //While dragging on one dot, draw the green line(static) and initialize the red line.
        if (type == 2) {
            if (mWorld.inputEnabled) {
                isStillTouching = true;
                if (!mWorld.allLinked) {
                    mWorld.isDragging = true;
                    mWorld.lineEnd.x = x;
                    mWorld.lineEnd.y = y;

                }
                // For each point on a path through the origin dot, a finger over that point links
                // it to the origin.
                for (int i = 0; i < WHICH_LINE; i++) {
                    if (whichLine[i] != -1) {
                        for (int j = 0; j < mWorld.maxLineLength; j++) {
                            if (mWorld.gridCoords[whichLine[i]][j].x != -1 && mWorld.gridCoords[whichLine[i]][j].y != -1) {
                                greenTargetPointer = (int)(mWorld.gridCoords[whichLine[i]][j].y * PositionMatchCave2World.COLUMN
                                        + mWorld.gridCoords[whichLine[i]][j].x);
                                if (mWorld.dots[greenTargetPointer].containsPoint(x, y)) {
                                    if (greenTargetPointer != greenOriginPointer) { //avoid double response on the same point
                                        mWorld.playSound("tab", 1.0F);
                                        linkPoints (greenOriginPointer, greenTargetPointer, whichLine[i]);
                                        // The newly linked dot becomes the origin, so one drag can
                                        // chain several segments. The red line restarts from it.
                                        greenOriginPointer = greenTargetPointer;
                                        redOriginPointer = greenOriginPointer;

                                        mWorld.lineStart = mWorld.dots[redOriginPointer].getCenter();
                                        mWorld.lineEnd = mWorld.dots[redOriginPointer].getCenter();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // touch up: turn green line on
        if (type == 3) {
            if (mWorld.inputEnabled) {
                mWorld.isDragging = false;
                isStillTouching = false;
                for (int i = 0; i < WHICH_LINE; i++) {
                    if (whichLine[i] != -1) {
                        for (int j = 0; j < mWorld.maxLineLength; j++) {
                            if (mWorld.gridCoords[whichLine[i]][j].x != -1 && mWorld.gridCoords[whichLine[i]][j].y != -1) {
                                greenTargetPointer = (int)(mWorld.gridCoords[whichLine[i]][j].y * PositionMatchCave2World.COLUMN
                                        + mWorld.gridCoords[whichLine[i]][j].x);
                                if (mWorld.dots[greenTargetPointer].containsPoint(x, y)) {
                                    if (greenTargetPointer != greenOriginPointer) { //avoid double response on the same point
                                        mWorld.playSound("tab", 1.0F);
                                        // On release, the link starts from the last linked dot.
                                        linkPoints (greenOriginPointer, greenTargetPointer, whichLine[i]);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // set line's status according to the selection
    private void linkPoints (int pointA, int pointB, int line) {
        // head and tail are the slot positions of both points on the path. A point not found
        // leaves its value at 0.
        int head = 0;
        int tail = 0;
        for (int i = 0; i < mWorld.maxLineLength; i++) {
            if (pointA == mWorld.linkStates[line][i].x) {
                head = i;
            } else if (pointB == mWorld.linkStates[line][i].x) {
                tail = i;
            }
        }
        // The order is normalised, so dragging backwards links the same segments. With A in slot 3
        // and B in slot 1, slots 1 and 2 are marked, linking segments 1–2 and 2–3.
        if(head > tail) {
            int temp = tail;
            tail = head;
            head = temp;
        }
        // The tail slot is left untouched, so a -1 end marker there survives.
        for (int i = head; i < tail; i++) {
            mWorld.linkStates[line][i].y = 1;
        }
        // Every link rechecks the whole puzzle.
        mWorld.checkSolved();
    }
}
