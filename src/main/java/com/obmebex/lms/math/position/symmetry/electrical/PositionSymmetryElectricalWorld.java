/*
 * Runs one round of a dot-linking puzzle. init picks a random level from the game arguments, lays
 * out 80 dot sprites in rows of 8, and parses the level text file into DotLine rows of dot ids.
 * Each point in a DotLine holds its dot id in x and a link flag in y, where 1 marks the segment to
 * the next point as done. draw renders finished segments in green and the current drag in red, and
 * checkSolved ends the round once every segment is flagged, then hands over to playBingoAnimation
 * after a delay. init must run before draw or checkSolved, since both read dotLines and
 * dotSprites.
 */
package com.obmebex.lms.math.position.symmetry.electrical;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.position.symmetry.electrical.entity.DotLine;
import com.obmebex.lms.math.position.symmetry.electrical.entity.PositionSymmetryElectricalEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.Random;

public class PositionSymmetryElectricalWorld extends BaseMathWorld {
    //小球数量
    final public static int DOTS_TOTAL_NUMBER = 80;
    //小球列数和行数
    public final static int DOTS_COLUMN = 10;
    /**
     * DOTS_ROW (8) is the row width in the id formula y * DOTS_ROW + x, matching init's layout of
     * column j%8 and row j/8. That layout gives 10 rows of 8 dots.
     */
    public final static int DOTS_ROW = 8;
    //小球判定半径
    final public static float RADIUS = 30f;
    //随机左右方向
    public String side;
    //第一个小球位置
    public Vector2 firstDotPos = new Vector2();
    //小球spine
    public SpineAnimationEntity electricalSpine;
    public SpineAnimationEntity auxSpineEntity;
    public SpineAnimationEntity auxSpineEntity2;
    //所有小球
    public SpriteEntity[] dotSprites = new SpriteEntity[DOTS_TOTAL_NUMBER];
    /**
     * Both arrays are indexed by dot id; dotEntities stays null at ids 0 and 72.
     */
    public PositionSymmetryElectricalEntity[] dotEntities = new PositionSymmetryElectricalEntity[DOTS_TOTAL_NUMBER];
    //小球与小球之间的X轴和Y轴距离(间距)
    public Vector2 dotSpacing = new Vector2();
    //棋盘四补框
    public Vector2 boundaryOrigin = new Vector2();
    /**
     * Board corners derived in init from boundary_init and boundary_size.
     */
    public Vector2 cornerBottomLeft = new Vector2();
    public Vector2 cornerTopLeft = new Vector2();
    public Vector2 cornerBottomRight = new Vector2();
    public Vector2 cornerTopRight = new Vector2();
    public float boundaryWidth;
    public float boundaryHeight;
    //拖拽线
    public boolean dragging;
    /**
     * Endpoints of the red line drawn while dragging is true; init resets both to zero.
     */
    public Vector2 dragStart = new Vector2();
    public Vector2 dragEnd = new Vector2();
    //关卡名
    public String levelName;
    /**
     * checkSolved clears this once every segment is linked.
     */
    public boolean interactive;
    public Random random = new Random();

    //所有连点信息
    public int[][] dotCoords;

    //存在的点的个数
    public int uniqueDotCount;// unique dots
    //正方形阵列数据
    public int rowCount;
    public int columnCount;
    //唯一小球id列表
    public Vector2[] uniqueDots;
    //每行小球信息
    public DotLine[] dotLines;
    //解题结束
    public boolean solved;

    public PositionSymmetryElectricalWorld(JadeAsset asset) {
        super(asset);
    }

