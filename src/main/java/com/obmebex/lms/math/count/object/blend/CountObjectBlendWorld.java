/*
 * Runs an addition game built around a blender. onStart lays eight shuffled item pictures on a
 * shelf and writes a question on the board: two addends whose sum is at most 16, plus two distinct
 * item pictures. When the button is pressed, the counts correctSlotsA, correctSlotsB and
 * correctSlotsC are compared with the question. Either outcome copies the container contents onto
 * the blender's ob attachments, then empties the containers and counts. A wrong answer plays a
 * rubbish blend and reopens input. A correct one runs a timed blend, pour and drink sequence and
 * then ends the game through the board's jump and happy animations and onFinish.
 */
package com.obmebex.lms.math.count.object.blend;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.config.DebugFlags;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.count.object.blend.entity.CountObjectBlendEntity;
import com.obmebex.lms.math.count.object.blend.entity.EntityColumn;

import com.obmebex.gdx.input.ClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CountObjectBlendWorld extends BaseMathWorld {

    // 游戏内容
    public static final int ADDITION_MAX_NUMBER = 9;        // 加法的最大数值
    public static final String[] ITEM_NAMES = {"apple", "banana", "grapes", "kiwi", "orange", "strawberry", "lemon", "sugar"};  //生成的水果的名称
    public static final String[] EGG_COLOR = {"purple","red","yellow"};
    public static final int CONTAINER_COLUMN = 4;   // 容器列数
    public static final int CONTAINER_ROW = 4;      // 容器行数
    /**
     * Sixteen slots in total. generateQuestion keeps the sum at or below this, and showItems
     * clears blender attachments up to this number.
     */
    public static final int CONTAINER_ITEMS = CONTAINER_COLUMN * CONTAINER_ROW;  // 容器容量 16个
    public static final int COUNT = 1;            // 个数
    public static final int SHELF_COLUMN = 4;       // 架子列数
    public static final int SHELF_ROW = 2;          // 架子行数
    /**
     * onStart places these eight entities two per row (i / 2, i % 2), which gives four rows.
     */
    public static final int SHELF_ITEMS = 8;    // 架子容量

    // 按分辨率自动调整元素的位置和宽高
    public static final int ORIGIN_SCREEN_WIDTH = 1200;
    public static final int ORIGIN_SCREEN_HEIGHT = 800;
    /**
     * Each pixel of screen size beyond the 1200 × 800 reference adds 0.1 pixel of spacing. A
     * 1400-wide screen gives an x offset of 20; a smaller screen gives a negative offset.
     */
    public static final float STRETCH_OFFSET = 0.1f;    // 个体之间以ORIGINAL_SCREEN为标准的间距，会随屏幕大小而调整
    /**
     * The glass gets a larger zOrder than the pig's value of 10.
     */
    public static final int Z_ORDER_GLASS = 15;     // 玻璃杯的zOrder
    public static final int Z_ORDER_PIG = 10;

    public SpineAnimationEntity pig;
    public SpineAnimationEntity blend;    // 搅拌机动画
    public SpineAnimationEntity glass;    // 玻璃杯动画
    public SpineAnimationEntity board;    // 题板
    public ButtonEntity button;                 // 按钮

    /**
     * Set by the first correct answer; once true, the button handler ignores every click.
     */
    public boolean finished;                 // 控制游戏流程
    /**
     * Incremented only in handleCorrectAnswer; the value 1 sets finished.
     */
    public int completedRounds;              // 回合计数，达到指定次数后游戏结束
    public int firstNumber;                  // 第一个数字
    public int secondNumber;                 // 第二个数字
    public int sumResult;                    // 加法结果

    /**
     * Indices 0–7 of the two distinct items pictured on the board, which map to the textures item1
     * to item8.
     */
    public int position2Index;               // 题板上的第二个物品
    public int position1Index;               // 题板上的第一个物品
    /**
     * The three counts that the button compares with firstNumber, secondNumber and sumResult. All
     * three must match, and every check resets them to zero.
     */
    public int correctSlotsA;                // 与第一个加数比较的计数
    public int correctSlotsB;                // 与第二个加数比较的计数
    public int correctSlotsC;                // 与加法结果比较的计数
    /**
     * Shelf entities in layout order; items[i] shows picture index shuffledIndices[i].
     */
    public CountObjectBlendEntity[] items = new CountObjectBlendEntity[SHELF_ITEMS];   // 将展示出来的对象
    public EntityColumn[] containers = new EntityColumn[CONTAINER_COLUMN];             // 列中的容器（4个）
    /**
     * Holds the same entities as items and is used to disable them all when the game ends.
     */
    public List<CountObjectBlendEntity> itemEntities = new ArrayList<>();
    public Vector2 itemInitPosition = new Vector2();
    public Vector2 itemSize = new Vector2();
    public Vector2 initialPosition = new Vector2();
    public Vector2 initialSize = new Vector2();
    /**
     * Spacing added once to the start position (itemOffset) and to each step between items
     * (itemOffsetSize, 0.8 of itemOffset).
     */
    public Vector2 itemOffset = new Vector2();
    public Vector2 itemOffsetSize = new Vector2();
    private int[] shuffledIndices = new int[SHELF_ITEMS];
    /**
     * One flag per container slot, reset to false in onStart and after every answer check.
     */
    public boolean[] filled = new boolean[CONTAINER_ITEMS];
    public Random random = new Random();


    public CountObjectBlendWorld(JadeAsset ja) {
        super(ja);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 游戏设置
        // 设置背景图片居中显示
        getEntity("scene").setCenter(getWidth() / 2, getHeight() / 2);

        // 重置槽位状态（16个槽位，初始为空）
        for (int i = 0; i < 16; i++) {
            filled[i] = false;
        }

        // 重置计数
        correctSlotsA = 0;
        correctSlotsB = 0;
        correctSlotsC = 0;

        // 初始化containers数组
        for (int i = 0; i < CONTAINER_COLUMN; i++) {
            containers[i] = new EntityColumn();
        }

        completedRounds = 0;
        finished = false;

        // 小猪定义
        this.pig = (SpineAnimationEntity) getEntity("pig");
        pig.setVisibility(Entity.VISIBLE);
        pig.setAnimation("idle", true);
        pig.setZOrder(Z_ORDER_PIG);
        pig.play();
        // The idle sound started here is stopped when the pig drinks, and restarted with the same
        // arguments when the pig returns to idle.
        playSound("idle", null, true, 0.5f);  // 播放待机声音

        // 搅拌机待命动画，玻璃杯填充动画，题板动画
        this.blend = (SpineAnimationEntity) getEntity("blend");
        blend.setAnimation("idle", true); // 搅拌机待命动画
        blend.play();

        this.glass = (SpineAnimationEntity) getEntity("glass");  // 玻璃杯填充动画
        glass.setAnimation("fill", true);
        glass.setZOrder(Z_ORDER_GLASS);

        this.board = (SpineAnimationEntity) getEntity("board");  // 题板动画
        setRandomEggAnimation(board, false);

        // 根据屏幕尺寸计算Item的位置和间距
        itemInitPosition = getEntity("item_init").getCenter();  // Item的初始位置
        itemSize = getEntity("item_size").getCenter();      // Item的尺寸
        initialPosition = getEntity("initial_pos").getPosition();
        initialSize = getEntity("initial_size").getPosition();


        // Offsets scale with the difference from the reference size; for the vertical offset,
        // twice getOffsetY() is subtracted first. A width of 1400 gives itemOffset.x = 200 × 0.1 =
        // 20 and itemOffsetSize.x = 16.
        itemOffset.x = (getWidth() - ORIGIN_SCREEN_WIDTH) * STRETCH_OFFSET;
        itemOffset.y = (getHeight() - getOffsetY() * 2.0F - ORIGIN_SCREEN_HEIGHT) * STRETCH_OFFSET;

        itemOffsetSize.x = (getWidth() - ORIGIN_SCREEN_WIDTH) * STRETCH_OFFSET * 0.8f  ;   // 0.8f是调整值
        itemOffsetSize.y = (getHeight() - getOffsetY() * 2.0F - ORIGIN_SCREEN_HEIGHT) * STRETCH_OFFSET * 0.8F;

        itemInitPosition.y = itemInitPosition.y ;
        itemSize.y = itemSize.y;


        // 随机打乱Item的顺序，每行放2个
        this.shuffledIndices = pickRandomIndices(SHELF_ITEMS, SHELF_ITEMS);
        for(int i = 0 ; i < SHELF_ITEMS ; i++){

            // For i = 5 this gives row 2, column 1. So x = itemInitPosition.x + (itemSize.x +
            // itemOffsetSize.x) + itemOffset.x, and y adds two row steps.
            int row = i / 2;
            int col = i % 2;

            // Textures in static.txt are named item1 to item8, hence the +1 on the 0-based index.
            TextureRegion itemIcon = asset.getTextureRegion(
                    asset.getPath() + "/static.txt",
                    "item" + (shuffledIndices[i]+1));
            // 创建ItemEntity对象
            this.items[i] = new CountObjectBlendEntity(itemIcon, shuffledIndices[i], new Vector2(
                    itemInitPosition.x  + col * (itemSize.x + itemOffsetSize.x ) + itemOffset.x ,
                    itemInitPosition.y  + row * (itemSize.y + itemOffsetSize.y ) + itemOffset.y));

            this.items[i].setEnabled(true);

            this.addEntity(items[i]);
            itemEntities.add(items[i]);
        }

        if(DebugFlags.DEBUG){
            System.out.println("*****THE PADDING Y:  " + getOffsetY() + "***************");
            System.out.println("*****ITEM POSOTION INIT Y:  " + itemInitPosition.y + "***************");
            System.out.println("*****ITEM POSOTION SIZE Y:  " + itemSize.y + "***************");
            System.out.println("*****ITEM OFFSET Y:  " + itemOffset.y + "***************");
            System.out.println("*****ITEM OFFSET SIZE Y:  " + itemOffsetSize.y + "***************");

            for ( int i = 0 ; i < items.length ; i++){
                System.out.println("*****ITEM Y for " + i + " is :  " + items[i].getY() + "***************");
            }

        }

        // 创造问题
        generateQuestion();

        // 按钮
        this.button = (ButtonEntity) getEntity("button");
        // The question already exists when this listener runs, because it compares the counts
        // against the numbers generateQuestion set.
        button.addListener(new ClickListener() {
            @Override
            public void onClick(Entity entity) {

                // A wrong answer reopens input, so the player may check again; after the ending
                // starts, clicks do nothing.
                if (!finished) {  // 如果游戏没有结束，允许多次检查答案
                    playSound("button", 1.0f);

                    // 三个计数都与题目相符才算正确
                    if (correctSlotsA == firstNumber && correctSlotsB == secondNumber && correctSlotsC == sumResult) {
                        handleCorrectAnswer();   // 处理答案正确
                    } else {
                        handleWrongAnswer();     // 处理答案错误
                    }
                }
            }
        });

        // 游戏流程
        startGame();
    }

    /**
     * The click handler calls this only after all three counts match. Delays are measured from
     * this call: the juice animation starts now, the pour at 5 s and the drink at 10 s. Then comes
     * either the next-round reset at 12–14 s or the ending at 14 s.
     */
    public void handleCorrectAnswer() {

        recordAnswer(true);
        Gdx.app.log("CountObjectBlendWorld", "it is right  !");
        // Input stays disabled until the last scheduled step re-enables it. showItems must run
        // before the containers are emptied below, because it reads their contents.
        disableInput();
        // 将容器中的物品贴到搅拌机动画上
        showItems();

        // 重置计数
        correctSlotsA = 0;
        correctSlotsB = 0;
        correctSlotsC = 0;

        // 重置槽位状态
        for (int i = 0; i < 16; i++) {
            filled[i] = false;
        }
        // 移除容器中的物品
        for (int i = 0; i < CONTAINER_COLUMN; i++) {
            // Each stored entity is removed from the world before clear() drops the list entries.
            for (int j = 0; j < containers[i].size(); j++) {
                containers[i].removeFromWorldAt(j);
            }
        }

        // 列表清理
        for (int i = 0; i < CONTAINER_COLUMN; i++) {
            containers[i].clear();
        }

        // 完成1回合后标记游戏结束
        if (++completedRounds == 1) {
            Gdx.app.log("CountObjectBlendWorld", "it is finished !");
            finished = true;
        }

        // 播放搅拌动画
        blend.setAnimation("juice", false);
        blend.play();

        playSound("blend", 1.0f);

        // Every schedule delay in this method counts from the call itself, not from the previous
        // task.
        this.schedule(new Timer.Task() {  // 倒入杯中
                   @Override
                   public void run() {

                       blend.setAnimation("fill", false);
                       blend.play();

                       glass.setAnimation("fill", false);
                       glass.play();

                       // 播放填充声音
                       playSound("fill", 1.0f);
                   }
               },
                5.0f);

        // 小猪喝
        this.schedule(new Timer.Task() {
                   @Override

                   public void run() {

                       pig.setAnimation("drink", false);
                       glass.setAnimation("drink", false);
                       pig.play();
                       // The idle sound from onStart stops while the pig drinks.
                       stopSound("idle");
                       glass.play();

                       // 播放喝的声音
                       playSound("drink", 1.0f);
                   }
               },
                10.0f);

        // 未结束的情况下重置题目
        if (!finished) {
            // Runs only while finished is false: the new question appears at 12 s, the pig returns
            // to idle at 13 s, and input reopens at 14 s.
            this.schedule(new Timer.Task() {
                @Override
                public void run() {
                    generateQuestion();
                }
            }, 12.0f);

            this.schedule(new Timer.Task() {  // 小猪放下杯子
                @Override
                public void run() {
                    glass.setAnimation("fill", false);
                    pig.setAnimation("idle", true);
                    pig.play();
                    playSound("idle", null, true, 0.5f);  // 播放待机声音
                }
            }, 13.0f);
            // 搅拌机待命
            this.schedule(new Timer.Task() {
                @Override
                public void run() {
                    blend.setAnimation("idle", true);
                    blend.play();
                    enableInput();
                }
            }, 14.0f);
        }

        // 游戏结束
        if (finished) {

            // 按钮换为停用贴图
            button.setRegion(button.getPressedTexture());

            // 禁用画面中的Item
            for (int i = 0; i < itemEntities.size(); i++) {
                // Every shelf entity is disabled for the ending.
                itemEntities.get(i).setEnabled(false);
            }

            // The ending waits until 14 s, after the drink has started at 10 s. It reopens input
            // and chains the board animations.
            this.schedule(new Timer.Task() {  // 小猪开心动作
                @Override
                public void run() {
                    playSound("jump", 1.0f);
                    pig.setAnimation("jump", false);
                    pig.play();

                    board.setAnimation( "jump", false);
                    board.play();
                    enableInput();

                    // Each completion listener replaces the previous one, so the end of jump
                    // starts happy, and the end of happy calls onFinish.
                    board.setAnimationListener(new AnimationCompleteListener() {
                        @Override
                        public void onComplete(AnimationEntity entity) {
                            playSound("happy", 1.0f);
                            board.setAnimation( "happy", false);
                            board.play();
                            board.setAnimationListener(new AnimationCompleteListener() {
                                @Override
                                public void onComplete(AnimationEntity entity) {
                                    onFinish();
                                }
                            });

                        }
                    });
                }
            }, 14.0f);

        }

    }

    /**
     * Records the miss and empties the containers the same way handleCorrectAnswer does. It plays
     * the rubbish blend instead and keeps the current question, so firstNumber, secondNumber and
     * sumResult stay unchanged.
     */
    public void handleWrongAnswer() {
        recordAnswer(false);
        disableInput();

        // 将容器中的物品贴到搅拌机动画上
        showItems();

        // 重置计数
        correctSlotsA = 0;
        correctSlotsB = 0;
        correctSlotsC = 0;

        // 重置槽位状态
        for (int i = 0; i < 16; i++) {
            filled[i] = false;
        }
        // 移除容器中的物品
        for (int i = 0; i < CONTAINER_COLUMN; i++) {
            for (int j = 0; j < containers[i].size(); j++) {
                containers[i].removeFromWorldAt(j);
            }
        }

        // 列表清理
        for (int i = 0; i < CONTAINER_COLUMN; i++) {
            containers[i].clear();
        }

        playSound("blend", 1.0f);
        blend.setAnimation("rubbish", false);
        blend.play();

        // When the rubbish animation completes, the yucky audio plays. 1.3 s later the blender
        // returns to idle and input reopens.
        blend.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity entity) {

                            playAudio(new String[]{"yucky"});
                            schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    // 搅拌机播放待命动画
                                    blend.setAnimationListener((AnimationCompleteListener) null);
                                    // The completion listener is removed just before this, so the
                                    // yucky step is not left attached to later blender animations.
                                    blend.setAnimation("idle", true);
                                    blend.play();
                                    enableInput();

                                }
                            }, 1.3f);

                        }
                    });

    }

    // 生成问题以及题板中的两个物品
    public void generateQuestion() {

        // Redraws until the sum fits the 16 container slots. Addends run from 1 to 9, so pairs
        // such as 8 + 9 = 17 or 9 + 9 = 18 are rejected.
        do {
            firstNumber = random.nextInt(9) + 1;   // 第一个数字
            secondNumber = random.nextInt(9) + 1;  // 第二个数字
            sumResult = firstNumber + secondNumber;        // 加法结果
        } while (sumResult > 16);

        // 更新题板上的数字
        board.setAttachment("number_1", String.valueOf(firstNumber));  // 第一个加数
        board.setAttachment("number_2", String.valueOf(secondNumber)); // 第二个加数
        board.setAttachment("result", String.valueOf(sumResult));      // 和

        // 选取两个不同的物品
        position2Index = random.nextInt(8);
        do {
            position1Index = random.nextInt(8);
        } while (position2Index == position1Index);

        TextureRegion texture2 = asset.getTextureRegion(
                asset.getPath() + "/static.txt",
                "item" + (position2Index+1)
        );
        board.setAttachmentRegion("position_2", "position_2", texture2);


        TextureRegion texture1 = asset.getTextureRegion(
                asset.getPath() + "/static.txt",
                "item" + (position1Index+1)
        );
        // 设置图片
        board.setAttachmentRegion("position_1", "position_1", texture1);


    }

    public void showItems() {

        // Stops the blender before its ob attachments are replaced.
        blend.stop();
        int objectNum = 0 ;
        // Walks the columns in order, and each column's entries in order, numbering the
        // attachments ob1, ob2 and so on across columns. getIndex supplies the item's 0-based
        // picture index.
        for (int i = 0; i < CONTAINER_COLUMN; i++) {

            for (int j = 0; j < containers[i].size(); j++) {

                int index = containers[i].getIndex(j);
                TextureRegion texture = asset.getTextureRegion(

                        asset.getPath() + "/static.txt",
                        "item" + (index+1)
                );
                // 设置图片
                objectNum += 1 ;
                blend.setAttachmentRegion("ob" + objectNum, "ob" + objectNum, texture);
                Gdx.app.log("CountObjectBlendWorld","it is number: " + objectNum);
            }


        }
        // 清空本次未使用的槽位
        for (int k = objectNum + 1; k <= CONTAINER_ITEMS; k++) {
            blend.setAttachment("ob" + k, (String) null);
        }

        }


    /**
     * Re-enables input on exit, since a scheduled step that would do so may not have run yet.
     */
    public void onExit() {

        enableInput();

    }

    /**
     * 从 0 到 aCount-1 中随机选取 bCount 个不重复的索引，按选取顺序返回
     *
     * @param aCount  索引的范围
     * @param bCount  选取的个数
     * @return 选取的索引
     */
    public int[] pickRandomIndices(int aCount, int bCount) {
        // Uses its own Random rather than the random field.
        Random rand = new Random();

        int[] A = new int[aCount];
        int[] B = new int[bCount];
        int lenA = aCount;

        // 初始化数组 A
        for (int i = 0; i < aCount; i++) {
            A[i] = i;
        }
        // 随机选择和移除
        for (int i = 0; i < bCount; i++) {

            // Picks among the lenA indices still available. If bCount is larger than aCount, lenA
            // reaches 0 and nextInt(0) throws IllegalArgumentException; a bCount of 0 returns an
            // empty array.
            int nextIdx = rand.nextInt(lenA);

            B[i] = A[nextIdx];
            // 将选中的元素从数组 A 中移除：后面的元素向前移动一位，并将最后一个位置设为 -1
            for (int j = nextIdx; j < lenA - 1; j++) {
                // Shifting keeps the unpicked indices packed at the front of A. Example with
                // aCount 4 and bCount 2: A = [0,1,2,3]; picking position 1 gives B[0] = 1 and A =
                // [0,2,3,-1]; picking position 2 then gives B[1] = 3.
                A[j] = A[j + 1];
            }
            // After the decrement the -1 lies beyond lenA, so it is never picked.
            A[lenA - 1] = -1;
            lenA--;
        }
        return B;
    }

    /**
     * Called when the board's happy animation completes. It runs playEggAnimation through schedule
     * with zero delay instead of calling it inside the listener.
     */
    public void onFinish() {
        this.schedule(new Timer.Task() {
                   @Override
                   public void run() {
                       playEggAnimation();
                   }
               },
                0.0f);

      }
    @Override
    public void onEmptyHook() {
    }

}
