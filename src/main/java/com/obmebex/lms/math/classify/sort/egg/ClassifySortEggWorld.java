/*
 * Builds and finishes one round of egg sorting. init picks a random category from the game's
 * arguments and uses it as the hint key and in texture names. It then builds four slots, each with
 * a frame, a transparent highlight frame, a hidden display picture and an egg entity given the
 * slot position. isAllPlaced is true once every egg reports settled. win awards weight, disables
 * the eggs and, after half a second, fades in the highlights and then plays the door sequence.
 */
package com.obmebex.lms.math.classify.sort.egg;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.classify.sort.egg.entity.ClassifySortEggEntity;

import com.obmebex.gdx.util.RandomUtil;

public class ClassifySortEggWorld extends BaseMathWorld {
    /**
     * Z orders for the three layers: eggs get the largest value and frames the smallest.
     */
    public static final int Z_ORDER_SELECTION = 8;
    public static final int Z_ORDER_FRAME_LIGHT = 6;
    public static final int Z_ORDER_FRAME = 3;

    public static final int NUM_EGG = 4;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_SETTLE = 2;
    /**
     * Spine entities fetched by name from the "door" and "egg" asset rows; the egg starts hidden.
     */
    public SpineAnimationEntity doorEntity2;
    public SpineAnimationEntity eggEntity2;

    // all the entities
    public SpriteEntity[] displayEntities = new SpriteEntity[NUM_EGG];
    public ClassifySortEggEntity[] selectEntities = new ClassifySortEggEntity[NUM_EGG];
    public SpriteEntity[] frameEntities = new SpriteEntity[NUM_EGG];

    public String category;

    public SpriteEntity[] frameLightEntities = new SpriteEntity[NUM_EGG];

    /**
     * Holds copies of the positions handed to the egg entities, so changes made through an entity
     * don't alter these.
     */
    public Vector2[] slotPositions = new Vector2[NUM_EGG];
    public int status;

    public ClassifySortEggWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        // The category is set as the hint key before super.init() runs.
        int indexCat = RandomUtil.nextInt(mathGame.getArguments().length);
        category = mathGame.getArguments()[indexCat];
        setHintKey(category);
        super.init();

        status = 0;
        System.out.println(category);
        // These are placeholders; the slot loop below replaces each one with a copy of the egg's
        // position.
        for (int i = 0; i < slotPositions.length; i += 1) {
            slotPositions[i] = new Vector2();
        }

        // initial eggs
        doorEntity2 = (SpineAnimationEntity) getEntity("door");
        eggEntity2 = (SpineAnimationEntity) getEntity("egg");
        eggEntity2.setVisibility(Entity.INVISIBLE);
        setRandomEggAnimation(doorEntity2, true);
        for (int i = 0; i < NUM_EGG; i += 1) {
            // frame
            TextureRegion frameRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "frame");
            frameEntities[i] = new SpriteEntity(frameRegion);
            frameEntities[i].setCenter(getIndexedEntity("frame", i).getCenter());
            addEntity(frameEntities[i]);
            frameEntities[i].setDrawIndex(1);
            frameEntities[i].setZOrder(Z_ORDER_FRAME);

            // frame lighten
            TextureRegion frameLightRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "frame_light");
            frameLightEntities[i] = new SpriteEntity(frameLightRegion);
            frameLightEntities[i].setCenter(getIndexedEntity("frame", i).getCenter());
            addEntity(frameLightEntities[i]);
            frameLightEntities[i].setZOrder(Z_ORDER_FRAME_LIGHT);
            // Each highlight starts fully transparent; win tweens its alpha to 1.
            frameLightEntities[i].setAlpha(0);

            // display
            char suffix = (char) ((int) 'a' + i);
            TextureRegion displayRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "display_" + category + "_" + suffix);
            displayEntities[i] = new SpriteEntity(displayRegion);
            displayEntities[i].setCenter(getIndexedEntity("display", i).getCenter());
            addEntity(displayEntities[i]);
            displayEntities[i].setVisibility(Entity.INVISIBLE);

            // selected egg
            TextureRegion selectRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "select_" + category + "_" + suffix);
            SpriteEntity selectEntity = new SpriteEntity(selectRegion);
            // The frame's centre minus half the egg size, so a 100 by 80 egg on a frame centred at
            // (300, 200) gets (250, 160).
            Vector2 eggPosition = new Vector2(getIndexedEntity("frame", i).getCenterX() - selectEntity.getWidth() / 2
                    , getIndexedEntity("frame", i).getCenterY() - selectEntity.getHeight() / 2);
            selectEntities[i] = new ClassifySortEggEntity(selectEntity, eggPosition, i);
            slotPositions[i] = eggPosition.cpy();
            // The egg starts at its select spot, not on the frame, and carries its slot's display
            // sprite as its tag.
            selectEntities[i].setCenter(getIndexedEntity("select", i).getCenter());
            selectEntities[i].setTag(displayEntities[i]);
            selectEntities[i].setZOrder(Z_ORDER_SELECTION);
        }
        // The eggs join the world in one batch after the loop, while the other sprites are added
        // as they are built.
        addEntities(selectEntities);
        startGame();
    }

    public boolean isAllPlaced() {
        boolean result = true;
        // The loop doesn't stop early; the result is true only when all four eggs report settled.
        for (int i = 0; i < selectEntities.length; i += 1) {
            if (!selectEntities[i].isSettled()) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onStart() {
        startGame();
    }

    public void win() {
        // Awards one weight unit per egg, 4 in all, before the weights are refreshed.
        addPendingCorrectWeight(NUM_EGG);
        updateWeights();
        for (int i = 0; i < selectEntities.length; i += 1) {
            // The eggs are disabled at once, before the delayed ending starts.
            selectEntities[i].setEnabled(false);
        }

        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("light", 1.0f);
                Timeline timeline = Timeline.createParallel();
                for (int i = 0; i < frameLightEntities.length; i += 1) {
                    timeline.push(Tween.to(frameLightEntities[i], EntityAccessor.ALPHA, 0.1f).target(1f));
                    // In the parallel timeline each highlight gets two 0.1 s tweens to alpha 1,
                    // the second delayed by 1 s, so the timeline runs about 1.1 s. The callback,
                    // left on the engine's default completion trigger, then fires.
                    timeline.push(Tween.to(frameLightEntities[i], EntityAccessor.ALPHA, 0.1f).target(1f).delay(1f));
                }
                timeline.start(getTweenManager());
                timeline.setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        playSound("door", 1.0f);
                        playEntityThenEgg(doorEntity2);
                    }
                });
            }
        }, 0.5f);

    }
}
