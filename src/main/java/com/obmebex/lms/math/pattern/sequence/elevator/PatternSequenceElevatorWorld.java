/*
 * Builds and runs the elevator-button puzzle. init picks three cells of a 4 by 4 grid as answers,
 * draws plain button and label sprites in the other cells, and places elevator entities and
 * touches in the answer cells. isAllRevealed reports when every touch is matched. revealAnswer
 * lights the answer buttons at once and the excluded cell after 1.5 s, then plays the arrange
 * animation. finish disables input and ends the game half a second later.
 */
package com.obmebex.lms.math.pattern.sequence.elevator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.sequence.elevator.entity.PatternSequenceElevatorEntity;
import com.obmebex.lms.math.pattern.sequence.elevator.entity.PatternSequenceElevatorTouch;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PatternSequenceElevatorWorld extends BaseMathWorld {

    public static final int NUM_COUNT = 3;
    public static final int ROW = 4;
    public static final int NUM_NUMBERS = 16;
    public static final String[] EGG_COLOR = { "purple", "red", "yellow" };
    
    public SpineAnimationEntity arrangeAnimation;
    
    // elevator 按钮从初始位置开始，摆放时的间隔
	public Vector2 buttonInitPos;
	public Vector2 buttonSize;
	
	public ButtonEntity button;
	public ButtonEntity buttonClick;
	public LevelListEntity numberList; 
	
	/**
	 * Indexed by cell; answer cells stay null because they get elevator entities instead.
	 */
	public SpriteEntity buttonSprites[] = new SpriteEntity[16];
	public SpriteEntity lightSprites[] = new SpriteEntity[16];
	
	public PatternSequenceElevatorEntity[] elevatorEntities;
	public PatternSequenceElevatorTouch[] elevatorTouches;
    
    /**
     * Cell that may never be an answer; init sets it to 7, so this cell always keeps its plain
     * sprites for revealAnswer.
     */
    public int exclusiveNumber; // 每个部分不能出现的数字
    /**
     * Answer cells in ascending order, which the grid loop in init relies on.
     */
    public int[] answers = new int[3];
    
    public PatternSequenceElevatorWorld(JadeAsset asset) {
        super(asset);
        // 初始化各种点击位置的坐标， 等大小
        buttonInitPos = new Vector2();
    	// Non-null placeholders until init replaces them from the button_init and button_size
    	// entries.
    	buttonSize = new Vector2();
    }
    
    @Override
    public void init() {
    	super.init();
    	
    	// 选择每部分不能出现的数字
    	List<Integer> set = new ArrayList<Integer>();
    	List<Integer> chose = new ArrayList<Integer>();
    	boolean regenerate = true;
    	exclusiveNumber = 7;
    	Gdx.app.log("PatternSequenceElevatorWorld", "the exlusive number is:   " + exclusiveNumber);
    	// 随机产生数字
        while(regenerate) {
        	regenerate = false;
        	set.clear();
        	chose.clear();
        	Gdx.app.log("PatternSequenceElevatorWorld", "randomly generate numbers");
        	for(int i = 0; i < ROW; i++) {
        		set.add(new Integer(i));
        	}
        	// The columns 0..3 are shuffled, one per row, so every row and column is used once.
        	for(int i = 0; i < ROW; i++) {
        		int position = RandomUtil.nextInt(set.size());
        		chose.add(set.get(position));
        		set.remove(position);
        	}
        	// A row whose column c is above 0 becomes cell row*4 + c, and column 0 stays 0; e.g.
        	// shuffle [2, 0, 3, 1] gives 2, 0, 11, 13, none equal to 7.
        	for(int i = 0; i < ROW; i++) {
        		if(chose.get(i) != 0) {
        			chose.set(i, new Integer(i*ROW + chose.get(i)));
        		}
        		if(chose.get(i) == exclusiveNumber) {
        			regenerate = true;
        		}
        	}
        	Collections.sort(chose);
        	// Exactly one entry is 0 and the others are at least 1, so after sorting it comes
        	// first and the remaining three become the answers, e.g. [2, 11, 13].
        	for(int i = 1;i < chose.size() ; i++) {
        		answers[i-1] = chose.get(i);
        		Gdx.app.log("PatternSequenceElevatorWorld", "the answer is:    " + answers[i-1]);
        	}
        }
    	
        arrangeAnimation = (SpineAnimationEntity) getEntity("arrange");
    	setRandomEggAnimation(arrangeAnimation, true);
    	button = (ButtonEntity) getEntity("button");
    	button.setVisibility(Entity.INVISIBLE);
    	buttonClick = (ButtonEntity) getEntity("button_click");
    	buttonClick.setVisibility(Entity.INVISIBLE);
    	numberList = (LevelListEntity) getEntity("number_list");
    	addEntity(numberList);
    	
    	buttonInitPos = getEntity("button_init").getCenter();
    	buttonSize = getEntity("button_size").getPosition();
    	
    	elevatorEntities = new PatternSequenceElevatorEntity[answers.length];
    	elevatorTouches = new PatternSequenceElevatorTouch[answers.length];
    	
    	int flag = 0;
    	// Cell i sits at row i / 4 and column i % 4; e.g. i = 6 is centred at buttonInitPos plus
    	// (2 * size.x, 1 * size.y). flag walks the sorted answers in order.
    	for(int i = 0; i < 16; i++) {
    		int x = i / ROW;
    		int y = i % ROW;
    		if(flag >= answers.length || i != answers[flag]) {
    			// button and number
    			TextureRegion region = button.getNormalTexture();
    			buttonSprites[i] = new SpriteEntity(region);
    			buttonSprites[i].setCenter(buttonInitPos.x + y * buttonSize.x,
    									   buttonInitPos.y + x * buttonSize.y);
    			addEntity(buttonSprites[i]);
    			
    			region = numberList.getRegions()[i];
    			lightSprites[i] = new SpriteEntity(region);
    			lightSprites[i].setCenter(buttonInitPos.x + y * buttonSize.x, 
									   	  buttonInitPos.y + x * buttonSize.y);
    			addEntity(lightSprites[i]);
    		} else {
    			// button 和数字的点亮背景区域
    			TextureRegion region = buttonClick.getNormalTexture();
    			TextureRegion region2 = buttonClick.getPressedTexture();
    			float left = buttonInitPos.x + y * buttonSize.x - button.getWidth() / 2;
    			float bottom = buttonInitPos.y + x * buttonSize.y - button.getHeight() / 2;
    			// Left and bottom are the same cell centre offset by half the plain button's size;
    			// the label number is i + 1, so cell 6 shows 7.
    			elevatorEntities[flag] = new PatternSequenceElevatorEntity(left, bottom, 
    															region, region2, numberList.getRegions(), i + 1);
    			
    			SpriteEntity spriteEntity = new SpriteEntity(region);
    			spriteEntity.setPosition(left, bottom);
    			elevatorTouches[flag] = new PatternSequenceElevatorTouch(spriteEntity, region, region2, numberList.getRegions(), i + 1);
    			// 需要点亮的按钮加入分数
    			addPendingCorrectWeight(i + 1);
    			
    			flag++;
    		}
    	}
    	
    	// 按层审修改
    	sortEntities();
    }
    
    public boolean isAllRevealed() {
    	boolean isDone = true;
    	// One unmatched touch makes the result false.
    	for(int i = 0; i < answers.length; i++) {
    		if(!elevatorTouches[i].isMatched()) {
    			isDone = false;
    		}
    	}
    	
    	return isDone;
    }
    
    // 把未点亮的按钮点亮
    public void revealAnswer() {
    	updateWeights();
    	// After 1.5 s the excluded cell is relit with the region named red plus exclusiveNumber +
    	// 1, e.g. red8 for cell 7, following the i + 1 labelling.
    	schedule(new Timer.Task() {

			@Override
			public void run() {
				playSound("ding_4", 1.0f);
				TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "red" + (PatternSequenceElevatorWorld.this.exclusiveNumber + 1));
				lightSprites[exclusiveNumber].setRegion(region);
				region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "button_bright");
				buttonSprites[exclusiveNumber].setRegion(region);
				
				playSound("arrange", null, false, 1.0f);
				playEntityThenEgg(PatternSequenceElevatorWorld.this.arrangeAnimation);
			}
    		
    	}, 1.5f);
    	// Runs immediately, before the scheduled task: each answer's entity and touch switch to
    	// the bright click region, and ding_3 plays once per answer.
    	for(int i = 0; i < answers.length; i++) {
    		playSound("ding_3", 1.0f);
    		TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "button_click_bright");
    		elevatorEntities[i].setPressedRegion(region);
    		elevatorEntities[i].setRegion(region);
    		elevatorTouches[i].setRegion(region);
    	}
    }
    

    public void onExit() {
        clear();
    }

    public void finish() {
        // Input is disabled first, so no touches land during the half-second before the game
        // finishes.
        disableInput();
        
        // 延时半秒钟继续运行
        schedule(new Timer.Task() {

			@Override
			public void run() {
				mathGame.finish();
			}
        	
        }, 0.5f);
    }
}
