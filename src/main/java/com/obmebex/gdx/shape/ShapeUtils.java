/*
 * Two rectangles are tested for overlap by libGDX's Rectangle.overlaps, under which rectangles
 * that only share an edge do not overlap.
 */
package com.obmebex.gdx.shape;

import com.badlogic.gdx.math.Rectangle;

/**
 * Overlap tests of shapes.
 */
public final class ShapeUtils {

    private ShapeUtils() {
    }

    public static boolean overlaps(Rectangle a, Rectangle b) {
        return a.overlaps(b);
    }
}
