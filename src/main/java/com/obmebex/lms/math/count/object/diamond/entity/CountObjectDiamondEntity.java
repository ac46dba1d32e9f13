/*
 * Makes a sprite draggable and counts it toward a target total once it is dropped inside a fixed
 * rectangle. onTouch scales the item up on pickup, and onDrop hands over to checkSettle, which
 * either settles the item or rejects it. settle raises the shared world count and flies the item
 * to its slot on the scale. When that flight ends, settle shows the item as a spine attachment and
 * calls playTransitionAnimation, which compares count with number to pick the scale's next state.
 * revertSettle undoes the count and the attachment.
 */
package com.obmebex.lms.math.count.object.diamond.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.count.object.diamond.CountObjectDiamondGame;
import com.obmebex.lms.math.count.object.diamond.CountObjectDiamondWorld;

public class CountObjectDiamondEntity extends DragAndDropEntityContainer<SpriteEntity> {

	public final static float DURATION_SETTLE = 0.6f;

	public final static float DURATION_REVERT = 0.3f;

	/**
	 * Lower-left corner of the drop zone; with RECTANGLE_SIZE the zone spans x 900–1350 and y
	 * 25–440.
	 */
	public final static Vector2 RECTANGLE_INIT = new Vector2( 900, 25 );

	public final static Vector2 RECTANGLE_SIZE = new Vector2( 450, 460 - 45 );

	private CountObjectDiamondWorld mWorld;

	private int mIndex;

	private Rectangle mTouchingBound;

	/**
	 * Set true by settle and false by revertSettle, and read through isSettle.
	 */
	private boolean mIsSettle;

	/**
	 * Puts this container in the world in place of the wrapped sprite, so the world updates and
	 * draws the container rather than the bare sprite.
	 */
	public CountObjectDiamondEntity(SpriteEntity entity, int index) {
		super(entity);

		mWorld = CountObjectDiamondGame.getInstance().getWorld();
		mWorld.removeEntity(entity);
		mWorld.addEntity(this);
		mIndex = index;
		mTouchingBound = new Rectangle( 							// 钻石放置条件边框设置
				RECTANGLE_INIT.x, RECTANGLE_INIT.y, RECTANGLE_SIZE.x, RECTANGLE_SIZE.y );
	}

	// status: -10 idle, 10 light, 20 weight
	private void playTransitionAnimation() {
		mWorld.stopSound("other");
		if( mWorld.count == mWorld.number){
			mWorld.onFinish();
		}
		else if( mWorld.count < mWorld.number ) {
			mWorld.playSound("other", 1f);
			if(mWorld.status == -10){
				mWorld.weightSpine.setAnimation("idle_to_light", false);
				mWorld.weightSpine.play();
				mWorld.status = 10;
				System.out.println("*********idle_to_light");
			}
			else if(mWorld.status == 10){
				mWorld.weightSpine.setAnimation("light_to_light", false);
				mWorld.weightSpine.play();
				mWorld.status = 10;
				System.out.println("*********light_to_light");
			}
			else if(mWorld.status == 20){
				mWorld.weightSpine.setAnimation("weight_to_light", false);
				mWorld.weightSpine.play();
				mWorld.status = 10;
				System.out.println("*********weight_to_light");
			}

		}
		else{
			mWorld.playSound("other", 1f);
			if(mWorld.status == -10){
				mWorld.weightSpine.setAnimation("idle_to_weight", false);
				mWorld.weightSpine.play();
				mWorld.status = 20;
				System.out.println("*********idle_to_weight");
			}
			else if(mWorld.status == 10){
				mWorld.weightSpine.setAnimation("light_to_weight", false);
				mWorld.weightSpine.play();
				mWorld.status = 20;
				System.out.println("*********light_to_weight");
			}
			else if(mWorld.status == 20){
				mWorld.weightSpine.setAnimation("weight_to_weight", false);
				mWorld.weightSpine.play();
				mWorld.status = 20;
				System.out.println("*********weight_to_weight");
			}
		}
	}

