/*
 * Runs a keypad puzzle: four random equations are drawn as sprites, and the player enters each
 * row's result, which the pc Spine character shows on its number1–number4 attachments. init resets
 * every slot to -1, gives the character a random egg color, lays out the digit keys and back key
 * with touch overlays, fills answer through buildEquations, and places the slot lines and input
 * blocks. The public fields input, currentSlot and solved hold the puzzle state. update blinks the
 * line under currentSlot until solved, and checkAnswer triggers onAnswerShown on a full match.
 */
package com.obmebex.lms.math.addition.pattern.password;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.addition.pattern.password.entity.AdditionPatternPasswordBlock;
import com.obmebex.lms.math.addition.pattern.password.entity.AdditionPatternPasswordEntity;
import com.obmebex.lms.math.addition.pattern.password.entity.AdditionPatternPasswordTouch;

import java.util.Random;

public class AdditionPatternPasswordWorld extends BaseMathWorld {

    /**
     * Ten digit keys (0–9) plus the back key, which takes the last index 10.
     */
    public static final int NUM_BUTTONS = 11;
    public static final int NUM_EQUATIONS = 4;
    public static final int NUM_SIGNS = 4;

    public static final String[] EGG_COLOR = {"purple", "red", "yellow"};
    public static final int MAX_ADDITION = 9;


    //按钮部分
    public AdditionPatternPasswordEntity[] passwordEntities = new AdditionPatternPasswordEntity[NUM_BUTTONS];


    //蛋蛋小人实体
    public SpineAnimationEntity pcAnimation;


    public AdditionPatternPasswordTouch[] touchEntities = new AdditionPatternPasswordTouch[NUM_BUTTONS];

    //线条部分
    public SpriteEntity[] lineSprites = new SpriteEntity[NUM_EQUATIONS];
    /**
     * One input block per answer slot, each built in init from an indexed block position and the
     * shared block_size.
     */
    public AdditionPatternPasswordBlock[] blocks = new AdditionPatternPasswordBlock[4];
    //选择时候的计时器
    private int blinkTimer;
    //当前闪烁的线条位置
    public int currentSlot;
    //是否已经完成
    public boolean solved;
    /**
     * Filled in init from POSITION entities; the size vectors serve as per-column and per-row
     * steps, not as coordinates.
     */
    public Vector2 buttonOrigin = new Vector2();
    public Vector2 buttonSize = new Vector2();
    public Vector2 numberOrigin = new Vector2();
    public Vector2 numberSize = new Vector2();
    public Random random = new Random();
    /**
     * answer holds each row's expected result from buildEquations; input holds the entered digit
     * per slot, with -1 meaning empty.
     */
    public int[] answer = new int[NUM_EQUATIONS];
    public int[] input = new int[NUM_EQUATIONS];


    public SpineAnimationEntity animationE;
    public SpineAnimationEntity animationF;
    public SpineAnimationEntity animationG;

    public AdditionPatternPasswordWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();
        //初始化为-1
        for (int tick = 0; tick < NUM_EQUATIONS; ++tick) {
            // -1 marks an empty slot: showDigits renders it as the "empty" attachment, and
            // checkAnswer can never match it, since every answer lies in 0–9.
            input[tick] = -1;
        }

        //当前的位置
        currentSlot = 0;
        //是否已经解决
        solved = false;


        //获取pc实体
        pcAnimation = (SpineAnimationEntity) getEntity("pc");

        //把pc的动画设置为站立状态
        pcAnimation.setAnimation("idle", false);

        //随机选择蛋的颜色
        int tickPick = random.nextInt(EGG_COLOR.length);

        //设置蛋的颜色。
        pcAnimation.setAttachment("egg", "egg_" + EGG_COLOR[tickPick]);


        // Must come after pcAnimation is fetched, since showDigits writes attachments on it; at
        // this point every slot shows empty.
        showDigits(input);

        //蛋蛋动画播放
        pcAnimation.play();

        initEggAndYangyang(tickPick);

        //设置键盘按钮对应的位置
        buttonOrigin = getEntity("button_init").getCenter();
        buttonSize = getEntity("button_size").getCenter();
        //设置数字对应的位置
        numberOrigin = getEntity("number_init").getCenter();
        numberSize = getEntity("number_size").getCenter();

