/*
 * Runs a cashier addition game: a 3x3 shelf of priced items fades in, pairs of random items ride a
 * conveyor belt, and the player keys their total on a 12-button pad. init builds the shelf, all
 * eight carrier items, the keypad and the first target, then slides the first pair in; each click
 * hands currentSum and targetSum to the button entity and redraws the digits from the returned
 * sum. nextRound packs the current pair away and brings the next one in, and after the fourth
 * round win starts the egg sequence. Timer tasks and tween callbacks share carrierMoving,
 * roundIndex and targetSum, so call order matters.
 */
package com.obmebex.lms.math.addition.number.cashier;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntitySet;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.addition.number.cashier.entity.AdditionNumberCashierEntity;
import com.obmebex.gdx.input.ClickListener;

import java.util.Random;

public class AdditionNumberCashierWorld extends BaseMathWorld {
	/**
	 * QUESTIONS and ITEMS_ON_CARRIER together size the carrier: 4 rounds of 2 items give the 8
	 * entries of carrierItems.
	 */
	public static final int QUESTIONS = 4;
	public static final int NUMBER_DISPLAY = 2;
	public static final int ITEM_ROW = 3;
	public static final int ITEMS_ON_SHELF = 9;
	public static final float DELAY_ITEMS_FIRST_SHOW = 0.2f;
	public static final float DURATION_ITEMS_FIRST_SHOW = 0.2f;
	/**
	 * Seconds before the first pair starts sliding; a timer with the same delay turns on the belt
	 * sound and scrolling so they start together.
	 */
	public static final float DELAY_ITEMS_ON_CARRIER_MOVE = 2.5f;
	public static final float DURATION_ITEMS_IN_PACK = 1.0f;
	public static final float DELAY_ITEMS_IN_PACK = 0.5f;
	public static final float DURATION_PACK_MOVE = 0.5f;
	public static final float DELAY_PACK_MOVE_OUT = 3.0f;
	public static final float DELAY_PACK_PLAY = 1.6f;
	public static final float DELAY_NEXT_ITEM_IN = 3.6f;
	public static final float DELAY_EGG_ANIMATION = 4f;
	/**
	 * Belt speed in pixels per second; a slide lasts itemSpacing / CARRIER_SPEED seconds, e.g. 600
	 * / 150 = 4, and update scrolls the belt texture at this rate.
	 */
	public static final int CARRIER_SPEED = 150;
	public static final int Z_ORDER_PACK = 8;
	public static final int Z_ORDER_ITEM_ON_CARRIER = 10;
	public static final int BUTTON_NUMBER = 12;
	public static final int BUTTON_ROW = 4;
	public static final int ITEMS_ON_CARRIER = 2;
	/**
	 * Item gap for a 1200-wide layout; init scales it by the world width, so a width of 1200 gives
	 * 600 and 960 gives 480.
	 */
	public static final int ITEMS_CARRIER_DISTANCE =600;
	public static final int FLASH_TIME = 60;
	public static final float ITEMS_CARRIER_SCALE = 1.3f;

	/**
	 * Order matters: the shelf item at position i is labelled with price i + 1, and the same i + 1
	 * is stored as a carrier item's value.
	 */
	public static final  String[] ITEM_NAMES = { "apple",
			"hamburger", "cake",  "hat", "car", "helicopter",
			"saxophone", "drum", "guitar" };

	public static final  String[] EGG_COLOR = { "purple","red","yellow"
	};
	

	/**
	 * Layout anchors read in init from marker entities; each *Size vector takes a marker's
	 * position as a row and column step, not as a location.
	 */
	public Vector2 labelInitPos = new Vector2();
	public Vector2 labelSize = new Vector2();
	public Vector2 objectInitPos = new Vector2();
	public Vector2 objectSize = new Vector2();
	public Vector2 buttonInitPos = new Vector2();
	public Vector2 buttonSize = new Vector2();
	public Vector2 object2Pos = new Vector2();
	public Vector2 object1Pos = new Vector2();
	public Vector2 numb2Pos = new Vector2();
	public Vector2 numb1Pos = new Vector2();