    /**
     * The sprite batch is ended first because the ShapeRenderer runs its own begin/end pass, and
     * it is restarted at the end so the rest of draw can keep using it. A line of n points has n-1
     * segments.
     */
    private void drawConnections(Batch batch) {
        batch.end();
        Color color1 = Color.valueOf("da0000");
        ShapeRenderer shapeRenderer1 = getShapeRenderer();
        shapeRenderer1.setColor(color1);
        //画出拖拽线
        if (dragging) {
            shapeRenderer1.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer1.rectLine(dragStart, dragEnd, 10);
            shapeRenderer1.end();
        }
        Color color2 = Color.valueOf("2eda00");
        ShapeRenderer shapeRenderer2 = getShapeRenderer();
        shapeRenderer2.setColor(color2);
        shapeRenderer2.begin(ShapeRenderer.ShapeType.Filled);
        //绿色连接线
        for (int i = 0; i < dotLines.length; i++) {
            for (int j = 0; j < dotLines[i].getPointCount() - 1; j++) {
                // A segment joins the centers of the sprites for points j and j+1 only when point
                // j's flag is 1. For ids 1, 2, 10 with flags 1, 0, 0, only the 1→2 segment is
                // drawn.
                if (dotLines[i].getPoint(j).y == 1) {
                    shapeRenderer2.rectLine(dotSprites[(int) dotLines[i].getPoint(j).x].getCenter(),
                            dotSprites[(int) dotLines[i].getPoint(j + 1).x].getCenter(), 10);
                }
            }
        }

        shapeRenderer2.end();
        batch.begin();
    }

