/*
 * Builds and judges the colour-line puzzle on a 5 by 5 grid. init picks one of CASES case files at
 * random and places a coloured piece sprite and a matching grid cell for each of its lines. It
 * then fills every other cell with an empty one and adds one line list per colour. updateMoveFlags
 * decides which neighbours of a cell the current colour's line may extend into and stores them in
 * adjacentCells. checkAllLinesFull wins the round once every list ends in its colour, lighting the
 * board and opening the door.
 */
package com.obmebex.lms.math.position.color.line;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.position.color.line.entity.PositionColorLineEntity;
import com.obmebex.lms.math.position.color.line.entity.PositionColorLineList;

import com.obmebex.gdx.util.RandomUtil;

public class PositionColorLineWorld extends BaseMathWorld {

    static public final int GRID_ROW = 5;

    static public final int GRID_COLUMN = 5;

    static public final int NUM_LINES = 5;

    /**
     * adjacentCells holds four row and column pairs, one per direction.
     */
    static public final int POSITIONS = 8;

    static public final int CASES = 5;

    /**
     * Index i names the colour of colorLists[i], and currentColorIndex picks from these same
     * lists.
     */
    public static final String[] COLOR_NAMES = {"blue", "green", "yellow", "red", "orange"};

    public SpineAnimationEntity rabbitAnimation,doorAnimation;

    public SpriteEntity[] caseSprites;
    
    public SpriteEntity board;
    
    public boolean canMoveUp, canMoveDown, canMoveLeft, canMoveRight,
            allLinesFull;

    public int pendingRow, pendingColumn, lastRow, lastColumn,
            currentColorIndex,caseNumber;

    public PositionColorLineList[] colorLists = new PositionColorLineList[NUM_LINES];
    
    public PositionColorLineEntity[][] gridEntities = new PositionColorLineEntity[GRID_ROW][GRID_COLUMN];

    public Vector2 roundInitPosition = new Vector2(), cellSize = new Vector2(),
            gridOrigin = new Vector2();

    /**
     * Indices 0 and 1 hold the row and column of the column-1 cell, 2 and 3 the column+1 cell, 4
     * and 5 the row-1 cell, and 6 and 7 the row+1 cell; a blocked direction leaves both values at
     * -1.
     */
    public int[] adjacentCells = new int[POSITIONS];

    public String currentColor = new String(), pendingColor = new String();

