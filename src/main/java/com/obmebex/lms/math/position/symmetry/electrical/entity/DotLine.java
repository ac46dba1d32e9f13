/*
 * Holds an ordered list of points under an integer id; points are kept by reference, so changing a
 * point returned by getPoint changes the one stored in the line.
 */
package com.obmebex.lms.math.position.symmetry.electrical.entity;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class DotLine {
	private List<Vector2> points;
	private int lineId;

	public DotLine(int id) {
		points = new ArrayList<Vector2>();
		lineId = id;
	}

	public void addPoint(Vector2 point) {
		points.add(point);
	}

	public int getLineId() {
		return lineId;
	}

	public Vector2 getPoint(int index) {
		return points.get(index);
	}

	public int getPointCount() {
		return points.size();
	}

}
