/*
 * Lets the player drag one matchstick of a problem onto an empty slot. Each stick knows its
 * problem, its number (0–2) and its bit position (0–6), and reads its current state from that
 * problem's digit strings. Touch-down enlarges the stick and leaves an invisible copy at the start
 * spot. Dragging snaps the rotation to any empty slot it overlaps. On drop, the two bits are
 * swapped and all three numbers are decoded. A correct subtraction runs the match sequence; a
 * wrong one chains FailListener, SwapBackListener and IncorrectSoundListener to undo the move.
 */
package com.obmebex.lms.math.subtraction.number.match.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer.Task;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.subtraction.number.match.SubtractionNumberMatchAsset;
import com.obmebex.lms.math.subtraction.number.match.SubtractionNumberMatchGame;
import com.obmebex.lms.math.subtraction.number.match.SubtractionNumberMatchWorld;

public class SubtractionNumberMatchEntity extends DragAndDropEntityContainer<SpriteEntity> {
    /**
     * Returned when a digit string equals none of the ten patterns; it can never collide with a
     * real digit index.
     */
    public static final int WRONG_FLAG = -1;
    public static final float DURATION_SETTLE = 0.2f;
    public static final float DURATION_REVERT = 0.15f;
    /**
     * Package-private so the listener classes can reach the world; taken from the singleton when
     * the object is built.
     */
    SubtractionNumberMatchWorld mWorld = SubtractionNumberMatchGame.getInstance().getWorld();
    private SubtractionNumberMatchAsset mAsset = SubtractionNumberMatchGame.getInstance().getAsset();
    private int mNumberIndex;
    private int mBinaryIndex;
    private int mQuestionIndex;
    /**
     * Exists only between touch-down and touch-up and marks where the drag started.
     */
    private SubtractionNumberMatchEntity copyEntity;

    private int mSubtractionLeft, mResult, mSubtractionRight;
    float mOriginRotation;

    /**
     * Swaps the plain sprite out of the world for this container, so only the container is drawn
     * and hit. The starting rotation is saved for every revert.
     */
    public SubtractionNumberMatchEntity (SpriteEntity sprite, int numberIndex, int bitIndex, int index) {
        super(sprite);
        mWorld.removeEntity(sprite);
        mWorld.addEntity(this);
        mNumberIndex = numberIndex;
        mBinaryIndex = bitIndex;
        mQuestionIndex = index;
        mOriginRotation = getRotation();
    }

    /**
     * Read from the live digit string, so it shows swaps made since construction.
     */
    private char currentBit () {
        return mWorld.questions[getQuestionIndex()].digitStrings[getNumberIndex()].charAt(getBinaryIndex());
    }

    final int getBinaryIndex () {
        return mBinaryIndex;
    }

    final int getNumberIndex () {
        return mNumberIndex;
    }

    final int getQuestionIndex () {
        return mQuestionIndex;
    }

    /**
     * Runs after onDrop has already swapped the bits. It slides onto the target in 0.3 s, and when
     * the rotation tween ends, FailListener starts the shake-and-undo chain.
     */
    private void onFail (final SubtractionNumberMatchEntity other) {

        mWorld.recordAnswer(false);
        Gdx.app.log("SubtractionNumberMatchEntity", "it is fail !");

        Tween.to(this, EntityAccessor.XY, 0.3f).target(other.getX(), other.getY()).start(mWorld.getTweenManager());
        Tween.to(this, EntityAccessor.ROTATION, 0.3f).target(other.getRotation()).start(mWorld.getTweenManager())
                .setCallback(new FailListener(this, this, other));
    }

    /**
     * Selection is cleared at once. After the slide the stick lands with a sound, and 0.5 s later
     * the problem reloads its textures from the updated strings and matchedCount rises. When the
     * count reaches NUM_QUESTIONS, the door opens 0.8 s later.
     */
    private void onMatch (final SubtractionNumberMatchEntity other) {

        mWorld.recordAnswer(true);
        Gdx.app.log("SubtractionNumberMatchEntity", "it is match !");
        mWorld.questions[mQuestionIndex].setAllSelected(false);

        Tween.to(this, EntityAccessor.XY, 0.3f).target(other.getX(), other.getY()).start(mWorld.getTweenManager());
        Tween.to(this, EntityAccessor.ROTATION, 0.3f).target(other.getRotation()).start(mWorld.getTweenManager())
                .setCallback(new TweenCallback() {

                    @Override
                    public void onEvent (int arg0, BaseTween<?> arg1) {

                        mWorld.playSound("put_2", 1f);

                        mWorld.schedule(new Task() {

                            @Override
                            public void run () {

                                mWorld.playSound("correct_4", 1f);
                                mWorld.questions[mQuestionIndex].loadEntityTextures();
                                ++mWorld.matchedCount;

                                if (mWorld.matchedCount >= mWorld.NUM_QUESTIONS) {

                                    mWorld.schedule(new Task() {

                                        @Override
                                        public void run () {

                                            mWorld.openDoor();
                                        }
                                    }, 0.8f);

                                }
                            }
                        }, 0.5f);
                    }
                });
    }

