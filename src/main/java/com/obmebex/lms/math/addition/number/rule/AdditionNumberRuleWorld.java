/*
 * Runs one number-pyramid puzzle. init builds six numbers: three random values, two sums of
 * neighbouring pairs, and a final sum of those two. It blanks three of them at random and builds
 * block, number and lamp entities plus wall attachments for all six. Blocks report taps back
 * through isAllMatched and win, and win plays the ending chain of fades, the wall animation and
 * the treasure reveal. init must run before any block is touched, because blocks read the public
 * wallEntity and blockEntities fields it sets.
 */
package com.obmebex.lms.math.addition.number.rule;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.addition.number.rule.entity.AdditionNumberRuleEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AdditionNumberRuleWorld extends BaseMathWorld {

    /**
     * How many of the six values are blanked for the player to fill in.
     */
    public static final int NUM_COUNT = 3;
    /**
     * Count of number images, named "1" to "20" in the atlas; a tapped blank cycles through them.
     */
    public static final int NUM_NUMBERS = 20;
    public static final int NUM_TOTAL = 6;
    public static final int NUM_MAX_NUMBER = 9;
    /**
     * Cap on the final sum; the bound on the middle value in init keeps numbers[5] at or below it.
     */
    public static final int NUM_MAX_TOTAL_NUMBER = 20;

    public static final int Z_ORDER_NUMBER = 4;
    public static final int Z_ORDER_LIGHT = 5;

    public int matchCount;

    public SpineAnimationEntity treasureEntity;

    public SpineAnimationEntity wallEntity;

    //Block to store all block entity
    public AdditionNumberRuleEntity[] blockEntities = new AdditionNumberRuleEntity[NUM_TOTAL];

    //Light entity
    public SpriteEntity[] lampEntities = new SpriteEntity[NUM_TOTAL];

    public AdditionNumberRuleWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();

        // Reset state
        matchCount = 0;

        // Egg
        treasureEntity = (SpineAnimationEntity) getEntity("treasure");
        setRandomEggAnimation(treasureEntity, true);

        //Wall
        wallEntity = (SpineAnimationEntity) getEntity("wall");
        wallEntity.setAnimation("animation", false);

        //Initiate numbers
        int[] numbers = new int[NUM_TOTAL];
        numbers[0] = RandomUtil.nextInt(NUM_MAX_NUMBER) + 1;
        numbers[2] = RandomUtil.nextInt(NUM_MAX_NUMBER) + 1;
        // The middle value is bounded so the final sum n0 + 2*n1 + n2 stays within 20 when nextInt
        // returns below its argument. With n0 = 9 and n2 = 9 the bound is (20-18)/2 = 1, so n1 = 1
        // and the top is 20. Since n0 + n2 is at most 18, the bound is never below 1.
        numbers[1] = RandomUtil.nextInt((NUM_MAX_TOTAL_NUMBER - numbers[0] - numbers[2]) / 2) + 1;
        // Both sums share the middle value, so numbers[5] = n0 + 2*n1 + n2; for example 3, 4, 5
        // give 7, 9 and 16.
        numbers[3] = numbers[0] + numbers[1];
        numbers[4] = numbers[1] + numbers[2];
        numbers[5] = numbers[3] + numbers[4];

        for(int i = 0; i < NUM_TOTAL; i++) {
            Gdx.app.log("AdditionNumberRuleWorld", "this random number is:   " + numbers[i]);
        }

        //pick random match positions, rejecting the combinations listed in exception.txt
        List<Integer> list = new ArrayList<Integer>();
        String s = mathAsset.readText(mathAsset.getPath() + "/exception.txt");
        // Each line lists an ascending, comma-separated triple of indices that must not be the
        // blank set. Lines may end in "\n" or "\r\n" whatever the running system uses; an empty
        // line inside the file makes parseInt throw.
        String[] sNumber = s.split("\\r?\\n");
        // Each row holds three indices. A line with fewer leaves trailing zeros that still take
        // part in the comparison, and a line with more overflows the row and throws.
        int[][] exceptions = new int[sNumber.length][NUM_COUNT];
        for(int i = 0; i < sNumber.length; i++) {
            String[] temp = sNumber[i].trim().split(",");
            for(int j = 0; j < temp.length; j++){
                exceptions[i][j] = Integer.parseInt(temp[j]);
            }
        }

        int haha = 0;
        // Draws three distinct indices until their sorted set equals no row of exceptions. Rows
        // are compared position by position, so a row only ever matches if it is written in
        // ascending order.
        while(haha == 0){
            int[] randomNumber = pickDistinctIndices(NUM_TOTAL, NUM_COUNT);
            list.clear();

            for(int i = 0; i < randomNumber.length; i++){
                list.add(new Integer(randomNumber[i]));
            }
            // Sorting is needed both for the exception check and for the block loop below, which
            // walks the picked indices in step with i.
            Collections.sort(list);

            haha = 1;
            for(int i = 0; i < exceptions.length; i++) {
                int count = 0;
                for (int j = 0; j < exceptions[i].length; j++) {
                    // The Integer from the list is unboxed here, so the comparison is by value.
                    if (list.get(j) == exceptions[i][j]) count++;
                }
                if (count == exceptions[i].length) {
                    haha = 0;
                }
            }

            Gdx.app.log("AdditionNumberRuleWorld", "loop");
        }

        for(int i = 0; i < list.size(); i++) {
            Gdx.app.log("AdditionNumberRuleWorld", "this number is:   " + list.get(i));
        }

        // Number images
        TextureRegion[] regions = new TextureRegion[NUM_NUMBERS];
        for(int i = 0; i < regions.length; i++) {
            // Region i holds the image named i+1, so a number n is shown with regions[n - 1].
            regions[i] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "" + (i+1));
        }

        //Init blocks and record number_match entity list and weight
        int index = 0, g = 0;
        for(int i = 0; i < NUM_TOTAL; i++) {
            TextureRegion r = new TextureRegion();
            // Because list is ascending and i rises, index moves on to the next picked slot each
            // time one is met; for example picks [1,3,4] make slots 1, 3 and 4 the blanks.
            if((index < list.size()) && (i == list.get(index))) {
                r = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "block_b");
                index++;
                // Each blank adds its answer to the pending correct weight, and g marks it as
                // clickable for the entity and the wall attachments below.
                addPendingCorrectWeight(numbers[i]);
                g = 1;

            }
            else{
                r = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "block_a");
                g = 0;
            }


            SpriteEntity spriteEntity = new SpriteEntity(r);
            spriteEntity.setPosition(getIndexedEntity("position", i).getPosition());

            // The entity takes the sprite's place in the world, and only non-blank blocks get a
            // fixed number image at construction. Alpha 0 leaves the block sprite transparent; the
            // slot and its number are set as wall attachments below.
            blockEntities[i] = new AdditionNumberRuleEntity(spriteEntity, regions, g == 1, numbers[i], i);
            blockEntities[i].setAlpha(0);

            if(g == 1){
                // Blanks show the block_b slot with no number attachment until tapped; given slots
                // show block_a with their number.
                wallEntity.setAttachment("position" + (i+1),"block_b");
                wallEntity.setAttachment("number" + (i+1), (String) null);
            }
            else{
                wallEntity.setAttachment("position" + (i+1),"block_a");
                wallEntity.setAttachment("number" + (i+1), ""+numbers[i]);
            }

            // Every slot also gets its "Nl" attachment, the same name used for its lamp sprite
            // region.
            wallEntity.setAttachment("number_l" + (i+1), numbers[i]+"l");

            TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", numbers[i]+"l");
            lampEntities[i] = new SpriteEntity(textureRegion);
            lampEntities[i].setPosition(getIndexedEntity("position", i).getPosition());
            lampEntities[i].setAlpha(0);
            addEntity(lampEntities[i]);
            lampEntities[i].setZOrder(Z_ORDER_LIGHT);
        }

        // Sorting after all adds and z-order changes brings the draw order in line with the new
        // lamp and block entities.
        sortEntities();
    }

    /**
     * Only blanks count: given blocks are skipped. A blank matches only after a tap has set its
     * shown value equal to its answer, so with three blanks this turns true once all three show
     * their answers.
     */
    public boolean isAllMatched() {
        boolean allMatched = true;
        for(int i = 0; i < NUM_TOTAL; i++) {
            if(blockEntities[i].isClick()) {
                if(!blockEntities[i].isMatch())
                    allMatched = false;
            }
        }

        return allMatched;
    }

    @Override
    public void onStart() {
        startGame();
    }

    // Picks size distinct values out of 0..len-1
    public int[] pickDistinctIndices(int len, int size) {
        // temp keeps the values not yet picked packed in its first len - i slots. Each step draws
        // j below len - i, takes temp[j] and shifts the rest left. For example, with len 6, j = 2
        // takes 2 and leaves [0,1,3,4,5,-1], and the next draw is below 5. A size above len gives
        // nextInt a bound of 0, which throws.
        int[] temp = new int[len];
        int[] result = new int[size];
        int i, j;

        for(i = 0; i < len; i++)
            temp[i] = i;

        for(i = 0; i < size; i++) {
            j = new Random().nextInt(len - i);
            result[i] = temp[j];
            for(; j < len-1; j++){
                temp[j] = temp[j+1];
            }
            // -1 fills the freed tail; it is never drawn, since j stays below len - i.
            temp[len-1] = -1;
        }
        return result;
    }

    /**
     * Reached from a block tap once every blank holds its answer. It records weights and disables
     * the blanks so further taps cannot change them. After 0.5 s each stage starts in the previous
     * one's completion callback: lamps fade, then blocks and their numbers fade, then the wall
     * sound and animation play, and when that animation completes the treasure sound plays and the
     * treasure is revealed.
     */
    public void win() {
        updateWeights();
        for(int i = 0; i < blockEntities.length; i++){
            if(blockEntities[i].isClick()){
                blockEntities[i].setEnabled(false);
            }
        }

        schedule(new Timer.Task() {
            @Override
            public void run() {
                Timeline m = Timeline.createParallel();
                for(int i = 0; i < lampEntities.length; i++) {
                    m.push(Tween.to(lampEntities[i], EntityAccessor.ALPHA, 0.01F)
                            .target(0f));
                    m.push(Tween.to(lampEntities[i], EntityAccessor.ALPHA, 0.01F)
                            .target(0f)
                            .delay(0.01F));
                }
                m.start(getTweenManager());

                m.setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        Timeline t = Timeline.createParallel();
                        for(int i = 0; i < lampEntities.length; i++) {
                            // When win is reached through a tap, getNumberEntity is non-null for
                            // every block here. Given blocks create one at construction, and
                            // blanks create one on their first tap, which isAllMatched requires.
                            t.push(Tween.to(blockEntities[i], EntityAccessor.ALPHA, 0.05F)
                                    .target(0f));
                            t.push(Tween.to(blockEntities[i].getNumberEntity(), EntityAccessor.ALPHA, 0.05F)
                                    .target(0f));
                        }
                        t.start(getTweenManager());

                        t.setCallback(new TweenCallback() {

                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                playSound("wall", null, false, 1.0f);
                                wallEntity.play();

                                wallEntity.setAnimationListener(new AnimationCompleteListener() {
                                    @Override
                                    public void onComplete(AnimationEntity entity) {

                                        playSound("treasure", null, false, 1.0f);
                                        playEntityThenEgg(treasureEntity);
                                    }
                                });
                            }

                        });
                    }
                });
            }
        }, 0.5f);
    }
}
