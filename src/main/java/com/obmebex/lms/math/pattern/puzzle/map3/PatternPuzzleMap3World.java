/*
 * Runs the puzzle scene. onStart hides six of the nine picture sprites, chosen at random, and
 * creates a draggable piece for each gap. Each piece carries its hidden target sprite as a tag,
 * and PatternPuzzleMap3Entity raises placedCount on every correct drop. When the count reaches
 * six, the entity calls scheduleAnimations, which restores the full picture and plays the closing
 * animations.
 */
package com.obmebex.lms.math.pattern.puzzle.map3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.puzzle.map3.entity.PatternPuzzleMap3Entity;

import java.util.Random;

public class PatternPuzzleMap3World extends BaseMathWorld {

    public static final int SELECT_NUMBER = 6;
    public static final int APPEAR_NUMBERS = 9;
    public static final int Z_ORDER_LIGHT = 1;
    public static final int Z_ORDER_APPREAR = 2;
    public static final int Z_ORDER_GARRET = 3;

    public SpineAnimationEntity animationEntity;
    public SpineAnimationEntity lightEntity;
    public SpineAnimationEntity garretEntity;

    public SpriteEntity[] appearSprites = new SpriteEntity[APPEAR_NUMBERS];

    public PatternPuzzleMap3Entity[] selectEntities = new PatternPuzzleMap3Entity[SELECT_NUMBER];

    /**
     * Correct drops so far; it is reset in onStart and compared with six by the drag entities.
     */
    public int placedCount;

    public PatternPuzzleMap3World(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Indices into appearSprites for the pieces to cut out; they are all distinct and lie
        // between 0 and 8.
        int[] randomNumbers = generateShuffledIndices(APPEAR_NUMBERS, SELECT_NUMBER);
        placedCount = 0;

        lightEntity = (SpineAnimationEntity) getEntity("light");
        lightEntity.setAnimation("animation", false);
        lightEntity.setZOrder(Z_ORDER_LIGHT);

        garretEntity = (SpineAnimationEntity) getEntity("garret");
        garretEntity.setVisibility(Entity.INVISIBLE);
        garretEntity.setZOrder(Z_ORDER_GARRET);
        setRandomEggSkin(garretEntity, true);

        for (int i = 0; i < APPEAR_NUMBERS; i++) {
            appearSprites[i] = (SpriteEntity) getIndexedEntity("appear", i);
            appearSprites[i].setZOrder(Z_ORDER_APPREAR);
        }

        for (int i = 0; i < SELECT_NUMBER; i++) {
            // Hiding the chosen sprites leaves the gaps that the draggable pieces fill.
            appearSprites[randomNumbers[i]].setVisibility(Entity.INVISIBLE);
        }

        for (int i = 0; i < SELECT_NUMBER; i++) {
            // Adding 97 turns the index into a letter, so index 0 loads select_a and index 5 loads
            // select_f.
            TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "select_" + (char) (randomNumbers[i] + 97));
            SpriteEntity randomPuzzle = new SpriteEntity(region);
            selectEntities[i] = new PatternPuzzleMap3Entity(randomPuzzle);
            selectEntities[i].setCenter(getEntity("select_" + (i + 1)).getCenter());
            selectEntities[i].setOrigin(appearSprites[randomNumbers[i]].getOrigin());
            // On each drop, the entity tests for a collision against the target sprite kept here
            // as the tag.
            selectEntities[i].setTag(appearSprites[randomNumbers[i]]);
            addEntity(selectEntities[i]);
        }

        enableInput();
    }

    public void onExit() {
        disableInput();
    }

    @Override
    public void onEmptyHook() {

    }

    /**
     * Picks select distinct values from 0 to total-1 without replacement by removing each pick
     * from a working list. With total 9, drawing index 3 first gives result[0]=3 and shifts the
     * list to 0,1,2,4,5,6,7,8,-1, so the next draw uses nextInt(8) and never reaches the -1 slot.
     * The value of select must not exceed total, or nextInt receives a zero bound and throws.
     */
    public int[] generateShuffledIndices(int total, int select) {
        int[] localN = new int[total];
        int[] result = new int[select];
        for (int i = 0; i < total; ++i) localN[i] = i;

        for (int i = 0; i < result.length; ++i) {
            int index = new Random().nextInt(total - i);
            result[i] = localN[index];
            for (int j = index; j < total - 1; ++j) {
                localN[j] = localN[j + 1];
            }
            localN[total - 1] = -1;
        }
        for (int i = 0; i < select; i++) {
            Gdx.app.log("PositionGridWindowWorld", "the result number is :" + result[i]);
        }
        return result;
    }

    public void scheduleAnimations() {
        schedule(new Timer.Task() {
            @Override
            public void run() {
                // Shows every picture sprite and removes the pieces, so the finished picture is
                // made of the original sprites rather than the moved pieces.
                for (int i = 0; i < APPEAR_NUMBERS; i++) {
                    appearSprites[i].setVisibility(Entity.VISIBLE);
                }
                for (int i = 0; i < SELECT_NUMBER; i++) {
                    removeEntity(selectEntities[i]);
                }
                lightEntity.play();

                garretEntity.setVisibility(Entity.VISIBLE);
                playSound("sail", null, false, 1.0f);
                playEntityThenEgg(garretEntity);
            }
        }, 1f);

        schedule(new Timer.Task() {
            @Override
            public void run() {

            }
        }, 10);
    }
}
