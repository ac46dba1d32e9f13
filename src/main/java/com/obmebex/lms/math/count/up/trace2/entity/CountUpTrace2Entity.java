/*
 * A number-labelled dot for a connect-the-dots trace; the world's entities array holds these dots,
 * and each one hears every world touch. They coordinate only through the shared world fields
 * progress, targetIndex, isTouching, hasLine, lineStart and lineEnd. A press on the dot at
 * progress lights and enlarges it and anchors the line at its center. A drag into
 * entities[targetIndex] moves progress one step round the ring, and reaching index 0 ends the
 * trace with timed light changes and onComplete.
 */
package com.obmebex.lms.math.count.up.trace2.entity;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.lms.math.count.up.trace2.CountUpTrace2Game;
import com.obmebex.lms.math.count.up.trace2.CountUpTrace2World;

import com.obmebex.gdx.input.TouchListener;

public class CountUpTrace2Entity extends LevelListEntity implements TouchListener {

    /**
     * Holds the last touch position; lineEnd is given this same object, so the drawn line end
     * follows later touches without being reassigned.
     */
    public Vector2 target = new Vector2();
    public boolean isLightOn = false;

    private int mIndex;
    private Sprite mLabel;
    private CountUpTrace2World mWorld = CountUpTrace2Game.getInstance().getWorld();

    public CountUpTrace2Entity(LevelListEntity entity, int index, TextureRegion textureRegion) {
        super(entity);

        mIndex = index;

        // 初始化文字
        mLabel = new Sprite(textureRegion);

        mWorld.removeEntity(entity);
        // 监听
        mWorld.addTouchListener(this);
    }

    @Override
    public void onTouch(int type, float x, float y) {
        target.x = x;
        target.y = y;

        // 按下
        if (type == 1) {
            // 开始画线
            mWorld.isDrawing = true;
            mWorld.hasLine = true;

            // Only the dot at the current progress reacts to a press, and counts it once: every
            // dot hears every touch. Every dot still sets the drawing flags.
            if (mIndex == mWorld.progress) {
                mWorld.incrementTotalWeight();
                mWorld.playSound("tab", 1f);

                // 开启亮灯
                isLightOn = true;
                setLevel(2);

                // 更新触摸到的点
                if (mWorld.isTouching == -1) {
                    // Because mIndex equals progress here, both branches end with this dot marked
                    // and scaled to 1.4; the else branch also shrinks the previously marked dot
                    // back to 1.
                    mWorld.isTouching = mIndex;
                    setScale(1.4f);
                } else {
                    mWorld.entities[mWorld.isTouching].setScale(1f);
                    mWorld.isTouching = mWorld.progress;
                    mWorld.entities[mWorld.isTouching].setScale(1.4f);
                }

                // 更新线的起点和终点
                mWorld.lineStart = mWorld.entities[mWorld.progress].getCenter();
                mWorld.lineEnd = target;

            }
        }
        // 抬起
        else if (type == 3) {
            // 结束画线
            mWorld.hasLine = false;
            // lineEnd now shares lineStart's object, which gives a zero-length line until the next
            // press or step.
            mWorld.lineEnd = mWorld.lineStart;
        }
        // 拖动
        else if (type == 2) {
            // A drag counts only while a trace is active, meaning progress is not -1, and only
            // from the current dot or once a line exists.
            if (mWorld.progress != -1 && (mIndex == mWorld.progress || mWorld.hasLine)) {
                mWorld.hasLine = true;
            } else {
                return;
            }

            // 判断是否点中下一个点
            if (!mWorld.entities[mWorld.targetIndex].containsPoint(x, y)) {
                // The hit test is against the target dot, not this one, so any dot that passes the
                // check above can advance the trace.
                return;
            }

            // 如果点中目标点就更新下个目标点索引
            if (mWorld.targetIndex == 0) {
                // 取消选中当前点
                mWorld.entities[mWorld.progress].setScale(1f);
                mWorld.entities[mWorld.targetIndex].setScale(1.4f);

                mWorld.playSound("tab", 1f);

                mWorld.hasLine = false;
                // Setting progress to -1 stops later drags at the check above and later presses,
                // since no dot index is -1.
                mWorld.progress = -1;
                mWorld.nextIndex += 1;

                // At 0.5 s every dot drops to level 1, then at 0.8 s they return to level 2 with
                // the light sound, and onComplete is queued at the same 0.8 s delay.
                mWorld.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mWorld.entities.length; i++) {
                            mWorld.entities[i].setLevel(1);
                        }
                    }
                }, 0.5f);

                mWorld.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        mWorld.playSound("light", 1f);
                        for (int i = 0; i < mWorld.entities.length; i++) {
                            mWorld.entities[i].setLevel(2);
                        }
                    }
                }, 0.8f);

                mWorld.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        mWorld.onComplete();
                    }
                }, 0.8f);


                return;
            } else {
                mWorld.progress = mWorld.targetIndex;
                // Example with pointCount 19: reaching target 18 sets progress to 18 and
                // targetIndex to (18 + 1) % 19 = 0, so the next hit takes the completion branch.
                mWorld.targetIndex = (mWorld.targetIndex + 1) % mWorld.pointCount;
                mWorld.nextIndex += 1;
                mWorld.playSound("tab", 1f);

                // 开启亮灯
                mWorld.entities[mWorld.progress].isLightOn = true;
                mWorld.entities[mWorld.progress].setLevel(2);

                // 更新触摸到的点
                if (mWorld.isTouching == -1) {
                    mWorld.isTouching = mWorld.progress;
                    mWorld.entities[mWorld.isTouching].setScale(1.4f);
                } else {
                    mWorld.entities[mWorld.isTouching].setScale(1f);
                    mWorld.isTouching = mWorld.progress;
                    mWorld.entities[mWorld.isTouching].setScale(1.4f);
                }

                // 更新线的起点和终点
                mWorld.lineStart = mWorld.entities[mWorld.progress].getCenter();
                mWorld.lineEnd = target;


            }
        }
    }

    @Override
    public void draw(Batch batch) {
        super.draw(batch);

        // Alpha is copied each frame so that fades on the dot also fade its label, and the
        // position puts the label's centre on the dot's centre.
        mLabel.setAlpha(getAlpha());
        mLabel.setPosition(getCenterX() - mLabel.getWidth() / 2, getCenterY() - (mLabel.getHeight() / 2));

        mLabel.draw(batch);
    }

}
