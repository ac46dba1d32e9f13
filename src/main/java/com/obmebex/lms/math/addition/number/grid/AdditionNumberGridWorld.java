/*
 * Builds and runs the grid equation round. init lays out a 3 by 3 grid of number sprites and two
 * equations, the first a subtraction and the second an addition. For each operand, a row label and
 * a column letter name the grid cell holding that number. The same labels and signs go into
 * attachments of the door Spine animation, and hidden bright copies of each sprite serve as hints.
 * Each result is entered through an AdditionNumberGridEntity, and isAllComplete reports when both
 * match; playIntro disables entry, fades hints, then hides the static sprites and plays the door.
 */
package com.obmebex.lms.math.addition.number.grid;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.addition.number.grid.entity.AdditionNumberGridEntity;

import com.obmebex.gdx.util.RandomUtil;

public class AdditionNumberGridWorld extends BaseMathWorld {

	public static final int Z_ORDER_LIGHT_CLICKING_ENTITY = 1007;
	public static final int Z_ORDER_CLICKING_ENTITIES = 5;
	public static final int NUM_EQUATIONS = 2;
	public static final int NUM_EQUATION_NUMBERS = 3;	
	public static final int NUM_EQUATION_UPPER_BOUND = 9;
	/**
	 * Number of result textures, result0 to result18.
	 */
	public static final int NUM_CHOICES = 19;
	public static final int HINT_ROW = 3;
	public static final int HINT_COLUMN = 3;

	public static final int STATUS_ADDITION = 0;
	public static final int STATUS_SUBTRACITON = 1;
	
    public SpineAnimationEntity extraAnimation;    
    public SpineAnimationEntity doorAnimation;       
    
    public int spineIndex;
    
    public SpriteEntity[] numberEntities = new SpriteEntity[NUM_EQUATION_UPPER_BOUND];    // 数字
    /**
     * Even slots hold an operand's row label (placed from resultInit), odd slots its column letter
     * (placed from letterInit).
     */
    public SpriteEntity[][] rowEntities = new SpriteEntity[NUM_EQUATIONS][2*(NUM_EQUATION_NUMBERS-1)];    //    2个算式， 每个算式中有两个数字，每个数字都有行、列两个属性
    public AdditionNumberGridEntity[] gridEntities = new AdditionNumberGridEntity[NUM_EQUATIONS];   //  网格处
    public SpriteEntity[][] signEntities = new SpriteEntity[NUM_EQUATIONS][NUM_EQUATION_NUMBERS-1];    //加减号及等号
    public SpriteEntity[][] rowHintEntities = new SpriteEntity[NUM_EQUATIONS][2*(NUM_EQUATION_NUMBERS-1)];
    public SpriteEntity[] resultEntities = new SpriteEntity[NUM_EQUATIONS];
    public SpriteEntity[][] signHintEntities = new SpriteEntity[NUM_EQUATIONS][NUM_EQUATION_NUMBERS-1];	
    /**
     * Maps a number's draw index to its grid position; since init gives each number sprite its own
     * position as draw index, entry i equals i.
     */
    public int[] numberLinks = new int[NUM_EQUATION_UPPER_BOUND];
    
	public AdditionNumberGridWorld(JadeAsset asset) {
		super(asset);
	}

	@Override
	public void init() {
		super.init();
		
        spineIndex = 0;
        
        this.doorAnimation = (SpineAnimationEntity) getEntity("rockdoor");
        this.setRandomEggAnimation(doorAnimation, true);       
        
        Vector2 oddInit = new Vector2();
        Vector2 oddSize = new Vector2();
        
        // These marker entities serve only as coordinates: their centres give the grid origin and
        // cell spacing.
        oddInit = getEntity("hint_init").getCenter();
        oddSize = getEntity("hint_size").getCenter();
        
        Vector2 row1Init = new Vector2();
        Vector2 row1Size = new Vector2();
        
        Vector2 row2Init = new Vector2();
        Vector2 row2Size = new Vector2();
        
        Vector2 letterInit = getEntity("letter_init").getCenter();
        
        Vector2 resultInit = getEntity("number_init").getCenter();        
        Vector2 resultSize = getEntity("number_size").getCenter();
        
        Vector2 signInit = getEntity("sign_init").getCenter();  
        
        // 数字 entity
		for (int i = 0; i < NUM_EQUATION_UPPER_BOUND; ++i) {
			// Number i sits at grid row i / 3 and column i % 3, e.g. i = 5 goes to row 1, column
			// 2, that many cell steps from the origin.
			int j = i / HINT_COLUMN;
			int k = i % HINT_COLUMN;
			
			// Texture names are 1-based: slot 0 uses numb1.
			TextureRegion numberRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "numb" + (i + 1));
			numberEntities[i] = new SpriteEntity(numberRegion);
			numberEntities[i].setCenter(oddInit.x + k * oddSize.x, oddInit.y + j * oddSize.y);
			numberEntities[i].setDrawIndex(i);
			addEntity(numberEntities[i]);
		}
		addEntities(numberEntities);
		
