/*
 * Builds and tracks one round of the candle shape pattern game. init draws a random order of the
 * values 1 to 5 over five rows and shows each value as a sum or difference of two digit images. It
 * adds a shape icon per row and places five skinned candle Spine entities at the asset positions.
 * It then shifts the order to 0 to 4 and builds inverseOrder to map each value back to its row.
 * onStart starts play and sets currentAnswer to the row holding value 1, and win disables input
 * and finishes the game half a second later.
 */
package com.obmebex.lms.math.pattern.shape.candle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.shape.candle.entity.PatternShapeCandleEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class PatternShapeCandleWorld extends BaseMathWorld {
    public final static int NUM_CANDLES = 5;
    public final static String[] CANDLE_NAMES = new String[] {"heart", "pentagon", "round", "square", "triangle"};
    public final static int[] ANSWERS1 = {3, 1, 2, 0, 4};  // 答案
    public PatternShapeCandleEntity[] candles = new PatternShapeCandleEntity[NUM_CANDLES]; // 每个蜡烛实体
    public SpineAnimationEntity eggHolder;
    /**
     * Candle names in row order, filled from candles[i].getName() in init.
     */
    public String[] rightAnswers = new String[NUM_CANDLES];
    /**
     * Progress through the values, starting at 0; onStart maps it to a row through inverseOrder.
     */
    public int   currentIndex;
    public int   currentAnswer;
    /**
     * Holds 1 to 5 while the equations are built, and 0 to 4 after init shifts it.
     */
    public int[] candleOrder = new int[NUM_CANDLES];
    /**
     * inverseOrder[v] is the row i with candleOrder[i] == v. For candleOrder {2,0,4,1,3},
     * inverseOrder is {1,3,0,4,2}.
     */
    public int[]  inverseOrder = new int[NUM_CANDLES];
    public PatternShapeCandleWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();
        this.currentIndex = 0;
        this.currentAnswer = 0;
        // A random permutation of 0 to 4.
        int[] orders = this.randomSample(5, 5);
        for (int i=0; i<5; i++) {
            this.candleOrder[i] = orders[i] + 1;  // 创建候选顺序数据：1~5
            int para = RandomUtil.nextInt(2);
            // Value 1 is forced to the difference form, because the sum form needs two addends of
            // at least 1.
            if (this.candleOrder[i] == 1) {
                para = 1;
            }
            TextureRegion markTextureRegion;
            TextureRegion leftTextureRegion;
            TextureRegion rightTextureRegion;
            int leftNum;
            int rightNum;
            if (para == 0) {  // 两数之和等于顺序值
                markTextureRegion = this.mathAsset.getTextureRegion(this.mathAsset.getPath() + "/static.txt", "mark1");
                // If nextInt(n) returns 0 to n-1, value 4 gives leftNum 1 to 3 and rightNum equal
                // to 4 minus leftNum.
                leftNum = 1 + RandomUtil.nextInt(this.candleOrder[i] - 1);
                rightNum = this.candleOrder[i] - leftNum;
                leftTextureRegion = this.mathAsset.getTextureRegion(this.mathAsset.getPath() + "/static.txt", leftNum + "");
                rightTextureRegion = this.mathAsset.getTextureRegion(this.mathAsset.getPath() + "/static.txt", rightNum + "");
            }
            else {  // 两数之差等于顺序值
                markTextureRegion = this.mathAsset.getTextureRegion(this.mathAsset.getPath() + "/static.txt", "mark2");
                // Value 3 gives rightNum 1 to 6 and leftNum 4 to 9, so for every value both digits
                // stay within 1 to 9.
                rightNum = 1 + RandomUtil.nextInt(9 - this.candleOrder[i]);
                leftNum = rightNum + this.candleOrder[i];
                leftTextureRegion = this.mathAsset.getTextureRegion(this.mathAsset.getPath() + "/static.txt", leftNum + "");
                rightTextureRegion = this.mathAsset.getTextureRegion(this.mathAsset.getPath() + "/static.txt", rightNum + "");
            }
            Entity markEntity = new SpriteEntity(markTextureRegion);
            // Each row's images are centred on the POSITION entries carrying that row's number.
            markEntity.setCenter(this.getEntity("mark"+(i+1)).getCenter());
            this.addEntity(markEntity);
            Entity leftEntity = new SpriteEntity(leftTextureRegion);
            leftEntity.setCenter(this.getEntity("number_a"+(i+1)).getCenter());
            this.addEntity(leftEntity);
            Entity rightEntity = new SpriteEntity(rightTextureRegion);
            rightEntity.setCenter(this.getEntity("number_b"+(i+1)).getCenter());
            this.addEntity(rightEntity);
        }

        // 添加报蛋Spine动画
        this.eggHolder = (SpineAnimationEntity) this.getEntity("eggholder");
        this.setRandomEggAnimation(this.eggHolder, true);

        // 添加蜡烛Spine动画
        Vector2 position = new Vector2(463, 168);
        for (int i=0; i<NUM_CANDLES; i++) {
            SpineAnimationEntity spineAnimationEntity = new SpineAnimationEntity(this.mathAsset.getSpine("candle"));
            spineAnimationEntity.setSkin(CANDLE_NAMES[i]);
            spineAnimationEntity.setAnimation("quench", true);
            this.candles[i] = new PatternShapeCandleEntity(spineAnimationEntity, CANDLE_NAMES[i]);
            // The centre set on the next line replaces this position.
            this.candles[i].setPosition(position.x + 125 * (i), position.y);
            this.candles[i].setCenter(this.getEntity("candle"+(i+1)).getCenter());
            this.candles[i].setAttachment("candle", "idle");
        }
        this.addEntities(this.candles);

        // 创建正确答案查询表
        for (int i=0; i<this.candleOrder.length; i++) {
            // Shifted to 0 to 4 so the values can index inverseOrder.
            this.candleOrder[i] -= 1; // 创建候选顺序数据：0~4
            System.out.println("****************" + this.candleOrder[i]);
        }
        for (int i=0; i<this.candleOrder.length; i++) {
            this.inverseOrder[this.candleOrder[i]] = i;
        }
        for (int i=0; i<this.candleOrder.length; i++) {
            System.out.println("****************" + this.inverseOrder[i]);
        }
        // The names follow CANDLE_NAMES order, because candle i was built with CANDLE_NAMES[i].
        for (int i=0; i<5; i++) {
            this.rightAnswers[i] = this.candles[i].getName();
            Gdx.app.log("PatternShapeEntity", "the right answer is:   " + this.rightAnswers[i]);
        }

        // 添加图标集合
        for (int i=0; i<5; i++) {
            // Row i shows the shape of candle i, using the candle name as the texture key.
            TextureRegion shapeTextureRegion = this.mathAsset.getTextureRegion(this.mathAsset.getPath() + "/static.txt", this.candles[i].getName());
            Entity shapeEntity = new SpriteEntity(shapeTextureRegion);
            shapeEntity.setCenter(this.getEntity("shape"+(i+1)).getCenter());
            this.addEntity(shapeEntity);
        }


    }

    @Override
    public void onStart() {
        this.startGame();
        // currentIndex is 0 here, so currentAnswer is the row whose value is 1.
        this.currentAnswer = this.inverseOrder[this.currentIndex];
    }

    public void win() {
        this.disableInput();
        Timer.Task task = new Timer.Task() {
            @Override
            public void run() {
                PatternShapeCandleWorld.this.mathGame.finish();
            }
        };
        // The game finishes 0.5 seconds after win is called.
        schedule(task, 0.5f);
    }

    /**
     * Picks num distinct values from 0 to length-1. Each draw takes a random index into the values
     * still left, then removes that value by shifting the rest left. With length 5, drawing index
     * 2 first returns 2 and leaves {0,1,3,4,-1}. num must not exceed length, or nextInt gets a
     * bound of zero or less and throws.
     */
    public int[] randomSample(int length, int num) {
        int[] element = new int[length];
        for (int i=0; i<length; i++) {
            element[i] = i;
        }
        int[] randNum = new int[num];
        for (int i=0; i<num; i++) {
            int index = new Random().nextInt(length-i);
            randNum[i] = element[index];
            for (int j=index; j<length-1; j++) {
                element[j] = element[j+1];
            }
            // The -1 tail lies beyond the indices that later draws can reach.
            element[length-1] = -1;
        }
        return randNum;
    }
}
