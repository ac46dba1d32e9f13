/*
 * A tappable slot region for the password pattern game. The constructor builds a hit rectangle of
 * blockSize centred on initCenter and registers the block with the shared world at once. A
 * touch-down then makes its id the world's currentSlot, which the keypad handlers write to or
 * clear.
 */
package com.obmebex.lms.math.addition.pattern.password.entity;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.addition.pattern.password.AdditionPatternPasswordGame;
import com.obmebex.lms.math.addition.pattern.password.AdditionPatternPasswordWorld;

import com.obmebex.gdx.input.TouchListener;

public class AdditionPatternPasswordBlock extends SpriteEntity implements TouchListener {

	private AdditionPatternPasswordWorld mWorld;
	private int mId;

	public AdditionPatternPasswordBlock(Vector2 initCenter , Vector2 blockSize ,int id) {
		
		setHitBounds(new Rectangle(initCenter.x - blockSize.x/2 , initCenter.y - blockSize.y/2 ,
				blockSize.x , blockSize.y));
		
		mWorld = AdditionPatternPasswordGame.getInstance().getWorld();
		mWorld.addEntity(this);
		
		mId = id;
		
	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {	// touch down
			System.out.println("***********************TOUCH DOWN******************" + mId);
			mWorld.currentSlot = mId;
		}
	}

}
