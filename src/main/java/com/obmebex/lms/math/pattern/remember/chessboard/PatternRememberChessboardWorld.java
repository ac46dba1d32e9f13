/*
 * Runs the chessboard memory scene. onStart builds eight tiles that first show their own pictures;
 * after two seconds it turns every tile to a shared back image and enables input.
 * scheduleAnimations plays the box, egg and light animations, then hides all tiles once the light
 * fires an event.
 */
package com.obmebex.lms.math.pattern.remember.chessboard;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.AnimationEventListener;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.remember.chessboard.entity.PatternRememberChessboardEntity;

public class PatternRememberChessboardWorld extends BaseMathWorld {

    // item个数
    public static final int NUM_CLICK_ENTITIES = 8;
    // 空闲状态
    public static final int STATUS_IDLE = -1;

    // 可点击的对象
    public PatternRememberChessboardEntity[] surfaceEntities = new PatternRememberChessboardEntity[NUM_CLICK_ENTITIES];
    public PatternRememberChessboardEntity selectedEntity;
    public SpineAnimationEntity lightEntity;
    public SpineAnimationEntity boxEntity;

    public int clickCount;

    public int status;

    public PatternRememberChessboardWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void onStart() {
        super.onStart();

        // These values are reset at every start, with status set to STATUS_IDLE.
        clickCount = 0;
        status = STATUS_IDLE;

        boxEntity = (SpineAnimationEntity) getEntity("box");
        setRandomEggAnimation(boxEntity, true);

        lightEntity = (SpineAnimationEntity) getEntity("light");
        lightEntity.setVisibility(Entity.INVISIBLE);

        for (int i = 0; i < NUM_CLICK_ENTITIES; i++) {

            // Index 0 holds the shared back image, and indices 1 and 2 hold frames 0 and 1 of this
            // tile's own picture, named by letter: i=0 uses surf_a and i=7 uses surf_h.
            TextureRegion[] regions = new TextureRegion[3];

            regions[0] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "surf");
            regions[1] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "surf_" + (char) (i + 97), 0);
            regions[2] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "surf_" + (char) (i + 97), 1);

            // Each tile opens on frame 0 of its own picture until the timed task swaps in the back
            // image.
            SpriteEntity surfaceSprite = new SpriteEntity(regions[1]);
            surfaceEntities[i] = new PatternRememberChessboardEntity(surfaceSprite, regions);
            surfaceEntities[i].setCenter(getIndexedEntity("surf", i).getCenter());
            // Integer division pairs the tiles: tiles 0 and 1 get draw index 0, and tiles 6 and 7
            // get draw index 3.
            surfaceEntities[i].setDrawIndex(i / 2);
        }

        addEntities(surfaceEntities);

        // 开始就显示点击背景
        schedule(new Timer.Task() {

            @Override
            public void run() {
                for (int i = 0; i < NUM_CLICK_ENTITIES; i++) {
                    surfaceEntities[i].setRegion(surfaceEntities[i].getRegions()[0]);
                }
                // Input stays off until the back images are in place, which matches the two-second
                // delay.
                enableInput();
            }
            // 2秒前不能点击
        }, 2.0f);
    }

    public void scheduleAnimations() {
        schedule(new Timer.Task() {

            @Override
            public void run() {
                // Places the light one step above the first tile's z order.
                lightEntity.setZOrder(surfaceEntities[0].getZOrder() + 1);

                // Every tile was disabled when it was turned over; touch stays on for the egg.
                playSound("box", null, false, 1.0f);

                playEntityThenEgg(boxEntity);

                lightEntity.setVisibility(Entity.VISIBLE);
                lightEntity.setAnimation("animation", false);
                lightEntity.play();
                lightEntity.setEventListener(new AnimationEventListener() {
                    @Override
                    public void onEvent(AnimationEntity entity, String eventName, String animationName) {
                        // Any event from the light animation hides all eight tiles.
                        for (int i = 0; i < NUM_CLICK_ENTITIES; i++) {
                            surfaceEntities[i].setVisibility(Entity.INVISIBLE);
                        }
                    }
                });

            }
        }, 0.5f);
    }

    public void onExit() {

    }
}
