/*
 * Runs a shape-tracing round: init picks three different shapes from SHAPE_NAMES and skins the egg
 * entities, and loadTrace turns the chosen shape's SVG-like markup file into lists of screen
 * points to trace. Each markup element kind (path, line, polyline, polygon, rect) is parsed
 * separately, each segment is sampled into RESOLUTION points with a libGDX Bezier and shifted by
 * PADDING_X and the world offsets, and the resulting curves are ordered by the shape's line in
 * curve_type.txt. sampleCurve also appends to the shared curvePoints and sampledCurves lists,
 * which update and drawScene read. onStart must follow init, because restartTrace scales
 * traceEntity, which init creates.
 */
package com.obmebex.lms.math.shape.name.trace;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.shape.name.trace.entity.ShapeNameTraceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShapeNameTraceWorld extends BaseMathWorld {

    public static final int NUM_SHAPE_CHOICES = 3;
    public static final int NUM_ROUNDS = 3;
    /**
     * Number of samples taken per segment by sampleCurve, so every sampled segment adds exactly
     * 200 points to a curve.
     */
    public static final int RESOLUTION = 200;
    public static final float COLLISION_BOUNDARY = 5f;
    /**
     * PADDING_X is subtracted from every sampled x in loadTrace before the world x offset is
     * added.
     */
    public static final float TOUCH_BOUNDARY = 40f;
    public static final int PADDING_X = 150;
    /**
     * The array index is the shape number: init sets an egg's skin to SHAPE_NAMES[i], and
     * loadTrace reads trace<i>.txt and line i of curve_type.txt for that same i.
     */
    public static final String[] SHAPE_NAMES = { "round", "square", "triangle", "star", "rhombus", "heart", "hexagon", "oval", "pentagon", "trapezoid" };
    /**
     * These codes are compared with the comma-separated values in curve_type.txt to decide which
     * parsed element kind supplies the next curve.
     */
    public static final int TYPE_BEZIER = 0;
    public static final int TYPE_LINE = 1;
    public static final int TYPE_POLYLINE = 2;
    public static final int TYPE_POLYGON = 3;
    public static final int TYPE_RECT = 4;


    public static final int Z_ORDER_TRACE = 3;
    public static final int Z_ORDER_DRAGGING_ENTITY = 4;

    // 当前轮次
    public int roundIndex;
    // 绘制点值
    public int drawOffset;

    // 终点点的绘制个数
    public int drawCount;

    /**
     * Set to true half a second after onComplete; from then on draw skips drawScene and the trace
     * entity.
     */
    public boolean finished;

    // 蛋数组
    public SpineAnimationEntity[] eggs = new SpineAnimationEntity[NUM_SHAPE_CHOICES];

    /**
     * Created in init from the "arrow" region; onStart relies on it already existing.
     */
    public ShapeNameTraceEntity traceEntity;

    // 所有路径
    public List<Vector2[]> sampledCurves = new ArrayList<Vector2[]>();

    // 路径解析的点
    public List<Vector2> curvePoints = new ArrayList<Vector2>();

    /**
     * Final tracing order: one point list per stroke, rebuilt by loadTrace in the order given by
     * curve_type.txt; drawScene treats the first getStrokeCount() entries as finished.
     */
    public List<List<Vector2>> curves = new ArrayList<List<Vector2>>();

    /**
     * Shape numbers for the three rounds, distinct and each in 0..SHAPE_NAMES.length-1; entry
     * roundIndex picks the file loadTrace reads.
     */
    public int[] shapeOrder = new int[NUM_SHAPE_CHOICES];

    public Bezier<Vector2> bezier;
    public SpineAnimationEntity door;
    // 抽象点类
    public class Segment {
        /**
         * First letter of the command string; applyCurveRelative rewrites relative s and c to S
         * and C after converting their points.
         */
        String type;
        /**
         * Null until applyCurveRelative runs, and M segments never get one, which is why sampling
         * in loadTrace skips them.
         */
        Vector2 start;
        Vector2 end;
        /**
         * Both controls set means a cubic segment when sampled; V and H segments leave both null
         * and become straight two-point lines.
         */
        Vector2 control1;
        Vector2 control2;
        int index;
    }

    //从String中解析segment
    private Segment parseSegment(String string){
        // Every signed number in the command is collected in order, e.g. "c1.5-2,3,4,5,6" gives
        // 1.5, -2, 3, 4, 5, 6; the letter itself is ignored by the pattern.
        List<Float> nums = new ArrayList<Float>();
        Pattern pattern = Pattern.compile("[-]*(\\d+\\.?\\d*|\\.\\d+)");
        Matcher matcher = pattern.matcher(string);
        while (matcher.find()){
            String s = matcher.group();
            try{
                Float f = Float.parseFloat(s);
                nums.add(f);
            }
            catch (NumberFormatException e){
                Gdx.app.log("ShapeNameTraceWorld", "the Shape is not valid");
                break;
            }

        }
        Segment st = new Segment();
        // Command strings from parseCommands always start with a letter, so the first character is
        // the type.
        st.type = string.substring(0, 1);
        // Fewer numbers than a type needs (two for M, six for c/C, four for s/S, one for V/H)
        // makes nums.get throw IndexOutOfBoundsException.
        if(st.type.equals("M"))
            st.end = new Vector2(nums.get(0), nums.get(1));
        else if(st.type.equals("c") || st.type.equals("C")){
            st.control1 = new Vector2(nums.get(0), nums.get(1));

            st.control2 = new Vector2(nums.get(2), nums.get(3));

            st.end = new Vector2(nums.get(4), nums.get(5));
        }
        else if(st.type.equals("s") || st.type.equals("S")){
            // Only the second control is read for s/S; applyCurveRelative later derives control1
            // by mirroring the previous segment's control2.
            st.control2 = new Vector2(nums.get(0), nums.get(1));
            st.end = new Vector2(nums.get(2), nums.get(3));
        }
        else if(st.type.equals("V") || st.type.equals("v")){
            // Only y is read here; x stays 0 until applyCurveRelative copies it from the previous
            // segment's end.
            st.end = new Vector2();
            st.end.y = nums.get(0);
            st.control1 = null;
            st.control2 = null;
        }
        else if(st.type.equals("H") || st.type.equals("h")){
            st.end = new Vector2();
            st.end.x = nums.get(0);
            st.control1 = null;
            st.control2 = null;
        }
        else {
            Gdx.app.log("ShapeNameTraceWorld", "the curve type is not supported");
        }

        return st;
    }




    /**
     * Reads every "<line " element into a two-point array {(x1,y1),(x2,y2)}, in document order;
     * missing or non-numeric attributes throw from substring or Float.parseFloat.
     */
    private List<Vector2[]> parseLines(String string){
        List<Vector2[]> lineLists = new ArrayList<Vector2[]>();

        String linePattern = "<line ";
        // Removing line breaks and tabs lets the attribute searches below run over one continuous
        // string.
        String newString = string.replace("\n", "").replace("\r", "").replace("\t", "");
        int indexStart = newString.indexOf(linePattern, 0);
        // indexOf returns -1 when no further tag exists, which ends the loop; each attribute is
        // searched from the tag's own start.
        while(indexStart > 0){
            int numLine = 2;
            Vector2[] vectors = new Vector2[numLine];
            for(int i = 0;i<vectors.length;i++)
                vectors[i] = new Vector2();

            String stringX1 = "x1=\"";
            int indexX1 = newString.indexOf(stringX1, indexStart) + stringX1.length();
            int indexEndX1 = newString.indexOf("\"", indexX1);
            String Xstring1 = newString.substring(indexX1, indexEndX1);
            vectors[0].x = Float.parseFloat(Xstring1);


            String stringY1 = "y1=\"";
            int indexY1 = newString.indexOf(stringY1, indexStart) + stringY1.length();
            int indexEndY1 = newString.indexOf("\"", indexY1);
            String Ystring1 = newString.substring(indexY1, indexEndY1);
            vectors[0].y = Float.parseFloat(Ystring1);

            String stringX2 = "x2=\"";
            int indexX2 = newString.indexOf(stringX2, indexStart) + stringX2.length();
            int indexEndX2 = newString.indexOf("\"", indexX2);
            String Xstring2 = newString.substring(indexX2, indexEndX2);
            vectors[1].x = Float.parseFloat(Xstring2);

            String stringY2 = "y2=\"";
            int indexY2 = newString.indexOf(stringY2, indexStart) + stringY2.length();
            int indexEndY2 = newString.indexOf("\"", indexY2);
            String Ystring2 = newString.substring(indexY2, indexEndY2);
            vectors[1].y = Float.parseFloat(Ystring2);


            lineLists.add(vectors);
            // The next search starts after this element's y2 value, so each element is read once.
            indexStart = newString.indexOf(linePattern, indexEndY2);
        }

        for(int j = 0;j<lineLists.size();j++){
            for(int i = 0;i<lineLists.get(j).length;i++){
                Gdx.app.log("ShapeNameTraceWorld", "print line points : " + "   " + lineLists.get(j)[i]);
            }
        }
        return lineLists;
    }

    /**
     * Collects the raw d attribute of every "<path " element in document order; parseCommands
     * splits each into segments later.
     */
    private List<String> parsePaths(String string){
        String newString = string.replace("\n", "").replace("\r", "").replace("\t", "");
        String pathPattern = "<path ";
        int indexStart = newString.indexOf(pathPattern, 0);
        List<String> pathLists = new ArrayList<String>();
        while(indexStart > 0){
            String stringPath = "d=\"";
            int indexPath = newString.indexOf(stringPath, indexStart) + stringPath.length();
            int indexEndPath = newString.indexOf("\"", indexPath);
            String pathString = newString.substring(indexPath, indexEndPath);
            pathLists.add(pathString);
            indexStart = newString.indexOf(pathPattern, indexEndPath);
        }
        return pathLists;
    }

    private List<Vector2[]>  parsePolylines(String string){
        List<Vector2[]> polylineLists = new ArrayList<Vector2[]>();
        String newString = string.replace("\n", "").replace("\r", "").replace("\t", "");
        String linePattern = "<polyline ";
        int indexStart = newString.indexOf(linePattern, 0);
        while (indexStart > 0){
            // Every polyline is stored as exactly three points: extra pairs are ignored, and
            // missing pairs leave their points at (0,0).
            int numLine = 3;
            Vector2[] vectors = new Vector2[numLine];
            for(int i = 0;i<vectors.length;i++)
                vectors[i] = new Vector2();

            String stringPoints = "points=\"";
            int indexPoints = newString.indexOf(stringPoints, indexStart) + stringPoints.length();
            int indexEndPoints = newString.indexOf("\"", indexPoints);
            // Spaces become commas so both separators split alike, e.g. "10,20 30,40 50,60" gives
            // six values and three points.
            String pointsString = newString.substring(indexPoints, indexEndPoints).replace(" ", ",");
            String[] pointsValue = pointsString.split(",");
            for(int i = 0;i<Math.min(pointsValue.length/2, numLine);i++){
                vectors[i].x = Float.parseFloat(pointsValue[2*i]);
                vectors[i].y = Float.parseFloat(pointsValue[2*i+1]);
            }
            polylineLists.add(vectors);
            indexStart = newString.indexOf(linePattern, indexEndPoints);
        }
        for(int j = 0;j<polylineLists.size();j++){
            for(int i = 0;i<polylineLists.get(j).length;i++){
                Gdx.app.log("ShapeNameTraceWorld", "print polyline points : " + "   " + polylineLists.get(j)[i]);
            }
        }
        return polylineLists;
    }

    private List<Vector2[]> parsePolygons(String string){
        List<Vector2[]> polygonLists = new ArrayList<Vector2[]>();
        String newString = string.replace("\n", "").replace("\r", "").replace("\t", "");
        String linePattern = "<polygon ";
        int indexStart = newString.indexOf(linePattern, 0);

        while (indexStart > 0){
            String stringPoints = "points=\"";
            int indexPoints = newString.indexOf(stringPoints, indexStart) + stringPoints.length();
            int indexEndPoints = newString.indexOf("\"", indexPoints);
            String pointsString = newString.substring(indexPoints, indexEndPoints).replace(" ", ",");
            String[] pointsValue = pointsString.split(",");
            // One slot per coordinate pair plus one, e.g. "0,0 10,0 5,8" gives four points with
            // the fourth a copy of the first, closing the outline.
            int numLine = pointsValue.length/2 + 1;
            Vector2[] vectors = new Vector2[numLine];
            for (int i = 0;i<vectors.length;i++)
                vectors[i] = new Vector2();
            for(int i = 0;i<pointsValue.length/2;i++){
                vectors[i].x = Float.parseFloat(pointsValue[2*i]);
                vectors[i].y = Float.parseFloat(pointsValue[2*i+1]);
            }
            // 闭合多边形
            vectors[pointsValue.length/2] = vectors[0].cpy();
            polygonLists.add(vectors);
            indexStart = newString.indexOf(linePattern, indexEndPoints);

        }
        for(int j = 0;j<polygonLists.size();j++){
            for(int i = 0;i<polygonLists.get(j).length;i++){
                Gdx.app.log("ShapeNameTraceWorld", "print polygon points : " + "   " + polygonLists.get(j)[i] + "    " + j + "   " + i );
            }
        }
        return polygonLists;
    }

    /**
     * Reads each "<rect " element's x, y, width and height and expands it into a closed five-point
     * outline.
     */
    private List<Vector2[]> parseRects(String string){
        List<Vector2[]> rectList = new ArrayList<Vector2[]>();
        String newString = string.replace("\n", "").replace("\r", "").replace("\t", "");
        String linePattern = "<rect ";
        int indexStart = newString.indexOf(linePattern, 0);
        while(indexStart > 0){
            // initials[0] holds the corner (x,y); initials[1] holds width in x and height in y.
            int numInitial = 2;
            Vector2[] initials = new Vector2[numInitial];
            for (int i = 0;i<initials.length;i++)
                initials[i] = new Vector2();

            String stringX = "x=\"";
            int indexX = newString.indexOf(stringX, indexStart) + stringX.length();
            int indexEndX = newString.indexOf("\"", indexX);
            String XString = newString.substring(indexX, indexEndX);
            initials[0].x = Float.parseFloat(XString);

            String stringY = "y=\"";
            int indexY = newString.indexOf(stringY, indexStart) + stringY.length();
            int indexEndY = newString.indexOf("\"", indexY);
            String YString = newString.substring(indexY, indexEndY);
            initials[0].y = Float.parseFloat(YString);

            String stringWidth = "width=\"";
            int indexWidth = newString.indexOf(stringWidth, indexStart) + stringWidth.length();
            int indexEndWidth = newString.indexOf("\"", indexWidth);
            String widthString = newString.substring(indexWidth, indexEndWidth);
            initials[1].x = Float.parseFloat(widthString);

            String stringHeight = "height=\"";
            int indexHeight = newString.indexOf(stringHeight, indexStart) + stringHeight.length();
            int indexEndHeight = newString.indexOf("\"", indexHeight);
            String heightString = newString.substring(indexHeight, indexEndHeight);
            initials[1].y = Float.parseFloat(heightString);


            // 矩形四个角点，最后一个点回到起点
            int numLine = 5;
            Vector2[] vectors = new Vector2[numLine];
            for(int i = 0;i<vectors.length;i++)
                vectors[i] = new Vector2();

            // Corners go up, across and back down, e.g. x=10, y=20, width=30, height=40 gives
            // (10,20), (10,60), (40,60), (40,20), then (10,20) again.
            vectors[0] = initials[0].cpy();
            vectors[1].x = vectors[0].x;
            vectors[1].y = vectors[0].y + initials[1].y;
            vectors[2].x = vectors[1].x + initials[1].x;
            vectors[2].y = vectors[1].y;
            vectors[3].x = vectors[2].x;
            vectors[3].y = vectors[2].y - initials[1].y;
            vectors[4] = vectors[0].cpy();

            rectList.add(vectors);
            indexStart = newString.indexOf(linePattern, indexEndHeight);
        }
        for(int j = 0;j<rectList.size();j++){
            for(int i = 0;i<rectList.get(j).length;i++){
                Gdx.app.log("ShapeNameTraceWorld", "print rect points : " + "   " + rectList.get(j)[i]);
            }
        }
        return rectList;
    }




    public ShapeNameTraceWorld(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    @Override
    public void init() {
        super.init();
        // Resets round state so a re-initialised world starts from the first shape.
        roundIndex = 0;
        finished = false;
        door = (SpineAnimationEntity) getEntity("door");
        setRandomEggAnimation(door, true);
        // Three distinct shape numbers, so no shape repeats across eggs or rounds.
        shapeOrder = pickRandomIndices(SHAPE_NAMES.length, NUM_SHAPE_CHOICES);
        for (int i = 0; i < NUM_SHAPE_CHOICES; ++i) {
            eggs[i] = (SpineAnimationEntity) getIndexedEntity("shape", i);
            eggs[i].setSkin(SHAPE_NAMES[shapeOrder[i]]);
        }
        // Sorting follows the skin changes above; how it orders entities depends on the base
        // class.
        sortEntities();
        TextureRegion traceRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "arrow");
        traceEntity = new ShapeNameTraceEntity(new SpriteEntity(traceRegion));
        // restartTrace later sets the scale to 0.7 when tracing starts.
        traceEntity.setScale(0.5f);
    }

    public void loadTrace() {

        int shapeIndex = shapeOrder[roundIndex];
        String fileName = mathAsset.getPath() + "/trace" + shapeIndex + ".txt";
        String text = mathAsset.readText(fileName);

        // Parse paths.
        List<String> pathStrings = parsePaths(text);

        // Split parsed paths into segments.
        List<List<Segment>> pathSegments = new ArrayList<List<Segment>>();
        for(int i = 0;i<pathStrings.size();i++){
            Gdx.app.log("ShapeNameTraceWorld", "print the text:   " + pathStrings.get(i));
            pathSegments.add(parseCommands(pathStrings.get(i)));
        }

        // lastSegment isn't reset between paths, so a path that doesn't begin with M is resolved
        // against the last segment of the previous path.
        Segment lastSegment = null;
        for (int i = 0; i < pathSegments.size(); i++) {
            List<Segment> segmentList = pathSegments.get(i);
            for (int j = 0; j < pathSegments.get(i).size(); j++) {
                Segment seg = segmentList.get(j);
                // M points are absolute and only provide the start for the following segment.
                if(!seg.type.equals("M")){
                    if(lastSegment != null)
                        applyCurveRelative(lastSegment, seg);
                }
                lastSegment = seg;
            }
        }

        List<Vector2[]> lines = new ArrayList<Vector2[]>();
        lines = parseLines(text);

        List<Vector2[]> polylines = new ArrayList<Vector2[]>();
        polylines = parsePolylines(text);

        List<Vector2[]> polygons = new ArrayList<Vector2[]>();
        polygons = parsePolygons(text);

        List<Vector2[]> rects = new ArrayList<Vector2[]>();
        rects = parseRects(text);


        //此部分提取Bezier曲线的相关定点
        List<List<Vector2>> curvesCurrent = new ArrayList<List<Vector2>>();
        //此部分为line曲线
        List<List<Vector2>> curvesCurrentLine = new ArrayList<List<Vector2>>();
        //此处为polyline曲线
        List<List<Vector2>> curvesCurrentPolyline = new ArrayList<List<Vector2>>();
        //此处为polygon曲线
        List<List<Vector2>> curvesCurrentPolygon = new ArrayList<List<Vector2>>();
        //此处为rect曲线
        List<List<Vector2>> curvesCurrentRect = new ArrayList<List<Vector2>>();

        //此部分为line曲线提取
        for(int i = 0;i<lines.size();i++){
            List<Vector2> controls = new ArrayList<Vector2>();
            List<Vector2> curve = new ArrayList<Vector2>();
            controls.add(lines.get(i)[0]);
            controls.add(lines.get(i)[1]);

            // A two-point control list samples a straight line from (x1,y1) toward (x2,y2).
            Vector2[] vectors = sampleCurve(controls);
            for(int j = 0;j < vectors.length;j++){
                // The samples are fresh copies, so shifting them in place leaves the parsed
                // endpoints unchanged; the same objects are also in curvePoints and sampledCurves,
                // which see the shift.
                vectors[j].x = vectors[j].x - PADDING_X + getOffsetX();
                vectors[j].y += getOffsetY();
                curve.add(vectors[j]);
            }
            curvesCurrentLine.add(curve);
        }
        //此部分为line曲线提取完毕

        //此处为polyline曲线提取
        for(int i = 0;i<polylines.size();i++){
            List<Vector2> controls = new ArrayList<Vector2>();
            List<Vector2> curve = new ArrayList<Vector2>();

            // The three polyline points become two straight pieces, first-to-second and
            // second-to-third, joined into one curve of 400 points.
            controls.add(polylines.get(i)[0]);
            controls.add(polylines.get(i)[1]);
            Vector2[] vectors = sampleCurve(controls);
            for(int j = 0;j < vectors.length;j++){
                vectors[j].x = vectors[j].x - PADDING_X + getOffsetX();
                vectors[j].y += getOffsetY();
                curve.add(vectors[j]);
            }
            controls.clear();
            controls.add(polylines.get(i)[1]);
            controls.add(polylines.get(i)[2]);
            vectors = sampleCurve(controls);
            for(int j = 0;j < vectors.length;j++){
                vectors[j].x = vectors[j].x - PADDING_X + getOffsetX();
                vectors[j].y += getOffsetY();
                curve.add(vectors[j]);
            }
            curvesCurrentPolyline.add(curve);
        }
        //此处为polyline曲线提取结束

        //此处为polygon曲线提取
        for(int i = 0;i<polygons.size();i++){
            List<Vector2> controls = new ArrayList<Vector2>();
            List<Vector2> curve = new ArrayList<Vector2>();
            // Each neighbouring pair, including the closing copy, adds one straight piece, so a
            // triangle yields 3 pieces and 600 points.
            for(int j = 0;j<polygons.get(i).length-1;j++){
                controls.clear();
                controls.add(polygons.get(i)[j]);
                controls.add(polygons.get(i)[j+1]);
                Vector2[] vectors = sampleCurve(controls);
                for(int k = 0;k < vectors.length;k++){
                    vectors[k].x = vectors[k].x - PADDING_X + getOffsetX();
                    vectors[k].y += getOffsetY();
                    curve.add(vectors[k]);
                }
            }
            curvesCurrentPolygon.add(curve);
        }
        //此处为polygon曲线提取结束

        //此处为rect曲线提取
        for (int i = 0;i<rects.size();i++){
            List<Vector2> controls = new ArrayList<Vector2>();
            List<Vector2> curve = new ArrayList<Vector2>();
            for(int j = 0;j<rects.get(i).length-1;j++){
                controls.clear();
                controls.add(rects.get(i)[j]);
                controls.add(rects.get(i)[j+1]);
                Vector2[] vectors = sampleCurve(controls);
                for(int k = 0;k < vectors.length;k++){
                    vectors[k].x = vectors[k].x - PADDING_X + getOffsetX();
                    vectors[k].y += getOffsetY();
                    curve.add(vectors[k]);
                }
            }
            curvesCurrentRect.add(curve);
        }
        //此处为rect曲线提取结束

        // 此处将曲线线段连接起来
        curvePoints.clear();
        this.curves.clear();
        for(int i = 0;i<pathSegments.size();i++){
            List<Vector2> curve = new ArrayList<Vector2>();
            List<Segment> st = pathSegments.get(i);
            for(int j = 0;j<pathSegments.get(i).size();j++){
                Segment s = st.get(j);
                if(s.type.equals("M"))
                    continue;
                List<Vector2> controls = new ArrayList<Vector2>();
                controls.add(s.start);
                // Both operands are evaluated; only when both controls exist is the segment cubic,
                // otherwise it is sampled as a straight line from start to end.
                if((s.control1 != null) & (s.control2 != null)){
                    controls.add(s.control1);
                    controls.add(s.control2);
                }
                controls.add(s.end);
                Vector2[] vectors = sampleCurve(controls);
                for(int k = 0;k < vectors.length;k++){
                    vectors[k].x = vectors[k].x - PADDING_X + getOffsetX();
                    vectors[k].y += getOffsetY();
                    curve.add(vectors[k]);
                }
            }
            curvesCurrent.add(curve);
        }

        // 此处为解析选择路径
        List<Integer> pathTypes = new ArrayList<Integer>();
        String typePath = mathAsset.getPath() + "/curve_type.txt";
        String textString = mathAsset.readText(typePath);
        // Line shapeIndex lists comma-separated type codes in tracing order. Lines are split on
        // LF or CRLF line endings.
        String[] lineString = textString.split("\\r?\\n");
        // The 0-based line at shapeIndex is used; a file with fewer lines throws
        // ArrayIndexOutOfBoundsException, and a non-integer code throws NumberFormatException.
        String onelineString = lineString[shapeIndex].trim();
        String[] typesString = onelineString.split(",");
        for(int i = 0;i<typesString.length;i++)
            pathTypes.add(new Integer(Integer.parseInt(typesString[i])));

        // pathTypes准备好，开始分配
        for(int i = 0;i<pathTypes.size();i++){
            if(pathTypes.get(i) == TYPE_BEZIER){
                this.curves.add(curvesCurrent.get(0));
                curvesCurrent.remove(0);
            }
            else if(pathTypes.get(i) == TYPE_LINE){
                this.curves.add(curvesCurrentLine.get(0));
                curvesCurrentLine.remove(0);
            }
            else if(pathTypes.get(i) == TYPE_POLYLINE){
                this.curves.add(curvesCurrentPolyline.get(0));
                curvesCurrentPolyline.remove(0);
            }
            else if(pathTypes.get(i) == TYPE_POLYGON){
                this.curves.add(curvesCurrentPolygon.get(0));
                curvesCurrentPolygon.remove(0);
            }
            else if(pathTypes.get(i) == TYPE_RECT){
                this.curves.add(curvesCurrentRect.get(0));
                curvesCurrentRect.remove(0);
            }
            else
                Gdx.app.log("ShapeNameTraceWorld", "error");
        }
    }

    public void restartTrace() {
        // Scale is set before the trace data is rebuilt.
        traceEntity.setScale(0.7f);
        loadTrace();
    }

    @Override
    public void onStart() {
        startGame();
        restartTrace();
        // loadStroke runs after loadTrace has filled curves and curvePoints.
        traceEntity.loadStroke();
    }


    /**
     * Turns a parsed segment into absolute coordinates using the previous segment's end and sets
     * its start; the points are changed in place.
     */
    public void applyCurveRelative(Segment lastSegment, Segment current) {
        // Relative cubic points are offsets from the previous end, e.g. last end (10,10) and end
        // (5,0) become (15,10).
        if (current.type.equals("s")) {
            current.type = "S";
            // Convert to absolute curve.
            current.end.add(lastSegment.end);
            current.control2.add(lastSegment.end);
        }
        if (current.type.equals("c")) {
            current.type = "C";
            current.end.add(lastSegment.end);
            current.control2.add(lastSegment.end);
            current.control1.add(lastSegment.end);
        }
        // Absolute V keeps its own y and takes x from the previous end; H does the same with the
        // axes swapped.
        if (current.type.equals("V")){
            current.start = lastSegment.end.cpy();
            current.end.x = current.start.x;

        }
        if(current.type.equals("H")){
            current.start = lastSegment.end.cpy();
            current.end.y = current.start.y;
        }
        // Relative v and h keep their lowercase type, so calling this twice on the same segment
        // would add the offset again.
        if(current.type.equals("v")){
            current.start = lastSegment.end.cpy();
            current.end.x = current.start.x;
            current.end.y += current.start.y;
        }
        if(current.type.equals("h")){
            current.start = lastSegment.end.cpy();
            current.end.y = current.start.y;
            current.end.x += current.start.x;
        }
        // The start shares the previous end's object rather than a copy, replacing the copies made
        // above.
        current.start = lastSegment.end;
        // Mirroring uses 2*end - control2, e.g. previous end (10,10) and control2 (6,4) give
        // control1 (14,16); with no previous control2 the end itself is used.
        if (current.type.equals("S")) {
            // Mirror previous control point.
            current.control1 = lastSegment.control2 == null ? lastSegment.end.cpy() : lastSegment.end.cpy().scl(2.0f).sub(lastSegment.control2);
        }
    }

    // 不重复的随机数
    public int[] pickRandomIndices(int max, int res) {
        // numbers holds the still-unpicked values at the front; res must not exceed max, or
        // nextInt receives zero or less and throws IllegalArgumentException.
        int[] numbers = new int[max];
        int[] result = new int[res];
        int x;
        int m = max;
        for (int i = 0; i < max; i++) {
            numbers[i] = i;
        }
        for (int i = 0; i < res; i++) {
            Random random = new Random();
            // x indexes only the values still available, e.g. max=5: picking x=2 returns 2 and
            // shifts the rest to [0,1,3,4,-1].
            x = random.nextInt(m-i);
            result[i] = numbers[x];
            for (int j = x; j < m - 1; j++) {
                numbers[j] = numbers[j + 1];
            }
            numbers[m-1] = -1;
        }
        return result;
    }

    @Override
    public void update(float deltaTime) {
        // Advances 8 points per frame and wraps, e.g. with 1000 points 992 becomes 1000 and resets
        // to 0; with no points it stays 0.
        drawOffset += 8;
        if (drawOffset >= curvePoints.size()) {
            drawOffset = 0;
        }
        super.update(deltaTime);
    }

    public void onComplete() {
        // The answer is recorded at once; the scene change waits 0.5 seconds on the timer.
        recordWeightedAnswer(true, 3.0f);
        schedule(new Timer.Task() {
            @Override
            public void run() {
                finished = true;
                // 消失
                removeEntity(traceEntity);
                playEntityThenEgg(door);
                playSound("trace_door", 1.0f);
            }
        }, 0.5f);
    }

    public List<Segment> parseCommands(String commads) {
        List<Segment> segments = new ArrayList<Segment>();
        // Only M, c, C, s, S, V, v, H and h start a match, followed by digits, commas, minus signs
        // and dots, e.g. "M10,20c1,2,3,4,5,6" yields "M10,20" and "c1,2,3,4,5,6"; other letters
        // are skipped.
        String segCmd = "[McCsSVvHh][\\d,-.]*";
        Pattern pattern = Pattern.compile(segCmd);
        Matcher matcher = pattern.matcher(commads);
        while (matcher.find()) {
            Segment st = parseSegment(matcher.group()); // 提取分隔的每个字符串
            segments.add(st);
        }
        return  segments;
    }

    private void drawScene(Batch batch){
        // The batch is ended while ShapeRenderer draws and restarted at the end, since libGDX
        // doesn't allow both to draw at the same time.
        batch.end();

        // 所有路径
        Color color = Color.valueOf("333333");
        ShapeRenderer shapeRenderer = getShapeRenderer();
        shapeRenderer.setColor(color);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        for (int j = 0; j < curves.size(); j++) {
            for (int i = 0; i < curves.get(j).size(); i++) {
                // Circles of radius 23 at every sample overlap into a thick dark path for all
                // strokes.
                shapeRenderer.circle(curves.get(j).get(i).x, curves.get(j).get(i).y, 23f);
            }
        }
        shapeRenderer.end();

        // 已完成的路径
        color = Color.valueOf("ffffff");
        shapeRenderer = getShapeRenderer();
        shapeRenderer.setColor(color);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        // Strokes already completed are repainted white; getStrokeCount() must not exceed
        // curves.size().
        for (int j = 0; j < traceEntity.getStrokeCount(); j++) {
            for (int i = 0; i < curves.get(j).size(); i++) {
                shapeRenderer.circle(curves.get(j).get(i).x, curves.get(j).get(i).y, 23f);
            }
        }
        shapeRenderer.end();

        // 当前已绘制的点
        color = Color.valueOf("ffffff");
        shapeRenderer = getShapeRenderer();
        shapeRenderer.setColor(color);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // The first drawCount path samples are painted white on top; drawCount must not exceed
        // curvePoints.size().
        for (int i = 0; i < drawCount; i++) {
            shapeRenderer.circle(curvePoints.get(i).x, curvePoints.get(i).y, 23f);
        }
        shapeRenderer.end();

        batch.begin();
    }


    /**
     * Builds a linear, quadratic or cubic libGDX Bezier from 2, 3 or 4 control points and samples
     * it at t = i/200 for i from 0 to 199.
     */
    public Vector2[] sampleCurve(List<Vector2> controls){

        Vector2[] vectors = new Vector2[RESOLUTION];
        Vector2 temp = new Vector2();//采样点
        Bezier<Vector2> bezier = new Bezier<Vector2>();

        if(controls.size() == 2)
            bezier = new Bezier<Vector2>(controls.get(0), controls.get(1));
        else if(controls.size() == 3)
            bezier = new Bezier<Vector2>(controls.get(0), controls.get(1), controls.get(2));
        else if(controls.size() == 4)
            bezier = new Bezier<Vector2>(controls.get(0), controls.get(1), controls.get(2), controls.get(3));
        else
            Gdx.app.log("ShapeNameTraceWorld", "error!   ");

        for(int i = 0;i < RESOLUTION; i++){
            // t never reaches 1, so the end point is left out, e.g. a line from (0,0) to (200,0)
            // samples x = 0, 1, ..., 199.
            float t = (float)i*1 / RESOLUTION;
            bezier.valueAt(temp, t);
            // temp is reused for each evaluation, so each sample stores a copy.
            vectors[i] = temp.cpy();
        }
        // Every call appends to sampledCurves and curvePoints, which only loadTrace's clear of
        // curvePoints resets.
        sampledCurves.add(vectors);
        for (int i = 0; i < RESOLUTION; i++) {
            curvePoints.add(vectors[i]);
        }

        return vectors;
    }


    @Override
    public void draw(Batch batch) {
        super.draw(batch);
        // After onComplete's task sets finished, only the base world, fairy, hint and door are
        // drawn.
        if (!finished) {
            drawScene(batch);
            traceEntity.draw(batch);
        }
        // Entities drawn later appear on top, so the door ends up above the trace and hint.
        fairyEntity.draw(batch);
        if(hintSprite.getVisibility() == Entity.VISIBLE)
            hintSprite.draw(batch);
        doorEntity.draw(batch);
    }

}
