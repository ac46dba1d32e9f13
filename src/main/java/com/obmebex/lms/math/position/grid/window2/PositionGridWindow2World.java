/*
 * Builds a 2×2 window level. The four animals are shuffled, and for each grid slot the world
 * creates a hidden letter, a hidden window label, a frame, a hidden window animation and a hidden
 * animal spine. It also adds a shelf label image and a draggable entity on the shelf. finish plays
 * the window animation on all frames. When the first window's animation completes, the frames,
 * window animations and draggable entities are hidden and the house animation plays.
 */
package com.obmebex.lms.math.position.grid.window2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.position.grid.window2.entity.PositionGridWindow2Entity;

import java.util.Random;

public class PositionGridWindow2World extends BaseMathWorld {
    public static final int NUMBER_CHOICES = 4;
    // 共有四个动物，从中选出
    public static final String[] ANIMAL_NAMES = new String[]{"cat", "dog", "monkey", "pig"};
    // 从4个动物中选出的选项，一个2*2共4个窗框
    public final static int WINDOWS_NUMBER = 4, WINDOWS_COLUMN = 2;
    // 窗户图层
    public SpriteEntity[] windowFrames;
    // 窗户动画
    public SpineAnimationEntity[] windowAnimations;
    // 生成的四个选项，可交互
    public PositionGridWindow2Entity[] windowEntities;
    // 货架的列数
    public final static int SHELF_COLUMN = 1;

    // 备选项
    public int choiceIndex;
    // 动物数量
    public int animalCount;

    /**
     * The shelfOffset field holds the shelf_offset centre, which is added only to shelf label
     * images. labelOffset is added to the window labels.
     */
    public Vector2 shelfOffset, labelOffset;


    // 房屋动画
    public SpineAnimationEntity houseAnimation;

    // 重叠层的顺序
    public static final int WINDOW_EMPTY = 1;
    public static final int WINDOW_ANIMAL = 2;
    public static final int Z_ORDER_ROOF = 3;
    public static final int Z_ORDER_WINDOW_FRAME = 5;
    public static final int Z_ORDER_ANIMALS = 6;
    public static final int Z_ORDER_ANIMALS_LETTER = 7;
    public static final int Z_ORDER_WINDOWS_PANEL = 8;
    /**
     * Used as the z-order of the animal spines and the shelf label images. The window animations
     * use a literal 10, which sits above every named layer.
     */
    public static final int ANIMAL_SHAKE_HEAD = 9;


    public PositionGridWindow2World(JadeAsset jadeAsset) {
        super(jadeAsset);

        // Arrays are sized by ANIMAL_NAMES.length. init fills every slot because animalCount is
        // set to the same length.
        windowEntities = new PositionGridWindow2Entity[ANIMAL_NAMES.length];
        windowFrames = new SpriteEntity[ANIMAL_NAMES.length];
        windowAnimations = new SpineAnimationEntity[ANIMAL_NAMES.length];
        shelfOffset = new Vector2();
        labelOffset = new Vector2();

    }

    @Override
    public void init() {
        super.init();

        getEntity("scene").setCenter(getWidth() / 2, getHeight() / 2);
        choiceIndex = 0;
        animalCount = ANIMAL_NAMES.length;


        // 房屋的动画实体
        houseAnimation = (SpineAnimationEntity) getEntity("house");
        setRandomEggAnimation(houseAnimation, true);
        Vector2 windowOffset = getEntity("window_init").getCenter();
        Vector2 windowSize = getEntity("window_size").getCenter();

        // This local shelfOffset shadows the field: it receives the shelf_init centre, while
        // this.shelfOffset receives shelf_offset.
        Vector2 shelfOffset = new Vector2();
        Vector2 shelfSize = new Vector2();
        labelOffset = getEntity("label_offset").getCenter();


        /*贴纸部分*/
        shelfOffset = getEntity("shelf_init").getCenter();
        shelfSize = getEntity("shelf_size").getCenter();
        this.shelfOffset = getEntity("shelf_offset").getCenter();

        // 随机选择窗户中的动物
        int[] randomAnimals = pickRandomIndices(animalCount, animalCount);

        // 加载图片对象，加入world
        // 可拖拽的贴纸实体加入world
        for (int i = 0; i < animalCount; i++) {
            // animalColumn steps y and animalRow steps x. For example, i = 3 gives 1 and 1, so the
            // slot is centred at window_init plus one window_size in each direction.
            int animalColumn = i / WINDOWS_COLUMN;
            int animalRow = i % WINDOWS_COLUMN;
            // Because SHELF_COLUMN is 1, shelfRow is always 0 and shelfColumn equals i, so shelf
            // items stack vertically. For example, i = 2 sits at shelf_init.y + 2·shelf_size.y.
            int shelfColumn = i / SHELF_COLUMN;
            int shelfRow = i % SHELF_COLUMN;


            // (char)(97 + n) turns 0–3 into 'a'–'d', so animal index 2 reads region "display_c".
            TextureRegion letterPic = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt",
                    "display_" + (char) (97 + randomAnimals[i]));

            SpriteEntity letterSprite = new SpriteEntity(letterPic);
            letterSprite.setCenter(windowOffset.x + (animalRow) * windowSize.x, windowOffset.y + animalColumn * windowSize.y);
            addEntity(letterSprite);
            letterSprite.setZOrder(Z_ORDER_ANIMALS);
            letterSprite.setVisibility(Entity.INVISIBLE);

            // 添加窗户下方字母的图层
            TextureRegion windowLabelPic = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt",
                    "display_" + (char) (97 + animalColumn) + (animalRow + 1));

