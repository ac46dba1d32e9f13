/*
 * Runs the castle shape-matching scene. init centres six tappable LevelListEntity slots on named
 * position points. Each tap steps a slot's frame, records in itemCorrect whether the slot now
 * shows its target, and recounts correctCount. When all six are correct, win sets finished, which
 * stops further taps, then plays math_color_shape; when that completes, the egg appears, and
 * clicking it starts the EggHatchListener chain. startItemTweens needs init to have filled
 * itemEntities and the tween arrays first.
 */
package com.obmebex.lms.math.shape.match.castle;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;

import com.obmebex.gdx.input.ClickListener;

import java.util.Random;

public class ShapeMatchCastleWorld extends BaseMathWorld {

    public static final int ITEMNUMBER = 6;
    /**
     * Level every slot starts on; the click handler never steps back to it.
     */
    public static final int BECKGROUND = 7;
    public static final float DURATION = 0.2f;
    public static final String[] ITEM_RIGHT = {"heart_r", "oval_b", "round_o", "square_c", "star_y", "triangle_g"};

    public static final String[] TWEEN_CHOICES = {"carpet", "flag", "triangle", "flower", "heart", "star",};
    public static final String[] ITEM_CHOICES = { "img_heart", "img_oval", "img_round", "img_square", "img_star", "img_triangle",};

    /**
     * Answer key per slot, stored as the slot's draw index: slot i is correct at level
     * ITEM_RIGHTANSWER[i] + 1, and the same value indexes itemCorrect and TWEEN_CHOICES. Because
     * it is a permutation of 0 to 5, each itemCorrect entry belongs to exactly one slot.
     */
    public static final int[] ITEM_RIGHTANSWER = {4, 0, 3, 1, 5, 2};


    /**
     * Recomputed from itemCorrect on every tap rather than adjusted step by step.
     */
    public int correctCount = 0;

    public SpineAnimationEntity mathColorShape;
    public SpineAnimationEntity yangyang;
    public SpineAnimationEntity fairy;
    public SpineAnimationEntity triangle, heart, star, egg;

    public SpriteEntity flag, flower;
    public SpriteEntity carpet;

    public LevelListEntity[] itemEntities;

    public Tween tween1, tween2, tween3;
    public Tween[] itemTweens, choiceTweens;

    public boolean[] itemCorrect;
    public boolean finished;

    public static final String[] EGG_COLOR = {"yellow", "purple", "red"};

