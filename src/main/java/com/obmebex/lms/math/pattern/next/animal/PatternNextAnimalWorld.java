package com.obmebex.lms.math.pattern.next.animal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer.Task;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.next.animal.entity.PatternNextAnimalEntity;

import com.obmebex.gdx.util.RandomUtil;

public class PatternNextAnimalWorld extends BaseMathWorld {
    public static final int NUM_COLUMN = 2;
    public static final int NUM_ROW = 2;
    public static final int NUM_DISPLAY = 1;
    /**
     * One of the four grid cells is shown ready-made, so three remain as choices.
     */
    public static final int NUM_SELECTS = 4 - 1;

    /**
     * 门洞
     */
    public SpineAnimationEntity door;
    /**
     * 网格堆
     */
    public SpriteEntity[] hintXEntities;
    public SpriteEntity[] hintYEntities;
    /**
     * 缺失处
     */
    public SpriteEntity answerDisplay;
    /**
     * 选择处
     */
    public PatternNextAnimalEntity[] choices;

    public int tagIndex;

    public String animalTheme;

    public PatternNextAnimalWorld(JadeAsset jadeAssets) {
        super(jadeAssets);
        hintXEntities = new SpriteEntity[NUM_COLUMN];
        hintYEntities = new SpriteEntity[NUM_ROW];
        choices = new PatternNextAnimalEntity[NUM_SELECTS];
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * Everything is built here rather than in init, so each start picks a new theme and a new
     * ready-made cell.
     */
    @Override
    public void onStart() {
        startGame();

        tagIndex = 0;
        int index = RandomUtil.random(mathGame.getThemes().length);
        animalTheme = mathGame.getThemes()[index];

        door = (SpineAnimationEntity) findEntity("door");
        setRandomEggAnimation(door, true);


        for (int i = 0; i < hintXEntities.length; i++) {
            TextureRegion hintRegion = mathAsset.getTextureRegion(mathAsset.getDirectory() + "/static.txt", animalTheme + "_hint_y_"
                    + (char) (i + 97));
            hintXEntities[i] = new SpriteEntity(hintRegion);
            hintXEntities[i].setCenter(findEntity("hint_x_" + (char) (i + 97)).getCenter());
            // The tag is "a" or "b" (97 is 'a'). It is joined into the display texture names
            // below.
            hintXEntities[i].setTag(new String(""+(char) (i + 97)));
            addEntity(hintXEntities[i]);
        }
        for (int i = 0; i < hintYEntities.length; i++) {
            TextureRegion hintRegion = mathAsset.getTextureRegion(mathAsset.getDirectory() + "/static.txt", animalTheme + "_hint_x_"
                    + (char) (i + 97));
            hintYEntities[i] = new SpriteEntity(hintRegion);
            hintYEntities[i].setCenter(findEntity("hint_y_" + (char) (i + 97)).getCenter());
            hintYEntities[i].setTag(new String(""+(char) (i + 97)));
            addEntity(hintYEntities[i]);
        }

        // j marks the one cell placed directly. The other three cells become draggable choices.
        int j = RandomUtil.random(4);
        for (int i = 0, choiceIndex = 0; i < 4; i++) {


            // i from 0 to 3 maps to (col, row) pairs (0,0), (0,1), (1,0), (1,1). Mixing NUM_ROW
            // and NUM_COLUMN only works because both are 2.
            int colIndex = i / NUM_ROW;
            int rowIndex = i % NUM_COLUMN;

            String tag1 = (String) hintXEntities[rowIndex].getTag();
            Gdx.app.log("PatternNextAnimalWorld", "the tag is:   " + tag1);
            String tag2 = (String) hintYEntities[colIndex].getTag();
            TextureRegion animalRegion = mathAsset.getTextureRegion(
                    mathAsset.getDirectory() + "/static.txt",
                    animalTheme + "_display_" + tag2 + "_" + tag1);

            char colIndexString = (char) (colIndex + 97);
            char rowIndexString = (char) (rowIndex + 97);

            if (i == j) {
                answerDisplay = new SpriteEntity(animalRegion);
                answerDisplay.setCenter(findEntity("display_" + colIndexString + "_" + rowIndexString).getCenter());
                addEntity(answerDisplay);

            } else {
                // choiceIndex only counts the cells that are not j, so it stays within the three
                // slots of choices.
                choices[choiceIndex] = new PatternNextAnimalEntity(new SpriteEntity(animalRegion));
                choices[choiceIndex].setCenter(findIndexedEntity("location", choiceIndex).getCenter());
                SpriteEntity displayEntity = new SpriteEntity(animalRegion);
                displayEntity.setCenter(findEntity("display_" + colIndexString + "_" + rowIndexString).getCenter());
                // The copy at the grid cell is the spot this choice belongs in.
                choices[choiceIndex].placeEntity(displayEntity);
                choiceIndex++;
            }


        }

        this.finishSetup();
    }

    @Override
    public void onSolved() {
        // After half a second the door effect plays, then the door animation, then the egg.
        schedule(new Task() {

            @Override
            public void run() {

                PatternNextAnimalWorld.this.playEffect("door", 1);
                playEntityThenEgg(door);
            }

        }, 0.5f);
    }
}
