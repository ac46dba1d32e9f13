/*
 * Runs the room puzzle on a door Spine entity with three colored dials. Each touch down inside a
 * dial's bounding box steps that dial's digit by one, and the puzzle finishes once every dial
 * equals its target. init reads the targets from represent-number.txt, one line per dial, and
 * places a number sprite for each. finish disables the door and, after half a second, shows the
 * target numbers on it before the door animation and the egg play.
 */
package com.obmebex.lms.math.number.represent.room;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;

import com.obmebex.gdx.util.RandomUtil;
import com.obmebex.gdx.entity.EntityListener;
import com.obmebex.gdx.input.TouchListener;

public class NumberRepresentRoomWorld extends BaseMathWorld implements TouchListener {
	// 最大数字是9 
    public static final int MAX_NUMBER = 10;
    // 题目的数目
    public static final int NUM_HINTS = 3;
	public static final String[] NAMES = {"red", "yellow", "green" };
	
	/**
	 * Its length sets how many dials the touch handler and checkFinish loop over.
	 */
	public static final int[] RIGHT_ANSWERS = { 3, 5 ,2 };
	public int[] answers;
	public SpriteEntity[] numberSprites = new SpriteEntity[NUM_HINTS];
	 
	 public int[] targetAnswers = new int[NUM_HINTS]; 

	public boolean finished = false;
	public int tappedIndex;
	public int step = 0;
	
    public SpineAnimationEntity doorEntity4;

    public NumberRepresentRoomWorld(JadeAsset asset) {
        super(asset);
    }

	@Override
	public void init() {
		super.init();
		step = 0;
		targetAnswers = RIGHT_ANSWERS;
		answers = new int[targetAnswers.length];
        finished = false;

        doorEntity4 = (SpineAnimationEntity) getEntity("door");
        
        setRandomEggAnimation(doorEntity4,true);
        doorEntity4.addListener(new EntityListener() {
			
			@Override
			public void onTouch(Entity entity, int type, float x, float y) {
				// A touch down (type 1) steps a dial, but only while the puzzle is unfinished.
				if (type == 1 && !finished) {
					playSound("tap_2", 1);

					// The loop does not break, so if bounding boxes overlap, the last dial that
					// was hit wins.
					tappedIndex = -1;
					for(int i = 0; i < RIGHT_ANSWERS.length ; ++i){
						if(doorEntity4.hitBoundingBox("bb_"+ NAMES[i] , x,y)){
							Gdx.app.log("NumberRepresentRoom", "this index is:   " + i);
							tappedIndex = i;
						}
					}
					if(tappedIndex != -1){
						incrementTotalWeight();
						doorEntity4.setAttachment(NAMES[tappedIndex] + "_light", NAMES[tappedIndex] + "_light");
						playSound("tap_2",1);
						increment(tappedIndex);
					}
				}
				
				// A touch up (type 3) removes the highlight of the dial chosen by the last touch down,
				// since tappedIndex is kept between events.
				if (type == 3) {
					if( tappedIndex != -1){
						doorEntity4.setAttachment(NAMES[tappedIndex] + "_light", (String) null);
					}
				}
			}
		});
        
        // Lines are split on LF or CRLF; each line fills one dial, so the file may hold at most
        // NUM_HINTS lines, the size of targetAnswers and numberSprites.
        String[] lines = mathAsset.readText(mathAsset.getPath()+"/represent-number.txt").split("\\r?\\n");
        for(int i = 0; i < lines.length; i++) {
        	String[] numbers = lines[i].trim().split(",");
        	// The first half of a line lists candidate targets and the second half lists entity
        	// names. For example, "4,7,2,box,vase,glass" with index 1 gives target 7, region
        	// "red_b" for dial 0, and a sprite centered on vase. Values are not trimmed one by
        	// one, so a space after a comma makes parseInt throw.
        	int index = RandomUtil.nextInt(numbers.length/2);
        	targetAnswers[i] = Integer.parseInt(numbers[index]);
        	addPendingCorrectWeight(targetAnswers[i]);
        	
        	TextureRegion numberRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt",NAMES[i] + "_" + (char)('a' + index));
            numberSprites[i] = new SpriteEntity(numberRegion);
            int position = index + numbers.length/2;
            numberSprites[i].setCenter(getEntity(numbers[position]).getCenter());
            addEntity(numberSprites[i]);
        }
              
	}

	@Override
	public void onStart() {
        enableInput();
	}
    /**
     * Sets finished as a side effect, which also stops the door's touch handler from stepping
     * dials.
     */
    private boolean checkFinish() {
        finished = true;
        for (int i = 0; i < RIGHT_ANSWERS.length; ++i) {
            if (answers[i] != targetAnswers[i]) {
                finished = false;
                break;
            }
        }
        Gdx.app.log("NumberRepresentRoom", " finish:   "+finished);
        return finished;
    }
    private void increment(int i) {
        // Example: a dial at 9 becomes (9 + 1) % 10 = 0, and red then shows the attachment
        // "numb_red0".
        answers[i] = (answers[i] + 1) % MAX_NUMBER;
        doorEntity4.setAttachment("numb_" + NAMES[i], "numb_" + NAMES[i] + answers[i]);

        // Checked after every step, so finish runs on the first step that makes all dials match.
        if (checkFinish()) {
            finish();
        }
    }
    
	public void finish() {
        updateWeights();
        doorEntity4.setEnabled(false);
        schedule(new Timer.Task() {

					@Override
					public void run() {
						for(int i = 0; i < targetAnswers.length; ++i){
							// The slot name uses each color's first letter, so a red target of 3
							// sets slot "number_r" to "number3".
							doorEntity4.setAttachment("number_" + NAMES[i].charAt(0), "number" + targetAnswers[i]);
							System.out.println("*********number_"+ NAMES[i].charAt(0)+"*****************");
						}
                        playSound("door", null, false, 1);
                        playEntityThenEgg(doorEntity4);
					}
				}, 0.5f);
	}
}
