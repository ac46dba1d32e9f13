/*
 * Runs three rounds of a candy-counting exercise. init draws three distinct round totals and
 * resets the counters. startRound shows that many sugar pieces in the bottle animation and lays
 * out four numbered choices, one correct, then enables input once the intro ends. endRound clears
 * the choices and stamps the finished round's total, then starts the next round or, after the
 * last, plays the egg and closing animations. finishGame disables input, then finishes the game
 * half a second later.
 */
package com.obmebex.lms.math.addition.object.candy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.config.DebugFlags;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.addition.object.candy.entity.AdditionObjectCandyEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class AdditionObjectCandyWorld extends BaseMathWorld {

    public static final int NUM_ROUND = 3;
    public static final int NUM_CHOICES = 4;
    /**
     * One total per round, each from 1 to 8 and all different, filled by init.
     */
    public int[] roundAnswers = new int[NUM_ROUND];

    /**
     * endRound reads roundAnswers[currentRound - 1], so this must be at least 1 by then.
     */
    public int currentRound;
    public SpineAnimationEntity bottleAnimation;
    /**
     * Total for the current round, which is also the value of the correct choice.
     */
    public int sugarCount;
    public AdditionObjectCandyEntity[] choices = new AdditionObjectCandyEntity[NUM_CHOICES];

    public AdditionObjectCandyWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();

        currentRound = 0;
        sugarCount = 0;
        // Needs NUM_ROUND of at most 8, the size of the pool generateNumbers draws from.
        roundAnswers = generateNumbers(roundAnswers.length);
        bottleAnimation = (SpineAnimationEntity) getEntity("bottle");

        setRandomEggAnimation(bottleAnimation, false);
    }

    public void startRound() {
        playVoice("in", null);
        bottleAnimation.stop();
        bottleAnimation.setAttachment("display", null);
        bottleAnimation.setAttachment("stamp", null);
        sugarCount = roundAnswers[currentRound];
        // Shows one attachment per unit from sugar_a on; the largest total, 8, shows sugar_a to
        // sugar_h.
        for(int i = 0; i < sugarCount; i ++){
            bottleAnimation.setAttachment("sugar_" + (char)('a' + i),"sugar_" + (char)('a' + i));
        }
        bottleAnimation.setAnimation("in",false);
        bottleAnimation.play();
        // Input opens only after the intro animation finishes.
        bottleAnimation.setAnimationListener(new AnimationCompleteListener() {
            @Override
            public void onComplete(AnimationEntity animationEntity) {
                enableInput();

            }
        });


        List<Integer> list = new ArrayList<Integer>();
        int[] buffer = new int[NUM_CHOICES];
        // Distractor pool is 1 to 9 minus the answer, eight values, so three distinct wrong
        // choices can always be drawn.
        for (int i = 1; i < 10; i ++) {
            if (i != sugarCount) {
                list.add(new Integer(i));
            }
        }
        // 正确答案先放在第一个选项，之后与随机位置交换
        buffer[0] = sugarCount;

        for (int i = 1; i < NUM_CHOICES; i ++) {
            int k = RandomUtil.nextInt(list.size());
            buffer[i] = list.get(k);
            list.remove(k);
        }
        // Swap the answer into a random slot: with answerSlot 2 and buffer {5, 3, 7, 1} it becomes
        // {7, 3, 5, 1}; answerSlot 0 leaves the answer where it is.
        int answerSlot = RandomUtil.nextInt(NUM_CHOICES);
        buffer[0] = buffer[answerSlot];
        buffer[answerSlot] = sugarCount;

        for (int i = 0; i < NUM_CHOICES; i ++) {
            TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "select" + buffer[i]);
            Vector2 position = new Vector2();
            // Top-left corner that centres the region on the display point; integer halving rounds
            // odd widths down.
            position.x = getEntity("display").getCenterX() - region.getRegionWidth() / 2;
            position.y = getEntity("display").getCenterY() - region.getRegionHeight() / 2;
            choices[i] = new AdditionObjectCandyEntity(new SpriteEntity(region), buffer[i], position);
            // Each choice starts at select slot i, so the correct answer starts at a random slot.
            choices[i].setPosition(getIndexedEntity("select", i).getPosition());
        }

        addEntities(choices);

    }

    public void endRound() {
        playVoice("out", null);
        for (int i = 0; i < NUM_CHOICES; i ++) {
            // Each round builds new choice entities, so the previous four are removed here.
            removeEntity(choices[i]);
        }
        // 播放戳记动画
        bottleAnimation.setAttachment("display","display" + roundAnswers[currentRound - 1]);
        bottleAnimation.setAttachment("stamp","stamp");
        bottleAnimation.setAnimation("out",false);
        bottleAnimation.play();
        bottleAnimation.setAnimationListener(new AnimationCompleteListener() {
            @Override
            public void onComplete(AnimationEntity animationEntity) {
                // After the last round, plays the egg sequence and then the closing animation
                // under a listener that does nothing, and reopens input; otherwise the next round
                // starts.
                if (currentRound >= NUM_ROUND) {
                    bottleAnimation.setAnimation("egg",false);
                    bottleAnimation.play();
                    setRandomEggAnimation(bottleAnimation, false);
                    bottleAnimation.setAnimation("egg",false);
                    bottleAnimation.play();
                    bottleAnimation.setAnimationListener(new AnimationCompleteListener() {
                        @Override
                        public void onComplete(AnimationEntity animationEntity) {
                            eggEntity.setScale(1);
                            playEggAnimation();
                            bottleAnimation.setAnimationListener((AnimationCompleteListener) null);

                            playVoice("last", null);
                            bottleAnimation.setAnimation("last",false);
                            bottleAnimation.play();
                            bottleAnimation.setAnimationListener(new AnimationCompleteListener() {
                                @Override
                                public void onComplete(AnimationEntity animationEntity) {

                                }
                            });
                            enableInput();
                        }
                    });
                }
                else {
                    startRound();
                }
            }
        });
    }

    @Override
    public void onStart() {
        startRound();
    }

    /**
     * 随机生成题目的数字（带大小限制）
     * @param  quantity 数量
     */
    public int[] generateNumbers(int quantity) {
        // Draws without replacement from 1 to 8, so values are distinct and quantity must not
        // exceed 8.
        int[] buffer = new int[quantity];
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 1; i < 9; i ++) {
            list.add(new Integer(i));
        }

        for (int i = 0; i < buffer.length; i ++) {

            int k = RandomUtil.nextInt(list.size());
            buffer[i] = list.get(k);
            list.remove(k);
        }

        for (int i = 0; i < buffer.length; i ++) {
            if (DebugFlags.logEnabled) {
                Gdx.app.log("AdditionObjectCandyWorld", "the result is:   " + buffer[i]);
            }
        }

        return buffer;
    }

    public void finishGame(){
        disableInput();

        // Input closes first so no taps land during the half-second before the game finishes.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                mathGame.finish();
            }
        }, 0.5f);
    }

}
