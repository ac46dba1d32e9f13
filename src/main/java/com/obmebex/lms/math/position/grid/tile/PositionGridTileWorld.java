/*
 * Runs a 4x4 grid puzzle. init picks 7 distinct cells, builds 16 clickable tiles, and prepares a
 * hint for each puzzle from 1 up. Each hint is an orange tile placed on the previous target's cell
 * and labelled with the current target's letter (row) and number (column). A click on a tile calls
 * its checkAnswer, which advances currentPuzzle and adds the next hint. After the last puzzle,
 * finish disables every tile and playOpenAnimation opens an egg on the final target cell.
 */
package com.obmebex.lms.math.position.grid.tile;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.position.grid.tile.entity.PositionGridTileEntity;

import com.obmebex.gdx.input.ClickListener;

public class PositionGridTileWorld extends BaseMathWorld {

    //tile 的格式
    public static final int BUTTON_ROW = 4;
    public static final int BUTTON_TILES = BUTTON_ROW * BUTTON_ROW;
    /**
     * Includes index 0, which is never asked and only supplies where the first hint sits, so six
     * targets (indices 1 to 6) are answered.
     */
    public static final int BUTTON_TOTAL_PUZZLES = 7;

    public static final int Z_ORDER_OPEN_ANIMATION = -1;
    public static final int Z_ORDER_TILE_BUTTONS = 1;
    public static final int Z_ORDER_TILE_HINTS = 2;
    public static final int Z_ORDER_TILE_LETTERS = 3;
    //目前总共蛋的颜色
    public static final String[] EGG_COLOR = new String[]{"yellow", "purple", "red"};

    public int currentPuzzle = 1;

    public final int finalPuzzleIndex = BUTTON_TOTAL_PUZZLES - 1;

    public SpriteEntity sceneSprite;
    public SpineAnimationEntity eggAnimation;

    public SpriteEntity[] orangeTiles;
    public SpriteEntity[] numberSprites, letterSprites;

    public ButtonEntity tileButton;

    public PositionGridTileEntity[] gridTiles;

    public Vector2 gridOrigin, tileSpacing;
    public TextureRegion orangeTexture, greyTexture;

    /**
     * Cell indices (row * 4 + col) of the targets, with all 7 values distinct and in the range 0
     * to 15.
     */
    public int[] shuffledOrder;

    /**
     * 获取范围内指定个数不重复的随机整数
     */
    public static int[] randomCommon(int min, int max, int n) {
        // Returns null when fewer than n values exist in the range or when the range is reversed.
        if (n > (max - min + 1) || max < min) {
            return null;
        }
        int[] result = new int[n];
        int count = 0;
        while (count < n) {
            // Yields min to max - 1, so max itself is never drawn; the call (0, 16, 7) therefore
            // gives cells 0 to 15. Any duplicate fails the scan below and is simply drawn again.
            int num = (int) (Math.random() * (max - min)) + min;
            boolean flag = true;
            for (int j = 0; j < count; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                result[count] = num;
                count++;
            }
        }
        return result;
    }

    public PositionGridTileWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();

        shuffledOrder = null;
        currentPuzzle = 1;

        sceneSprite = (SpriteEntity) getEntity("scene");
        eggAnimation = (SpineAnimationEntity) getEntity("open");
        eggAnimation.setZOrder(Z_ORDER_OPEN_ANIMATION);
        setRandomEggAnimation(eggAnimation, true);

        orangeTiles = new SpriteEntity[BUTTON_TOTAL_PUZZLES];
        numberSprites = new SpriteEntity[BUTTON_TOTAL_PUZZLES];
        letterSprites = new SpriteEntity[BUTTON_TOTAL_PUZZLES];

        shuffledOrder = new int[BUTTON_TOTAL_PUZZLES];
        shuffledOrder = randomCommon(0, BUTTON_TILES, BUTTON_TOTAL_PUZZLES);
        gridOrigin = getEntity("mosaic_init").getCenter();
        tileSpacing = getEntity("mosaic_size").getPosition();


