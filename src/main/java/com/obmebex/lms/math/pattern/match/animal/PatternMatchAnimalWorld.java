package com.obmebex.lms.math.pattern.match.animal;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.match.animal.entity.PatternMatchAnimalEntity;

import java.util.Random;

/**
 * pattern.match.animal 的游戏场景
 * 
 */
public class PatternMatchAnimalWorld extends BaseMathWorld {

    public static final int NUM_ANIMALS = 3;                  // number of animals to match
    /**
     * Must be at least NUM_ANIMALS for pickRandomIndices. Each picked index becomes a texture
     * letter counted from 'a', so 8 allows names up to ..._h.
     */
    public static final int TOTAL_ANIMALS = 8;                // total animals in asset (for random selection)

    /** Draw index of a groove that holds an animal */
    public static final int STATUS_DISPLAY = 2;
    /** Draw index of an empty groove */
    public static final int STATUS_EMPTY = 1;

    /** Z-order constants */
    public static final int Z_ORDER_TAIL = 2;
    /**
     * Tails (2) draw below grooves (3). The display sprite uses groove + 1 = 4, the same as
     * Z_ORDER_DISPLAY for selectors.
     */
    public static final int Z_ORDER_GROOVE = 3;
    /** Z order: selector entity is two above the "tail" sprites */
    public static final int Z_ORDER_DISPLAY = Z_ORDER_TAIL + 2;

    public PatternMatchAnimalEntity[] selectors = new PatternMatchAnimalEntity[NUM_ANIMALS];  // draggable animal pieces
    public SpriteEntity[] grooves = new SpriteEntity[NUM_ANIMALS];  // groove slot sprites
    public SpineAnimationEntity doorAnimation;                // the door spine animation
    public Vector2[] snapPositions = new Vector2[NUM_ANIMALS]; // drop-snap positions for each groove

    public int pickedCount;
    public int[] shuffledIndices;                             // randomly selected animal indices for this round
    /**
     * Recomputed in every pass of the initLevel loop, so it holds the ratio of the last slot.
     */
    public float displayScale;                                // scale applied to a selector when placed into a groove

    public PatternMatchAnimalWorld(JadeAsset asset) {
        super(asset);
    }

    /**
     * Initialize level: load doors, create grooves/tails/selectors
     */
    @Override
    public void init() {
        super.init();

        pickedCount = 0;

        doorAnimation = (SpineAnimationEntity) getEntity("door");
        setRandomEggAnimation( doorAnimation, true );

        // Create NUM_ANIMALS number of animals
        shuffledIndices = new int[NUM_ANIMALS];
        // Picks three distinct animals out of eight. Slot i takes its position names from i but
        // its textures from shuffledIndices[i].
        shuffledIndices = pickRandomIndices(TOTAL_ANIMALS,NUM_ANIMALS);
        for (int i = 0; i < NUM_ANIMALS; i++) {

            // Create the groove placeholder for each position
            TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "groove");
            grooves[i] = new SpriteEntity(textureRegion);
            grooves[i].setCenter(getEntity("display_" + (char) (i + 'a')).getCenter());
            addEntity(grooves[i]);
            grooves[i].setZOrder(Z_ORDER_GROOVE);
            grooves[i].setDrawIndex(STATUS_EMPTY);

            // Create the tail sprite for each position
            textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "tail_" + (char) (shuffledIndices[i] + 'a'));
            SpriteEntity tail = new SpriteEntity(textureRegion);
            Vector2 tailPosition = new Vector2();
            // The tail centre is the slot's position_ centre plus the tail_relate centre.
            tailPosition.x = getEntity("position_" + (char) (i + 'a')).getCenterX() + getEntity("tail_relate").getCenterX();
            tailPosition.y = getEntity("position_" + (char) (i + 'a')).getCenterY() + getEntity("tail_relate").getCenterY();
            tail.setCenter(tailPosition);
            addEntity(tail);
            tail.setZOrder(Z_ORDER_TAIL);

