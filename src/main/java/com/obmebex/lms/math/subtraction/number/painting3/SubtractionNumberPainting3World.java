/*
 * Sets up and ends one round of a subtraction colouring puzzle. init scatters four colour
 * swatches, each with a hint number, over shuffled paper slots. It then gives each of four choice
 * slots a subtraction whose answer equals the hint beside that slot's colour. isAllMatched reports
 * whether every choice has been touched and matches its colour. playCelebration locks the choices,
 * fades in the picture and plays the star and door effects.
 */
package com.obmebex.lms.math.subtraction.number.painting3;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.subtraction.number.painting3.entity.SubtractionNumberPainting3Entity;

import java.util.Random;

public class SubtractionNumberPainting3World extends BaseMathWorld {

    /**
     * init copies this reference into colorNames, so index i names both swatch i and the colour
     * handed to choice entity i.
     */
    public static final String[] ARGUMENTS = new String[] { "green", "red", "orange", "blue" };

    public static final String[] COLOR_ORDER = new String[] { "green", "red", "orange", "blue" };

    public static final String[] EGG_COLOR = new String[] { "purple", "red", "yellow" };

    public static final int NUM_QUESTIONS = 4;

    public static final int NUM_COLORS = 4;

    /**
     * Hints are drawn from 0..8 and shifted to 1..9, so every answer is a distinct single digit.
     */
    public static final int MAX_HINT_NUMBER = 9;

    public static final int Z_ORDER_DOOR = 120;

    public static final int Z_ORDER_LINE = 100;

    public static final int Z_ORDER_COLORS = 50;

    /**
     * Questions are drawn from 0..29 and shifted to 1..30, so a minuend (question plus hint) is at
     * most 39 and never needs more than two digit sprites.
     */
    public static final int MAX_QUESTION_NUMBER = 30;

    public static final float DURATION_SHOW = 1.5f;

    public String[] colorNames;

    public SpineAnimationEntity doorAnimation;

    public SpineAnimationEntity starAnimation;

    public SpriteEntity pictureSprite;

    public SubtractionNumberPainting3Entity[] choiceEntities = new SubtractionNumberPainting3Entity[NUM_COLORS];

