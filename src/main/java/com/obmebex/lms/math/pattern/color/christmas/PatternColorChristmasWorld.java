/*
 * Builds and runs one round of the bulb-colouring puzzle. init lays fifteen bulbs along the
 * recorded light positions with alternating colours, starting from a random colour. It then hides
 * four of them, chosen from nine candidate slots, and creates ten draggable bulbs, five of each
 * colour. The dragged entities read this world's public fields (treeSprites, treeSlots,
 * colorOffset, first, second, placedCount) to validate drops and count placements. They then call
 * onComplete, which disables dragging and, after 1.5 seconds, runs resetRound.
 */
package com.obmebex.lms.math.pattern.color.christmas;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.color.christmas.entity.PatternColorChristmasEntity;

import java.util.Random;

/**
 * math.pattern.color.christmas的GameWorld类.
 */
public class PatternColorChristmasWorld extends BaseMathWorld {
	
    /** Z层级: 圣诞树 */
    public static final int Z_ORDER_TREE = 1;
    
    /** Z层级: 灯泡固定层 */
    public static final int Z_ORDER_LIGHT = Z_ORDER_TREE + 1;
    
    /** Z层级: 点线图固定层 */
    public static final int Z_ORDER_LINE = Z_ORDER_LIGHT + 1;
    
    /** Z层级: 羊羊层 */
    public static final int Z_ORDER_YANGYANG = Z_ORDER_TREE + 9;
    
    /** 拖拽灯泡资源名称: 色彩数组 {"red_bulb_dragged", "green_bulb_dragged"} */
    public static final String[] BULBS_DRAGGED_COLOR = {"red_bulb_dragged", "green_bulb_dragged"};
    /** 实体灯泡名称: 色彩数组 {"red_tree", "green_tree"} */
    public static final String[] BULBS_TREE_COLOR = {"red_tree", "green_tree"};
    /** 圣诞树动画名称数组 */
    public static final String[] TREE_ANIMATION_COLOR = {"case2", "case1"};
    /** 蛋动画色数组 */
    public static final String[] EGG_COLOR = {"purple", "red", "yellow"};

    /** 被拖拽的10个灯泡数量 */
    public static final int BUBLS_DRAGGING = 10;
    /** 树上灯泡数量 */
    public static final int BUBLS_TREE = 15;
    /** 树上缺失的灯泡数量 */
    public static final int BUBLES_MISSING = 4;
    /** 可被挖空的灯泡候选数量 */
    public static final int BUBLES_MISSING_RANDOM = 9;
    // --- 其它公有属性定义 ---

    /** 圣诞树动画 */
    public SpineAnimationEntity treeEntity;
    
    /** 被拖拽的10个灯泡 */
    public SpriteEntity[] draggedSprites = new SpriteEntity[BUBLS_DRAGGING];
    /** 树上的15个灯泡 */
    public SpriteEntity[] treeSprites = new SpriteEntity[BUBLS_TREE];
    /** 可拖动的灯泡 */
    public PatternColorChristmasEntity[] draggedEntities = new PatternColorChristmasEntity[BUBLS_DRAGGING];
    /** 灯泡位置记录 */
    public Vector2[] lightPositions = new Vector2[BUBLS_TREE];
    /** 羊羊动画 */
    public SpineAnimationEntity animationEntity;
    /** 色彩偏移量 */
    public int colorOffset;
    /** 答题完成时对的数量 */
    public int placedCount;
    /**
     * Chooses colorOffset in init.
     */
    public Random random = new Random();
    /** 被挖空的灯泡在树上的位置 */
    public int[] treeSlots = new int[BUBLES_MISSING];
    /**
     * Four distinct values in 0..8; init maps each one to a tree index and stores it in treeSlots
     * at the same position.
     */
    public int[] pickedIndices = new int[BUBLES_MISSING];
    
    /** 空位灯泡的标记 */
    public int first = 0;
    /** 已填充灯泡的标记 */
    public int second = 1;

    public PatternColorChristmasWorld(JadeAsset gameAsset) {
        super(gameAsset);
    }

