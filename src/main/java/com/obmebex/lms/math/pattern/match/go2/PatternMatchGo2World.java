/*
 * Sets up and runs one round of copying a 3×3 peg pattern. init picks four distinct target cells,
 * marks them in targetPositions, draws them as pegs on the hint board, lays out hole grids on both
 * boards and places one draggable PatternMatchGo2Entity at the table. Its public fields are state
 * shared with that entity, which marks occupied on each drop and calls playFinishAnimation once
 * occupied equals targetPositions; onReset reruns init.
 */
package com.obmebex.lms.math.pattern.match.go2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.match.go2.entity.PatternMatchGo2Entity;

import com.obmebex.gdx.tween.ShakeEffect;
import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PatternMatchGo2World extends BaseMathWorld {

    // 门
    public static final int Z_ORDER_DOOR = 11;

    public static final int Z_ORDER_GO = 1;

    public static final int Z_ORDER_ANIMATION_GO = 5;

    public static final int CHESS_NUMBER = 4;

    public static final int TOTAL_POSITION = 9; // 棋格数量

    /**
     * Row length of the square grid: cell i sits at row i / ROW and column i % ROW, so cell 5 is
     * row 1, column 2.
     */
    public static final int ROW = 3; // 列数

    public SpineAnimationEntity doorEntity6;

    public boolean matched;

    /**
     * Set by the piece on touch; startShaking stops rescheduling once it is true.
     */
    public boolean dragging;

    /**
     * Cleared in init and set on touch; while it is true, the pieces skip their periodic shake in
     * update.
     */
    public boolean inputLocked;

    public SpriteEntity[] hintChesses = new SpriteEntity[CHESS_NUMBER]; // 4个棋子

    public SpriteEntity[] hintHoles = new SpriteEntity[TOTAL_POSITION]; // 9个格子

    public SpriteEntity[] chessHoles = new SpriteEntity[TOTAL_POSITION]; // 9个洞

    public SpineAnimationEntity[] chessEntities = new SpineAnimationEntity[CHESS_NUMBER]; // 4个棋子

    public List<PatternMatchGo2Entity> entities = new ArrayList<PatternMatchGo2Entity>();

    /**
     * Center of cell 0 of the main grid; chessSize is the step to the next cell. Both are read
     * from POSITION entries in init.
     */
    public Vector2 chessInitPos = new Vector2();

    public Vector2 chessSize = new Vector2();

    public Vector2 hintChessInitPos = new Vector2();

    public Vector2 hintChessSize = new Vector2();

    // 棋子随机占用几个位置(0-8)
    public int[] chessPositions = new int[CHESS_NUMBER];

    // 记录棋子占用情况
    public boolean[] occupied = new boolean[TOTAL_POSITION];

    /**
     * Answer mask, true at the cells picked in init; a round is solved only when occupied equals
     * it exactly.
     */
    public boolean[] targetPositions = new boolean[TOTAL_POSITION];

    public static final float DURATION_SHAKE_DELAY_MIN = 1.0f;
    public static final float DURATION_SHAKE_DELAY_MAX = 3.0f;

    public Random random = new Random();

    public PatternMatchGo2World(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();

        // 清除占用情况
        for (int index = 0; index < TOTAL_POSITION; index++) {
            // onReset reuses both masks, so they are cleared before new targets are marked.
            occupied[index] = false;
            targetPositions[index] = false;
        }

        // 门
        doorEntity6 = (SpineAnimationEntity) getEntity("door");
        doorEntity6.setZOrder(Z_ORDER_DOOR);
        setRandomEggAnimation(doorEntity6, true);

        inputLocked = false;

        // The table and the chess spine stay hidden; the table only supplies the spawn point of
        // the draggable piece.
        getEntity("chess_table").setVisibility(Entity.INVISIBLE);
        getEntity("chess").setVisibility(Entity.INVISIBLE);

        // 位置
        chessInitPos = getEntity("chess_init").getCenter();
        chessSize = getEntity("chess_size").getCenter();

        hintChessInitPos = getEntity("hint_chess_init").getCenter();
        hintChessSize = getEntity("hint_chess_size").getCenter();

        chessPositions = pickRandomPositions(9, 4);

        // Lays out both hole grids; for cell 7 (row 2, column 1) the center is the init point plus
        // one cell step in x and two in y.
        for (int index = 0; index < TOTAL_POSITION; index++) {
            int row = index / ROW;
            int col = index % ROW;

            hintHoles[index] = new SpriteEntity(asset.getTextureRegion("hint_hole"));
            hintHoles[index].setCenter(hintChessInitPos.x + col * hintChessSize.x, hintChessInitPos.y + row * hintChessSize.y);
            addEntity(hintHoles[index]);

            chessHoles[index] = new SpriteEntity(asset.getTextureRegion("chess_hole"));
            chessHoles[index].setCenter(chessInitPos.x + col * chessSize.x, chessInitPos.y + row * chessSize.y);
            addEntity(chessHoles[index]);
        }

        for (int index = 0; index < CHESS_NUMBER; index++) {
            int row = chessPositions[index] / ROW;
            int col = chessPositions[index] % ROW;

            hintChesses[index] = new SpriteEntity(asset.getTextureRegion("hint_chess"));
            hintChesses[index].setCenter(hintChessInitPos.x + col * hintChessSize.x, hintChessInitPos.y + row * hintChessSize.y);
            addEntity(hintChesses[index]);

            // These pieces are built now but added to the world only in playFinishAnimation;
            // insert is set not to loop.
            chessEntities[index] = new SpineAnimationEntity(asset.getSpine("chess"));
            chessEntities[index].setCenter(chessInitPos.x + col * chessSize.x, chessInitPos.y + row * chessSize.y);
            chessEntities[index].setAnimation("insert", false);

            targetPositions[chessPositions[index]] = true;
        }

        TextureRegion chessTableOutTexture = asset.getTextureRegion("chess_table");
        TextureRegion chessTableInTexture = asset.getTextureRegion("chess_board");

        // The piece's constructor reads chessSize and the chess_grid entry, so it must be built
        // after the positions above are read.
        PatternMatchGo2Entity chessEntity = new PatternMatchGo2Entity(chessTableOutTexture, chessTableInTexture);
        entities.add(chessEntity);
        chessEntity.setCenter(getEntity("chess_table").getCenter());
        chessEntity.getContent().setRegion(chessTableInTexture);
        chessEntity.setZOrder(Z_ORDER_GO);
        addEntity(chessEntity);

        sortEntities();
    }



    @Override
    public void onEmptyHook() {

    }

    public void onReset() {
        init();
    }


    /**
     * Picks pickCount distinct values from 0..positionCount-1 out of a shrinking list: each round
     * takes positions[n] and shifts the tail left over it. With 9 and 4, drawing n=3 gives 3 and
     * leaves 0,1,2,4,5,6,7,8,-1; drawing n=3 again gives 4. The -1 marker is never drawn because n
     * stays below positionCount-k. A pickCount above positionCount makes nextInt receive zero and
     * throw.
     */
    public int[] pickRandomPositions(int positionCount, int pickCount) {
        int[] positions = new int[positionCount];
        int[] picks = new int[pickCount];

        for (int i = 0; i < positionCount; i++) {
            positions[i] = i;
        }

        for (int k = 0; k < pickCount; k++) {
            Random r = new Random();
            int n = r.nextInt(positionCount - k); // 生成一个随机数

            picks[k] = positions[n]; // 将第n个位置的数挑出来

            for (int i = n; i < positionCount - 1; i++) {
                positions[i] = positions[i + 1]; // 挑出来之后，从n开始到positionCount-1的数前移一位并覆盖
            }

            positions[positionCount - 1] = -1; //第positionCount个位置写上一个标志符
        }

        return picks;
    }

    /**
     * Shakes the entity after a random delay of 1 to 3 seconds and, while dragging is false,
     * schedules itself again, so each call starts its own repeating chain.
     */
    public void startShaking(final Entity entity) {
        schedule(new Timer.Task() {
            @Override
            public void run() {
                // 晃一晃
                entity.tween(new ShakeEffect(1, 10f).setDuration(0.2f).setRepeatCount(3));

                // 如果没有再次拖出去，计时
                if (!dragging) {
                    startShaking(entity);
                }
            }
        }, RandomUtil.randomFloat(DURATION_SHAKE_DELAY_MIN, DURATION_SHAKE_DELAY_MAX));
    }

    /**
     * Disables every piece and records the win weight, then adds the four animated pieces at 1.5 s
     * and plays the door at 2.5 s.
     */
    public void playFinishAnimation() {
        // 禁掉
        for (int index = 0; index < this.entities.size(); index++) {
            this.entities.get(index).setEnabled(false);
        }
        addPendingCorrectWeight(4);
        updateWeights();

        schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int index = 0; index < CHESS_NUMBER; index++) {
                    addEntity(chessEntities[index]);
                    playSound("go", 1);
                    chessEntities[index].play();
                    chessEntities[index].setZOrder(Z_ORDER_ANIMATION_GO);
                    sortEntities();
                }
            }
        }, 1.5f);

        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("door", 1);
                playEntityThenEgg(doorEntity6);
            }
        }, 2.5f);
    }

}