            SpriteEntity windowLabel = new SpriteEntity(windowLabelPic);
            windowLabel.setCenter(windowOffset.x + (animalRow) * windowSize.x + labelOffset.x, windowOffset.y + animalColumn * windowSize.y + labelOffset.y);
            addEntity(windowLabel);
            windowLabel.setZOrder(Z_ORDER_ANIMALS_LETTER);
            windowLabel.setVisibility(Entity.INVISIBLE);

            // 添加窗口给与动物标识的透明窗户实体层
            TextureRegion windowFrame = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "window_frame");
            SpriteEntity theWindow = new SpriteEntity(windowFrame);
            theWindow.setCenter(windowOffset.x + (animalRow) * windowSize.x, windowOffset.y + animalColumn * windowSize.y);
            addEntity(theWindow);
            theWindow.setZOrder(Z_ORDER_WINDOW_FRAME);
            windowFrames[i] = theWindow;
            // Draw index 1 is set on each frame here, and the same slot is recorded in
            // windowFrames[i].
            windowFrames[i].setDrawIndex(1);

            // 添加窗口动画
            SpineAnimationEntity windowAnimation = new SpineAnimationEntity(mathAsset.getSpine("window"));
            windowAnimation.setCenter(windowOffset.x + (animalRow) * windowSize.x, windowOffset.y + animalColumn * windowSize.y);
            addEntity((Entity) windowAnimation);
            windowAnimation.setZOrder(10);
            windowAnimation.setVisibility(Entity.INVISIBLE);
            windowAnimation.setAnimation("animation", false);
            windowAnimations[i] = windowAnimation;

            // 添加动物实体
            SpineAnimationEntity animalEntity = new SpineAnimationEntity(mathAsset.getSpine("animal"));
            animalEntity.setSkin(ANIMAL_NAMES[randomAnimals[i]]);
            // The animal is shifted left and down by half the letter sprite's size from the window
            // centre.
            animalEntity.setCenter(windowOffset.x + (animalRow) * windowSize.x - letterSprite.getWidth() / 2, windowOffset.y + animalColumn * windowSize.y - letterSprite.getHeight() / 2);
            addEntity((Entity) animalEntity);
            animalEntity.setZOrder(ANIMAL_SHAKE_HEAD);
            animalEntity.setVisibility(Entity.INVISIBLE);
            // The tag links the animal spine to its frame; the draggable entity below gets the
            // same frame as its tag.
            animalEntity.setTag(theWindow);

            // 备选项图片组件添加
            TextureRegion labelPic = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt",
                    "img_" + (char) (65 + animalColumn) + (animalRow + 1));
            // 加入简单背景图
            SpriteEntity labelImg = new SpriteEntity(labelPic);
            labelImg.setCenter(shelfOffset.x + (shelfRow) * shelfSize.x + this.shelfOffset.x, shelfOffset.y + shelfColumn * shelfSize.y + this.shelfOffset.y);
            addEntity(labelImg);
            labelImg.setZOrder(ANIMAL_SHAKE_HEAD);

            // 备选可拖拽动物实体，放在右侧
            TextureRegion animalPic = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt",
                    "select_" + (char) (97 + randomAnimals[i]));


            SpriteEntity animal = new SpriteEntity(animalPic);
            // The draggable sprite sits at the raw shelf position, while its label image adds
            // this.shelfOffset.
            animal.setCenter(shelfOffset.x + (shelfRow) * shelfSize.x, shelfOffset.y + shelfColumn * shelfSize.y);

            windowEntities[i] = new PositionGridWindow2Entity(animal, animalEntity, i, labelImg, windowLabel);
            // After construction, the content's region is replaced with the animal's letter
            // picture.
            windowEntities[i].getContent().setRegion(letterPic);
            windowEntities[i].setTag(theWindow);
            windowEntities[i].setZOrder(Z_ORDER_WINDOWS_PANEL);

        }


        // All entities are sorted once, after every slot has been added with its z-order.
        addEntities(windowEntities);
        sortEntities();

    }

    /**
     * 生成随机数  将0-1-2-3编号的动物随机打乱
     */
    public int[] pickRandomIndices(int total, int picks) {
        // result starts as 0..total-1. Each pick takes a random element from the total - i entries
        // still in play, shifts the rest left over it and writes -1 at the end. Example: total 4,
        // first roll 1 gives pick 1 and result [0,2,3,-1]. If picks exceeds total, nextInt
        // receives 0 or less and throws.
        int[] result = new int[total];
        int[] indices = new int[picks];

        for (int i = 0; i < total; i++) {
            result[i] = i;
        }


        for (int i = 0; i < picks; i++) {
            int index = new Random().nextInt(total - i);
            indices[i] = result[index];
            for (int j = index; j < (total - 1); j++) {
                result[j] = result[j + 1];
            }
            result[total - 1] = -1;
        }

        return indices;
    }

    @Override
    public void onStart() {
        startGame();
    }

    public void finish() {
        // 播放窗户动画
        schedule(new Timer.Task() {
            @Override
            public void run() {
                // 播放启动音效
                playSound("window", 1f);
                for (int i = 0; i < windowAnimations.length; i++) {
                    windowAnimations[i].setVisibility(Entity.VISIBLE);
                    windowAnimations[i].play();
                }

                // Only the first window's completion listener drives the cleanup of all four slots
                // and then starts the house animation.
                windowAnimations[0].setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity entity) {
                        for (int i = 0; i < windowAnimations.length; i++) {
                            windowAnimations[i].setVisibility(Entity.INVISIBLE);
                            windowFrames[i].setVisibility(Entity.INVISIBLE);
                            windowEntities[i].setVisibility(Entity.INVISIBLE);
                        }
                        playSound("house", 1f);
                        playEntityThenEgg(houseAnimation);
                    }
                });
            }
        }, .5f);
    }


    @Override
    public void onEmptyHook() {
    }
}