            // Create the display sprite for each animal
            textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "display_" + (char) (shuffledIndices[i] + 'a'));
            Entity display = new SpriteEntity(textureRegion);
            addEntity(display);
            display.setVisibility(Entity.INVISIBLE);
            display.setCenter(grooves[i].getCenter());
            display.setZOrder(grooves[i].getZOrder() + 1);

            // Create the draggable selector for each animal
            textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "select_" + (char) (shuffledIndices[i] + 'a'));
            SpriteEntity selector = new SpriteEntity(textureRegion);
            // Selector i targets groove i, which shows tail i, so the correct match is always the
            // same slot index.
            selectors[i] = new PatternMatchAnimalEntity(selector, i);
            selectors[i].setCenter(getEntity("select_" + (char) (i + 'a')).getCenter());
            selectors[i].setZOrder(Z_ORDER_DISPLAY);
            selectors[i].setTag(display);

            // Calculate the snap position that centers the selector on the groove
            snapPositions[i] = new Vector2();
            // Lower-left corner that centres the unscaled selector on the groove. For example, a
            // groove centre of (600, 240) and a 200×100 selector give (500, 190).
            snapPositions[i].x = grooves[i].getCenterX() - selectors[i].getWidth()/2;
            snapPositions[i].y = grooves[i].getCenterY() - selectors[i].getHeight()/2;

            // Calculate display scale from the ratio of display and selector widths
            displayScale = display.getWidth() / selectors[i].getWidth() * 1.1f ;

        }

        // Runs after every Z order is set, so the new entities draw in that order.
        sortEntities();
    }

    /**
     * Check if all positions are correctly filled
     * @return true if every selector is placed on its own groove
     */
    public boolean checkAllCorrect(){
        // Visits every selector without stopping early. Returns true only when each one sits on
        // the groove with its own index.
        boolean correct = true;
        for( int i = 0 ; i < selectors.length ; i++ ){
            if( !selectors[i].isCorrectlyPlaced() ){
                correct = false;
                System.out.println( "***********   false  *******" );
            } else {
                System.out.println( "***********   true  *******" );
            }
        }
        return correct;
    }
    /**
     * Play the completion sequence: light up the animals, then play the door animation
     */
    public void playCompletion() {
        // Credits one correct weight per animal.
        addPendingCorrectWeight(NUM_ANIMALS);
        updateWeights();

        // Disable all selectors
        for( int i = 0 ; i < selectors.length ; i++ ){
            // Disabled first so nothing can be moved during the delayed light (0.5 s) and door (1
            // s) steps.
            selectors[i].setEnabled( false );
        }

        schedule(new Timer.Task() {
            @Override
            public void run() {

                playSound("light", 1);
                for (int i=0; i<selectors.length; i++) {
                    TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "light_" + (char) (shuffledIndices[i] + 'a'));
                    selectors[i].getContent().setRegion(textureRegion);
                }
            }

        }, 0.5f);

        this.schedule(new Timer.Task() {

            @Override
            public void run() {

                playSound("door", 1);

                playEntityThenEgg( doorAnimation );
            }

        }, 1);
        
    }

    public void onRestart() {
        init();
    }

    public void onFinish() {
        disableInput();

        schedule(new Timer.Task() {

            @Override
            public void run() {
                mathGame.finish();
            }

        }, 0.5f);

    }

    /**
     * Pick N random unique indices from pool of size totalCount
     * @param totalCount total number of items available
     * @param pickCount number of unique indices to pick
     * @return array of picked indices
     */
    public int[] pickRandomIndices(int totalCount, int pickCount){
        int index;
        int lastIndex;
        int[] indexList = new int[totalCount];
        int[] selected = new int[pickCount];
        for( int i = 0 ; i < indexList.length ; i++ ){
            indexList[i] = i;
        }
        for( int i = 0 ; i < pickCount ; i++ ){
            // The range shrinks by one per pick, so only entries not yet removed can be drawn.
            // Random.nextInt throws if pickCount exceeds totalCount.
            index = new Random().nextInt(totalCount - i);
            selected[i] = indexList[index];
            //delete selected element
            for( int j = index ; j < totalCount - 1 ; j++ ){
                indexList[j] = indexList[j + 1];
            }
            // Shifting left removes the picked entry. The freed last slot is set to -1, but it
            // lies outside the next, smaller range.
            lastIndex = totalCount - 1;
            indexList[lastIndex] = -1;
        }
        return selected;
    }
}
