/*
 * Builds a three by three shield puzzle. Every cell gets a groove sprite tagged with its index,
 * and even cells show their shield piece in place. The pieces of the four odd cells become
 * draggable entities placed at the door animations. A random game argument picks the shield
 * picture set, and a random door hides an egg of random colour. When solved, playSwordAnimation
 * chains the sword, the egg door and the egg growing in before playEggAnimation runs, and
 * onComplete locks input and finishes the game.
 */
package com.obmebex.lms.math.pattern.sequence.shield;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.sequence.shield.entity.PatternSequenceShieldEntity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.obmebex.gdx.util.RandomUtil;

public class PatternSequenceShieldWorld extends BaseMathWorld {
    public static final int NUM_ROW = 3;
    /**
     * Nine cells in rows of NUM_ROW; the odd indices 1, 3, 5 and 7 give exactly NUM_DOORS movable
     * pieces.
     */
    public static final int NUM_SHIELDS = 9;
    public static final int NUM_DOORS = 4;
    public static final int Z_ORDER_SWORD = 100;

    public static final String[] ARGUMENTS = new String[] { "1", "3", "5", "7" };
    /**
     * The index chosen in init is shared by the door's attachment name and the egg skin.
     */
    public static final String[] EGG_COLOR = new String[] { "purple", "red", "yellow" };

    public SpriteEntity[] shields = new SpriteEntity[NUM_SHIELDS];
    public SpineAnimationEntity[] doors = new SpineAnimationEntity[NUM_DOORS];
    public PatternSequenceShieldEntity[] doorEntities = new PatternSequenceShieldEntity[NUM_DOORS];

    // 宝剑
    public SpineAnimationEntity swordAnimation;

    // 拿起宝剑后的彩色蛋和羊羊
    public SpineAnimationEntity eggAnimation;
    public int selectedEggIndex;
    public String shieldType;

    public PatternSequenceShieldWorld(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    @Override
    public void init() {
        super.init();
        selectedEggIndex = 0;
        // 随机图形
        shieldType = "shield";
        // The shield picture set is a random entry of the game's arguments.
        int shieldIndex = RandomUtil.nextInt(mathGame.getArguments().length);
        shieldType = mathGame.getArguments()[shieldIndex];

        // 生成盾牌
        int doorIndex = 0;
        for (int i = 0; i < NUM_SHIELDS; i++) {
            // Row-major layout: index 5 gives row 1, column 2.
            int row = i / NUM_ROW;
            int col = i % NUM_ROW;
            // 槽
            TextureRegion shieldTexture = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "groove");
            shields[i] = new SpriteEntity(shieldTexture);
            shields[i].setCenter(findGridEntity("position", row, col).getCenter());
            Integer doorNumber = new Integer(i);
            // The groove keeps its cell index, the same index that is given to that cell's movable
            // piece.
            shields[i].setTag(doorNumber);
            addEntity(shields[i]);
            // 盾牌
            shieldTexture = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", shieldType + "_" + (char) ('a' + row) + "_" + (char) ('a' + col));
            SpriteEntity shield = new SpriteEntity(shieldTexture);
            // Even cells keep their piece fixed in the grid.
            if (i % 2 == 0) {
                shield.setCenter(findGridEntity("position", row, col).getCenter());
                addEntity(shield);
            }
            // 盾牌门
            else {
                // Doors fill in cell order: cells 1, 3, 5 and 7 get door indexes 0 to 3, each
                // centred on door_a to door_d.
                doors[doorIndex] = new SpineAnimationEntity(mathAsset.getSpine("door"));
                doors[doorIndex].setCenter(getEntity("door_" + (char) ('a' + doorIndex)).getCenter());
                addEntity((Entity) doors[doorIndex]);
                doorEntities[doorIndex] = new PatternSequenceShieldEntity(shield, i);
                doorEntities[doorIndex].setCenter(getEntity("door_" + (char) ('a' + doorIndex)).getCenter());
                addEntity(doorEntities[doorIndex]);
                doorIndex++;

            }
        }

        // 初始化拿剑动画
        swordAnimation = (SpineAnimationEntity) getEntity("sword");
        swordAnimation.setAnimation("animation", false);
        // The sword uses Z order 100, the egg door is raised to 200 when it opens, and the egg and
        // yangyang use 500 and 501.
        swordAnimation.setZOrder(Z_ORDER_SWORD);

        // 初始化蛋和羊羊
        // 门
        for (int i = 0; i < doors.length; i++)
            doors[i].setAnimation("animation", false);
        // 蛋和羊羊
        int eggDoorIndex = RandomUtil.nextInt(doors.length);
        // The egg door is one of the four doors, picked at random.
        eggAnimation = doors[eggDoorIndex];
        eggAnimation.setAnimation("animation", false);
        int eggColorIndex = RandomUtil.nextInt(EGG_COLOR.length);
        // Colour index 1, for example, sets the attachment egg_red here and the skin red on the
        // egg entity.
        eggAnimation.setAttachment("egg", "egg_" + EGG_COLOR[eggColorIndex]);
        initEggAndYangyang(eggColorIndex);

        // Applies the Z orders set above to the draw order.
        sortEntities();
    }

    /** 播放拿出宝剑的动画 */
    public void playSwordAnimation() {

        // 播放音效
        playSound("sword", 1.0f);
        // Each step starts in the previous step's completion listener: the sword, then the egg
        // door, then the egg growing in.
        swordAnimation.play();
        swordAnimation.setAnimationListener(new AnimationCompleteListener() {
            @Override
            public void onComplete(AnimationEntity animationEntity) {
                // 播放音效
                playSound("door", 1.0f);
                // Raises the egg door above the sword before it plays.
                eggAnimation.setZOrder(200);
                sortEntities();
                eggAnimation.play();
                eggAnimation.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity animationEntity) {
                        eggEntity.setVisibility(Entity.VISIBLE);
                        // The egg starts at 0.714 of full size and tweens to 1 over one second,
                        // after which playEggAnimation runs.
                        eggEntity.setScale(0.714f);
                        eggEntity.setAnimation("idle", true);
                        Tween.to(eggEntity, EntityAccessor.SCALE, 1.0f)
                                .target(1.0f).start(getTweenManager()).setCallback(new TweenCallback() {
                                    @Override
                                    public void onEvent(int type, BaseTween<?> baseTween) {
                                        playEggAnimation();
                                    }
                                });
                    }
                });
            }
        });
    }

    public void onExit() {
        exit();
    }

    @Override
    public void initEggAndYangyang(int yangyangIndex) {
        // eggEntity and yangyangEntity are fields of the base world. The egg is centred on the egg
        // door and stays hidden until the door animation ends.
        eggEntity = new SpineAnimationEntity(mathAsset.getSpine("egg"));
        eggEntity.setCenter(eggAnimation.getCenter());
        eggEntity.setSkin(EGG_COLOR[yangyangIndex]);
        eggEntity.setVisibility(Entity.INVISIBLE);
        eggEntity.setZOrder(500);
        addEntity((Entity) eggEntity);

        yangyangEntity = (SpineAnimationEntity) getEntity("yangyang");
        yangyangEntity.setAnimation("idle", true);
        yangyangEntity.play();
        yangyangEntity.setZOrder(501);

        sortEntities();
    }

    public void onComplete() {
        // Input is locked at once, and the game finishes 0.5 seconds later.
        disableInput();
        schedule(new Timer.Task() {

            @Override
            public void run() {
                mathGame.finish();
            }
        }, 0.5f);
    }
}