    public ShapeMatchCastleWorld(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    @Override
    public void init() {
        super.init();
        finished = false;

        itemTweens = new Tween[ITEMNUMBER];
        choiceTweens = new Tween[ITEMNUMBER];

        flag = (SpriteEntity) getEntity("flag");
        flower = (SpriteEntity) getEntity("flower");
        carpet = (SpriteEntity) getEntity("carpet");
        mathColorShape = (SpineAnimationEntity) getEntity("math_color_shape");
        mathColorShape.setAnimation("animation", false);

        // One random colour index feeds both the egg attachment in math_color_shape and the egg
        // skin, so the two match.
        int eggColorIndex = new Random().nextInt(EGG_COLOR.length);
        mathColorShape.setAttachment("egg", "egg_" + EGG_COLOR[eggColorIndex]);
        initEggAndYangyang(eggColorIndex);

        fairy = (SpineAnimationEntity) getEntity("fairy");
        fairy.setAnimation("idle", true);
        fairy.play();

        star = (SpineAnimationEntity) getEntity("star");
        star.setAnimation("animation", true);
        star.play();

        heart = (SpineAnimationEntity) getEntity("heart");
        heart.setAnimation("animation", true);
        heart.play();

        triangle = (SpineAnimationEntity) getEntity("triangle");
        triangle.setAnimation("animation", true);
        triangle.play();

        itemCorrect = new boolean[ITEMNUMBER];
        for (int i = 0 ; i < ITEMNUMBER; i++) {
            itemCorrect[i] = false;
        }

        itemEntities = new LevelListEntity[ITEMNUMBER];
        for (int i = 0; i < ITEMNUMBER; i++) {
            // Character 49 is '1', so slot 0 reads shape_position1 and slot 5 reads
            // shape_position6.
            Vector2 position = getEntity("shape_position" + (char) (49 + i)).getPosition();

            LevelListEntity itemEntity = (LevelListEntity) getEntity(ITEM_CHOICES[i]);
            itemEntity.setLevel(BECKGROUND);
            // Subtracting half the size centres the slot on the position point instead of putting
            // its corner there.
            itemEntity.setPosition(position.x - itemEntity.getWidth() / 2, position.y - itemEntity.getHeight() / 2);
            itemEntity.setDrawIndex(ITEM_RIGHTANSWER[i]);

            itemEntities[i] = itemEntity;
            addEntity(itemEntities[i]);

            itemEntities[i].addListener(new ClickListener() {
                @Override
                public void onClick(Entity entity) {
                    if (!finished) {
                        LevelListEntity item = (LevelListEntity) entity;
                        // each tap shows the next shape, level 7 is the blank background
                        int frameIndex = item.getLevel();
                        // Levels 6 and 7 both wrap to 1, so taps cycle through 1 to 6 and level 7
                        // is only the starting frame.
                        item.setLevel(frameIndex == BECKGROUND || frameIndex == BECKGROUND - 1 ? 1 : frameIndex + 1);

                        // For example, img_heart has draw index 4, so five taps from the start (7,
                        // 1, 2, 3, 4, 5) make it correct, and a sixth tap clears it again.
                        if (item.getLevel() == item.getDrawIndex() + 1) {
                            itemCorrect[item.getDrawIndex()] = true;
                        } else {
                            itemCorrect[item.getDrawIndex()] = false;
                        }

                        correctCount = 0;

                        for (int i = 0; i < ITEMNUMBER; i++) {
                            if (itemCorrect[i]) {
                                correctCount++;
                            }
                        }

                        // win runs at most once, because it sets finished and this handler does
                        // nothing once finished is true.
                        if (correctCount == ITEMNUMBER) {
                            win();
                        }
                    }
                }
            });
        }

        addEntities(itemEntities);
        sortEntities();

    }

    public boolean startItemTweens() {
        // pulse each item together with its matching scene object, one pair after another
        for (int i = 0; i < ITEMNUMBER; i++) {

            // Each pulse scales to 2 over 0.2 s and yoyos back once, so it lasts 0.4 s.
            itemTweens[i] = Tween.to(itemEntities[i], EntityAccessor.SCALE, DURATION)
                    .target(2f)
                    .ease(Linear.INOUT)
                    .repeatYoyo(1, 0f)
                    .start(getTweenManager());

            // Draw indices 0, 1 and 3 name carpet, flag and flower, which are sprite entities; 2,
            // 4 and 5 name the spine entities triangle, heart and star, hence the two casts.
            if (itemEntities[i].getDrawIndex() == 0 || itemEntities[i].getDrawIndex() == 1 || itemEntities[i].getDrawIndex() == 3) {
                choiceTweens[i] = Tween.to((SpriteEntity) getEntity(TWEEN_CHOICES[itemEntities[i].getDrawIndex()]), EntityAccessor.SCALE, DURATION)
                        .target(2f)
                        .ease(Linear.INOUT)
                        .repeatYoyo(1, 0f)
                        .start(getTweenManager());
            } else {
                choiceTweens[i] = Tween.to((SpineAnimationEntity) getEntity(TWEEN_CHOICES[itemEntities[i].getDrawIndex()]), EntityAccessor.SCALE, DURATION)
                        .target(2f)
                        .ease(Linear.INOUT)
                        .repeatYoyo(1, 0f)
                        .start(getTweenManager());
            }

            // Delays of i + 1 seconds stagger the pairs one per second: slot 0 pulses at 1 s and
            // slot 5 at 6 s.
            itemTweens[i].delay((float) (i + 1));
            choiceTweens[i].delay((float) (i + 1));
        }
        return true;
    }

    @Override
    public void onStart() {
        enableInput();
    }

    @Override
    public void onEmptyHook() {
    }

    @Override
    public void initEggAndYangyang(int eggColor) {
        egg = (SpineAnimationEntity) getEntity("egg");
        egg.setSkin(EGG_COLOR[eggColor]);
        egg.setVisibility(Entity.INVISIBLE);
        // Z orders 500 and 501 keep yangyang drawn above the egg, and sortEntities applies them.
        egg.setZOrder(500);

        yangyang = (SpineAnimationEntity) getEntity("yangyang");
        yangyang.setAnimation("idle", true);
        yangyang.play();
        yangyang.setZOrder(501);
        sortEntities();
    }

    @Override
    public void playEggAnimation() {
        egg.setVisibility(Entity.VISIBLE);
        egg.setAnimation("shine", true);
        egg.play();
        // offset from the egg to yangyang, used to move the apple during yangyang's animation
        Vector2 resultPosition = new Vector2();
        resultPosition.x = yangyang.getCenterX() - egg.getCenterX();
        // With equal centres this gives (0, -170); the result travels through EggHatchListener to
        // the two moveBone calls.
        resultPosition.y = yangyang.getCenterY() - egg.getCenterY() + 130 - 300;
        egg.addListener(new EggHatchListener(this, resultPosition));
    }

    public void win() {
        finished = true;
        // One second after the last correct tap, the colour-shape animation chosen in init plays,
        // and its completion shows the egg.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                mathColorShape.play();
                mathColorShape.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity entity) {
                        playEggAnimation();
                    }
                });
            }
        }, 1f);
    }
}
