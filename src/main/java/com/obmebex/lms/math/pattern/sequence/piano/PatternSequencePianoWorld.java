/*
 * Sets up a piano round: init draws a random order of the five books, places their sprites on the
 * shelf positions, wraps the piano spine in the controller and gives every key its plain
 * attachment. The controller raises answerCount on each right key and calls win at five, which
 * adds weight and, after a 0.5 delay, disables the piano, plays the egg and opens the piano.
 */
package com.obmebex.lms.math.pattern.sequence.piano;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.sequence.piano.entity.PatternSequencePianoEntity;
import com.obmebex.lms.math.pattern.sequence.piano.entity.PianoKey;

import java.util.Random;

public class PatternSequencePianoWorld extends BaseMathWorld {

    /**
     * Maps a book number 0 to 4 to the key index mod 7 it asks for; book 2 asks for 0, which key
     * c1 (index 0) and key c2 (index 7) both give.
     */
    public static final int[] NUM_GIVE_CHOICES = new int[] { 5, 6, 0, 3, 4, };

    public static final int NUM_SELECTS = 5;


    public static final String[] KEY_NAMES = new String[] { "c1", "d", "e", "f", "g", "a", "b", "c2" };

    /**
     * Paired by index with KEY_NAMES: each key shows its attachment in both its slot-name slot and
     * its key-name slot.
     */
    public static final String[] KEY_SLOT_NAMES = new String[] { "c3", "d2", "e", "f", "g2", "a2", "b2", "c2" };

    // z-order
    public static final int Z_ORDER_EGG = 1;


    public int[] choices = new int[5];
    public int answerCount;

    public PianoKey[] keys = new PianoKey[KEY_NAMES.length];
    public PatternSequencePianoEntity pianoController;
    public SpineAnimationEntity piano;


    public PatternSequencePianoWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();


        // 重置答对次数并随机选取题目
        answerCount = 0;
        // With n equal to k the sample is a shuffle of 0 to 4, so every book shows exactly once.
        choices = randomSample(NUM_SELECTS, 5);

        piano = (SpineAnimationEntity) getEntity("piano");

        // 随机摆放5个模板
        for (int i = 0; i < 5; i++) {
            // 从 *.txt贴图数组中拿出 *.png 名字
            TextureRegion tr = asset.getTextureRegion(asset.getPath() + "/static.txt", "book" + (choices[i] + 1));
            Entity entity = new SpriteEntity(tr);
            entity.setCenter(getIndexedEntity("book", i).getCenter());
            addEntity(entity);
        }


        // Controller 相当于key们的包装
        pianoController = new PatternSequencePianoEntity(piano);
        setRandomEggAnimation(pianoController, false);
        for (int i = 0; i < keys.length; i++) {
            keys[i] = new PianoKey(i);
            // 设置绘制层的图
            pianoController.setAttachment("w_key_" + KEY_SLOT_NAMES[i], "w_key_" + KEY_NAMES[i]);
            pianoController.setAttachment("w_key_" + KEY_NAMES[i], "w_key_" + KEY_NAMES[i]);
        }
    }

    @Override
    public void onStart() {
        startGame();
    }

    /**
     * 从范围n个数中随机选择k个并返回
     * 
     * @param n 范围大小
     * @param k 样本个数
     */
    public int[] randomSample(int n, int k) {
        int[] range = new int[n];
        int[] sample = new int[k];
        for (int i = 0; i < n; i++) {
            range[i] = i;
        }

        // Trace for n 5: picking index 2 of [0,1,2,3,4] takes 2 and shifts to [0,1,3,4,-1]; the
        // next bound is 4, so the -1 tail is never drawn. A k above n makes nextInt get 0 and
        // throw.
        for (int i = 0; i < k; i++) {
            int index = new Random().nextInt(n - i);
            sample[i] = range[index];
            for (int j = index; j < n - 1; j++) {
                range[j] = range[j + 1];
            }
            range[n - 1] = -1;
        }
        return sample;
    }


    public void win() {
        // 增加正确权重并更新
        addPendingCorrectWeight(5);
        updateWeights();
        schedule(new Timer.Task() {
            @Override
            public void run() {

                pianoController.setEnabled(false);

                // 开彩蛋
                eggEntity.setZOrder(Z_ORDER_EGG); // 将彩蛋z-order提升
                playEggAnimation();
                pianoController.setAnimation("open", false); pianoController.play(); // 打开钢琴
                playSound("piano_open", 1); // 播放钢琴打开音效
                sortEntities();
            }
        }, 0.5f);
    }
}
