/*
 * Builds one round of the shape-addition scene: five distinct cases are drawn from fifteen, each
 * shown as two pattern sprites grouped by column, with a transparent choice entity and a blinking
 * door over each result slot. init must run first, since checkAllCorrect and onAnswerShown read
 * the arrays it fills. checkAllCorrect reports whether every choice is in state 0, and
 * onAnswerShown locks the choices, sets the hole animation's result_a attachment from the third
 * case and, after half a second, plays the hole and egg sequence.
 */
package com.obmebex.lms.math.addition.object.shape;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.EntitySet;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.addition.object.shape.entity.AdditionObjectShapeEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class AdditionObjectShapeWorld extends BaseMathWorld {

    // 此变量存储所有需要随机生成的pattern 数字
    public static final int NUM_CASES = 15;

    // 此变量存储每次游戏展示的pattern的个数
    public static final int NUM_COUNTS = 5;

    // 此变量存储每个pattern 可选的结果图片的个数
    public static final int NUM_CHOICES = 3;

    public static final int NUM_HINT_PAIR = 2;

    // 用于存放每个pattern 序号的变量
    public int[] caseIndices = new int[NUM_COUNTS];

    // 此变量存放 hole 动画
    public SpineAnimationEntity holeAnimation;

    // 此变量存放 出现在场景中的pattern 组件（每个pattern 两个组件）
    public SpriteEntity[][] patternEntities = new SpriteEntity[2][NUM_COUNTS];

    // 这是一个数组，每个元素代表了一个pattern
    public EntitySet[] entityGroups = new EntitySet[NUM_COUNTS];

    // 此变量为每次游戏开始之前随机生成的正确答案
    public AdditionObjectShapeEntity[] choiceEntities = new AdditionObjectShapeEntity[NUM_COUNTS];

    /**
     * Door sprites over the five result slots, drawn above the choices.
     */
    public SpriteEntity[] resultEntities = new SpriteEntity[NUM_COUNTS];

    public int stepCount;

    // 此变量用来存放结果位置的闪烁动画
    public Timeline timeline;

    // Z轴顺序，点击实体
    public static final int Z_ORDER_CLICK_ENTITIES = 5;

    // Z轴顺序，笼门
    public static final int Z_ORDER_DOOR = 6;

    public AdditionObjectShapeWorld(JadeAsset assets) {
        super(assets);
    }

    @Override
    public void init() {
        super.init();
        stepCount = 0;

        // 从 0 到 14 中随机选取5个互不相同的数
        caseIndices = this.generateRandomIndices(NUM_CASES, NUM_COUNTS);

        holeAnimation = (SpineAnimationEntity) getEntity("hole");
        setRandomEggAnimation(holeAnimation, false);

        // 隐藏 result_a、egg、hole 的附件
        holeAnimation.setAttachment("result_a", (String) null);
        holeAnimation.setAttachment("egg", (String) null);
        holeAnimation.setAttachment("hole", (String) null);

        // 将生成的多个随机数所对应的合数的相应的组件展示在场景中

        for (int i = 0; i < NUM_COUNTS; i++) {
            for (int j = 0; j < 2; j++) {
                // Texture names join the part letter and the case letter, so part 1 of case 7 is
                // pattern_b_h.
                TextureRegion tr = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "pattern_"
                        + (char) (j + 97) + "_" + (char) (caseIndices[i] + 97));
                SpriteEntity se = new SpriteEntity(tr);
                se.setCenter(findGridEntity("pattern", j, i).getCenter());
                addEntity(se);
                patternEntities[j][i] = se;
            }
        }
        // 将生成的n个合数放在各自的组内，便于判断和操作
        for (int i = 0; i < NUM_COUNTS; i++) {
            entityGroups[i] = new EntitySet();
            // 这里采用的是循环中套循环的方式，目的是先把相同的合数的各个组件放入一组中，方便后期组合操作
            for (int j = 0; j < 2; j++) {
                entityGroups[i].add(patternEntities[j][i]);
                // The group's draw index is its column, so group i later reports i.
                entityGroups[i].setDrawIndex(i);
            }
        }

        // 测试一下是否正好把各个组件放入了相应的组内面
        for (int i = 0; i < NUM_COUNTS; i++) {
            Gdx.app.log("AdditionObjectShapeWorld", "the status of each entity group is:  "
                    + entityGroups[i].getDrawIndex());
        }

        // 每个pattern 对应 NUM_CHOICES 张结果图片
        TextureRegion[][] trr = new TextureRegion[NUM_COUNTS][NUM_CHOICES];
        for (int i = 0; i < NUM_COUNTS; i++) {
            for (int j = 0; j < NUM_CHOICES; j++) {
                // Named by case letter, then choice letter: case 7 gives new_h_a, new_h_b and
                // new_h_c.
                trr[i][j] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "new_"
                        + (char) (caseIndices[i] + 97) + "_" + (char) (j + 97));
            }
        }
        for (int i = 0; i < NUM_COUNTS; i++) {
            int baseIndex = 1;
            // Passed to the choice entity and also used for the weight below.
            int randomIndex = RandomUtil.randomInt(baseIndex, NUM_CHOICES);
            // Equals i, since init gave group i draw index i, so each choice gets the textures of
            // its own column's case.
            int correctGroupNum = entityGroups[i].getDrawIndex();
            choiceEntities[i] = new AdditionObjectShapeEntity(
                    trr[correctGroupNum], randomIndex, i);
            choiceEntities[i].setCenter(getIndexedEntity("result", i).getCenter());
            choiceEntities[i].setZOrder(Z_ORDER_CLICK_ENTITIES);// 放在上层,便于点击
            choiceEntities[i].setAlpha(0);
            // The weight falls as randomIndex rises: 1 gives 3, 2 gives 2 and 3 gives 1.
            int pendingCorrectWeight = NUM_CHOICES - randomIndex + 1;
            this.addPendingCorrectWeight(pendingCorrectWeight);
        }

        // 结果位置上的笼门
        for (int k = 0; k < resultEntities.length; k++) {
            TextureRegion tr = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "idle");
            resultEntities[k] = new SpriteEntity(tr);
            resultEntities[k].setCenter(getIndexedEntity("result", k).getCenter());
            // Z order 6 puts each door above the choice entities at 5.
            resultEntities[k].setZOrder(Z_ORDER_DOOR);
            resultEntities[k].setAlpha(1.0F);
            addEntity(resultEntities[k]);
        }

        timeline = Timeline.createSequence();
        for (int i = 0; i < resultEntities.length; i++) {
            // Each door fades to 0 over 0.8 seconds and back once, 1.6 seconds per door, so the
            // sequence blinks the five doors in turn over 8 seconds and repeats without end.
            timeline.push(Tween.to(resultEntities[i],
                    EntityAccessor.ALPHA, 0.8F).target(0.0f)
                    .repeatYoyo(1, 0.0F));
        }
        timeline.repeat(-1, 0.0F);

        timeline.start(getTweenManager());
        this.sortEntities();
    }

    public boolean checkAllCorrect() {
        boolean pass = true;

        for (int i = 0; i < NUM_COUNTS; i++) {
            // Every choice is checked even after a failure, so each wrong state is logged; the
            // result is true only if all five are in state 0.
            if (choiceEntities[i].getCurrentState() != 0) {
                Gdx.app.log("AdditionObjectShapeWorld", "the current state is:   "
                        + choiceEntities[i].getCurrentState());
                pass = false;
            }
        }

        return pass;
    }

    public void onExit() {
        this.clear();
    }

    // 此方法用来产生随机不重复的给定的数字范围内的设定个索引，多个索引同时返回
    public int[] generateRandomIndices(int totalCases, int totalEntities) {
        // temp starts as 0 to totalCases - 1; each pick removes its value by shifting the tail
        // left and writing -1 into the last cell, so the first totalCases - i cells always hold
        // the values not yet picked.
        int[] temp = new int[totalCases];
        int[] randomIndex = new int[totalEntities];
        for (int i = 0; i < totalCases; ++i) {
            temp[i] = i;
        }
        for (int i = 0; i < totalEntities; ++i) {
            // With 15 cases the first pick draws from 15 cells; picking index 3 returns 3 and
            // leaves temp as 0, 1, 2, 4 through 14, -1. If totalEntities exceeds totalCases the
            // bound reaches 0 and Random.nextInt throws IllegalArgumentException.
            int index = new Random().nextInt(totalCases - i);
            randomIndex[i] = temp[index];
            for (int j = index; j < totalCases - 1; ++j) {
                temp[j] = temp[j + 1];
            }
            temp[totalCases - 1] = -1;
        }
        return randomIndex;
    }

    public void onAnswerShown() {
        this.updateWeights();
        holeAnimation.stop();

        this.setRandomEggAnimation(holeAnimation, true);
        // Only the third case decides the attachment: below 5 its letter is mirrored as 4 minus
        // the case, so case 1 gives press_d; from 5 up the case's own letter is used, so case 7
        // gives press_h.
        if (caseIndices[2] < 5) {
            holeAnimation.setAttachment("result_a", "press_"
                    + (char) ((NUM_COUNTS - 1) - caseIndices[2] + 97));
            System.out.println("****************" + ((NUM_COUNTS - 1) - caseIndices[2]));
        } else {
            holeAnimation
                    .setAttachment("result_a", "press_" + (char) (caseIndices[2] + 97));
            System.out.println("*************************press_"
                    + (char) (caseIndices[2] + 97));
        }
        // 屏蔽所有选项的点击
        for (int l = 0; l < NUM_COUNTS; l++) {
            // Every choice is disabled and dropped to z order 0, so choice 2 alone ends up above
            // the others.
            choiceEntities[l].setEnabled(false);
            choiceEntities[l].setZOrder(0);
        }
        // 将当前hit 的图片放置在最上层
        choiceEntities[2].setZOrder(1);
        this.sortEntities();

        // After 0.5 seconds the hole animation is raised to z order 1, entities are re-sorted, the
        // hole sound plays and playEntityThenEgg is called on it.
        schedule(new Timer.Task() {

            @Override
            public void run() {
                holeAnimation.setZOrder(1);
                sortEntities();
                playSound("hole", 1.0f);
                playEntityThenEgg(holeAnimation);
            }
        }, 0.5f);
    }

}
