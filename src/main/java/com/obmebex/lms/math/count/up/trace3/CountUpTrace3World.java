/*
 * Builds and draws one connect-the-numbers round. init counts the pointN positions, picks a random
 * start number and start slot, then creates one dot per position with consecutive number labels.
 * Each dot is tagged with its successor, so the dots form a ring. Lines and dots are drawn only
 * while isStarted is true; onComplete fades the dots, then clears isStarted and plays the closing
 * animation. Progress fields such as currentIndex, nextIndex, completedCount, isTracing and the
 * line ends are kept as public shared state.
 */
package com.obmebex.lms.math.count.up.trace3;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.count.up.trace3.entity.CountUpTrace3Entity;

import com.obmebex.gdx.util.RandomUtil;

public class CountUpTrace3World extends BaseMathWorld {

    // 场景中总共有多少个点, 点从1开始
    public int pointCount;

    // 数字区间: [START_NUMBER_MIN, START_NUMBER_MAX]
    public static final int START_NUMBER_MIN = 1;
    public static final int START_NUMBER_MAX = 7;
    public int startNumber;


    // 起始点索引
    public int startIndex;
    // 当前行走到什么位置
    public int currentIndex;
    public int nextIndex;
    // 已完成的数量, [0, pointCount]
    public int completedCount;

    // 当前是否正在画线
    public boolean isTracing;
    // 当前正在经过的点
    public int lastIndex;

    // 正在画线的两个点
    public Vector2 lineStart = new Vector2();
    public Vector2 lineEnd = new Vector2();

    // 是否绘制连线和点
    public boolean isStarted = false;

    // 绘制画线的动画
    public SpineAnimationEntity paintLine;

    // 点
    public CountUpTrace3Entity[] dots;
    // dots z-order
    public static final int Z_ORDER_ROUND = 1;
    // data number
    public static final int Z_ORDER_NUMBER = 10;


    public CountUpTrace3World(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    @Override
    public void init() {
        super.init();

        // setup data
        pointCount = 0;
        startNumber = 0;
        startIndex = 0;
        currentIndex = 0;
        nextIndex = 0;
        completedCount = 0;
        isStarted = false;

        // drawing flag
        isTracing = false;

        lineStart = new Vector2();
        lineEnd = new Vector2();
        isTracing = false;

        // 1. init entities
        pointCount =0;
        // Probing stops at the first missing name, so with point1 to point19 defined, pointCount
        // becomes 19.
        while (getEntity("point" + (pointCount + 1)) != null) {
            pointCount++;
        }

        // 2. start animaiton
        paintLine = (SpineAnimationEntity) getEntity("number_paint_line");
        setRandomEggAnimation(paintLine, true);


        // 3. setup numbers
        // 随机起始数字, 点的起始位置
        startNumber = RandomUtil.randomInt(START_NUMBER_MIN, START_NUMBER_MAX + 1);
        startIndex = RandomUtil.nextInt(pointCount);


        // 4. add data views
        dots = new CountUpTrace3Entity[pointCount];
        for (int i = 0; i < pointCount; ++i) {
            // number
            int number = startNumber + i;
            // position
            int pointIndex = (startIndex + i) % pointCount + 1;
            Vector2 position = this.getEntity("point" + pointIndex).getCenter();

            // create round button image
            TextureRegion numberRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + number);

            dots[i] = new CountUpTrace3Entity(new LevelListEntity(mathAsset.getRegions("round")), i, numberRegion);
            dots[i].setCenter(position);
            dots[i].setZOrder(Z_ORDER_ROUND);
            addTouchListener(dots[i]);

        }

        // 5. add listener
        for (int i = 0; i < pointCount; ++i) {
            // The last dot wraps to dot 0, which closes the ring.
            dots[i].setTag(dots[(i + 1) % pointCount]);
        }

        // 6. 从第一个点开始
        currentIndex = 0;
        nextIndex = 1;
    }

    @Override
    public void onStart() {
        startGame();
    }

    public void playAnimation() {
        // 连线正确
        addPendingCorrectWeight(1);
        updateWeights();
        playSound("animation", null, false, 1);
        playEntityThenEgg(paintLine);
    }

    // 绘制连线
    private void drawLines(Batch batch) {
        // The batch is ended so the ShapeRenderer can draw, and it is begun again at the end so
        // drawing that follows can keep using it.
        batch.end();
        // 开启混合: GL_BLEND, GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        Gdx.gl.glEnable(3042);
        Gdx.gl.glBlendFunc(770, 771);

        ShapeRenderer shape = getShapeRenderer();
        shape.begin(ShapeRenderer.ShapeType.Filled);

        // 绘制正在画线的过程
        Color color = Color.valueOf("da0000");
        shape.setColor(color);
        if(isTracing) {
            // 绘制user draw line
            shape.rectLine(lineStart, lineEnd, 10);
        }

        // 绘制已完成的全部点
        color = Color.valueOf("2eda00");
        // Finished segments take dot 0's alpha, so they fade together with the dots in onComplete.
        color.a = dots[0].getAlpha();
        shape.setColor(color);
        if(completedCount > 0) {
            for (int i = 0; i < completedCount; ++i) {
                Vector2 p = dots[i].getCenter();
                // Segment i joins dot i to the next dot with wrap-around; when completedCount
                // reaches pointCount, the last segment returns to dot 0.
                Vector2 q = dots[(i + 1) % pointCount].getCenter();
                shape.rectLine(p, q, 10);
            }
        }

        shape.end();

        // 关闭混合: GL_BLEND
        Gdx.gl.glDisable(3042);
        batch.begin();
    }

    // 绘制点和数字的view
    private void drawEntities(Batch batch) {
        for (int i = 0; i < pointCount; ++i) {
            dots[i].draw(batch);
        }
    }

    @Override
    public void draw(Batch batch) {
        // Drawing order: the base world first, then the lines under the dots, then doorEntity over
        // everything.
        super.draw(batch);

        if (isStarted) {
            drawLines(batch);
            drawEntities(batch);
        }

        doorEntity.draw(batch);
    }

    @Override
    public void onEmptyHook() {

    }

    public void onComplete() {
        // The 2 s fade starts at 0.5 s and ends at 2.5 s, which is when the second task hides the
        // lines and dots and plays the animation.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int i = 0; i < pointCount; ++i) {
                    Tween.to(dots[i], EntityAccessor.ALPHA, 2f)
                            .target(0f)
                            .ease(Linear.INOUT)
                            .start(getTweenManager());
                }
            }
        }, 0.5f);

        schedule(new Timer.Task() {
            @Override
            public void run() {
                isStarted = false;
                playAnimation();
            }
        }, 2.5f);
    }
}