    public SubtractionNumberPainting3World(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();
        colorNames = ARGUMENTS;

        doorAnimation = (SpineAnimationEntity) getEntity("door");
        doorAnimation.setZOrder(Z_ORDER_DOOR);
        setRandomEggAnimation(doorAnimation, true);
        starAnimation = (SpineAnimationEntity) getEntity("star");
        starAnimation.setZOrder(1000);
        getEntity("line").setZOrder(Z_ORDER_LINE);
        pictureSprite = (SpriteEntity) getEntity("picture");
        pictureSprite.setZOrder(Z_ORDER_LINE + 1);
        // The picture stays invisible until playCelebration tweens its alpha to 1.
        pictureSprite.setAlpha(0);

        // Three separate draws: distinct hints, distinct question numbers, and a shuffle of the
        // four paper slots that decides where each colour appears.
        int[] hintIndex = pickRandomIndices(MAX_HINT_NUMBER, NUM_QUESTIONS);
        int[] indice = pickRandomIndices(MAX_QUESTION_NUMBER, NUM_QUESTIONS);
        int[] colorIndex = pickRandomIndices(NUM_COLORS, NUM_COLORS);

        for (int i = 0; i < NUM_COLORS; ++i) {
            TextureRegion colorImage = asset.getTextureRegion(asset.getPath() + "/static.txt", colorNames[i]);
            SpriteEntity colorSprite = new SpriteEntity(colorImage);
            // Swatch i and its hint share slot colorIndex[i] + 1. For example, colorIndex[0] = 2
            // puts green at "color3" and its hint at "number3".
            Entity pos = getEntity("color" + (colorIndex[i] + 1));
            colorSprite.setCenter(pos.getCenter());
            addEntity(colorSprite);

            // The hints are shifted in place because the second loop reads these 1-based values,
            // so this loop must run first.
            hintIndex[i] = hintIndex[i] + 1;
            pos = getEntity("number" + (colorIndex[i] + 1));
            TextureRegion hintNumberImage = asset.getTextureRegion(asset.getPath() + "/static.txt",
                    "hintnumb" + hintIndex[i]);
            SpriteEntity hintNumberSprite = new SpriteEntity(hintNumberImage);
            hintNumberSprite.setCenter(pos.getCenter());
            addEntity(hintNumberSprite);
            hintNumberSprite.setScale(0.5f);
        }

        for (int i = 0; i < choiceEntities.length; ++i) {
            indice[i] = indice[i] + 1;
            LevelListEntity colorChoice = (LevelListEntity) getEntity("color_choice" + (i + 1));
            // Lays out (question + hint) minus question, whose answer is the hint. For example,
            // question 12 with hint 5 shows 17 − 12 at "minus1", which matches the colour whose
            // hint is 5.
            layoutNumberPair(indice[i], hintIndex[i], getEntity("minus" + (i + 1)).getCenter());
            choiceEntities[i] = new SubtractionNumberPainting3Entity(colorChoice, colorNames[i]);

            TextureRegion minusImage = asset.getTextureRegion(asset.getPath() + "/static.txt", "minus");
            SpriteEntity minusSprite = new SpriteEntity(minusImage);
            minusSprite.setCenter(getEntity("minus" + (i + 1)).getCenter());
            minusSprite.setZOrder(Z_ORDER_LINE);
            addEntity(minusSprite);
            // Negative z-orders keep the choices behind the digits and minus signs, which sit at
            // Z_ORDER_LINE.
            choiceEntities[i].setZOrder(-i - 1);
        }
        sortEntities();
    }

    public boolean isAllMatched() {
        boolean result = true;
        for (int i = 0; i < choiceEntities.length; ++i) {
            // Testing for -1 first means isColorMatched is called only on touched choices. Any
            // untouched or mismatched choice makes the result false.
            if (choiceEntities[i].getState() == -1
                    || !choiceEntities[i].isColorMatched()) {
                result = false;
            }
        }
        return result;
    }

