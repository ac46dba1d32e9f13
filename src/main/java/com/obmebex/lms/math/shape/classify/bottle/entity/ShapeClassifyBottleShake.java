/*
 * A sprite entity built by passing another sprite to the SpriteEntity constructor, adding no
 * behaviour of its own.
 */
package com.obmebex.lms.math.shape.classify.bottle.entity;

import com.obmebex.gdx.entity.SpriteEntity;

public class ShapeClassifyBottleShake extends SpriteEntity {

	public ShapeClassifyBottleShake(SpriteEntity entity) {
		super(entity);
	}

}
