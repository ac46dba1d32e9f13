/*
 * Sets up a picture-completion round. init picks six different slots out of the eight picture
 * slots and hides them. For each hidden slot it makes a PatternPuzzleMapEntity from the matching
 * select_ texture, places it at one of six start positions and links it to its slot. finish waits
 * one second, then shows all eight slots, removes the six pieces, plays the light and shows the
 * garret, which plays before the egg.
 */
package com.obmebex.lms.math.pattern.puzzle.map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.puzzle.map.entity.PatternPuzzleMapEntity;

import java.util.Random;

public class PatternPuzzleMapWorld extends BaseMathWorld {

    public final static int APPEAR_NUMBERS = 8;
    public final static int SELECT_NUMBER = 6;
    /**
     * Draw order: light below the picture slots, and the garret above them.
     */
    public final static int Z_ORDER_LIGHT = 1;
    public final static int Z_ORDER_APPREAR = 2;
    public final static int Z_ORDER_GARRET = 3;
    public SpineAnimationEntity sceneEntity;
    public SpineAnimationEntity lightEntity;
    public SpineAnimationEntity garretEntity;
    public SpriteEntity[] appearSprites;
    public PatternPuzzleMapEntity[] selectEntities;


    public int currentIndex;

    public PatternPuzzleMapWorld(JadeAsset asset) {
        super(asset);

        appearSprites = new SpriteEntity[APPEAR_NUMBERS];
        selectEntities = new PatternPuzzleMapEntity[SELECT_NUMBER];
    }

    @Override
    public void init() {
        super.init();

        // Six distinct slot indices from 0 to 7, in random order. Entry i decides which slot the
        // piece at start position i + 1 belongs to.
        int[] appearIndex = randomSubset(APPEAR_NUMBERS,SELECT_NUMBER);
        currentIndex = 0;

        lightEntity = (SpineAnimationEntity)getEntity("light");
        lightEntity.setAnimation("animation",false);
        lightEntity.setZOrder(Z_ORDER_LIGHT);

        garretEntity = (SpineAnimationEntity)getEntity("garret");
        garretEntity.setVisibility(Entity.INVISIBLE);
        garretEntity.setZOrder(Z_ORDER_GARRET);
        setRandomEggAnimation(garretEntity,true);

        for(int i = 0; i < APPEAR_NUMBERS; i++){
            appearSprites[i] = (SpriteEntity) getIndexedEntity("appear", i);
            appearSprites[i].setZOrder(Z_ORDER_APPREAR);
        }

        for(int i = 0; i < SELECT_NUMBER; i++){
            // The chosen slots are hidden so that the pieces can fill them.
            appearSprites[appearIndex[i]].setVisibility(Entity.INVISIBLE);
        }

        for(int i = 0; i < SELECT_NUMBER; i++){
            // For example, slot index 2 gives (char)('a' + 2) = 'c', so the texture name is
            // "select_c".
            TextureRegion texture = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "select_" + (char)('a' + appearIndex[i]));
            SpriteEntity selectBlockEntity = new SpriteEntity(texture);
            selectEntities[i]= new PatternPuzzleMapEntity(selectBlockEntity);
            // Piece i starts at the centre of position "select_" + (i + 1); for example, piece 0
            // starts at select_1.
            selectEntities[i].setCenter(getEntity("select_" + (i + 1)).getCenter());
            // Stores the hidden slot's position as this piece's origin and the slot sprite as its
            // tag, which links each piece to the slot it belongs in.
            selectEntities[i].setOrigin(appearSprites[appearIndex[i]].getPosition());
            selectEntities[i].setTag(appearSprites[appearIndex[i]]);
            addEntity(selectEntities[i]);
        }

        // Sorts again after the six pieces are added, so the z-orders set above take effect
        // together with the new pieces.
        sortEntities();
    }

    @Override
    public void onStart() {
        startGame();
    }

    //A Java method to find a random subset of K elements from sequence
    public int[] randomSubset(int m, int k) {
        // Partial selection without repeats. Each round picks a random index among the s values
        // still left, takes that value, shifts the tail left over it and marks the freed last cell
        // -1. Example with m = 8: e = 0..7 and r = 2 take 2, leaving 0,1,3,4,5,6,7,-1. Then s = 7,
        // and r = 2 takes 3. k must not exceed m: at i = m, s would be 0 and Random.nextInt(0)
        // throws IllegalArgumentException.
        int[] result = new int[k];
        int[] e = new int[m];

        int s = 0;
        int r = 0;

        for (int i = 0; i < m; i++)
        {
            e[i] = i;
        }

        for (int i = 0; i < k; i++)
        {
            s = m - i;
            r = new Random().nextInt(s);
            result[i] = e[r];
            for(int j = r; j < s - 1; j++ ){
                e[j] = e[j + 1];
            }
            e[s-1] = -1;
        }

        for (int i = 0; i < k; i++) {
            Gdx.app.log("PositionGridWindowWorld", "the result number is :" + result[i]);
        }
        return result;
    }

    public void finish() {

        // Everything in the finish is delayed by one second.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int i = 0; i < APPEAR_NUMBERS; i++) {
                    appearSprites[i].setVisibility(Entity.VISIBLE);
                }

                // The literal 6 equals SELECT_NUMBER, the number of pieces added in init.
                for (int i = 0; i < 6; i++) {
                    removeEntity(selectEntities[i]);
                }

                lightEntity.play();
                garretEntity.setVisibility(Entity.VISIBLE);
                playSound("sail", null, false, 1f);
                playEntityThenEgg(garretEntity);


            }
        },1);

        schedule(new Timer.Task() {
            @Override
            public void run() {
            }
        }, 10);
    }

    @Override
    public void onEmptyHook(){

    }
}
