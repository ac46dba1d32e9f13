/*
 * Runs one color-mixing round. An item is drawn from the game's arguments, and the elf carries it
 * in beside three color stones, three drag entities and a mix animation. init picks the item and
 * its answer, then rebuilds the scene, wrapping the color images and the mix spine in
 * game-specific entities. onStart calls replay, whose jump-in, once complete, resets stones,
 * attachments and visibility and re-enables input. bowlFilled records which of blue, yellow and
 * red are in the bowl; getFilledCombination and getBowlAnimation read it, clearBowls empties it,
 * and win finishes the game.
 */
package com.obmebex.lms.math.color.mix.elf;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.color.mix.elf.entity.ColorMixElfAnimation;
import com.obmebex.lms.math.color.mix.elf.entity.ColorMixElfDrag;
import com.obmebex.lms.math.color.mix.elf.entity.ColorMixElfEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class ColorMixElfWorld extends BaseMathWorld {

    //Z-order index
    public static final int Z_ORDER_MIX = 5;
    public static final int Z_ORDER_STONES = 7;
    public static final int Z_ORDER_CLUB = 10;
    public static final int Z_ORDER_CONTAINER = 14;

    /**
     * The first three names follow bowlFilled's order, and the indexes line up with
     * getFilledCombination: 3 (blue and red) is purple, 4 green, 5 orange, 6 black.
     */
    public static final String[] COLOR_NAMES = {"blue", "yellow", "red", "purple", "green", "orange", "black"};
    public static final String[] MIX_COLOR_NAMES1 = {"blue1", "yellow1", "red1", "purple1", "green1", "orange1", "black1"};
    public static final String[] MIX_COLOR_NAMES2 = {"blue2", "yellow2", "red2", "purple2", "green2", "orange2", "black2"};
    public static final String[] MIX_COLOR_NAMES3 = {"blue3", "yellow3", "red3", "purple3", "green3", "orange3", "black3"};

    public static final String[] ITEM_NAMES = {"apple", "banana", "carrot", "grape", "leaf"};
    /**
     * Runs parallel to ITEM_NAMES, so carrot at index 2 gets 5, the yellow-plus-red combination.
     */
    public static final int[] ANSWERS = {2, 1, 5, 3, 4};

    //Status
    public static final int STATUS_IDLE = -1;
    public static final int STATUS_CLUB = 1;
    public static final int STATUS_CONTAINER = 2;
    public static final int STATUS_ITEM= 3;

    public SpineAnimationEntity elfAnimation;
    public SpineAnimationEntity mixAnimation;
    /**
     * Slot i wraps the image named COLOR_NAMES[i], so 0 is blue, 1 yellow and 2 red, matching
     * bowlFilled.
     */
    public ColorMixElfEntity[] colorEntities = new ColorMixElfEntity[3];

    public ColorMixElfDrag[] dragEntities = new ColorMixElfDrag[3];

    public ColorMixElfAnimation mixAnimator;

    public static final int NUM_COLORS = 3;

    /**
     * Parallel to dragEntities; only "item" is built from a texture instead of a scene image.
     */
    public static final String[] DRAGGING_ENTITY_NAMES = {"container" ,"club", "item"};

    //Position and size
    public Vector2 bowlInitPos = new Vector2();
    public Vector2 bowlSize = new Vector2();

    public boolean[] bowlFilled = new boolean[NUM_COLORS]; // 碗状态

    public String itemName; // 物品名字
    public int answer; // 答案
    public int activeIndex;

    public Random random = new Random();

    public ColorMixElfWorld(JadeAsset asset) {
        super(asset);
    }

    // 初始化
    @Override
    public void init() {
        // 关联知识点
        // 随机化知识点，例如从list中随机抽取
        itemName = "banana";
        // The argument overrides the "banana" default; an argument missing from ITEM_NAMES leaves
        // answer unchanged.
        int itemIndex = RandomUtil.nextInt(mathGame.getArguments().length);
        itemName = mathGame.getArguments()[itemIndex];
        //get answer
        for ( int i = 0 ; i < ITEM_NAMES.length; i ++){
            if (ITEM_NAMES[i].equals(itemName)){
                answer = ANSWERS[i];
            }
        }
        setHintKey(itemName);
        super.init();
        // 其他初始化工作
        for ( int i = 0 ; i < NUM_COLORS; i ++){
            // Starting from an empty bowl keeps a repeated init from inheriting old state.
            bowlFilled[i] = false;
        }
        activeIndex = -1;

        // 取出实体
        elfAnimation = (SpineAnimationEntity) getEntity("elf");
        // The three color images leave the world here and return below, wrapped as
        // ColorMixElfEntity with their index.
        Entity blue = getEntity("blue");
        removeEntity(blue);
        Entity yellow = getEntity("yellow");
        removeEntity(yellow);
        Entity red = getEntity("red");
        removeEntity(red);
        mixAnimation = (SpineAnimationEntity)getEntity("mix");
        mixAnimation.setZOrder(Z_ORDER_MIX);
        //停留当前动画， 进入循环模式
        mixAnimation.setAnimation("idle",true);
        mixAnimator = new ColorMixElfAnimation(mixAnimation);
        // The wrapper replaces the spine entity in the world, and mixAnimation names the wrapper
        // from here on, so the attachments changed below are the ones shown.
        removeEntity(mixAnimation);
        addEntity((Entity) mixAnimator);
        mixAnimation = mixAnimator;

        setRandomEggAnimation(elfAnimation, false);

        // Container, water, club and club_sub start empty; each jump-in completion empties them
        // again, along with the apple slots.
        mixAnimation.setAttachment("container",null);
        mixAnimation.setAttachment("water_0",null);
        mixAnimation.setAttachment("club",null);
        mixAnimation.setAttachment("club_sub",null);

        //染缸widgets
        bowlInitPos = getEntity("bowl_init").getPosition();
        bowlSize = getEntity("bowl_size").getPosition();

        for (int i = 0; i < NUM_COLORS; i ++){
            colorEntities[i] = new ColorMixElfEntity((SpriteEntity) getEntity(COLOR_NAMES[i]), i);
            // 记住初始位置，动画结束后复位
            Vector2 center = colorEntities[i].getCenter();
            colorEntities[i].setTag(center);
            colorEntities[i].setZOrder(Z_ORDER_STONES);
            addEntity(colorEntities[i]);
        }

        for (int i = 0 ; i < dragEntities.length; i ++){
            // Club and container wrap sprites already in the scene. The item sprite is new: the
            // texture region named itemName from static.txt under the asset path, centered on the
            // item entry and hidden until the jump-in completes.
            if (!DRAGGING_ENTITY_NAMES[i].equals("item")) {
                SpriteEntity entity = (SpriteEntity) getEntity(DRAGGING_ENTITY_NAMES[i]);
                dragEntities[i] = new ColorMixElfDrag(entity, DRAGGING_ENTITY_NAMES[i]);
            }else{
                TextureRegion standAloneFrame = mathAsset.getTextureRegion(mathAsset.getPath()
                        + "/static.txt", itemName);
                SpriteEntity entity = new SpriteEntity(standAloneFrame);
                entity.setCenter(getEntity("item").getCenter());
                dragEntities[i] = new ColorMixElfDrag(entity, DRAGGING_ENTITY_NAMES[i]);
                dragEntities[i].setVisibility(Entity.INVISIBLE);
            }
        }

        // One sort after every z-order is set.
        sortEntities();
    }

    // 0 = blue, 1 = yellow, 2 = red
    public int getFilledCombination(){
        // Returns -1 when nothing is filled. Otherwise exactly one branch matches: a single color
        // gives its own index, blue+red 3, blue+yellow 4, yellow+red 5, all three 6.
        int result = -1;
        if ( bowlFilled[0] && !bowlFilled[1] && !bowlFilled[2] ){
            result = 0;
        }
        if ( !bowlFilled[0] &&  bowlFilled[1] && !bowlFilled[2] ){
            result = 1;
        }
        if ( !bowlFilled[0] && !bowlFilled[1] &&  bowlFilled[2] ){
            result = 2;
        }
        if ( bowlFilled[0] && !bowlFilled[1] &&  bowlFilled[2] ){
            result = 3;
        }
        if ( bowlFilled[0] &&  bowlFilled[1] && !bowlFilled[2] ){
            result = 4;
        }
        if ( !bowlFilled[0] && bowlFilled[1] &&  bowlFilled[2] ){
            result = 5;
        }
        if ( bowlFilled[2] && bowlFilled[1] && bowlFilled[0] ){
            result = 6;
        }
        return result;
    }

    /**
     * Swaps the apple_a and apple_b slots for the item's parts (banana_a and banana_b for banana)
     * and plays jumpin once; the listener set afterwards does the round reset.
     */
    public void playJumpIn(){
        playSound("jumpin",1);
        elfAnimation.stop();
        elfAnimation.setAttachment("apple_a", itemName + "_a");
        elfAnimation.setAttachment("apple_b", itemName + "_b");
        elfAnimation.setAnimation("jumpin", false);
        elfAnimation.play();
        elfAnimation.setAnimationListener(new AnimationCompleteListener() {
            @Override
            public void onComplete(AnimationEntity source) {
                // Each stone is put back at its tagged center and re-enabled at Z_ORDER_STONES.
                // The mix loops idle2 with its container, club, water and apple slots emptied, and
                // the elf loops idle.
                for (int i = 0; i< 3; i ++) {
                    Vector2 center = (Vector2)(colorEntities[i].getTag());
                    colorEntities[i].setCenter(center);
                    mixAnimator.stop();
                    mixAnimator.setAnimation("idle2", true);
                    mixAnimator.play();

                    mixAnimation.setAttachment("container",null);
                    mixAnimation.setAttachment("club",null);
                    mixAnimation.setAttachment("club_sub",null);
                    mixAnimation.setAttachment("water_0",null);
                    mixAnimation.setAttachment("apple_a",null);
                    mixAnimation.setAttachment("apple_b",null);
                    dragEntities[i].setVisibility(Entity.VISIBLE);
                    elfAnimation.setAnimation("idle", true);
                    elfAnimation.play();
                    colorEntities[i].setVisibility(Entity.VISIBLE);
                    colorEntities[i].setEnabled(true);
                    colorEntities[i].setZOrder(Z_ORDER_STONES);
                    sortEntities();
                }
                // Shows every drag entity, including the item sprite.
                for (int i = 0 ; i < dragEntities.length; i ++){
                    dragEntities[i].setVisibility(Entity.VISIBLE);
                }
                sortEntities();
                // A new round: input comes back after a wrong mix turned it off.
                enableInput();
            }
        });
    }

    /**
     * After this, getFilledCombination returns -1.
     */
    public void clearBowls(){
        for ( int i = 0; i< NUM_COLORS; i ++){
            bowlFilled[i] = false;
        }
    }

    /**
     * Re-runs the jump-in, so stones and drag entities are reset when it completes.
     */
    public void replay() {
        playJumpIn();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The elf jumps in with the item, which then shows beside the bowl.
        replay();
    }

    public void win() {
        // A single win ends the whole game, not just the round.
        mathGame.finish();
    }

    @Override
    public void onEmptyHook() {
    }

    public String getBowlAnimation(int index){
        // Picks the pour animation for color index from the other two bowls alone;
        // bowlFilled[index] is not read. For example, index 2 with blue filled and yellow not
        // gives redin_blue, and an index outside 0–2 matches no branch and returns a new empty
        // string.
        String animation = new String();
        if (index == 0 && !bowlFilled[1] && !bowlFilled[2] ){
            animation = "bluein_empty";
        }
        if (index == 0 &&  bowlFilled[1] && !bowlFilled[2] ){
            animation = "bluein_yellow";
        }
        if (index == 0 &&  !bowlFilled[1] && bowlFilled[2] ){
            animation = "bluein_red";
        }
        if (index == 0 &&  bowlFilled[1] && bowlFilled[2] ){
            animation = "bluein_both";
        }

        if (index == 1 &&  !bowlFilled[0] && !bowlFilled[2] ){
            animation = "yellowin_empty";
        }
        if (index == 1 &&  !bowlFilled[0] && bowlFilled[2] ){
            animation = "yellowin_red";
        }
        if (index == 1 &&  bowlFilled[0] && !bowlFilled[2] ){
            animation = "yellowin_blue";
        }
        if (index == 1 &&  bowlFilled[0] && bowlFilled[2] ){
            animation = "yellowin_both";
        }

        if (index == 2 &&  !bowlFilled[0] && !bowlFilled[1] ){
            animation = "redin_empty";
        }
        if (index == 2 &&  bowlFilled[0] && !bowlFilled[1] ){
            animation = "redin_blue";
        }
        if (index == 2 &&  !bowlFilled[0] && bowlFilled[1] ){
            animation = "redin_yellow";
        }
        if (index == 2 &&  bowlFilled[0] && bowlFilled[1] ){
            animation = "redin_both";
        }
        return  animation;
    }

}
