/*
 * Builds and runs the shape-matching round. init starts the background animation with a random egg
 * colour and pairs each of five hidden display slots with a frame line and a draggable piece;
 * frames, displays and pieces share one slot index. Pieces raise settledCount as they land, and
 * the fifth settle schedules playFinale. playFinale fades the frame lines, then the displays and
 * pieces flagged in FADE_AFTER_SETTLE, and then plays music, the background animation and the egg
 * animation in turn.
 */
package com.obmebex.lms.math.pattern.shape.painting3;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.shape.painting3.entity.PatternShapePainting3Entity;

import com.obmebex.gdx.util.RandomUtil;

public class PatternShapePainting3World extends BaseMathWorld {

    static public final int NUM_DISPLAYS = 5;

    static public final int Z_ORDER_RABBIT = 5;

    static public final int Z_ORDER_FRAME = 6;

    static public final int Z_ORDER_FRAME_LINE = 7;

    static public final int Z_ORDER_DISPLAY = 8;

    /**
     * Serves both as the alpha the frame lines tween to in playFinale and as the fadeOut duration.
     * The lines therefore end fully transparent, and the flagged slots are faded over zero
     * seconds.
     */
    static public final float DURATION_FADE = 0;

    /**
     * One flag per slot; only slot 0 is true, so playFinale fades just the first display and its
     * piece.
     */
    static public final boolean[] FADE_AFTER_SETTLE = {true, false, false, false, false,};

    /**
     * Reset by init and raised by each piece as it settles; reaching NUM_DISPLAYS triggers the
     * finale.
     */
    public int settledCount;

    public SpineAnimationEntity rabbitAnimation, backgroundAnimation;

    public SpriteEntity[] frames = new SpriteEntity[NUM_DISPLAYS];

    public PatternShapePainting3Entity[] pieces = new PatternShapePainting3Entity[NUM_DISPLAYS];

    public SpriteEntity[] displays = new SpriteEntity[NUM_DISPLAYS];

    public PatternShapePainting3World(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    @Override
    public void init() {
        super.init();

        settledCount = 0;
        backgroundAnimation = (SpineAnimationEntity) getEntity("bg");
        backgroundAnimation.setAnimation("animation", false);
        backgroundAnimation.setZOrder(Z_ORDER_RABBIT);
        // One random index chooses the egg attachment here and is also passed to
        // initEggAndYangyang, so both receive the same entry of EGG_COLOR.
        int index = RandomUtil.nextInt(EGG_COLOR.length);
        backgroundAnimation.setAttachment("egg", "egg_" + EGG_COLOR[index]);
        initEggAndYangyang(index);

        getEntity("frame").setZOrder(Z_ORDER_FRAME);
        for (int i = 0; i < NUM_DISPLAYS; i++) {
            displays[i] = (SpriteEntity) getIndexedEntity("display", i);
            displays[i].setZOrder(Z_ORDER_DISPLAY);
            displays[i].setVisibility(Entity.INVISIBLE);

            frames[i] = (SpriteEntity) getIndexedEntity("frame", i);
            frames[i].setZOrder(Z_ORDER_FRAME_LINE);
            SpriteEntity piece = (SpriteEntity) getIndexedEntity("select", i);
            // the piece is centered on its display once settled
            Vector2 settlePosition = new Vector2();
            // For example, a display centred at (715, 480) and a 100 by 80 piece give a settle
            // position of (665, 440), the position that centres the piece.
            settlePosition.x = displays[i].getCenterX() - piece.getWidth() / 2;
            settlePosition.y = displays[i].getCenterY() - piece.getHeight() / 2;

            // The wrapper's constructor removes the select sprite from the world and adds the
            // wrapper in its place, so the world holds the wrapper instead of the sprite.
            pieces[i] = new PatternShapePainting3Entity( (SpriteEntity) getIndexedEntity("select", i),
                                                          settlePosition);
            // The tag is the display a drop is tested against, which makes each piece fit only its
            // own slot.
            pieces[i].setTag(displays[i]);
            pieces[i].setZOrder(Z_ORDER_DISPLAY);
        }

        sortEntities();
    }

    public void playFinale() {
        final Timeline displaysTween = Timeline.createParallel();
        for (int i = 0; i < NUM_DISPLAYS; ++i) {
            displaysTween.push(Tween.to(frames[i], EntityAccessor.ALPHA, 0.6F).target(DURATION_FADE));
        }

        displaysTween.start(getTweenManager());

        // The callback is attached after start but still applies, because the timeline only
        // completes in a later tween-manager update, where the engine's default trigger fires it.
        displaysTween.setCallback(new TweenCallback() {

            @Override
            public void onEvent(int type, BaseTween<?> source) {
                for (int i = 0; i < NUM_DISPLAYS; i++) {
                    if (FADE_AFTER_SETTLE[i]) {
                        displays[i].fadeOut(DURATION_FADE);
                        pieces[i].fadeOut(DURATION_FADE);
                    }
                }

                playSound("bgmusic", null, false, 1.0F);
                backgroundAnimation.play();
                backgroundAnimation.setAnimationListener(new AnimationCompleteListener() {

                    @Override
                    public void onComplete(AnimationEntity entity) {
                        playEggAnimation();
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        startGame();
    }

    /**
     * Input is disabled at once, and the game finishes half a second later.
     */
    public void win() {
        disableInput();
        schedule(new Timer.Task() {

            @Override
            public void run() {
                mathGame.finish();

            }
        }, 0.5f);
    }
}
