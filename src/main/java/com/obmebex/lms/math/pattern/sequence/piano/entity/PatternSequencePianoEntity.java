/*
 * Turns touches on the piano spine into key animations and answer checks. On touch down it finds
 * the key box hit, tints that key green or red by whether it matches the book due at answerCount,
 * and starts the key's animation unless the key is locked. On touch type 3 it resumes the
 * animation and, when it completes, scores the key: a right one raises answerCount, a wrong one
 * zeroes it and restores the plain attachments. Key state lives in the world's keys array, and
 * answerCount is shared with the world.
 */
package com.obmebex.lms.math.pattern.sequence.piano.entity;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.AnimationEventListener;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.lms.math.pattern.sequence.piano.PatternSequencePianoGame;
import com.obmebex.lms.math.pattern.sequence.piano.PatternSequencePianoWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternSequencePianoEntity extends SpineAnimationEntity implements TouchListener {


    /**
     * Compared with PianoKey codes, where 1 means pressed or locked and 2 means released or
     * unlocked.
     */
    public static final int KEY_DOWN = 1;
    public static final int KEY_UP = 2;


    /**
     * Keys are compared mod 7, so c1 at index 0 and c2 at index 7 both answer 0.
     */
    public static final int TYPE_KEYS = 7;




    public static final int TOUCH_DOWN = 1;
    public static final int TOUCH_UP = 2;

    private PatternSequencePianoWorld mWorld;
    private int mKeyIndex;

    public PatternSequencePianoEntity(SpineAnimationEntity pianoEntity) {
        super(pianoEntity);

        mWorld = PatternSequencePianoGame.getInstance().getWorld();
        // 用本实体替换原实体
        mWorld.removeEntity(pianoEntity);
        mWorld.addEntity(this);
    }


    /**
     * 错误 重置按键
     */
    public void resetPattern() {
        // Zeroing answerCount makes the sequence restart from the first book.
        mWorld.answerCount = 0;
        for (int i = 0; i < mWorld.keys.length; i++) {

            setAttachment("w_key_" + PatternSequencePianoWorld.KEY_SLOT_NAMES[i], "w_key_"
                    + PatternSequencePianoWorld.KEY_NAMES[i]);
            setAttachment("w_key_" + PatternSequencePianoWorld.KEY_NAMES[i], "w_key_"
                    + PatternSequencePianoWorld.KEY_NAMES[i]);

        }
    }

    /** 答对一次，答对5次后过关 */
    public void onAnswerCorrect() {
        mWorld.answerCount++;
        // 连击数计算
        if (mWorld.answerCount >= 5) {
            mWorld.win();
        }
    }

    /**
     * 钢琴按下
     */
    public void pressKey(final int index) {
        mWorld.playSound(PatternSequencePianoWorld.KEY_NAMES[index], 1);
        setAnimation("key_" + PatternSequencePianoWorld.KEY_NAMES[index], false);
        // If the key is still held when an animation event fires, playback is paused there and the
        // key locked, so the key keeps its down pose until release.
        setEventListener(new AnimationEventListener() {
            @Override
            public void onEvent(AnimationEntity entity, String animationName, String eventName) {
                mWorld.keys[index].getPressed();
                if (mWorld.keys[index].getPressed() == KEY_DOWN) {
                    pause();
                    mWorld.keys[index].setLocked(true);
                }
            }
        });
        play();
        // Unlocks the key once the press animation completes; releaseKey swaps in its own
        // listener.
        setAnimationListener(new AnimationCompleteListener() {
            @Override
            public void onComplete(AnimationEntity arg0) {
                mWorld.keys[index].setLocked(false);
            }
        });
    }

    public void releaseKey(final int index) {
        // Calling pause then play lets a press held by the event listener carry on to its end.
        pause();
        play();
        setAnimationListener(new AnimationCompleteListener() {
            @Override
            public void onComplete(AnimationEntity entity) {
                mWorld.keys[index].setLocked(false);
                // Scored against answerCount as it stands when the animation completes, e.g.
                // choices[0] of 3 maps to key index 3, which is f.
                if (mWorld.NUM_GIVE_CHOICES[mWorld.choices[mWorld.answerCount]] == (index % TYPE_KEYS)) {
                    onAnswerCorrect();
                } else {
                    resetPattern();
                }
                Gdx.app.log("PatternSequencePianoKey", "the current count number is:   " + mWorld.answerCount);
                // Clears the listener so a later completion does not score the key again.
                setAnimationListener(null);
            }
        });
    }

    /**
     * 键盘点击事件
     */
    @Override
    public void onTouch(int type, float x, float y) {
        // Takes the first key whose "bb_key_" box contains the touch point, or -1 if none does or
        // every answer has already been given.
        if (type == TOUCH_DOWN) {
            mKeyIndex = -1;
            for (int i = 0; i < PatternSequencePianoWorld.KEY_NAMES.length; i++) {
                if (mWorld.answerCount < mWorld.choices.length
                        && hitBoundingBox("bb_key_" + PatternSequencePianoWorld.KEY_NAMES[i], x, y)) {
                    mKeyIndex = i;
                    break;
                }
            }
            if (mKeyIndex != -1) {
                // Counted for every key hit, right or wrong.
                mWorld.incrementTotalWeight();

                // 按下按键
                mWorld.keys[mKeyIndex].setPressed(true);
                // 正误标色
                if (mWorld.NUM_GIVE_CHOICES[mWorld.choices[mWorld.answerCount]] == (mKeyIndex % 7)) {
                    setAttachment("w_key_" + PatternSequencePianoWorld.KEY_SLOT_NAMES[mKeyIndex], "w_key_"
                            + PatternSequencePianoWorld.KEY_NAMES[mKeyIndex] + "_g");
                    setAttachment("w_key_" + PatternSequencePianoWorld.KEY_NAMES[mKeyIndex], "w_key_"
                            + PatternSequencePianoWorld.KEY_NAMES[mKeyIndex] + "_g");

                } else {
                    setAttachment("w_key_" + PatternSequencePianoWorld.KEY_SLOT_NAMES[mKeyIndex], "w_key_"
                            + PatternSequencePianoWorld.KEY_NAMES[mKeyIndex] + "_r");
                    setAttachment("w_key_" + PatternSequencePianoWorld.KEY_NAMES[mKeyIndex], "w_key_"
                            + PatternSequencePianoWorld.KEY_NAMES[mKeyIndex] + "_r");
                }
                // 播放动画
                if (mWorld.keys[mKeyIndex].getLocked() == KEY_UP) {
                    // A locked key is still mid-animation, so a new press on it only recolors it.
                    pressKey(mKeyIndex);
                }
            }
        }
        if (type == 3) {
            // Uses the key found on the last touch down; -1 there means there is nothing to
            // release.
            if (mKeyIndex != -1) {
                mWorld.keys[mKeyIndex].setPressed(false);

                releaseKey(mKeyIndex);
            }
        }
    }

    @Override
    public void update(float delta) {
        super.update(delta);
    }

}
