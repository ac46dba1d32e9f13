/*
 * Builds and runs a rotation puzzle. init picks a theme from the game's arguments and lays six
 * pieces in a three-column grid. Each piece gets a random turn of 0, 90, 180 or 270 degrees. Each
 * piece's touch handler turns it and then calls allAligned. Once every piece is upright, finish
 * updates the weights, disables and hides the pieces, and half a second later plays the theme's
 * window animation.
 */
package com.obmebex.lms.math.pattern.puzzle.line;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.puzzle.line.entity.PatternPuzzleLineEntity;

import com.obmebex.gdx.util.RandomUtil;

public class PatternPuzzleLineWorld extends BaseMathWorld {

    public final static int NUM_COLUMN = 3;
    public final static int NUM_PUZZLES = 6;
    /**
     * Quarter turns in a full turn, used both to pick the random start angle and to count the taps
     * a piece needs.
     */
    public final static int TOTAL_ROTATION_DIRECTION = 4;
    public SpineAnimationEntity windowEntity;
    public PatternPuzzleLineEntity[] puzzleEntities;

    public int currentIndex;
    public String theme;
    public Vector2 blockOrigin;
    public Vector2 blockSize;


    public PatternPuzzleLineWorld(JadeAsset asset) {
        super(asset);
        puzzleEntities = new PatternPuzzleLineEntity[NUM_PUZZLES];
        blockOrigin = new Vector2();
        blockSize = new Vector2();
    }

    @Override
    public void init() {
        // The chosen argument names the window skin, the window animation played in finish and the
        // letter in each piece's texture name.
        int index = RandomUtil.nextInt(mathGame.getArguments().length);
        theme = mathGame.getArguments()[index];
        setHintKey(theme);

        super.init();

        currentIndex = 0;

        windowEntity = (SpineAnimationEntity)getEntity("windows");

        windowEntity.setSkin(theme);
        setRandomEggAnimation(windowEntity,false);

        blockOrigin = getEntity("block_init").getCenter();
        blockSize = getEntity("block_size").getCenter();

        for(int i = 0; i < NUM_PUZZLES; i++){
            // For example, i = 4 gives row 1, column 1, so that piece's centre is one cell right
            // of and one cell below the origin.
            int rowIndex = i / NUM_COLUMN;
            int colIndex = i % NUM_COLUMN;
            Vector2 blockPosition = new Vector2(blockOrigin.x + colIndex * blockSize.x, blockOrigin.y + rowIndex * blockSize.y);
            TextureRegion texture = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "number_" + theme + (i+1));
            float rotateCount = RandomUtil.nextInt(TOTAL_ROTATION_DIRECTION) * 90;
            puzzleEntities[i] = new PatternPuzzleLineEntity(new SpriteEntity(texture),rotateCount);
            puzzleEntities[i].setRotation(rotateCount);
            puzzleEntities[i].setCenter(blockPosition);
            // For example, a start of 270 gives times = 3, and one tap gives (270 + 90) % 360 = 0,
            // so the expected weight is 4 - 3 = 1. Pieces that start at 0 need no taps and add
            // nothing.
            int times = (int)(rotateCount / 90);
            if(times != 0){
                // taps needed to turn this piece back upright
                addPendingCorrectWeight(TOTAL_ROTATION_DIRECTION - times);
            }
        }


    }

    /**
     * Checks every piece with no early exit, and is true only when each piece's rotation state is
     * 0.
     */
    public boolean allAligned(){
        boolean flag = true;
        for(int i = 0; i < puzzleEntities.length; i++){
            if(!puzzleEntities[i].isAligned()){
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public void onStart() {
        startGame();
    }

    /**
     * Called from the tap that aligns the last piece. The pieces are disabled and hidden at once,
     * and the window plays only after the 0.5 second delay.
     */
    public void finish() {
        updateWeights();

        for(int i = 0; i < puzzleEntities.length; i++){
            puzzleEntities[i].setEnabled(false);
            puzzleEntities[i].setVisibility(Entity.INVISIBLE);
        }

        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("window", null, false, 1f);
                windowEntity.setAnimation(theme, false);
                playEntityThenEgg(windowEntity);
            }
        },0.5f);
    }
}
