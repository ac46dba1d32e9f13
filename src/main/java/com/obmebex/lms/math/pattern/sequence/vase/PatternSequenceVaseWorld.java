/*
 * Sets up and ends one vase pattern puzzle. onStart lays out five rows of four vases, and each row
 * cycles through a random permutation of the four types. Only the first three rows are shown. It
 * also builds eight draggable pieces, each tagged with the two vases of its type in the two hidden
 * rows. Layout points come from POSITION assets, and each vase's type is kept in its tag for later
 * matching. finish waits three seconds, then copies all twenty vase textures onto the shelf
 * animation and shows the displayed rows.
 */
package com.obmebex.lms.math.pattern.sequence.vase;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.sequence.vase.entity.PatternSequenceVaseEntity;

import java.util.Random;

/**
 * 找规律：
 * 屏幕上方是按规律排列的花瓶，下方是可供选择的花瓶。玩家将花瓶选择填进指定的格子。
 */
public class PatternSequenceVaseWorld extends BaseMathWorld {

    public static final int NUM_TYPE_VASES = 4;                                               // 花瓶种类数
    public static final int ABSENCE_SHELF_VASES = 8;                            // 缺失花瓶架子上花瓶数量
    public static final int SELECT_SHELF_VASES = 8;                             // 选择花瓶架子上花瓶数量
    public static final int DISPLAY_SHELF_VASES = 12;                           // 完整花瓶架子花瓶数量

    public static final int ABSENCE_SHELF_ROW = 2;                                              // 缺失花瓶的行数
    public static final int SELECT_SHELF_ROW = 4;                               // 有选择项的架子行数
    public static final int DISPLAY_SHELF_ROW = 3;                              // 陈列花瓶行数
    public static final int DISPLAY_SHELF_COLUMN = 4;                           // 陈列花瓶架子 4 列
    public static final int SELECT_SHELF_COLUMN = 2;                            // 选择花瓶架子 2 列

    public static final int Z_ORDER_SELECT_VASES = 480;                         // 要选择的瓷器层级

    // 上方架子
    public SpineAnimationEntity shelfEntity;
    /**
     * Twenty slots make five rows of DISPLAY_SHELF_COLUMN; rows 0 to 2 are added to the world and
     * rows 3 and 4 are the hidden answer rows.
     */
    public SpriteEntity[] vaseEntities = new SpriteEntity[20];                  // 上方瓷器
    // 下方选择瓷器
    public PatternSequenceVaseEntity[] pieceEntities = new PatternSequenceVaseEntity[SELECT_SHELF_VASES];
    public Vector2 chinaInitPos = new Vector2();                                // 上方瓷器架子左上角第一个花瓶的位置
    public Vector2 chinaSize = new Vector2();                                   // 上方瓷器每列高度和每行长度
    public Vector2 selectInitPos = new Vector2();                               // 下方瓷器架子左上角第一个花瓶的位置
    public Vector2 selectSize = new Vector2();                                  // 下方瓷器每列高度和每行长度
    public boolean introRunning;
    public int matchCount;

    public Random random = new Random();
    public int[] typeOrder = new int[NUM_TYPE_VASES];                           // 瓷器类型的随机排列
    public TextureRegion[] vaseTextures = new TextureRegion[20];                // 瓷器图片一次加载后重复利用
    public boolean[] slotUsed = new boolean[SELECT_SHELF_VASES];        // 该空位是否已经选择过了花瓶

