/*
 * Makes one dot of a connect-the-dots trace: each instance takes the place of an existing
 * level-list entity in the world and reacts to touches by moving a trace that all dots share. The
 * shared state lives on the world: currentIndex (the dot the trace is on), nextIndex (the dot to
 * reach), lastIndex (the enlarged dot), isTracing, lineStart and lineEnd (the line drawn toward
 * the finger), and completedCount. A touch down on the current dot lights it and anchors the line.
 * A drag into the next dot moves the trace on, and reaching dot 0 closes the shape and schedules
 * the flash and completion. Drawing puts a label sprite centred on the dot.
 */
package com.obmebex.lms.math.count.up.trace3.entity;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.lms.math.count.up.trace3.CountUpTrace3Game;
import com.obmebex.lms.math.count.up.trace3.CountUpTrace3World;

import com.obmebex.gdx.input.TouchListener;

public class CountUpTrace3Entity extends LevelListEntity implements TouchListener {

    /**
     * Last touch point. lineEnd is set to this same object, so later touches that write into
     * target also move the drawn line's end without being assigned again.
     */
    public Vector2 target = new Vector2();
    private CountUpTrace3World mWorld;

    private Sprite mLabel;

    private int mIndex;
    public boolean isLightOn = false;

    /**
     * Takes over the given entity's state, then removes that entity from the world and adds this
     * one, so only one of them is updated and drawn. The game singleton must already hold its
     * world.
     */
    public CountUpTrace3Entity(LevelListEntity e, int index, TextureRegion texture) {
        super(e);

        this.mWorld = CountUpTrace3Game.getInstance().getWorld();

        mIndex = index;

        mLabel = new Sprite(texture);

        mWorld.removeEntity(e);
        mWorld.addEntity(this);
    }

    @Override
    public void onTouch(int type, float x, float y) {

        target.x = x;
        target.y = y;

        // type: 1 = touch down, 3 = touch up, 2 = drag
        if (type == 1) {

            mWorld.isStarted = true;
            mWorld.isTracing = true;

            // A touch down lights a dot only if it is the dot the trace is waiting on; that dot
            // counts it once, since every dot hears every touch.
            if (mIndex == mWorld.currentIndex) {
                mWorld.incrementTotalWeight();
                mWorld.playSound("tab",1.0f);
                isLightOn = true;
                setLevel(2);

                // lastIndex of -1 means no dot is enlarged yet. Otherwise the old dot shrinks back
                // to 1.0 and the current one grows to 1.4, so only one dot is enlarged at a time.
                if(mWorld.lastIndex == -1 ) {
                    mWorld.lastIndex = mIndex;
                    setScale(1.4f);
                }
                else {
                    mWorld.dots[mWorld.lastIndex].setScale(1.0f);
                    mWorld.lastIndex = mWorld.currentIndex;
                    mWorld.dots[mWorld.lastIndex].setScale(1.4f);
                }

                mWorld.lineStart = mWorld.dots[mWorld.currentIndex].getCenter();
                mWorld.lineEnd = target;
            }

        } else if (type == 3) {
            mWorld.isTracing = false;
            // On release the line collapses to zero length, because its end now points at its
            // start.
            mWorld.lineEnd = mWorld.lineStart;
        } else if (type == 2) {

            // A drag can only advance while a trace is active (currentIndex is -1 after the shape
            // closes). It also needs either the dot under the trace or tracing still on, so a drag
            // that starts back on the current dot resumes the trace.
            if (mWorld.currentIndex != -1 && (mIndex == mWorld.currentIndex || mWorld.isTracing)) {
                mWorld.isTracing = true;
                if (mWorld.dots[mWorld.nextIndex].containsPoint(x, y)) {
                    // back at the first dot: the shape is closed
                    if (mWorld.nextIndex == 0) {
                        mWorld.dots[mWorld.currentIndex].setScale(1.0f);
                        mWorld.dots[mWorld.nextIndex].setScale(1.4f);
                        mWorld.playSound("tab",1.0f);
                        mWorld.isTracing = false;
                        // Setting currentIndex to -1 stops any later drag from passing the check
                        // above.
                        mWorld.currentIndex = -1;
                        mWorld.completedCount += 1;

                        // At 0.5 s all dots drop to level 1. At 0.8 s they return to level 2 with
                        // the light sound, and the world's onComplete is scheduled for the same
                        // 0.8 s mark.
                        mWorld.schedule(new Timer.Task() {

                            @Override
                            public void run() {
                                for (int i = 0; i < mWorld.dots.length; i++) {
                                    mWorld.dots[i].setLevel(1);
                                }
                            }
                        }, 0.5f);
                        mWorld.schedule(new Timer.Task() {

                            @Override
                            public void run() {
                                mWorld.playSound("light",1.0f);
                                for (int i = 0; i < mWorld.dots.length; i++) {
                                    mWorld.dots[i].setLevel(2);
                                }
                            }
                        }, 0.8f);
                        mWorld.schedule(new Timer.Task() {

                            @Override
                            public void run() {
                                mWorld.onComplete();
                            }
                        }, 0.8f);

                    } else {

                        mWorld.currentIndex = mWorld.nextIndex;
                        // Wraps past the last dot. For example, with pointCount 5, moving from dot
                        // 4 sets nextIndex to (4+1)%5 = 0, so the following hit takes the closing
                        // branch.
                        mWorld.nextIndex = (mWorld.nextIndex + 1) % mWorld.pointCount;
                        mWorld.completedCount += 1;

                        mWorld.playSound("tab",1.0f);
                        mWorld.dots[mWorld.currentIndex].isLightOn = true;
                        mWorld.dots[mWorld.currentIndex].setLevel(2);

                        if(mWorld.lastIndex == -1 ) {
                            mWorld.lastIndex = mWorld.currentIndex;
                            mWorld.dots[mWorld.lastIndex].setScale(1.4f);
                        }
                        else {
                            mWorld.dots[mWorld.lastIndex].setScale(1.0f);
                            mWorld.lastIndex = mWorld.currentIndex;
                            mWorld.dots[mWorld.lastIndex].setScale(1.4f);
                        }

                        mWorld.lineStart = mWorld.dots[mWorld.currentIndex].getCenter();
                        mWorld.lineEnd = target;
                    }
                }
            }

        }

    }

    @Override
    public void draw(Batch batch) {
        super.draw(batch);

        // The label takes the dot's alpha and is centred on it. For a centre of (100, 80) and a
        // 20×10 label, it is placed at (90, 75).
        mLabel.setAlpha(getAlpha());
        mLabel.setPosition(getCenterX() - mLabel.getWidth() / 2, getCenterY() - mLabel.getHeight() / 2);

        mLabel.draw(batch);
    }

}
