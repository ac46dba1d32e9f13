/*
 * A touchable sprite in the spot-the-difference world that, when touched with type 1, resolves
 * itself and its partner as a found pair. Each instance registers itself with the world taken from
 * the game singleton when constructed, and the world's differenceEntities array pairs slot i with
 * slot i + 4. A match disables both entities, plays a sound and starts circle animations over
 * them. One second later it plays another sound, lights the next indicator and advances the
 * world's shared foundCount, calling onWin at four. setCirclesState(false) later hides the
 * circles.
 */
package com.obmebex.lms.math.comparing.match.difference.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.FrameAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.comparing.match.difference.ComparingMatchDifferenceAsset;
import com.obmebex.lms.math.comparing.match.difference.ComparingMatchDifferenceGame;
import com.obmebex.lms.math.comparing.match.difference.ComparingMatchDifferenceWorld;

import com.obmebex.gdx.input.TouchListener;

public class ComparingMatchDifferenceEntity extends SpriteEntity implements TouchListener {

    private ComparingMatchDifferenceWorld mWorld;

    /**
     * Slot of this entity in mWorld.differenceEntities; values below 4 look up their partner by
     * adding 4, values of 4 or more by subtracting 4.
     */
    private int mIndex;

    private ComparingMatchDifferenceAsset mAsset;

    /**
     * Created only in onCorrectMatch, so both stay null until this entity has been touched;
     * setCirclesState relies on that.
     */
    private FrameAnimationEntity mLeftCircle, mRightCircle;

    public ComparingMatchDifferenceEntity(float x, float y, float width, float height, Sprite regionGroup, int index) {

        super(x, y, width, height, regionGroup);

        mWorld = ComparingMatchDifferenceGame.getInstance().getWorld();
        mAsset = ComparingMatchDifferenceGame.getInstance().getAsset();

        // The entity adds itself to the world while being built, so the game's world must already
        // exist before any instance is constructed.
        mWorld.addEntity(this);

        mIndex = index;
    }

    public ComparingMatchDifferenceEntity(float x, float y, float width, float height, TextureRegion region, int index) {

        super(x, y, width, height, region);

        mWorld = ComparingMatchDifferenceGame.getInstance().getWorld();
        mAsset = ComparingMatchDifferenceGame.getInstance().getAsset();

        mWorld.addEntity(this);

        mIndex = index;
    }

    private void onCorrectMatch() {

        ComparingMatchDifferenceEntity[] entities = mWorld.differenceEntities;

        // entities i and i + 4 form a matching pair
        int capture1 = mIndex;
        int capture2 = 0;

        // capture1 always ends up as the lower slot and capture2 as the higher one, e.g. index 6
        // gives 2 and 6, and index 1 gives 1 and 5.
        if (mIndex >= 4)
        {
            capture2 = mIndex;
            capture1 = mIndex - 4;
        }
        else
            capture2 = mIndex + 4;

        Entity entity1 = entities[capture1];
        Entity entity2 = entities[capture2];

        entity1.setEnabled(false);
        entity2.setEnabled(false);

        // The task reads foundCount before raising it, so the first pair lights lightEntities[0],
        // and the fourth lights lightEntities[3] and reaches onWin.
        mWorld.schedule(new Timer.Task() {
            @Override
            public void run() {
                mWorld.playSound("correct_4", 1f);

                mWorld.lightEntities[mWorld.foundCount].setLevel(2);

                mWorld.foundCount = mWorld.foundCount + 1;

                if (mWorld.foundCount >= 4)
                    mWorld.onWin();
            }
        }, 1f);

        mWorld.playSound("circle_2", 1f);

        mLeftCircle = new FrameAnimationEntity(mAsset.getRegions("circle"));

        mLeftCircle.setWidth(entity1.getWidth());
        mLeftCircle.setHeight(entity1.getHeight());
        mLeftCircle.setCenter(entity1.getCenter());
        mLeftCircle.setFrameDuration(0.1f);
        mLeftCircle.play();
        // One z-level above the matched entity; sortEntities at the end applies the new order
        // after both circles are added.
        mLeftCircle.setZOrder(entity1.getZOrder()+1);

        mWorld.addEntity(mLeftCircle);

        mRightCircle = new FrameAnimationEntity(mAsset.getRegions("circle"));

        mRightCircle.setWidth(entity2.getWidth());
        mRightCircle.setHeight(entity2.getHeight());
        mRightCircle.setCenter(entity2.getCenter());
        mRightCircle.setFrameDuration(0.1f);
        mRightCircle.play();
        mRightCircle.setZOrder(entity2.getZOrder()+1);

        mWorld.addEntity(mRightCircle);

        mWorld.sortEntities();
    }

    public void setCirclesState(boolean state) {

        // Only false has an effect; mLeftCircle alone is checked because both circles are assigned
        // together in onCorrectMatch.
        if (!state) {
            if (mLeftCircle != null) {
                mLeftCircle.setVisibility(Entity.INVISIBLE);
                mRightCircle.setVisibility(Entity.INVISIBLE);
            }
        }
    }

    @Override
    public void onTouch(int type, float x, float y) {
        // Touch types other than 1 are ignored.
        if ( type == 1 ){

            Gdx.app.log("ComparingMatchDifferenceEntity", "right input!" + "    " + mIndex );

            onCorrectMatch();
        }
    }
}
