/*
 * Makes one draggable plate that turns about the world's shared pivot. A touch of type 1 records
 * the start vector and rotation and swaps in the highlighted region. Type 2 rotates the plate by
 * the angle swept since then. Type 3 snaps the plate to a 30-degree step, restores the normal
 * region, and checks whether every plate now reads 0.
 */
package com.obmebex.lms.math.pattern.match.plate.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.pattern.match.plate.PatternMatchPlateGame;
import com.obmebex.lms.math.pattern.match.plate.PatternMatchPlateWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternMatchPlateEntity extends SpriteEntity implements TouchListener {

	private float originRotation;
	private float newRotation;

	private Vector2 origin = new Vector2();
	private Vector2 drag = new Vector2();

	private float newRotationCompare;

	private PatternMatchPlateWorld mWorld;

	private TextureRegion mHotRegion;
	private TextureRegion mNormalRegion;

	public PatternMatchPlateEntity(SpriteEntity spriteEntity, int index, TextureRegion hotRegion, TextureRegion normalRegion) {
		// The given sprite is replaced in the world by this wrapper, so the wrapper is what gets
		// drawn and touched.
		super(spriteEntity);
		mWorld = PatternMatchPlateGame.getInstance().getWorld();
		mWorld.removeEntity(spriteEntity);
		mWorld.addEntity(this);
		mHotRegion = hotRegion;
		mNormalRegion = normalRegion;
	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {
			setRegion(mHotRegion);
			mWorld.incrementTotalWeight();
			mWorld.playSound("rotate", null, true, 1);
			origin.x = x;
			origin.y = y;
			origin.sub(mWorld.center);
			originRotation = getRotation();
			newRotation = 0;
			newRotationCompare = 0;
		}
		if (type == 2) {
			drag.x = x;
			drag.y = y;
			drag.sub(mWorld.center);
			newRotation = angleBetween(origin, drag);
			if (newRotation < 0) {
				// angleDeg values lie between 0 and 360, so the difference can be negative; adding
				// 360 keeps it in range. For example, a start at 350 and a pointer at 10 give
				// -340, which becomes 20.
				newRotation = 360 - Math.abs(newRotation);
			}
			// The cast binds to newRotation before the division, so this counts whole steps
			// passed: 47 gives 1.
			newRotationCompare = (int) newRotation / 30;
			setRotation(originRotation + newRotation);
		}
		if (type == 3) {
			// 假设下一个停止点离起始位置的距离是a，本次滑动角度为b
			// 如果b-0 < a-b 则停在较近的刻度，否则转到下一个刻度
			System.out.println("**********************" + newRotationCompare * 30 + "********************" + newRotation);
			// Snaps to the nearer step. A sweep of 40 is 10 from 30, so it stays at one step; a
			// sweep of 47 is 17 away, so it moves on to 60. The sum is taken mod 360, so a full
			// turn reads 0.
			if (Math.abs(newRotationCompare * 30 - newRotation) < 15.00000000000000001)
				setRotation((originRotation + newRotationCompare * 30) % 360);
			else {
				setRotation((originRotation + (newRotationCompare + 1) * 30) % 360);// 实际应该是30*(b/30+1)
			}
			setRegion(mNormalRegion);
			mWorld.stopSound("rotate");
			mWorld.solved = true;
			for (int i = 0; i < 3; i++) {
				// Snapped rotations are whole multiples of 30 taken mod 360, so upright is an
				// exact 0.
				if (mWorld.plates[i].getRotation() != 0) {
					mWorld.solved = false;
					break;
				}
			}
			if (mWorld.solved) {
				mWorld.onSolved();
			}
		}
	}

	// 向量b与向量a的角度之差
	public float angleBetween(Vector2 a, Vector2 b) {
		float angleA = a.angleDeg();
		float angleB = b.angleDeg();
		return angleB - angleA;
	}

}
