/*
 * Holds the ordered cells of one colour's line and draws them as thick joined bars. The touch
 * handling in PositionColorLineEntity adds, trims and clears entries through this list, reads its
 * tail, and calls endsInColor to learn whether the line is finished. draw turns the same order
 * into a bar for each consecutive pair of cells.
 */
package com.obmebex.lms.math.position.color.line.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.lms.math.position.color.line.PositionColorLineGame;
import com.obmebex.lms.math.position.color.line.PositionColorLineWorld;

import java.util.ArrayList;
import java.util.List;

public class PositionColorLineList extends Entity {

	private List<PositionColorLineEntity> items = new ArrayList<PositionColorLineEntity>();
	private PositionColorLineWorld mWorld;
	private String mColor;

	public PositionColorLineList(String color){
		this.mColor = color;
		mWorld = PositionColorLineGame.getInstance().getWorld();
	}

	@Override
	public void act(float delta) {
	}

	public String getColor(){
		return mColor;
	}

	public void add(PositionColorLineEntity entity){
		items.add(entity);
	}

	public boolean contains(PositionColorLineEntity entity){
		if (items.contains(entity)){
			return true;
		}
		return false;
	}

	public PositionColorLineEntity get(int index){
		return items.get(index);
	}

	public void removeAt(int index){
		items.remove(index);
	}

	/**
	 * True only when the list has at least two cells and the last one carries this list's colour,
	 * so a line holding just its starting dot never counts as complete.
	 */
	public boolean endsInColor(){

		if (items.size() > 1){
			if (items.get(items.size() - 1).getColor().equals(this.mColor)){
				return true;
			}
		}

		return false;
	}

	public void clear(){
		items.clear();
	}

	public int size(){
		return items.size();
	}

	/**
	 * The sprite batch is ended before the ShapeRenderer pass and begun again afterwards, so shape
	 * drawing does not run inside an active batch.
	 */
	private void drawConnections(Batch batch){
		batch.end();

		// The colour name goes through the world's resolveAsset, and Color.valueOf parses the
		// result as a hex colour string.
		Color temp = Color.valueOf(mWorld.resolveAsset(mColor));
		ShapeRenderer shapeRenderer = mWorld.getShapeRenderer();
		shapeRenderer.setColor(temp);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		Vector2 start = new Vector2();
		Vector2 end = new Vector2();
		if (size() > 1) {
			for (int i = 0; i < size() - 1; i++) {
				start.set(get(i).getCenter());
				end.set(get(i + 1).getCenter());

				// Each segment is lengthened 13 pixels past both centres along its direction,
				// about half of the 27-pixel width, so consecutive bars overlap at turns. Example:
				// centres at x 140 and 220 in one row give a bar from 127 to 233.
				if (get(i).getRow() == get(i + 1).getRow() && get(i).getColumn() < get(i + 1).getColumn()){
					start.x -= 13;
					end.x += 13;
				}

				if (get(i).getRow() == get(i + 1).getRow() && get(i).getColumn() > get(i + 1).getColumn()){
					start.x += 13;
					end.x -= 13;
				}

				if (get(i).getColumn() == get(i + 1).getColumn() && get(i).getRow() < get(i + 1).getRow()){
					start.y -= 13;
					end.y += 13;
				}

				if (get(i).getColumn() == get(i + 1).getColumn() && get(i).getRow() > get(i + 1).getRow()){
					start.y += 13;
					end.y -= 13;
				}

				shapeRenderer.rectLine(start, end, 27);
			}
		}

		shapeRenderer.end();

		batch.begin();
	}

	@Override
	public void draw(Batch batch){
		drawConnections(batch);
	}

	@Override
	public void update(float delta) {}
}