      	for (int i = 0; i < NUM_EQUATION_UPPER_BOUND; ++i) {
    		numberLinks[numberEntities[i].getDrawIndex()] = i;
      	}
      	
      	for (int i = 0; i < NUM_EQUATION_UPPER_BOUND; ++i) {
    		Gdx.app.log("AdditionNumberGridWorld", "the linked number is:   " + numberLinks[i]);
      	}        
 
      	// status 赋值
      	int[] status = {STATUS_SUBTRACITON, STATUS_ADDITION};
              
        // 每个算式的 sign entity
      	for (int eq = 0; eq < NUM_EQUATIONS; ++eq) {
      		TextureRegion signRegion;
      		TextureRegion signBrightRegion;
      		
      		if (status[eq] == STATUS_SUBTRACITON) {
      			signRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "minus");
      			signBrightRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "minus_b");
      			
      			// Door slots come from the other equation's status: for eq 0, status[1] is 0, so
      			// mark1 and mb1 get minus; for eq 1, status[0] is 1, so mark2 and mb2 get plus.
      			this.doorAnimation.setAttachment("mark" + (status[(eq + 1) % 2]+1), "minus");
      			this.doorAnimation.setAttachment("mb" + (status[(eq + 1) % 2]+1), "minus_bright");
      		} else {
      			signRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "plus");
      			signBrightRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "plus_b");
      			
      			this.doorAnimation.setAttachment("mark" + (status[(eq + 1) % 2]+1), "plus");
      			this.doorAnimation.setAttachment("mb" + (status[(eq + 1) % 2]+1), "plus_bright");
      		}
      		
      		signEntities[eq][0] = new SpriteEntity(signRegion);
      		// The operator sits half a result step right of signInit and the equals sign one and a
      		// half steps right, each equation one result step further in y.
      		signEntities[eq][0].setCenter(signInit.x + resultSize.x / 2, signInit.y + eq * resultSize.y);
      		
      		signHintEntities[eq][0] = new SpriteEntity(signBrightRegion);
      		signHintEntities[eq][0].setCenter(signInit.x + resultSize.x / 2, signInit.y + eq * resultSize.y);
      		addEntity(signHintEntities[eq][0]);
      		// Bright hint copies are added to the world but start fully transparent.
      		signHintEntities[eq][0].setAlpha(0);
      		
    		TextureRegion equalRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "equal");
    		signEntities[eq][1] = new SpriteEntity(equalRegion);
    		signEntities[eq][1].setCenter(signInit.x + resultSize.x * 3 / 2, signInit.y + eq * resultSize.y);
    		
    		TextureRegion equalBrightRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "equal_b");
    		signHintEntities[eq][1] = new SpriteEntity(equalBrightRegion);// 等号高亮版
    		signHintEntities[eq][1].setCenter(signInit.x + resultSize.x * 3 / 2, signInit.y + eq * resultSize.y);
      		addEntity(signHintEntities[eq][1]);
      		signHintEntities[eq][1].setAlpha(0);   		
      	}
      	
      	               
        // 随机生成算式数字
        int[][] answer = new int[NUM_EQUATIONS][NUM_EQUATION_NUMBERS];
      	for (int eq = 0; eq < NUM_EQUATIONS; ++eq) {
      		for (int i = 0; i < NUM_EQUATION_NUMBERS - 1; ++i) {
      			if (i == 0) {
      				if (status[eq] == STATUS_ADDITION) {
        				answer[eq][i] = RandomUtil.nextInt(NUM_EQUATION_UPPER_BOUND);
        			} else if (status[eq] == STATUS_SUBTRACITON) {
        				answer[eq][i] = RandomUtil.randomInt(1, NUM_EQUATION_UPPER_BOUND);
        			} else {
        				Gdx.app.log("AdditionNumberGridWorld", "incorrect input");
        			}      				
      			} else {
      				// The do-while redraws the second operand until it differs from the first; for
      				// subtraction its bound is first + 1, tying it to the first operand.
      				do {
      					if (status[eq] == STATUS_ADDITION) {
      						answer[eq][i] = RandomUtil.nextInt(NUM_EQUATION_UPPER_BOUND);
      					} else if (status[eq] == STATUS_SUBTRACITON) {
      						answer[eq][i] = RandomUtil.nextInt(answer[eq][i-1]+1);
      					} else {
      						Gdx.app.log("AdditionNumberGridWorld", "incorrect input");
      					}
    					Gdx.app.log("AdditionNumberGridWorld", "loop");        					
        			} while (answer[eq][i] == answer[eq][i-1]);
      			}
      		}
      		
      		if (status[eq] == STATUS_ADDITION) {
  				// The stored result is what the grid entity expects and picks the resultN_b
  				// texture, so it must name one of the NUM_CHOICES images; e.g. addition operands 3
  				// and 4 give 9, subtraction 7 and 2 gives 5.
  				answer[eq][2] = answer[eq][0] + answer[eq][1] + 2;
  			} else if (status[eq] == STATUS_SUBTRACITON) {
  				answer[eq][2] = answer[eq][0] - answer[eq][1];
  			} else {
  				Gdx.app.log("AdditionNumberGridWorld", "incorrect input");
  			}
      	}
        
      	// row 及 line 判断
      	int index = 0;
      	for (int eq = 0; eq < NUM_EQUATIONS; ++eq) {
      		for (int i = 0; i < 2*(NUM_EQUATION_NUMBERS-1); i += 2) {
          		// Each operand value indexes numberLinks to find its cell, so values must lie
          		// within the nine cells; e.g. value 7 gives row 7 / 3 = 2 and column 7 % 3 = 1,
          		// selecting row3 and line2.
          		int row = numberLinks[answer[eq][i/2]] / HINT_ROW;
          		int column = numberLinks[answer[eq][i/2]] % HINT_COLUMN;

          		TextureRegion rowRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "row" + (row+1));
				rowEntities[eq][i] = new SpriteEntity(rowRegion);
				rowEntities[eq][i].setCenter(resultInit.x + resultSize.x * (i/2), resultInit.y + eq * resultSize.y);
				
				// row attachment
				this.doorAnimation.setAttachment("row" + (++index), "row" + (row+1));
				this.doorAnimation.setAttachment("rb" + (index), "row" + (row+1) + "_b");
				
				TextureRegion rowBrightRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "row" + (row+1) + "_b");
				rowHintEntities[eq][i] = new SpriteEntity(rowBrightRegion);
				rowHintEntities[eq][i].setCenter(resultInit.x + resultSize.x * (i/2), resultInit.y + eq * resultSize.y);
				addEntity(rowHintEntities[eq][i]);
				rowHintEntities[eq][i].setAlpha(0);
				
	          	TextureRegion lineRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "line" + (column+1));
	    		rowEntities[eq][i+1] = new SpriteEntity(lineRegion);
	    		rowEntities[eq][i+1].setCenter(letterInit.x + resultSize.x * (i/2), letterInit.y + eq * resultSize.y);
			
				// line attachment
				this.doorAnimation.setAttachment("line" + (index), "line_" + (char)('a'+column));
				this.doorAnimation.setAttachment("lb" + (index), "line_" + (char)('a'+column)+ "_b");
				
				TextureRegion lineBrightRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "line" + (column+1) + "_b");
				rowHintEntities[eq][i+1] = new SpriteEntity(lineBrightRegion);
				rowHintEntities[eq][i+1].setCenter(letterInit.x + resultSize.x * (i/2), letterInit.y + eq * resultSize.y);
				addEntity(rowHintEntities[eq][i+1]);
				rowHintEntities[eq][i+1].setAlpha(0);			
            }
      	}        
      	
		// grid entity
      	TextureRegion[] resultRegions = new TextureRegion[NUM_CHOICES];
      	for (int i = 0; i < NUM_CHOICES; ++i) {
      		// Result textures are loaded once and shared by both grid entities.
      		resultRegions[i] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "result" + i);
      	}
      	
      	for (int eq = 0; eq < NUM_EQUATIONS; ++eq) {
      		TextureRegion gridEntityRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "press");
      		// Each grid entity gets the press sprite, every result texture, its expected result
      		// and its equation index, and starts transparent at the result marker.
      		gridEntities[eq] = new AdditionNumberGridEntity(new SpriteEntity(gridEntityRegion), resultRegions, answer[eq][2], eq);
      		gridEntities[eq].setCenter(getIndexedEntity("result", eq).getCenter());
      		gridEntities[eq].setAlpha(0);
      		gridEntities[eq].setZOrder(Z_ORDER_CLICKING_ENTITIES);
      		// Registers each expected result as a pending correct weight with the base world;
      		// playIntro calls updateWeights before starting.
      		addPendingCorrectWeight(answer[eq][2]);
      		
      		TextureRegion resultEntityRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "result" + answer[eq][2] + "_b");
      		resultEntities[eq] = new SpriteEntity(resultEntityRegion);
      		resultEntities[eq].setCenter(getIndexedEntity("result", eq).getCenter());
      		addEntity(resultEntities[eq]);
      		resultEntities[eq].setAlpha(0);
      		// Bright result copies sit above the clickable grid entities (z 1007 versus 5) and
      		// start transparent.
      		resultEntities[eq].setZOrder(Z_ORDER_LIGHT_CLICKING_ENTITY);
      	}
      	
        sortEntities();
	}
	
	public boolean isAllComplete() {
		// Checks every equation without stopping early; true only when each grid entity reports a
		// match.
		boolean complete = true;
		
		for (int i = 0; i < NUM_EQUATIONS; ++i) {
			if (!gridEntities[i].isMatch()) {
				complete = false;
			}
		}
		
		return complete;	
	}

	@Override
	public void pause() {
		super.pause();        
	}

	public void playIntro() {	
		updateWeights();
		
        for (int i = 0; i < NUM_EQUATIONS; ++i) {
        	// Result entry is disabled while the intro plays.
        	gridEntities[i].setEnabled(false);
        }

        // After 0.5 seconds a parallel timeline sets every row, line, result and sign hint to
        // alpha 0 over 0.01 seconds; its callback drives the rest of the intro.
        schedule(new Timer.Task() {
			@Override
			public void run() {
				Timeline animation = Timeline.createParallel();
				for (int eq = 0; eq < NUM_EQUATIONS; ++eq) {
					for (int i = 0; i < 2*(NUM_EQUATION_NUMBERS-1); ++i) {
						animation.push(Tween.to(rowHintEntities[eq][i], EntityAccessor.ALPHA, 0.01f).target(0.0f));
					}
		    	}
				for (int i = 0; i < NUM_EQUATIONS; ++i) {
					animation.push(Tween.to(resultEntities[i], EntityAccessor.ALPHA, 0.01f).target(0.0f));
				}				
				for (int eq = 0; eq < NUM_EQUATIONS; ++eq) {
					for (int i = 0; i < NUM_EQUATION_NUMBERS - 1; ++i) {
						animation.push(Tween.to(signHintEntities[eq][i], EntityAccessor.ALPHA, 0.01f).target(0.0f));
					}
				}
				animation.start(getTweenManager());
				animation.setCallback(new TweenCallback() {													
					@Override
					public void onEvent(int type, BaseTween<?> source) {

				        // The light sound is scheduled half a second after the first fade
				        // completes, independent of the second fade.
				        schedule(new Timer.Task() {
							
							@Override
							public void run() {
								playSound("light");																							
							}
				        	
				        }, 1 * 0.5f);																	

						
						// A second, identical fade runs; only when it completes does the door
						// sound play and playEntityThenEgg start the door animation.
						Timeline animation = Timeline.createParallel();
						for (int eq = 0; eq < NUM_EQUATIONS; ++eq) {
							for (int i = 0; i < 2*(NUM_EQUATION_NUMBERS-1); ++i) {
								animation.push(Tween.to(rowHintEntities[eq][i], EntityAccessor.ALPHA, 0.01f).target(0.0f));
							}
				    	}
						for (int i = 0; i < NUM_EQUATIONS; ++i) {
							animation.push(Tween.to(resultEntities[i], EntityAccessor.ALPHA, 0.01f).target(0.0f));
						}
						for (int eq = 0; eq < NUM_EQUATIONS; ++eq) {
							for (int i = 0; i < NUM_EQUATION_NUMBERS - 1; ++i) {
								animation.push(Tween.to(signHintEntities[eq][i], EntityAccessor.ALPHA, 0.01f).target(0.0f));
							}
						}
						animation.start(getTweenManager());	
						
						// 定制化 Spine 动画播放
						animation.setCallback(new TweenCallback() {													
							@Override
							public void onEvent(int type, BaseTween<?> source) {												
								playSound("rockdoor", null, false, 1.0f);
								playEntityThenEgg(doorAnimation);																													
							}
						});	

						// Meanwhile the static row, line, grid number and sign sprites are hidden
						// at once, leaving the door animation's attachments to show the equations.
						for (int eq = 0; eq < NUM_EQUATIONS; ++eq) {
							for (int i = 0; i < 2*(NUM_EQUATION_NUMBERS-1); ++i) {
								rowEntities[eq][i].setVisibility(Entity.INVISIBLE);
							}
				    	}
						for (int i = 0; i < NUM_EQUATIONS; ++i) {
							gridEntities[i].getNumberEntity().setVisibility(Entity.INVISIBLE);
						}
						for (int eq = 0; eq < NUM_EQUATIONS; ++eq) {
							for (int i = 0; i < NUM_EQUATION_NUMBERS - 1; ++i) {
								signEntities[eq][i].setVisibility(Entity.INVISIBLE);
							}
						}    							
					}
				});	
			}
        	
        }, 1 * 0.5f);						

	}
}
