/*
 * A keypad button for the password game that edits the shared world's input slots 0 to 3. Each
 * click plays a tap, then either disables the button once the world is solved, or writes or clears
 * the slot at currentSlot and redraws every digit with showDigits.
 */
package com.obmebex.lms.math.addition.pattern.password.entity;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.addition.pattern.password.AdditionPatternPasswordGame;
import com.obmebex.lms.math.addition.pattern.password.AdditionPatternPasswordWorld;

import com.obmebex.gdx.input.TouchListener;
import com.obmebex.gdx.input.ClickListener;

public class AdditionPatternPasswordEntity extends ButtonEntity implements TouchListener {
	
	private AdditionPatternPasswordWorld mWorld;
	static final String TAG = "AdditionPatternPasswordEntity";
	private int mIndex;

	public AdditionPatternPasswordEntity(ButtonEntity button, int index) {
		
		// Position and both textures are copied from a template button; index 10 acts as delete,
		// and any other index is written as the slot value.
		super(button.getX(), button.getY(), button.getNormalTexture(), button.getPressedTexture());
		mIndex = index;
		
		mWorld = AdditionPatternPasswordGame.getInstance().getWorld();
		
		this.addListener(new ClickListener(){

			@Override
			public void onClick(Entity entity) {
				
				Gdx.app.log(TAG, "it is click  :" + mIndex);
				
				mWorld.playSound("tap_2", 1.f);
				
				if(mWorld.solved){
					
					setEnabled(false);
					
				}else{
					
					if (mIndex == 10){	// delete method
						
						// Delete at slot 0 clears it in place; at slot 3 it clears 3 if filled,
						// else steps back. Elsewhere it clears the previous slot and moves there,
						// e.g. at slot 2 input[1] becomes -1 and currentSlot becomes 1.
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
						
						// Slot 3 is the last: writing there calls checkAnswer without advancing,
						// so later digits overwrite it.
						if(mWorld.currentSlot != 3){
							
							mWorld.input[mWorld.currentSlot] = mIndex;
							mWorld.currentSlot += 1;
									
						}else{
							
							mWorld.input[mWorld.currentSlot] = mIndex;
							mWorld.checkAnswer();
							
						}

						}
					
					mWorld.showDigits(mWorld.input);
											
				}
				
			}});
		
	}

}