        //设置按钮
        for (int tick = 0; tick < NUM_BUTTONS - 1; ++tick) {
            // Digit keys 0–9 only; the back key at index 10 is set up after the loop.
            ButtonEntity button = (ButtonEntity) getEntity("button" + tick);

            addEntity(button);

            //设置键盘上的按钮实体
            passwordEntities[tick] = new AdditionPatternPasswordEntity(button, tick);
            //用按钮的图像创建触摸实体
            TextureRegion region = button.getRegion();
            SpriteEntity spriteTemp = new SpriteEntity(region);
            spriteTemp.setCenter(button.getCenter());
            // The overlay copies the button's texture and starts on its center; both are then
            // moved to the grid position below.
            touchEntities[tick] = new AdditionPatternPasswordTouch(spriteTemp, tick, button);
            addEntity(touchEntities[tick]);

            //按钮的位置
            Vector2 tickPositon = new Vector2();
            // Keys 0–5 fill the first row and 6–9 restart at column 0, one buttonSize.y step away
            // in y, e.g. tick 8 gives column 8 % 6 = 2, so x = buttonOrigin.x + 2 * buttonSize.x.
            if (tick < 6) {
                tickPositon.x = buttonOrigin.x + tick * buttonSize.x;
                tickPositon.y = buttonOrigin.y;
            } else {
                tickPositon.x = buttonOrigin.x + (tick % 6) * buttonSize.x;
                tickPositon.y = buttonOrigin.y + buttonSize.y;
            }
            passwordEntities[tick].setCenter(tickPositon);

            touchEntities[tick].setCenter(tickPositon);
        }


        //返回键的按钮
        ButtonEntity button = (ButtonEntity) getEntity("button_back");
        // Unlike the digit keys, the back key and its overlay stay at the button's own asset
        // position.
        addEntity(button);
        passwordEntities[NUM_BUTTONS - 1] = new AdditionPatternPasswordEntity(button, NUM_BUTTONS - 1);

        //用按钮的图像创建触摸实体
        TextureRegion region = button.getRegion();
        SpriteEntity spriteTemp = new SpriteEntity(region);
        spriteTemp.setCenter(button.getCenter());
        touchEntities[NUM_BUTTONS - 1] = new AdditionPatternPasswordTouch(spriteTemp, NUM_BUTTONS - 1, button);
        addEntity(touchEntities[NUM_BUTTONS - 1]);

        //建立四条等式
        buildEquations();

