/*
 * Runs a coloring puzzle: the player picks one of six palette colors, then taps each of four
 * statue slots to paint it. init looks up the scene entities, wraps each select spine in a
 * touchable slot entity and attaches click handlers to the color sprites. The handlers write
 * selectedColorIndex; the slots read it, store answers in playerAnswers and call onWin once all
 * four match RIGHT_ANSWERS. onWin scores the round, disables the slots and, after a delay, plays
 * the stone animation and then the egg.
 */
package com.obmebex.lms.math.color.symmetry.statue3;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.color.symmetry.statue3.entity.ColorSymmetryStatue3Entity;

import com.obmebex.gdx.input.ClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ColorSymmetryStatue3World extends BaseMathWorld {

    // 颜色对应索引从零开始
    public static final int[] RIGHT_ANSWERS = { 5, 4, 1, 3 };

    /**
     * RIGHT_ANSWERS, playerAnswers, selectedColorIndex and each color sprite's draw index all
     * index this array, so its order matters; RIGHT_ANSWERS {5, 4, 1, 3} asks for yellow, red,
     * green and purple in slots 1 to 4.
     */
    public static final String[] COLOR_CHOICE_NAMES = { "blue", "green", "orange", "purple", "red", "yellow" };
    public static final String[] COLOR_CHOICE_NUMBER = { "064b99", "86a917", "ff7200", "5b3380", "cd0b2e", "f1e505" };

    /**
     * init gives the slot entities z-orders 4 down to 1, below every value listed here.
     */
    public static final int Z_ORDER_PARTICULAR = 100;
    public static final int Z_ORDER_STONE = 15;
    public static final int Z_ORDER_COLOR = 20;
    public static final int Z_ORDER_TABLE = 10;
    public static final int Z_ORDER_FACE = 9;

    /**
     * Holds the color sprites in COLOR_CHOICE_NAMES order; the click handler resets them by
     * position, so entry i must be the sprite for color i.
     */
    public List<SpriteEntity> colorSpriteList;

    public SpriteEntity[] colorSprites;
    public SpineAnimationEntity[] appearAnimations;
    public ColorSymmetryStatue3Entity[] selectEntities;

    public Random random;

    /**
     * Index of the color last clicked, or -1 before any click; while it is -1, a slot tap records
     * nothing.
     */
    public int selectedColorIndex;
    public SpineAnimationEntity stoneAnimation;
    public SpriteEntity paletteSprite;
    public SpriteEntity faceSprite;

    /**
     * One color index per slot, with -1 for an unpainted slot; since -1 never equals a right
     * answer, no win is possible until every slot holds a color.
     */
    public int[] playerAnswers;
    public SpineAnimationEntity particularAnimation;

    /**
     * Written by the slot entity's checkAnswers on each tap that lands inside a slot.
     */
    public boolean allAnswersRight;

    public ColorSymmetryStatue3World(JadeAsset jadeAsset) {
        super(jadeAsset);
        appearAnimations = new SpineAnimationEntity[RIGHT_ANSWERS.length];
        selectEntities = new ColorSymmetryStatue3Entity[RIGHT_ANSWERS.length];
        colorSprites = new SpriteEntity[COLOR_CHOICE_NAMES.length];
        colorSpriteList = new ArrayList<SpriteEntity>();
        playerAnswers = new int[RIGHT_ANSWERS.length];
        random = new Random();
    }

    @Override
    public void init() {
        super.init();
        getEntity("scene").setCenter(getWidth() / 2, getHeight() / 2);
        selectedColorIndex = 0;
        allAnswersRight = false;
        paletteSprite = (SpriteEntity) getEntity("palette");
        paletteSprite.setZOrder(Z_ORDER_TABLE);
        stoneAnimation = (SpineAnimationEntity) getEntity("stone");
        stoneAnimation.setZOrder(Z_ORDER_STONE);

        particularAnimation = (SpineAnimationEntity) getEntity("particular");
        // The particle effect is set to loop but starts hidden; the click handler moves it to the
        // clicked color and plays it there.
        particularAnimation.setAnimation("animation", true);
        particularAnimation.setScale(0.7f);
        particularAnimation.setVisibility(Entity.INVISIBLE);
        faceSprite = (SpriteEntity) getEntity("face");
        faceSprite.setZOrder(Z_ORDER_FACE);

        setRandomEggAnimation(stoneAnimation, true);
        for (int i = 0; i < RIGHT_ANSWERS.length; i++) {
            playerAnswers[i] = -1;
        }
        // This is the value the round starts with, so no color is selected until the first palette
        // click.
        selectedColorIndex = -1;
        for (int i = 0; i < RIGHT_ANSWERS.length; i++) {
            appearAnimations[i] = (SpineAnimationEntity) getEntity("appear_" + (i + 1));
            // Each appear animation plays the animation named after that slot's correct color; for
            // i = 0 that is RIGHT_ANSWERS[0] = 5, so "yellow".
            appearAnimations[i].setAnimation(COLOR_CHOICE_NAMES[RIGHT_ANSWERS[i]], true);

            SpineAnimationEntity selectAnimation = (SpineAnimationEntity) getEntity("select_" + (i + 1));
            selectAnimation.setAnimation("idle", true);
            // The slot entity takes over the select spine in the world, and index i ties it to
            // playerAnswers[i].
            selectEntities[i] = new ColorSymmetryStatue3Entity(selectAnimation, i);
            removeEntity(selectAnimation);
            // Gives the slots z-orders 4, 3, 2 and 1 for i = 0 to 3.
            selectEntities[i].setZOrder(5 - (i + 1));
        }

        for (int i = 0; i < COLOR_CHOICE_NAMES.length; i++) {
            SpriteEntity sprite = (SpriteEntity) getEntity(COLOR_CHOICE_NAMES[i]);
            // The draw index stores the color's position in COLOR_CHOICE_NAMES; the click handler
            // reads it back into selectedColorIndex.
            sprite.setDrawIndex(i);
            sprite.setZOrder(Z_ORDER_COLOR);
            sprite.addListener(new ClickListener() {
                @Override
                public void onClick(Entity entity) {
                    ColorSymmetryStatue3World.this.playSound("put", 1.0f);
                    particularAnimation.setCenter(entity.getCenter());
                    particularAnimation.play();
                    particularAnimation.setZOrder(Z_ORDER_PARTICULAR);

                    // Sorts entities again, since the particle z-order just changed.
                    sortEntities();
                    // 先恢复所有颜色的普通图片，再高亮选中的颜色
                    for (int i = 0; i < COLOR_CHOICE_NAMES.length; i++) {
                        String colorName = COLOR_CHOICE_NAMES[i];
                        // Each color has a normal region and a "_select" region, both named after
                        // the color and taken from static.txt under the asset path.
                        TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", colorName);
                        colorSpriteList.get(i).setRegion(textureRegion);
                    }
                    String colorName = COLOR_CHOICE_NAMES[((SpriteEntity) entity).getDrawIndex()];
                    TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", colorName + "_select");
                    ((SpriteEntity) entity).setRegion(textureRegion);
                    selectedColorIndex = entity.getDrawIndex();
                }
            });

            // The sprite is added in loop order, which keeps colorSpriteList aligned with
            // COLOR_CHOICE_NAMES.
            colorSpriteList.add(sprite);
        }

        sortEntities();
    }

    @Override
    public void onStart() {
        startGame();
    }

    @Override
    public void onEmptyHook() {
    }

    public void onWin() {
        // Adds one correct weight per slot, four in total.
        addPendingCorrectWeight(RIGHT_ANSWERS.length);
        updateWeights();
        for (int i = 0; i < RIGHT_ANSWERS.length; i++) {
            // The slots are disabled at once, while the stone animation waits 1.5 seconds.
            selectEntities[i].setEnabled(false);
        }

        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("stone", 1.0f);
                stoneAnimation.play();
                // When the stone animation completes, the listener hands the stone to
                // playEntityThenEgg.
                stoneAnimation.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity entity) {
                        playEntityThenEgg(stoneAnimation);
                    }
                });
            }
        }, 1.5f);
    }

}
