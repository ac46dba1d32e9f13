/*
 * Runs the shape-finding round. init takes the fairy, the box, and five origin, highlight and
 * object images from the scene. It hides the origins and highlights and swaps each object image
 * for a draggable ShapeFindObjectEntity. Each settled object raises matchedCount, and the fifth
 * match opens the box. win, which ShapeFindObjectEgg calls, disables input and finishes the game
 * half a second later.
 */
package com.obmebex.lms.math.shape.find.object;

import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.find.object.entity.ShapeFindObjectEntity;

import com.obmebex.gdx.input.TouchListener;

/*
* 几个形状，找到对应形状的物品，全部找完有奖励。
* */
public class ShapeFindObjectWorld extends BaseMathWorld implements TouchListener {

    // 参数
    public final static int NUM_ITEMS = 5;
    public final static int Z_ORDER_ORIGIN = 1;
    public final static int Z_ORDER_LIGHTS = 3;
    public final static int Z_ORDER_BOX = 2;
    public final static int Z_ORDER_OBJECTS = 11;
    public final static int Z_ORDER_YANGYANG = 30;
    public final static int Z_ORDER_FAIRY = 15;
    public final static int  Z_ORDER_EGG = 20;


    // 背景
    public SpriteEntity[] originSprites;
    public ShapeFindObjectEntity[] objectEntities;
    public SpriteEntity[] lightenSprites;

    // 动画
    public SpineAnimationEntity fairyAnimation;
    public SpineAnimationEntity boxAnimation;
    public int matchedCount;

    public ShapeFindObjectWorld(JadeAsset jadeAsset) {
        super(jadeAsset);
        originSprites = new SpriteEntity[NUM_ITEMS];
        objectEntities = new ShapeFindObjectEntity[NUM_ITEMS];
        lightenSprites = new SpriteEntity[NUM_ITEMS];
    }

    @Override
    public void init() {
        super.init();
        // Each object entity compares this counter with NUM_ITEMS after its drop, so it has to
        // start at zero.
        matchedCount = 0;

        // 仙子动画
        fairyAnimation = (SpineAnimationEntity)getEntity("fairy");
        fairyAnimation.setZOrder(Z_ORDER_FAIRY);
        fairyAnimation.setAnimation("idle", true);
        fairyAnimation.play();

        // 盒子
        boxAnimation = (SpineAnimationEntity)getEntity("box");
        boxAnimation.setZOrder(Z_ORDER_BOX);
        setRandomEggAnimation(boxAnimation, false);
        boxAnimation.setAnimation("idle", true);

        // 设置对应的形状
        for (int index = 0; index < NUM_ITEMS; index++) {
            // 空白原始图片
            originSprites[index] = (SpriteEntity) getEntity("origin" + (index + 1));
            originSprites[index].setZOrder(Z_ORDER_ORIGIN);
            originSprites[index].setVisibility(Entity.INVISIBLE);

            // light 高亮
            lightenSprites[index] = (SpriteEntity) getEntity("lighten" + (index + 1));
            lightenSprites[index].setZOrder(Z_ORDER_LIGHTS);
            lightenSprites[index].setVisibility(Entity.INVISIBLE);

            // 创建投入物品
            removeEntity(getEntity("object" + (index + 1)));
            // The entity constructor reads lightenSprites[index] and this world through the game
            // singleton. So the highlight for this index must already be assigned, and the
            // singleton must return this world.
            objectEntities[index] = new ShapeFindObjectEntity((SpriteEntity) getEntity("object" + (index + 1)), index);
            objectEntities[index].setZOrder(Z_ORDER_OBJECTS);
            addEntity(objectEntities[index]);
        }

        // Registers five pending correct weights, one per object to place. The entity calls
        // updateWeights once all five are matched.
        addPendingCorrectWeight(NUM_ITEMS);
        startGame();

    }

    @Override
    public void onStart() {
        startGame();
    }

    public void win() {
        // Input is cut off at once, so no touches are handled during the 0.5 second wait before
        // mathGame.finish runs.
        disableInput();
        schedule(new Timer.Task() {

            @Override
            public void run() {
                mathGame.finish();
            }
        }, 0.5f);
    }

    @Override
    public void onEmptyHook() {}

    @Override
    public void onTouch(int type, float x, float y) {
        // A type 1 touch outside the fairy's "bb" box raises the total weight only while the hint
        // sprite is not visible. Every touch then still reaches the base handler.
        if (type == 1) {
            if (!fairyAnimation.hitBoundingBox("bb", x, y)) {
                if (hintSprite.getVisibility() != Entity.VISIBLE) {
                    incrementTotalWeight();
                }
            }
        }

        super.onTouch(type, x, y);
    }
}
