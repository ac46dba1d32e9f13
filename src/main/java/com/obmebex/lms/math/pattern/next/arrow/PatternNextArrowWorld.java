/*
 * Builds and judges a 3-by-4 arrow pattern puzzle. init lays out twelve cells whose texture
 * indices run in a serpentine sequence modulo 8. It picks one distinct column per row to be a
 * tappable answer cell and makes every other cell a fixed, disabled sprite. It also places a
 * hidden overlay on each cell, gathered in squares. Each tap on an answer cell calls isAllCorrect,
 * and win disables the answer cells, reveals the overlays after 0.6 seconds and plays the door
 * after 1.2 seconds.
 */
package com.obmebex.lms.math.pattern.next.arrow;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.next.arrow.entity.PatternNextArrowEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PatternNextArrowWorld extends BaseMathWorld {
    public static final int NUM_COLUMN = 4;
    public static final int NUM_ROW = 3;
    public static final int NUM_HINT = 8;
    public static final int NUM_SELECTS = 9;

    public static final int STATUS_RIGHT = 0;
    public static final int STATUS_LEFT = 1;

    public PatternNextArrowEntity[][] arrowGrid = new PatternNextArrowEntity[NUM_ROW][NUM_COLUMN];
    /**
     * Filled by init with NUM_ROW distinct column indices, one for each row.
     */
    public int[] rightAnswerColumns;// 每行需要作答的列
    public SpineAnimationEntity doorEntity7;
    /**
     * Holds one overlay for every grid cell, all at alpha 0 until win reveals them.
     */
    public List<SpriteEntity> squares = new ArrayList<SpriteEntity>();

    public Vector2 gridOrigin = new Vector2();
    public Vector2 cellSize = new Vector2();
    public int correctCount = NUM_ROW;

    public PatternNextArrowWorld(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    @Override
    public void init() {
        super.init();
        correctCount = 0;
        doorEntity7 = (SpineAnimationEntity) this.getEntity("door");
        setRandomEggAnimation(doorEntity7, true);

        // 获取原点
        gridOrigin = this.getEntity("square_init").getCenter();
        cellSize = this.getEntity("square_size").getCenter();

        TextureRegion[] squareTextures = new TextureRegion[NUM_HINT];// 空位格子的图片*8
        TextureRegion[] pointerTextures = new TextureRegion[NUM_SELECTS];// 按钮选项
        TextureRegion[] pressTextures = new TextureRegion[NUM_SELECTS];// 按钮按下
        TextureRegion[] finishTextures = new TextureRegion[NUM_HINT];// 最后
        TextureRegion[] compTextures = new TextureRegion[NUM_HINT];// 正确答案

        // Three distinct columns out of four, so no two rows share an answer column.
        rightAnswerColumns = pickRandomColumns(NUM_COLUMN, NUM_ROW);

        // 图案(空位)图片列表1
        for (int i = 0; i < NUM_HINT; i++) {
            // The char cast turns i = 0..7 into the suffixes a through h.
            squareTextures[i] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "square_" + (char) (i + 97));
            finishTextures[i] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "finish_" + (char) (i + 97));
            compTextures[i] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "blue_" + (char) (i + 97));
        }
        // 按钮选项列表
        for (int i = 0; i < NUM_HINT; i++) {
            pointerTextures[i] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "arrow_" + (char) (i + 97));
            pressTextures[i] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "press_" + (char) (i + 97));
        }
        // 添加一个未选中的状态
        pointerTextures[8] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "null");

        // row is the random start of the sequence, from 0 to 7.
        int rows = RandomUtil.nextInt(2);// 0-1随机,1代表倒序排列
        int row = RandomUtil.nextInt(NUM_HINT);// 随机图案起始序号

        for (int y = 0; y < NUM_ROW; y++) {
            for (int x = 0; x < NUM_COLUMN; x++) {
                // For example, the cell at x = 2, y = 1 sits at the origin plus two cell widths
                // and one cell height.
                Vector2 position = new Vector2(gridOrigin.x + x * cellSize.x, gridOrigin.y + y * cellSize.y);
                int click;// 题中时确定的答案
                if (y % 2 == 0) {
                    // Even rows count left to right. With row = 2, row 0 gives 2, 3, 4, 5 and row
                    // 2 gives 10 to 13 modulo 8, which is again 2, 3, 4, 5.
                    click = (row + y * NUM_COLUMN + x) % NUM_HINT;
                } else {// 奇数行倒序
                    // On row 1 this reduces to (row + 7 - x) % 8 and never goes negative. With row
                    // = 2 it gives 1, 0, 7, 6 for x = 0..3, so reading right to left continues the
                    // sequence as 6, 7, 0, 1.
                    click = ((y * 2 + 1) * NUM_COLUMN + row - 1 - (y * NUM_COLUMN + x)) % NUM_HINT;
                }

                if (rows == 1) {
                    // With rows equal to 1, every cell is drawn at the point-mirrored position,
                    // turning the grid half a turn while click stays tied to x and y.
                    position.set(gridOrigin.x + (NUM_COLUMN - 1 - x) * cellSize.x,
                            gridOrigin.y + (NUM_ROW - 1 - y) * cellSize.y);
                }

                if (x == rightAnswerColumns[y]) {
                    arrowGrid[y][x] = new PatternNextArrowEntity(pointerTextures, click, pressTextures);
                    // Registers click + 1 for this cell, which gives 1 when click is 0.
                    addPendingCorrectWeight(click + 1);

                    SpriteEntity compEntity = new SpriteEntity(compTextures[click]);
                    compEntity.setCenter(position);
                    addEntity(compEntity);
                    compEntity.setAlpha(0);
                    squares.add(compEntity);
                } else {
                    SpriteEntity drawEntity = new SpriteEntity(squareTextures[click]);
                    arrowGrid[y][x] = new PatternNextArrowEntity(drawEntity);
                    SpriteEntity pressEntity = new SpriteEntity(finishTextures[click]);
                    pressEntity.setCenter(position);
                    addEntity(pressEntity);
                    pressEntity.setAlpha(0);
                    squares.add(pressEntity);
                }
                arrowGrid[y][x].setCenter(position);
            }
        }
    }

    /**
     * Looks only at each row's answer cell. A single wrong or still-blank cell makes the result
     * false.
     */
    public boolean isAllCorrect() {
        boolean isCorrect = true;
        for (int row = 0; row < NUM_ROW; row++) {
            for (int j = 0; j < NUM_COLUMN; j++) {
                if (j == rightAnswerColumns[row]) {
                    if (!arrowGrid[row][j].isCorrect()) {
                        isCorrect = false;
                    }
                }
            }
        }
        return isCorrect;
    }

    @Override
    public void onFinish() {
        finish();
    }

    /**
     * @param length 随机数的列表长度
     * @param nums 随机选取的个数
     * @return 以列表形式返回随机数
     */
    public int[] pickRandomColumns(int length, int nums) {
        // Worked example with length 4 and nums 3. The list starts as [0,1,2,3]. Drawing index 1
        // takes 1 and shifts the list to [0,2,3,-1]. Drawing index 2 from the first three takes 3,
        // and drawing index 0 takes 0, giving [1,3,0].
        int[] nums_before = new int[length];
        int[] nums_affter = new int[nums];
        for (int i = 0; i < length; i++) {
            nums_before[i] = i;
        }
        for (int i = 0; i < nums; i++) {
            Random random = new Random();
            // The range shrinks by one each pass, so every value is taken at most once. nums must
            // not exceed length, or nextInt gets a bound of zero or below and throws.
            int num = random.nextInt(length - i);
            nums_affter[i] = nums_before[num];
            for (int j = num; j < length - 1; j++) {
                nums_before[j] = nums_before[j + 1];
            }
            nums_before[length - 1] = -1;
        }
        return nums_affter;
    }

    @Override
    public void win() {
        updateWeights();
        for (int row = 0; row < NUM_ROW; row++) {
            for (int column = 0; column < NUM_COLUMN; column++) {
                if (column == rightAnswerColumns[row]) {
                    // Disabling the answer cells ends further tapping once the pattern is
                    // complete.
                    arrowGrid[row][column].setEnabled(false);
                }
            }
        }

        // The two timers are staggered so the overlays appear before the door plays.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("finish", 1.0f);
                for (int i = 0; i < squares.size(); i++) {
                    squares.get(i).setAlpha(1.0f);
                }
            }
        }, 0.6f);

        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("door", 1.0f);
                playEntityThenEgg(doorEntity7);
            }
        }, 1.2f);
    }
}
