/*
 * Lets the child drag a grid shape onto free cells of the world's emptyGrid, where 1 means empty
 * and 0 occupied. On touch-down the shape frees any cells it held, finds every offset where all
 * its filled cells land on empty cells, and builds one target sprite per offset at the matching
 * screen position. On drop it picks the overlapping target nearest the drop point, marks those
 * cells occupied and tweens onto it. If no target overlaps, it plays a voice and springs back.
 * setShapeData must be called before the first touch.
 */
package com.obmebex.lms.math.shape.match.tetris.entity;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.config.GdxConfig;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.touch.drag.DragAndDropEntityContainer;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.shape.match.tetris.ShapeMatchTetrisGame;
import com.obmebex.lms.math.shape.match.tetris.ShapeMatchTetrisWorld;

import java.util.ArrayList;
import java.util.List;

public class ShapeMatchTetrisEntity extends DragAndDropEntityContainer<SpriteEntity> {

	// a cell of the grid
	static class Point {
		public int row;
		public int column;

		public Point(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public Point() {
			this(0, 0);
		}
	}

	public static final float DURATION_REVERT = 0.15f;
	public static final float DURATION_SETTLE = 0.20f;

	/**
	 * Rows by columns, where 1 marks a filled cell and any other value is skipped; every row is
	 * read as if it were as wide as row 0.
	 */
	public int[][] mShapeData;

	/**
	 * Top-left grid offsets where the shape fits, rebuilt on each touch-down; entry i matches
	 * entry i of mFeasibleDestinations.
	 */
	private List<Point> mFeasiblePositions = new ArrayList<>();

	private List<SpriteEntity> mFeasibleDestinations = new ArrayList<>();

	/**
	 * The offset that setOccupied works on; after a successful drop it is the same Point object
	 * held in mFeasiblePositions.
	 */
	private Point currentPosition = new Point();
	/**
	 * Index of the chosen target, or -1 after a failed drop or before any drop; touch-down frees
	 * the grid cells only when it is not -1.
	 */
	private int pointer = -1;

	private ShapeMatchTetrisWorld mWorld = ShapeMatchTetrisGame.getInstance().getWorld();

	private int mId;

	public ShapeMatchTetrisEntity(SpriteEntity entity, int id) {
		super(entity);
		this.mId = id;
	}

	// create the positions to put the corresponding block
	private void createDestinations() {
		mFeasibleDestinations.clear();

		// The grid origin comes from a per-variant entity, and the block_size entity's position
		// serves as cell width and height; with origin (100, 50) and block (40, 40), row 2 column
		// 3 lands at (220, 130).
		Vector2 initPosition = mWorld.getEntity("block_init_" + mWorld.variant).getPosition();
		// determine the block size

		Vector2 blockSize = mWorld.getEntity("block_size").getPosition();

		for (int i = 0; i < mFeasiblePositions.size(); i++) {
			Vector2 curPosition = new Vector2(initPosition.x + mFeasiblePositions.get(i).column * blockSize.x, initPosition.y + mFeasiblePositions.get(i).row * blockSize.y);

			// Every target reuses the region of the sprite stored as this container's tag.
			SpriteEntity destination = (SpriteEntity) getTag();
			SpriteEntity spriteEntity = new SpriteEntity(destination.getRegion());
			spriteEntity.setPosition(curPosition);
			mFeasibleDestinations.add(spriteEntity);
		}
	}

	// find out all the feasible positions in emptyGrid for this shape
	private void computeFeasiblePositions() {
		mFeasiblePositions.clear();

		// if it doesn't overlap with the occupied area in emptyGrid
		for (int i = 0; i < mWorld.emptyGrid.length - (mShapeData.length - 1); i++) {
			for (int j = 0; j < mWorld.emptyGrid[0].length - (mShapeData[0].length - 1); j++) {
				boolean isFeasible = true;
				for (int row = 0; row < mShapeData.length; row++) {
					for (int column = 0; column < mShapeData[0].length; column++) {
						if (mShapeData[row][column] != 1) {
							continue;
						}
						// A filled shape cell over an empty grid cell is fine, and any other grid
						// value rejects the offset; break leaves only the column loop, but
						// isFeasible stays false.
						if (mWorld.emptyGrid[i + row][j + column] == 1) {
							continue;
						}
						isFeasible = false;
						break;
					}
				}

				Point curPosition = new Point(i, j);
				if (isFeasible) {
					mFeasiblePositions.add(curPosition);
				}
			}
		}

		// print out the information in the feasible positions
		if (GdxConfig.DEBUG) {
			// Id 0 prints as 'a', 1 as 'b', and so on.
			System.out.println("********** the feasible positions select_" + (char) (mId + (int) 'a') + "  ************");
			// print out the feasible positions
			for (int i = 0; i < mFeasiblePositions.size(); i++) {
				System.out.print("                    ");
				System.out.println(mFeasiblePositions.get(i));
			}
		}
	}

