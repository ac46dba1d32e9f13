/*
 * Sets up the clock-patching round: twelve draggable tiles are laid out in a grid, each tagged
 * with a sprite at its number's place on the clock, and then shuffled. TimePatchClockEntity
 * increments placedCount on every correct drop and calls win once the count reaches NUM_NUMBERS.
 * win hides the tiles and the surface, then plays the clock animation.
 */
package com.obmebex.lms.math.time.patch.clock;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.time.patch.clock.entity.TimePatchClockEntity;

/**
 * World class for time patch clock
 * 
 */
public class TimePatchClockWorld extends BaseMathWorld {

    public static final int NUM_COLUMN = 3;
    public static final int NUM_NUMBERS = 12;

    public TimePatchClockEntity[] numberSlots = new TimePatchClockEntity[NUM_NUMBERS];
    /**
     * Reset to 0 in init and incremented only by TimePatchClockEntity.settleInSlot.
     */
    public int placedCount;
    public Vector2 selectInitPos = new Vector2();
    public Vector2 selectSizeOffset = new Vector2();
    public SpineAnimationEntity clockEntity;

    public TimePatchClockWorld(JadeAsset aAsset) {
        super(aAsset);
    }

    @Override
    public void init() {
        super.init();
        placedCount = 0;

        clockEntity = (SpineAnimationEntity) getEntity("clock");
        setRandomEggAnimation(clockEntity, true);

        selectInitPos = getEntity("select_init").getCenter();
        selectSizeOffset = getEntity("select_size").getCenter();

        for (int i = 0; i < numberSlots.length; ++i) {
            // The grid is row-major with NUM_COLUMN columns. For i = 7 this gives row 2 and column
            // 1, so the tile sits one select_size step across and two row steps away from
            // select_init.
            int rowIndex = i / NUM_COLUMN;
            int colIndex = i % NUM_COLUMN;
            Vector2 pos = new Vector2(selectInitPos.x + colIndex * selectSizeOffset.x, selectInitPos.y + rowIndex * selectSizeOffset.y);
            // slot images run backwards from the last letter down to select_a
            char postfix = (char) ('a' + numberSlots.length - 1 - i);
            // For i = 0 the postfix is 'l', and for i = 11 it is 'a'. The same region is reused
            // for the target sprite below.
            TextureRegion region = asset.getTextureRegion(asset.getPath() + "/static.txt", "select_" + postfix);
            numberSlots[i] = new TimePatchClockEntity(new SpriteEntity(region));
            numberSlots[i].setCenter(pos);

            Entity numberEntity = new SpriteEntity(region);
            // The target is centred on the asset entry named i + 1, so tile 0 goes to entry 1.
            numberEntity.setCenter(getEntity((i + 1) + "").getCenter());

            numberEntity.setCenterY(numberEntity.getCenterY() + 0);
            numberEntity.setCenterX(numberEntity.getCenterX() + 0);

            numberSlots[i].setTag(numberEntity);
        }

        shufflePositions(numberSlots);
    }

    @Override
    public void onStart() {
        startGame();
    }

    public void win() {
        schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int i = 0; i < numberSlots.length; i++) {
                    numberSlots[i].setVisibility(Entity.INVISIBLE);
                }

                getEntity("surface").setVisibility(Entity.INVISIBLE);
                playSound("clock", null, false, 1f);
                playEntityThenEgg(clockEntity);

            }
        }, 0.5f);
    }
}
