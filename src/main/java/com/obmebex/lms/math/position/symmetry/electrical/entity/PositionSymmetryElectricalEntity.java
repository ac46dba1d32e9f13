/*
 * Turns touches on a dot into links on the shared world. Each event first collects the mirror
 * lines through the green dot. A drag links every dot the finger reaches along those lines and
 * moves the green dot on, while a release links once from the green dot to the dot under the
 * finger. Both fill helpers mark ranges in uniqueDots and in one DotLine, and the line helper then
 * asks the world to check for a solution.
 */
package com.obmebex.lms.math.position.symmetry.electrical.entity;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.position.symmetry.electrical.PositionSymmetryElectricalGame;
import com.obmebex.lms.math.position.symmetry.electrical.PositionSymmetryElectricalWorld;

import com.obmebex.gdx.input.TouchListener;

/**
 * Handles one draggable dot. Dragging along a mirror line links dots on the way and moves the ray
 * start; releasing links from the last green dot reached.
 */
public class PositionSymmetryElectricalEntity extends SpriteEntity implements TouchListener {
	private final static int NUM_LINES = 3;// 镜子线个数
	private PositionSymmetryElectricalWorld mWorld;
	private int mIndex;
	// dot indices on the grid, index = row * 8 + column
	private int redOriginPointer, greenOrginPointer, greenTargetPointer;
	/**
	 * Set by either fill helper when the dot reached was not yet linked, and cleared on each
	 * press; while true, every event moves the red pointer onto the green one.
	 */
	private boolean isChangingDot;
	/**
	 * Indices of dotCoords rows through the green dot, with -1 in unused slots; its NUM_LINES size
	 * is the most lines one dot may lie on.
	 */
	private int[] whichLine = new int[NUM_LINES];
	private Rectangle boundary;// 可拖动范围

	public PositionSymmetryElectricalEntity(SpriteEntity e, int index, Vector2 position, float radius) {
		setHitBounds(new Circle(position.x, position.y, radius));
		mWorld = PositionSymmetryElectricalGame.getInstance().getWorld();
		mWorld.addEntity(this);

		mIndex = index;
		redOriginPointer = index;
		greenOrginPointer = index;
		boundary = new Rectangle(mWorld.boundaryOrigin.x, mWorld.boundaryOrigin.y, mWorld.boundaryWidth,
				mWorld.boundaryHeight);
		for (int i = 0; i < NUM_LINES; i++) {
			whichLine[i] = -1;
		}
	}