    @Override
    public void init() {
        // The chosen argument names the level. It selects the hint key, the spine skin, the level
        // text file, the bingo animation and the bingo sound.
        int randomLevelID = RandomUtil.nextInt(mathGame.getArguments().length);
        levelName = mathGame.getArguments()[randomLevelID];
        setHintKey(levelName);
        super.init();
        //初始化拖拽线
        dragEnd.setZero();
        dragStart.setZero();
        dragging = false;
        solved = false;
        interactive = true;

        //初始化信息
        uniqueDotCount = 0;
        rowCount = 0;
        columnCount = 0;
        //随机方向
        int sideIndex = RandomUtil.nextInt(2);
        if (sideIndex == 0)
            side = "r";
        else
            side = "l";

        //设置小球动画
        electricalSpine = (SpineAnimationEntity) getEntity("electrical");
        electricalSpine.setSkin(levelName);
        electricalSpine.setAnimation("idle_"+side,false); electricalSpine.play();

        // 按偏移量调整位置
        if (electricalSpine.getWidth() < getWidth()) {
            electricalSpine.setX(electricalSpine.getX() + getOffsetX());
        }
        electricalSpine.setY(electricalSpine.getY() + getOffsetY());
        setRandomEggAnimation(electricalSpine, false);

        //刷新小球位置信息
        firstDotPos = getEntity("point_init").getCenter();
        // The center of point_size is read as the spacing between neighbouring dots, and the
        // center of boundary_size as the board's width and height.
        dotSpacing = getEntity("point_size").getCenter();
        boundaryOrigin = getEntity("boundary_init").getCenter();
        boundaryWidth = getEntity("boundary_size").getCenter().x;
        boundaryHeight = getEntity("boundary_size").getCenter().y;
        // cornerBottomLeft holds the boundaryOrigin vector itself, so changing one changes the
        // other. The other three corners are set by value from the origin plus the width and
        // height.
        cornerBottomLeft = boundaryOrigin;
        cornerTopLeft.set(boundaryOrigin.x,boundaryOrigin.y + boundaryHeight);
        cornerBottomRight.set(boundaryOrigin.x + boundaryWidth,boundaryOrigin.y);
        cornerTopRight.set(boundaryOrigin.x + boundaryWidth,boundaryOrigin.y + boundaryHeight);

        //依次生成小球示意图和数据
        for (int j = 0; j < DOTS_TOTAL_NUMBER; j++) {
            // Dot j sits at column j%8 and row j/8, so j=19 is column 3, row 2. With "l" the
            // columns run rightward from point_init, and with "r" they run leftward.
            int dotY = j/8;
            int dotX = j%8;
            dotSprites[j] = new SpriteEntity(mathAsset.getTextureRegion("point0"));
            //根据方向排列小球
            if (side.equals("l")) {
                dotSprites[j].setCenter(firstDotPos.x + dotX * dotSpacing.x, firstDotPos.y + dotY * dotSpacing.y);
            } else {
                dotSprites[j].setCenter(firstDotPos.x - dotX * dotSpacing.x, firstDotPos.y + dotY * dotSpacing.y);
            }
            // Ids 0 and 72 (column 0 of rows 0 and 9) get a sprite but no interactive entity.
            if (j == 0 || j == 72)//跳过第0个和第72个小球
                continue;
            dotEntities[j] = new PositionSymmetryElectricalEntity(dotSprites[j],j,dotSprites[j].getCenter(),RADIUS);
        }
        //读取设定的关卡信息并配置小球位置和数据
        String[] valueStrings = mathAsset.readText(mathAsset.getPath() + "/" + levelName + ".txt").split("\\r\\n|\\n|\\r");//按照行来分割
        int preX = 0,preY = 0;

        //text第一次遍历 统计数据
        rowCount = valueStrings.length;
        // The first pass only sizes the arrays. columnCount becomes the point count of the longest
        // line, and uniqueDotCount counts points that differ from the point before them. preX and
        // preY carry across line ends and start at 0,0.
        for (int lineID = 0 ; lineID < valueStrings.length ; lineID++) {

            //idx当前行号 表示第几行小球
            //切这行的字符串
            String[] line = valueStrings[lineID].trim().split(";");
            //获取一行点数并累计
            int lineCount = 0;
            //遍历当前行的所有点
            for (int i = 0; i < line.length; i++) {
                String[] dotInfo = line[i].split(",");
                int currentDotX = Integer.parseInt(dotInfo[0]);
                int currentDotY = Integer.parseInt(dotInfo[1]);
                //增加一行的点的个数
                lineCount++;
                //判断是否是唯一点
                if(currentDotX == preX && currentDotY == preY){
                    //跳过
                    continue;
                }
                uniqueDotCount++;
                preX = currentDotX;
                preY = currentDotY;
            }
            if(lineCount > columnCount){
                columnCount = lineCount;
            }

        }
        // columnCount is doubled because dotCoords stores each point as an x slot followed by a y
        // slot. For example, a longest line of 3 points gives 6.
        columnCount *= 2;
        //初始化连点信息
        dotCoords = new int[rowCount][columnCount * 2];
        uniqueDots = new Vector2[uniqueDotCount];
        //初始化每line的entity
        dotLines = new DotLine[rowCount];
        for (int lineID = 0; lineID < dotLines.length; lineID++) {
            dotLines[lineID] = new DotLine(lineID);
        }

        // -1 marks the first columnCount slots of each row as empty before the second pass fills
        // them.
        for (int q = 0; q < rowCount; q++) {
            for (int p = 0; p < columnCount; p++) {
                dotCoords[q][p] = -1;
            }
        }
        //初始化存在阵列表
        for (int i = 0 ; i< uniqueDotCount ; i++){
            uniqueDots[i] = new Vector2();
        }
        //text第二次遍历 存数据
        int perDot = 0;
        int pointIdx = 0;
        for (int lineID = 0 ; lineID < valueStrings.length ; lineID++) {
            //初始化
            perDot = 0;
            //切这行的字符串
            String[] line = valueStrings[lineID].trim().split(";");
            //遍历当前行的所有点
            for (int i = 0; i < line.length; i++) {
                String[] dotInfo = line[i].split(",");
                int currentDotX = Integer.parseInt(dotInfo[0]);
                int currentDotY = Integer.parseInt(dotInfo[1]);
                //存入点阵
                dotCoords[lineID][perDot++] = currentDotX;
                dotCoords[lineID][perDot++] = currentDotY;
                //计算id
                int dotId = currentDotY * DOTS_ROW + currentDotX;
                //判断点阵是否存在
                if(pointIdx == 0){
                    uniqueDots[pointIdx].x = dotId;
                    pointIdx++;
                }
                else if((float)dotId != uniqueDots[pointIdx-1].x){
                    uniqueDots[pointIdx].x = dotId;
                    uniqueDots[pointIdx].y = 0;
                    pointIdx++;
                }
                dotLines[lineID].addPoint(new Vector2((float)dotId, 0f));
            }
        }
        // Writes a debug dump to standard output: the unique ids, then each line's ids.
        System.out.println("******************dotsLine************************");
        for(int i=0; i<uniqueDots.length; i++) {
            System.out.println("               " + (int)uniqueDots[i].x);
        }
        System.out.println("******************dotsInfos************************");
        for(int i=0; i<dotLines.length; i++) {
            for (int j = 0; j < dotLines[i].getPointCount(); j++) {
                System.out.print("     " + (int)dotLines[i].getPoint(j).cpy().x);
            }
            System.out.println();
        }
    }

