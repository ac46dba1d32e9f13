package com.obmebex.lms.math.addition.pattern.password.entity;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.addition.pattern.password.AdditionPatternPasswordGame;
import com.obmebex.lms.math.addition.pattern.password.AdditionPatternPasswordWorld;

import com.obmebex.gdx.input.TouchListener;

/**
 * Touch key with the same slot rules as AdditionPatternPasswordEntity. It shows the pressed image
 * on touch down and checks the answer on release, not when slot 3 is filled.
 */
public class AdditionPatternPasswordTouch extends SpriteEntity implements TouchListener {

	private AdditionPatternPasswordWorld mWorld;
	private ButtonEntity mButtonEntity;
	private int mIndex;

	public AdditionPatternPasswordTouch(SpriteEntity entity, int Index , ButtonEntity button) {
		
		super(entity);

		mIndex = Index;
		
		mWorld = AdditionPatternPasswordGame.getInstance().getWorld();

		mButtonEntity = button;

	}

	@Override
	public void onTouch(int type, float x, float y) {

		if(type == 1){	// touch down

			this.setRegion(mButtonEntity.getPressedTexture());

			Gdx.app.log("AdditionPatternPasswordEntity", "it is click  :" + mIndex);

			mWorld.playSound("tab", 1.f);			

			if(mWorld.solved){


				setEnabled(false);

			}else{

				if (mIndex == 10){	// delete method

					if(mWorld.currentSlot == 0){

							mWorld.input[mWorld.currentSlot] = -1;

						}else if(mWorld.currentSlot == 3){

							if(mWorld.input[mWorld.currentSlot] != -1 ){

								mWorld.input[mWorld.currentSlot] = -1;

							}else{

								mWorld.input[mWorld.currentSlot - 1] = -1;
								mWorld.currentSlot -= 1;

							}

						}else{
							
							mWorld.input[mWorld.currentSlot - 1] = -1;
							mWorld.currentSlot -= 1;
					}

				}else{

					// Only digit presses raise the total weight; delete does not.
					mWorld.incrementTotalWeight();
					
					if(mWorld.currentSlot != 3){


							mWorld.input[mWorld.currentSlot] = mIndex;
							mWorld.currentSlot += 1;

						}else{

							mWorld.input[mWorld.currentSlot] = mIndex;

						}

					}

					mWorld.showDigits(mWorld.input);

				
			}

		}
		
		// Runs on every release until the password is found, even when slots are still empty or
		// the press was delete; once found, a release must not count the answer again.
		if(type == 3){	// release: restore the button image and check the answer

			this.setRegion(mButtonEntity.getNormalTexture());
			if (!mWorld.solved) {
				mWorld.checkAnswer();
			}

		}

	}

}