        // Starts at 1 because each hint sits on the previous target's cell, so index 0 of the
        // three sprite arrays stays null.
        for (int i = 1; i < BUTTON_TOTAL_PUZZLES; i++) {

            // 65 is 'A'. For a target of 9, the row is 9 / 4 = 2, giving "letterC", and the column
            // gives 9 % 4 + 1 = 2, giving "number2".
            String letterName = "letter" + (char) ((shuffledOrder[i] / BUTTON_ROW) + 65);
            SpriteEntity letter = new SpriteEntity(mathAsset.getTextureRegion(letterName));

            String numberName = "number" + (shuffledOrder[i] % BUTTON_ROW + 1);
            SpriteEntity number = new SpriteEntity(mathAsset.getTextureRegion(numberName));

            orangeTexture = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "orange");
            greyTexture = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "grey");

            orangeTiles[i] = new SpriteEntity(orangeTexture);

            // 提示方块放在上一题的位置
            int row = shuffledOrder[i - 1] / BUTTON_ROW;
            int col = shuffledOrder[i - 1] % BUTTON_ROW;

            orangeTiles[i].setCenter(gridOrigin.x + col * tileSpacing.x, gridOrigin.y + row * tileSpacing.y);
            orangeTiles[i].setZOrder(Z_ORDER_TILE_HINTS);


            // The gap b equals (letterWidth - numberWidth) / 2 and centers the label pair on the
            // cell while the two sprites touch. For widths 40 and 20, b = 10, so the letter spans
            // cx-30 to cx+10 and the number spans cx+10 to cx+30.
            float blankspace = letter.getWidth() - (letter.getWidth() + number.getWidth()) / 2f;
            letter.setCenter(gridOrigin.x + col * tileSpacing.x - letter.getWidth() / 2f + blankspace,
                    gridOrigin.y + row * tileSpacing.y);
            number.setCenter(gridOrigin.x + col * tileSpacing.x + number.getWidth() / 2f + blankspace,
                    gridOrigin.y + row * tileSpacing.y);

            letter.setZOrder(Z_ORDER_TILE_LETTERS);
            number.setZOrder(Z_ORDER_TILE_LETTERS);

            letterSprites[i] = letter;
            numberSprites[i] = number;

        }
        // The scene button serves only as a template: each tile copies its position and textures,
        // and the template itself is kept out of the world.
        tileButton = (ButtonEntity) getEntity("button");
        removeEntity(tileButton);

        gridTiles = new PositionGridTileEntity[BUTTON_TILES];
        for (int i = 0; i < BUTTON_TILES; i++) {

            int row = i / BUTTON_ROW;
            int col = i % BUTTON_ROW;

            // The constructor reads the world from PositionGridTileGame.getInstance(), so this
            // world must already be that game's world when init runs.
            PositionGridTileEntity gridTile = new PositionGridTileEntity(tileButton);
            removeEntity(gridTile);
            gridTile.setCenter(gridOrigin.x + col * tileSpacing.x, gridOrigin.y + row * tileSpacing.y);
            gridTile.setZOrder(Z_ORDER_TILE_BUTTONS);
            // The draw index equals the cell number row * 4 + col, and checkAnswer compares it
            // with shuffledOrder.
            gridTile.setDrawIndex(i);

            gridTiles[i] = gridTile;
            addEntity(gridTiles[i]);


            gridTiles[i].addListener(new ClickListener() {
                @Override
                public void onClick(Entity entity) {
                    Gdx.app.log("PositionGridTileWorld", "the tile is in number:" + entity.getDrawIndex());//点击时会显示第几个

                    playSound("tab", 1);
                    gridTile.checkAnswer();
                }
            });
        }
        // Only puzzle 1's hint is shown at the start; checkAnswer adds each later one.
        addEntity(orangeTiles[currentPuzzle]);
        addEntity(letterSprites[currentPuzzle]);
        addEntity(numberSprites[currentPuzzle]);
        sortEntities();
    }

    public void playOpenAnimation() {
        // finish runs without advancing currentPuzzle, so this is the final target's tile;
        // removing it lets the egg animation take its place.
        PositionGridTileEntity firstEntity = gridTiles[shuffledOrder[currentPuzzle]];
        removeEntity(firstEntity);
        int openRow = shuffledOrder[currentPuzzle] / BUTTON_ROW;
        int openCol = shuffledOrder[currentPuzzle] % BUTTON_ROW;

        //播放帧动画
        playSound("open", 1);
        eggEntity.setVisibility(Entity.INVISIBLE);
        eggAnimation.setCenter(gridOrigin.x + tileSpacing.x * openCol, gridOrigin.y + tileSpacing.y * openRow);
        eggAnimation.play();
        // Keeps the opening egg purple, matching the "purple" skin set when it finishes.
        eggAnimation.setAttachment("egg", "egg_purple");

        eggAnimation.setAnimationListener(new AnimationCompleteListener() {
            @Override
            public void onComplete(AnimationEntity animation) {
                eggEntity.setScale(0.5F);
                eggEntity.setZOrder(5);
                sortEntities();
                eggEntity.setCenter(eggAnimation.getCenter());
                eggEntity.setVisibility(Entity.VISIBLE);
                eggEntity.setSkin("purple");
                eggEntity.setAnimation("idle", true);

                // The egg grows from the 0.5 scale set above to 1 over half a second, and only
                // then is playEggAnimation called.
                Tween.to(eggEntity, EntityAccessor.SCALE, 0.5f).target(1).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        playEggAnimation();
                    }
                }).start(getTweenManager());
            }
        });
    }

    @Override
    public void onStart() {
        startGame();
    }

    public void finish() {
        for (int i = 0; i < BUTTON_TILES; i++) {
            // Disabling every tile stops further clicks, and so further answers, while the ending
            // animation plays.
            gridTiles[i].setEnabled(false);
        }

        playOpenAnimation();
    }

    @Override
    public void onEmptyHook() {

    }
}
