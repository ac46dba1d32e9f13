/*
 * Builds and runs a maze in which the player drags a red path across a grid of tiles. init picks
 * one of three case files at random, places one cell entity per comma-separated tile name and
 * starts the path at the start cell. On each touch, a cell calls onCellSelected for the current
 * cell; this turns the tile name into allowed directions, and computeNeighbors then stores the
 * cells that can be reached. The entity then extends or shortens the path. draw renders the path
 * over the scene until the delayed finish task sets gameFinished.
 */
package com.obmebex.lms.math.position.maze.field;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.position.maze.field.entity.PositionMazeFieldEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PositionMazeFieldWorld extends BaseMathWorld {

    /**
     * Length of neighbors: four directions, each stored as a row and a column.
     */
    public static final int POSITIONS = 8;
    /**
     * The path starts at the center of cell (1, 0), so every case file needs at least two rows.
     */
    public static final int INITIAL_ROW = 1;
    public static final int INITIAL_COLUMN = 0;
    public static final int Z_ORDER_LINES = 1;
    public static final int Z_ORDER_HOUSE = 12;


    public SpineAnimationEntity houseEntity;
    /**
     * Indexed [row][column]; rows advance along y and columns along x.
     */
    public PositionMazeFieldEntity[][] cells;

    public Vector2 gridOrigin = new Vector2();
    public Vector2 gridCellSize = new Vector2();
    public int rowCount;
    public int columnCount;

    /**
     * Recomputed by onCellSelected for the current cell on every touch down and move.
     */
    public boolean canMoveUp;
    public boolean canMoveDown;
    public boolean canMoveLeft;
    public boolean canMoveRight;

    /**
     * The cell at the end of the path; only the entity's trackPath moves it.
     */
    public int currentRow;
    public int currentColumn;

    public int moveCount;
    public int undoCount;
    public boolean gameFinished;

    public int unusedCounter;


    public Random random = new Random();
    // pairs of (row, column) for left, right, up and down; -1 marks a blocked direction
    public int[] neighbors = new int[POSITIONS];

    public static final int NUM_CASES = 3;
    /**
     * Reaching cell (14, 14) schedules the finish, so the finish can only happen when a case grid
     * has at least 15 rows and 15 columns.
     */
    public static final int FINISH_ROW = 14;
    public static final int FINISH_COLUMN = 14;

    /**
     * Cell centers in visit order; the first entry is the start cell's center.
     */
    public List<Vector2> path = new ArrayList<Vector2>();


    public PositionMazeFieldWorld(JadeAsset asset) {
        super(asset);
    }

    /**
     * Ends the sprite batch so the shape renderer can draw, draws a 5-wide filled line between
     * each pair of consecutive path points, then restarts the batch for the drawing that follows.
     * For example, with points A, B, C it draws A-B and B-C; with zero or one point it draws
     * nothing.
     */
    private void drawPath(Batch batch) {
        batch.end();
        Color c = Color.valueOf("da0000");
        ShapeRenderer shapeRenderer = getShapeRenderer();
        shapeRenderer.setColor(c);
        ShapeRenderer.ShapeType shapeType = ShapeRenderer.ShapeType.Filled;
        shapeRenderer.begin(shapeType);
        Vector2 first = new Vector2();
        Vector2 second = new Vector2();
        for (int i = 0; i < path.size() - 1 && path.size() > 1; i++) {
            first = path.get(i);
            second = path.get(i + 1);
            shapeRenderer.rectLine(first, second, 5);
        }

        shapeRenderer.end();
        batch.begin();
    }

    public void finish() {
        exit();
    }

    @Override
    public void init() {
        super.init();

        // Resets all move state, so running init again starts from the start cell with an empty
        // path.
        canMoveUp = canMoveDown = canMoveLeft = canMoveRight = false;
        currentRow = INITIAL_ROW;
        currentColumn = INITIAL_COLUMN;
        moveCount = 0;
        undoCount = 0;
        path.clear();
        gameFinished = false;

        // All slots start blocked, so no cell is reachable before the first touch.
        for (int i = 0; i < POSITIONS; i++) {
            neighbors[i] = -1;
        }

        houseEntity = (SpineAnimationEntity) getEntity("house");
        setRandomEggAnimation(houseEntity, true);
        houseEntity.setZOrder(Z_ORDER_HOUSE);
        // Cell (i, j) is later placed at origin + (j * size.x, i * size.y). With size (50, 50),
        // cell (1, 0) sits 50 units from the origin along y.
        gridOrigin = getEntity("grid_init").getCenter();
        gridCellSize = getEntity("grid_size").getCenter();

        getEntity("w_bottom").setZOrder(Z_ORDER_LINES);
        getEntity("w_left").setZOrder(Z_ORDER_LINES);
        getEntity("w_right").setZOrder(Z_ORDER_LINES);
        getEntity("w_top").setZOrder(Z_ORDER_LINES);


        // nextInt(3) + 1 gives 1, 2 or 3, which selects case1.txt, case2.txt or case3.txt under
        // the asset path.
        int caseIn = random.nextInt(NUM_CASES) + 1;

        String internalPath = mathAsset.getPath();
        String fileName = internalPath + "/case" + caseIn + ".txt";
        String input = mathAsset.readText(fileName);

        // Trimming first keeps trailing blank lines from becoming rows, and the split accepts both
        // LF and CRLF line endings.
        input = input.trim();
        String[] strArray = input.split("\\r?\\n");
        // The column count comes from the first line only, so every line must have exactly as many
        // tokens as the first for cells to be fully and validly filled.
        String[] columnLabels = strArray[0].trim().split(",");

        //get the number of rows,  columns
        rowCount = strArray.length;
        columnCount = columnLabels.length;

        cells = new PositionMazeFieldEntity[rowCount][columnCount];

        for (int i = 0; i < strArray.length; i++) {
            String[] tokens = strArray[i].split(",");
            for (int j = 0; j < tokens.length; ++j) {
                // Each token names a texture region in static.txt. It is also stored as the cell's
                // tag, which onCellSelected reads to decide the allowed moves.
                String pic = tokens[j];
                String picPath = mathAsset.getPath() + "/static.txt";
                TextureRegion textureRegion = mathAsset.getTextureRegion(picPath, pic);
                SpriteEntity spriteEntity = new SpriteEntity(textureRegion);
                cells[i][j] = new PositionMazeFieldEntity(spriteEntity, i, j);
                cells[i][j].setPosition(gridOrigin.x + j * gridCellSize.x, gridOrigin.y + i * gridCellSize.y);
                cells[i][j].setTag((Object) tokens[j]);
                addEntity(cells[i][j]);
            }
        }

        // Seeds the path so that the first drag segment starts from the start cell.
        path.add(cells[currentRow][currentColumn].getCenter());

        startGame();

    }

    /**
     * Makes every cell opaque, then dims to half alpha each cell listed in neighbors. Slot pairs
     * marked -1 are skipped.
     */
    public void resetCellShading() {
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                cells[i][j].setAlpha(1f);
            }
        }
        for (int m = 0; m < neighbors.length; m += 2) {
            int r = neighbors[m];
            int c = neighbors[m + 1];
            if (r == -1 || c == -1) {
                continue;
            }

            cells[r][c].setAlpha(0.5f);
        }

    }

    /**
     * When the 1.7 delay passed to schedule runs out, sets gameFinished, which stops path drawing
     * and makes cells ignore touches. It then plays the house animation.
     */
    public void scheduleFinish() {
        schedule(new Timer.Task() {
            @Override
            public void run() {
                gameFinished = true;
                playEntityThenEgg(houseEntity);
            }
        }, 1.7f);
    }

    public void onHide() {

    }

    @Override
    public void onEmptyHook() {
    }

    @Override
    public void draw(Batch batch) {
        super.draw(batch);
        // Drawing after super.draw puts the path on top of all world entities.
        if (!gameFinished) {
            drawPath(batch);
        }
    }

    /**
     * Derives allowed moves from the cell's tag. All four directions start open; each roadN name
     * closes certain directions, and grass and timber close all of them. Unknown names leave all
     * four open. For example, road7 at row 0, column 3 closes left and up, leaving right and down.
     */
    public void onCellSelected(int row, int column) {

        String name = (String) cells[row][column].getTag();

        Gdx.app.log("PositionGridWindowWorld", "the name of this block is: " + name);
        canMoveUp = canMoveDown = canMoveLeft = canMoveRight = true;
        name.equals("road");
        if (name.equals("road1")) {
            canMoveLeft = false;
        }
        if (name.equals("road2")) {
            canMoveRight = false;
        }

        if (name.equals("road3")) {
            canMoveUp = false;
        }

        if (name.equals("road4")) {
            canMoveDown = false;
        }

        if (name.equals("road5")) {
            canMoveLeft = canMoveRight = false;
        }


        if (name.equals("road6")) {
            canMoveUp = canMoveDown = false;
        }

        if (name.equals("road7")) {
            canMoveLeft = canMoveUp = false;
        }

        if (name.equals("road8")) {
            canMoveRight = canMoveUp = false;
        }

        if (name.equals("road9")) {
            canMoveDown = canMoveRight = false;
        }

        if (name.equals("road10")) {
            canMoveLeft = canMoveDown = false;
        }

        if (name.equals("road11")) {
            canMoveLeft = canMoveUp = canMoveDown = false;
        }

        if (name.equals("road12")) {
            canMoveLeft = canMoveUp = canMoveRight = false;
        }

        if (name.equals("road13")) {
            canMoveUp = canMoveDown = canMoveRight = false;
        }

        if (name.equals("road14")) {
            canMoveLeft = canMoveDown = canMoveRight = false;
        }

        if (name.equals("grass") || name.equals("timber")) {
            canMoveUp = canMoveDown = canMoveLeft = canMoveRight = false;
        }

        // Edge checks come after the tile rules so they override them. This keeps computeNeighbors
        // from writing indices outside the grid.
        if (row == 0) {
            canMoveUp = false;
        }

        if (row == rowCount - 1) {
            canMoveDown = false;
        }

        if (column == 0) {
            canMoveLeft = false;
        }
        if (column == columnCount - 1) {
            canMoveRight = false;
        }
        computeNeighbors(row, column);

    }

    /**
     * Clears every slot to -1, then fills the slot pair of each allowed direction. For example,
     * from (1, 0) with only right allowed, neighbors becomes [-1, -1, 1, 1, -1, -1, -1, -1].
     */
    public void computeNeighbors(int row, int column) {

        for (int i = 0; i < POSITIONS; i++) {
            neighbors[i] = -1;
        }
        if (canMoveLeft) {
            neighbors[0] = row;
            neighbors[1] = column - 1;
            Gdx.app.log("PositionGridWindowWorld", "it is left ");
        }
        if (canMoveRight) {
            neighbors[2] = row;
            neighbors[3] = column + 1;
            Gdx.app.log("PositionGridWindowWorld", "it is right");
        }
        if (canMoveUp) {
            neighbors[4] = row - 1;
            neighbors[5] = column;
            Gdx.app.log("PositionGridWindowWorld", "it is up ");
        }
        if (canMoveDown) {
            neighbors[6] = row + 1;
            neighbors[7] = column;
            Gdx.app.log("PositionGridWindowWorld", "it is down ");
        }

        for (int m = 0; m < POSITIONS; m++) {
            Gdx.app.log("PositionMazeFieldWorld", "the chices is:  " + neighbors[m]);
        }
    }

}