    // 拖动时，根据当前的位置更新 rotation
    @Override
    public void onDrag (float x, float y, float startX, float startY, float dx, float dy) {
        // Scans all 3×7 sticks of the problem and keeps the last empty one ('0') that overlaps
        // this one. A later empty-slot hit overrides the reset to the start rotation. Needs
        // copyEntity from a prior touch-down.
        if (this.getDrawIndex() == 1) {
            SubtractionNumberMatchEntity other = null;
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 7; j++) {
                    SubtractionNumberMatchEntity entity = mWorld.questions[mQuestionIndex].entities[i][j];
                    if (entity.collidesWith(this) && entity.currentBit() == '0') {
                        other = mWorld.questions[mQuestionIndex].entities[i][j];
                    }
                }
            }
            if (copyEntity.collidesWith(this)) {
                setRotation(mOriginRotation);
            }
            if (other != null) {
                this.setRotation(other.getRotation());
            }
        }
        super.onDrag(x, y, startX, startY, dx, dy);
    }

    @Override
    public void onTouch (int type, float x, float y) {
        // Type 1 is touch-down and type 3 is touch-up. The copy's constructor adds it to the world
        // itself, which is why touch-up must remove it.
        if (type == 1) {
            mWorld.playSound("tap_2", 1f);
            this.setScale(1.5f);
            TextureRegion region = mAsset.getTextureRegion(mAsset.getPath() + "/static.txt", "match0");
            copyEntity = new SubtractionNumberMatchEntity(new SpriteEntity(region), mNumberIndex, mBinaryIndex,
                    mQuestionIndex);
            copyEntity.setCenter(this.getCenter());
            copyEntity.setRotation(this.getRotation());
            copyEntity.setVisibility(Entity.INVISIBLE);
        }
        if (type == 3) {
            this.setScale(1f);
            mWorld.removeEntity(copyEntity);
            copyEntity = null;
        }
        super.onTouch(type, x, y);
    }

    /**
     * Needs an exact match across all seven positions. For example, "1111111" returns 8, and a
     * pattern found in no entry returns WRONG_FLAG.
     */
    private int findAnswerIndex (String v) {
        for (int index = 0; index < 10; index++) {
            if (mWorld.matchesBits(mWorld.answerBits[index], v, 0)) {
                return index;
            }
        }
        return WRONG_FLAG;
    }

    @Override
    public void onDrop (float x, float y, float startX, float startY, float dx, float dy) {
        if (this.getDrawIndex() == 1) {
            SubtractionNumberMatchEntity other = null;
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 7; j++) {
                    SubtractionNumberMatchEntity entity = mWorld.questions[mQuestionIndex].entities[i][j];
                    // Skips this stick itself and any slot that is already lit.
                    if (!entity.equals(this) && entity.collidesWith(this) && entity.currentBit() == '0') {
                        other = mWorld.questions[mQuestionIndex].entities[i][j];
                    }
                }
            }
            if (other != null) {
                // Moves the bit first so that all three numbers can be decoded in their new state.
                setBit(getNumberIndex(), getBinaryIndex(), getQuestionIndex(), false);
                setBit(other.getNumberIndex(), other.getBinaryIndex(), other.getQuestionIndex(), true);

                mSubtractionLeft = findAnswerIndex(mWorld.questions[mQuestionIndex].digitStrings[0]);
                mSubtractionRight = findAnswerIndex(mWorld.questions[mQuestionIndex].digitStrings[1]);
                mResult = findAnswerIndex(mWorld.questions[mQuestionIndex].digitStrings[2]);
                // Example: left 9, right 3, result 6 gives 9 − 3 = 6, a match; if the result
                // decodes as 5, it fails, and it also fails if any number is not a digit.
                if (mSubtractionLeft == WRONG_FLAG || mSubtractionRight == WRONG_FLAG || mResult == WRONG_FLAG
                        || mSubtractionLeft - mSubtractionRight != mResult) {
                    onFail(other);
                } else {
                    onMatch(other);
                }
            } else {
                // A drop outside any empty slot counts as a wrong answer and slides back in 0.15
                // s.
                mWorld.recordAnswer(false);
                revert(DURATION_REVERT);
                this.setRotation(mOriginRotation);
            }
        }
    }

    /**
     * Strings are immutable, so the array entry is replaced with a rebuilt string.
     * SwapBackListener also uses this to undo a failed move.
     */
    void setBit (int numberIndex, int bitIndex, int questionIndex, boolean value) {
        char[] replaceString = mWorld.questions[questionIndex].digitStrings[numberIndex].toCharArray();
        if (value == true) {
            replaceString[bitIndex] = '1';
        } else {
            replaceString[bitIndex] = '0';
        }
        String newString = String.valueOf(replaceString);
        mWorld.questions[questionIndex].digitStrings[numberIndex] = newString;
    }
}
