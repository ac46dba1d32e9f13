/*
 * Runs the second statue puzzle. Three appear entities show the target color of each statue part,
 * and three select slots are filled by the player. Clicking a palette sprite highlights it and
 * sets selectedColor. A touch on a slot (handled in ColorSymmetryStatue2Entity) copies that value
 * into chosenColors. When all slots match RIGHT_ANSWERS, onSuccess disables the slots and plays
 * the stone animation after a delay. Shared state is public fields that the slot entities read and
 * write directly.
 */
package com.obmebex.lms.math.color.symmetry.statue2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.color.symmetry.statue2.entity.ColorSymmetryStatue2Entity;

import com.obmebex.gdx.input.ClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ColorSymmetryStatue2World extends BaseMathWorld {
    // z值
    public static final int Z_ORDER_TABLE = 10;
    public static final int Z_ORDER_FACE = 9;
    public static final int Z_ORDER_COLOR = 20;
    public static final int Z_ORDER_STONE = 15;
    public static final int Z_ORDER_PARTICULAR = 100;

    /**
     * Indices into COLOR_CHOICE_NAMES, one per slot: slot 0 wants 4 ("red"), slot 1 wants 0
     * ("blue"), slot 2 wants 1 ("green").
     */
    public static final int[] RIGHT_ANSWERS = { 4,0,1 };
    public static final String[] COLOR_CHOICE_NAMES = { "blue", "green", "orange", "purple", "red", "yellow" };
    /**
     * Hex color strings in the same order as COLOR_CHOICE_NAMES.
     */
    public static final String[] COLOR_CHOICE_NUMBER = { "064b99", "86a917", "ff7200", "5b3380", "cd0b2e", "f1e505" };

    public SpineAnimationEntity[] appearEntities;
    public ColorSymmetryStatue2Entity[] selectEntities;
    public SpineAnimationEntity stoneEntity;
    public SpineAnimationEntity particularEntity;
    public boolean allCorrect;
    public SpriteEntity[] colorSprites;
    public SpriteEntity faceSprite;
    public SpriteEntity paletteSprite;
    public List<SpriteEntity> colorSpriteList;
    public int selectedColor;
    /**
     * One entry per slot, holding a color index or -1 while the slot is unfilled.
     */
    public int[] chosenColors;
    public Random random;



    public ColorSymmetryStatue2World(JadeAsset asset) {
        super(asset);
        // Array sizes come from the constants, so adding a slot needs matching appear_/select_
        // assets.
        appearEntities = new SpineAnimationEntity[RIGHT_ANSWERS.length];
        selectEntities = new ColorSymmetryStatue2Entity[RIGHT_ANSWERS.length];
        colorSprites = new SpriteEntity[COLOR_CHOICE_NAMES.length];
        colorSpriteList = new ArrayList<SpriteEntity>();
        chosenColors = new int[RIGHT_ANSWERS.length];
        random = new Random();
    }

    @Override
    public void init() {
        super.init();

        getEntity("scene").setCenter(getWidth() / 2, getHeight() / 2);

        selectedColor = 0;
        allCorrect = false;

        paletteSprite = (SpriteEntity) getEntity("palette");
        paletteSprite.setZOrder(Z_ORDER_TABLE);
    
        stoneEntity = (SpineAnimationEntity) getEntity("stone");
        stoneEntity.setZOrder(Z_ORDER_STONE);

        particularEntity = (SpineAnimationEntity) getEntity("particular");
        // The effect loops but stays hidden here; the palette click handler moves it to the
        // clicked sprite and plays it.
        particularEntity.setAnimation("animation", true);
        particularEntity.setScale(0.7f);
        particularEntity.setVisibility(Entity.INVISIBLE);

        // 瓜子脸
        faceSprite = (SpriteEntity) getEntity("face");
        faceSprite.setZOrder(Z_ORDER_FACE);

        // 石像准备
        setRandomEggAnimation(stoneEntity, true);

        // 初始化填充石像答案
        for (int i = 0; i < RIGHT_ANSWERS.length; i++) {
            // -1 never equals a color index, so the answer check fails until every slot is filled.
            chosenColors[i] = -1;
        }
        // -1 is the value after init and means no palette color is picked, so a slot touch then
        // only runs the answer check.
        selectedColor = -1;

    
        for (int i = 0; i < RIGHT_ANSWERS.length; i++) {
            appearEntities[i] = (SpineAnimationEntity) getEntity("appear_" + (i+1));// appear为模板图片
            // For example, slot 0 plays "red" because RIGHT_ANSWERS[0] is 4.
            appearEntities[i].setAnimation(COLOR_CHOICE_NAMES[RIGHT_ANSWERS[i]], true);// 正确的颜色显示

            SpineAnimationEntity spineAnimationEntity = (SpineAnimationEntity) getEntity("select_"+ (i+1));
            spineAnimationEntity.setAnimation("idle", true);
            // The constructor already removes the template and adds the new entity to the world.
            selectEntities[i] = new ColorSymmetryStatue2Entity(spineAnimationEntity,i);
            removeEntity(spineAnimationEntity);
            selectEntities[i].setZOrder(i + 1);
        }

        // Overrides the i + 1 values just set, giving slot 0 the highest z value (3) and slot 2
        // the lowest (1).
        selectEntities[0].setZOrder(3);
        selectEntities[1].setZOrder(2);
        selectEntities[2].setZOrder(1);

        for (int i = 0; i < COLOR_CHOICE_NAMES.length; i++) {
            SpriteEntity colorSprite = (SpriteEntity) getEntity(COLOR_CHOICE_NAMES[i]);
            // The draw index keeps the color index, so the shared click handler can tell which
            // color was clicked.
            colorSprite.setDrawIndex(i);
            colorSprite.setZOrder(Z_ORDER_COLOR);
            colorSprite.addListener(new ClickListener() {
                @Override
                public void onClick(Entity entity) {
                    SpriteEntity sprite = (SpriteEntity) entity;
                    playSound("put",1.0F);
                    particularEntity.setCenter(entity.getCenter());
                    particularEntity.play();
                    particularEntity.setZOrder(Z_ORDER_PARTICULAR);
                    sortEntities();
                    // Resets all six sprites to their plain region before highlighting the clicked
                    // one; colorSpriteList.get(i) assumes the list was filled in
                    // COLOR_CHOICE_NAMES order.
                    for (int i = 0; i < COLOR_CHOICE_NAMES.length; i++) {
                        String colorString = COLOR_CHOICE_NAMES[i];
                        TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", colorString);
                        SpriteEntity entityOfList = colorSpriteList.get(i);
                        entityOfList.setRegion(region);
                    }
    
                    String colorString = COLOR_CHOICE_NAMES[sprite.getDrawIndex()];
                    TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", colorString + "_select");
                    sprite.setRegion(region);
                    // This index is what a slot later copies into chosenColors.
                    selectedColor = entity.getDrawIndex();
                }
            });
            colorSpriteList.add(colorSprite);
        }

        sortEntities();
    }

    @Override
    public void onStart() {
        startGame();
    }

    public void onSuccess() {
        // Adds one weight per slot, which is 3 with the current answers.
        addPendingCorrectWeight(RIGHT_ANSWERS.length);
        updateWeights();

        for (int i = 0; i < RIGHT_ANSWERS.length; i++) {
            // Disabling the slots stops further touches from changing answers after success.
            selectEntities[i].setEnabled(false);
        }

        // After a 1.5 second delay, plays the stone sound and animation, and hands off to
        // playEntityThenEgg when the animation completes.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("stone",1.0F);
                stoneEntity.play();
                stoneEntity.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity entity) {
                        playEntityThenEgg(stoneEntity);
                    }
                });
            }
        },1.5f);

    }

    public void nextWorld() {
    }

}
