/*
 * Makes one grid cell that takes the place of a plain sprite in the world. A cell built with a
 * grid spine is a blank the player taps, and the other cells ignore touch. Each tap on a blank
 * counts a tap, shows the pressed image, advances the spine's digit and recomputes whether it
 * matches the answer, then asks the world whether the game is won.
 */
package com.obmebex.lms.math.pattern.next.number.entity;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.next.number.PatternNextNumberGame;
import com.obmebex.lms.math.pattern.next.number.PatternNextNumberWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternNextNumberEntity extends SpriteEntity implements TouchListener {

    private boolean clicking ;   //是否是点击的格子
    private boolean matching ;   //是否匹配

    private SpriteEntity hotEntity;
    private TextureRegion regionHot;
    private TextureRegion regionNormal;

    private PatternNextNumberWorld world;

    private int currentState = -1;    //初始状态置为-1
    private int rightAnswer;

    private SpineAnimationEntity spineEntity;

    /**
     * The world comes from the shared game instance, so that game and its world must exist before
     * any cell is built.
     */
    public PatternNextNumberEntity(SpriteEntity entity, SpineAnimationEntity spineEntity, int rightAnswer, TextureRegion regionHot, TextureRegion regionNormal) {
        super(entity);
        this.world=PatternNextNumberGame.getInstance().getWorld();

        world.removeEntity(entity);
        world.addEntity(this);

        if (spineEntity != null) {
            world.addEntity(spineEntity);
            this.spineEntity = spineEntity;
            clicking = true;
            // A blank shows number_mark until its first tap.
            spineEntity.setAttachment("numb", "number_mark");
        } else {
            clicking = false;

        }

        this.rightAnswer = rightAnswer;
        this.regionHot = regionHot;
        this.regionNormal = regionNormal;
        // The pressed overlay sits on the cell's centre and stays hidden until touch type 1.
        hotEntity = new SpriteEntity(regionHot);

        world.addEntity(hotEntity);
        hotEntity.setCenter(this.getCenter());
        hotEntity.setVisibility(Entity.INVISIBLE);
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1 && clicking) {
            world.incrementTotalWeight();

            this.setRegion(regionHot);
            hotEntity.setVisibility(Entity.VISIBLE);
            world.playSound("tab", 1);

            // Starting from -1, the first tap shows 0 and the tenth shows 9; the eleventh wraps to
            // 0, so an answer that was passed can be reached again.
            currentState = (currentState + 1)%(PatternNextNumberWorld.NUM_NUMBERS);
            spineEntity.setAttachment("numb", "number" + currentState);
            // matching is recomputed on each tap, so stepping past the answer clears it.
            if (currentState == rightAnswer) matching = true;
            else matching = false;

            if(world.isAllMatched()) {
                world.win();
            }
        }

        // Touch type 3 restores the digit image and hides the overlay; it changes neither the tap
        // count nor the shown digit.
        if (type == 3 && clicking) {
            this.setRegion(regionNormal);
            hotEntity.setVisibility(Entity.INVISIBLE);
        }
    }


    public boolean isClicking() {
        return clicking;
    }

    public boolean isMatching() {
        return matching;
    }

    public void fadeOut() {
        Tween.to(this, EntityAccessor.ALPHA, 1).target(0).start(world.getTweenManager());
        Tween.to(spineEntity, EntityAccessor.ALPHA, 1).target(0).start(world.getTweenManager());
    }

}
