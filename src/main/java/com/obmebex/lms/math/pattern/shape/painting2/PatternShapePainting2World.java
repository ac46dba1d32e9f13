/*
 * Runs the second painting round. init sets up the house animation, picks a random egg colour,
 * hides five display slots and wraps each select sprite in a draggable piece whose tag is its
 * display and whose target is centred on it. Pieces bump settledCount as they settle, and after
 * the fifth the piece calls fadeOutAndFinish, which fades the frames, then plays the house sound
 * and animation, then the egg animation.
 */
package com.obmebex.lms.math.pattern.shape.painting2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.shape.painting2.entity.PatternShapePainting2Entity;

import com.obmebex.gdx.util.RandomUtil;

/**
 * 粘贴规律
 */
public class PatternShapePainting2World extends BaseMathWorld {


    public static final int NUM_DISPLAYS = 5;
    public static final float DURATION_FADE = 0;

    /**
     * Per display, whether it and its piece are hidden once the frames have faded; with every
     * entry false, none are.
     */
    public static final boolean[] FADE_AFTER_SETTLE = new boolean[]{
            false, false, false, false, false,
    };

    public static final int Z_ORDER_RABBIT = 5;
    public static final int Z_ORDER_FRAME = 6;
    public static final int Z_ORDER_FRAME_LINE = 7;
    /**
     * Derived as 7 + 1 = 8, one step above the frame lines, and shared by displays and pieces.
     */
    public static final int Z_ORDER_DISPLAY = Z_ORDER_FRAME_LINE + 1;

    public SpineAnimationEntity houseAnimation;
    public SpineAnimationEntity rabbitAnimation;
    public SpriteEntity[] frames;
    public PatternShapePainting2Entity[] selectEntities;
    public SpriteEntity[] displays;
    /**
     * Bumped by each piece as it settles and reset to 0 in init, so a replayed round counts from
     * zero.
     */
    public int settledCount;

    public PatternShapePainting2World(JadeAsset asset) {
        super(asset);

        frames = new SpriteEntity[NUM_DISPLAYS];
        selectEntities = new PatternShapePainting2Entity[NUM_DISPLAYS];
        displays = new SpriteEntity[NUM_DISPLAYS];
    }

    @Override
    public void init() {
        super.init();
        settledCount = 0;

        houseAnimation = (SpineAnimationEntity) getEntity("house");
        houseAnimation.setAnimation("animation", false);
        houseAnimation.setZOrder(Z_ORDER_RABBIT);

        // The same random index picks the house's egg attachment and is passed to
        // initEggAndYangyang, so both use one EGG_COLOR entry.
        int eggColorIndex = RandomUtil.nextInt(EGG_COLOR.length);
        houseAnimation.setAttachment("egg", "egg_" + EGG_COLOR[eggColorIndex]);

        initEggAndYangyang(eggColorIndex);

        Entity frame = getEntity("frame");
        frame.setZOrder(Z_ORDER_FRAME);

        for (int i = 0; i < NUM_DISPLAYS; i++) {
            displays[i] = (SpriteEntity) getIndexedEntity("display", i);
            displays[i].setZOrder(Z_ORDER_DISPLAY);
            displays[i].setVisibility(Entity.INVISIBLE);

            this.frames[i] = (SpriteEntity) getIndexedEntity("frame", i);
            this.frames[i].setZOrder(Z_ORDER_FRAME_LINE);

            SpriteEntity select = (SpriteEntity) getIndexedEntity("select", i);
            Vector2 settlePosition = new Vector2();
            // Centres the piece on its display: a display centred at (500, 300) and an 80 by 60
            // select sprite give (460, 270).
            settlePosition.x = displays[i].getCenterX() - select.getWidth() / 2;
            settlePosition.y = displays[i].getCenterY() - select.getHeight() / 2;
            // The piece's constructor replaces the select sprite in the world with the piece, and
            // the display set as tag becomes the drop target.
            selectEntities[i] = new PatternShapePainting2Entity((SpriteEntity) getIndexedEntity("select", i), settlePosition);
            selectEntities[i].setTag(displays[i]);
            selectEntities[i].setZOrder(Z_ORDER_DISPLAY);
        }

        // Re-sorts once, after all the z-order changes above.
        sortEntities();
    }

    public void fadeOutAndFinish() {
        Timeline tl = Timeline.createParallel();
        for (int i = 0; i < NUM_DISPLAYS; i++) {
            // tween type 8: alpha
            tl.push(Tween.to(frames[i], EntityAccessor.ALPHA, 0.6f)
                    .target(0));
        }
        tl.start(getTweenManager());
        // Runs once all five 0.6 s frame fades have ended; the egg animation starts only after the
        // house animation completes.
        tl.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> baseTween) {
                for (int i = 0; i < NUM_DISPLAYS; i++) {
                    if (FADE_AFTER_SETTLE[i]) {
                        displays[i].setAlpha(0);
                        selectEntities[i].setAlpha(0);
                    }
                }
                playSound("house", null, false, 1);
                houseAnimation.play();
                houseAnimation.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity animationEntity) {
                        playEggAnimation();
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        startGame();
    }

    public void onExit() {
        disableInput();
        // Input is cut first so nothing else reacts during the half-second before finish.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                mathGame.finish();
            }
        }, 0.5f);
    }
}
