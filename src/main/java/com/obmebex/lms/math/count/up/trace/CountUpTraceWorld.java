/*
 * Builds and draws a connect-the-dots round. init counts the point entities, picks a random start
 * number and rotation offset, creates one numbered dot per point, and links each dot to the next
 * in a ring through setTag. While lines are visible, draw renders the line being dragged
 * (lineStart to lineEnd while isDrawing) and connectedCount finished segments, using a
 * ShapeRenderer between ending and restarting the batch. onFinish fades the dots, hides the lines
 * and plays the paint-line animation. This class only resets the line and progress fields and
 * reads them.
 */
package com.obmebex.lms.math.count.up.trace;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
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
import com.obmebex.lms.math.count.up.trace.entity.CountUpTraceEntity;

import com.obmebex.gdx.util.RandomUtil;

public class CountUpTraceWorld extends BaseMathWorld {

    public static final int Z_ORDER_ROUND = 1;

    /**
     * 开始数字的最小值
     */
    public static final int START_NUMBER_MIN = 1;

    /**
     * 开始数字的最大值
     */
    public static final int START_NUMBER_MAX = 11;

    public static final int Z_ORDER_NUMBER = 10;

    /**
     * 点的数量
     */
    public int pointCount;

    /**
     * 第一个数字
     */
    public int startNumber;

    /**
     * 第一个数字所在点的偏移
     */
    public int startOffset;

    /**
     * 当前点索引
     */
    public int currentIndex;

    /**
     * 当前状态
     */
    public int phase;

    /**
     * 选中点索引
     */
    public int selectedIndex;

    /**
     * 已连接点数量
     */
    public int connectedCount;

    /**
     * 点实体列表
     */
    public CountUpTraceEntity[] entities;

    public SpineAnimationEntity numberPaintLine ;

    /**
     * 查找的点
     */
    public CountUpTraceEntity focusEntity;

    /**
     * 线的开始位置
     */
    public Vector2 lineStart = new Vector2();

    /**
     * 线的结束位置
     */
    public Vector2 lineEnd = new Vector2();

    /**
     * 绘制线
     */
    public boolean isDrawing;

    /**
     * 线是否可见
     */
    public boolean isLineVisible = false;

    public CountUpTraceWorld(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    @Override
    public void init() {
        super.init();

        pointCount = 0;
        startNumber = 0;
        startOffset = 0;
        currentIndex = 0;
        phase = 0;
        connectedCount = 0;
        isLineVisible = false;
        isDrawing = false;
        lineStart = new Vector2();

        lineEnd = new Vector2();
        selectedIndex = -1;

        isDrawing = false;
        pointCount = 0;


        // Stops at the first missing "point<n>" name; with the shown table this gives 15.
        while (getEntity("point" + (pointCount + 1)) != null) {
            pointCount++;
        }


        numberPaintLine = (SpineAnimationEntity) getEntity( "number_paint_line" );
        setRandomEggAnimation(numberPaintLine, true);



        // 随机生成数字
        startNumber = RandomUtil.randomInt(START_NUMBER_MIN, START_NUMBER_MAX + 1);

        // 随机生成偏移
        startOffset = RandomUtil.nextInt(pointCount);

        // 构造点位置、数字与下一个指向
        entities = new CountUpTraceEntity[pointCount];

        // Example with startNumber 5, startOffset 3 and 15 points: dot 0 shows 5 at point4, and
        // dot 12 shows 17 at point1. A "number<n>" region must exist for every startNumber + i.
        for (int i = 0; i < pointCount; i++) {
            // 数字
            int number = startNumber + i;

            // 位置
            int index = (startOffset + i) % pointCount;
            Vector2 position = getEntity("point" + (index + 1)).getCenter();


            TextureRegion textureRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number" + (number));
            entities[i] = new CountUpTraceEntity(new LevelListEntity(mathAsset.getRegions("round")), i, textureRegion);
            entities[i].setCenter(position);
            entities[i].setZOrder(Z_ORDER_ROUND);
            addEntity(entities[i]);
        }

        // 设置下一个引用
        for (int i = 0; i < pointCount; i++) {
            // The last dot links back to dot 0, closing the ring.
            entities[i].setTag(entities[(i + 1) % (pointCount)]);
        }

        currentIndex = 0;
        phase = 1;

    }


    public void playAnimation(){
        addPendingCorrectWeight(1);
        updateWeights();
        playSound("animation", null, false, 1);
        playEntityThenEgg(numberPaintLine);
    }


    public void onReset() {
        clear();
    }


    @Override
    public void draw(Batch batch) {
        super.draw(batch);

        // Dots are drawn after the lines so lines pass under them, and the door is drawn last on
        // top of everything.
        if (isLineVisible) {
            drawLines(batch);
            renderEntities(batch);
        }

        doorEntity.draw(batch);
    }


    private void drawLines(Batch batch) {
        // The batch must end before the ShapeRenderer begins and restart afterwards. Blending
        // makes the alpha of the green lines take effect.
        batch.end();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        ShapeRenderer render = getShapeRenderer();
        render.begin(ShapeRenderer.ShapeType.Filled);
        render.setColor(Color.valueOf("da0000"));

        if (isDrawing) {
            render.rectLine(lineStart, lineEnd, 10);
        }

        // 画底纹
        Color color = Color.valueOf("2eda00");

        // Completed lines take dot 0's alpha, so they fade out together with the dots during
        // onFinish.
        color.a = entities[0].getAlpha();
        render.setColor(color);

        if (connectedCount > 0) {
            // Segment i joins dot i to dot i+1, wrapping around, so connectedCount equal to
            // pointCount closes the ring back to dot 0.
            for (int i = 0; i < connectedCount; i++) {
                Vector2 lineStart = entities[i].getCenter();
                Vector2 lineEnd = entities[(i + 1) % pointCount].getCenter();
                render.rectLine(lineStart, lineEnd, 10);
            }
        }
        render.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        batch.begin();
    }

    private void renderEntities(Batch batch) {
        for (int i = 0; i < pointCount; i++) {
            entities[i].draw(batch);
        }
    }


    public void onFinish() {
        // Timeline: the fade starts at 0.5 s and runs 2 s linear, ending at 2.5 s, when the lines
        // are hidden and the final animation starts.
        final CountUpTraceWorld context = this;

        // 淡出所有点
        schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int i = 0; i < pointCount; i++) {
                    Tween.to(context.entities[i], EntityAccessor.ALPHA, 2)
                            .target(0)
                            .ease(Linear.INOUT)
                            .start(getTweenManager());
                }
            }
        }, 0.5f);

        schedule(new Timer.Task() {
            @Override
            public void run() {
                isLineVisible = false;
                playAnimation();
            }
        }, 2.5f);
    }


    /**
     * Left empty on purpose: this round does nothing on this hook.
     */
    @Override
    public void onEmptyHook() {


    }

}
