/*
 * Sets up and ends the thirteen-piece round. init removes each indexed glass sprite and select
 * sprite from the scene and keeps the glass sprites in glassSprites. It wraps each select sprite
 * in a draggable ShapeMatchGlass2Entity tagged with its glass sprite, layered above the window
 * hints. finish clears the pieces after a delay and replays the mechanism animation with the paint
 * area drawn above it. placedCount is reset in init and raised nowhere in this class.
 */
package com.obmebex.lms.math.shape.match.glass2;

import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.match.glass2.entity.ShapeMatchGlass2Entity;

public class ShapeMatchGlass2World extends BaseMathWorld {

	public SpineAnimationEntity mechanismAnimation;
	public SpriteEntity[] glassSprites = new SpriteEntity[13];
	/**
	 * Starts at 0 for each init; compare it against NUM_SHAPES before calling finish.
	 */
	public int placedCount;
    public static final int NUM_SHAPES = 13;
	public ShapeMatchGlass2Entity[] dragEntities = new ShapeMatchGlass2Entity[13];
	
	// z 序
	public static final int Z_ORDER_HINT = 10;
	public static final int Z_ORDER_DRAG = 11;

	public ShapeMatchGlass2World(JadeAsset asset) {
		super(asset);
	}
	
	@Override
	public void init() {
		super.init();

		// Glass sprites stay in glassSprites after removal so pieces can be tagged with them. Raw
		// select sprites are removed so only their draggable wrappers are added back.
		for (int i = 0; i < NUM_SHAPES; i++) {
		    glassSprites[i] = (SpriteEntity) getIndexedEntity("glass", i);
            removeEntity(glassSprites[i]);
            removeEntity(getIndexedEntity("select", i));
		}
		
		// 初始化变量
		placedCount = 0;
		
		// 设置机械动画
		mechanismAnimation = (SpineAnimationEntity) getEntity("mechanism");
		setRandomEggAnimation(mechanismAnimation, false);
		getEntity("windows").setZOrder(Z_ORDER_HINT);
		getEntity("line").setZOrder(Z_ORDER_HINT);
		mechanismAnimation.setAnimation("animation", false);

		for (int i = 0; i < NUM_SHAPES; i++) {
		    SpriteEntity dragEntity = (SpriteEntity) getIndexedEntity("select", i);
		    dragEntities[i] = new ShapeMatchGlass2Entity(dragEntity);
		    dragEntities[i].setTag(glassSprites[i].getTag());
		    // After this call, each piece's tag is the glass sprite at the same index.
		    dragEntities[i].setTag(glassSprites[i]);
		    addEntity(dragEntities[i]);
		    // 11 keeps the pieces drawn above the windows and line hints at 10.
		    dragEntities[i].setZOrder(Z_ORDER_DRAG);
		}
		
		// Applies the z orders set above.
		sortEntities();
	}
	
	@Override
	public void onStart() {
	    startGame();
	}
	
	public void finish() {
	    // Work runs in a task scheduled with a delay of 1 instead of immediately.
	    schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int i = 0; i < NUM_SHAPES; i++) {
                    removeEntity(dragEntities[i]);
                }

                // 动画在最上面
                mechanismAnimation.setZOrder(Z_ORDER_DRAG + 1);
                
                // 涂色区在动画之上
                getEntity("paint").setZOrder(mechanismAnimation.getZOrder() + 1);
                // Re-sorts so the mechanism at 12 and paint at 13 draw in the new order.
                sortEntities();
                
                mechanismAnimation.setAnimation("animation", false);
                playEntityThenEgg(mechanismAnimation);
                playSound("mechanism", null, false, 1.0f);
            }
	    }, 1);
	}

	
	@Override
	public void onEmptyHook() {
	}
	
}
