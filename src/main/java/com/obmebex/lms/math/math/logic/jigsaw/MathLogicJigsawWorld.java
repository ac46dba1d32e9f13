/*
 * Sets up and ends one jigsaw round. init picks a random egg colour and starts the fairy's idle
 * loop. It then lays out pieceCount number tiles on a grid IMAGE_COLUMN wide and wraps each tile
 * in a piece entity with a random quarter-turn rotation. The pieces write their rotation into
 * pieceRotationStates, count the zeros to detect completion, and then call finish. finish disables
 * and removes every piece and plays the window animation, and the egg animation follows when it
 * completes.
 */
package com.obmebex.lms.math.math.logic.jigsaw;

import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.math.logic.jigsaw.entity.MathLogicJigsawEntity;

import java.util.Random;

/**
 * 游戏世界
 * 
 */
public class MathLogicJigsawWorld extends BaseMathWorld {

    public static final String[] EGG_COLOR = { "purple", "red", "yellow" };

    public static final int IMAGE_COLUMN = 6;

    public static final int IMAGE_ROTATION = 4;

    public final int pieceCount = IMAGE_COLUMN * IMAGE_ROTATION; // 所有碎片数量

    public SpriteEntity[] blocks; // 所有碎片集合

    public SpriteEntity frame;

    public int[] pieceRotations; // 碎片方向集合

    public MathLogicJigsawEntity[] pieces; // 碎片集合

    public SpineAnimationEntity windowAnimation;

    public SpineAnimationEntity fairyAnimation;
    
    public SpineAnimationEntity spareAnimation;
    
    public SpineAnimationEntity auxAnimation;

    public int solvedCount = 0;

    public int[] pieceRotationStates;

    public Vector2 blockOrigin; // 左上角碎片坐标

    public Vector2 blockSize; // 碎片尺寸

    public Random random = new Random();

    public MathLogicJigsawWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();

        pieceRotations = null;
        pieceRotationStates = null;

        solvedCount = 0;

        windowAnimation = (SpineAnimationEntity) getEntity("windows");

        int nIndex = random.nextInt(EGG_COLOR.length);

        // nIndex is also passed to initEggAndYangyang, so the attachment and that call use the
        // same colour.
        windowAnimation.setAttachment("egg", "egg_" + EGG_COLOR[nIndex]);

        fairyAnimation = (SpineAnimationEntity) getEntity("fairy");
        fairyAnimation.setAnimation("idle", true);
        fairyAnimation.play();

        initEggAndYangyang(nIndex);

        // pieceRotationStates must be allocated before any piece is constructed, because the piece
        // constructor writes its rotation into it.
        blocks = new SpriteEntity[pieceCount];
        pieces = new MathLogicJigsawEntity[pieceCount];

        pieceRotations = new int[pieceCount];
        pieceRotationStates = new int[pieceCount];

        // blockOrigin is the centre of tile 0, and the position of block_size serves as the
        // per-cell step on each axis.
        blockOrigin = getEntity("block_init").getCenter();
        blockSize = getEntity("block_size").getPosition();

        for (int i = 0; i < pieceCount; i++) {
            String strNumber = null;
            // Builds the name from the tens and units of i + 1; e.g. i = 13 gives 14 and "number1"
            // + '4' = "number14", and i = 23 gives "number2" + '4'.
            if ((i + 1) / 10 == 0) {
                strNumber = "number" + (char) ((i + 1) % 10 + '0');
            } else if ((i + 1) / 10 == 1) {
                strNumber = "number1" + (char) ((i + 1) % 10 + '0');
            } else {
                strNumber = "number2" + (char) ((i + 1) % 10 + '0');
            }
            blocks[i] = new SpriteEntity(asset.getTextureRegion(strNumber));
            // Row-major grid: e.g. i = 7 sits in column 1, row 1, so its centre is the origin plus
            // one blockSize step on each axis.
            blocks[i].setCenter(blockOrigin.x + i % IMAGE_COLUMN * blockSize.x,
                    blockOrigin.y + i / IMAGE_COLUMN * blockSize.y);
            // The plain sprite stays hidden, and the piece built from it takes its place in the
            // world.
            blocks[i].setVisibility(Entity.INVISIBLE);

            // 为碎片随机方向
            int rotation = new Random().nextInt(IMAGE_ROTATION);
            pieceRotations[i] = rotation;
            pieces[i] = new MathLogicJigsawEntity(blocks[i], rotation, i);
            if (rotation != 0) {
                // Adds the number of taps needed to return to rotation 0; e.g. rotation 1 needs 4
                // - 1 = 3 taps, and an upright piece adds nothing.
                addPendingCorrectWeight(IMAGE_ROTATION - rotation);
            }
        }
    }

    @Override
    public void onStart() {
        startGame();
    }

    public void finish() {

        updateWeights();

        // Pieces are disabled before removal, so none reacts to input during the window animation.
        for (int i = 0; i < pieceCount; i++) {
            pieces[i].setEnabled(false);
        }

        for (int i = 0; i < pieceCount; i++) {
            removeEntity(pieces[i]);
        }

        playSound("window", null, false, 1f);
        windowAnimation.setAnimation("animation", false);
        windowAnimation.play();
        windowAnimation.setAnimationListener(new AnimationCompleteListener() {

            @Override
            public void onComplete(AnimationEntity entity) {

                playEggAnimation();
            }
        });
    }

    public void onIdle() {

        
    }

}
