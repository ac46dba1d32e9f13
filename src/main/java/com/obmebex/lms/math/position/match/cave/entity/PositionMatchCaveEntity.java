/*
 * One touchable dot of the cave grid. A touch-down makes this dot the origin and starts the drag
 * line there. Each event then collects the lines that pass through the origin, or through this dot
 * before a drag has begun. While dragging, reaching another dot of one of those lines makes
 * connectPoints mark every segment between the two, and the origin moves there, so one stroke can
 * chain several segments. A release repeats the check once and hides the drag line. connectPoints
 * finishes with checkAllConnected on the shared world.
 */
package com.obmebex.lms.math.position.match.cave.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.position.match.cave.PositionMatchCaveGame;
import com.obmebex.lms.math.position.match.cave.PositionMatchCaveWorld;

import com.obmebex.gdx.input.TouchListener;

public class PositionMatchCaveEntity extends SpriteEntity implements TouchListener {
    /**
     * Capacity of whichLine. No dot may lie on more than three lines, counting a dot listed twice
     * on one line twice, or the search runs past the array.
     */
    public static final int WHICH_LINE=3;

    private int [] whichLine=new int[WHICH_LINE];
    private int mIndex;
    private PositionMatchCaveWorld mWorld;
    /**
     * Set by the first drag event and cleared on release. While it is set, the line search starts
     * from greenOriginPointer instead of this dot.
     */
    private boolean isStillTouching;
    /**
     * Grid index of the dot the current drag leaves from.
     */
    private int greenOriginPointer;
    /**
     * Only used to pick the dot that the new drag line ends at.
     */
    private int redOriginPointer;
    private int greenTargetPointer;

    public PositionMatchCaveEntity(Vector2 initPoint, float radius, int index) {
        super();
        // Hit circle at the grid position. Other dots' containsPoint tests the pointer against
        // these circles.
        setHitBounds(new Circle(initPoint.x, initPoint.y, radius));
        mWorld = PositionMatchCaveGame.getInstance().getWorld();
        mIndex = index;
        greenOriginPointer = mIndex;
        redOriginPointer = mIndex;

        for (int i = 0; i < WHICH_LINE; i++) {
            whichLine[i]=-1;
        }
    }


