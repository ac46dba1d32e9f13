package com.obmebex.lms.math.pattern.match.animal.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.match.animal.PatternMatchAnimalGame;
import com.obmebex.lms.math.pattern.match.animal.PatternMatchAnimalWorld;

/**
 * Draggable animal piece. It registers itself with the world in place of the wrapped sprite and
 * records which groove it was dropped on.
 */
public class PatternMatchAnimalEntity extends DragAndDropEntityContainer<SpriteEntity> {

    /** Duration (seconds) for the settle animation when dropped on a groove */
    public static final float DURATION_SETTLE = 0.2f;

    /** Duration (seconds) for the revert animation after an incorrect drop */
    public static final float DURATION_REVERT = 0.5f;

    private int mIndex;                       // the target groove index for this animal
    private int mPointer = -1;                // groove this animal was dropped on, -1 if none
    private PatternMatchAnimalWorld mWorld;

    /**
     * Constructor
     * @param entity the drag-source sprite entity
     * @param index the target groove index this animal belongs to
     */
    public PatternMatchAnimalEntity(SpriteEntity entity, int index) {
        super(entity);

        mWorld = PatternMatchAnimalGame.getInstance().getWorld();
        mWorld.removeEntity(entity);
        mWorld.addEntity(this);

        /** Index of the groove this animal should be dropped on */
        mIndex = index;
    }

    /**
     * Show incorrect feedback: play sound, reset the scale and move back
     */
    private void showIncorrect() {
        mWorld.playVoice("incorrect_1", null);
        Tween.to(this, EntityAccessor.SCALE, DURATION_REVERT).target(1f).start(mWorld.getTweenManager());
        revert(DURATION_REVERT);
    }

    /**
     * Animate the selector to the snap position, then check if all are placed
     * @param position the target snap position
     */
    private void animateToSlot(Vector2 position) {
        // Scale to fit the groove
        Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE).target(mWorld.displayScale).start(mWorld.getTweenManager());

        // Move onto the groove
        Tween.to(this, EntityAccessor.XY, DURATION_SETTLE).target(position.x, position.y).start(mWorld.getTweenManager())
                .setCallback(new TweenCallback() {

                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        mWorld.playSound("put", 1);
                        // Restore Z-order so overlapping looks correct
                        setZOrder(PatternMatchAnimalWorld.Z_ORDER_DISPLAY);
                        mWorld.sortEntities();
                    }

                });

        // Check if all positions are now matching
        if ( mWorld.checkAllCorrect() ) {
            mWorld.playCompletion();
        }
    }

    /**
     * Check if this selector is correctly placed at its target groove
     * @return true if pointer equals index
     */
    public boolean isCorrectlyPlaced() {
        return mPointer != -1 && mPointer == mIndex;
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        if( this.getDrawIndex() == mWorld.STATUS_EMPTY ){
            // Every drop counts towards the total weight, right or wrong.
            mWorld.incrementTotalWeight();

            float offset = Float.MAX_VALUE;
            mPointer = -1;

            // Find the nearest available groove
            for( int i = 0 ; i < PatternMatchAnimalWorld.NUM_ANIMALS ; i++ ){
                if( mWorld.grooves[i].collidesWith(this) && mWorld.grooves[i].getDrawIndex() == mWorld.STATUS_EMPTY ){
                    float currentOffset = mWorld.grooves[i].getCenter().cpy().dst(x, y);
                    // Among colliding empty grooves, the smallest e(x, y) value wins. On a tie the
                    // later groove wins because of <=.
                    if( currentOffset <= offset ){
                        offset = currentOffset;
                        mPointer = i;
                    }
                }
            }

            if( mPointer != -1 ){
                // Snap onto the groove
                animateToSlot(mWorld.snapPositions[mPointer]);
                // Marks the groove as taken so no other animal snaps onto it until this one is
                // picked up again.
                mWorld.grooves[mPointer].setDrawIndex(mWorld.STATUS_DISPLAY);
            }else{
                showIncorrect();
            }
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {

        if (type == 1) {
            mWorld.playSound("pick", 1);

            // Enlarge when picked up
            setScale(1.6f);

            // Frees the groove but leaves mPointer unchanged. The next onDrag resets it.
            if( mPointer != -1 ){
                /** free the groove this animal was placed on */
                mWorld.grooves[mPointer].setDrawIndex(mWorld.STATUS_EMPTY);
            }
        }

        if (type == 2) {
            /** set this drop animal above all others while dragging */
            setZOrder(PatternMatchAnimalWorld.Z_ORDER_DISPLAY + 1000);
            mWorld.sortEntities();
        }

        // Every type still reaches the base class after the local handling.
        super.onTouch(type, x, y);
    }
}
