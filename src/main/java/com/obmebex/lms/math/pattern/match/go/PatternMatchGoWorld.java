/*
 * Runs one round of the Go pattern puzzle on a 4x4 grid. init() picks 8 of the 16 cells at random
 * as the target pattern, shows it on a small hint board, and builds the empty player grid along
 * with one draggable piece on the table. PatternMatchGoEntity shares this world's public state: it
 * writes occupied, isPickedUp and isDragging, and reads chessInit and chessSize. Pieces call
 * onComplete() once occupied matches correctSlots exactly. init() must run before any entity is
 * built, because the entity constructor reads chessSize and the "chess_grid" entity.
 */
package com.obmebex.lms.math.pattern.match.go;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.match.go.entity.PatternMatchGoEntity;

import com.obmebex.gdx.tween.ShakeEffect;
import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PatternMatchGoWorld extends BaseMathWorld {

    // 变量设置
    public static final float DURATION_SHAKE_DELAY_MIN = 1;
    public static final float DURATION_SHAKE_DELAY_MAX = 3;
    public static final int CHESS_NUMBER = 8;
    /**
     * ROW is both the width and the number of rows: cell i sits at row i / ROW and column i % ROW,
     * so 16 positions with ROW 4 form a 4x4 grid.
     */
    public static final int ROW = 4;
    public static final int TOTAL_POSITION = 16;

    // Z-order
    public static final int Z_ORDER_GO = 1;
    public static final int Z_ORDER_DOOR = 11;
    /**
     * The value 5 puts the end-of-round piece animations above the board piece (1) and below the
     * door (11).
     */
    public static final int Z_ORDER_ANIMATION_GO = 5;

    // variables
    public boolean isPickedUp; // 是否有棋子刚刚被拿起
    public boolean isDragging; // 是否有棋子正在移动棋子

    // entity
    public SpriteEntity[] hintChesses = new SpriteEntity[CHESS_NUMBER];
    public SpriteEntity[] hintHoles = new SpriteEntity[TOTAL_POSITION];
    public SpriteEntity[] chessHoles = new SpriteEntity[TOTAL_POSITION];
    public SpineAnimationEntity[] chessAnimations = new SpineAnimationEntity[CHESS_NUMBER];
    public SpineAnimationEntity doorAnimation;
    public List<PatternMatchGoEntity> chessEntities = new ArrayList<>();

    // 位置坐标
    public Vector2 chessInit = new Vector2();// 初始棋子位置
    public Vector2 chessSize = new Vector2();// 初始棋子乘数
    public Vector2 hintChessInit = new Vector2();// 初始底图棋子位置
    public Vector2 hintChessSize = new Vector2();// 底图棋子乘数

    // individual game logic
    public int[] chessPositions = new int[CHESS_NUMBER];
    /**
     * Pieces set a cell to true when they land on it and back to false when they are lifted again.
     * The round is solved only when every entry equals the matching entry in correctSlots.
     */
    public boolean[] occupied = new boolean[TOTAL_POSITION]; // 每个棋子的空位状态
    public boolean[] correctSlots = new boolean[TOTAL_POSITION]; // 预置的正确填充版
    public boolean isMatched; // describe if the puzzle is matched

    public Random random = new Random();

    public PatternMatchGoWorld(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    @Override
    public void init() {
        super.init();

        // 初始化所有占位情况
        for (int i = 0; i < TOTAL_POSITION; i++) {
            occupied[i] = false;
            correctSlots[i] = false;
        }
        // Pieces stop their idle shake once this becomes true.
        isPickedUp = false;

        // door show random egg
        doorAnimation = (SpineAnimationEntity)getEntity("door");
        doorAnimation.setZOrder(Z_ORDER_DOOR);
        setRandomEggAnimation(doorAnimation, true);

        // table
        removeEntity((SpriteEntity)getEntity("chess_table"));
        // The "chess_table" and "chess" entities are removed from the scene; their textures and
        // spine data are still taken from the asset to build runtime entities.
        removeEntity((SpineAnimationEntity)getEntity("chess"));

        // 定义player码盘上的位置
        chessInit = getEntity("chess_init").getPosition();
        chessSize = getEntity("chess_size").getPosition();

        // 定义底图位置等
        hintChessInit = getEntity("hint_chess_init").getPosition();
        hintChessSize = getEntity("hint_chess_size").getPosition();

        // *** 初始化play grid *** //
        chessPositions = randomSample(TOTAL_POSITION, CHESS_NUMBER);
        for (int i = 0; i < TOTAL_POSITION; i++) {
            // For example, cell 6 gives row 1 and column 2, so its hole sits at chessInit plus (2
            // * chessSize.x, 1 * chessSize.y).
            int row = i / ROW;
            int col = i % ROW;
            // *** hint chess holes *** //
            hintHoles[i] = new SpriteEntity(asset.getTextureRegion("hint_hole"));
            hintHoles[i].setPosition(hintChessInit.x + hintChessSize.x * col, hintChessInit.y + hintChessSize.y * row);
            addEntity(hintHoles[i]);

            // *** chess holes *** //
            chessHoles[i] = new SpriteEntity(asset.getTextureRegion("chess_hole"));
            chessHoles[i].setPosition(chessInit.x + chessSize.x * col, chessInit.y + chessSize.y * row);
            addEntity(chessHoles[i]);
        }

        // *** 初始化底图的8个小格子 *** //
        for (int i = 0; i < CHESS_NUMBER; i++) {
            // The same cell is placed on both boards, so the hint board mirrors the solution at
            // its own origin and spacing.
            int startRow = chessPositions[i] / ROW;
            int startCol = chessPositions[i] % ROW;
            // *** hint 8 chesses *** //
            hintChesses[i] = new SpriteEntity(asset.getTextureRegion("hint_chess"));
            hintChesses[i].setPosition(hintChessInit.x + startCol * hintChessSize.x, hintChessInit.y + startRow * hintChessSize.y);
            addEntity(hintChesses[i]);

            // *** 8 chesses animation *** //
            chessAnimations[i] = new SpineAnimationEntity(asset.getSpine("chess"));
            chessAnimations[i].setPosition(chessInit.x + chessSize.x * startCol, chessInit.y + chessSize.y * startRow);
            // These animations are set to play "insert" once but are not added to the scene here;
            // onComplete adds them, so they stay hidden until the puzzle is solved.
            chessAnimations[i].setAnimation("insert", false);

            // 正确棋盘位置有棋子出现
            correctSlots[chessPositions[i]] = true;
        }

        // ######### ENTITY GROUP ######### //

        PatternMatchGoEntity chessZebraEntity;

        TextureRegion table = asset.getTextureRegion("chess_table");
        TextureRegion chess = asset.getTextureRegion("chess_board");

        // add big chess
        chessZebraEntity = new PatternMatchGoEntity(table, chess);
        chessZebraEntity.moveTo(getEntity("chess_table").getPosition());
        chessZebraEntity.getContent().setRegion(chess);
        chessZebraEntity.setZOrder(Z_ORDER_GO);
        addEntity(chessZebraEntity);
        chessEntities.add(chessZebraEntity);

        // Re-sorts the scene so the new entities draw in z-order.
        sortEntities();
    }

    @Override
    public void onStart() {
        startGame();
    }

    @Override
    public void onEmptyHook() {
    }

    /**
     *  随机抽取池里的n个数字（不会重复）
     * @param probabilities 概率池
     * @param n 取出数
     */
    public int[] randomSample(int probabilities, int n) {
        // Draws without replacement. A holds the remaining pool in its first probabilities - i
        // slots; each pick is removed by shifting later values left and writing -1 in the freed
        // last slot. Example with 4 and 2: A = [0,1,2,3]; picking index 1 gives B[0] = 1 and A =
        // [0,2,3,-1]; the next pick is from the first 3 slots. n must not exceed probabilities, or
        // nextInt receives 0 and throws; n = 0 returns an empty array.
        int[] A = new int[probabilities];
        int[] B = new int[n];
        for (int i = 0; i < probabilities; i++) {
            A[i] = i;
        }
        for (int i = 0; i < n; i++) {
            int B_index = new Random().nextInt(probabilities - i);
            B[i] = A[B_index];
            int j = B_index;
            while (j < probabilities - 1) {
                A[j] = A[j + 1];
                j++;
            }
            A[j] = -1;
        }
        return B;
    }

    /**
     *  随机抖动动画
     */
    public void shakeEntity(final Entity entity) {
        // Shakes after a random 1 to 3 second delay, then schedules itself again. The chain ends
        // at the first run that finds isDragging true.
        this.schedule(new Timer.Task() {
            @Override
            public void run() {
                entity.tween(new ShakeEffect(1, 10).setDuration(0.2f).setRepeatCount(3));
                if (!isDragging) shakeEntity(entity);
            }
        }, RandomUtil.randomFloat(DURATION_SHAKE_DELAY_MIN, DURATION_SHAKE_DELAY_MAX));
    }

    /**
     * 游戏结束，开启动画
     */
    public void onComplete() {
        // Disabling every piece, including the spawned copies, stops any further drags after the
        // solve.
        for (int i = 0; i < chessEntities.size(); i++) {
            chessEntities.get(i).setEnabled(false);
        }
        // Passes CHESS_NUMBER to the base class scoring before updateWeights is called.
        addPendingCorrectWeight(CHESS_NUMBER);
        updateWeights();

        // 播放 棋子 动画
        this.schedule(new Timer.Task() {
            @Override
            public void run() {
                // Runs one second after the solve; each of the 8 pieces gets its own "go" sound
                // and insert animation at the z-order that keeps it under the door.
                for (int i = 0; i < CHESS_NUMBER; i++) {
                    addEntity(chessAnimations[i]);
                    playSound("go", 1f);
                    chessAnimations[i].play();
                    chessAnimations[i].setZOrder(Z_ORDER_ANIMATION_GO);
                    sortEntities();
                }
            }
        }, 1.0f);

        // 门开后，跳出蛋
        this.schedule(new Timer.Task() {
            @Override
            public void run() {
                // Fires at 2.5 seconds, after the piece animations have started, and plays the
                // door animation followed by the egg.
                playSound("door", 1f);
                playEntityThenEgg(doorAnimation);
            }
        }, 2.5f);
    }
}