    public PositionColorLineWorld(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    @Override
    public void init() {
        super.init();
        allLinesFull = false;
        lastRow = -1;
        lastColumn = -1;
        
        // The random value plus one becomes N in the caseN.txt file name.
        caseNumber =RandomUtil.nextInt(CASES)+1;
    
		doorAnimation = (SpineAnimationEntity) getEntity("door");
		setRandomEggAnimation(doorAnimation,true);
    
		//背景板亮的效果
		board = (SpriteEntity) getEntity("board");
		
		/**
		 * 加载棋盘的位置信息
		 */
        roundInitPosition = getEntity("round_init").getCenter();
        cellSize = getEntity("round_size").getCenter();
        // gridOrigin is the corner of cell (0, 0); for example, a centre of (100, 100) and a 112
        // by 112 cell give (44, 44).
        gridOrigin.set(roundInitPosition.x - cellSize.x / 2,
                roundInitPosition.y - cellSize.y / 2);

        /**
         * 加载对应case文件夹里的txt文件，里面放有具体的棋子颜色和位置信息
         */
        String casePath = mathAsset.getPath() + "/case" + caseNumber + ".txt";
        String caseText = mathAsset.readText(casePath);
        // Lines may end in a line feed or a carriage return plus line feed. trim clears leftover spaces
        // around each line.
        String []caseList = caseText.split("\\r?\\n");
        caseSprites = new SpriteEntity[caseList.length];
        for (int i = 0; i < caseList.length; ++i) {
        	// Each line reads "name,column,row"; for example, "blue,3,1" places the named piece at
        	// column 3, row 1. The name is used both as the texture region looked up in static.txt
        	// and as the cell's colour. Column and row must parse as integers from 0 to 4, or
        	// parseInt or the grid array throws.
        	String[] pointLog = caseList[i].trim().split(",");
        	
        	//row应该取pointLog[2]
        	//column应该取pointLog[1]
        	int column = Integer.parseInt(pointLog[1]);
        	int row = Integer.parseInt(pointLog[2]);
        	Gdx.app.log("PositionGridWindowWorld", "the position is : "
                    + row+"  "+column+" "+pointLog[0]);
        	TextureRegion  textureRegion = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", pointLog[0]);
        	caseSprites[i] = new SpriteEntity(textureRegion);
        	// The sprite is centred from roundInitPosition while the cell below is placed by its
        	// corner from gridOrigin, and because the origin sits half a cell back, both land on
        	// the same square.
        	caseSprites[i].setCenter(roundInitPosition.x+column*cellSize.x
        			, roundInitPosition.y+row*cellSize.y);
        	addEntity(caseSprites[i]);
        	
        	Vector2 position = new Vector2();
            position.x = gridOrigin.x + column * cellSize.x;
            position.y = gridOrigin.y + row * cellSize.y;
            // A repeated row and column replaces this array slot, while the entity added earlier
            // stays in the world.
            gridEntities[row][column] = new PositionColorLineEntity(
            		position, cellSize, row, column,
                    pointLog[0],caseSprites[i]);
            addEntity(gridEntities[row][column]);
        }
        
        // Every cell the case file left unset gets an entity with the colour string "null", which
        // updateMoveFlags treats as empty.
        for (int i = 0; i < GRID_ROW; ++i) {
            for (int j = 0; j < GRID_COLUMN; ++j) {
                Vector2 position = new Vector2();
                position.x = gridOrigin.x + j * cellSize.x;
                position.y = gridOrigin.y + i * cellSize.y;
            	if (gridEntities[i][j] == null) {
            		gridEntities[i][j] = new PositionColorLineEntity(
            				position, cellSize, i, j,
            				"null",null);
            		addEntity(gridEntities[i][j]);
            	}
            }
        }

        // Adds one list per colour, in COLOR_NAMES order, drawn at z order 10.
        for (int i = 0; i < COLOR_NAMES.length; ++i) {
            colorLists[i] = new PositionColorLineList(COLOR_NAMES[i]);
            colorLists[i].setZOrder(10);
            addEntity(colorLists[i]);
        }

        sortEntities();
    }

    /**
     * Every list must end in its own colour for a win, and win is called on every call that finds
     * all five lists complete.
     */
    public void checkAllLinesFull() {
        allLinesFull = true;
        for (int i = 0; i < NUM_LINES; ++i) {
            if (!colorLists[i].endsInColor()) {
                allLinesFull = false;
            }
        }

        if (allLinesFull) {
            win();
        }
    }

    @Override
    public void onStart() {
        startGame();
    }

    public void win() {
    	// Records a correct weight of 5 and applies it before the delayed effects.
    	addPendingCorrectWeight(5);
		updateWeights();
		
        // Half a second later the board switches to its lit region, and at one second the door
        // sound and the door animation play, followed by the egg.
        schedule(new Timer.Task() {
        	
            @Override
            public void run() {
            	playSound("light", 1f);
            	TextureRegion  textureRegion = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "board_light");
            	board.setRegion(textureRegion);
            }
        }, 0.5f);
        
        schedule(new Timer.Task() {

			@Override
			public void run() {

				playSound("door", null, false, 1.0F);// 播放开门的声音
				
				playEntityThenEgg(doorAnimation);
			}
		}, 1.0f);
	}
    

    /**
     * Maps a colour name to its RGB hex string; for example, "orange" gives "ffa500". Any other
     * name gives null, and a null name throws on equals.
     */
    public String resolveAsset(String name) {
        String path = new String();
        if (name.equals("blue")) {
            path = "0000ff";
        } else if (name.equals("green")) {
            path = "008000";
        } else if (name.equals("yellow")) {
            path = "eeee00";
        } else if (name.equals("red")) {
            path = "ff0000";
        } else if (name.equals("orange")) {
            path = "ffa500";
        } else {
            path = null;
        }
        return path;
    }

