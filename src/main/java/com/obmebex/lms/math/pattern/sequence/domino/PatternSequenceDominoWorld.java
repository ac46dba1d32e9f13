/*
 * Builds and replays one round of a domino number puzzle. init picks three distinct numbers from 1
 * to 9 and builds, for each slot, a groove, a number with a hidden copy grouped in an EntitySet,
 * and a domino carrying a light sprite. It then shuffles the sets and the dominoes separately and
 * lays them out. restart relies on init having filled these arrays and the door: it reuses the
 * groove, number and light sprites, builds new dominoes, reshuffles and slides the dominoes in
 * from the left one after another. finish later hides the grooves, fades the numbers and opens the
 * door.
 */
package com.obmebex.lms.math.pattern.sequence.domino;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntitySet;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.sequence.domino.entity.PatternSequenceDominoEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class PatternSequenceDominoWorld extends BaseMathWorld {

	/**
	 * Duration passed to each number's alpha tween in finish.
	 */
	public static final float DURATION_FADE = 0.1f;
	/**
	 * pickRandomIndices draws from 0 to 8 with this bound, and the +1 shift turns that into 1 to
	 * 9.
	 */
	public static final int NUM_MAX_NUMBER = 9;
	public static final int NUM_GAMES = 3;
	/**
	 * Slot count that sizes every per-slot array and bounds the loops in init, restart and
	 * layOutShuffled.
	 */
	public static final int NUM_CHOICES = 3;
	public static final int[] ANSWERS = new int[] { 5, 2, 6 };

	/**
	 * Draw layers: grooves sit below numbers, and hidden numbers and dominoes sit on top at 5;
	 * restart later spreads the dominoes over 5 to 7.
	 */
	public static final int Z_ORDER_GROOVE = 3;
	public static final int Z_ORDER_NUMBER = 4;
	public static final int Z_ORDER_SELECT = 5;
    
	/**
	 * Reset to 0 in init; restart leaves it as it is.
	 */
	public int currentIndex;

	/**
	 * Three distinct values from 1 to 9. Entry i picks the textures of slot i, and the numberSets
	 * tags index into it.
	 */
	public int[] pickedNumbers;// 选取出来的随机数组
	public String variant;
	/**
	 * Spine entity from the door asset entry; init and restart give it null for its display
	 * attachments, and finish plays its open animation.
	 */
	public SpineAnimationEntity doorAnimation;

	public SpriteEntity[] grooves = new SpriteEntity[NUM_CHOICES];// 卡片槽
	public SpriteEntity[] numbers = new SpriteEntity[NUM_CHOICES];// 数字
	public SpriteEntity[] lights = new SpriteEntity[NUM_CHOICES];// 提示灯光
	/**
	 * Copies of the number sprites at the same spot, one layer higher, starting fully transparent.
	 */
	public SpriteEntity[] hiddenNumbers = new SpriteEntity[NUM_CHOICES];// 已被选中的数字

	/**
	 * Each set pairs numbers[i] with hiddenNumbers[i] and is tagged with i. Shuffling reorders
	 * this array but not numbers or hiddenNumbers.
	 */
	public EntitySet[] numberSets = new EntitySet[NUM_CHOICES];	// number及其已被选中的， 只有3个
	/**
	 * Each domino is built with its creation slot as index and carries its light sprite as tag, so
	 * the light follows it through the shuffle.
	 */
	public PatternSequenceDominoEntity[] dominoes = new PatternSequenceDominoEntity[NUM_CHOICES];	// 多米诺选牌

	/**
	 * Reset to 0 in init; restart leaves it as it is.
	 */
	public int moveCount;

	public PatternSequenceDominoWorld(JadeAsset jadeAsset) {
		super(jadeAsset);
	}

	/**
	 * 创建对象
	 */
	@Override
	public void init() {
		super.init();
		currentIndex = 0;
		moveCount = 0;		

		// Distinct values shifted into 1..9: for example {4, 0, 7} becomes {5, 1, 8}, which
		// selects the textures number5, number1 and number8.
		pickedNumbers = pickRandomIndices(NUM_MAX_NUMBER, NUM_CHOICES);// 随机获取3个数字
		for (int i = 0; i < pickedNumbers.length; i++) {
			pickedNumbers[i] += 1;// 数组中的数字需要加1
		}
		
		// 97 is 'a'; the chosen letter becomes the suffix in texture names such as display5_a and
		// dot5_a_light.
		char temp = (char) (97 + RandomUtil.nextInt(2));// 随机选择a或b两种样式
		variant = "" + temp;		

		// 门////////////////////////////////////////////////////////////////////////////	
		doorAnimation = (SpineAnimationEntity) getEntity("door");
		setRandomEggAnimation(doorAnimation, false);

		for (int i = 0; i < NUM_CHOICES; i++) {
			// 卡片槽////////////////////////////////////////////////////////////////////////////
			TextureRegion grooveTemp = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "groove");
			grooves[i] = new SpriteEntity(grooveTemp);
			grooves[i].setPosition(getIndexedEntity("groove", i).getPosition());
			grooves[i].setZOrder(Z_ORDER_GROOVE);
            addEntity(grooves[i]);
			// Grooves start fully transparent.
			grooves[i].setAlpha(0);

			// numbers////////////////////////////////////////////////////////////////////////////	
			TextureRegion numberTemp = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "number"	+ pickedNumbers[i]);
			numbers[i] = new SpriteEntity(numberTemp);
			// The number sits at its groove position, moved by the x and y of the number_offset
			// entry.
			numbers[i].setPosition(getIndexedEntity("groove",i).getX()+ getEntity("number_offset").getX(),getIndexedEntity("groove",i).getY()+ getEntity("number_offset").getY());
			numbers[i].setZOrder(Z_ORDER_NUMBER);
			// This tag holds the number value itself, while the set built below is tagged with the
			// slot.
			numbers[i].setTag(pickedNumbers[i]);
			
			// hidden_numbers////////////////////////////////////////////////////////////////////////////	
			TextureRegion numberHiddenTemp = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "number" + pickedNumbers[i]);
			hiddenNumbers[i] = new SpriteEntity(numberHiddenTemp);
			hiddenNumbers[i].setPosition(getIndexedEntity("groove",i).getX()+ getEntity("number_offset").getX(),getIndexedEntity("groove",i).getY()+ getEntity("number_offset").getY());
			hiddenNumbers[i].setZOrder(Z_ORDER_SELECT);
			hiddenNumbers[i].setAlpha(0);
			// numbers与hiddenNumbers绑定
			numberSets[i] = new EntitySet(numbers[i], hiddenNumbers[i]);
			numberSets[i].setTag(i);	
			addEntity(numberSets[i]);			
			// numbers[i] is added directly as well as through its set, while hiddenNumbers[i] is
			// added only through the set here.
			addEntity(numbers[i]);

			// select////////////////////////////////////////////////////////////////////////////	
			TextureRegion displayTemp = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "display"	+ pickedNumbers[i] + "_" + variant);
			SpriteEntity displayDominoSprite = new SpriteEntity(displayTemp);
			displayDominoSprite.setPosition(getIndexedEntity("select", i).getPosition()
					.cpy());
			// Half the display sprite's size goes to the domino entity; a 200 by 120 sprite gives
			// (100, 60).
			Vector2 resPosTemp = new Vector2();
			resPosTemp.x = displayDominoSprite.getWidth() / 2;
			resPosTemp.y = displayDominoSprite.getHeight() / 2;
			dominoes[i] = new PatternSequenceDominoEntity(displayDominoSprite, i,resPosTemp);
			dominoes[i].setZOrder(Z_ORDER_SELECT);
			addEntity(dominoes[i]);
			dominoes[i].setScale(.5f);
			// 光圈提示点
			TextureRegion lightTemp = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "dot" + pickedNumbers[i] + "_" + variant + "_light");
			// The domino's region is replaced by the light texture, the same region its light
			// sprite uses.
			dominoes[i].setRegion(lightTemp);
			lights[i] = new SpriteEntity(lightTemp);
			lights[i].setPosition(getIndexedEntity("select",i).getPosition());
			dominoes[i].setTag(lights[i]);			

			// (char)(i + 97) yields 'a', 'b' and 'c', so the door gets null for display_a,
			// display_b and display_c.
			doorAnimation.setAttachment("display_" + (char) (i + 97), null);		
		}

		sortEntities();
	    // 打乱顺序，直到numberSets与dominoes的顺序不完全一致///////////////////////////////////////////////////////////////
		boolean flag = true;
		// Repeats until at least one slot differs. The check breaks out as soon as some set's tag
		// is not equal to the domino's getIndex() at the same place, and if all three match it
		// shuffles again. Arrays.asList is backed by the array, so the shuffle reorders the fields
		// themselves.
		while (flag) {
			System.out.println("**********loop****************");
			flag = true;
			java.util.Collections.shuffle(java.util.Arrays.asList(numberSets));
			java.util.Collections.shuffle(java.util.Arrays.asList(dominoes));
			for (int i = 0; i < numberSets.length; i++) {
				if((Integer) numberSets[i].getTag() !=dominoes[i].getIndex()){
					flag = false;
					break;				
				}				
			}
		}
		// Positions must follow the shuffle, or each set and domino would still sit at its
		// creation slot.
		layOutShuffled();

		// Prints each slot's set tag and the picked number that tag points to.
		System.out.println("**********" + numberSets[0].getTag()+"****************"+pickedNumbers[(Integer) numberSets[0].getTag()]);
		System.out.println("**********" + numberSets[1].getTag()+"****************"+pickedNumbers[(Integer) numberSets[1].getTag()]);
		System.out.println("**********" + numberSets[2].getTag()+"****************"+pickedNumbers[(Integer) numberSets[2].getTag()]);
	}

	/**
	 * 重新开始一轮
	 */
	public void restart() {
		// 无重复随机数////////////////////////////////////////////////////////////////////////////
		pickedNumbers = pickRandomIndices(NUM_MAX_NUMBER, NUM_CHOICES);// 随机获取3个数字
		// Same 0..8 to 1..9 shift as in init.
		for (int i = 0; i < pickedNumbers.length; i++) {
			pickedNumbers[i] += 1;// 数组中的数字需要加1
		}		
		// The old dominoes are hidden before new ones replace them in the array below.
		for (int i = 0; i < NUM_CHOICES ; i++) {
			dominoes[i].setVisibility(Entity.INVISIBLE);
		}
		playSound("appear", 1);
		for (int i = 0; i < NUM_CHOICES; i++) {
			// 卡片槽	   
			TextureRegion grooveTemp = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "groove");
			// Grooves and numbers are reused; only their region, position and z-order change.
			grooves[i].setRegion(grooveTemp);
			grooves[i].setPosition(getIndexedEntity("groove", i).getPosition());
			grooves[i].setZOrder(Z_ORDER_GROOVE);

			// numbers////////////////////////////////////////////////////////////////////////////	
			TextureRegion numberTemp = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "number" + pickedNumbers[i]);
			numbers[i].setRegion(numberTemp);
			
			numbers[i].setPosition(getIndexedEntity("groove",i).getX()+ getEntity("number_offset").getX(),getIndexedEntity("groove",i).getY()+ getEntity("number_offset").getY());
			numbers[i].setZOrder(Z_ORDER_NUMBER);
			// hidden_numbers////////////////////////////////////////////////////////////////////////////	
			TextureRegion numberHiddenTemp = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "number" + pickedNumbers[i]);
			hiddenNumbers[i].setRegion(numberHiddenTemp);
			hiddenNumbers[i].setPosition(getIndexedEntity("groove",i).getX()+ getEntity("number_offset")
					.getX(),getIndexedEntity("groove",i).getY()+ getEntity("number_offset").getY());
			hiddenNumbers[i].setZOrder(Z_ORDER_SELECT);
			hiddenNumbers[i].setAlpha(0);
			// The hidden number is added directly here, unlike in init, where only its set is
			// added.
			addEntity(hiddenNumbers[i]);

			// select////////////////////////////////////////////////////////////////////////////	
			TextureRegion displayTemp = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "display"	+ pickedNumbers[i] + "_" + variant);
			SpriteEntity displayDominoSprite = new SpriteEntity(displayTemp);
			displayDominoSprite.setPosition(getIndexedEntity("select", i).getPosition()
					.cpy());
			Vector2 resPosTemp = new Vector2();
			resPosTemp.x = displayDominoSprite.getWidth() / 2;
			resPosTemp.y = displayDominoSprite.getHeight() / 2;
			// A new domino per slot, built as in init; the light sprite is kept and only gets a
			// new region.
			dominoes[i] = new PatternSequenceDominoEntity(displayDominoSprite, i,resPosTemp);
			dominoes[i].setZOrder(Z_ORDER_SELECT);
			addEntity(dominoes[i]);
			dominoes[i].setScale(.5f);
			// 光圈提示点
			TextureRegion lightTemp = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "dot" + pickedNumbers[i] + "_" + variant + "_light");
			dominoes[i].setRegion(lightTemp);
			lights[i].setRegion(lightTemp);
			lights[i].setPosition(getIndexedEntity("select", i).getPosition()); 
			dominoes[i].setTag(lights[i]);
			doorAnimation.setAttachment("display_" + (char) (i + 97), null);			
		}
		sortEntities();
		// 打乱顺序，直到numberSets与dominoes的顺序不完全一致
		boolean flag1 = true;
		// Same shuffle-until-different loop as in init.
		while (flag1) {
			System.out.println("**********loop****************");
			flag1 = true;
			java.util.Collections.shuffle(java.util.Arrays.asList(numberSets));
			java.util.Collections.shuffle(java.util.Arrays.asList(dominoes));
			for (int i = 0; i < numberSets.length; i++) {
				if((Integer) numberSets[i].getTag() !=dominoes[i].getIndex()){
					flag1 = false;
					break;				
				}				
			}
		}
		layOutShuffled();

		System.out.println("**********" + numberSets[0].getTag()
				+ "****************" + pickedNumbers[(Integer) numberSets[0]
						.getTag()]);
		System.out.println("**********" + numberSets[1].getTag()
				+ "****************" + pickedNumbers[(Integer) numberSets[1]
						.getTag()]);
		System.out.println("**********" + numberSets[2].getTag()
				+ "****************" + pickedNumbers[(Integer) numberSets[2]
						.getTag()]);
		
		// Gives the dominoes distinct z-orders 5, 6 and 7 in shuffled array order, which the
		// second sortEntities call then applies.
		for (int i = 0; i < dominoes.length; i++) {
			dominoes[i].setZOrder(Z_ORDER_SELECT+i);
		}
	
		sortEntities(); 
		// 卡片从x=-150处飞回原位
		final Vector2[] tempSrcPos = new Vector2[dominoes.length]; // 动画终点
		// A sequence timeline, so the dominoes slide in one after another in array order.
		Timeline timeline = Timeline.createSequence();
		for (int i = 0; i < dominoes.length; i++) {
			tempSrcPos[i] = new Vector2();
			tempSrcPos[i] = dominoes[i].getPosition().cpy();
			// Duration grows with the distance to travel at 2000 units per time unit: a target x
			// of 650 gives (650 + 150) / 2000 = 0.4.
			float tweenTemp = (tempSrcPos[i].x-(-150))/2000.0f;// duration根据X差距来定比例
			dominoes[i].setX(-150);
			// Each tween's callback plays the domino sound when that slide ends.
			timeline.push(Tween.to(dominoes[i], EntityAccessor.X, tweenTemp)
						.target(tempSrcPos[i].x).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								playSound("domino", 1);
							}
						}));
		}
		timeline.start(getTweenManager()); 
	}

	/**
	 * Puts the shuffled number sets on the grooves and the dominoes on the select places in their
	 * new order, so that groove i shows the number of numberSets[i], which onDrop checks.
	 */
	private void layOutShuffled() {
		for (int i = 0; i < NUM_CHOICES; i++) {
			// Uses the same groove plus number_offset formula as the one used when the numbers
			// were created.
			numberSets[i].setPosition(getIndexedEntity("groove", i).getX() + getEntity("number_offset").getX(),
					getIndexedEntity("groove", i).getY() + getEntity("number_offset").getY());
			dominoes[i].setPosition(getIndexedEntity("select", i).getPosition());
		}
	}

	@Override
	public void onStart() {
		startGame();
	}

	/**
	 * 无重复随机数生成函数
	 * @param max 随机数的最大值
	 * @param count 需要获取的随机数的个数，该值不能超过max
	 * */
	public int[] pickRandomIndices(int max, int count) {
		int[] tempValues = new int[max];// 产生数字的范围列表
		int[] result = new int[count];// 随机数列表
		// 创建数字范围列表
		for (int i = 0; i < tempValues.length; i++) {
			tempValues[i] = i;
		}

		// Draw without repeats: each pick takes a random index among the values still left, shifts
		// the later values left and writes -1 at the end. With max 9, a first nextInt(9) of 4
		// takes 4 and leaves 0,1,2,3,5,6,7,8,-1. The next draw uses nextInt(8), so the -1 tail is
		// never reached. A count of 0 returns an empty array, and a count above max makes nextInt
		// get a bound of 0, which throws IllegalArgumentException.
		for (int i = 0; i < result.length; i++) {
			// 获取列表中随机索引，参数是最大值减去已获取的随机数的个数，否则会出现下标越界异常
			int index = new Random().nextInt(tempValues.length - i);
			// 取出列表中该索引的值到结果集中
			result[i] = tempValues[index];
			// 将已取出的数从列表中删除，后面的数依次前移
			for (int j = index; j < tempValues.length - 1; j++) {
				tempValues[j] = tempValues[j + 1];
			}
			// 列表末尾空出的位置设为-1
			tempValues[tempValues.length - 1] = -1;
		}
		return result;
	}

	/**
	 * After a 0.5 delay, hides the grooves and fades every number in parallel; once that fade
	 * timeline ends, the door gets a new egg animation, plays open and then the egg, along with
	 * the door sound.
	 */
	public void finish() {
		schedule(new Timer.Task(){
			@Override
            public void run() {
				for (int i = 0; i < NUM_CHOICES; i++) {
					grooves[i].setVisibility(Entity.INVISIBLE);				
				}
				
				playSound("disappear", 1);	
				
				Timeline timeline = Timeline.createParallel();
				for (int i = 0; i < NUM_CHOICES; i++) {
					// Only the visible numbers are faded; hiddenNumbers keep their alpha.
					timeline.push(Tween.to(numbers[i], EntityAccessor.ALPHA, DURATION_FADE).target(0));	
				}
				timeline.start(getTweenManager());
				// The callback is attached right after start, before the fade can finish, so it
				// still runs when the timeline completes.
				timeline.setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {				
						setRandomEggAnimation(doorAnimation, false);
						doorAnimation.setAnimation("open", false);
						playEntityThenEgg(doorAnimation);
						playSound("door_open", null, false, 1f);
					}
				});
			}
		}, 0.5f);
	}
}
