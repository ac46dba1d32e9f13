/*
 * Makes one draggable character piece in the character-pattern world, taking the wrapped sprite's
 * place there. Touching a piece enlarges it. A drop that hits the target sprite stored as its tag
 * counts as correct, and the piece slides there. A miss records a wrong answer and sends the piece
 * back. Each correct drop raises the world's placedCount, and the sixth calls finish once its move
 * ends.
 */
package com.obmebex.lms.math.pattern.represent.character.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.represent.character.PatternRepresentCharacterGame;
import com.obmebex.lms.math.pattern.represent.character.PatternRepresentCharacterWorld;

public class PatternRepresentCharacterEntity extends DragAndDropEntityContainer<SpriteEntity> {


    public static final float DURATION_SETTLE = 0.3f;
    public static final float DURATION_REVERT = 0.3f;

    private PatternRepresentCharacterWorld mWorld;
    private String mName;
    public int mId;

    public PatternRepresentCharacterEntity(SpriteEntity entity, int id, String name) {
        super(entity);
        mWorld = PatternRepresentCharacterGame.getInstance().getWorld();
        // The sprite is replaced by this container so the world draws and touches the piece
        // through it.
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);
        mId = id;
        mName = name;
    }

    /**
     * 错误落下
     */
    public void onWrongDrop() {
        mWorld.recordAnswer(false);
        setScale(1f);
        revert(DURATION_REVERT);
        mWorld.playVoice("incorrect_1", null);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Drops are judged only while the draw index equals 1; at any other index the drop is
        // ignored.
        if (getDrawIndex() != 1) {
            return;
        }

        SpriteEntity entity = (SpriteEntity) getTag();
        if (entity.collidesWith(this)) {
            snapToEntity(entity);
        } else {
            onWrongDrop();
        }

    }




    @Override
    public String getName() {
        return mName;
    }

    /**
     * 归到指定位置
     *
     * @param entity
     */
    public void snapToEntity(SpriteEntity entity) {
        mWorld.recordAnswer(true);
        // Disabled and counted right away, while the move's callback checks the total only after
        // the slide ends.
        this.setEnabled(false);

        mWorld.placedCount++;

        Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE)
                .target(1f).start(mWorld.getTweenManager());

        this.moveTo(entity.getPosition(), DURATION_SETTLE, new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                mWorld.playSound("put",1f);
                // Comparing at the end of the move starts finish after the last piece has visibly
                // settled.
                if (mWorld.placedCount == mWorld.NUM_ROUNDS) {
                    mWorld.finish();
                }

            }


        });
    }

    @Override
    public void onTouch(int type, float x, float y) {
        if (type == 1) {
            // Scale 1.4 on pickup is undone by onWrongDrop setting 1 or by the tween in
            // snapToEntity.
            this.setScale(1.4f);

            mWorld.playSound("pick",1f);
        }
        super.onTouch(type, x, y);

    }

}