    /**
     * Only the flags of each line's non-last points are checked, since the last point starts no
     * segment. A line with a single point therefore counts as done.
     */
    public void checkSolved() {
        solved = true;
        for (int i = 0; i < dotLines.length; i++) {
            for (int j = 0; j < dotLines[i].getPointCount() - 1; j++) {
                if (dotLines[i].getPoint(j).y != 1) {
                    solved = false;
                }
            }
        }
        // solved goes back to false for 0.6 s so that draw keeps showing the green lines until the
        // task sets it to true. interactive is cleared at once.
        if (solved) {
            interactive = false;
            solved = false;
            schedule(new Timer.Task() {
                @Override
                public void run() {
                    solved = true;
                    playBingoAnimation();
                    playSound("change",1);
                }
            }, 0.6f);
        }
    }
    /**
     * Writes a debug dump of each line's link flags, in the same layout as init's id dump.
     */
    public void printDotsY(){
        System.out.println("******************dotsInfos--update************************");
        for(int i=0; i<dotLines.length; i++) {
            for(int j=0; j<dotLines[i].getPointCount();j++) {
                System.out.print("     " + (int)dotLines[i].getPoint(j).cpy().y);
            }
            System.out.println();
        }
    }
    @Override
    public void onEmptyHook() {
    }

    public void onExit() {
        exit();
    }

    /**
     * Drawing order is world entities, then connection lines (skipped once solved), then the
     * visible hint, then the door, which therefore ends up on top.
     */
    @Override
    public void draw(Batch batch) {
        super.draw(batch);
        //绘制连接线
        if(!solved){
            drawConnections(batch);
        }
        // 绘制引导图
        if (hintSprite != null && hintSprite.getVisibility() == Entity.VISIBLE) {
            hintSprite.draw(batch);
        }
        doorEntity.draw(batch);
    }

    /**
     * Adds one pending correct weight before the scheduled task changes the scene. The task
     * removes every dot entity and plays the "bingo_<side>_<level>" animation followed by the egg,
     * along with the sound named after the level.
     */
    public void playBingoAnimation() {
        addPendingCorrectWeight(1);
        updateWeights();
        // 延迟播放蛋动画
        schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int i = 0; i < DOTS_TOTAL_NUMBER; i++) {
                    // Dots 0 and 72 have no entity (see init).
                    if (dotEntities[i] != null) {
                        removeEntity(dotEntities[i]);
                    }
                }
                electricalSpine.stop();
                electricalSpine.setSkin(levelName);
                electricalSpine.setAnimation("bingo_"+ side+"_"+levelName,false); electricalSpine.play();
                setRandomEggAnimation(electricalSpine, false);
                playEntityThenEgg(electricalSpine);
                playSound(levelName,null,false,1f);
            }
        }, 0f);
    }
}
