/*
 * A draggable piece for the vase pattern game. If it is dropped onto one of the two target sprites
 * stored in its tag, it settles on that shelf slot. If it is dropped onto another free slot, it
 * settles there and is marked wrong; otherwise it flies out of view. onDrop decides the outcome,
 * and placeOnShelf and rejectWrongChoices move the piece and update the world's slotUsed and
 * matchCount. After a wrong or missed drop, spawnSelectPiece puts a replacement back in the
 * selection grid. Slots are read from vaseEntities at indices 12 to 19, and eight correct
 * placements finish the game.
 */
package com.obmebex.lms.math.pattern.sequence.vase.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.pattern.sequence.vase.PatternSequenceVaseAsset;
import com.obmebex.lms.math.pattern.sequence.vase.PatternSequenceVaseGame;
import com.obmebex.lms.math.pattern.sequence.vase.PatternSequenceVaseWorld;

/**
 * 物体拖动实体
 */
public class PatternSequenceVaseEntity extends DragAndDropEntityContainer<SpineAnimationEntity> {

    /**
     * Both fields are read from the game singleton when the entity is constructed, so the world
     * and asset must already exist at that point.
     */
    private PatternSequenceVaseWorld mWorld = PatternSequenceVaseGame.getInstance().getWorld();
    private PatternSequenceVaseAsset mAsset = PatternSequenceVaseGame.getInstance().getAsset();

    /**
     * Seconds for the tween that takes a missed piece out of view.
     */
    public static final float DURATION_DROP = 0.6f;

    /**
     * Seconds for settling onto a slot and for scaling back to 1.
     */
    public static final float DURATION_SETTLE = 0.3f;

    //花瓶上放置的物体的状态记录 （-1表示默认状态，1表示放置正确，2表示放置错误）
    final static int STATUS_DEFAULT = -1;
    final static int STATUS_RIGHT = 1;
    final static int STATUS_WRONG = 2;

    /**
     * Grid position of this piece in the selection area; spawnSelectPiece uses it to pick the skin
     * letter, the row and the column.
     */
    private int mIndex;

    /**
     * Replacement piece, built on the first spawnSelectPiece call and reused on later calls.
     */
    private PatternSequenceVaseEntity select;

    /**
     * Set once the piece has settled on any slot, right or wrong. It blocks further placement and
     * stops the out-of-view animation in onDrop.
     */
    private boolean isOnShelf;

    public PatternSequenceVaseEntity(SpineAnimationEntity spine, int index) {
        super(spine);

        mIndex = index;
    }

    /**
     * Puts the replacement at this piece's cell with the same tag, in two columns. For example,
     * mIndex 3 gives row 1 and column 1, so x is selectInitPos.x + selectSize.x - 100 and y is
     * selectInitPos.y + selectSize.y + 48.
     */
    private void spawnSelectPiece() {
        SpineAnimationEntity spine = new SpineAnimationEntity(mAsset.getSpine("pieces"));
        // The skin is one letter cycling a to d: mIndex 5 gives 5 % 4 = 1, so skin b.
        spine.setSkin("" + ((char) ((mIndex % 4) + 'a')));
        spine.setAnimation("wrong", false);
        if (select == null) {
            select = new PatternSequenceVaseEntity(spine, mIndex);
        }

        int row = mIndex / 2;
        int col = mIndex % 2;
        select.setPosition(mWorld.selectInitPos.x + col * mWorld.selectSize.x - 100, mWorld.selectInitPos.y + row * (mWorld.selectSize.y + 48));
        select.setZOrder(480);
        mWorld.addEntity(select);
        select.setTag(getTag());
    }