    @Override
    public void onTouch(int type, float x, float y) {
        int itemStartX;
        int itemStartY;
        Gdx.app.log("PaddenMatchCaveEntity","the greenOriginPointer is : " + greenOriginPointer);

        if (type == 1) {
            greenOriginPointer = mIndex;
            if (mWorld.canTouch) {
                mWorld.incrementTotalWeight();
                mWorld.playSound("tab", 1);
                mWorld.dragStart = mWorld.dots[mIndex].getPosition();
                // dragEnd is copied because drag events overwrite its x and y, and sharing the
                // dot's vector would move the dot. dragStart may share the vector, since the shown
                // code only reads it.
                mWorld.dragEnd = mWorld.dots[mIndex].getPosition().cpy();
            }

        }
        if (isStillTouching) {
            itemStartX = greenOriginPointer % PositionMatchCaveWorld.COLUMN;
            itemStartY = greenOriginPointer / PositionMatchCaveWorld.COLUMN;
        } else {
            itemStartX = mIndex % PositionMatchCaveWorld.COLUMN;
            itemStartY = mIndex / PositionMatchCaveWorld.COLUMN;
        }

        // Reset on every event, so lines found for an earlier origin don't linger.
        for (int line = 0; line < WHICH_LINE; line++) {
            whichLine[line] = -1;
        }

        // 找出经过起始点的所有线
        int whichLineIndex = 0;

        for (int index = 0; index < mWorld.lineCoords.length; index++) {
            for (int jndex = 0; jndex < mWorld.maxLineLength; jndex++) {
                // Compares grid coordinates, so (-1,-1) padding never matches a real dot.
                if (itemStartX == mWorld.lineCoords[index][jndex].x && itemStartY == mWorld.lineCoords[index][jndex].y) {
                    whichLine[whichLineIndex] = index;
                    whichLineIndex++;
                }
            }
        }

        for (int i = 0; i < WHICH_LINE; i++) {
            Gdx.app.log("PaddenMatchCaveEntity","the line is :" + whichLine[i]);
        }

        if (type == 2) {
            if (mWorld.canTouch) {
                isStillTouching = true;
                if (!mWorld.isComplete) {
                    mWorld.isDragging = true;
                    mWorld.dragEnd.x = x;
                    mWorld.dragEnd.y = y;
                }
                for (int index = 0; index < WHICH_LINE; index++) {
                    if (whichLine[index] != -1) {
                        for (int jndex = 0; jndex < mWorld.maxLineLength; jndex++) {
                            if (mWorld.lineCoords[whichLine[index]][jndex].x != -1 && mWorld.lineCoords[whichLine[index]][jndex].y != -1) {
                                // Turns a grid coordinate back into a dot index, e.g. (3,2) gives
                                // 21.
                                greenTargetPointer = (int) (mWorld.lineCoords[whichLine[index]][jndex].y * PositionMatchCaveWorld.COLUMN + mWorld.lineCoords[whichLine[index]][jndex].x);
                                if (mWorld.dots[greenTargetPointer].containsPoint(x, y)) {
                                    // Skips the origin itself, so hovering over it connects
                                    // nothing.
                                    if (greenTargetPointer != (greenOriginPointer)) {
                                        mWorld.playSound("tab", 1);
                                        connectPoints(greenOriginPointer, greenTargetPointer, whichLine[index]);
                                        // The reached dot becomes the origin, and both the drag
                                        // line and the next search continue from it.
                                        greenOriginPointer = greenTargetPointer;
                                        redOriginPointer = greenTargetPointer;
                                        mWorld.dragStart = mWorld.dots[greenTargetPointer].getPosition();
                                        mWorld.dragEnd = mWorld.dots[redOriginPointer].getPosition().cpy();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Release clears the drag line first, then runs the same search against the release point.
        if (type == 3 && mWorld.canTouch) {
            System.out.println("*****************CAN TOUCH********************");
            mWorld.isDragging = false;
            isStillTouching = false;
            for (int index = 0; index < WHICH_LINE; index++) {
                if (whichLine[index] != -1) {
                    for (int jndex = 0; jndex < mWorld.maxLineLength; jndex++) {
                        if (mWorld.lineCoords[whichLine[index]][jndex].x != -1 && mWorld.lineCoords[whichLine[index]][jndex].y != -1) {
                            greenTargetPointer = (int) (mWorld.lineCoords[whichLine[index]][jndex].y * PositionMatchCaveWorld.COLUMN + mWorld.lineCoords[whichLine[index]][jndex].x);
                            if (mWorld.dots[greenTargetPointer].containsPoint(x, y)) {
                                if (greenTargetPointer != (greenOriginPointer)) {
                                    mWorld.playSound("tab", 1);
                                    // On release, points are connected starting from the last dot
                                    // reached.
                                    connectPoints(greenOriginPointer, greenTargetPointer, whichLine[index]);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 把线上两点之间的所有线段标记为已连接
     */
    private void connectPoints(int DestinationPointer, int TargetPointer, int whichLine) {
        // Finds where both dots sit within the line, orders the two positions and marks every
        // segment between them. A jump from point 2 to point 5 marks segments 2, 3 and 4. A dot
        // not found on the line leaves its position at 0.
        int startPointer = 0;
        int endPointer = 0;

        for (int index = 0; index < mWorld.maxLineLength; index++) {
            if (DestinationPointer == mWorld.lineStates[whichLine][index].x)
                startPointer = index;
            else if (TargetPointer == mWorld.lineStates[whichLine][index].x)
                endPointer = index;
        }

        // Swaps without a temporary: start 4, end 1 becomes start 5, end 5 - 1 = 4, start 5 - 4 =
        // 1.
        if (startPointer > endPointer){
            startPointer += endPointer;
            endPointer = startPointer - endPointer;
            startPointer = startPointer - endPointer;
        }

        // Stops before endPointer, so the end marker on a line's last point stays -1.
        for (int index = startPointer; index < endPointer; index++) {
            mWorld.lineStates[whichLine][index].y = 1;
        }

        mWorld.checkAllConnected();
    }

}
