/*
 * Runs the cave dot-joining puzzle. init reads line definitions from house.txt, resets the flags
 * and builds a 9 by 9 grid of dot entities. The dots then write dragStart, dragEnd, isDragging and
 * the lineStates marks, and each connection calls checkAllConnected. draw adds the live drag line
 * and the connected segments on top of the scene. Once every segment of every line is marked, win
 * locks touch, records a correct answer and opens the rock wall. init must run before draw,
 * because the line arrays are built there.
 */
package com.obmebex.lms.math.position.match.cave;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.position.match.cave.entity.PositionMatchCaveEntity;

import java.util.Random;

/**
 * 游戏主要的逻辑
 */
public class PositionMatchCaveWorld extends BaseMathWorld {
    public static final int COLUMN = 9;
    public static final int ROW = 9;
    /**
     * 81 dots, indexed as row * COLUMN + column.
     */
    public static final int TOTAL_DOTS = COLUMN * ROW;
    public static final int RADIUS = 25;
    public static final String[] EGG_COLOR = {"purple", "red", "yellow"};

    /**
     * Point count of the longest line; it sets the second dimension of both line arrays and bounds
     * every loop over them.
     */
    public int maxLineLength;

    /**
     * Grid coordinates of each line's points, in file order. Rows are padded with (-1,-1) after
     * the last real point.
     */
    public Vector2[][] lineCoords;

    public SpineAnimationEntity lampEntity;
    public SpineAnimationEntity rockwallEntity;
    public SpineAnimationEntity auxiliaryEntity;
    public SpineAnimationEntity hintEntity;

    public PositionMatchCaveEntity[] dots = new PositionMatchCaveEntity[TOTAL_DOTS];

    public Vector2 initPoint = new Vector2();
    public Vector2 pointSize = new Vector2();
    /**
     * State y at point j describes the segment from point j to point j + 1. That is why the last
     * real point carries the end marker instead.
     */
    public Vector2[][] lineStates;

    /**
     * The drag line is drawn only while this is true.
     */
    public boolean isDragging;
    public boolean showLines;
    public boolean isComplete;
    /**
     * Cleared by win, so later touches on dots do nothing.
     */
    public boolean canTouch;

    public Vector2 dragStart = new Vector2();
    public Vector2 dragEnd = new Vector2();
    public Random random = new Random();

    public PositionMatchCaveWorld(JadeAsset assets) {
        super(assets);
    }

    @Override
    public void draw(Batch batch) {
        super.draw(batch);
        drawLines(batch);
    }

    @Override
    public void init() {
        super.init();
        isDragging = false;
        showLines = true;
        isComplete = false;
        maxLineLength = 0;
        canTouch = true;

        // 每行是一条线，格式为 "x,y;x,y;..."
        String totalLines = mathAsset.readText(mathAsset.getPath() + "/house.txt");
        // Lines may end with "\n", "\r\n" or "\r", whatever platform the file was written on.
        String[] singleLines = totalLines.split("\\r\\n|\\r|\\n");

        // This first pass only measures: lines of 3 and 5 points give maxLineLength 5.
        for (int lineIndex = 0; lineIndex <singleLines.length; lineIndex++) {
            String line = singleLines[lineIndex].trim();
            String[] coords = line.split(";");
            int maxLength = coords.length;

            if(maxLength>maxLineLength){
                maxLineLength = maxLength;
            }
        }

        this.lineCoords = new Vector2[singleLines.length][ maxLineLength];
        this.lineStates = new Vector2[singleLines.length][ maxLineLength];

        // Every cell is filled so that shorter lines read as (-1,-1) padding. The draw, check and
        // touch loops test for that padding.
        for (int row = 0; row < singleLines.length; row++) {
            for (int coord = 0; coord < maxLineLength; coord++) {
                lineCoords[row][coord] = new Vector2(-1,-1);
                lineStates[row][coord] = new Vector2(-1, -1);
            }
        }

        // lineStates: x 为点的序号，y 为状态（0 未连接，1 已连接，-1 线的终点）
        for (int lineIndex = 0; lineIndex < singleLines.length; lineIndex++) {
            String line = singleLines[lineIndex].trim();
            String[] coords = line.split(";");
            int count = 0;

            for (int coordIndex = 0; coordIndex < coords.length; coordIndex++) {
                String[] coord = coords[coordIndex].split(",");

                // Each line must hold at least one "x,y" pair: a blank line reaches
                // Integer.parseInt(""), which throws. A final newline is harmless, since split
                // drops trailing empty strings.
                int x = Integer.parseInt(coord[0]);
                int y = Integer.parseInt(coord[1]);

                lineCoords[lineIndex][count].x = x;
                lineCoords[lineIndex][count].y = y;
                // Point "3,2" becomes dot 2 * 9 + 3 = 21. x and y must lie in 0..8 for the index
                // to fall inside dots.
                lineStates[lineIndex][count].x = y * COLUMN + x;
                lineStates[lineIndex][count].y = 0;
                count++;
            }

            // The last real point gets the end marker, so checkAllConnected stops there. A
            // one-point line gets it at index 0.
            lineStates[lineIndex][count - 1].y = -1;
        }

        lampEntity = (SpineAnimationEntity) getEntity("lamp");
        lampEntity.setAnimation("animation", true);
        lampEntity.play();

        rockwallEntity = (SpineAnimationEntity) getEntity("rockwall");

        // Picks one of the three colors at random.
        int eggColorIndex = random.nextInt(EGG_COLOR.length);

        // The animation is set here but not played; win plays it.
        rockwallEntity.setAnimation("animation", false);

        initEggAndYangyang(eggColorIndex);

        initPoint = getEntity("point_init").getPosition();
        pointSize = getEntity("point_size").getPosition();

        // Dot 21 sits in row 2, column 3, at initPoint plus (3 * pointSize.x, 2 * pointSize.y).
        for (int index = 0; index < TOTAL_DOTS; index++) {
            int y = index / COLUMN;
            int x = index % COLUMN;
            Vector2 vector = new Vector2();
            vector.x = initPoint.x + x * pointSize.x;
            vector.y = initPoint.y + y * pointSize.y;

            // The hit circle is built from the same vector as the drawn position, so touches line
            // up with the dot.
            dots[index] = new PositionMatchCaveEntity(vector, RADIUS, index);
            dots[index].setPosition(vector);

            addEntity(dots[index]);
        }

    }