	@Override
	public void onTouch(int type, float x, float y) {
		/** 1.按下 */
		if (type == 1) {
			mWorld.incrementTotalWeight();
			mWorld.playSound("tap_2");
			isChangingDot = false;
			redOriginPointer = mIndex;
			greenOrginPointer = mIndex;
		}
		/** 2.根据状态计算位置 */
		if (isChangingDot) {
			// After a link to a new dot, this lets the ray start follow the latest green dot even
			// before the finger moves again.
			redOriginPointer = greenOrginPointer;// 更新点的位置
		}

		mWorld.dragStart = mWorld.dotSprites[redOriginPointer].getPosition();

		/** 3.跟随鼠标拖动 */
		Vector2 cursor = new Vector2().set(x, y);

		// 3.2 绿色点所在的格子坐标
		int greenOX = (greenOrginPointer) % 8;
		// Pointers run row by row over eight columns, so pointer 19 gives column 3, row 2.
		int greenOY = (greenOrginPointer) / 8;
		// 记录经过绿色点的线
		int k = 0;
		// Each dotCoords row is one line stored as x,y pairs; the row is recorded when one of its
		// pairs equals the green dot's cell.
		for (int i = 0; i < mWorld.rowCount; i++) {
			for (int j = 0; j < mWorld.columnCount; j += 2) {
				// 判断这条线是否经过绿色点
				if (greenOX == mWorld.dotCoords[i][j] && greenOY == mWorld.dotCoords[i][j + 1]) {
					whichLine[k] = i;
					k++;
				}
			}
		}
		for (int i = k; i < NUM_LINES; i++) {
			whichLine[i] = -1;
		}
		// 抬起
		if (type == 3) {
			// On release the fill starts from the last green dot reached.
			mWorld.dragging = false;
			// Unlike the drag branch, this does not advance the green pointer, so every link made
			// on release starts from the same green dot.
			for (int i = 0; i < NUM_LINES; i++) {
				if (whichLine[i] != -1) {
					for (int j = 0; j < mWorld.columnCount; j += 2) {
						if (mWorld.dotCoords[whichLine[i]][j] != -1) {
							// An x of -1 marks an empty pair; a pair turns back into a pointer as
							// x + 8 * y, e.g. (3, 2) gives 19.
							greenTargetPointer = mWorld.dotCoords[whichLine[i]][j] + 8
									* mWorld.dotCoords[whichLine[i]][j + 1];
							// 检查是否拖到一个新的点
							if (mWorld.dotEntities[greenTargetPointer].containsPoint(x, y)) {
								if (greenTargetPointer != greenOrginPointer) {
									fillDotRange(greenOrginPointer, greenTargetPointer);
									fillLineRange(greenOrginPointer, greenTargetPointer, whichLine[i]);
									mWorld.playSound("tap_2");
								}
							}
						}
					}
				}
			}
		}
		// 拖动
		if (type == 2 && mWorld.interactive) {
			mWorld.dragging = true;
			// 3.3 记录拖动到哪条线
			for (int i = 0; i < NUM_LINES; i++) {
				if (whichLine[i] != -1) {
					for (int j = 0; j < mWorld.columnCount; j += 2) {
						if (mWorld.dotCoords[whichLine[i]][j] != -1) {
							greenTargetPointer = mWorld.dotCoords[whichLine[i]][j] + 8
									* mWorld.dotCoords[whichLine[i]][j + 1];
							// 检查是否拖到一个新的点
							if (mWorld.dotEntities[greenTargetPointer].containsPoint(x, y)) {
								if (greenTargetPointer != greenOrginPointer) {
									fillDotRange(greenOrginPointer, greenTargetPointer);
									fillLineRange(greenOrginPointer, greenTargetPointer, whichLine[i]);
									// Advancing the green pointer makes the next drag event search
									// the lines through the newly reached dot, which is how one
									// drag chains across several dots.
									greenOrginPointer = greenTargetPointer;
									mWorld.playSound("tap_2");
								}
							}
						}
					}
				}
			}
			// 如果鼠标在可投射区域里，光线的终点跟随鼠标
			if (boundary.contains(x, y)) {
				mWorld.dragEnd.x = x;
				mWorld.dragEnd.y = y;
			}
			// 如果鼠标在可投射区域之外，光线的终点处于与边界的交点
			else {
				// Each boundary edge is tested against the segment from ray start to cursor;
				// pointTemp is written only on a crossing, so the last crossing edge in this order
				// wins.
				Vector2 pointTemp = new Vector2();
				Intersector.intersectSegments(mWorld.cornerBottomLeft, mWorld.cornerTopLeft, mWorld.dragStart, cursor, pointTemp);
				Intersector.intersectSegments(mWorld.cornerBottomLeft, mWorld.cornerBottomRight, mWorld.dragStart, cursor, pointTemp);
				Intersector.intersectSegments(mWorld.cornerBottomRight, mWorld.cornerTopRight, mWorld.dragStart, cursor, pointTemp);
				Intersector.intersectSegments(mWorld.cornerTopLeft, mWorld.cornerTopRight, mWorld.dragStart, cursor, pointTemp);
				mWorld.dragEnd = pointTemp;
			}
		}
	}

	/**
	 * 将start与end之间的点标记为已连接（y = 1）
	 */
	private void fillDotRange(int start, int end) {
		// Entries hold a pointer in x and a linked flag in y; the scan keeps the last match for
		// each pointer and stays at index 0 when none matches.
		int col_start = 0, col_end = 0;
		for (int i = 0; i < mWorld.uniqueDotCount; i++) {
			if (start == mWorld.uniqueDots[i].x) {
				col_start = i;
			}
			if (end == mWorld.uniqueDots[i].x) {
				col_end = i;
			}
		}
		if (mWorld.uniqueDots[col_end].y != 1) {
			isChangingDot = true;
		}
		// Whichever way the drag went, the lower index is marked and the higher is not: indices 2
		// and 5 mark 2, 3 and 4.
		if (col_start < col_end) {
			for (int i = col_start; i < col_end; i++) {
				mWorld.uniqueDots[i].y = 1;
			}
		} else {
			for (int i = col_end; i < col_start; i++) {
				mWorld.uniqueDots[i].y = 1;
			}
		}
	}

	private void fillLineRange(int start, int end, int k) {
		int col_start = 0, col_end = 0;
		for (int i = 0; i < mWorld.dotLines[k].getPointCount(); i++) {
			if (start == mWorld.dotLines[k].getPoint(i).x) {
				col_start = i;
			}
			if (end == mWorld.dotLines[k].getPoint(i).x) {
				col_end = i;
			}
		}
		if (mWorld.dotLines[k].getPoint(col_end).y != 1) {
			isChangingDot = true;
		}
		if (col_start < col_end) {
			for (int i = col_start; i < col_end; i++) {
				mWorld.dotLines[k].getPoint(i).y = 1;
			}
		} else {
			for (int i = col_end; i < col_start; i++) {
				mWorld.dotLines[k].getPoint(i).y = 1;
			}
		}
		mWorld.checkSolved();// 每拖动一次判定一下
	}
}
