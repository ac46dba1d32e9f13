/*
 * Builds and runs a 3x3 addition puzzle. generateEquations fills valueGrid so that each row's
 * third cell is the sum of its first two and each column's bottom cell the sum of the two above,
 * and signGrid records whether each pair is shown as plus or minus. init retries generation until
 * it succeeds, picks five of the nine cells as question blocks under a layout rule, and places
 * number and sign sprites. isSolved checks the enabled blocks, and onSolved shows the centre on
 * the door and disables the grid.
 */
package com.obmebex.lms.math.addition.repeat.equation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.addition.repeat.equation.entity.AdditionRepeatEquationEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdditionRepeatEquationWorld extends BaseMathWorld {

    /**
     * Grid side length; NUM_EQUATIONS shares it, so valueGrid and equationEntities are 3 by 3.
     */
    public static final int NUM_NUMBERS = 3;
    public static final int NUM_EQUATIONS = NUM_NUMBERS;
    public static final int NUM_QUESTIONS = 5;

    /**
     * Sign codes double as indexes into SIGN_NAMES, which supplies the texture and door attachment
     * names for each sign.
     */
    public static final int STATUS_MINUS = 0;
    public static final int STATUS_PLUS = 1;
    public static final String[] SIGN_NAMES = {"minus", "plus"};

    public AdditionRepeatEquationEntity[][] equationEntities = new AdditionRepeatEquationEntity[NUM_EQUATIONS][NUM_EQUATIONS];
    /**
     * Row 0 holds the three column signs, set between grid rows 0 and 1; row 1 holds the three row
     * signs, set between columns 0 and 1.
     */
    public SpriteEntity[][] signEntities = new SpriteEntity[2][NUM_NUMBERS];
    public SpineAnimationEntity doorAnimation;
    public int attemptCount;
    /**
     * Values are signed, but blocks show only magnitudes; the sign of each operand pair is carried
     * by signGrid instead.
     */
    public int[][] valueGrid;
    public int[][] signGrid;

    public AdditionRepeatEquationWorld(JadeAsset asset) {
        super(asset);
        valueGrid = new int[NUM_EQUATIONS][NUM_EQUATIONS];
        signGrid = new int[2][NUM_EQUATIONS];
    }

    @Override
    public void init() {
        super.init();

        attemptCount = 0; //初始化答题次数计数器
        // Zeroed here, though generateEquations replaces the whole array before it is read.
        for (int i = 0; i < NUM_EQUATIONS; i++) {
            for (int j = 0; j < NUM_EQUATIONS; j++) {
                valueGrid[i][j] = 0;
            }
        }

        doorAnimation = (SpineAnimationEntity) this.getEntity("door");

        setRandomEggAnimation(doorAnimation, true);

        // Emptying these door slots keeps the equation parts hidden until onSolved fills them in.
        doorAnimation.setAttachment("blank5", null);
        doorAnimation.setAttachment("mark1", null);
        doorAnimation.setAttachment("mark2", null);
        doorAnimation.setAttachment("number", null);

        // generateEquations fails when no centre value fits its limits; each retry draws fresh
        // outer values, so init only continues with a complete grid.
        while (true) {
            if (generateEquations()) {
                break;
            }
        }

        Vector2 blockInit = new Vector2();
        Vector2 blockSize = new Vector2();
        //获得位置初始值和大小
        blockInit = (this.getEntity("block_init")).getCenter();
        // The centre of the block_size position entity is read as block width and height, not as a
        // location.
        blockSize = (this.getEntity("block_size")).getCenter();

        //生成随机顺序数
        List<Integer> storeList = new ArrayList<Integer>();
        List<Integer> orderList = new ArrayList<Integer>();

        // Draws five of the nine cell indexes as questions, leaving four in storeList as shown
        // cells, and redraws while the shown cells break the rule below.
        boolean repeat = true;
        while (repeat) {
            repeat = false;

            //清空列表
            storeList.clear();
            orderList.clear();
            int[] countRow = new int[3];
            int[] countVertical = new int[3];
            //初始化随机顺序数组
            for (int i = 0; i < 9; i++) {
                storeList.add(new Integer(i));
            }

            //抽出五个随机数,sort排序
            for (int i = 0; i < NUM_QUESTIONS; i++) {
                int tmp = RandomUtil.nextInt(storeList.size());
                orderList.add(new Integer(storeList.get(tmp)));
                storeList.remove(tmp);
            }
            Collections.sort(orderList);
            for (int i = 0; i < orderList.size(); i++) {
                Gdx.app.log("AdditionRepeatEquationWorld", "the result is:    " + orderList.get(i));
            }

            //问号重复判断逻辑
            //生成Cross表格
            for (int i = 0; i < storeList.size(); i++) {
                // Indexed by cell % 3, the column, so each entry counts shown cells in one column.
                countRow[storeList.get(i) % 3] = countRow[storeList.get(i) % 3] + 1;
            }

            // A column with all three cells shown rejects the draw. For the first column holding
            // two, the other shown cells are counted per row (index / 3), and two in one row also
            // reject it. Example: shown {0, 3, 1, 2} gives column counts 2, 1, 1; cells 1 and 2
            // both lie in row 0, so the draw repeats.
            int dissucc = -1;
            int signal = 0;
            for (int i = 0; i < 3; i++) {
                if (countRow[i] == 3) {
                    signal = 1;
                } else if (countRow[i] == 2) {
                    dissucc = i;
                    break;
                }
            }
            if (dissucc != -1) {
                for (int i = 0; i < storeList.size(); i++) {
                    if (storeList.get(i) % 3 != dissucc) {
                        countVertical[storeList.get(i) / 3] = countVertical[storeList.get(i) / 3] + 1;
                    }
                }
            }


            for (int i = 0; i < 3; i++) {
                if (countVertical[i] > 1) {
                    signal = 1;
                }

            }
            if (signal != 0) {
                repeat = true;
            }
        }

        //初始化图片资源
        TextureRegion[] numberImageList = new TextureRegion[10];
        for (int i = 0; i < 10; i++) {
            numberImageList[i] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + i);
        }
        TextureRegion blankImage = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "blank");
        TextureRegion qDarkImage = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "pressed");
        //照table顺序摆放
        int orderIndex = 0;
        // Cells go row by row; the doubled block size leaves a one-block gap for signs, e.g. cell
        // 5 (row 1, column 2) is centred at blockInit plus 4 block widths and 2 block heights.
        for (int i = 0; i < 9; i++) {
            int row = i / 3;
            int vertical = i % 3;
            int displayValue = Math.abs(valueGrid[row][vertical]); //方块显示数字
            Vector2 blockCenterTmp = new Vector2(blockInit.x + (vertical * 2 * blockSize.x), blockInit.y + (row * 2 * blockSize.y));
            //问号判断逻辑
            if (orderIndex < NUM_QUESTIONS) {
                if (i == orderList.get(orderIndex)) {
                    orderIndex++;
                    equationEntities[row][vertical] = new AdditionRepeatEquationEntity(new SpriteEntity(blankImage), numberImageList, valueGrid[row][vertical], qDarkImage, blankImage);//设置问号方块
                    // Each question adds its magnitude plus one to the pending weight, e.g. a cell
                    // holding -3 adds 4.
                    this.addPendingCorrectWeight(Math.abs(valueGrid[row][vertical]) + 1);
                } else {
                    //显示方块
                    equationEntities[row][vertical] = new AdditionRepeatEquationEntity(new SpriteEntity(numberImageList[displayValue]));
                }
            } else {
                //显示方块
                equationEntities[row][vertical] = new AdditionRepeatEquationEntity(new SpriteEntity(numberImageList[displayValue]));
            }

            equationEntities[row][vertical].setCenter(blockCenterTmp);
        }
        //符号 全部初始化

        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < NUM_NUMBERS; j++) {
                Vector2 signPos = new Vector2();
                TextureRegion signImage = new TextureRegion();
                // Column signs are offset one block in y, in line with column j; row signs are
                // offset one block in x, in line with row j.
                if (i == 0) { //负责生成col 符号
                    signPos.set(blockInit.x + (j * 2 * blockSize.x), (blockInit.y + (1 * blockSize.y)));
                } else {
                    signPos.set((blockInit.x + (1 * blockSize.x)), blockInit.y + (j * 2 * blockSize.y));
                }
                if (this.signGrid[i][j] == STATUS_MINUS) {
                    signImage = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", SIGN_NAMES[STATUS_MINUS]);//设置符号
                } else {
                    signImage = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", SIGN_NAMES[STATUS_PLUS]);//设置符号
                }

                signEntities[i][j] = new SpriteEntity(signImage);//设置符号
                signEntities[i][j].setCenter(signPos);//设置符号位置
                this.addEntity(signEntities[i][j]);//添加符号
            }
        }
    }

    /**
     * Stays true only if every enabled block reports correct; disabled blocks are skipped, and the
     * scan does not stop early.
     */
    public boolean isSolved() {
        boolean correct = true;

        for (int i = 0; i < NUM_EQUATIONS; i++) {
            for (int j = 0; j < NUM_EQUATIONS; j++) {
                if (equationEntities[i][j].isEnabled()) {
                    if (!equationEntities[i][j].isCorrect()) {
                        correct = false;
                    }
                }
            }
        }

        return correct;
    }


    /**
     * Seeds the top-left value, the top-middle and the middle-left, picks a centre within limits,
     * and derives the other cells by summing. Because blocks show magnitudes with a plus or minus
     * between them, the limits keep each sum's sign equal to its first operand's and bound the
     * bottom-right total by 0 and xPlusX.
     */
    public boolean generateEquations() {
        int xPlusX = 9; //当前数值和最大值

        int[][] gameValueGrid = new int[NUM_EQUATIONS][NUM_EQUATIONS];

        //随机方片初始生成和随机填补generate
        gameValueGrid[0][0] = RandomUtil.nextInt(xPlusX + 1);
        // The top-middle is drawn from -[0][0] upward and the top-right is the sum, e.g. [0][0] =
        // 4 with [0][1] = -1 gives 3, shown as 4 - 1 = 3.
        int value0Row = RandomUtil.randomInt(0 - gameValueGrid[0][0], xPlusX - gameValueGrid[0][0] + 1);
        gameValueGrid[0][1] = value0Row;
        gameValueGrid[0][2] = gameValueGrid[0][0] + gameValueGrid[0][1];
        // The same bounds keep the bottom-left sum from going below zero.
        gameValueGrid[1][0] = RandomUtil.randomInt(0 - gameValueGrid[0][0], xPlusX - gameValueGrid[0][0] + 1);
        gameValueGrid[2][0] = gameValueGrid[0][0] + gameValueGrid[1][0];

        // Since [2][2] = [2][0] + [0][1] + [1][1], these limits hold it between 0 and xPlusX.
        int lowLimit = 0 - gameValueGrid[2][0] - gameValueGrid[0][1]; //确认结果范围上下限
        int upperLimit = xPlusX - gameValueGrid[2][0] - gameValueGrid[0][1];
        //判断当前数求出结果是否合法 确认结果范围
        if (gameValueGrid[1][0] < 0) {
            if (upperLimit > -gameValueGrid[1][0]) {
                upperLimit = -gameValueGrid[1][0];
            }
        } else {
            if (lowLimit < -gameValueGrid[1][0]) {
                lowLimit = -gameValueGrid[1][0];
            }
        }
        //确认上下限
        if (gameValueGrid[0][1] < 0) {
            if (upperLimit > -gameValueGrid[0][1]) {
                upperLimit = -gameValueGrid[0][1];
            }
        } else {
            if (lowLimit < -gameValueGrid[0][1]) {
                lowLimit = -gameValueGrid[0][1];
            }
        }
        //根据限制范围生成中心点
        boolean suc = false;
        // An empty range makes generation fail; the remaining cells then stay 0, yet valueGrid and
        // signGrid are still overwritten, so callers must retry until true.
        if (upperLimit >= lowLimit) {
            suc = true;
            //进行数值填补
            gameValueGrid[1][1] = RandomUtil.randomInt(lowLimit, upperLimit + 1);
        }
        //如果可解， 补足剩余三个数
        if (suc) {
            gameValueGrid[1][2] = gameValueGrid[1][0] + gameValueGrid[1][1];
            gameValueGrid[2][1] = gameValueGrid[0][1] + gameValueGrid[1][1];
            // This also equals [0][2] + [1][2], so the right column adds up as well.
            gameValueGrid[2][2] = gameValueGrid[2][0] + gameValueGrid[2][1];
        }


        valueGrid = gameValueGrid; //赋值到当前值上
        for (int i = 0; i < NUM_EQUATIONS; i++) {
            // A negative product means mixed signs and shows minus; a zero operand counts as plus.
            if (gameValueGrid[i][0] * gameValueGrid[i][1] > 0) {
                signGrid[1][i] = STATUS_PLUS;
            } else if (gameValueGrid[i][0] * gameValueGrid[i][1] < 0) {
                signGrid[1][i] = STATUS_MINUS;
            } else {
                signGrid[1][i] = STATUS_PLUS;
            }

            if (gameValueGrid[0][i] * gameValueGrid[1][i] > 0) { //负责生成col 符号
                signGrid[0][i] = STATUS_PLUS;
            } else if (gameValueGrid[0][i] * gameValueGrid[1][i] < 0) {
                signGrid[0][i] = STATUS_MINUS;
            } else {
                signGrid[0][i] = STATUS_PLUS;
            }
        }
        Gdx.app.log("AdditionRepeatEquationWorld", "the result is:    " + suc);
        for (int i = 0; i < 3; i++) {
            Gdx.app.log("AdditionRepeatEquationWorld", "the result is:    " + gameValueGrid[i][0] + "    " + gameValueGrid[i][1] + "    " + gameValueGrid[i][2]);
        }
        for (int i = 0; i < 2; i++) {
            Gdx.app.log("AdditionRepeatEquationWorld", "the result sign is:    " + signGrid[i][0] + "    " + signGrid[i][1] + "    " + signGrid[i][2]);
        }

        return suc;
    }

    @Override
    public void onStart() {
        startGame();
    }

    /**
     * Puts the centre's magnitude and its two neighbouring signs on the door and hides the grid's
     * own centre signs; blank5 is set only while the centre block is enabled.
     */
    public void onSolved() {

        updateWeights(); //更新权重

        //更新门上数字信息
        if (equationEntities[1][1].isEnabled()) {
            doorAnimation.setAttachment("blank5", "blank5");
        }
        doorAnimation.setAttachment("number", "number" + Math.abs(valueGrid[1][1]));
        doorAnimation.setAttachment("mark1", SIGN_NAMES[signGrid[0][1]]);
        doorAnimation.setAttachment("mark2", SIGN_NAMES[signGrid[1][1]]);

        signEntities[0][1].setVisibility(Entity.INVISIBLE);
        signEntities[1][1].setVisibility(Entity.INVISIBLE);

        equationEntities[1][1].refreshNumber();

        equationEntities[1][1].setVisibility(Entity.VISIBLE);

        //禁用所有方块
        for (int i = 0; i < NUM_EQUATIONS; i++) {
            for (int j = 0; j < NUM_EQUATIONS; j++) {
                if (equationEntities[i][j].isEnabled()) {
                    equationEntities[i][j].setEnabled(false);
                }
            }
        }

        // The door sound and egg animation start half a second after the reveal.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                AdditionRepeatEquationWorld.this.playSound("door", null, false, 1.f);
                playEntityThenEgg(doorAnimation);
            }
        }, 0.5f);
    }
}
