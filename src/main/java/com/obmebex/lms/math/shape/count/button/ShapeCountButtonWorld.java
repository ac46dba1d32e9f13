/*
 * Sets up and ends one round of the counting game. init picks three different shape names out of
 * eight and one row of CASES as their counts. It places that many sprites on the eleven position
 * markers, mixes their positions and builds one display shape per chosen name with its count.
 * finish awards weight and disables input and the board animation. It then lights the board after
 * 0.5 seconds, and after 0.8 seconds plays the light's finish animation, re-enables input and
 * plays the door animation.
 */
package com.obmebex.lms.math.shape.count.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.count.button.entity.ShapeCountButtonAnimation;
import com.obmebex.lms.math.shape.count.button.entity.ShapeCountButtonShape;

import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class ShapeCountButtonWorld extends BaseMathWorld {
    public static final int COUNT_SHAPES = 3;
    public static final int MAX_SHAPE_NUMBERS = 5;
    public static final int TOTAL_DRAGGING_ENTITIES = 11;

    public static final String[] SHAPE_NAMES = new String[] { "oval", "pentagon", "rhombus", "round", "square",
            "star", "trapezoid", "triangle" };
    /**
     * Each row gives the counts for the three chosen shapes in order and sums to
     * TOTAL_DRAGGING_ENTITIES. A row summing above eleven would overrun shapeEntities and ask for
     * a twelfth position marker.
     */
    public static final int[][] CASES = new int[][] { { 1, 5, 5 }, { 2, 4, 5 }, { 3, 3, 5 }, { 3, 4, 4 } };

    // Layer 1
    public static final int Z_ORDER_BOARD = 1;

    // Layer 2
    public static final int Z_ORDER_LIGHT = 2;

    /**
     * Filled in case order by init, before the positions are mixed.
     */
    public SpriteEntity[] shapeEntities = new SpriteEntity[TOTAL_DRAGGING_ENTITIES];
    public SpineAnimationEntity boardEntity;
    public SpineAnimationEntity lightEntity;

    public ShapeCountButtonShape[] displayShapes = new ShapeCountButtonShape[COUNT_SHAPES];

    public String[] chosenShapeNames = new String[COUNT_SHAPES];
    public int[] caseCounts = new int[COUNT_SHAPES];

    public ShapeCountButtonAnimation animation;
    public SpineAnimationEntity doorEntity13;

    public static final int Z_ORDER_DOOR = 10;

    @Override
    public void init() {
        super.init();

        int[] indices = pickRandomIndices(SHAPE_NAMES.length, COUNT_SHAPES);
        // Used as a row of CASES, so it must lie between 0 and CASES.length - 1.
        int caseIndex = RandomUtil.nextInt(CASES.length);

        for (int i = 0; i < indices.length; i++) {
            chosenShapeNames[i] = SHAPE_NAMES[indices[i]];
            caseCounts[i] = CASES[caseIndex][i];
            System.out.println("************************" + chosenShapeNames[i] + "*****************" + caseCounts[i]);
        }

        // Layer 1
        boardEntity = (SpineAnimationEntity)getEntity("board");
        boardEntity.setZOrder(Z_ORDER_BOARD);
        boardEntity.setAttachment("board", "board");

        // Layer 2
        lightEntity = (SpineAnimationEntity)getEntity("light");
        lightEntity.setZOrder(Z_ORDER_LIGHT);

        doorEntity13 = (SpineAnimationEntity)getEntity("door");
        doorEntity13.setZOrder(Z_ORDER_DOOR);
        setRandomEggAnimation(doorEntity13, true);

        lightEntity.setAnimation("idle", true);
        lightEntity.play();

        // 绑定动画
        animation = new ShapeCountButtonAnimation(boardEntity);

        // 拖动的实体位置是随机的
        int count = 0;
        // Sprites take consecutive markers grouped by shape. Case {2, 4, 5} puts shape 0 on
        // markers 1 and 2, shape 1 on markers 3 to 6 and shape 2 on markers 7 to 11.
        for (int i = 0; i < caseCounts.length; i++) {

            for (int j = 0; j < caseCounts[i]; j++) {
                TextureRegion region = asset.getTextureRegion(asset.getPath() + "/static.txt", chosenShapeNames[i]);
                SpriteEntity entity = new SpriteEntity(region);
                entity.setPosition(getEntity("position" + (count + 1)).getPosition());
                addEntity(entity);
                shapeEntities[count] = entity;
                count++;
            }
        }

        // Before this call the layout repeats the case grouping, so any mixing comes from here.
        shufflePositions(shapeEntities);

        for (int i = 0; i < displayShapes.length; i++) {
            TextureRegion region = asset.getTextureRegion(asset.getPath() + "/static.txt", "display_" + chosenShapeNames[i]);
            displayShapes[i] = new ShapeCountButtonShape(new SpriteEntity(region), caseCounts[i], i, chosenShapeNames[i]);
            displayShapes[i].setPosition(getEntity("display_shape" + (i + 1)).getPosition());
        }

        enableInput();
    }

    @Override
    public void onStart() {
        startGame();
    }

    public ShapeCountButtonWorld(JadeAsset asset) {
        super(asset);
    }

    /**
     * Draws pick distinct values from 0 to population - 1 without replacement. Unpicked values
     * stay packed at the front of goingToPick, so nextInt(population - i) reaches only them. With
     * 8 and 3, drawing index 2 takes value 2 and leaves 0, 1, 3 to 7 in slots 0 to 6, so the next
     * draw covers seven choices. If pick exceeds population, nextInt receives zero and throws.
     */
    public int[] pickRandomIndices(int population, int pick) {
        int[] goingToPick = new int[population];
        int[] pickedNumbers = new int[pick];

        for (int i = 0; i < population; i++) {
            goingToPick[i] = i;
        }

        for (int i = 0; i < pick; i++) {
            int index = new Random().nextInt(population - i);
            pickedNumbers[i] = goingToPick[index];
            for (int j = index; j < population - 1; j++) {
                goingToPick[j] = goingToPick[j + 1];
            }
            // Marks the freed last slot. The shrinking draw range never reaches it.
            goingToPick[population - 1] = -1;
        }
        return pickedNumbers;
    }

    public void finish() {
        addPendingCorrectWeight(3);
        updateWeights();
        disableInput();
        animation.setEnabled(false);

        schedule(new Timer.Task() {

            @Override
            public void run() {
                playSound("light", 1.0f);
                boardEntity.setAttachment("board", "board_light");
            }
        }, 0.5f);

        schedule(new Timer.Task() {

            @Override
            public void run() {
                playSound("door", null, false, 1.0f);
                lightEntity.setAnimation("finish", false);
                lightEntity.play();
                // Lifts the light above the board animation so its finish plays on top of it.
                lightEntity.setZOrder(animation.getZOrder() + 1);
                enableInput();

                playEntityThenEgg(doorEntity13);
            }
        }, 0.8f);
    }
}
