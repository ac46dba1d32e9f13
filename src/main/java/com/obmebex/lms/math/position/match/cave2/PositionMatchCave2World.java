/*
 * Runs a dot-joining puzzle on a 7 by 7 grid. init picks a theme from the game arguments and reads
 * that theme's text file, where each line lists "x,y" grid points separated by ";". From it, init
 * builds gridCoords and linkStates and creates the dots. Touch handling on the dots marks segments
 * in linkStates and calls checkSolved. draw paints the red drag line and the green linked
 * segments, and win plays the rockwall and egg animations after a delay.
 */
package com.obmebex.lms.math.position.match.cave2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.position.match.cave2.entity.PositionMatchCave2Entity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class PositionMatchCave2World extends BaseMathWorld {

    /**
     * One colour is picked at random; it names the rockwall attachment "egg_<colour>", and its
     * index goes to initEggAndYangyang.
     */
    public static final String[] EGG_COLOR = { "purple", "red", "yellow" };

    public static final int COLUMN = 7;
    public static final int ROW = 7;
    public static final int RADIUS = 40;
    /**
     * Dot index is row * COLUMN + col, so indices run 0 to 48.
     */
    public static final int TOTAL_DOTS = COLUMN * ROW;
    public PositionMatchCave2Entity[] dots = new PositionMatchCave2Entity[TOTAL_DOTS];
    public boolean isDragging;
    public boolean linesVisible;

    public Vector2 initPoint = new Vector2();
    public Vector2 pointSize = new Vector2();

    /**
     * Length of the longest theme line; shorter lines are padded up to it.
     */
    public int maxLineLength;
    public Vector2[][] gridCoords; // used to store the coordinate
    public Vector2[][] linkStates; // x: dot index, y: 0 not linked, 1 linked, -1 last point of the line

    public Vector2 lineStart = new Vector2();
    public Vector2 lineEnd = new Vector2();
    public boolean allLinked;

    // 装饰动画
    public SpineAnimationEntity lampEntity;
    public SpineAnimationEntity rockwallEntity;
    public SpineAnimationEntity yangyangEntity;
    public SpineAnimationEntity fairyEntity;

    public String themeName;

    public boolean inputEnabled;

    public Random random = new Random();

    public PositionMatchCave2World(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();

        this.isDragging = false;
        this.linesVisible = true;
        this.allLinked = false;
        this.maxLineLength = 0;
        this.inputEnabled = true;

        this.themeName = "boat";
        // The default theme above is always overwritten by a random pick from the game arguments.
        int themeIndex = RandomUtil.nextInt(mathGame.getArguments().length);
        this.themeName = mathGame.getArguments()[themeIndex];

        // The hint image comes from the static.txt atlas, is named "hint" plus the theme, and is
        // centred on the hint position.
        TextureRegion tr = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt",
                "hint" + themeName);
        SpriteEntity hintImage = new SpriteEntity(tr);
        hintImage.setCenter(getEntity("hint").getCenter());
        addEntity(hintImage);

        // read and parse the text file
        String fileDir = mathAsset.getPath() + "/" + themeName + ".txt";
        String content = mathAsset.readText(fileDir);
        // Splitting on an optional \r accepts both Unix and Windows line endings.
        String[] lines = content.split("\\r?\\n");

        // get the maxim line length
        for (int i = 0; i < lines.length; i++) {
            String[] items = lines[i].trim().split(";");
            if (items.length > maxLineLength) {
                maxLineLength = items.length;
            }
        }
        gridCoords = new Vector2[lines.length][maxLineLength];
        linkStates = new Vector2[lines.length][maxLineLength];

        // init linkStates and gridCoords
        for (int i = 0; i < lines.length; i++) {
            for (int j = 0; j < maxLineLength; j++) {
                // A -1 coordinate marks padding; drawing and touch handling skip these cells.
                gridCoords[i][j] = new Vector2(-1, -1);
                linkStates[i][j] = new Vector2(-1, -1);
            }
        }

        for (int i = 0; i < lines.length; i++) {
            String[] items = lines[i].trim().split(";");
            for (int j = 0, k = 0;  j < items.length; j++) {
                String [] first = items[j].split(",");
                int x = Integer.parseInt(first[0]);
                int y = Integer.parseInt(first[1]);
                gridCoords[i][k].x = x;
                gridCoords[i][k].y = y;

                // get the pointer linkStates[i][j]
                linkStates[i][k].x = y * 7 + x;
                linkStates[i][k].y = 0;
                k++;
                // The last point of each line is flagged -1, so checkSolved knows where the line
                // ends. A one-point line gets -1 on its only entry.
                if (j == items.length - 1) {
                    linkStates[i][k - 1].y = -1;
                }
            }
        }

        //装饰动画--lamp
        this.lampEntity = (SpineAnimationEntity) getEntity("lamp");
        this.lampEntity.setAnimation("animation", true);
        this.lampEntity.play();

        // 装饰动画 - 岩壁
        this.rockwallEntity = (SpineAnimationEntity) getEntity("rockwall");

        int eggIndex = this.random.nextInt(EGG_COLOR.length);
        this.rockwallEntity.setAnimation("animation", false);
        this.rockwallEntity.setAttachment("egg", "egg_" + EGG_COLOR[eggIndex]);
        this.initEggAndYangyang(eggIndex);

        // These two values must be read before the dot loop below, which places every dot from
        // them.
        initPoint = getEntity("point_init").getCenter();
        pointSize = getEntity("point_size").getCenter();

        //initialize the dots
        for (int index = 0; index < TOTAL_DOTS; index++) {
            // For example, index 10 gives row 1 and col 3, so the dot sits at initPoint plus (3 *
            // pointSize.x, 1 * pointSize.y).
            int row = index / COLUMN;
            int col = index % COLUMN;
            Vector2 tp = new Vector2();
            tp.x = initPoint.x + col * pointSize.x;
            tp.y = initPoint. y + row * pointSize.y;
            dots[index] = new PositionMatchCave2Entity(tp, RADIUS, index);
            dots[index].setCenter(tp);
            addEntity(dots[index]);
        }
    }

    /**
     * Solved when, in every line, each entry before the -1 end marker is 1, meaning each segment
     * to the next point is linked. A 4-point line needs entries 0 to 2 set. A one-point line
     * breaks at once and never blocks.
     */
    public void checkSolved() {
        allLinked = true;
        for (int i = 0; i < gridCoords.length; i++) {
            for (int j = 0; j < maxLineLength - 1; j++) {
                if (linkStates[i][j].y == -1) {
                    break;
                }
                if(linkStates[i][j].y != 1) {
                    allLinked = false;
                }
            }
        }

        // Dragging is cleared so the red line stops drawing once the puzzle is won.
        if (allLinked) {
            isDragging = false;
            win();
        }
    }

    @Override
    public void onStart() {
        startGame();
    }

    @Override
    public void draw(Batch batch) {
        super.draw(batch);
        drawLines(batch);
    }

    /**
     * SpriteBatch and ShapeRenderer cannot be active together, so the batch is ended here and
     * begun again before returning to the caller.
     */
    private void drawLines(Batch batch) {
        batch.end();

        ShapeRenderer lineRenderer = getShapeRenderer();
        lineRenderer.begin(ShapeRenderer.ShapeType.Filled);

        lineRenderer.setColor(Color.valueOf("da0000"));
        // The red line from the last linked dot to the finger is shown only while a drag is in
        // progress.
        if (isDragging) {
            lineRenderer.rectLine(lineStart, lineEnd, 3.0F);
        }
        lineRenderer.end();

        Color lineColor = Color.valueOf("2eda00");
        lineRenderer = getShapeRenderer();
        lineRenderer.setColor(lineColor);
        lineRenderer.begin(ShapeRenderer.ShapeType.Filled);
        if (linesVisible) {
            //we have to iterate throught every sector of the line.
            for (int i = 0; i < gridCoords.length; i++) {

                //we have to check the FIRST and SECND points to make the vector for this part of the line
                for(int j = 0; j < maxLineLength - 1; j++) {

                    // A segment is drawn from point j to point j + 1 when entry j is linked and j
                    // + 1 is a real point, not padding.
                    if (linkStates[i][j].y == 1 && linkStates[i][j + 1].x != -1) {
                        lineRenderer.rectLine(dots[(int)linkStates[i][j].x].getCenter()
                                ,dots[(int)linkStates[i][j + 1].x].getCenter(),
                                3.0F);
                    }
                }
            }
        }
        lineRenderer.end();
        batch.begin();
    }

    /**
     * Input is blocked and the correct answer is recorded at once. After one second the lines are
     * hidden, the door sound plays, and the rockwall plays the animation named after the theme.
     * When that animation completes, the egg animation starts.
     */
    public void win() {
        this.inputEnabled = false;
        addPendingCorrectWeight(1);
        updateWeights();
        Timer.Task task = new Timer.Task() {
            @Override
            public void run() {
                linesVisible = false;

                playSound("door", 1.0F);
                rockwallEntity.setAnimation(themeName, false); rockwallEntity.play();
                rockwallEntity.setAnimationListener(new AnimationCompleteListener() {
                    @Override
                    public void onComplete(AnimationEntity entity) {
                        playEggAnimation();
                    }
                });

                rockwallEntity.play();
            }
        };

        schedule(task, 1.0F);
    }

    /**
     * Nothing happens on this hook for this puzzle.
     */
    @Override
    public void onEmptyHook() {}
}
