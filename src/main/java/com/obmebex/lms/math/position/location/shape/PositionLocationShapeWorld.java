/*
 * Runs a path puzzle on a 4-by-7 grid of spine cells. init shuffles the four shape names, builds
 * nine right or down arrow hints in three rows between consecutive shapes, and creates every grid
 * cell unclickable. onStart then walks a cursor from cell [0][0] through the arrows, three per
 * game, making each cell reached clickable and collecting it in placedEntities. init must run
 * before onStart, since placeEntity reads signs and gridEntities; startRound later disables those
 * cells and reveals the door.
 */
package com.obmebex.lms.math.position.location.shape;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.position.location.shape.entity.PositionLocationShapeEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PositionLocationShapeWorld extends BaseMathWorld {

    public final static int NUM_COLUMN = 7;
    public final static int NUM_ROW = 4;
    public final static int NUM_GAMES = 3;
    public final static int NUM_SIGNS = 9;
    public final static int NUM_SIGN_DOWN = 3;
    public final static int Z_ORDER_DOOR = 2;
    public final static String[] SHAPE_NAMES = new String[] { "heart", "pentagon", "rhombus", "round" };

    /**
     * Index of the game being placed; onStart advances it from 0 to NUM_GAMES, and placeEntity
     * uses it to choose its three signs.
     */
    public int currentGame;
    public PositionLocationShapeEntity[][] gridEntities;
    public List<PositionLocationShapeEntity> placedEntities;
    /**
     * Hint row i shows entry i at hint column 0 and entry i+1 at hint column 4, so all four
     * shuffled names are used.
     */
    public List<String> shuffledNames;
    /**
     * Nine arrows stored three per hint row: 1 moves the cursor one column and 2 moves it one row
     * in placeEntity.
     */
    public int[] signs;
    /**
     * x holds the row and y the column; it starts at (0,0) and is not reset between games, so each
     * game continues from the previous target.
     */
    public Vector2 cursor;
    public SpineAnimationEntity doorEntity10;

    public PositionLocationShapeWorld(JadeAsset asset) {
        super(asset);
        gridEntities = new PositionLocationShapeEntity[NUM_ROW][NUM_COLUMN];
        placedEntities = new ArrayList<PositionLocationShapeEntity>();
        shuffledNames = new ArrayList<String>();
        signs = new int[NUM_SIGNS];
        cursor = new Vector2();
    }

    @Override
    public void init() {
        super.init();

        currentGame = 0;
        List<String> shapeNames = new ArrayList<String>();
        for (int i = 0; i < SHAPE_NAMES.length; i++) {
            shapeNames.add(SHAPE_NAMES[i]);
        }
        for (int i = 0; i < SHAPE_NAMES.length; i++) {
            int index = RandomUtil.nextInt(shapeNames.size());
            shuffledNames.add(shapeNames.get(index));
            shapeNames.remove(index);
        }

        // Adds one pending weight, numbered by SHAPE_NAMES position plus one, for each of the
        // three shapes other than the first shuffled name.
        for (int i = 0; i < SHAPE_NAMES.length; i++) {
            if (!shuffledNames.get(0).equals(SHAPE_NAMES[i])) {
                addPendingCorrectWeight(i + 1);
            }
        }

        // 从九个提示中挑三个向下, 三个不能全在同一行
        boolean verify = true;
        int[] downIndex = new int[NUM_GAMES];
        // Picks repeat until the rows differ: {3,4,5} gives rows 1,1,1 and is drawn again, while
        // {0,4,5} gives rows 0,1,1 and is accepted.
        while (verify) {
            downIndex = pickRandomIndices(NUM_SIGNS, NUM_SIGN_DOWN);
            int[] row = new int[NUM_GAMES];
            for (int i = 0; i < NUM_SIGN_DOWN; i++) {
                // 整除得行数
                row[i] = downIndex[i] / 3;
            }
            for (int i = 0; i < NUM_SIGN_DOWN - 1; i++) {
                if (row[i + 1] != row[i]) {
                    verify = false;
                }
            }
        }

        for (int i = 0; i < signs.length; i++) {
            signs[i] = 1; // 先赋值右
        }
        // Three downs and six rights in total keep the cursor inside the grid, ending at row 3 of
        // 0..3 and column 6 of 0..6.
        for (int i = 0; i < downIndex.length; i++) {
            signs[downIndex[i]] = 2; // 得到的下指标换为下
        }

        // The door keeps its turn animation set but stays hidden until startRound shows it.
        doorEntity10 = (SpineAnimationEntity) getEntity("door");
        doorEntity10.setAnimation("turn", false);
        setRandomEggAnimation(doorEntity10, false);
        doorEntity10.setVisibility(Entity.INVISIBLE);

        Vector2 initVec = new Vector2();
        Vector2 needWHGrid = new Vector2();
        Vector2 tempVec = new Vector2();
        Vector2 needWHHint = new Vector2();
        // 地图
        initVec = getEntity("grid_init").getCenter();
        needWHGrid = getEntity("grid_size").getCenter();
        // 提示
        tempVec = getEntity("hint_init").getCenter();
        needWHHint = getEntity("hint_size").getCenter();
        // Only the hint origin is shifted by getOffsetY; the grid origin is used as read.
        tempVec.y += getOffsetY();

        // Cell centers step from grid_init by grid_size per column and per row, so column 2, row 1
        // lies at init + (2 * size.x, size.y).
        for (int row = 0; row < NUM_ROW; row++) {
            for (int col = 0; col < NUM_COLUMN; col++) {
                SpineAnimationEntity grid = new SpineAnimationEntity(mathAsset.getSpine("grid"));
                grid.setCenter(initVec.x + col * needWHGrid.x, initVec.y + row * needWHGrid.y);
                gridEntities[row][col] = new PositionLocationShapeEntity(grid);
                gridEntities[row][col].setCanClick(false);
            }
        }

        // 提示
        int k = 0;
        // Row i draws shuffledNames[i] at column 0, signs[3i..3i+2] at columns 1 to 3 and
        // shuffledNames[i+1] at column 4; k runs from 0 to 8 across all rows.
        for (int i = 0; i < 3; i++) {
            TextureRegion rightRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "h_" + shuffledNames.get(i));
            Entity rightShape = new SpriteEntity(rightRegion);
            rightShape.setCenter(tempVec.x + needWHHint.x * 0, tempVec.y + needWHHint.y * i);
            addEntity(rightShape);

            TextureRegion leftRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "h_" + shuffledNames.get(i + 1));
            Entity leftShape = new SpriteEntity(leftRegion);
            leftShape.setCenter(tempVec.x + needWHHint.x * 4, tempVec.y + needWHHint.y * i);
            addEntity(leftShape);
            
            for (int j = 0; j < 3; j++) {
                TextureRegion signRegion = new TextureRegion();
                if (signs[k] == 1) {
                    signRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "arrow_r");
                } else if (signs[k] == 2) {
                    signRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "arrow_d");
                }
                Entity signEntity = new SpriteEntity(signRegion);
                signEntity.setCenter(tempVec.x + needWHHint.x * (j + 1), tempVec.y + needWHHint.y * i);
                addEntity(signEntity);
                k++;
            }
        }

    }

    /**
     * 是否播放结束
     */
    public boolean allEntitiesDone() {
        // True when every placed cell reports a match, and also when no cell has been placed.
        boolean flag = true;
        for (int i = 0; i < placedEntities.size(); i++) {
            if (!placedEntities.get(i).isMatch()) {
                flag = false;
            }
        }
        return flag;
    }

    public void placeEntity() {
        // Only the first game animates the start cell, playing its turn after a 1.5 delay.
        if (currentGame == 0) {
            gridEntities[0][0].setAnimation("turn_start_" + shuffledNames.get(0), false);
            schedule(new Timer.Task() {
                @Override
                public void run() {
                    gridEntities[0][0].play();
                    playSound("turn", 1.0f);
                }
            }, 1.5f);
        }
        // Applies this game's three arrows to the cursor; signs {1,2,1} for game 0 move it from
        // (0,0) to row 1, column 2.
        for (int j = 0; j < NUM_SIGN_DOWN; j++) {
            int placeSign = currentGame * NUM_SIGN_DOWN + j;
            if (signs[placeSign] == 1) {
                cursor.y += 1f;
            } else if (signs[placeSign] == 2) {
                cursor.x += 1f;
            }
        }

        // The reached cell becomes clickable and takes the game number as its id, so the three
        // targets get ids 0, 1 and 2.
        gridEntities[(int) cursor.x][(int) cursor.y].setCanClick(true);
        gridEntities[(int) cursor.x][(int) cursor.y].setId(currentGame);
        placedEntities.add(gridEntities[(int) cursor.x][(int) cursor.y]);
    }

    @Override
    public void onStart() {
        super.onStart();
        clear();
        // Places all three targets in one pass, which needs currentGame at 0 and the cursor at
        // (0,0) on entry.
        for (int i = 0; i < NUM_GAMES; i++) {
            placeEntity();
            currentGame++;
        }
    }

    // 从 totalAmount 个下标中不重复地随机挑出 amount 个
    public int[] pickRandomIndices(int totalAmount, int amount) {

        int[] indexArr = new int[totalAmount];
        int[] pickedArr = new int[amount];
        for (int i = 0; i < totalAmount; i++) {
            indexArr[i] = i;
        }
        // After each pick, later entries shift left and the tail gets -1, so the next bound
        // totalAmount - i covers only unpicked values; with 9 and a first pick of 4 the array
        // becomes 0,1,2,3,5,6,7,8,-1. Results are distinct, and amount must not exceed totalAmount
        // or nextInt gets a non-positive bound and throws.
        for (int i = 0; i < amount; i++) {
            Random random = new Random();
            int index = random.nextInt(totalAmount - i);
            pickedArr[i] = indexArr[index];
            for (int j = index; j < totalAmount - 1; j++) {
                indexArr[j] = indexArr[j + 1];
            }
            indexArr[totalAmount - 1] = -1;
        }
        return pickedArr;
    }

    public void startRound() {
        // Disables the placed cells so they take no more touches, then shows the door after a 1.5
        // delay.
        updateWeights();
        for (int i = 0; i < placedEntities.size(); i++) {
            placedEntities.get(i).setEnabled(false);
        }
        schedule(new Timer.Task() {

            public void run() {
                playSound("door", null, false, 1f);
                doorEntity10.setVisibility(Entity.VISIBLE);
                // The door's z-order is set before sortEntities is called so the sort sees the new
                // value.
                doorEntity10.setZOrder(Z_ORDER_DOOR);
                sortEntities();
                playEntityThenEgg(doorEntity10);
            }
        }, 1.5f);
    }
}
