/*
 * Sets up and finishes a drag-and-drop round that matches six picture characters to slots on a
 * door. The init method picks six distinct names for the locale and puts each one's paint
 * attachment on a door slot. It builds a draggable piece at a shuffled select position, tagged
 * with a target sprite at the matching round position. Pieces raise placedCount as they settle,
 * and the sixth calls finish, which swaps in display attachments and plays the egg animation.
 */
package com.obmebex.lms.math.pattern.represent.character;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.represent.character.entity.PatternRepresentCharacterEntity;

import com.obmebex.gdx.animation.Playback;
import com.obmebex.gdx.animation.PlaybackListener;
import com.obmebex.gdx.locale.LocaleManager;

import java.util.Locale;
import java.util.Random;

public class PatternRepresentCharacterWorld extends BaseMathWorld {

    // 门上图案的数量
    public static final int NUM_ROUNDS = 6;
    public static final int NUM_QUESTIONS = 3;

    // 所有的题目
    public static final String[] ENTITY_NAMES_ZH = {"bird", "book", "bull", "cloud", "ear", "fire", "fish", "flower",
            "grass", "human", "moon", "mount", "mouth", "rain", "snow", "sun", "umbrella", "wood"};

    /**
     * Holds 10 names against 18 for Chinese, and init picks 6 without repeats, so each list needs
     * at least NUM_ROUNDS entries.
     */
    public static final String[] ENTITY_NAMES_EN = {"bird", "book", "bull", "cloud", "ear", "fire", "fish", "flower",
            "grass", "human"};


    // 参与动画的题目
    public PatternRepresentCharacterEntity[] entities;
    // 摆正的题目的数量
    public int placedCount;

    // 实体
    public SpineAnimationEntity doorEntity9;


    public String[] unusedNames;
    public int unusedCounterA;
    public int unusedCounterB;


    public PatternRepresentCharacterWorld(JadeAsset jadeAsset) {
        super(jadeAsset);
        entities = new PatternRepresentCharacterEntity[NUM_ROUNDS];
    }

    @Override
    public void init() {
        super.init();

        placedCount = 0;

        // The "door" entry must be a Spine entity, otherwise this cast throws.
        doorEntity9 = (SpineAnimationEntity) getEntity("door");
        setRandomEggAnimation(doorEntity9, true);

        String[] painting_setss;
        if (LocaleManager.getLocale() == Locale.CHINESE) {
            painting_setss = ENTITY_NAMES_ZH;
        } else {
            painting_setss = ENTITY_NAMES_EN;
        }
        // Six distinct name indices, so no character appears twice on the door.
        int[] painting_sets = pickRandomIndices(painting_setss.length, NUM_ROUNDS);
        // A random order of 0 to 5, used to scatter the pieces over the six select positions.
        int[] select_order = pickRandomIndices(6, 6);

        doorEntity9.setAnimation("idle",true); doorEntity9.play();
        // 槽位名为 paint_a ~ paint_f
        for (int i = 0; i < NUM_ROUNDS; i++) {
            // (char)(i + 97) yields 'a' to 'f', so slot i gets paint_a to paint_f.
            doorEntity9.setAttachment("paint_" + (char) (i + 97), "paint_" + painting_setss[painting_sets[i]]);
        }
        //选择区
        for (int i = 0; i < entities.length; i++) {
            TextureRegion region = asset.getTextureRegion(asset.getPath() + "/locale.txt", "select_" + painting_setss[painting_sets[i]]);
            SpriteEntity sp = new SpriteEntity(region);
            // Each piece starts at a different select position because select_order holds no
            // repeats.
            sp.setCenter(getIndexedEntity("select", select_order[i] % 6).getCenter());
            Entity sp1 = new SpriteEntity(region);
            sp1.setCenter(getIndexedEntity("round", i).getCenter());
            entities[i] = new PatternRepresentCharacterEntity(sp, i, painting_setss[painting_sets[i]]);
            // The tag is the invisible target at round i that onDrop tests for collision.
            entities[i].setTag(sp1);
        }
    }


    /**
     * Picks without repeats by removing each chosen value from a shrinking list. With total 3 and
     * pick 2, the list starts [0,1,2]. A roll of 1 takes 1 and leaves [0,2,-1], then a roll of 1
     * takes 2. Pick must not exceed total, or nextInt receives zero and throws.
     */
    public int[] pickRandomIndices(int total, int pick) {

        int[] init_num = new int[total];
        int[] result = new int[pick];
        for (int i = 0; i < total; i++) {
            init_num[i] = i;
        }
        for (int i = 0; i < pick; i++) {
            int rand = new Random().nextInt(total - i);
            result[i] = init_num[rand];
            for (int j = rand; j < total - 1; j++) {
                init_num[j] = init_num[j + 1];
            }
            init_num[total - 1] = -1;

        }
        return result;
    }

    @Override
    public void onStart() {
        enableInput();
    }

    public void finish() {
        //动画
        this.schedule(new Timer.Task() {
            @Override
            public void run() {

                //播放门的动画
                playSound("door", new PlaybackListener() {
                    @Override
                    public void onComplete(Playback event) {

                        // Hides the dragged pieces and shows each name's display attachment on the
                        // door slot with the same letter.
                        for (int i = 0; i < entities.length; i++) {
                            entities[i].setVisibility(Entity.INVISIBLE);
                            doorEntity9.setAttachment("display_"+(char)(i+97),"display_" + entities[i].getName());
                        }
                        setRandomEggAnimation(doorEntity9, true);
                        playEntityThenEgg(doorEntity9);

                        super.onComplete(event);
                    }

                    @Override
                    public void onEvent(Playback event) {
                    }
                }, false, 1f);
            }
        }, 0.5f);
    }
}