    /**
     * Needs currentColor and currentColorIndex set for the line being drawn. All four flags start
     * true. A flag is then cleared at the grid edge, when the neighbour holds another colour, or
     * when the current list already ends in its colour and the neighbour is not the list's
     * second-to-last entry, so a finished line can only step back along itself. For example, at
     * row 0, column 4 only canMoveLeft and canMoveDown can stay true.
     */
    public void updateMoveFlags(int row, int column, String color) {
        canMoveUp = true;
        canMoveDown = true;
        canMoveLeft = true;
        canMoveRight = true;

        if (row == 0) {
            canMoveUp = false;
        }

        if (row == GRID_ROW - 1) {
            canMoveDown = false;
        }

        if (column == 0) {
            canMoveLeft = false;
        }

        if (column == GRID_COLUMN - 1) {
            canMoveRight = false;
        }

        if (canMoveUp) {
            // An empty ("null") or same-colour neighbour keeps the move open.
            if (!gridEntities[row - 1][column].getColor().equals("null")) {
                if (!gridEntities[row - 1][column].getColor()
                        .equals(currentColor)) {
                    canMoveUp = false;
                }
            }

            if (colorLists[currentColorIndex].size() > 2) {
                for (int i = 0; i < colorLists[currentColorIndex].size() - 2; ++i) {
                    if (colorLists[currentColorIndex].get(i).equals(gridEntities[row - 1][column])) {
                    }
                }
            }

            if (colorLists[currentColorIndex].endsInColor()) {
                final int sizeNumber = colorLists[currentColorIndex].size();
                // Reading size minus two assumes a list that ends in its colour holds at least two
                // entries.
                if (!colorLists[currentColorIndex].get(sizeNumber - 2).equals(
                        gridEntities[row - 1][column])) {
                    canMoveUp = false;
                }
            }
        }

        // Same checks as above, for the row+1 neighbour.
        if (canMoveDown) {
            if (!gridEntities[row + 1][column].getColor().equals("null")) {
                if (!gridEntities[row + 1][column].getColor()
                        .equals(currentColor)) {
                    canMoveDown = false;
                }
            }

            if (colorLists[currentColorIndex].size() > 2) {
                for (int i = 0; i < colorLists[currentColorIndex].size() - 2; ++i) {
                    if (colorLists[currentColorIndex].get(i).equals(gridEntities[row + 1][column])) {
                    }
                }
            }

            if (colorLists[currentColorIndex].endsInColor()) {
                final int sizeNumber = colorLists[currentColorIndex].size();
                if (!colorLists[currentColorIndex].get(sizeNumber - 2).equals(
                        gridEntities[row + 1][column])) {
                    canMoveDown = false;
                }
            }
        }

        // Same checks for the column-1 neighbour.
        if (canMoveLeft) {
            if (!gridEntities[row][column - 1].getColor().equals("null")) {
                if (!gridEntities[row][column - 1].getColor()
                        .equals(currentColor)) {
                    canMoveLeft = false;
                }
            }

            if (colorLists[currentColorIndex].size() > 2) {
                for (int i = 0; i < colorLists[currentColorIndex].size() - 2; ++i) {
                    if (colorLists[currentColorIndex].get(i)
                            .equals(gridEntities[row][column - 1])) {
                    }
                }
            }

            if (colorLists[currentColorIndex].endsInColor()) {
                final int sizeNumber = colorLists[currentColorIndex].size();
                if (!colorLists[currentColorIndex].get(sizeNumber - 2).equals(
                        gridEntities[row][column - 1])) {
                    canMoveLeft = false;
                }
            }
        }

        // Same checks for the column+1 neighbour.
        if (canMoveRight) {
            if (!gridEntities[row][column + 1].getColor().equals("null")) {
                if (!gridEntities[row][column + 1].getColor()
                        .equals(currentColor)) {
                    canMoveRight = false;
                }
            }

            if (colorLists[currentColorIndex].size() > 2) {
                for (int i = 0; i < colorLists[currentColorIndex].size() - 2; ++i) {
                    if (colorLists[currentColorIndex].get(i)
                            .equals(gridEntities[row][column + 1])) {
                    }
                }
            }

            if (colorLists[currentColorIndex].endsInColor()) {
                final int sizeNumber = colorLists[currentColorIndex].size();
                if (!colorLists[currentColorIndex].get(sizeNumber - 2).equals(
                        gridEntities[row][column + 1])) {
                    canMoveRight = false;
                }
            }
        }

        // The final flags are copied into adjacentCells, so that array reflects the latest call.
        recordAdjacentCells(row, column);
    }

    /**
     * Clears all eight slots to -1 first, so a direction blocked in this call never keeps a cell
     * from an earlier call.
     */
    public void recordAdjacentCells(int row, int column) {
        for (int i = 0; i < POSITIONS; ++i) {
            adjacentCells[i] = -1;
        }

        if (canMoveLeft) {
            adjacentCells[0] = row;
            adjacentCells[1] = column - 1;
        }

        if (canMoveRight) {
            adjacentCells[2] = row;
            adjacentCells[3] = column + 1;
        }

        if (canMoveUp) {
            adjacentCells[4] = row - 1;
            adjacentCells[5] = column;
        }

        if (canMoveDown) {
            adjacentCells[6] = row + 1;
            adjacentCells[7] = column;
        }
    }

    /**
     * Overridden with an empty body, so this world does nothing on that hook.
     */
    @Override
    public void onEmptyHook() {
    }

}