	public EntitySet[] shelfItemSets = new EntitySet[9];
	public AdditionNumberCashierEntity[] buttons = new AdditionNumberCashierEntity[12];
	public int itemSpacing;
	public SpriteEntity carrierB;
	public int currentSum;
	public int targetSum;
	public SpriteEntity onesDisplay;
	public SpriteEntity tensDisplay;
	/**
	 * Round r uses indices 2r - 2 and 2r - 1, e.g. round 3 uses entries 4 and 5.
	 */
	public SpriteEntity[] carrierItems = new SpriteEntity[8];
	/**
	 * Slide duration in seconds, computed in int arithmetic in init before it is stored as a
	 * float.
	 */
	public float carrierStep;
	/**
	 * While true, update scrolls belt B; timer tasks set it when a slide starts, and slide tween
	 * callbacks clear it.
	 */
	public boolean carrierMoving;
	public SpineAnimationEntity pack;
	public int tapCount;
	
	public Random random = new Random();
	/**
	 * 1-based round number; it picks the current pair and tells a pack timer whether the belt
	 * should restart.
	 */
	public int roundIndex = 1;
	public AdditionNumberCashierWorld(JadeAsset asset) {
		super(asset);
	}
	@Override
	public void onEmptyHook() {
		
		
	}

	@Override
	public void onStart() {
	}

	/**
	 * Disables all 12 keypad buttons so no more sums can be entered, then starts the egg sequence.
	 */
	public void win() {
		for(int i=0;i<BUTTON_NUMBER;i++)
			buttons[i].setEnabled(false);
		startCarrierLoop();
		schedule(new Timer.Task() {
			@Override
			public void run() {
			}
		}, 0.5f);			

	}

