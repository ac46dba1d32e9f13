/*
 * Wraps a sprite as a draggable container, club or item piece that tells the mix animator which
 * step it stands for. A type-1 touch records that step in mWorld.activeIndex. A type-3 touch hides
 * the piece and snaps it back at once if the animator is at that step, or slides it back
 * otherwise. The touch is then forwarded to mWorld.mixAnimator. The constructor swaps the raw
 * sprite in the world for this wrapper.
 */
package com.obmebex.lms.math.color.mix.elf.entity;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.lms.math.color.mix.elf.ColorMixElfGame;
import com.obmebex.lms.math.color.mix.elf.ColorMixElfWorld;

public class ColorMixElfDrag extends DragAndDropEntityContainer<SpriteEntity> {

	private ColorMixElfWorld mWorld;
	private String mName;

	public ColorMixElfDrag(SpriteEntity entity, String name) {
		super(entity);
		mWorld = ColorMixElfGame.getInstance().getWorld();
		mWorld.removeEntity(entity);
		mWorld.addEntity(this);
		mName = name;
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
		getDrawIndex();
	}

	@Override
	public void onTouch(int type, float x, float y) {
		if (type == 1) {
			mWorld.playSound("tap_2", 1);
			if (mName.equals("container")) {
				mWorld.activeIndex = ColorMixElfAnimation.BUTTON_BARREL;
			} else if (mName.equals("club")) {
				mWorld.activeIndex = ColorMixElfAnimation.BUTTON_BOWL;
			} else if (mName.equals("item")) {
				mWorld.activeIndex = ColorMixElfAnimation.BUTTON_ITEM;
			} else {
				// Any other name stores -1, which matches no step, so the animator ignores the
				// later drop.
				mWorld.activeIndex = -1;
			}
		}
		if (type == 3) {
			// The piece is hidden only when the animator is waiting for that kind. Otherwise
			// revert(0.3f) runs.
			if (mName.equals("container")&&mWorld.mixAnimator.getAnimationCurrentState()==ColorMixElfAnimation.BUTTON_BARREL) {
				setVisibility(Entity.INVISIBLE);
				revert(0f);
			} else if (mName.equals("club")&&mWorld.mixAnimator.getAnimationCurrentState()==ColorMixElfAnimation.BUTTON_BOWL){
				setVisibility(Entity.INVISIBLE);
				revert(0f);
			}else if (mName.equals("item")&&mWorld.mixAnimator.getAnimationCurrentState()==ColorMixElfAnimation.BUTTON_ITEM){
				setVisibility(Entity.INVISIBLE);
				revert(0f);
			} else {
				revert(0.3f);
			}
			// Forwarded whether or not the drop was accepted; the animator makes its own check of
			// activeIndex and state.
			mWorld.mixAnimator.onTouch(3,x,y);
		}

		super.onTouch(type, x, y);

	}

}
