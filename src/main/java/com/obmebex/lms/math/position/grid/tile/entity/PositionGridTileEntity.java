/*
 * A clickable grid cell that judges itself against the world's current target. When its draw index
 * matches, it records a correct answer and then either finishes the game on the last puzzle or
 * turns the solved hint grey and advances to the next target.
 */
package com.obmebex.lms.math.position.grid.tile.entity;

import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.position.grid.tile.PositionGridTileGame;
import com.obmebex.lms.math.position.grid.tile.PositionGridTileWorld;

public class PositionGridTileEntity extends ButtonEntity {

    private PositionGridTileWorld mWorld;

    public PositionGridTileEntity(ButtonEntity tile) {
        super(tile.getX(), tile.getY(), tile.getNormalTexture(), tile.getPressedTexture());
        // The world is fetched once, so a tile stays bound to the world that existed when it was
        // built.
        mWorld = PositionGridTileGame.getInstance().getWorld();
    }

    public void checkAnswer() {
        if (getDrawIndex() == mWorld.shuffledOrder[mWorld.currentPuzzle]) {
            mWorld.recordAnswer(true);
            mWorld.playVoice("correct_4", null);

            if (mWorld.currentPuzzle == mWorld.finalPuzzleIndex) {
                mWorld.finish();
            } else {
                mWorld.orangeTiles[mWorld.currentPuzzle].setRegion(mWorld.greyTexture);
                mWorld.currentPuzzle++;
            }
            // Uses the index after the advance, so the new target's hint appears; on the final
            // puzzle the index stays at finalPuzzleIndex.
            mWorld.addEntity(mWorld.orangeTiles[mWorld.currentPuzzle]);
            mWorld.addEntity(mWorld.letterSprites[mWorld.currentPuzzle]);
            mWorld.addEntity(mWorld.numberSprites[mWorld.currentPuzzle]);
            mWorld.sortEntities();
        } else {

            mWorld.recordAnswer(false);
        }
    }
}
