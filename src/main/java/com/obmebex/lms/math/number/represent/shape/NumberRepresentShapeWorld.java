/*
 * Runs the shape puzzle by wrapping the four color sprites in NumberRepresentShapeEntity objects,
 * each given its answer from ANSWERS and the shared number regions. isAllMatched reports whether
 * every entity is matching. finish disables all of them and, after half a second, plays the trap
 * sound, then the trap animation and the egg.
 */
package com.obmebex.lms.math.number.represent.shape;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.number.represent.shape.entity.NumberRepresentShapeEntity;

public class NumberRepresentShapeWorld extends BaseMathWorld {
    public static final int NUM_ENTITIES = 4;
    /**
     * Must hold at least NUM_ENTITIES values, since init reads one answer for each entity.
     */
    public static final int[] ANSWERS = {6, 3, 5, 4};
    
    public int[] answers;
    public NumberRepresentShapeEntity[] shapeEntities = new NumberRepresentShapeEntity[NUM_ENTITIES];

    public int step;
    public SpineAnimationEntity trapEntity;

    public NumberRepresentShapeWorld(JadeAsset asset) {
        super(asset);
    }

    public boolean isAllMatched() {
        boolean match = true;

        // There is no early exit; a single entity that is not matching makes the result false.
        for (int i = 0; i < shapeEntities.length; i++) {
            if (! shapeEntities[i].isMatching()) {
                match = false;
            }
        }
        return match;
    }

    @Override
    public void init() {
        super.init();
        step = 0;
        // answers refers to the ANSWERS array itself, not to a copy.
        answers = ANSWERS;

        trapEntity = (SpineAnimationEntity) getEntity("trap");
        setRandomEggAnimation(trapEntity, true);

        // index 0 stays empty, regions for numbers 1 to 9
        TextureRegion[] numberRegions = new TextureRegion[10];
        // Number n is stored at index n, so a lookup by answer value needs no offset.
        for (int i = 1; i < 10; i++) {
            numberRegions[i] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + i);
        }

        for (int i = 0; i < NUM_ENTITIES; i++) {
            SpriteEntity shapeSprite = (SpriteEntity) getIndexedEntity("color", i);
            shapeEntities[i] = new NumberRepresentShapeEntity(shapeSprite, answers[i], numberRegions);
        }
        // Entities are added to the world only after all four are built.
        addEntities(shapeEntities);
    }

    @Override
    public void onStart() {
        enableInput();
    }

    public void finish() {
        for (int i = 0; i < shapeEntities.length; ++i) {
            shapeEntities[i].setEnabled(false);
        }
        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("trap", 1);
                playEntityThenEgg(trapEntity);
            }
        }, 0.5f);

    }

}