    /**
     * Tweens Y to the world height plus the piece height, taking it out of view, and spawns the
     * replacement once the tween ends.
     */
    private void playWrongReturn() {
        mWorld.playVoice("incorrect_1", null);
        Tween.to(this, EntityAccessor.Y, DURATION_DROP)
                .target(mWorld.getHeight() + getHeight())
                .ease(Quad.INOUT)
                .start(mWorld.getTweenManager())
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        spawnSelectPiece();
                    }
                });
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Only type 1 gets the pick sound and the 1.5 scale, but every type still reaches
        // the drag handling.
        if (type == 1) {
            mWorld.playSound("pick", 1f);
            this.setScale(1.5f);
        }
        super.onTouch(type, x, y);
    }

    @Override
    public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
        // Drops are handled only when getDrawIndex() is 1. The tag must then be a SpriteEntity
        // array holding at least the two correct targets.
        if (getDrawIndex() == 1) {
            SpriteEntity[] pieces = (SpriteEntity[]) this.getTag();
            boolean isRight = true;
            // flag stays -1 (STATUS_DEFAULT) when nothing is judged, and then no answer is
            // recorded.
            int flag = -1;
            for (int i = 0; i < 2; ++i) {
                // Both targets are checked in turn. A hit on the first sets isOnShelf, so the
                // second pass takes the else branch.
                if (pieces[i].collidesWith(this) && !isOnShelf) {
                    isRight = true;
                    //防止两个相同的物体一起放上去
                    for (int j = 0; j < 8; ++j) {
                        SpriteEntity item = mWorld.vaseEntities[j + 12];
                        // vaseEntities indices 12 to 19 pair with slotUsed indices 0 to 7.
                        if (pieces[i].equals(item) && mWorld.slotUsed[j]) {
                            isRight = false;
                        }
                    }
                    //若正确则放在花瓶
                    if (isRight) {
                        placeOnShelf(pieces[i]);
                        setEnabled(false);
                        flag = STATUS_RIGHT;
                    }
                } else {
                    //若放在花瓶里不正确，则换成一个新的物体
                    rejectWrongChoices(pieces);
                    // A miss on the second target after a hit on the first must not overwrite
                    // STATUS_RIGHT. Any drop that misses a target records a wrong answer, even
                    // when no slot is taken.
                    if (flag != STATUS_RIGHT) {
                        flag = STATUS_WRONG;
                    }
                }
            }
            if (flag == STATUS_RIGHT) {
                mWorld.recordAnswer(true);
            } else if (flag == STATUS_WRONG) {
                mWorld.recordAnswer(false);
            }
            // This also covers a hit on a target that is already filled, since nothing settled.
            if (!isOnShelf) {
                playWrongReturn();
            }

        }
    }

    /**
     * Moves the piece to the top centre of item. For an item at (100, 200) sized 80 by 60, the
     * piece goes to (140, 260). It then marks the matching slot used, plays the correct animation
     * and counts the match.
     */
    private void placeOnShelf(SpriteEntity item) {
        isOnShelf = true;
        Vector2 position = new Vector2();
        position.set(item.getX() + item.getWidth() / 2f, item.getY() + item.getHeight());
        Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE)
                .target(1.0f)
                .start(mWorld.getTweenManager());
        moveTo(position, DURATION_SETTLE, new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                mWorld.playSound("correct", 1);
            }
        });

        //获取当前放置的是花瓶的第几个位置
        for (int i = 0; i < 8; ++i) {
            if (mWorld.vaseEntities[i + 12].equals(item)) {
                Gdx.app.log("PatternSequenceVaseEntity", "the settle number is : " + i);
                mWorld.slotUsed[i] = true;
            }
        }

        this.getContent().setAnimation("correct", false);
        this.getContent().play();

        mWorld.matchCount++;
        Gdx.app.log("PatternSequenceVaseEntity", "the total match number is: " + mWorld.matchCount);
        // The eighth correct placement ends the game.
        if (mWorld.matchCount == 8) {
            mWorld.finish();
        }

    }

    /**
     * Settles the piece onto the first overlapping free slot that is not one of the two targets.
     * On arrival it plays the wrong feedback and spawns a replacement. If no such slot overlaps,
     * or the piece is already on a slot, only the scale tween runs.
     */
    private void rejectWrongChoices(SpriteEntity[] pieces) {
        Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE)
                .target(1.0f)
                .start(mWorld.getTweenManager());
        for (int i = 0; i < 8; ++i) {
            SpriteEntity entity = mWorld.vaseEntities[i + 12];
            if (entity.collidesWith(this)
                    && !entity.equals(pieces[0])
                    && !entity.equals(pieces[1])
                    && !isOnShelf
                    && !mWorld.slotUsed[i]) {
                // Setting the flag here limits the piece to one slot and keeps onDrop from
                // starting the out-of-view animation.
                isOnShelf = true;
                Vector2 position = new Vector2();
                position.set(entity.getX() + entity.getWidth() / 2f, entity.getY() + entity.getHeight());
                moveTo(position, DURATION_SETTLE, new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        mWorld.playSound("wrong", 1f);
                        spawnSelectPiece();
                        getContent().setAnimation("wrong", false);
                        getContent().play();
                        getContent().setAnimationListener(new AnimationCompleteListener() {
                            @Override
                            public void onComplete(AnimationEntity entity) {

                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        // The piece is drawn only while the world's introRunning flag is true.
        if (mWorld.introRunning) {
            super.draw(batch);
        }
    }

}
