/*
 * Provides a cashier keypad key that edits a two-digit answer. It copies an existing button and
 * registers itself with the game singleton's world. processKey turns a key index into an edit via
 * appendDigit or tens, or submits the answer through checkAnswer. None of these methods keeps the
 * number between calls: each takes it as an argument and returns the new value, so the caller must
 * store what is returned.
 */
package com.obmebex.lms.math.addition.number.cashier.entity;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.addition.number.cashier.AdditionNumberCashierGame;
import com.obmebex.lms.math.addition.number.cashier.AdditionNumberCashierWorld;

public class AdditionNumberCashierEntity extends ButtonEntity{
	private AdditionNumberCashierWorld mWorld;
	/**
	 * This copies the position and both textures of the given button, then adds itself to the
	 * world. The game singleton must already have its world when this runs.
	 */
	public AdditionNumberCashierEntity(ButtonEntity entity) {
		super(entity.getX(), entity.getY(), entity.getNormalTexture(), entity.getPressedTexture());
		mWorld = AdditionNumberCashierGame.getInstance().getWorld();
		mWorld.addEntity(this);
	}
	//判断答案对错
		public int checkAnswer(int currentNumber,final int sum){
			// On a correct answer the returned value is whatever nextRound left in currentSum, not
			// the submitted number.
			if(currentNumber == sum){
				mWorld.recordAnswer(true);
				mWorld.playSound("cashier_ting",1.0f);
				mWorld.nextRound();
				currentNumber = mWorld.currentSum;
			}
			else{
				mWorld.recordAnswer(false);
				mWorld.playVoice("incorrect_1", null);
				// On a wrong answer the caller gets its number back unchanged. One second later
				// the world's currentSum is reset to 0 and the displayed digits are rebuilt.
				mWorld.schedule(new Timer.Task(){
						@Override
						public void run()
						{
							mWorld.currentSum =0;
							mWorld.removeEntity(mWorld.onesDisplay);
							mWorld.removeEntity(mWorld.tensDisplay);
							mWorld.showNumber(mWorld.currentSum);
							// repeat(-1, 0.5f) loops without end: the ones digit is shown, hidden
							// after 0.5 s, then the cycle restarts after another 0.5 s.
							Timeline.createSequence().push(Tween.set(mWorld.onesDisplay, EntityAccessor.VISIBILITY).
								target(1.0f)).push(Tween.set(mWorld.onesDisplay, EntityAccessor.VISIBILITY).
								target(0.0f).delay(0.5f)).repeat(-1, 0.5f).start(mWorld.getTweenManager());
						}			
					}, 1.f);
			}
			return currentNumber;
			}
		public int tens(int currentNumber){
			// Integer division drops the last digit: 47 becomes 4 and 5 becomes 0. The delete key
			// uses this.
			return currentNumber/10;
		}
		
		// index 0-7: digits 1-8, 8: delete last digit, 9: digit 9, 10: digit 0, otherwise confirm
		public int processKey(int currentNumber,int index,int sum){
			// Example: index 3 appends digit 4. Index 9 appends 9 directly, so there is no gap
			// where the delete key sits at index 8.
			if(index < 8){
				currentNumber = appendDigit(currentNumber,index +1);
			}
			else if(index == 8){
				currentNumber = tens(currentNumber);
			}
			else if(index == 9){
				currentNumber = appendDigit(currentNumber,index);
			}
			else if(index == 10){
				currentNumber = appendDigit(currentNumber,0);
			}
			else{
				currentNumber = checkAnswer(currentNumber,sum);
			}
			return currentNumber;
		}
		public int appendDigit(int currentNumber,int digit){
			// Only values 0 to 9 accept another digit, which caps input at two digits. For
			// example, 4 then 7 gives 47, and a third digit is ignored. A leading zero is replaced
			// rather than kept, so 0 then 5 gives 5.
			if(currentNumber <= 9){
				if(currentNumber == 0){
					currentNumber = digit;
				}
				else{
					currentNumber = currentNumber * 10 + digit;
				}
			}
			return currentNumber;
		}
	}