	/**
	 * true writes 0 (occupied) and false writes 1 (empty) under every filled cell at
	 * currentPosition, so freeing must happen with the same currentPosition that was marked.
	 */
	private void setOccupied(boolean isAdding) {
		int row = currentPosition.row;
		int column = currentPosition.column;

		if (isAdding) {
			for (int k = 0; k < mShapeData.length; k++) {
				for (int l = 0; l < mShapeData[0].length; l++) {
					if (mShapeData[k][l] != 1) {
						continue;
					}
					mWorld.emptyGrid[row + k][column + l] = 0;
				}
			}
		} else {
			for (int k = 0; k < mShapeData.length; k++) {
				for (int l = 0; l < mShapeData[0].length; l++) {
					if (mShapeData[k][l] != 1) {
						continue;
					}
					mWorld.emptyGrid[row + k][column + l] = 1;

				}
			}
		}
	}

	/**
	 * 如果回弹
	 */
	public void revert() {
		mWorld.playVoice("incorrect_1", null);

		revert(DURATION_REVERT, new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				Gdx.app.log("ShapeMatchTetrisEntity", "the z-order when touching up is:    " + getZOrder());
			}
		});
	}

	@Override
	public void onDrop(float x, float y, float startX, float startY, float dx, float dy) {
		// Drops act only at draw index 1, which touch-down sets when the index was 2 and the
		// settle callback sets back to 2.
		if (getDrawIndex() == 1) {

			// we now start doing the computations
			float curDistance = 10000.0f;
			float distance = 0;
			pointer = -1;

			for (int i = 0; i < mFeasibleDestinations.size(); i++) {
				SpriteEntity spriteEntity = mFeasibleDestinations.get(i);
				if (spriteEntity.collidesWith(this)) {
					distance = spriteEntity.getCenter().cpy().dst(x, y);
					if (distance < curDistance) {
						pointer = i;
						currentPosition = mFeasiblePositions.get(i);
						curDistance = distance;
					}
				}
			}
			if (pointer != -1) {

				// mark the occupied area
				setOccupied(true);
				// move to the corresponding destination
				moveTo(mFeasibleDestinations.get(pointer));
			} else {
				revert();
			}
		}
	}


	@Override
	public void onTouch(int type, float x, float y) {
		// 当手指触点时
		if (type == 1) {
			System.out.println("************************************************" + mId + "**********");
			if (getDrawIndex() == 2) {
				setDrawIndex(1);
				setZOrder(getZOrder() + 1000);
				mWorld.sortEntities();
			}
			// Raises the shape to z-order 1016 while it is held; type 2 moves reassert this.
			setZOrder(4 * 254);
			mWorld.sortEntities();

			if (this.pointer != -1) {
				setOccupied(false);
			}
			mWorld.playSound("pick", 1.0f);

			// calculate the feasible positions
			computeFeasiblePositions();

			createDestinations();

			Gdx.app.log("ShapeMatchTetrisEntity", "the z-order when touching down is:    " + getZOrder());
		}
		if (type == 2) {
			setZOrder(4 * 254);
			mWorld.sortEntities();
		}

		// The parent class carries out the actual dragging for every touch type.
		super.onTouch(type, x, y);
	}

	public void moveTo(SpriteEntity destination) {
		// The total weight is counted as soon as a drop succeeds, before the tween runs.
		mWorld.incrementTotalWeight();

		Tween.to(this, EntityAccessor.XY, DURATION_SETTLE).target(destination.getX(), destination.getY())
				.setCallback(new TweenCallback() {

					@Override
					public void onEvent(int type, BaseTween<?> source) {
						mWorld.playSound("put", 1.0f);
						// Once settled, the shape drops to z-order 6 and draw index 2, which arms
						// the next touch-down.
						setZOrder(6);
						mWorld.sortEntities();
						setDrawIndex(2);
						Gdx.app.log("ShapeMatchTetrisEntity", "the z-order when touching up is:    " + getZOrder());
					}
				}).start(mWorld.getTweenManager());

		// The grid is checked right after the cells are marked, so onAllPlaced can run before the
		// settle tween ends.
		if (mWorld.isGridClear()) {
			mWorld.onAllPlaced();
		}
	}

	public void setShapeData(int[][] data) {
		mShapeData = data;
	}

}
