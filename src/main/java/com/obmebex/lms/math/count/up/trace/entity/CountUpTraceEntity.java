/*
 * Handles touches on one numbered dot of a connect-the-dots round by driving shared state in
 * CountUpTraceWorld. In that state, currentIndex is the last dot reached, phase is the dot
 * expected next, selectedIndex is the enlarged dot, and lineStart/lineEnd describe the rubber-band
 * line. A press on the current dot lights it and anchors the line there. A drag that enters the
 * phase dot advances both indices, and entering dot 0 closes the loop and schedules the finish
 * sequence. Each instance replaces a template LevelListEntity in the world on construction, so the
 * world must exist first.
 */
package com.obmebex.lms.math.count.up.trace.entity;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.lms.math.count.up.trace.CountUpTraceGame;
import com.obmebex.lms.math.count.up.trace.CountUpTraceWorld;

import com.obmebex.gdx.input.TouchListener;

public class CountUpTraceEntity extends LevelListEntity implements TouchListener {

    private CountUpTraceWorld mWorld;

    private int mIndex;
    private Sprite mLabel;

    /**
     * Holds the last touch point. lineEnd is set to this same object, so later touches move the
     * line end without reassigning it.
     */
    public Vector2 target = new Vector2();

    public boolean isLightOn = false;

    public CountUpTraceEntity(LevelListEntity entity, int index, TextureRegion textureRegion) {
        super(entity);

        mWorld = CountUpTraceGame.getInstance().getWorld();

        this.mIndex = index;

        mLabel = new Sprite(textureRegion);

        // Swaps the template out of the world so the world holds this touch-aware copy instead of
        // the entity it was built from.
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);
    }

    @Override
    public void onTouch(int type, float x, float y) {
        target.x = x;
        target.y = y;
        // 1: 按下  3: 抬起  2: 拖动
        if (type == 1) {
            // Counts every press, even one on a dot that is not the current one.
            mWorld.incrementTotalWeight();
            mWorld.playSound("tab", 1);

            mWorld.isLineVisible = true;
            mWorld.isDrawing = true;
            if (mIndex == mWorld.currentIndex) {
                isLightOn = true;
                setLevel(2);

                // Only one dot is enlarged at a time: the previous selection goes back to scale 1
                // before the current dot takes scale 1.4.
                if (mWorld.selectedIndex == -1) {
                    mWorld.selectedIndex = mIndex;
                    setScale(1.4f);
                } else {
                    mWorld.entities[mWorld.selectedIndex].setScale(1f);
                    mWorld.selectedIndex = mWorld.currentIndex;
                    mWorld.entities[mWorld.selectedIndex].setScale(1.4f);
                }

                // lineEnd aliases target, so drags update the line end live.
                mWorld.lineStart = mWorld.entities[mWorld.currentIndex].getPosition();
                mWorld.lineEnd = target;
            }
        } else {
            if (type == 3) {
                // Release ends the stroke and collapses the line onto its start, leaving a
                // zero-length line.
                mWorld.isDrawing = false;
                mWorld.lineEnd = mWorld.lineStart;
            } else if (type == 2) {
                // Drags count only while a dot is current, and they must either start on that dot
                // or continue an existing stroke. currentIndex becomes -1 once the loop closes,
                // which blocks any further drags.
                if (mWorld.currentIndex != -1 && (mIndex == mWorld.currentIndex || mWorld.isDrawing)) {
                    mWorld.isDrawing = true;
                    // Only entering the expected phase dot counts; passing over any other dot does
                    // nothing.
                    if (mWorld.entities[mWorld.phase].containsPoint(x, y)) {
                        // phase wraps to 0 only after the last dot, so reaching dot 0 closes the
                        // shape. All dots drop to level 1 at 0.5 s, then at 0.8 s they relight to
                        // level 2 with a sound and onFinish is scheduled.
                        if (mWorld.phase == 0) {
                            mWorld.entities[mWorld.currentIndex].setScale(1f);
                            mWorld.entities[mWorld.phase].setScale(1.4f);
                            mWorld.playSound("tab", 1);

                            mWorld.isDrawing = false;
                            mWorld.currentIndex = -1;
                            mWorld.connectedCount++;

                            mWorld.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < mWorld.entities.length; i++) {
                                        mWorld.entities[i].setLevel(1);
                                    }
                                }
                            }, .5f);
                            mWorld.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    mWorld.playSound("light", 1);
                                    for (int i = 0; i < mWorld.entities.length; i++) {
                                        mWorld.entities[i].setLevel(2);
                                    }
                                }
                            }, .8f);
                            mWorld.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    mWorld.onFinish();
                                }
                            }, .8f);
                        } else {
                            mWorld.currentIndex = mWorld.phase;
                            // Example: with pointCount 5, reaching dot 3 makes phase 4, and
                            // reaching dot 4 makes phase (4 + 1) % 5 = 0.
                            mWorld.phase = (mWorld.currentIndex + 1) % mWorld.pointCount;
                            mWorld.connectedCount++;

                            mWorld.playSound("tab", 1);

                            mWorld.entities[mWorld.currentIndex].isLightOn = true;
                            mWorld.entities[mWorld.currentIndex].setLevel(2);

                            if (mWorld.selectedIndex == -1) {
                                mWorld.selectedIndex = mWorld.currentIndex;
                                mWorld.entities[mWorld.selectedIndex].setScale(1.4f);
                            } else {
                                mWorld.entities[mWorld.selectedIndex].setScale(1f);
                                mWorld.selectedIndex = mWorld.currentIndex;
                                mWorld.entities[mWorld.selectedIndex].setScale(1.4f);
                            }

                            mWorld.lineStart = mWorld.entities[mWorld.currentIndex].getPosition();
                            mWorld.lineEnd = target;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void draw(Batch batch) {
        super.draw(batch);

        // The number label copies the dot's alpha so fades apply to both, and it is re-centred on
        // the dot every time it is drawn.
        mLabel.setAlpha(getAlpha());
        mLabel.setPosition(getCenterX() - mLabel.getWidth() / 2, getCenterY() - mLabel.getHeight() / 2);
        mLabel.draw(batch);
    }
}
