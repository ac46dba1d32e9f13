/*
 * Sets up and checks the book activity's scene. init takes the ten position markers, splits them
 * into five left and five right slots, shuffles each side, and puts one item per pair on each
 * side, with correctIndices choosing which image goes where. isAllComplete reports whether every
 * item matches, playBookAnimation plays the book's sound and animation, and playDoorIntro blocks
 * input and ends the game half a second later.
 */
package com.obmebex.lms.math.number.represent.book;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.number.represent.book.entity.NumberRepresentBookEntity;

import com.obmebex.gdx.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class NumberRepresentBookWorld extends BaseMathWorld {
    
    /**
     * Ten slots and items split evenly, five per side; leftItems and rightItems are indexed by
     * pair, so pair i has one item on each side.
     */
    public static final int NUM_ITEMS = 10;
    // 左右两部分的画面
    public NumberRepresentBookEntity[] leftItems = new NumberRepresentBookEntity[NUM_ITEMS/2];
    public NumberRepresentBookEntity[] rightItems = new NumberRepresentBookEntity[NUM_ITEMS/2];
    public SpineAnimationEntity bookEntity;
    public SpineAnimationEntity spineEntity1;
    public SpineAnimationEntity spineEntity2;
    public SpineAnimationEntity spineEntity3;
    public List<Vector2> leftPositions = new ArrayList<Vector2>();
    public List<Vector2> rightPositions = new ArrayList<Vector2>();
    /**
     * Pair indices whose left item gets the a image; init steps through it together with the pair
     * loop, so it must stay in ascending order.
     */
    public int[] correctIndices = new int[3];
    public int currentIndex;

    public NumberRepresentBookWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();
        currentIndex = -1;
        // 这些位置上左右两边的图片互换
        correctIndices = new int[] { 2, 3, 4 };
        bookEntity = (SpineAnimationEntity)getEntity("book");
        
        setRandomEggAnimation(bookEntity, true);
        for(int i=0; i<NUM_ITEMS; i++) {
            if (i < NUM_ITEMS/2) {
                leftPositions.add(getIndexedEntity("position", i).getCenter());
            } else {
                rightPositions.add(getIndexedEntity("position", i).getCenter());
            }
        }
        // 随机两边位置
        CollectionUtil.shuffle(leftPositions);
        CollectionUtil.shuffle(rightPositions);
        //init left and right side entities
        int index = 0, loop = 0;
        while(loop < NUM_ITEMS/2) {
            TextureRegion[] both_a = new TextureRegion[2];
            TextureRegion[] both_b = new TextureRegion[2];
            String path = "item"+(loop+1);
            // Each pair loads frames 0 and 1 of both itemNa and itemNb from static.txt, N being
            // the pair index plus one.
            both_a[0] =  asset.getTextureRegion( asset.getPath() + "/static.txt", path+"a", 0);
            both_a[1] = asset.getTextureRegion( asset.getPath() + "/static.txt", path+"a", 1);
            both_b[0] = asset.getTextureRegion( asset.getPath() + "/static.txt", path+"b", 0);
            both_b[1] = asset.getTextureRegion( asset.getPath() + "/static.txt", path+"b", 1);
            // With correctIndices {2, 3, 4}, pairs 0 and 1 put the b image on the left and a on
            // the right, while pairs 2, 3 and 4 put a on the left. Left items get ids 0 to 4 and
            // right items 5 to 9.
            if (index < correctIndices.length && (loop == correctIndices[index])) {
                leftItems[loop] = new NumberRepresentBookEntity(leftPositions.get(loop).x, leftPositions.get(loop).y, both_a, loop);
                rightItems[loop] = new NumberRepresentBookEntity(rightPositions.get(loop).x, rightPositions.get(loop).y, both_b, loop+NUM_ITEMS/2);
                index++;
            } else {
                leftItems[loop] = new NumberRepresentBookEntity(leftPositions.get(loop).x, leftPositions.get(loop).y, both_b, loop);
                rightItems[loop] = new NumberRepresentBookEntity(rightPositions.get(loop).x, rightPositions.get(loop).y, both_a, loop+NUM_ITEMS/2);
            }
            // 设置初始位置
            leftItems[loop].setCenter(leftPositions.get(loop));
            rightItems[loop].setCenter(rightPositions.get(loop));
            loop++;
        }
    }
    
    /**
     * True only when both items of every pair report a match; init must have filled both arrays
     * first, or the first empty slot throws.
     */
    public boolean isAllComplete() {
        for (int i=0; i<NUM_ITEMS/2; i++) {
            boolean isJ = leftItems[i].isMatch() && rightItems[i].isMatch();
            if (!isJ) {
                return false;
            }
        }
        return true;
    }

    public void playBookAnimation() {
        playSound("book", 1.0f);
        playEntityThenEgg(bookEntity);
    }

    @Override
    public void onStart() {
        startGame();
    }

    /**
     * Blocks input first so no touch lands during the half-second wait before the game finishes.
     */
    public void playDoorIntro() {
        disableInput();
        schedule(new Timer.Task() {
            @Override
            public void run() {
                mathGame.finish();
            }
        }, 0.5f);
        
    }
}