    public PatternSequenceVaseWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void onStart() {
        super.onStart();
        matchCount = 0;
        introRunning = true;

        // 初始化
        for (int i = 0; i < SELECT_SHELF_VASES; i++) {
            slotUsed[i] = false;
        }

        // 初始化架子
        shelfEntity = (SpineAnimationEntity) getEntity("shelf");
        shelfEntity.stop();
        setRandomEggAnimation(shelfEntity, true);

        // These replace the vectors created above; the "size" points hold the spacing between
        // columns and rows, not a position.
        chinaInitPos = getEntity("china_init").getCenter();
        chinaSize = getEntity("china_size").getCenter();
        selectInitPos = getEntity("select_init").getCenter();
        selectSize = getEntity("select_size").getCenter();

        // Random order of the 4 vase styles
        typeOrder = pickRandomIndices(NUM_TYPE_VASES, NUM_TYPE_VASES);

        boolean reverseRowStart = random.nextBoolean();
        // The loop runs 20 / 4 = 5 times, once per row.
        for (int i = 0, typeIndex; i < vaseEntities.length / DISPLAY_SHELF_COLUMN; i++) {

            // 最开始的花瓶类型或从左至右或从右至左按行在架子上陈列
            if (reverseRowStart) {
                // Rows start at types 0, 1, 2, 3, 0 in order.
                typeIndex = i % NUM_TYPE_VASES;
            } else {
                // Rows start at types 0, 3, 2, 1, 0 in order, so the start steps backwards.
                typeIndex = (NUM_TYPE_VASES - i % NUM_TYPE_VASES) % NUM_TYPE_VASES;
            }

            // 按类型递增设置一行瓷器，取出全部图片
            for (int j = 0; j < DISPLAY_SHELF_COLUMN; j++) {
                // The letter comes from the permuted type value 0 to 3, so the region is one of
                // vase_a to vase_d.
                TextureRegion vase = asset.getTextureRegion(asset.getPath() + "/" + "static.txt", "vase_" + (char) (typeOrder[typeIndex] + 'a'));
                vaseTextures[i * DISPLAY_SHELF_COLUMN + j] = vase;
                vaseEntities[i * DISPLAY_SHELF_COLUMN + j] = new SpriteEntity(vase);
                // The y position is lowered by half the vase height, so the bottom of each vase
                // sits on its row point.
                vaseEntities[i * DISPLAY_SHELF_COLUMN + j].setCenter(
                        chinaInitPos.x + j * chinaSize.x,
                        chinaInitPos.y + i * chinaSize.y
                                - vaseEntities[i * DISPLAY_SHELF_COLUMN + j].getHeight() / 2);
                // Hidden rows still get a texture, a position and a tag, because matching at 306
                // and finish depend on them.
                if (i < DISPLAY_SHELF_ROW) {
                    addEntity(vaseEntities[i * DISPLAY_SHELF_COLUMN + j]);
                }

                vaseEntities[i * DISPLAY_SHELF_COLUMN + j].setTag(new Integer(typeOrder[typeIndex]));
                // Four columns step through all four type indices, so each row holds every type
                // exactly once.
                typeIndex = (typeIndex + 1) % NUM_TYPE_VASES;
            }

        }

        // 初始化选项
        // Setting entity positions
        for (int i = 0; i < SELECT_SHELF_VASES; i++) {
            // Eight pieces form 4 rows of 2; for example, i = 5 gives row 2 and column 1.
            int row = i / SELECT_SHELF_COLUMN;
            int col = i % SELECT_SHELF_COLUMN;
            // 构造花瓶动画实体
            SpineAnimationEntity temp = new SpineAnimationEntity(asset.getSpine("pieces"));
            // Skin letter i % 4 matches the vase_ letter of tag value i % 4, so a piece looks like
            // the vases it matches.
            temp.setSkin("" + (char)(i % 4 + 'a'));
            temp.setAnimation("wrong", false);
            pieceEntities[i] = new PatternSequenceVaseEntity(temp, i);
            // For example, i = 5 is centred at selectInitPos.x + selectSize.x - 100 and
            // selectInitPos.y + 2 * (selectSize.y + 48).
            pieceEntities[i].setCenter(selectInitPos.x + col * selectSize.x - 100, selectInitPos.y + row * (selectSize.y + 48));
            pieceEntities[i].setZOrder(Z_ORDER_SELECT_VASES);
            addEntity(pieceEntities[i]);

            // 传入缺失的每一行中与此花瓶类型相同的花瓶
            SpriteEntity[] wrongChoices = new SpriteEntity[(ABSENCE_SHELF_VASES / DISPLAY_SHELF_COLUMN)];
            // 遍历缺失的两行花瓶
            for (int j = DISPLAY_SHELF_ROW; j < DISPLAY_SHELF_ROW + ABSENCE_SHELF_ROW; j++) {
                // 每列取出一个花瓶，与当前花瓶比较
                for (int offset = 0; offset < DISPLAY_SHELF_COLUMN; offset++) {
                    SpriteEntity vase = vaseEntities[j * DISPLAY_SHELF_COLUMN + offset];
                    int vaseType = ((Integer) vase.getTag()).intValue();
                    // 如果类型相同，记录下来
                    if (vaseType == i || vaseType == i - DISPLAY_SHELF_COLUMN) {
                        wrongChoices[j - DISPLAY_SHELF_ROW] = vaseEntities[j * DISPLAY_SHELF_COLUMN + offset];
                    }
                }
            }

            // The tag holds the two hidden vases of this piece's type.
            pieceEntities[i].setTag(wrongChoices);
        }
        // Sorting runs once, after every piece has its z-order.
        sortEntities();
    }

    public void onLeave() {
        clear();
    }

    /**
     * Generate an array containing a unique random selection of integers
     */
    public int[] pickRandomIndices(int packs, int nums) {
        // The method uses its own Random, not the random field.
        Random rd = new Random();
        int[] list = new int[packs];
        int[] ret = new int[nums];
        for (int i = 0; i < packs; i++) {
            list[i] = i;
        }
        int index = 0;
        for (int i = 0; i < nums; i++) {
            // Only the packs - i values not yet taken remain at the front of list; if nums exceeds
            // packs, the bound reaches zero and nextInt throws.
            index = rd.nextInt(packs - i);
            ret[i] = list[index];
            // Shifting left removes the chosen value, so no value is returned twice; with (4, 4)
            // the result is a permutation of 0 to 3.
            for (int j = index; j < packs - 1; j++)
                list[j] = list[j + 1];
            list[packs - 1] = -1;
        }
        return ret;
    }

    @Override
    public void onEmptyHook() {

    }

    public void finish() {

        // The task runs three seconds after finish is called.
        this.schedule(new Timer.Task() {
            public void run() {
                introRunning = false;
                // The loop covers all five rows, including the hidden rows' textures.
                for (int i = 0; i < vaseTextures.length / DISPLAY_SHELF_COLUMN; i++) {
                    for (int j = 0; j < DISPLAY_SHELF_COLUMN; j++) {
                        // The slot name is the row letter, then the column letter; for example, i
                        // = 1 and j = 2 give "b_c" with vaseTextures[6].
                        String id = ((char) ('a' + i)) + "_" + ((char) ('a' + j));
                        shelfEntity.setAttachmentRegion(id, id, vaseTextures[i * DISPLAY_SHELF_COLUMN + j]);
                    }
                }
                // Only the twelve added entities are made visible again; the hidden rows reach the
                // screen through the shelf attachments.
                for (int i = 0; i < DISPLAY_SHELF_VASES; i++) {
                    vaseEntities[i].setVisibility(Entity.VISIBLE);
                }
                playSound("shelf", 1.0f);
                playEntityThenEgg(shelfEntity);
            }
        }, 3.0f);

    }

}
