/*
 * Runs one item of a pairing puzzle that reacts to touches. A first tap selects the item and
 * raises its level to 2, a second tap on the same item clears the selection, and a tap on a
 * different item compares the two indices. The world's currentIndex field holds the selection
 * shared by all items, with -1 meaning nothing is selected. Input is turned off while the result
 * animation plays and is turned back on in the tween callback.
 */
package com.obmebex.lms.math.number.represent.book.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.number.represent.book.NumberRepresentBookGame;
import com.obmebex.lms.math.number.represent.book.NumberRepresentBookWorld;

import com.obmebex.gdx.input.TouchListener;
import com.obmebex.gdx.tween.ShakeEffect;

public class NumberRepresentBookEntity extends LevelListEntity implements TouchListener {

    /**
     * Matches the literal 0.7f fade time that onTouch uses for a matched pair.
     */
    public static final float DURATION_MATCH = 0.7f;

    private NumberRepresentBookWorld mWorld;

    /**
     * Position compared with the world's currentIndex; two items form a pair only when their
     * indices differ by exactly 5.
     */
    private int mIndex;

    private boolean mIsMatch;

    /**
     * Registers itself with the world held by the game singleton, so that world must exist before
     * any item is built.
     */
    public NumberRepresentBookEntity(float x, float y, TextureRegion[] aRegion, int index) {
        super(x, y, aRegion);

        mWorld = NumberRepresentBookGame.getInstance().getWorld();
        mWorld.addEntity(this);

        mIndex = index;
    }

    public boolean isMatch() {
        return mIsMatch;
    }

    public void setMatch(boolean isMatch) {
        this.mIsMatch = isMatch;
    }

    @Override
    public void onTouch(int type, float x, float y) {

        // Only a touch down (type 1) is handled; any other type does nothing.
        if (type == 1) {

            mWorld.playSound("tab", 1);

            // With nothing selected, this item becomes the selection; with itself selected, it is
            // deselected; with another item selected, the pair is judged.
            if (mWorld.currentIndex == -1) {
                mWorld.currentIndex = mIndex;
                setLevel(2);
            } else if (mWorld.currentIndex == mIndex) {
                setLevel(1);
                mWorld.currentIndex = -1;
            } else {
                mWorld.disableInput();
                setLevel(2);
                // indices 0-4 are left items, 5-9 are right items; a pair differs by 5
                final NumberRepresentBookEntity other;
                if (mWorld.currentIndex >= 5) {
                    other = mWorld.rightItems[mWorld.currentIndex - 5];
                } else {
                    other = mWorld.leftItems[mWorld.currentIndex];
                }
                // Example: selected 2 and tapped 7 gives |2 - 7| = 5, a match; selected 2 and
                // tapped 6 gives 4, a miss.
                if (Math.abs(mWorld.currentIndex - mIndex) == 5) {
                    mWorld.recordAnswer(true);
                    mWorld.currentIndex = -1;
                    // Both items are disabled so they ignore later touches while fading.
                    other.setEnabled(false);
                    setEnabled(false);
                    mIsMatch = true;
                    other.setMatch(true);

                    mWorld.playSound("correct", 1);
                    Timeline lLine = Timeline.createParallel();
                    lLine.push(Tween.to(this, EntityAccessor.ALPHA, 0.7f).target(0f));
                    lLine.push(Tween.to(other, EntityAccessor.ALPHA, 0.7f).target(0f));
                    lLine.start(mWorld.getTweenManager());
                    // Input returns only after both item tweens.
                    lLine.setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int i, BaseTween<?> baseTween) {
                            mWorld.enableInput();
                        }
                    });
                } else {
                    mWorld.recordAnswer(false);
                    mWorld.playSound("incorrect_1", 1);

                    tween(new ShakeEffect(1, 10.0f).setDuration(0.3f).setRepeatCount(2));
                    final NumberRepresentBookEntity other2 = other;
                    // Only the other item's shake carries the callback; both shakes share the same
                    // duration and repeat count, so they end together before the levels and the
                    // selection are reset.
                    other2.tween(new ShakeEffect(1, 10.0f).setDuration(0.3f).setRepeatCount(2)
                                  .setCallback(new TweenCallback() {
                                      @Override
                                      public void onEvent(int i, BaseTween<?> baseTween) {
                                          setLevel(1);
                                          other2.setLevel(1);
                                          mWorld.currentIndex = -1;
                                          mWorld.enableInput();
                                      }
                                  }));

                }

                // Checked after each judged pair, even a miss; the book animation is scheduled to
                // start 1 second later.
                if (mWorld.isAllComplete()) {
                    mWorld.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            mWorld.playBookAnimation();
                        }
                    },1f);
                }
            }
        }
    }

}
