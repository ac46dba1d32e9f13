/*
 * Runs a counting round: a variant picks two target counts and a shape skin, and the player taps
 * two invisible touch areas to count triangles and squares. Each tap increments its side's count
 * modulo 16 and redraws it as one or two digit sprites. When both counts equal the targets, the
 * touch areas are disabled and onFinish runs after 0.3 seconds. onFinish fades in glow sprites
 * over both shapes, then plays the box animation and, when that completes, the egg animation.
 */
package com.obmebex.lms.math.shape.count.sky;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.obmebex.lms.math.shape.count.sky.entity.MathCountShapeEntity;

import com.obmebex.gdx.input.ClickListener;
import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class ShapeCountSkyWorld extends BaseMathWorld {

    public static final int ANSWER_LEFT = 5;
    public static final int ANSWER_RIGHT = 5;

    public static final int TOUCH_SIZE = 100; // 每个方块的尺寸（像素）x * x

    //答案正确数组
    public static final int[][] ANSWERS = {
            {5, 5},
            {6, 3},
            {3, 4}
    };
    //蛋颜色数组
    public static final String[] EGG_COLOR = {"purple", "red", "yellow"};

    // 点击形状
    public MathCountShapeEntity leftShape, rightShape;

    /**
     * Current tap counts, always between 0 and 15 because of the wrap in the click handlers.
     */
    public int leftCount, rightCount;

    public Vector2 leftNumberPosition = new Vector2();
    public Vector2 rightNumberPosition = new Vector2();
    public Vector2 shapeSize = new Vector2();

    //素材
    public SpineAnimationEntity tabAnimation;
    public SpineAnimationEntity boxAnimation;
    public SpineAnimationEntity fairyAnimation;

    public SpineAnimationEntity triangleAnimation;
    public SpineAnimationEntity squareAnimation;
    public SpriteEntity triangleSprite;
    public SpriteEntity squareSprite;

    public SpriteEntity leftNumberSprite;
    public SpriteEntity leftNumberOnesSprite;
    public SpriteEntity rightNumberSprite;
    public SpriteEntity rightNumberOnesSprite;

    public String variantLetter;//皮肤转换标识

    public Random random = new Random();


    // 本关正确个数
    public int[] answers = new int[2];

    public ShapeCountSkyWorld(JadeAsset ja) {
        super(ja);
    }

    @Override
    public void onStart() {

        // The base world starts first, so the entities looked up by name below are available.
        super.onStart();

        // Counts are reset here so each round starts from 0.
        leftCount = 0;
        rightCount = 0;

        // The same index selects the ANSWERS row and the skin letter: 0 gives "a", 1 gives "b", 2
        // gives "c".
        int variantIndex = RandomUtil.nextInt(3);
        variantLetter = "" + (char) (variantIndex + 97);

        for (int i = 0; i < answers.length; i++) {
            answers[i] = ANSWERS[variantIndex][i];
            // Each target is passed in turn to addPendingCorrectWeight; variant "b" passes 6 and
            // then 3.
            addPendingCorrectWeight(answers[i]);
        }


        boxAnimation = (SpineAnimationEntity) getEntity("box");

        // The same colour index sets the box's egg attachment and is passed on to
        // initEggAndYangyang.
        int egg_color_index = random.nextInt(EGG_COLOR.length);
        boxAnimation.setAttachment("egg", "egg_" + EGG_COLOR[egg_color_index]);

        // The box animation is only selected here; onFinish plays it.
        boxAnimation.setAnimation("animation", false);

        initEggAndYangyang(egg_color_index);

        triangleAnimation = (SpineAnimationEntity) getEntity("triangle");
        triangleAnimation.setSkin(variantLetter);
        squareAnimation = (SpineAnimationEntity) getEntity("square");
        squareAnimation.setSkin(variantLetter);

        triangleSprite = (SpriteEntity) getEntity("triangle1");
        squareSprite = (SpriteEntity) getEntity("square1");


        // Each position is the number marker's center moved back by 50 on both axes, half of
        // TOUCH_SIZE, and is given with shapeSize to the touch areas created below.
        leftNumberPosition.x = getEntity("number_l").getCenterX() - 50;
        leftNumberPosition.y = getEntity("number_l").getCenterY() - 50;
        rightNumberPosition.x = getEntity("number_r").getCenterX() - 50;
        rightNumberPosition.y = getEntity("number_r").getCenterY() - 50;

        shapeSize.set(TOUCH_SIZE, TOUCH_SIZE);


        // Shows 0 on both sides before any tap.
        showLeftNumber(leftCount);
        showRightNumber(rightCount);


        addEntity(leftShape = new MathCountShapeEntity(leftNumberPosition, shapeSize));
        leftShape.addListener(new ClickListener() {
            @Override
            public void onClick(Entity entity) {
                incrementTotalWeight();
                playSound("tap_2", 1f);

                // The count wraps from 15 back to 0, so it never needs more than two digits; a
                // player who passes the target has to go round again.
                leftCount = (leftCount + 1) % 16;
                showLeftNumber(leftCount);

                Gdx.app.log("MathCountShapeWorld", "it is a click !" + leftCount);

                // Both sides are checked on every tap and both areas are disabled at once, so no
                // tap can change a count during the 0.3 second delay.
                if (isAnswerCorrect()) {
                    Gdx.app.log("MathCountShapeWorld", "it is finished !");
                    rightShape.setEnabled(false);
                    leftShape.setEnabled(false);
                    schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            onFinish();
                        }
                    }, 0.3f);
                }
            }
        });

        addEntity(rightShape = new MathCountShapeEntity(rightNumberPosition, shapeSize));
        rightShape.addListener(new ClickListener() {

            @Override
            public void onClick(Entity entity) {
                incrementTotalWeight();
                playSound("tap_2", 1f);

                // Mirrors the left handler for the right count.
                rightCount = (rightCount + 1) % 16;
                showRightNumber(rightCount);

                Gdx.app.log("MathCountShapeWorld", "it is a click !" + rightCount);

                if (isAnswerCorrect()) {
                    Gdx.app.log("MathCountShapeWorld", "it is finished !");
                    rightShape.setEnabled(false);
                    leftShape.setEnabled(false);
                    schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            onFinish();
                        }
                    }, 0.3f);
                }
            }
        });

    }

    @Override
    public void onEmptyHook() {
    }

    /**
     * Both sides must match at the same moment; one correct side alone does nothing.
     */
    public boolean isAnswerCorrect() {
        return leftCount == answers[0] && rightCount == answers[1];
    }

    /**
     * Leaving the world starts the game again through startGame.
     */
    public void onExit() {
        startGame();

    }

    /**
     * Draws the count from "number<digit>" regions in static.txt after removing the old sprites.
     * Below 10 one digit is centered on number_l. Otherwise the tens digit moves left by half its
     * width and the ones digit moves right by half its width, so 12 shows "number1" and "number2"
     * side by side around the marker's center.
     */
    public void showLeftNumber(int count) {
        removeEntity(leftNumberSprite);
        removeEntity(leftNumberOnesSprite);

        if (count < 10) {

            TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + count);

            leftNumberSprite = new SpriteEntity(textureRegion);
            leftNumberSprite.setCenter(getEntity("number_l").getCenter());

            // A single digit uses only leftNumberSprite, so the ones sprite, already removed
            // above, is forgotten.
            if (leftNumberOnesSprite != null) {
                leftNumberOnesSprite = null;
            }

        } else {

            TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + count / 10);
            leftNumberSprite = new SpriteEntity(textureRegion);

            leftNumberSprite.setCenter(getEntity("number_l").getCenter().x - leftNumberSprite.getWidth() / 2, getEntity("number_l").getCenter().y);

            TextureRegion textureRegion2 = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + count % 10);

            leftNumberOnesSprite = new SpriteEntity(textureRegion2);
            leftNumberOnesSprite.setCenter(getEntity("number_l").getCenter().x + leftNumberOnesSprite.getWidth() / 2, getEntity("number_l").getCenter().y);
            addEntity(leftNumberOnesSprite);
        }
        addEntity(leftNumberSprite);

    }

    /**
     * Same layout as showLeftNumber, placed on the number_r marker.
     */
    public void showRightNumber(int count) {
        removeEntity(rightNumberSprite);
        removeEntity(rightNumberOnesSprite);

        if (count < 10) {

            TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + count);

            rightNumberSprite = new SpriteEntity(textureRegion);
            rightNumberSprite.setCenter(getEntity("number_r").getCenter());

            if (rightNumberOnesSprite != null) {
                rightNumberOnesSprite = null;
            }

        } else {

            TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + count / 10);
            rightNumberSprite = new SpriteEntity(textureRegion);

            rightNumberSprite.setCenter(getEntity("number_r").getCenter().x - rightNumberSprite.getWidth() / 2, getEntity("number_r").getCenter().y);

            TextureRegion textureRegion2 = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + count % 10);

            rightNumberOnesSprite = new SpriteEntity(textureRegion2);
            rightNumberOnesSprite.setCenter(getEntity("number_r").getCenter().x + rightNumberOnesSprite.getWidth() / 2, getEntity("number_r").getCenter().y);
            addEntity(rightNumberOnesSprite);
        }
        addEntity(rightNumberSprite);

    }


    /**
     * Awards the round through updateWeights, locks both touch areas, and starts the closing
     * sequence of glow fade, box animation and egg animation.
     */
    public void onFinish() {

        updateWeights();

        rightShape.setEnabled(false);
        leftShape.setEnabled(false);

        TextureRegion triangleLight = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "triangle_light");

        TextureRegion squareLight = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "square_light");

        // Each glow sprite is centered on its shape sprite one z-order above it, so it draws on
        // top.
        Entity triangleLightEntity = new SpriteEntity(triangleLight);
        triangleLightEntity.setCenter(triangleSprite.getCenter());
        triangleLightEntity.setZOrder(triangleSprite.getZOrder() + 1);
        addEntity(triangleLightEntity);
        // Alpha starts at 0 so the tweens below can fade the glow in.
        triangleLightEntity.setAlpha(0);

        Entity squareLightEntity = new SpriteEntity(squareLight);
        squareLightEntity.setCenter(squareSprite.getCenter());
        squareLightEntity.setZOrder(squareSprite.getZOrder() + 1);
        addEntity(squareLightEntity);
        squareLightEntity.setAlpha(0);


        playSound("light", null, false, 1);

        // A parallel timeline fades both glows together, so the whole fade takes 0.4 seconds
        // rather than 0.8.
        Timeline timeline = Timeline.createParallel();

        TweenCallback callback = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                schedule(new Timer.Task() {
                    @Override
                    public void run() {
                    }
                }, 0.8f);
                // Runs when the timeline completes, the tween engine's default trigger for
                // setCallback.
                playSound("box", 1);
                boxAnimation.play();
                // When the box animation completes, playEggAnimation starts the egg sequence.
                boxAnimation.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity entity) {
                        playEggAnimation();
                    }
                });
            }
        };

        timeline.push(Tween.to(triangleLightEntity, EntityAccessor.ALPHA, 0.4f).target(1));
        timeline.push(Tween.to(squareLightEntity, EntityAccessor.ALPHA, 0.4f).target(1));
        timeline.setCallback(callback).start(getTweenManager());

    }

}
