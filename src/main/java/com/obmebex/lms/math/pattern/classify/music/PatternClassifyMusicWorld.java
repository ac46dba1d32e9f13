/*
 * Builds and runs the music-classification scene: three grooves, three draggable pieces and three
 * loudspeakers, all set up in one loop in init. Pieces report placement through placedIds and
 * through the grooves' draw index, which here holds STATUS_EMPTY or STATUS_SETTLE. isAllMatched
 * compares placedIds with ANSWERS, and onComplete scores the round, fades the pieces and opens the
 * door. The loudspeakers share the playingSpeaker field, so at most one plays music at a time.
 */
package com.obmebex.lms.math.pattern.classify.music;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.classify.music.entity.PatternClassifyMusicEntity;

import com.obmebex.gdx.entity.EntityListener;

/**
 * 游戏世界
 */
public class PatternClassifyMusicWorld extends BaseMathWorld {

    /** 存放拖拽物体的数量 */
    public static final int NUM_DRAGGING_ENTITIES = 3;

    /** 画面淡出时间 */
    public static final float DURATION_FADE = 0.5f;

    /** 空 */
    public static final int STATUS_EMPTY = 1;

    /** 放置 */
    public static final int STATUS_SETTLE = 2;

    /** 拖拽物的层级 */
    public static final int Z_ORDER_DRAGGING_ENTITIES = 2;

    /**
     * Expected piece id for each groove; each piece's id is its loop index, so piece i must rest
     * in groove i. For example, placedIds {0,1,2} matches and {1,0,2} does not.
     */
    public static final int[] ANSWERS = new int[] { 0, 1, 2 };

    /** 音乐 */
    public PatternClassifyMusicEntity[] musicEntities = new PatternClassifyMusicEntity[NUM_DRAGGING_ENTITIES];

    public SpineAnimationEntity doorEntity5;

    /** 放置盒 */
    public SpriteEntity[] grooveEntities = new SpriteEntity[NUM_DRAGGING_ENTITIES];

    /** 喇叭 */
    public SpineAnimationEntity playingSpeaker;

    /** 每一个盒上放置的物体Id */
    public int[] placedIds = new int[NUM_DRAGGING_ENTITIES];

    /** 剩余空位数 */
    public int remainingSlots;

    public PatternClassifyMusicWorld(JadeAsset assets) {
        super(assets);
    }

    @Override
    public void init() {
        super.init();

        remainingSlots = NUM_DRAGGING_ENTITIES;

        // -1 marks an empty slot; a piece writes its id here when it settles and -1 when it is
        // picked up.
        for (int i = 0; i < placedIds.length; i++) {
            placedIds[i] = -1;
        }

        doorEntity5 = (SpineAnimationEntity) getEntity("door");
        setRandomEggAnimation(doorEntity5, true);

        for (int i = 0; i < musicEntities.length; i++) {
            // 只是一个背景图板
            TextureRegion animation = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "groove");
            // The groove is created before the piece in each pass because the piece constructor
            // reads grooveEntities[0]'s width to compute its settle scale.
            grooveEntities[i] = new SpriteEntity(animation);
            grooveEntities[i].setCenter(getIndexedEntity("groove", i).getCenter());
            addEntity(grooveEntities[i]);
            grooveEntities[i].setDrawIndex(STATUS_EMPTY);

            SpriteEntity select = (SpriteEntity) getIndexedEntity("select", i);
            // The offset is half the piece's unscaled size; settle subtracts it from the groove
            // center to get the XY tween target.
            Vector2 offset = new Vector2();
            offset.x = select.getWidth() / 2;
            offset.y = select.getHeight() / 2;
            musicEntities[i] = new PatternClassifyMusicEntity(select, i, offset);
            musicEntities[i].setZOrder(Z_ORDER_DRAGGING_ENTITIES);

            SpineAnimationEntity loudspeaker = new SpineAnimationEntity(mathAsset.getSpine("loudspeaker"));
            loudspeaker.setCenter(getIndexedEntity("loudspeaker", i).getCenter());
            loudspeaker.setAnimation("animation", true);
            // The draw index, 1 to 3, doubles as the music suffix, so the first speaker plays
            // music1.
            loudspeaker.setDrawIndex(i + 1);
            addEntity(loudspeaker);
            loudspeaker.addListener(new EntityListener() {
                @Override
                public void onTouch(Entity entity, int type, float x, float y) {
                    if (type == 1) {
                        playSound("tap_2", 1.0f);// 播放点击素材的音效
                        SpineAnimationEntity self = (SpineAnimationEntity)entity;
                        // Any playing speaker has its music stopped and its looping animation
                        // restored before the code decides what to start.
                        if(playingSpeaker != null) {
                            playingSpeaker.pause();
                            stopMusic("music"+playingSpeaker.getDrawIndex());
                            playingSpeaker.stop();
                            playingSpeaker.setAnimation("animation", true);
                        }

                        // Tapping a different speaker switches playback to it; tapping the playing
                        // one again leaves playingSpeaker null, so each speaker works as a toggle.
                        if(playingSpeaker != self) {
                            playingSpeaker = self;
                            playMusic("music"+playingSpeaker.getDrawIndex(), null, true, 1);
                            playingSpeaker.play();
                        }else{
                            playingSpeaker = null;
                        }
                    }
                }
            });
        }

        sortEntities();
    }

    public boolean isAllMatched() {
        // Checks every slot; an empty slot holds -1 and never equals an answer.
        boolean ret = true;
        for (int i = 0; i < musicEntities.length; i++) {
            if (placedIds[i] != ANSWERS[i]) ret = false;
        }
        return ret;
    }

    @Override
    public void pause() {
        super.pause();
    }

    public void onComplete() {
        // Adds a pending correct weight of NUM_DRAGGING_ENTITIES, one per piece, before the
        // weights are updated.
        addPendingCorrectWeight(NUM_DRAGGING_ENTITIES);
        updateWeights();

        // After a DURATION_FADE delay, every piece is disabled and all fade together to alpha 0.4
        // in one parallel timeline; the door-then-egg animation and the door sound start only when
        // that timeline ends.
        this.schedule(new Timer.Task() {
            @Override
            public void run() {
                Timeline timeline = Timeline.createParallel();
                for (int i = 0; i < musicEntities.length; i++) {
                    musicEntities[i].setEnabled(false);
                    timeline.push(Tween.to(musicEntities[i], EntityAccessor.ALPHA, DURATION_FADE)
                            .target(0.4f));
                }

                timeline.start(getTweenManager());

                timeline.setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        playEntityThenEgg(doorEntity5);
                        playMusic("door", null, false, 1.0f);
                    }
                });
            }
        }, DURATION_FADE);
    }
}
