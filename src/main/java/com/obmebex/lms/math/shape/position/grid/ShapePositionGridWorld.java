/*
 * Runs a shape-grid puzzle in which nine shapes are spread over two 3x3 boards, and nine clickable
 * grid cells must each reach the shape at the matching board spot. init builds the random board
 * layout and the grid, and every click re-checks all nine cells. When all nine match, onAllCorrect
 * blocks further clicks and calls showAnswer, which slides the boards and their shapes together.
 * It then plays the mathMatchShape Spine animation, whose block attachments onStart filled from
 * the same layout. When that animation completes, playEggAnimation runs. Clicking the egg leads
 * through yangyang's animations to mathGame.finish 1.5 s later.
 */
package com.obmebex.lms.math.shape.position.grid;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.position.grid.entity.ShapePositionGridEntity;

import com.obmebex.gdx.input.ClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ShapePositionGridWorld extends BaseMathWorld{
    //时间
    public static final float DURATION = 0.8f;

    public SpineAnimationEntity mathMatchShape;
    public SpineAnimationEntity yangyang;
    public SpineAnimationEntity fairy;
    public SpineAnimationEntity egg;
    public SpriteEntity boardLeft;
    public SpriteEntity boardRight;
    /**
     * Nine sprites: 0-6 are the named shapes in ITEMS order, while 7 and 8 are extra copies made
     * in init; positions picks which one sits in each board cell.
     */
    public SpriteEntity shapes[];

    //标志游戏是否在运行
    public boolean isRunning = false;

    //游戏是否结束、全部答对
    public boolean isFinished;

    public static final int NUM_ROWS = 3;
    public static final int NUM_COLUMNS = 3;
    public static final int NUM_ITEMS = NUM_COLUMNS * NUM_ROWS;
    public static final int NUM_SHAPES = 7;


    /**
     * Stacking from bottom: right board 3, right items 4, left board 5, left items 6; egg (500)
     * and yangyang (501) sit above all of these.
     */
    public static final int Z_ORDER_ITEM = 6;
    public static final int Z_ORDER_LEFTBOARD = Z_ORDER_ITEM -1;
    public static final int Z_ORDER_LEFTITEM = Z_ORDER_ITEM;
    public static final int Z_ORDER_RIGHTBOARD = Z_ORDER_LEFTITEM - 3;
    public static final int Z_ORDER_RIGHTITEM = Z_ORDER_ITEM - 2;

    /**
     * Order matches the first seven SHAPES buttons, so shape index k stands for button k. The
     * names also serve as texture names and Spine attachment names.
     */
    public static final String[] ITEMS = {"heart", "oval","round", "square", "star","triangle", "pentagon"};
    public static final String[] ITEMSBLOCK = {"heartblock", "ovalblock","roundblock", "squareblock","starblock","triangleblock","pentagonblock"};
    //相对位置block的位置：左上为(-1,-1),
    public static final int[] POSITIONRALATIVE = {-1,0,1};
    /**
     * Seven shape buttons plus buttonblank last; init passes the blank's index (SHAPES.length - 1
     * = 7) to each grid cell.
     */
    public static final String[] SHAPES = { "buttonheart","buttonoval", "buttonround","buttonsquare","buttonstar","buttontriangle","buttonpentagon", "buttonblank"};
    /**
     * One index picks both the egg_<color> attachment on mathMatchShape and the egg skin, so the
     * two always match.
     */
    public static final String[] EGG_COLOR = {"purple", "red", "yellow"};



    public ButtonEntity shapeButtons[];
    public ShapePositionGridEntity gridEntities[];

    public LevelListEntity levelLists[];
    public ButtonEntity leftButton, rightButton;

    //图形index数组
    public int shapeIndexes[];
    //地址数组下标为0~8，内容为0－8
    public int positions[];
    public boolean isLeftSide[];
    public Random random = new Random();

    public ShapePositionGridWorld(JadeAsset asset) {
        super(asset);

    }

    //在[min, max)内生成n个互不相同的随机数
    public static int[] randomCommon(int min, int max, int n){
        if (n > (max - min + 1) || max < min){
            return null;
        }
        int[] result = new int[n];
        int count = 0;
        // Rejection sampling: a draw equal to an earlier pick is dropped and the loop retries
        // until n distinct values are kept.
        while(count < n) {
            // Picks from [min, max). For example, (0, 8, 4) returns four distinct values from 0 to
            // 7, since 8 is out of range.
            int num = (int) (Math.random() * (max - min)) + min;
            boolean flag = true;
            // Scans only the slots filled so far.
            for (int j = 0; j < count; j++) {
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


    @Override
    public void playEggAnimation() {

        egg.setVisibility(Entity.VISIBLE);
        egg.setAnimation("shine",true);
        egg.play();
        // Offset from the egg's center to yangyang's center, with y lowered by 170 (130 - 300). It
        // is applied negated to yangyang's apple bone before "happy" and reversed after, so the
        // bone ends where it started.
        final Vector2 vector = new Vector2();
        vector.x = yangyang.getCenterX() - egg.getCenterX();
        vector.y = yangyang.getCenterY() - egg.getCenterY() + 130 - 300;
        egg.addListener(new ClickListener() {
            @Override
            public void onClick(Entity entity) {
                // Pending scheduled tasks are cancelled before the open sequence starts.
                cancelTasks();
                egg.setAnimation("open", false);
                egg.play();
                egg.setAnimationListener(new AnimationCompleteListener(){
                    @Override
                    public void onComplete(AnimationEntity entity) {
                        yangyang.moveBone("happy", "apple", 0, -vector.x, -vector.y);
                        yangyang.setAnimation("happy", false);
                        yangyang.play();
                        // Replaces the egg-stage listener pattern for yangyang: once "happy"
                        // completes, it loops "happy2" and ends the game 1.5 s later.
                        yangyang.setAnimationListener(new AnimationCompleteListener() {
                            @Override
                            public void onComplete(AnimationEntity entity) {
                                yangyang.setAnimation("happy2", true);
                                yangyang.play();
                                yangyang.moveBone("happy", "apple", 0, vector.x, vector.y);
                                schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        mathGame.finish();
                                    }
                                }, 1.5f);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void init() {

        super.init();
        // Cleared on every init so the grid accepts clicks again.
        isFinished = false;

        mathMatchShape = (SpineAnimationEntity)getEntity("math_match_shape");


        // result is reused by initEggAndYangyang so the standalone egg gets the same color as the
        // attachment.
        int result = random.nextInt(EGG_COLOR.length);
        mathMatchShape.setAttachment("egg", "egg_" + EGG_COLOR[result]);

        fairy = (SpineAnimationEntity) getEntity("fairy");
        fairy.setAnimation("idle", true);
        fairy.play();

        egg = (SpineAnimationEntity) getEntity("egg");
        egg.setVisibility(Entity.INVISIBLE);

        //获取版面
        boardLeft = (SpriteEntity)getEntity("board_l");
        boardRight = (SpriteEntity)getEntity("board_r");

        initEggAndYangyang(result);
        Vector2 positionRelative = getEntity("shape_relative").getPosition();
        Vector2 leftCenter = boardLeft.getCenter();
        Vector2 rightCenter = boardRight.getCenter();

        shapes = new SpriteEntity[NUM_ITEMS];
        //获取七中形状的Entity
        for (int i = 0;i < NUM_SHAPES; ++i){
            shapes[i] = (SpriteEntity)getEntity(ITEMS[i]);
        }

        // blank picks a shape to appear twice; silent is the next shape index, wrapping 6 to 0.
        // For example, blank 2 gives silent 3 (square), and blank 6 gives silent 0 (heart). So the
        // nine board cells show seven distinct shapes, two of them doubled.
        int blank = new Random().nextInt(NUM_SHAPES);
        int silent = blank==6 ? 0 : blank +1;
        //把两次产生的塞入数组
        SpriteEntity blankShape = new SpriteEntity(asset.getTextureRegion(ITEMS[blank]));
        shapes[7] = blankShape;
        SpriteEntity silentShape = new SpriteEntity(asset.getTextureRegion(ITEMS[silent]));
        shapes[8] = silentShape;
        addEntity(shapes[8]);
        addEntity(shapes[7]);


        // Either 4 or 5 cells go on the left board; the rest go on the right.
        int numLeft = 0;
        if(new Random().nextInt(2) == 0)
            numLeft = 4;
        else numLeft = 5;

        //生成图形数组
        shapeIndexes = new int[NUM_ITEMS];
        positions = new int[NUM_ITEMS];
        for (int i = 0;i < positions.length; ++i){
            positions[i] = i;
        }
        List<Integer> list = new ArrayList();
        for (int j = 0;j < positions.length; ++j) {
            list.add(positions[j]);
        }
        // After shuffling, positions[i] names the sprite for board cell i. shapeIndexes[i] is that
        // sprite's shape index: the sprite number itself for 0-6, blank for 7 and silent for 8.
        // For example, positions[i] = 8 with blank 6 gives shapeIndexes[i] = 0.
        Collections.shuffle(list);
        for (int i = 0 ;i < NUM_ITEMS;++i){
            positions[i] = Integer.valueOf(list.get(i).toString());
            if(positions[i] < NUM_SHAPES){
                shapeIndexes[i] = positions[i];
            }else if (positions[i] == NUM_SHAPES){
                shapeIndexes[i] = blank;
            }else shapeIndexes[i] = silent;
        }

        int[] index = new int[numLeft];
        isLeftSide = new boolean[NUM_ITEMS];
        // Values fall in 0-7, so cell 8 always goes on the right board.
        index = randomCommon(0, 8, numLeft);
        //初始化为左侧为假
        for (int i =0; i<NUM_ITEMS;++i){
            isLeftSide[i] = false;
        }
        //随机数作为左侧为真得下标
        for (int i =0; i<numLeft;++i){
            isLeftSide[index[i]] = true;
        }

        //放置生成的item
        int count = 0;
        // Cell count = i * 3 + j takes x offset POSITIONRALATIVE[i] and y offset
        // POSITIONRALATIVE[j] times the shape_relative spacing. Both boards use this same layout,
        // so laying one board over the other fills all nine spots with no overlap.
        for (int i = 0; i< POSITIONRALATIVE.length;++i) {
            for (int j = 0;j< POSITIONRALATIVE.length; ++j){
                //left
                if (isLeftSide[count]){
                shapes[positions[count]].setCenter(leftCenter.x + POSITIONRALATIVE[i] * positionRelative.x, leftCenter.y + POSITIONRALATIVE[j] * positionRelative.y -2);
                //right
                }else{
                shapes[positions[count]].setCenter(rightCenter.x + POSITIONRALATIVE[i] * positionRelative.x, rightCenter.y + POSITIONRALATIVE[j] * positionRelative.y -2);
                }
                count++;
        }
        }

        //添加Button到屏幕
        shapeButtons = new ButtonEntity[SHAPES.length];
        for (int i = 0; i < shapeButtons.length; ++i) {
            shapeButtons[i] = (ButtonEntity)getEntity(SHAPES[i]);
            addEntity(shapeButtons[i]);
        }

        //获取Entity
        Vector2 rockBlock = getEntity("rockblock").getCenter();
        Vector2 rockRelative = getEntity("rockrelative").getCenter();

        gridEntities = new ShapePositionGridEntity[NUM_ITEMS];

        // One flag per grid cell; onClick compares the count of true flags against NUM_ITEMS to
        // detect a full solution.
        final boolean[] correct = new boolean[NUM_ITEMS];
        for (int i = 0; i< correct.length; ++i){
            correct[i] = false;
        }
        for (int i = 0; i < NUM_ITEMS; ++i) {
            // Each cell gets all eight buttons and the blank button's index.
            final ShapePositionGridEntity gridEntity = new ShapePositionGridEntity(shapeButtons, SHAPES.length - 1);
            addEntity(gridEntity);

            gridEntities[i] = gridEntity;

            // Row-major here, while board cells above run by column; the board index is
            // transposed below to match.
            final int row = i / NUM_COLUMNS;
            final int column = i % NUM_COLUMNS;

            final int itemIndex = i;
            gridEntity.setCenter(rockBlock.x + column * rockRelative.x, rockBlock.y +row * rockRelative.y);

            // For example, i = 5 gives row 1, column 2 and board index 7, the cell placed with x
            // offset +1 and y offset 0.
            gridEntity.setDrawIndex(shapeIndexes[column * NUM_ROWS + row]);

            // Checks the starting state too, so a cell that already matches counts as correct
            // before any click.
            if (gridEntity.getDrawIndex() == gridEntity.state)
                correct[i] = true;
            else
                correct[i] = false;

            gridEntity.addListener(new ClickListener() {

                @Override
                public void onClick(Entity e) {
                // Once onAllCorrect has set isFinished, clicks no longer change shapes.
                if (!isFinished) {
                // The clicked cell advances to its next shape, and then every flag is recounted,
                // not just this one.
                gridEntity.nextShape();
                if (gridEntity.getDrawIndex() == gridEntity.state)
                    correct[itemIndex] = true;
                else
                    correct[itemIndex] = false;
                int countT = 0;
                for (int i = 0; i < NUM_ITEMS; ++i)
                {
                    if (correct[i])
                        countT++;
                }
                if (countT == NUM_ITEMS) {
                    System.out.print("it is true");
                    onAllCorrect();
                }
            }
        }
    });
}
}
    /**
     * Tweens the alpha of all nine board sprites to 0 over DURATION seconds.
     */
    public void fadeInShapes() {
        //全部淡入
        for (int i = 0; i < NUM_ITEMS; ++i) {
            Tween.to(shapes[i], EntityAccessor.ALPHA, DURATION)
                    .target(0f)
                    .ease(Linear.INOUT)
                    .start(getTweenManager());
        }
    }

    /**
     * Sets the stacking order before sliding so that the left board and its items draw above the
     * right side.
     */
    public void showAnswer() {
        //把调用图片移动到底层代码
        boardLeft.setZOrder(Z_ORDER_LEFTBOARD);
        boardRight.setZOrder(Z_ORDER_RIGHTBOARD);

        for (int i = 0; i < NUM_ITEMS; ++i) {
            if (isLeftSide[i])
            shapes[positions[i]].setZOrder(Z_ORDER_LEFTITEM);
            else
                shapes[positions[i]].setZOrder(Z_ORDER_RIGHTITEM);
        }
        sortEntities();

        // Both boards target the same x, the plus entity's center minus half the left board's
        // width, so they end up stacked.
        Tween leftTween = Tween.to(boardLeft, EntityAccessor.X, DURATION)
                .target(getEntity("plus").getCenterX() - boardLeft.getWidth() / 2f)
                .ease(Linear.INOUT)
                .start(getTweenManager());
        leftTween.delay(0.5f);
        Tween rightTween = Tween.to(boardRight, EntityAccessor.X, DURATION)
                .target(getEntity("plus").getCenterX() - boardLeft.getWidth() / 2f)
                .ease(Linear.INOUT)
                .start(getTweenManager());
        rightTween.delay(0.5f);

        for (int i = 0; i < NUM_ITEMS; ++i){
            if (isLeftSide[i]){
                // Each left item moves by the left board's shift (target minus boardLeft.getX()),
                // so it keeps its place on the board.
                Tween itemTween = Tween.to(shapes[positions[i]], EntityAccessor.X, DURATION)
                .target(shapes[positions[i]].getX() + getEntity("plus").getCenterX() - boardLeft.getWidth() / 2f - boardLeft.getX())
                .ease(Linear.INOUT)
                .start(getTweenManager());
                itemTween.delay(0.5f);
            }else {
                // Each right item moves by the right board's shift (boardRight.getX() minus
                // target) in the opposite direction.
                Tween itemTween = Tween.to(shapes[positions[i]], EntityAccessor.X, DURATION)
                        .target(shapes[positions[i]].getX() - (boardRight.getX() - getEntity("plus").getCenterX() + boardLeft.getWidth() / 2f))
                        .ease(Linear.INOUT)
                        .start(getTweenManager());
                itemTween.delay(0.5f);
            }
        }
        // 1.5 s is past the 0.5 s delay plus the 0.8 s slide. Raising all nine shapes to z 6,
        // above both boards, then lets the right board's shapes show through the left board, and
        // all of them fade to full alpha over 2 s.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                //调整优先层级
                for (int i = 0; i < NUM_ITEMS; ++i){
                        shapes[i].setZOrder(Z_ORDER_LEFTITEM);
                }
                sortEntities();
                for (int i = 0; i < NUM_ITEMS; ++i) {
                    Tween.to(shapes[i], EntityAccessor.ALPHA, 2f)
                            .target(1f)
                            .ease(Linear.INOUT)
                            .start(getTweenManager());
                }
            }
        }, 1.5f);
    }
    /**
     * Slides both boards to the same stacked x as showAnswer does, but leaves the shapes where
     * they are.
     */
    public void moveBoardsOut() {
        boardLeft.setZOrder(Z_ORDER_LEFTBOARD);
        boardRight.setZOrder(Z_ORDER_RIGHTBOARD);
        sortEntities();

        Tween leftTween = Tween.to(boardLeft, EntityAccessor.X, DURATION)
                .target(getEntity("plus").getCenterX() - boardLeft.getWidth() / 2f)
                .ease(Linear.INOUT)
                .start(getTweenManager());
        Tween rightTween = Tween.to(boardRight, EntityAccessor.X, DURATION)
                .target(getEntity("plus").getCenterX() - boardLeft.getWidth() / 2f)
                .ease(Linear.INOUT)
                .start(getTweenManager());

        leftTween.delay(0.5f);
        rightTween.delay(0.5f);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the skeleton before the attachments are changed, so each start begins from the
        // setup pose.
        mathMatchShape.getSkeleton().setToSetupPose();

        for (int i = 0; i < NUM_ITEMS; ++i) {
            //先竖着填入
            int key = i/3 + i%3*3;
            String BlockName = "block" + i;
            mathMatchShape.setAttachment(BlockName, ITEMS[shapeIndexes[key]]);
            System.out.println(BlockName);
        }
        // Only selected here; onAllCorrect plays it.
        mathMatchShape.setAnimation("animation", false);
}

    @Override
    public void initEggAndYangyang(int result) {
        egg = (SpineAnimationEntity)getEntity("egg");
        egg.setSkin(EGG_COLOR[result]);
        egg.setVisibility(Entity.INVISIBLE);
        // z 500 and 501 keep the egg and yangyang above the boards and shapes, which use z 3-6;
        // yangyang draws over the egg.
        egg.setZOrder(500);

        //羊羊
        yangyang = (SpineAnimationEntity)getEntity("yangyang");
        yangyang.setAnimation("idle", true);
        yangyang.play();
        yangyang.setZOrder(501);

        sortEntities();
    }

    @Override
    public void onEmptyHook() {

    }

    public void onAllCorrect() {
        // Set first so clicks during the merge and the final animations are ignored.
        isFinished = true;
        showAnswer();

        //等待合并动画结束后再播放完成动画
        schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int i = 0; i < NUM_ITEMS; ++i) {
                    gridEntities[i].setAlpha(0);
                }
                mathMatchShape.play();
                mathMatchShape.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity entity) {
                        // Shows the clickable egg only after the match animation completes.
                        playEggAnimation();

                    }

                });

            }
        }, 2.5f);
    }
}
