/*
 * Sets up and draws a connect-the-dots round. init counts the scene's numbered points, picks a
 * random starting number and a random rotation, creates one numbered dot per point, and links each
 * dot to the next in a closed loop. draw shows the trace lines and dots only while isDrawing is
 * set, reading hasLine, lineStart, lineEnd and nextIndex, which this class resets in init but does
 * not otherwise change. onComplete fades the dots out, then clears isDrawing and plays the finish
 * animation.
 */
package com.obmebex.lms.math.count.up.trace2;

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
import com.obmebex.lms.math.count.up.trace2.entity.CountUpTrace2Entity;

import com.obmebex.gdx.util.RandomUtil;

public class CountUpTrace2World extends BaseMathWorld {

    public static final int START_NUMBER_MIN = 1;
    public static final int START_NUMBER_MAX = 10;

    public static final int Z_ORDER_ROUND = 1;
    public static final int Z_ORDER_NUMBER = 10;

    /* 连线点数量 */
    public int pointCount;
    /* 起始数字 */
    public int startNumber;
    /* 起始位置偏移量 */
    public int startOffset;
    /* 连线点集合，按顺序排列 */
    public CountUpTrace2Entity[] entities;
    /* 完成后播放的动画 */
    public SpineAnimationEntity numberPaintLine;
    /* 起点终点连线操作的当前进度 */
    public int progress;
    /* 终点index */
    public int targetIndex;
    /* 下个目标点index */
    public int nextIndex;
    /* 是否临时显示线 */
    public boolean hasLine;
    /* 连线起点 */
    public Vector2 lineStart = new Vector2();
    /* 连线终点 */
    public Vector2 lineEnd = new Vector2();
    /* 画线 */
    public boolean isDrawing = false;
    /* 正在按住 */
    public int isTouching;

    public CountUpTrace2World(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    @Override
    public void init() {
        super.init();

        // Resets the round fields before rebuilding so a repeated init does not carry state over.
        pointCount = 0;
        startNumber = 0;
        startOffset = 0;
        progress = 0;
        targetIndex = 0;
        nextIndex = 0;
        isDrawing = false;
        hasLine = false;
        lineStart = new Vector2();
        lineEnd = new Vector2();

        hasLine = false;

        // 获取点
        pointCount = 0;
        // Counting stops at the first missing name, so points must be numbered from point1 without
        // gaps. At least one point is needed, because drawTraceLines reads entities[0].
        while (getEntity("point" + (pointCount + 1)) != null) {
            pointCount++;
        }

        numberPaintLine = (SpineAnimationEntity) getEntity("number_paint_line");
        setRandomEggAnimation(numberPaintLine, true);

        startNumber = RandomUtil.randomInt(START_NUMBER_MIN, START_NUMBER_MAX + 1);
        startOffset = RandomUtil.nextInt(pointCount);

        // 按随机偏移创建数字点
        entities = new CountUpTrace2Entity[pointCount];
        for (int i = 0; i < pointCount; i++) {
            // Labels run from startNumber to startNumber + pointCount - 1. For example, a start of
            // 7 with 16 points needs number7 to number22 in static.txt.
            int number = startNumber + i;
            // Rotates the dots around the fixed positions: with 16 points and startOffset 5, dot
            // 12 goes to (5 + 12) % 16 + 1 = point2.
            Vector2 pos = getEntity("point" + ((startOffset + i) % pointCount + 1)).getPosition();
            TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + number);
            entities[i] = new CountUpTrace2Entity(new LevelListEntity(mathAsset.getRegions("round")), i, textureRegion);
            entities[i].setPosition(pos);
            entities[i].setZOrder(1);
            addEntity(entities[i]);
        }

        // 每个点连接下一个点，首尾相连
        for (int i = 0; i < pointCount; i++) {
            // The modulo makes the last dot point back to dot 0, closing the shape.
            entities[i].setTag(entities[(i + 1) % pointCount]);
        }

        progress = 0;
        targetIndex = 1;
    }

    @Override
    public void onStart() {
        startGame();
    }

    @Override
    public void onEmptyHook() {

    }

    public void onComplete() {
        // The 2 s alpha fade starts at 0.5 s and ends at 2.5 s, exactly when the second task hides
        // the lines and starts the finish animation.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int i = 0; i < pointCount; i++) {
                    Tween.to(entities[i], EntityAccessor.ALPHA, 2f).target(0f).ease(Linear.INOUT).start(getTweenManager());
                }
            }
        }, .5f);

        schedule(new Timer.Task() {
            @Override
            public void run() {
                isDrawing = false;
                playFinishAnimation();
            }
        }, 2.5f);
    }

    public void playFinishAnimation() {
        addPendingCorrectWeight(1);
        updateWeights();
        playSound("animation", null, false, 1f);
        playEntityThenEgg(numberPaintLine);
    }

    private void drawEntities(Batch batch) {
        for (int i = 0; i < pointCount; i++) {
            entities[i].draw(batch);
        }
    }

    private void drawTraceLines(Batch batch) {
        // ShapeRenderer cannot draw while the batch is open, so the batch is ended here and
        // reopened at the end for later sprite drawing.
        batch.end();

        // GL_BLEND
        Gdx.gl.glEnable(3042);
        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        Gdx.gl.glBlendFunc(770, 771);
        ShapeRenderer r = getShapeRenderer();
        r.begin(ShapeRenderer.ShapeType.Filled);
        //  绘制点击操作线
        r.setColor(Color.valueOf("da0000"));
        if (hasLine) {
            r.rectLine(lineStart, lineEnd, 10);
        }
        //  绘制已有的线
        Color lineColor = Color.valueOf("2eda00");
        // Ties the completed lines' opacity to the first dot so they fade out together in
        // onComplete.
        lineColor.a = entities[0].getAlpha();
        r.setColor(lineColor);
        if (nextIndex > 0) {
            // Draws a segment from i to i + 1 for each i below nextIndex: nextIndex 3 draws 0-1,
            // 1-2 and 2-3, and nextIndex equal to pointCount adds the closing segment back to dot
            // 0.
            for (int i = 0; i < nextIndex; i++) {
                Vector2 start = entities[i].getPosition();
                r.rectLine(start, entities[(i + 1) % pointCount].getPosition(), 10f);

            }
        }
        r.end();
        // GL_BLEND
        Gdx.gl.glDisable(3042);

        batch.begin();
    }

    @Override
    public void draw(Batch batch) {
        super.draw(batch);

        // Lines are drawn before the dots so each dot covers the line ends, and doorEntity is
        // drawn after everything so it sits on top.
        if (isDrawing) {
            drawTraceLines(batch);
            drawEntities(batch);
        }

        doorEntity.draw(batch);
    }

}
