package com.obmebex.lms.math.math.logic.jigsaw3.entity;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.math.logic.jigsaw3.MathLogicJigsaw3Game;
import com.obmebex.lms.math.math.logic.jigsaw3.MathLogicJigsaw3World;

import com.obmebex.gdx.input.TouchListener;

/**
 * 旋转图片
 *
 */
public class MathLogicJigsaw3Entity extends SpriteEntity implements TouchListener {

	private MathLogicJigsaw3World mWorld = MathLogicJigsaw3Game.getInstance().getWorld();
	
	private int mPointer;
	private int mIndex;
	
	
    @Override
    public void onTouch(int pointer, float x, float y) {

    	if (pointer == 1){
    		mWorld.incrementTotalWeight();
    		mWorld.playSharedSound("tap_2", 1.0f);
    		// Each tap adds a quarter turn and wraps 3 back to 0, so mPointer stays in 0..3.
    		mPointer = ++mPointer % 4;
    		setRotation(mPointer * 90); 
    		// Record the turn before checkFinished reads pieceTurns.
    		mWorld.pieceTurns[mIndex] = mPointer;
    		setScale(1.0f);
    		Tween.to(this, 8, .5f).target(1.0f).start(mWorld.getTweenManager());
    		
    		checkFinished();
    		
    	}

    }
    
    /**
     * The puzzle is solved only when all six pieces are back at turn 0. solvedCount is recounted
     * from zero on every call, and completion fires one second later.
     */
    public void checkFinished(){
    	
    	mWorld.solvedCount = 0;
		for (int i=0; i < 6; i++){
			if (mWorld.pieceTurns[i] == 0){
				mWorld.solvedCount++;
			}
		}
		
		if (mWorld.solvedCount == 6){
			Gdx.app.log("CountCountJadeWorldEntity", "it is finished !");
			mWorld.schedule(new Timer.Task() {
				@Override
				public void run() {
					mWorld.onComplete();
				}
			}, 1.0f);
		}
    	
    	
    }
    
    /**
     * Puts this entity in the world in place of the sprite. pointer is the starting number of
     * quarter turns. index picks the slot in pieceTurns, and checkFinished reads slots 0 to 5
     * only.
     */
    public MathLogicJigsaw3Entity(SpriteEntity sprite, int pointer, int index) {
        super(sprite);
        mWorld.removeEntity(sprite);
        mWorld.addEntity(this);
        mPointer = pointer;
        mIndex = index;
        setRotation(mPointer * 90);
        mWorld.pieceTurns[mIndex] = mPointer;
    }
    

}
