/*
 * Runs a digit-tracing round. init picks three distinct digits from 0 to 9, gives one number
 * entity per round the matching skin and builds the arrow sprite. loadTrace turns the current
 * digit's trace file into point strokes: it pulls path, line, polyline, polygon and rect elements
 * out of the markup, makes path commands absolute through applySmoothing, samples every segment
 * into NUM_SAMPLING_POINTS points with sampleCurve, shifts them by the world offset and stacks
 * them into strokes in the order curve_type.txt gives. init has to run before loadTrace, because
 * loadTrace reads numberOrder[currentRound]. draw paints the strokes as overlapping circles under
 * the arrow until playDoorIntro sets doorOpened, and after that it stops drawing the guides and
 * the arrow.
 */
package com.obmebex.lms.math.number.name.trace;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.config.DebugFlags;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.number.name.trace.entity.NumberNameTraceArrow;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberNameTraceWorld extends BaseMathWorld {

    public static final String TAG = "NumberNameTraceWorld";
    //总共的关卡数目
    public static final int NUM_ROUNDS = 3;
    //数字的种类
    public static final int NUM_NUMBER_CHOICES = 10;

    //轨迹类型
    public static final int TYPE_BEZIER = 0;
    /**
     * TYPE_BEZIER through TYPE_RECT are the per-stroke codes used in curve_type.txt; loadTrace
     * compares against the literal values 0 to 4 rather than these names.
     */
    public static final int TYPE_LINE = 1;
    public static final int TYPE_POLYLINE = 2;
    public static final int TYPE_POLYGON = 3;
    public static final int TYPE_RECT = 4;

    //采样点数目
    public static final int NUM_SAMPLING_POINTS = 200;

    TextureRegion whiteTexture;
    TextureRegion grayTexture;

    //轨迹的横向偏移
    public static final int PADDING_X = 150;

    /**
     * Created in init at scale 2 and set to 0.7 by reset. It is removed from the world when the
     * door opens, and its getStrokeCount decides how many strokes drawGuides paints white.
     */
    public NumberNameTraceArrow arrow;

    /**
     * One entity per round, fetched in init as indexed entity "number" 0 to 2, each skinned with
     * that round's digit.
     */
    public SpineAnimationEntity[] numberEntities = new SpineAnimationEntity[NUM_ROUNDS];

    //所有采样后的曲线
    public List<Vector2[]> sampledCurves = new ArrayList<Vector2[]>();

    //已描绘的轨迹点
    public List<Vector2> tracePoints = new ArrayList<Vector2>();

    //按curve_type.txt的顺序存储每一笔的采样点
    public List<List<Vector2>> strokes = new ArrayList<List<Vector2>>();

    //当前关卡
    public int currentRound;

    /**
     * Fetched as entity "door" in init and played by the delayed task in playDoorIntro.
     */
    public SpineAnimationEntity doorAnimation;

    //存储随机选的三次编号
    public int[] numberOrder = new int[NUM_ROUNDS];

    public int stage;

    /**
     * Once true, draw stops painting the guide circles and the arrow; it is cleared in init and
     * set by the timer task in playDoorIntro.
     */
    public boolean doorOpened;

    /**
     * Cursor into tracePoints that update moves forward by 8 per call and wraps to 0.
     */
    public int sampleIndex;
    /**
     * Number of leading tracePoints that the third guide pass paints white; it must not exceed
     * tracePoints.size(), or drawGuides indexes out of range.
     */
    public int drawnCount;

    public NumberNameTraceWorld(JadeAsset asset) {
        super(asset);
    }

    /**
     * Turns one command string such as "c10,0,20,10,30,10" into a PathSegment: the first character
     * becomes the command, and the numbers after it fill end and the control points as that
     * command needs. Lowercase values are still relative here, and applySmoothing adds the
     * previous end later. Too few numbers for the command make List.get throw
     * IndexOutOfBoundsException, and an unknown letter leaves every point null.
     */
    private PathSegment parseSegment(String coordinate){
        List<Float> numbers = new ArrayList<Float>();
        // A match is a run of minus signs followed by a number with or without a fraction, or a
        // bare fraction, so "c10,-2.5.5" yields 10, -2.5 and .5, splitting adjacent decimals.
        Pattern pattern = Pattern.compile("[-]*(\\d+\\.?\\d*|\\.\\d+)");
        Matcher matcher = pattern.matcher(coordinate);
        while (matcher.find()) {
            String temp = matcher.group();
            try {
                float n = Float.parseFloat(temp);
                numbers.add(n);
            } catch (NumberFormatException e) {
                if (DebugFlags.DEBUG) {
                    Gdx.app.log(TAG, "the number is not valid");
                }
                // Several minus signs in a row still match the pattern but fail parseFloat;
                // parsing stops there and keeps the numbers read so far.
                break;
            }
        }
        PathSegment segment = new PathSegment();
        segment.command = coordinate.substring(0, 1);
        if (segment.command.equals("M")) {
            segment.end = new Vector2(numbers.get(0), numbers.get(1));

        } else if (segment.command.equals("c") || segment.command.equals("C")) {
            segment.control1 = new Vector2(numbers.get(0), numbers.get(1));
            segment.control2 = new Vector2(numbers.get(2), numbers.get(3));
            segment.end = new Vector2(numbers.get(4), numbers.get(5));
        } else if (segment.command.equals("s") || segment.command.equals("S")) {
            segment.control2 = new Vector2(numbers.get(0), numbers.get(1));
            segment.end = new Vector2(numbers.get(2), numbers.get(3));
        } else if (segment.command.equals("V") || segment.command.equals("v")) {
            // Only y is known at this point; applySmoothing copies x from the previous segment's
            // end.
            segment.end = new Vector2();
            segment.end.y = numbers.get(0);
            segment.control1 = null;
            segment.control2 = null;
        } else if (segment.command.equals("H") || segment.command.equals("h")) {
            // Only x is known at this point; applySmoothing copies y from the previous segment's
            // end.
            segment.end = new Vector2();
            segment.end.x = numbers.get(0);
            segment.control1 = null;
            segment.control2 = null;
        } else {
            if (DebugFlags.DEBUG) {
                Gdx.app.log(TAG, "the curve type is not supported");
            }
        }
        return segment;
    }

    //在trace##.txt中，解析出线段
    private List<Vector2[]> parseLines(String path) {

        List<Vector2[]> lines = new ArrayList<Vector2[]>();
        // Line breaks and tabs are removed so the indexOf searches run on one flat string; spaces
        // stay because the tag searches include one.
        path = path.replace("\n", "");
        path = path.replace("\r", "");
        path = path.replace("\t", "");
        int end;
        // Each <line element gives two points from its x1, y1, x2 and y2 values, searched from the
        // tag's position. end, the closing quote of y2, is where the next tag search resumes, and
        // the loop runs while indexOf returns a position above 0.
        for (int index = path.indexOf("<line ", 0); index > 0; index = path.indexOf("<line ", end)) {
            Vector2[] points = new Vector2[2];
            for (int i = 0; i < points.length; i++) {
                points[i] = new Vector2();
            }
            int start = path.indexOf("x1=\"", index) + 4;
            String xStr = path.substring(start, path.indexOf("\"", start));
            points[0].x = Float.parseFloat(xStr);
            start = path.indexOf("y1=\"", index) + 4;
            String yStr = path.substring(start, path.indexOf("\"", start));
            points[0].y = Float.parseFloat(yStr);
            start = path.indexOf("x2=\"", index) + 4;
            xStr = path.substring(start, path.indexOf("\"", start));
            points[1].x = Float.parseFloat(xStr);
            start = path.indexOf("y2=\"", index) + 4;
            end = path.indexOf("\"", start);
            yStr = path.substring(start, end);
            points[1].y = Float.parseFloat(yStr);
            lines.add(points);
        }
        for (int i = 0; i < lines.size(); i++) {
            for (int j = 0; j < lines.get(i).length; j++) {
                if (DebugFlags.DEBUG) {
                    Gdx.app.log(TAG, "line points: " + lines.get(i)[j]);
                }
            }
        }

        return lines;
    }

    //解析出path的字符串
    private List<String> parsePaths(String path) {
        path = path.replace("\n", "");
        path = path.replace("\r", "");
        path = path.replace("\t", "");
        List<String> stringList = new ArrayList<String>();
        // Collects each <path element's d attribute in file order; index moves past d=" so the
        // next search starts after the current path.
        for (int index = path.indexOf("<path ", 0); index > 0; index = path.indexOf("<path ", index)) {
            index = path.indexOf("d=\"", index) + 3;
            String pathStr = path.substring(index, path.indexOf("\"", index));
            stringList.add(pathStr);
        }
        return stringList;
    }

    //在trace##.txt中，解析出折线
    private List<Vector2[]> parsePolylines(String path) {
        List<Vector2[]> polylines = new ArrayList<Vector2[]>();
        path = path.replace("\n", "");
        path = path.replace("\r", "");
        path = path.replace("\t", "");

        for (int index = path.indexOf("<polyline ", 0); index > 0; index = path.indexOf("<polyline ", index)) {
            // Exactly three points, giving two segments. More points are dropped, and fewer
            // leave the rest at (0,0).
            Vector2[] points = new Vector2[3];
            for (int i = 0; i < points.length; i++) {
                points[i] = new Vector2();
            }
            index = path.indexOf("points=\"", index) + 8;
            String _points = path.substring(index, path.indexOf("\"", index));
            // Spaces become commas, so "10,20 30,40 50,60" splits into six numbers that are read
            // as x,y pairs.
            String[] pointList = _points.replace(" ", ",").split(",");
            for (int i = 0; i < Math.min(pointList.length / 2, points.length); i++) {
                points[i].x = Float.parseFloat(pointList[i * 2]);
                points[i].y = Float.parseFloat(pointList[i * 2 + 1]);
            }
            polylines.add(points);
        }
        for (int i = 0; i < polylines.size(); i++) {
            for (int j = 0; j < polylines.get(i).length; j++) {
                if (DebugFlags.DEBUG) {
                    Gdx.app.log(TAG, "polyline points: " + polylines.get(i)[j]);
                }
            }
        }
        return polylines;
    }

    //在trace##.txt中，解析出多边形
    private List<Vector2[]> parsePolygons(String path) {
        List<Vector2[]> polygons = new ArrayList<Vector2[]>();
        path = path.replace("\n", "");
        path = path.replace("\r", "");
        path = path.replace("\t", "");

        for (int index = path.indexOf("<polygon ", 0); index > 0; index = path.indexOf("<polygon ", index)) {

            index = path.indexOf("points=\"", index) + 8;
            String _points = path.substring(index, path.indexOf("\"", index));
            String[] pointList = _points.replace(" ", ",").split(",");
            // One slot more than the vertex count: 4 vertices give 5 points, the last a copy of
            // the first, so loadTrace samples 4 edges including the closing one.
            Vector2[] points = new Vector2[pointList.length / 2+1];
            for (int i = 0; i < points.length; i++) {
                points[i] = new Vector2();
            }
            // An odd trailing number is dropped by the integer division.
            for (int i = 0; i < pointList.length / 2; i++) {
                points[i].x = Float.parseFloat(pointList[i * 2]);
                points[i].y = Float.parseFloat(pointList[i * 2 + 1]);
            }
            points[pointList.length / 2] = points[0].cpy();
            polygons.add(points);
        }
        for (int i = 0; i < polygons.size(); i++) {
            for (int j = 0; j < polygons.get(i).length; j++) {
                if (DebugFlags.DEBUG) {
                    Gdx.app.log(TAG, "polygon points: " + polygons.get(i)[j]+"    "+i+"   "+j);
                }
            }
        }
        return polygons;
    }

    //在trace##.txt中，解析出矩形
    private List<Vector2[]> parseRects(String path) {
        List<Vector2[]> rects = new ArrayList<Vector2[]>();
        path = path.replace("\n", "");
        path = path.replace("\r", "");
        path = path.replace("\t", "");
        int end;
        // Reads x, y, width and height of each <rect; end, the closing quote of height, is where
        // the next search resumes.
        for (int index = path.indexOf("<rect ", 0); index > 0; index = path.indexOf("<rect ", end)) {
            Vector2[] temp = new Vector2[2];
            for (int i = 0; i < temp.length; i++) {
                temp[i] = new Vector2();
            }
            int start = path.indexOf("x=\"", index) + 3;
            String xStr = path.substring(start, path.indexOf("\"", start));
            temp[0].x = Float.parseFloat(xStr);

            start = path.indexOf("y=\"", index) + 3;
            String yStr = path.substring(start, path.indexOf("\"", start));
            temp[0].y = Float.parseFloat(yStr);

            start = path.indexOf("width=\"", index) + 7;
            xStr = path.substring(start, path.indexOf("\"", start));
            temp[1].x = Float.parseFloat(xStr);

            start = path.indexOf("height=\"", index) + 8;
            end = path.indexOf("\"", start);
            yStr = path.substring(start, end);
            temp[1].y = Float.parseFloat(yStr);

            // Builds a closed five-point outline along the left side, the far edge, the right side
            // and back: x=10, y=20, width=30, height=40 gives (10,20), (10,60), (40,60), (40,20),
            // (10,20).
            Vector2[] points = new Vector2[5];
            for (int i = 0; i < points.length; i++) {
                points[i] = new Vector2();
            }
            points[0] = temp[0].cpy();
            points[1].x = points[0].x;
            points[1].y = points[0].y + temp[1].y;

            points[2].x = points[1].x + temp[1].x;
            points[2].y = points[1].y;

            points[3].x = points[2].x;
            points[3].y = points[2].y - temp[1].y;

            points[4] = points[0].cpy();

            rects.add(points);
        }
        for (int i = 0; i < rects.size(); i++) {
            for (int j = 0; j < rects.get(i).length; j++) {
                if (DebugFlags.DEBUG) {
                    Gdx.app.log(TAG, "rect points: " + rects.get(i)[j]);
                }
            }
        }
        return rects;
    }

    /**
     * Resets round and door state, picks the round digits and skins the number entities with them,
     * then builds the arrow and the two textures from the static.txt atlas. The entities "door"
     * and "number" 0 to 2 must be SpineAnimationEntity instances for the casts to succeed.
     */
    @Override
    public void init() {
        super.init();
        currentRound = 0;

        doorOpened = false;

        doorAnimation = (SpineAnimationEntity) getEntity("door");
        setRandomEggAnimation(doorAnimation, true);

        stage = 5;

        // Three distinct digits, one per round; numberOrder[r] also selects the trace file and
        // curve_type.txt line that loadTrace uses in round r.
        numberOrder = pickRandomIndices(NUM_NUMBER_CHOICES, NUM_ROUNDS);

        for (int i = 0; i < NUM_ROUNDS; ++i) {
            numberEntities[i] = (SpineAnimationEntity) getIndexedEntity("number", i);
            // The skin name is the digit as text, so numberOrder {7, 2, 4} gives skins "7", "2"
            // and "4".
            numberEntities[i].setSkin(String.valueOf(numberOrder[i]));
        }

        //用贴图创建箭头entity
        TextureRegion arrowRegion = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "arrow");
        arrow = new NumberNameTraceArrow(new SpriteEntity(arrowRegion));
        // When onStart runs, reset sets the scale to 0.7 afterwards.
        arrow.setScale(2.0f);
        whiteTexture = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "white");
        grayTexture = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "gray");

    }

    //加载轨迹
    public void loadTrace() {
        // The current round's digit picks both the trace file (digit 7 reads trace7.txt) and the
        // line of curve_type.txt used further down.
        int roundNumber = numberOrder[currentRound];
        String path = mathAsset.getPath() + "/trace" + roundNumber + ".txt";
        String text = mathAsset.readText(path);

        //下面两条指令自动解析线段
        List<String> listText = parsePaths(text);
        List<List<PathSegment>> segmentsList = new ArrayList<List<PathSegment>>();
        for (int i = 0; i < listText.size(); ++i) {
            if (DebugFlags.DEBUG) {
                Gdx.app.log(TAG, "text: " + listText.get(i));
            }
            List<PathSegment> segments = resolveAsset(listText.get(i));
            segmentsList.add(segments);
        }
        //贝塞尔曲线，添加控制点
        PathSegment lastSegment = null;
        // lastSegment carries across path strings as well as within one, so each non-M segment
        // that has a predecessor is rewritten from it. File order is required because a relative
        // command adds an end that the previous step has already made absolute. An M segment is
        // not rewritten, but it becomes lastSegment, so the next segment starts at its point.
        for (int i = 0; i < segmentsList.size(); i++) {
            List<PathSegment> tempPath = segmentsList.get(i);
            for (int j = 0; j < segmentsList.get(i).size(); j++) {
                PathSegment segment = tempPath.get(j);
                //"M"段只提供下一段的起点
                if (!segment.command.equals("M") && lastSegment != null) {
                    applySmoothing(lastSegment, segment);
                }
                lastSegment = segment;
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

        List<List<Vector2>> bezierCurves_temp = new ArrayList<List<Vector2>>();
        List<List<Vector2>> lineCurves_temp = new ArrayList<List<Vector2>>();
        List<List<Vector2>> polylineCurves_temp = new ArrayList<List<Vector2>>();
        List<List<Vector2>> polygonCurves_temp = new ArrayList<List<Vector2>>();
        List<List<Vector2>> rectCurves_temp = new ArrayList<List<Vector2>>();


        for (int i = 0; i < lines.size(); i++) {
            List<Vector2> tempList = new ArrayList<Vector2>();
            List<Vector2> lineCurvesPoints = new ArrayList<Vector2>();
            tempList.add(lines.get(i)[0]);
            tempList.add(lines.get(i)[1]);
            // Each line gives 200 samples, shifted left by PADDING_X and then by the world
            // offsets: a file x of 300 with getOffsetX() of 40 ends at 190.
            Vector2[] curve = sampleCurve(tempList);
            for (int j = 0; j < curve.length; j++) {
                curve[j].x = curve[j].x - PADDING_X + getOffsetX();
                curve[j].y = curve[j].y + getOffsetY();
                lineCurvesPoints.add(curve[j]);
            }
            lineCurves_temp.add(lineCurvesPoints);
        }
        for (int i = 0; i < polylines.size(); i++) {
            List<Vector2> tempList = new ArrayList<Vector2>();
            List<Vector2> polylineCurvesPoints = new ArrayList<Vector2>();
            tempList.add(polylines.get(i)[0]);
            tempList.add(polylines.get(i)[1]);
            Vector2[] curve = sampleCurve(tempList);
            for (int j = 0; j < curve.length; j++) {
                curve[j].x = curve[j].x - PADDING_X + getOffsetX();
                curve[j].y = curve[j].y + getOffsetY();
                polylineCurvesPoints.add(curve[j]);
            }
            // The clear is required because sampleCurve appends its samples to the list it
            // receives; reusing the list uncleared would pass 202 points to the next call.
            tempList.clear();
            tempList.add(polylines.get(i)[1]);
            tempList.add(polylines.get(i)[2]);
            // The second leg starts at the middle point, which the first leg stops just short of
            // at t=0.995, so a polyline stroke holds 400 points.
            Vector2[] _curve = sampleCurve(tempList);
            for (int j = 0; j < _curve.length; j++) {
                _curve[j].x = _curve[j].x - PADDING_X + getOffsetX();
                _curve[j].y = _curve[j].y + getOffsetY();
                polylineCurvesPoints.add(_curve[j]);
            }
            polylineCurves_temp.add(polylineCurvesPoints);
        }
        for (int i = 0; i < polygons.size(); i++) {
            List<Vector2> tempList = new ArrayList<Vector2>();
            List<Vector2> polygonCurvesPoints = new ArrayList<Vector2>();
            // One sampled edge per consecutive pair, the closing edge included: a triangle gives 3
            // edges and 600 points.
            for (int j = 0; j < polygons.get(i).length - 1; j++) {
                tempList.clear();
                tempList.add(polygons.get(i)[j]);
                tempList.add(polygons.get(i)[j + 1]);
                Vector2[] curve = sampleCurve(tempList);
                for (int k = 0; k < curve.length; k++) {
                    curve[k].x = curve[k].x - PADDING_X + getOffsetX();
                    curve[k].y = curve[k].y + getOffsetY();
                    polygonCurvesPoints.add(curve[k]);
                }

            }
            polygonCurves_temp.add(polygonCurvesPoints);
        }
        for (int i = 0; i < rects.size(); i++) {
            List<Vector2> tempList = new ArrayList<Vector2>();
            List<Vector2> rectCurvePoints = new ArrayList<Vector2>();
            // The closed five-point outline yields four edges, so a rect stroke holds 800 points.
            for (int j = 0; j < rects.get(i).length - 1; j++) {
                tempList.clear();
                tempList.add(rects.get(i)[j]);
                tempList.add(rects.get(i)[j + 1]);
                Vector2[] curve = sampleCurve(tempList);
                for (int k = 0; k < curve.length; k++) {
                    curve[k].x = curve[k].x - PADDING_X + getOffsetX();
                    curve[k].y = curve[k].y + getOffsetY();
                    rectCurvePoints.add(curve[k]);
                }

            }
            rectCurves_temp.add(rectCurvePoints);
        }

        // Both lists are emptied so that a reload replaces the previous round's strokes instead of
        // adding to them.
        tracePoints.clear();
        strokes.clear();
        for (int i = 0; i < segmentsList.size(); i++) {
            List<PathSegment> tempPath = segmentsList.get(i);
            // All non-M segments of one path string join into a single stroke, so a path of M, C
            // and V gives 400 points.
            List<Vector2> curvePoints = new ArrayList<Vector2>();
            for (int j = 0; j < segmentsList.get(i).size(); j++) {
                PathSegment segment = tempPath.get(j);
                if (segment.command.equals("M")) {
                    continue;
                }
                List<Vector2> tempList = new ArrayList<Vector2>();
                tempList.add(segment.start);
                // When both control points are present the segment is a cubic from four points; V,
                // v, H and h segments have none and sample as straight lines from two.
                if ((segment.control1 != null) & (segment.control2 != null)) {
                    tempList.add(segment.control1);
                    tempList.add(segment.control2);
                }
                tempList.add(segment.end);
                Vector2[] curve = sampleCurve(tempList);
                for (int k = 0; k < curve.length; k++) {
                    curve[k].x = curve[k].x - PADDING_X + getOffsetX();
                    curve[k].y = curve[k].y + getOffsetY();
                    curvePoints.add(curve[k]);
                }
            }
            bezierCurves_temp.add(curvePoints);
        }
        String curve_type_string_whole = mathAsset.readText(mathAsset.getPath() + "/curve_type.txt");
        // Lines are split on newline, with or without a preceding carriage return. A trailing
        // "\r" is removed by trim. The file needs a line for
        // every number from 0 to 9.
        String[] curve_type_string = curve_type_string_whole.split("\\r?\\n");
        String curve_type_line = curve_type_string[roundNumber].trim();
        // Tokens are not trimmed, so the line must hold bare integers such as "0,1,1"; a space
        // beside a comma makes parseInt throw.
        String[] curve_type = curve_type_line.split(",");
        List<Integer> _curve_type_list = new ArrayList<Integer>();
        for (int i = 0; i < curve_type.length; i++) {
            _curve_type_list.add(new Integer(Integer.parseInt(curve_type[i])));
        }
        // Each code takes the next unused stroke of that kind in file order: "0,1,1" gives the
        // first path, then the first line, then the second line. A code used more often than its
        // kind occurs makes get(0) throw IndexOutOfBoundsException; codes outside 0 to 4 only log.
        for (int i = 0; i < _curve_type_list.size(); i++) {
            if (_curve_type_list.get(i) == 0) {
                strokes.add(bezierCurves_temp.get(0));
                bezierCurves_temp.remove(0);
            } else if (_curve_type_list.get(i) == 1) {
                strokes.add(lineCurves_temp.get(0));
                lineCurves_temp.remove(0);
            } else if (_curve_type_list.get(i) == 2) {
                strokes.add(polylineCurves_temp.get(0));
                polylineCurves_temp.remove(0);
            } else if (_curve_type_list.get(i) == 3) {
                strokes.add(polygonCurves_temp.get(0));
                polygonCurves_temp.remove(0);
            } else if (_curve_type_list.get(i) == 4) {
                strokes.add(rectCurves_temp.get(0));
                rectCurves_temp.remove(0);
            } else {
                if (DebugFlags.DEBUG) {
                    Gdx.app.log(TAG, "error");
                }
            }
        }
    }

    //重置箭头并重新加载轨迹
    public void reset() {
        // Shrinks the arrow and rebuilds strokes for numberOrder[currentRound], so advancing
        // currentRound first makes this load the next digit.
        arrow.setScale(0.7f);
        loadTrace();
    }

    /**
     * loadCurrentStroke runs after reset, so strokes already holds the current digit's points when
     * it is called.
     */
    @Override
    public void onStart() {
        startGame();
        reset();
        arrow.loadCurrentStroke();
    }

    /**
     * Hides doorEntity, which draw paints only while it is visible.
     */
    public void onShow() {
        super.onEmptyHook();
        doorEntity.setVisibility(Entity.INVISIBLE);
    }

    // 生成不重复的随机数组
    public int[] pickRandomIndices(int poolSize, int pickSize) {

        // Draws pickSize distinct values from 0 to poolSize-1 by removal: each step chooses among
        // the poolSize-i live entries, takes that value and shifts the rest left over it. With a
        // pool of 10, taking slot 4 returns 4 and leaves 0,1,2,3,5,...,9 in the first nine slots
        // for the next nextInt(9). A pickSize above poolSize makes nextInt receive 0 and throw
        // IllegalArgumentException.
        int[] indices = new int[poolSize];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = i;
        }

        int[] picks = new int[pickSize];
        for (int i = 0; i < picks.length; i++) {

            // 随机取索引位置
            Random random = new Random();
            int randomIndex = random.nextInt(poolSize - i);

            // 记录该索引的值
            picks[i] = indices[randomIndex];

            // 移除随机位置,把后面的元素移动上来
            for (int j = randomIndex; j < poolSize - 1; j++) {
                indices[j] = indices[j + 1];
            }
            // The freed last slot gets -1 and lies outside the live range, so it is never picked.
            indices[poolSize - 1] = -1;
        }
        return picks;
    }

    @Override
    public void update(float delta) {

        // Advances 8 samples per call regardless of delta: with 400 trace points the cursor runs
        // 0, 8, ..., 392 and then wraps. When tracePoints is empty, the cursor stays at 0.
        sampleIndex += 8;
        if (sampleIndex >= tracePoints.size()) {
            sampleIndex = 0;
        }

        super.update(delta);
    }

    /**
     * Calls recordWeightedAnswer(true, 3) at once. After 0.5 seconds it opens the door: doorOpened
     * stops the guide and arrow drawing, the arrow leaves the world, and the door animation and
     * sound play.
     */
    public void playDoorIntro() {
        recordWeightedAnswer(true, 3);
        // 开门
        schedule(new Timer.Task() {

            @Override
            public void run() {
                doorOpened = true;
                removeEntity(arrow);
                playEntityThenEgg(doorAnimation);
                playSound("trace_door", 1.0f);
            }
        }, 0.5f);
    }


    // 解析路径
    public List<PathSegment> resolveAsset(String list) {

        List<PathSegment> coordinates = new ArrayList<PathSegment>();
        // A command letter followed by digits, commas, hyphens and periods, since the ,-. range
        // spans exactly those three characters; any other character, a space included, ends the
        // segment. Letters outside McCsSVvHh, lowercase m among them, are not matched, and their
        // numbers are dropped.
        Pattern pattern = Pattern.compile("[McCsSVvHh][\\d,-.]*");
        Matcher matcher = pattern.matcher(list);
        while (matcher.find()) {
            String temp = matcher.group();
            coordinates.add(parseSegment(temp));
        }

        return coordinates;
    }

    // 设置预处理数据
    public void applySmoothing(PathSegment lastSegment, PathSegment currentSegment) {

        // Rewrites currentSegment in place to absolute coordinates by adding lastSegment.end,
        // which must already be absolute. With the previous end at (100,50), c10,0,20,10,30,10
        // becomes control1 (110,50), control2 (120,60), end (130,60); v20 gives end (100,70) and
        // h-30 gives (70,50). s turns into S first, so the reflection at the end also runs for it.
        if (currentSegment.command.equals("s")) {
            currentSegment.command = "S";
            currentSegment.end.add(lastSegment.end);
            currentSegment.control2.add(lastSegment.end);
        }
        if (currentSegment.command.equals("c")) {
            currentSegment.command = "C";
            currentSegment.end.add(lastSegment.end);
            currentSegment.control2.add(lastSegment.end);
            currentSegment.control1.add(lastSegment.end);
        }
        if (currentSegment.command.equals("V")) {
            currentSegment.start = lastSegment.end.cpy();
            currentSegment.end.x = currentSegment.start.x;
        }
        if (currentSegment.command.equals("H")) {
            currentSegment.start = lastSegment.end.cpy();
            currentSegment.end.y = currentSegment.start.y;
        }
        if (currentSegment.command.equals("v")) {
            currentSegment.start = lastSegment.end.cpy();
            currentSegment.end.x = currentSegment.start.x;
            currentSegment.end.y += currentSegment.start.y;
        }
        if (currentSegment.command.equals("h")) {
            currentSegment.start = lastSegment.end.cpy();
            currentSegment.end.y = currentSegment.start.y;
            currentSegment.end.x += currentSegment.start.x;
        }

        // start becomes the previous end object itself, replacing any copy made above, so
        // consecutive segments share that Vector2.
        currentSegment.start = lastSegment.end;
        // S needs the previous segment's end and control2, or its end alone after any other.
        if (currentSegment.command.equals("S")) {
            // Reflects the previous control2 through the previous end: end (100,50) with control2
            // (90,40) gives control1 (110,60). The cpy keeps the previous end unchanged.
            currentSegment.control1 = lastSegment.control2 == null ? lastSegment.end.cpy() : lastSegment.end.cpy().scl(2).sub(lastSegment.control2);
        }
    }

    /**
     * Paints the guide in three passes of filled radius-23 circles: every stroke point in dark
     * gray, then the first arrow.getStrokeCount() strokes in white, then the first drawnCount
     * tracePoints in white. Samples sit about 1 unit apart on a 200-unit edge, far closer than the
     * 46-unit diameter, so the circles merge into solid bands. The batch is ended first because
     * the ShapeRenderer draws separately, and getStrokeCount() must not exceed strokes.size().
     */
    private void drawGuides(Batch batch) {
        // 提示线
        batch.end();

        Color shapeColor = Color.valueOf("333333");
        ShapeRenderer shapes = getShapeRenderer();
        shapes.setColor(shapeColor);
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        for (int i = 0; i < strokes.size(); ++i) {
            for (int j = 0; j < strokes.get(i).size(); ++j) {
                shapes.circle(strokes.get(i).get(j).x, strokes.get(i).get(j).y, 23);
            }
        }
        shapes.end();

        // 提示线
        shapeColor = Color.valueOf("ffffff");
        shapes = getShapeRenderer();
        shapes.setColor(shapeColor);
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        for (int i = 0; i < arrow.getStrokeCount(); i++) {
            for (int j = 0; j < strokes.get(i).size(); ++j) {
                shapes.circle(strokes.get(i).get(j).x, strokes.get(i).get(j).y, 23);
            }
        }
        shapes.end();

        // 指导线
        shapeColor = Color.valueOf("ffffff");
        shapes = getShapeRenderer();
        shapes.setColor(shapeColor);
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        for (int i = 0; i < drawnCount; ++i) {
            shapes.circle(tracePoints.get(i).x, tracePoints.get(i).y, 23);
        }
        shapes.end();

        // Reopens the batch ended at the top so that draw can go on with arrow.draw.
        batch.begin();
    }

    /**
     * One parsed path command. start stays null until applySmoothing links it to the previous end.
     * control1 and control2 are null for M, V, v, H and h, and S gets control1 only from
     * applySmoothing.
     */
    public class PathSegment {
        String command;
        Vector2 start;
        Vector2 end;
        Vector2 control1;
        Vector2 control2;
        int index;
    }

    // 内部调用
    public Vector2[] sampleCurve(List<Vector2> controlPts) {

        // Builds a linear, quadratic or cubic Bezier from 2, 3 or 4 points and evaluates it at t =
        // i/200 for i from 0 to 199. t therefore runs from 0 to 0.995 and never reaches the exact
        // end point; i = 100 gives the midpoint.
        Vector2[] samplePts = new Vector2[NUM_SAMPLING_POINTS];
        Vector2 temp = new Vector2();

        //贝塞尔线上的点
        Bezier<Vector2> curve = new Bezier<Vector2>();
        if (controlPts.size() == 2) {
            curve = new Bezier(
                    new Vector2[]{controlPts.get(0),
                            controlPts.get(1)});
        } else if (controlPts.size() == 3) {
            curve = new Bezier(
                    new Vector2[]{controlPts.get(0),
                            controlPts.get(1), controlPts.get(2)});
        } else if (controlPts.size() == 4) {
            curve = new Bezier(
                    new Vector2[]{controlPts.get(0), controlPts.get(1), controlPts.get(2), controlPts.get(3)});
        } else {
            if (DebugFlags.DEBUG) {
                Gdx.app.log(TAG, "error!   ");
            }
        }
        for (int i = 0; i < NUM_SAMPLING_POINTS; ++i) {
            curve.valueAt(temp, i * 1.0f / NUM_SAMPLING_POINTS);
            // valueAt writes into the reused temp, so each sample is copied.
            samplePts[i] = temp.cpy();
        }
        sampledCurves.add(samplePts);
        // Appends the samples to the caller's list, which is why loadTrace clears a reused list
        // before each call; each returned array is also kept in sampledCurves.
        for (int i = 0; i < NUM_SAMPLING_POINTS; i++) {
            controlPts.add(samplePts[i]);
        }
        return samplePts;
    }


    /**
     * The call order sets the layering: the base scene first, then the guides and arrow while the
     * door is shut, then the fairy, hint and door on top.
     */
    @Override
    public void draw(Batch batch) {
        // 原来界面
        super.draw(batch);

        // 画出线
        if (!doorOpened) {
            drawGuides(batch);
            // 画出箭头
            arrow.draw(batch);
        }

        fairyEntity.draw(batch);

        if (hintSprite.getVisibility() == Entity.VISIBLE) {
            hintSprite.draw(batch);
        }

        if (doorEntity.getVisibility() == Entity.VISIBLE) {
            doorEntity.draw(batch);
        }

    }
}