	private void settle() {
		this.setEnabled( false );

		mWorld.incrementTotalWeight();

		mIsSettle = true;
		// Index 10 is the bottle, which is worth ten, so a count of 3 becomes 13.
		if(mIndex != 10) mWorld.count += 1;
		else mWorld.count += 10;
		Gdx.app.log("CountObjectDiamondEntity", "click!  the total diamonds in the tray currently is:  " + mWorld.count + "    " + mWorld.selectedIndex );

		// Brings the item back from the 1.25 pickup scale, and the put sound plays when the tween
		// completes.
		Tween.to(this, EntityAccessor.SCALE, DURATION_SETTLE)
				.target( 1 )
				.start(mWorld.getTweenManager()).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if(mIndex != 10)
					mWorld.playSound("put_diamond", 1f);
				else mWorld.playSound("put_bottle", 1f);
			}
		});
		// Each target is the center of the named slot entity minus half this entity's size, so the
		// two centers meet; diamond slots sit 20 units lower.
		if(mIndex == 10){
			// 钻石飞回天平
			Vector2 targetLocation = new Vector2();
			targetLocation.x = mWorld.getEntity( "settle_bottle" ).getCenterX() - this.getWidth() / 2;
			targetLocation.y = mWorld.getEntity( "settle_bottle" ).getCenterY() - this.getHeight() / 2;

			Tween.to( this, EntityAccessor.XY, DURATION_SETTLE ).target( targetLocation.x, targetLocation.y ).start( mWorld.getTweenManager() ).setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					// Once the flight ends, the spine attachment stands in for this entity on the
					// scale, and the entity is hidden and re-enabled.
					setEnabled( true );
					mWorld.weightSpine.setAttachment("bottle", "bottle");
					setVisibility( Entity.INVISIBLE );
					playTransitionAnimation();
				}
			});
		}
		else{
			// 钻石飞回天平
			Vector2 targetLocation = new Vector2();
			targetLocation.x = mWorld.getEntity( "settle_diamond"+ mIndex ).getCenterX() - this.getWidth() / 2;
			targetLocation.y = mWorld.getEntity( "settle_diamond"+ mIndex ).getCenterY() - this.getHeight() / 2  - 20;

			Tween.to( this, EntityAccessor.XY, DURATION_SETTLE ).target( targetLocation.x, targetLocation.y ).start( mWorld.getTweenManager() ).setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					setEnabled( true );
					mWorld.weightSpine.setAttachment("appear_0"+ mIndex, "appear_0"+ mIndex );
					setVisibility( Entity.INVISIBLE );
					playTransitionAnimation();
				}
			});
		}
	}

	public void checkSettle() {
		// Only the center point is tested, so an item that overlaps the zone but has its center
		// outside it is rejected.
		if ( mTouchingBound.contains(this.getCenter()) ) {
			this.settle();
		}
		else {
			// The scale only changes state if the world has a selection (selectedIndex other than
			// -1).
			showIncorrect(mWorld.selectedIndex != -1);
		}
	}

	/**
	 * Reverses settle's count change (1, or 10 for the bottle), removes the matching attachment
	 * and shows the entity again.
	 */
	public void revertSettle() {
		mIsSettle = false;
		if(mIndex != 10){
			mWorld.count -= 1;
			mWorld.weightSpine.setAttachment("appear_0"+ mIndex, null);
			setVisibility(Entity.VISIBLE);
		}
		else{
			mWorld.count -= 10;
			mWorld.weightSpine.setAttachment("bottle", null);
			setVisibility(Entity.VISIBLE);
		}
		Gdx.app.log("CountObjectDiamondEntity", "click!  the total diamonds in the tray currently is:  " + mWorld.count + "    " + mWorld.selectedIndex  );
	}

	public boolean isSettle() {
		return mIsSettle;
	}

	/**
	 * Plays the error audio, then shrinks and reverts over the same 0.3 s so the two motions
	 * finish together.
	 */
	public void showIncorrect(boolean willTransit) {
		mWorld.playAudio("incorrect_1");
		Tween.to( this, EntityAccessor.SCALE, DURATION_REVERT )
				.target( 1 )
				.start( mWorld.getTweenManager() );
		this.revert( DURATION_REVERT );

		if(willTransit) {
			playTransitionAnimation();
		}
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
		// A drop only counts when the draw index is 1.
		if(this.getDrawIndex() == 1)
			checkSettle();
	}

	@Override
	public void onTouch(int type, float x, float y) {
		// Only type 1 gets the pickup sound and the 1.25 scale tween. Every type is still
		// passed on to super.
		if ( type == 1 ) {
			if(mIndex != 10) mWorld.playSound("pick_diamond", 1f);
			else mWorld.playSound("pick_bottle", 1f);
			Tween.to( this, EntityAccessor.SCALE, 0.25f )
					.target( 1.25f )
					.start( this.getStage().getTweenManager() );
		}

		super.onTouch(type, x, y);
	}
}