    public void playCelebration() {

        for (int i = 0; i < NUM_COLORS; ++i) {
            // Queues weights 1, 2, 3 and 4, one per colour, then applies them all in a single
            // update.
            addPendingCorrectWeight(i + 1);
        }
        updateWeights();

        for (int i = 0; i < choiceEntities.length; ++i) {
            choiceEntities[i].setEnabled(false);
        }

        starAnimation.setAnimation("shine", false);
        starAnimation.setLoopCount(2);
        starAnimation.setSkin("silver_star");
        starAnimation.setCenter(pictureSprite.getCenter());

        // After a 1 s delay the picture fades to full alpha over DURATION_SHOW. The tween engine
        // fires the callback on completion by default, so the sounds, star and door start only
        // once the picture is fully shown.
        Tween.to(pictureSprite, EntityAccessor.ALPHA, DURATION_SHOW).target(1).delay(1).start(getTweenManager())
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        playSound("blink", null, true, 1.0f);
                        // Stops the blink sound 1.5 × 9 / 5 = 2.7 s after it starts.
                        schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                stopSound("blink");
                            }
                        }, DURATION_SHOW * 9 / 5);
                        starAnimation.play();
                        playEntityThenEgg(doorAnimation);
                        playSound("door", 1.0f);
                    }
                });
    }

    @Override
    public void pause() {
        super.pause();
    }

    /**
     * Picks lengthOut distinct values from 0..lengthIn-1 in random order.
     */
    public int[] pickRandomIndices(int lengthIn, int lengthOut) {
        int[] arrayIn = new int[lengthIn];
        int[] result = new int[lengthOut];
        int[] indices = arrayIn;

        for (int i = 0; i < indices.length; ++i)
            indices[i] = i;

        for (int i = 0; i < result.length; ++i) {
            // Only the first lengthIn - i entries are still unpicked. If lengthOut exceeds
            // lengthIn, this bound reaches 0 and nextInt throws IllegalArgumentException.
            int arrayLength = lengthIn - i;
            int index = new Random().nextInt(arrayLength);
            result[i] = indices[index];
            // Shifting later entries left removes the pick. For example, taking index 1 from
            // [0,1,2,3] returns 1 and leaves [0,2,3,-1] for the next draw.
            for (int j = index; j < arrayLength - 1; ++j)
                indices[j] = indices[j + 1];
            indices[arrayLength - 1] = -1;
        }
        return result;
    }

    public void onReplay() {
        // Input is disabled at once so that no touch lands during the 0.5 s before the game
        // finishes.
        disableInput();
        Timer.Task delaySpeech = new Timer.Task() {
            @Override
            public void run() {
                mathGame.finish();
            }
        };
        schedule(delaySpeech, 0.5f);
    }

    /**
     * Places the minuend to the left of the minus sign at position and the subtrahend to its
     * right, using the centres of the number_l and number_r markers as offsets.
     */
    public void layoutNumberPair(int indice, int hintIndice, Vector2 position) {
        int sum = indice + hintIndice;
        Vector2 largerNumber = new Vector2();
        Vector2 smallerNumber = new Vector2();
        for (int i = 0; i < 2; ++i) {
            int number = indice;
            if (i == 0) {
                number = sum;
                // A two-digit minuend puts its tens at the number_l1 offset and its units at
                // number_l2. A single digit sits alone at number_l2, where the units digit would
                // go.
                if (sum >= 10) {
                    largerNumber.x = position.x - getEntity("number_l1").getCenterX();
                    largerNumber.y = position.y - getEntity("number_l1").getCenterY();
                    smallerNumber.x = position.x - getEntity("number_l2").getCenterX();
                    smallerNumber.y = position.y - getEntity("number_l2").getCenterY();
                } else {
                    largerNumber.x = position.x - getEntity("number_l2").getCenterX();
                    largerNumber.y = position.y - getEntity("number_l2").getCenterY();
                }
            } else {
                // A single-digit subtrahend uses only the number_r1 spot, because
                // placeNumberSprites reads pos2 only for numbers of 10 or more.
                largerNumber.x = position.x + getEntity("number_r1").getCenterX();
                largerNumber.y = position.y - getEntity("number_r1").getCenterY();
                smallerNumber.x = position.x + getEntity("number_r2").getCenterX();
                smallerNumber.y = position.y - getEntity("number_r2").getCenterY();
            }
            placeNumberSprites(number, largerNumber, smallerNumber);
        }
    }

    /**
     * A number below 10 gives one sprite at pos1. A larger number puts its tens at pos1 and its
     * units at pos2, so 17 gives number1 and number7.
     */
    public void placeNumberSprites(int number, Vector2 pos1, Vector2 pos2) {

        TextureRegion numberImage = new TextureRegion();
        if (number < 10) {
            numberImage = asset.getTextureRegion(asset.getPath() + "/static.txt", "number" + number);
        } else {
            numberImage = asset.getTextureRegion(asset.getPath() + "/static.txt", "number" + number / 10);
            TextureRegion numberImage2 = asset.getTextureRegion(asset.getPath() + "/static.txt", "number"
                    + number % 10);
            SpriteEntity number2 = new SpriteEntity(numberImage2);
            number2.setZOrder(Z_ORDER_LINE);
            number2.setCenter(pos2);
            addEntity(number2);
        }
        SpriteEntity numberSprite = new SpriteEntity(numberImage);
        numberSprite.setCenter(pos1);
        numberSprite.setZOrder(Z_ORDER_LINE);
        addEntity(numberSprite);
    }
}