	@Override
	public void init() {
		super.init();
		currentSum = 0;
		
		tapCount = 0;
		targetSum = 0;
		
		roundIndex = 1;
		carrierMoving = false;
		// 物品之间的间距
		itemSpacing = (int) (getWidth() * ITEMS_CARRIER_DISTANCE / 1200);
		// Picks one of the three egg colors at random, an index from 0 to 2.
		int viewID = random.nextInt(EGG_COLOR.length);
		initEggAndYangyang(viewID);
		Vector2 edgeSize = getEntity("band_carrier_size").getPosition();
		SpriteEntity carrierA = (SpriteEntity) getEntity("band_carrier_a");
		carrierA.setWidth(edgeSize.x + getOffsetX());
		carrierA.setHeight(edgeSize.y);
		// Repeat wrap makes texture coordinates that scroll moves past the edge wrap around
		// instead of clamping.
		carrierA.getRegion().getTexture().setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		carrierA.setY(carrierA.getY() + getOffsetY());		
		carrierB = (SpriteEntity) getEntity("band_carrier_b");
		carrierB.setWidth(edgeSize.x + getOffsetX());
		carrierB.getRegion().getTexture().setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		carrierB.setY(carrierB.getY() + getOffsetY());
		// postRunnable defers the initial scroll of belt B to the render thread, before the next
		// frame.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				carrierB.getRegion().scroll(100.0f, 0);
			}
		});
		
		SpriteEntity carrierC = (SpriteEntity) getEntity("band_carrier_c");
		carrierC.setWidth(edgeSize.x + getOffsetX());
		carrierC.setHeight(edgeSize.y);
		carrierC.getRegion().getTexture().setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		carrierC.setY(carrierC.getY() + getOffsetY());

		// The scene's pack is only taken out; playPackAnimation builds a new pack animation each
		// round.
		pack = (SpineAnimationEntity) getEntity("pack");
		removeEntity(pack);
		
		labelInitPos = getEntity("label_init").getCenter();
		labelSize = getEntity("label_size").getPosition();
		
		objectInitPos = getEntity("object_init").getCenter();
		objectSize = getEntity("object_size").getPosition();
		
		buttonInitPos = getEntity("button_init").getCenter();
		buttonSize = getEntity("button_size").getPosition();
		
		object2Pos = getEntity("object_2").getCenter();
		object1Pos = getEntity("object_1").getCenter();
		numb2Pos = getEntity("numb_2").getCenter();
		numb1Pos = getEntity("numb_1").getCenter();

		
		SpriteEntity price;
		SpriteEntity object;
		// Shelf grid with row = i / 3 and column = i % 3, so item 5 lands at row 1, column 2 and
		// gets the price_6yuan label.
		for (int i = 0; i < ITEMS_ON_SHELF; i++) {
			int row = i / ITEM_ROW;
			int column = i % ITEM_ROW;

			price = new SpriteEntity(mathAsset.getTextureRegion("price_"+(i+1) +"yuan"));
			price.setCenter(labelInitPos.x + labelSize.x * column, labelInitPos.y + labelSize.y
					* row);
			object = new SpriteEntity(mathAsset.getTextureRegion(ITEM_NAMES[i]));
			object.setCenter(objectInitPos.x + column * objectSize.x, objectInitPos.y + row *
					objectSize.y);
				
			shelfItemSets[i] = new EntitySet(object, price);
			addEntity(shelfItemSets[i]);
		}

		addEntities(shelfItemSets);
		
		// Input stays off until the first pair arrives; item k fades in from 1 + 0.2k seconds, so
		// the ninth starts at 2.6 s, and the object sound restarts for each item.
		disableInput();
		for(int i=0;i<ITEMS_ON_SHELF;i++){
			shelfItemSets[i].setAlpha(0f);
			float startTime = 1f+DELAY_ITEMS_FIRST_SHOW*i;
			Tween.to(shelfItemSets[i], EntityAccessor.ALPHA, DURATION_ITEMS_FIRST_SHOW).target(1).ease(Quad.IN).delay(startTime).start(getTweenManager()).setCallback(new TweenCallback() {
			
				@Override
				public void onEvent(int i, BaseTween<?> source) {
					stopSound("object");
					playSound("object",1);
				}
			});}
		

		// Items are drawn at random with repeats; even indices line up on object_1 and odd ones on
		// object_2, each pair one spacing further left, e.g. index 5 sits 2 * itemSpacing left of
		// object_2. The stored draw index is the item's price, so the first target is entries 0
		// plus 1, e.g. 3 + 7 = 10.
		for (int i = 0; i < ITEMS_ON_CARRIER*QUESTIONS; i++) {
			int index = random.nextInt(ITEM_NAMES.length);
			String name =ITEM_NAMES[index];
			SpriteEntity carrierItem = new SpriteEntity(mathAsset.getTextureRegion(name));
			if(i%2==0){
				carrierItem.setCenter(object1Pos.x-i/2*itemSpacing, object1Pos.y- carrierItem.getHeight()/2+30);
			}else{
				carrierItem.setCenter(object2Pos.x-i/2*itemSpacing, object2Pos.y- carrierItem.getHeight()/2+30);
			}
			carrierItems[i] = carrierItem;
			carrierItems[i].setDrawIndex(index+1);
			carrierItems[i].setScale(ITEMS_CARRIER_SCALE);
			
			carrierItems[i].setZOrder(Z_ORDER_ITEM_ON_CARRIER);
			addEntity(carrierItems[i]);
		}
		
		// Keypad of 3 rows by 4 columns: i 0 to 7 use button1 to button8, i 8 is back, i 9 and 10
		// use button9 and button10, and i 11 is ok, so the bottom row reads back, 9, 10, ok. Each
		// scene button is wrapped in an AdditionNumberCashierEntity that takes its place in the
		// world.
		for (int i = 0; i < BUTTON_NUMBER; i++) {
			String name = new String();
			int row = i / BUTTON_ROW;
			int column = i % BUTTON_ROW;
			if (i == ITEMS_ON_SHELF - 1 || i == BUTTON_NUMBER - 1 ) {
				if (i == ITEMS_ON_SHELF - 1) {
					name = "button_back";
				} else {
					name = "button_ok";
				}
			} else if (i < ITEMS_ON_SHELF - 1) {
				name = "button" + (i + 1);
			} else {
				name = "button" + i;
			}
			final ButtonEntity button = (ButtonEntity) getEntity(name);
			button.setCenter(buttonInitPos.x + column * buttonSize.x, buttonInitPos.y + buttonSize.y * row);
			buttons[i] =  new AdditionNumberCashierEntity(button);
			removeEntity(button);
			addEntity(buttons[i]);
			// Copied into a final local so the listener can pass the button's own index to
			// processKey.
			final int index = i;
			buttons[i].addListener(new ClickListener() {
				@Override
				public void onClick(Entity entity) {
					// 播放点击音效
					playSound("tab", 1);
					// 执行按钮逻辑
					currentSum = buttons[index].processKey(currentSum, index,targetSum);
					// Stops the blink on the old ones digit and swaps both digit sprites for ones
					// built from the sum processKey returned; the new ones digit then stays shown.
					getTweenManager().killTarget(onesDisplay);
					removeEntity(onesDisplay);
					removeEntity(tensDisplay);
					showNumber(currentSum);
					onesDisplay.setVisibility(Entity.VISIBLE);
				}
			});
		}
		// 生成目标总额
		
			targetSum = carrierItems[0].getDrawIndex()
					+ carrierItems[1].getDrawIndex();
		

		// 步进移动传送带物品

		carrierItems[0].setX(carrierItems[0].getX() - itemSpacing);
		// Together with the line above, the first pair starts one spacing left of its slot; the
		// tweens below slide it back over carrierStep seconds after the 2.5 s delay.
		carrierItems[1].setX(carrierItems[1].getX() - itemSpacing);

		carrierStep = itemSpacing / CARRIER_SPEED;

		// Only this tween has the callback; both tweens share delay and duration, so the belt
		// stops and input comes back when the pair arrives.
		Tween.to(carrierItems[0], EntityAccessor.X, carrierStep).target(carrierItems[0].getX() + itemSpacing)
				.ease(Linear.INOUT).delay(DELAY_ITEMS_ON_CARRIER_MOVE).start(getTweenManager()).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				Gdx.app.log("ObjectMatchShelfWorld", "animation finished !");

				carrierMoving = false;
				stopSound("carrier");
				enableInput();
			}
		});
		Tween.to(carrierItems[1], EntityAccessor.X, carrierStep).target(carrierItems[1].getX() + itemSpacing)
				.ease(Linear.INOUT).delay(DELAY_ITEMS_ON_CARRIER_MOVE).start(getTweenManager());
		schedule(new Timer.Task() {
			@Override
			public void run() {
				carrierMoving = true;
				playSound("carrier", null, true, 1f);
			}
		}, DELAY_ITEMS_ON_CARRIER_MOVE);
		sortEntities();
		
		// 开启数字闪烁
		showNumber(currentSum);
		// Blinks only the ones digit: shown at once, hidden 0.5 s later, then after a 0.5 s repeat
		// delay the sequence runs again with no end, a 1 s cycle until a click's killTarget stops
		// it.
		Timeline
				.createSequence()
				.push(Tween.set(onesDisplay, EntityAccessor.VISIBILITY).target(1f))
				.push(Tween.set(onesDisplay, EntityAccessor.VISIBILITY).target(0f).delay(0.5f)).repeat(-1, 0.5f).start(getTweenManager());
	}
	
	/**
	 * After DELAY_EGG_ANIMATION seconds, shows the egg in its looping idle animation, shifts it
	 * one spacing left and slides it back with the belt sound, then stops the belt and calls
	 * playEggAnimation.
	 */
	public void startCarrierLoop() {

		schedule(new Timer.Task() {
			@Override
			public void run() {
				carrierMoving = true;
				playSound("carrier", null, true, 1f);
				eggEntity.setVisibility(Entity.VISIBLE);
				eggEntity.setAnimation("idle", true);
				eggEntity.play();
				eggEntity.setCenterX(eggEntity.getCenterX() - itemSpacing);
				Tween.to(eggEntity, EntityAccessor.X, carrierStep)
						.target(eggEntity.getX() + itemSpacing)
						.ease(Linear.INOUT).start(getTweenManager()).setCallback(new TweenCallback() {

							@Override
							public void onEvent(int type, BaseTween<?> source) {
								Gdx.app.log("ObjectMatchShelfWorld",
										"animation finished !");
								carrierMoving = false;
								stopSound("carrier");
								playEggAnimation();
							}
						});

			}
		}, DELAY_EGG_ANIMATION);
	}

	// 移走本回合传送带上的两个物品
	public void moveOutShelfItems() {
		// Index 2r - 1 is round r's second item, e.g. 1 in round 1; both items fly to (800, 510)
		// while turning 720 degrees and shrinking to zero over 1 s after a 0.5 s delay. This must
		// run before roundIndex advances.
		Timeline tl1 = Timeline.createParallel().push(Tween.to(carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+2-1], EntityAccessor.X,1).target(800)).push(Tween.to(carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+2-1], EntityAccessor.Y,1).target(510))
				.push(Tween.to(carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+2-1], EntityAccessor.ROTATION,1).target(720)).push(Tween.to(carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+2-1], EntityAccessor.SCALE,1).target(0)).delay(0.5f);
		
		tl1.start(getTweenManager());

		
		 // Index 2r - 2 is the round's first item, e.g. 0 in round 1, and it gets the same exit
		 // animation.
		 Timeline tl2 = Timeline.createParallel().push(Tween.to(carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+1-1], EntityAccessor.X,1).target(800)).push(Tween.to(carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+1-1], EntityAccessor.Y,1).target(510))
				.push(Tween.to(carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+1-1], EntityAccessor.ROTATION,1).target(720)).push(Tween.to(carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+1-1], EntityAccessor.SCALE,1).target(0)).delay(0.5f);
		
		tl2.start(getTweenManager());
	}

	 public void nextRound(){
		 // Input goes off and the finished pair leaves before roundIndex advances, so
		 // moveOutShelfItems still targets that pair; after round 4 the game is won instead.
		 disableInput();		 
		 playPackAnimation();
		 moveOutShelfItems();
		 roundIndex++;
		 if(roundIndex<=QUESTIONS){
			 // Pair r starts r - 1 spacings left of its slot, and this shift of r - 2 leaves it
			 // one spacing away, e.g. round 3 moves from -2 to -1 spacings, and the tween adds the
			 // last one.
			 carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+1-1].setCenterX(
			 carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+1-1].getCenterX() + (roundIndex-2) * itemSpacing);
			 carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+2-1].setCenterX(carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+2-1].getCenterX() + (roundIndex-2) * itemSpacing);
				// Only the first item's tween callback ends the belt run and turns input back on,
				// after the 3.6 s delay plus the slide.
				Tween.to(carrierItems[roundIndex*ITEMS_ON_CARRIER - ITEMS_ON_CARRIER + 1-1],
						EntityAccessor.X, itemSpacing/CARRIER_SPEED).target(carrierItems[roundIndex*ITEMS_ON_CARRIER - ITEMS_ON_CARRIER + 1-1]
						.getX() + itemSpacing).ease(Linear.INOUT).delay(DELAY_NEXT_ITEM_IN).start(getTweenManager()).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						Gdx.app.log("ObjectMatchShelfWorld",
								"animation finished !");

						carrierMoving = false;
						stopSound("carrier");
						enableInput();
					}
				});
				Tween.to(carrierItems[roundIndex*ITEMS_ON_CARRIER - ITEMS_ON_CARRIER + 2-1],
						EntityAccessor.X, itemSpacing/CARRIER_SPEED).target(carrierItems[roundIndex*ITEMS_ON_CARRIER - ITEMS_ON_CARRIER + 2-1]
						.getX() + itemSpacing).ease(Linear.INOUT).delay(DELAY_NEXT_ITEM_IN).start(getTweenManager());
				// The new target is set at once, e.g. items valued 2 and 9 give 11, while input
				// stays off until the pair arrives.
				targetSum =
				carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+1-1].getDrawIndex() + carrierItems[roundIndex*ITEMS_ON_CARRIER-ITEMS_ON_CARRIER+2-1].getDrawIndex();
				// When the slide ends, e.g. 4 + 3.6 = 7.6 s with a 600 spacing, the display resets
				// to a blinking 0 for the new round.
				schedule(new Timer.Task() {
					@Override
					public void run() {
						currentSum =0;
						removeEntity(onesDisplay);
						removeEntity(tensDisplay);
						showNumber(currentSum);
						Timeline
								.createSequence()
								.push(Tween.set(onesDisplay, EntityAccessor.VISIBILITY).target(1f))
								.push(Tween.set(onesDisplay, EntityAccessor.VISIBILITY).target(0f).delay(0.5f)).repeat(-1, 0.5f).start(getTweenManager());
					}}, itemSpacing/CARRIER_SPEED+DELAY_NEXT_ITEM_IN);
				
			 }
		 else{
			 enableInput();
			 win();
		 }
	 }
	
	/**
	 * Each call adds a fresh pack animation drawn below carrier items (z 8 against 10), raised 300
	 * above its default center and tweened down over 0.5 s; it plays with its sound at 1.6 s and
	 * is tweened back up at 3.0 s.
	 */
	public void playPackAnimation(){
		final SpineAnimationEntity f = new SpineAnimationEntity(mathAsset.getSpine("pack"));
		addEntity((Entity)f);
		f.setAnimation("animation",false);
		f.setZOrder(Z_ORDER_PACK);
		f.setCenter(f.getCenterX(), f.getCenterY() + 300);
		sortEntities();
		Tween.to(f, EntityAccessor.Y, DURATION_PACK_MOVE).target(f.getCenterY() - 300).start(getTweenManager());
		schedule(new Timer.Task() {
			@Override
			public void run() {
				playSound("pack", 1);
				f.play();
			}
		}, DELAY_PACK_PLAY);
		schedule(new Timer.Task() {
			@Override
			public void run() {
				Tween.to(f, EntityAccessor.Y, DURATION_PACK_MOVE).target(f.getCenterY() + 300).start(getTweenManager());
				// This runs 3 s after nextRound has already advanced roundIndex, so the belt
				// restarts here only when another round follows; after the last round
				// startCarrierLoop restarts it.
				if(roundIndex<=QUESTIONS){
					carrierMoving = true;
				 playSound("carrier", null, true, 1f);}
			}
		}, DELAY_PACK_MOVE_OUT);
		
		
	}
	
	@Override
	public void update(float delta) {
		if (carrierMoving == true) {
			// Shifts belt B's texture coordinates by CARRIER_SPEED / regionWidth per second, e.g.
			// a 300-wide region at delta 1/60 moves -150 / 60 / 300 ≈ -0.0083 per frame.
			carrierB.getRegion().scroll(
					delta * -CARRIER_SPEED / carrierB.getRegion().getRegionWidth() * 1f, 0);

		}
		super.update(delta);
	}
	
	/**
	 * Each call adds new sprites and overwrites both fields, so callers remove the previous
	 * sprites first. The ones digit goes to numb_1 and, for numbers above 9, the tens digit to
	 * numb_2, e.g. 14 uses numb4 and numb1.
	 */
	public void showNumber(int number) {
		String name = "numb" + number % 10;
		onesDisplay = new SpriteEntity(mathAsset.getTextureRegion(name));
		onesDisplay.setCenter(numb1Pos.x,numb1Pos.y);
		onesDisplay.setVisibility(Entity.VISIBLE);
		addEntity(onesDisplay);

		if (number > 9) {
			name = "numb" + number / 10;
			tensDisplay = new SpriteEntity(mathAsset.getTextureRegion(name));
			tensDisplay.setCenter(numb2Pos.x,numb2Pos.y);
			addEntity(tensDisplay);
		}
	}
}