    private void drawLines(Batch batch) {
        // The batch is ended before ShapeRenderer begins and restarted at the end, so the callers
        // that follow still find it active.
        batch.end();

        ShapeRenderer shapeRenderer = getShapeRenderer();

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("da0000"));

        // Live line from the dot last reached to the pointer.
        if (isDragging) {
            shapeRenderer.rectLine(dragStart, dragEnd, 3f);
        }

        shapeRenderer.end();

        Color lineColor = Color.valueOf("2eda00");
        ShapeRenderer shapeRenderer2 = getShapeRenderer();
        shapeRenderer2.setColor(lineColor);
        shapeRenderer2.begin(ShapeRenderer.ShapeType.Filled);

        if (showLines) {
            for (int index = 0; index < lineCoords.length; index++) {
                for (int jndex = 0; jndex < maxLineLength-1; jndex++) {
                    // Segment j is drawn only when it is marked connected and a real point follows
                    // it. The padding test keeps the dots lookup away from index -1.
                    if(lineStates[index][jndex].y == 1 && lineStates[index][jndex + 1].x != -1){
                        shapeRenderer2.rectLine(dots[(int) lineStates[index][jndex].x].getPosition(), dots[(int) lineStates[index][jndex + 1].x].getPosition(), 3f);
                    }
                }
            }
        }

        shapeRenderer2.end();

        batch.begin();
    }

    /**
     * Walks each line only up to its end marker. Any segment still at 0 clears isComplete;
     * otherwise the drag stops and win runs.
     */
    public void checkAllConnected() {
        isComplete = true;
        for (int index = 0; index < lineCoords.length; index++) {
            for (int jndex = 0; jndex < maxLineLength-1; jndex++) {
                if(lineStates[index][jndex].y == -1) {
                    break;
                }
                if (!(lineStates[index][jndex].y == 1)) {
                    isComplete = false;
                }
            }
        }

        if(isComplete){
            isDragging = false;
            win();
        }
    }

    @Override
    public void onStart() {
        startGame();
    }

    /**
     * Idle hook, left empty.
     */
    public void onIdle() {

    }

    /**
     * Blocks touch at once and records one correct answer. After a one-second delay it hides the
     * lines, switches the rock wall skin and plays it. When that animation completes, the egg
     * animation starts.
     */
    public void win() {
        canTouch = false;
        addPendingCorrectWeight(1);
        updateWeights();
        schedule(new Timer.Task() {
            @Override
            public void run() {

                showLines = false;
                rockwallEntity.setSkin("q1");
                rockwallEntity.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity animationEntity) {
                        playEggAnimation();
                    }
                });

                rockwallEntity.play();
                playSound("door", 1f);
            }
        }, 1f);
    }

}
