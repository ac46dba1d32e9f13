/*
 * Sets up and runs a counting round. Four dice each show a random value from 1 to 6, and the sum
 * of those values decides how many block entities are scattered over 31 numbered slots. A board is
 * drawn on every slot left empty. Four hollow columns are built as containers, column i paired
 * with dice value i, along with their put positions. init builds all of this from the asset
 * positions; onStart starts the game and a repeating shake on half of the blocks. finish adds the
 * block count as correct weight, locks the blocks, lights the dice and then brings in the sally
 * port and the egg.
 */
package com.obmebex.lms.math.count.count.jade;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.count.count.jade.entity.CountCountJadeContainer;
import com.obmebex.lms.math.count.count.jade.entity.CountCountJadeEntity;

import com.obmebex.gdx.tween.ShakeEffect;
import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class CountCountJadeWorld extends BaseMathWorld {
    // ------------常量--------------
    public static final float DURATION_SHAKE_DELAY_MIN = 1f;                // 振动之间的间隔
    /**
     * MIN and MAX bound the random wait that scheduleShake draws anew before each shake.
     */
    public static final float DURATION_SHAKE_DELAY_MAX = 3f;                // 振动之间的间隔

    /**
     * Indexed by dice value minus one to pick the spine skin, so value 4 uses skin four.
     */
    public static final String[] NUMBER_NAMES = new String[] { "one", "two", "three", "four", "five", "six" };      // 骰子动画集

    public static final int NUM_CONTAINERS = 4;         // 瓶子数量
    /**
     * Dice values run from 1 to this, so the four dice give 4 to 24 blocks, never more than the 31
     * slots.
     */
    public static final int MAX_NUM_ITEMS = 6;          // 单个瓶子对应的最大数量

    /**
     * Slots are numbered 1..31: 1..12 form a four-column grid, 13..15 form one three-column row,
     * and 16..31 form a second four-column grid.
     */
    public static final int INIT_POSITION_TOTAL = 31;   // 总的占位数量
    public static final int INIT_POSITION_COLUMN = 4;     // 占位列的数量
    public static final int INIT_POSITION_COLUMN_MIDDLE = 3;     // 占位列的数量

    public static final int Z_ORDER_SALLYPORT = 20;
    public static final int Z_ORDER_BLOCK = 1;
    public static final int Z_ORDER_BLOCKBASE = 2;
    public static final int Z_ORDER_BLOCKDROP = 3;
    public static final int Z_ORDER_BLOCKDRAG = 4;

    public SpriteEntity[] numberSprites;                        // 骰子精灵
    public SpineAnimationEntity[] numberAnimations;             // 骰子动画

    public CountCountJadeEntity[] blockEntities;                       // 所有的方块
    public SpriteEntity[] blockBases;                           // 所有的包装底图

    public CountCountJadeContainer[] hollowColumns;                   // 空心瓶子
    public SpineAnimationEntity sallyPort;                      // 闪闪动画
    public SpineAnimationEntity fairy;                          // 仙女动画

    /**
     * numberValues[i] is dice i's value and also the count that column i is built with.
     */
    public int[] numberValues;                                  // 数字值 
    /**
     * blockSlots[i] is the 1-based slot of block i; emptySlots holds the remaining slots in
     * ascending order.
     */
    public int[] blockSlots;                                    // 占位
    public int[] emptySlots;                                    // 空闲的位置

    public Vector2 blockInitPos3;                               // 占位16~31的初始位置
    public Vector2 blockInitPos1;                               // 占位1~12的初始位置
    public Vector2 blockInitPos2;                               // 占位13~15的初始位置
    public Vector2 blockSize;                                   // 方块的尺寸

    public Vector2[] putPositions;

    public int totalItems = 0;                                  // 总的方块数量    

    public boolean running;
    /**
     * scheduleShake stops rescheduling once this is true.
     */
    public boolean finished;                                    // 是不是结束了

    public Random random = new Random();

    public CountCountJadeWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        // The base init runs first; this round's fields are then cleared and rebuilt from scratch.
        super.init();

        // 重置所有的变量
        numberValues = null;
        blockSlots = null;
        emptySlots = null;
        totalItems = 0;
        putPositions = null;
        running = false;
        finished = false;

        // 闪闪动作
        sallyPort = (SpineAnimationEntity)getEntity("sally_port");
        sallyPort.setZOrder(Z_ORDER_SALLYPORT);
        sallyPort.setVisibility(Entity.INVISIBLE);
        setRandomEggAnimation(sallyPort, true);

        // 仙女凌空动画
        fairy = (SpineAnimationEntity)getEntity("fairy");
        // Slides the fairy 20 to the right over 2 with a linear ease; no repeat is set, so it
        // moves only once.
        Tween.to(fairy, EntityAccessor.X, 2f).target(fairy.getX() + 20)
            .ease(Linear.INOUT).start(getTweenManager());

        // 创建和配置所有的骰子并展示出来
        numberValues = new int[NUM_CONTAINERS];
        numberSprites = new SpriteEntity[NUM_CONTAINERS]; 
        numberAnimations = new SpineAnimationEntity[NUM_CONTAINERS]; 
        for (int i = 0; i < NUM_CONTAINERS; i++) {
            // nextInt(6) gives 0..5, so each value is 1..6: a draw of 3 becomes 4, with image
            // number4 and skin four.
            numberValues[i] = new Random().nextInt(MAX_NUM_ITEMS) + 1;
            String numberStr = "number" + numberValues[i];             // 图片名称

            String numberPos = "position_" + (i + 1);

            // 图片骰子
            numberSprites[i] = new SpriteEntity(asset.getTextureRegion(numberStr));
            // The image dice and the spine dice are both centered on the same position entity.
            numberSprites[i].setCenter(getEntity(numberPos).getCenter());
            addEntity(numberSprites[i]);

            // 动画骰子
            numberAnimations[i] = new SpineAnimationEntity(asset.getSpine("number"));
            numberAnimations[i].setAnimation("right", false);
            numberAnimations[i].setSkin(NUMBER_NAMES[numberValues[i] - 1]);
            numberAnimations[i].setCenter(getEntity(numberPos).getCenter());
            addEntity(numberAnimations[i]);

            // 计算总的数量
            totalItems += numberValues[i];
        }

        // 创建和配置所有的木块
        blockEntities = new CountCountJadeEntity[totalItems];
        // There is one block and one base per counted unit: dice of 2, 5, 1 and 6 give 14 of each.
        blockBases = new SpriteEntity[totalItems];

        // This gives distinct slot indices in 1..31.
        blockSlots = randomCommon(1, INIT_POSITION_TOTAL + 1, totalItems);

        blockInitPos3 = getEntity("block_init3").getCenter();
        blockInitPos1 = getEntity("block_init1").getCenter();
        blockInitPos2 = getEntity("block_init2").getCenter();
        // The center of block_size1 is used as the grid step, with x as the step between columns
        // and y as the step between rows.
        blockSize = getEntity("block_size1").getCenter();

        // 创建所有的空闲的位置
        emptySlots = new int[INIT_POSITION_TOTAL - totalItems];
        // The array is sized 32 so that slot numbers 1..31 index it directly.
        boolean[] isFill = new boolean[INIT_POSITION_TOTAL + 1];
        int emptyIndex = 0;
        for (int i = 0; i < INIT_POSITION_TOTAL; i ++) {
            isFill[i] = false;
        }

        // The slots are distinct, so exactly totalItems entries become true.
        for (int i = 0; i < totalItems; i++) {
            isFill[blockSlots[i]] = true;
        }

        // Collects the unmarked slots in ascending order, which fills emptySlots exactly.
        for (int i = 1; i <= INIT_POSITION_TOTAL; i ++) {
            if (!isFill[i]) {
                emptySlots[emptyIndex] = i;
                emptyIndex++;
            }
        }

        // 在空闲的位置添加底板
        for (int i = 0; i < emptySlots.length; i++) {
            // Each empty slot gets a board, placed by the same slot mapping that the block loop
            // uses below.
            SpriteEntity border = new SpriteEntity(asset.getTextureRegion("board"));
            if (emptySlots[i] >= 1 && emptySlots[i] <= 12) {
                // Slot 7 gives row (7-1)/4 = 1 and column (7-1)%4 = 2, which places it two x steps
                // right of block_init1 and one y step lower.
                int row = (emptySlots[i] - 1) / INIT_POSITION_COLUMN ;
                int column = (emptySlots[i] - 1) % INIT_POSITION_COLUMN ;
                border.setCenter(blockInitPos1.x + column * blockSize.x,
                              blockInitPos1.y - row * blockSize.y);
            } else if (emptySlots[i] >= 13 && emptySlots[i] <= 15) {
                int row = 0;
                // Slots 13..15 form a single row from block_init2, so slot 14 gives column 1.
                int column = (emptySlots[i] - 13) % INIT_POSITION_COLUMN_MIDDLE;
                border.setCenter(blockInitPos2.x + column * blockSize.x,
                              blockInitPos2.y - row * blockSize.y);
            } else {
                // Slots 16..31 count again from block_init3: slot 27 gives row 2 and column 3.
                int row = (emptySlots[i] - 16) / INIT_POSITION_COLUMN ;
                int column = (emptySlots[i] - 16) % INIT_POSITION_COLUMN ;
                border.setCenter(blockInitPos3.x + column * blockSize.x,
                              blockInitPos3.y - row * blockSize.y);
            }

            addEntity(border);
        }

        for (int i = 0; i < totalItems; i++) {
            final SpriteEntity block = new SpriteEntity(asset.getTextureRegion("block"));
            final SpriteEntity blockbase = new SpriteEntity(asset.getTextureRegion("blockbase"));

            // The drag entity wraps the block sprite, carries index i and is sized to match the
            // sprite.
            final CountCountJadeEntity blockdrag = new CountCountJadeEntity(block, i);
            blockdrag.setSize(block.getWidth(), block.getHeight());
            blockBases[i] = blockbase;
            blockEntities[i] = blockdrag;

            // The block and its base get the same center, so each base marks its block's starting
            // slot.
            if (blockSlots[i] >= 1 && blockSlots[i] <= 12) {
                int row = (blockSlots[i] - 1) / INIT_POSITION_COLUMN ;
                int column = (blockSlots[i] - 1) % INIT_POSITION_COLUMN ;
                blockEntities[i].setCenter(blockInitPos1.x + (float)column * blockSize.x,
                              blockInitPos1.y - (float)row * blockSize.y);

                blockBases[i].setCenter(blockInitPos1.x + (float)column * blockSize.x,
                              blockInitPos1.y - (float)row * blockSize.y);
            } else if (blockSlots[i] >= 13 && blockSlots[i] <= 15) {
                int row = 0;
                int column = (blockSlots[i] - 13) % INIT_POSITION_COLUMN_MIDDLE;
                blockEntities[i].setCenter(blockInitPos2.x + (float)column * blockSize.x,
                              blockInitPos2.y - (float)row * blockSize.y);

                blockBases[i].setCenter(blockInitPos2.x + (float)column * blockSize.x,
                              blockInitPos2.y - (float)row * blockSize.y);
            } else if (blockSlots[i] >= 16 && blockSlots[i] <= 31){
                int row = (blockSlots[i] - 16) / INIT_POSITION_COLUMN ;
                int column = (blockSlots[i] - 16) % INIT_POSITION_COLUMN ;
                blockEntities[i].setCenter(blockInitPos3.x + (float)column * blockSize.x,
                              blockInitPos3.y - (float)row * blockSize.y);

                blockBases[i].setCenter(blockInitPos3.x + (float)column * blockSize.x,
                              blockInitPos3.y - (float)row * blockSize.y);
            } else {
                blockEntities[i].setCenter(600, 400);
            }

            addEntity(blockBases[i]);
            addEntity(blockEntities[i]);
            blockEntities[i].setHitPadding(20);
        }

        // 创建空心瓶子
        hollowColumns = new CountCountJadeContainer[NUM_CONTAINERS];
        putPositions = new Vector2[NUM_CONTAINERS];
        for (int i = 0; i < NUM_CONTAINERS; i++) {
            String columnStr = "hollow_column0" + (i + 1);
            String putStr = "put" + (i + 1);

            // Column i gets its index, its expected count numberValues[i] and the
            // hollow_column0(i+1) sprite.
            hollowColumns[i] = new CountCountJadeContainer(i, numberValues[i], (SpriteEntity)getEntity(columnStr));
            putPositions[i] = getEntity(putStr).getCenter();
        }

        // Entities are sorted once, after every entity above has been added.
        sortEntities();
    }

    @Override
    public void onStart() {
        startGame();

        // 让随机一部分方块上下移动
        int[] random = randomCommon(0, blockEntities.length, blockEntities.length / 2);
        // Half the blocks, rounded down, are chosen without repeats: with 15 blocks, 7 distinct
        // indices are drawn from 0..14.
        for (int index : random) {
            // Each chosen block starts its own self-repeating shake loop.
            scheduleShake(blockEntities[index]);
        }
    }

    public void finish() {
        // The pending correct weight equals the block total, for example 14 for dice of 2, 5, 1
        // and 6.
        addPendingCorrectWeight(totalItems);
        updateWeights();

        running = true;

        for (int i = 0; i < totalItems; i++) {
            blockEntities[i].setEnabled(false);
        }

        for (int i = 0; i < NUM_CONTAINERS; i++) {
            numberAnimations[i].setAnimation("light", false);
            numberAnimations[i].play();
        }

        // The sally port shows up 2 s after the dice start their light animation, and the egg
        // after it.
        schedule(new Timer.Task(){
            @Override
            public void run() {
                playSound("sally_port_on_ground", 1f);
                sallyPort.setVisibility(Entity.VISIBLE); playEntityThenEgg(sallyPort);
            }

        }, 2.0f);
    }

    @Override
    public void onEmptyHook() {
    }

    /**
     * Schedules one shake after a random wait of 1 to 3. The task reschedules itself after shaking
     * until finished is true, so a chosen block keeps shaking at random intervals.
     */
    private void scheduleShake(final Entity entity) {
        schedule(new Timer.Task() {
            @Override
            public void run() {
                entity.tween(new ShakeEffect(1, 10f).setDuration(0.2f).setRepeatCount(3));

                if (!finished) {
                    scheduleShake(entity);
                }
            }
        }, RandomUtil.randomFloat(DURATION_SHAKE_DELAY_MIN, DURATION_SHAKE_DELAY_MAX));
    }

    /**
     * 返回min和max之间的n个不同的随机数，参数不合法时返回null
     */
    public static int[] randomCommon(int min, int max, int n){
        int count = 0;
        int range = max - min;
        // Returns null when max is less than min, or when n is more than range + 1.
        if (n > (range + 1) || max < min)
            return null;
        int[] result = new int[n];

        // Uses rejection sampling: each number is drawn and kept only if no earlier result equals
        // it, until n distinct values exist.
        while(count < n){
            // Math.random() is below 1, so num runs from min to max - 1; for example, min 0 and
            // max 15 give 0..14.
            int num = (int)(Math.random() * range) + min;
            boolean flag = true;
            for(int j = 0; j < count; j++){
                if(num == result[j]){
                    flag = false;
                    break;
                }
            }
            if(flag){
                result[count] = num;
                count++;
            }
        }
        return result;
    }

}