        //设置对应的线条
        for (int tick = 0; tick < NUM_EQUATIONS; ++tick) {
            // Each slot gets its own line sprite centered on line1–line4, hidden until update
            // starts blinking the current one.
            TextureRegion regionLine = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "line");
            lineSprites[tick] = new SpriteEntity(regionLine);
            Vector2 tickPositon = new Vector2();
            Entity entity = getEntity("line" + (tick + 1));
            tickPositon = entity.getCenter();
            lineSprites[tick].setCenter(tickPositon);
            addEntity(lineSprites[tick]);
            lineSprites[tick].setVisibility(Entity.INVISIBLE);
        }


        //设置答案输入的Block
        Vector2 size = new Vector2();
        Entity entitySize = getEntity("block_size");
        size = entitySize.getCenter();
        for (int tick = 0; tick < blocks.length; ++tick) {
            Vector2 initPosition = new Vector2();
            Entity entity = getIndexedEntity("block", tick);
            initPosition = entity.getCenter();
            blocks[tick] = new AdditionPatternPasswordBlock(initPosition, size, tick);
        }

    }

    /**
     * Builds four rows; the inner loop reuses NUM_EQUATIONS as four cells per row, placing by i
     * the equal sign in column 0, num1 in column 3, the sign in column 2 and num2 in column 1,
     * then storing the result in answer. Rows step by numberSize.y. This relies on numberOrigin
     * and numberSize already being set.
     */
    public void buildEquations() {
        // Declared outside the loops so the value drawn at i == 1 is still available when i == 3
        // computes the result.
        int num1 = 0;

        //四个等式
        for (int tick = 0; tick < NUM_EQUATIONS; ++tick) {
            //每个等式
            for (int i = 0; i < NUM_EQUATIONS; ++i) {
                if (i == 0) {
                    TextureRegion regionEqual = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "equal");
                    Entity entityEqual = new SpriteEntity(regionEqual);
                    entityEqual.setCenter(numberOrigin.x + i * numberSize.x, numberOrigin.y + tick * numberSize.y);
                    addEntity(entityEqual);
                } else if (i == 1) {
                    num1 = random.nextInt(10);
                    TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + num1);
                    Entity entity = new SpriteEntity(region);
                    entity.setCenter(numberOrigin.x + numberSize.x * 3, numberOrigin.y + tick * numberSize.y);
                    addEntity(entity);
                } else if (i == 2) {
                    // Even rows (0, 2) add and odd rows (1, 3) subtract; the same parity test
                    // picks the formula at i == 3.
                    if (tick % 2 == 0) {
                        TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "plus");
                        Entity entity = new SpriteEntity(region);
                        entity.setCenter(numberOrigin.x + i * numberSize.x, numberOrigin.y + tick * numberSize.y);
                        addEntity(entity);
                    } else {
                        TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "minus");
                        Entity entity = new SpriteEntity(region);
                        entity.setCenter(numberOrigin.x + i * numberSize.x, numberOrigin.y + tick * numberSize.y);
                        addEntity(entity);
                    }
                } else {
                    //这里有具体计算过程，需要注意的有，做加法的时候，要确定生成的数不会大于10
                    if (tick % 2 == 0) {
                        // nextInt(10 - num1) yields 0 to 9 - num1, so the sum never exceeds 9,
                        // e.g. num1 = 6 gives num2 in 0–3; with num1 = 9 the bound is 1 and num2
                        // is 0.
                        int num2 = random.nextInt(MAX_ADDITION + 1 - num1);
                        TextureRegion regionRight2 = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + num2);

                        Entity entityCenterRight2 = new SpriteEntity(regionRight2);

                        entityCenterRight2.setCenter(numberOrigin.x + 1 * numberSize.x, numberOrigin.y + tick * numberSize.y);

                        addEntity(entityCenterRight2);

                        answer[tick] = num1 + num2;
                    } else {


                        // The bound simplifies to num1 + 1, so num2 ranges over 0 to num1 and the
                        // difference is never negative, e.g. num1 = 4 gives num2 in 0–4 and a
                        // result in 0–4.
                        int num2 = random.nextInt(MAX_ADDITION + 1 - (MAX_ADDITION - num1));

                        TextureRegion regionRight2 = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + num2);

                        Entity entityCenterRight2 = new SpriteEntity(regionRight2);

                        entityCenterRight2.setCenter(numberOrigin.x + 1 * numberSize.x, numberOrigin.y + tick * numberSize.y);

                        addEntity(entityCenterRight2);

                        answer[tick] = num1 - num2;
                    }

                    Gdx.app.log("AdditionPatternPasswordEntity", "the random number is :" + answer[tick]);
                }

            }
        }


    }

    //答案检查
    public void checkAnswer() {
        // Starts true and is cleared on any mismatch, so all four slots must match; the loop does
        // not stop early, so every slot gets logged.
        solved = true;
        for (int tick = 0; tick < NUM_EQUATIONS; ++tick) {
            Gdx.app.log("AdditionPatternPassword", "the current number is :" + input[tick]);
            if (answer[tick] != input[tick]) {
                solved = false;
            }
        }

        if (solved == true) {
            Gdx.app.log("AdditionPatternPassword", "it is finished !");
            onAnswerShown();
        }
    }


    @Override
    public void onEmptyHook() {

    }

    public void onExit() {
        disableInput();
    }


    /**
     * Maps slot tick to attachment number(tick+1) on the pc skeleton, and a filled slot uses its
     * digit as the attachment name, e.g. input[2] = 7 sets number3 to "7".
     */
    public void showDigits(int[] input) {
        for (int tick = 0; tick < NUM_EQUATIONS; ++tick) {
            if (input[tick] == -1) {
                pcAnimation.setAttachment("number" + (tick + 1), "empty");
            } else {
                pcAnimation.setAttachment("number" + (tick + 1), Integer.toString(input[tick]));
            }
        }
    }

    @Override
    public void update(float delta) {
        // Counts update calls, not elapsed time: the counter cycles through 0–59, and the line is
        // hidden for 0–29 and shown for 30–59.
        blinkTimer = (blinkTimer + 1) % 60;

        // Hides every line first, so a line left behind when currentSlot moves does not stay lit.
        for (int tick = 0; tick < NUM_EQUATIONS; ++tick) {
            lineSprites[tick].setVisibility(Entity.INVISIBLE);
        }

        // Once solved, all lines stay hidden.
        if (!solved) {
            if (blinkTimer < 30) {
                lineSprites[currentSlot].setVisibility(Entity.INVISIBLE);
            } else {
                lineSprites[currentSlot].setVisibility(Entity.VISIBLE);
            }
        }
        super.update(delta);
    }

    /**
     * Reached from checkAnswer on a full match. It credits the pending correct weight and
     * refreshes the weights before the delayed animation.
     */
    public void onAnswerShown() {
        addPendingCorrectWeight(4);
        updateWeights();
        solved = true;

        // After a 0.5 second delay the pc plays its "animation" track with a sound, and when that
        // finishes the egg animation follows.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("pc", 1.0f);

                pcAnimation.setAnimation("animation", false);

                pcAnimation.play();

                pcAnimation.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity animation) {
                        playEggAnimation();
                    }
                });
            }
        }, 0.5f);


    }
}
