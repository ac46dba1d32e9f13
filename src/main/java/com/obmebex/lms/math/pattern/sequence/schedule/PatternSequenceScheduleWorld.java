/*
 * Builds the schedule scene. For each of seven slots, a select sprite becomes a draggable item,
 * and its target is the matching display sprite, which is taken out of the world. Each correct
 * drop raises mFinishedNum, and when it reaches NUM_ITEMS, onComplete fades in the garner
 * animation.
 */
package com.obmebex.lms.math.pattern.sequence.schedule;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.sequence.schedule.entity.PatternSequenceScheduleEntity;

import aurelienribon.tweenengine.Tween;

public class PatternSequenceScheduleWorld extends BaseMathWorld {

    /**
     * Must equal the count of select_ and display_ entries, since init fetches both by index 0 to
     * 6.
     */
    public static final int NUM_ITEMS = 7;

    public PatternSequenceScheduleEntity[] entities = new PatternSequenceScheduleEntity[NUM_ITEMS];

    // 累计完成数量
    public int mFinishedNum;

    public SpineAnimationEntity garnerAnimation;

    // 放大比例
    public float mEnlargeScale;

    public PatternSequenceScheduleWorld(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    @Override
    public void init() {
        super.init();
        // Reset here because items compare it with NUM_ITEMS to decide completion.
        mFinishedNum = 0;

        garnerAnimation = (SpineAnimationEntity) getEntity("garner");
        setRandomEggAnimation(garnerAnimation, true);
        garnerAnimation.setZOrder(10);
        // Stays hidden until onComplete shows it and fades it in.
        garnerAnimation.setVisibility(Entity.INVISIBLE);

        for (int i = 0; i < NUM_ITEMS; i++) {
            SpriteEntity selectItemSE = (SpriteEntity) getIndexedEntity("select", i);
            SpriteEntity displayItemSE = (SpriteEntity) getIndexedEntity("display", i);

            // The display sprite leaves the scene but stays reachable as the item's tag, where it
            // serves as the drop target.
            removeEntity(displayItemSE);

            // Ratio of display width to select width; for example, 120 over 80 gives 1.5.
            mEnlargeScale = displayItemSE.getWidth() / selectItemSE.getWidth();
            // Corner that centres the select sprite on the display centre. A centre of (600, 300)
            // with an 80 by 60 select sprite gives (560, 270).
            Vector2 position = new Vector2(displayItemSE.getCenterX() - selectItemSE.getWidth() / 2,
                    displayItemSE.getCenterY() - selectItemSE.getHeight() / 2);
            // The constructor gets its world from the game singleton and swaps the sprite for
            // itself there, so that singleton must already hold this world.
            entities[i] = new PatternSequenceScheduleEntity(selectItemSE, position, mEnlargeScale);
            // 目标位置的展示项
            entities[i].setTag(displayItemSE);
            // The item takes the display sprite's enabled state.
            entities[i].setEnabled(displayItemSE.isEnabled());
        }
        addEntities(entities);
    }

    public void onExit() {
        exit();
    }

    public void onComplete() {
        // After a 0.5 second delay, plays garner through playEntityThenEgg with its sound, then
        // fades its alpha from 0 to 1 over 5 seconds.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                playEntityThenEgg(garnerAnimation);
                // 播放音效
                playSound("garner", 1.0f);
                garnerAnimation.setVisibility(Entity.VISIBLE);
                garnerAnimation.setAlpha(0.0f);
                Tween.to(garnerAnimation, EntityAccessor.ALPHA, 5.0f).target(1.0f).start(getTweenManager());
            }
        }, 0.5f);

    }
}