    @Override
    public void init() {
    	super.init();

        // first (0) tags an empty hidden slot. second is set to -1 here, overriding its
        // initializer of 1, and is written to a slot once it is filled, so onDrop's tag == first
        // test rejects that slot afterwards.
        first = 0;
        second = -1;
        colorOffset = 0;
        placedCount = 0;
        
        // 圣诞树动画 ====================================
        treeEntity = (SpineAnimationEntity) getEntity("christmas_tree");
        setRandomEggAnimation(treeEntity, true);
        // Splits the tree animation five frames before its end; with 60 frames, the split falls at
        // 55.
        int endFrame = treeEntity.getFrameCount() - 5;
        treeEntity.setSegments(new SpineAnimationEntity.Segment(1, 0, endFrame), new SpineAnimationEntity.Segment(3, endFrame));

        // 移除拖拽灯泡模板 ====================================
        removeEntity(getEntity(BULBS_DRAGGED_COLOR[0]));
        removeEntity(getEntity(BULBS_DRAGGED_COLOR[1]));

        // 记录灯泡位置 ====================================
		for (int i = 0; i < BUBLS_TREE; i++) {
			// The names are 1-based while the array is 0-based, so light1 goes to index 0.
			int j = i + 1;
			String key = "light" + j;
			lightPositions[i] = getEntity(key).getCenter();
		}

        // 初始化树上的色彩 ====================================
        int colorTurn = 0; // 色彩偏移
        // Gives 0 or 1. Bulb i ends up with colour index (colorOffset + i) % 2, so an offset of 1
        // makes bulb 0 green and bulb 1 red. onDrop checks matches with this same formula.
        colorOffset = random.nextInt(2); // 随机色彩
        colorTurn = colorOffset;
        for (int i = 0; i < BUBLS_TREE; i++)
        {
            int index = 0; 

            if (colorTurn == 0)
            {
                index = 0;
                treeSprites[i] = new SpriteEntity(asset.getTextureRegion(BULBS_TREE_COLOR[index]));
                colorTurn = 1;
            }
            else
            {
                index = 1;
                treeSprites[i] = new SpriteEntity(asset.getTextureRegion(BULBS_TREE_COLOR[index]));
                colorTurn = 0;
            }

            treeSprites[i].setCenter(lightPositions[i]);
            treeSprites[i].setZOrder(Z_ORDER_LIGHT);
            addEntity(treeSprites[i]);
        }

        // 计算挖空的随机数 ====================================
        pickedIndices = pickRandomIndices(BUBLES_MISSING_RANDOM, BUBLES_MISSING);

        // Maps candidates 0-1 to slots 1-2, 2-4 to 5-7 and 5-8 to 10-13, so slots 0, 3, 4, 8, 9
        // and 14 are never hidden. For example, candidate 6 becomes slot 11.
        for (int i = 0; i < BUBLES_MISSING; i++)
        { 
            if (pickedIndices[i] < 2)
            {
                this.treeSlots[i] = pickedIndices[i] + 1;
            }
            else if (pickedIndices[i] >= 2 && pickedIndices[i] < 5)
            {
                this.treeSlots[i] = pickedIndices[i] + 3;
            }
            else
            {
                this.treeSlots[i] = pickedIndices[i] + 5;
            }

            treeSprites[this.treeSlots[i]].setVisibility(Entity.INVISIBLE);
            treeSprites[this.treeSlots[i]].setTag(first);
        }

        // 拖拽的灯泡 ====================================
        for (int i = 0; i < BUBLS_DRAGGING; i++)
        {
            // Indices 0-4 get colour 0 (red) and 5-9 get colour 1 (green), matching the tree's
            // colour indices.
            if (i < 5)
            {
                draggedSprites[i] = new SpriteEntity(asset.getTextureRegion(BULBS_DRAGGED_COLOR[0]));
                draggedSprites[i].setPosition(getEntity(BULBS_DRAGGED_COLOR[0]).getPosition());
                // The entity constructor takes the world from the game singleton and puts itself
                // in the sprite's place.
                draggedEntities[i] = new PatternColorChristmasEntity(draggedSprites[i], 0);
            }
            else
            {
                draggedSprites[i] = new SpriteEntity(asset.getTextureRegion(BULBS_DRAGGED_COLOR[1]));
                draggedSprites[i].setPosition(getEntity(BULBS_DRAGGED_COLOR[1]).getPosition());
                draggedEntities[i] = new PatternColorChristmasEntity(draggedSprites[i], 1);
            }

            addEntity(draggedEntities[i]);
        }

        sortEntities();
    }
    
    @Override
    public void onStart() {
        startGame();
    }
    
    @Override
    public void onEmptyHook() {

    }

    /**
     * Ends a round. It removes all fifteen tree bulbs and plays the tree animation picked by
     * colorOffset (0 gives case2, 1 gives case1), with sound. Input is blocked for one second.
     */
    public void resetRound()
    {
        for (int i = 0; i < BUBLS_TREE; i++)
        {
            removeEntity(treeSprites[i]);
        }

        treeEntity.setAnimation(TREE_ANIMATION_COLOR[colorOffset], false);
        playSound("christmas_tree", null, false, 1f);

        disableInput(); schedule(new Timer.Task() { @Override public void run() { enableInput(); } }, 1f);
        sortEntities();

        playEntityThenEgg(treeEntity);
    }

    /**
     * Called from settleDrop when placedCount reaches BUBLES_MISSING. Disabling every dragged bulb
     * first stops further drops during the 1.5-second wait before resetRound.
     */
    public void onComplete() {
        for (int i = 0; i < BUBLS_DRAGGING; i++)
        {
            draggedEntities[i].setEnabled(false);
        }

        schedule(new Timer.Task() {
            @Override
            public void run() {
                resetRound();
            }
        }, 1.5f);
        
        schedule(new Timer.Task() {
            @Override
            public void run() {
            	
            }
        }, 7.5f);
    }
    
    /**
     * 产生无重复的随机数,并返回数组
     * @param total 产生随机数的取值范围.如果为5,则产生从0到4之间的随机数
     * @param itemCount 需要取出的随机数个数
     * @return 取出的随机数数组
     */
    public int[] pickRandomIndices(int total, int itemCount)
    {
        // Pool of the values 0..total-1. Each draw removes the taken value by shifting later
        // entries left, so the first total-index entries are always the untaken ones.
        int[] randomIndex = new int[total];

        int[] selectedIndex = new int[itemCount];
        
        int index = 0;
        int selected = 0;
        
        for (int i = 0; i < total; i++) {//生成按顺序储存的0到(total-1)之间的数组
            randomIndex[i] = i;
        }

        // Requires itemCount <= total, since otherwise the bound reaches 0 and Random.nextInt
        // throws IllegalArgumentException. Example with total 9: drawing position 3 takes the
        // value 3 and leaves 0,1,2,4,5,6,7,8,-1, and the next draw picks among the first eight.
        while(index < itemCount) {
            //产生一个0到（total-index-1）之间的随机数
            selected = new Random().nextInt(total - index);

            selectedIndex[index] = randomIndex[selected];

            for (int i = selected; i < total - 1; i++) {
                randomIndex[i] = randomIndex[i + 1];
            }
            randomIndex[total - 1] = -1;

            index++;
        }
        return selectedIndex;
    }
}
