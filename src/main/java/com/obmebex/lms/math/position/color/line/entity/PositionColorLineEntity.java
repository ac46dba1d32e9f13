/*
 * A grid cell that turns touches into coloured lines drawn between matching dots. A press on a
 * coloured cell restarts that colour's list in the shared world, with this cell as its first
 * entry. Drags then extend or shorten the current list through handleTap. A release keeps the list
 * only if it ends on a cell of its own colour, and then asks the world whether every line is full.
 * Every cell works through state held in the world (lastRow/lastColumn, currentColorIndex and the
 * colour lists), so a press has to come before the drags that build on it.
 */
package com.obmebex.lms.math.position.color.line.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.position.color.line.PositionColorLineGame;
import com.obmebex.lms.math.position.color.line.PositionColorLineWorld;

import com.obmebex.gdx.input.TouchListener;

public class PositionColorLineEntity extends SpriteEntity implements TouchListener {

	private SpriteEntity mEndDotEntity;
	private SpriteEntity mDot;
	private int mRow;
	private int mColumn;
	private String mColor; // 空格子的颜色应该设为null
	private Vector2 mPosition = new Vector2();
	private Vector2 mSize = new Vector2();
	private PositionColorLineWorld mWorld;

	public PositionColorLineEntity(Vector2 position, Vector2 size, int row, int column, String color, SpriteEntity dot) {
		setHitBounds(new Rectangle(position.x, position.y, size.x, size.y));
		mWorld = PositionColorLineGame.getInstance().getWorld();
		this.mRow = row;
		this.mColumn = column;
		this.mColor = color;
		this.mPosition = position;
		this.mSize = size;
		this.mDot = dot;
	}
	
	/**
	 * Reads the four row/column pairs in the world's adjacentCells, skipping any pair holding -1,
	 * and acts on the neighbour whose bounds contain the touch point; that neighbour becomes
	 * lastRow/lastColumn.
	 */
	private void handleTap(float x, float y){
		for (int i = 0; i < 8; i += 2){
			int tempRow = mWorld.adjacentCells[i];
			int tempCol = mWorld.adjacentCells[i + 1];
		
			if (tempRow != -1 && tempCol != -1
					&& mWorld.gridEntities[tempRow][tempCol].containsPoint(x, y)){

				mWorld.lastRow = tempRow;
				mWorld.lastColumn = tempCol;
				for (int j = 0; j < 5; j++){
					// Entering a cell that another colour's line already uses erases that whole
					// line and plays an error sound; the loop assumes five colour lists.
					if (j != mWorld.currentColorIndex && mWorld.colorLists[j].contains(mWorld.gridEntities[mWorld.lastRow][mWorld.lastColumn])){
						mWorld.colorLists[j].clear();
						mWorld.playSound("incorrect_1");
					}
				}
				// 当自己所在颜色列表的长度大于1时，检查将要添加到列表中的格子是否为该颜色列表中倒数第二个元素，如果是则要先把最后一个格子从该列表中删除
				if (mWorld.colorLists[mWorld.currentColorIndex].size() > 1){
					// Touching the second-to-last cell counts as a step backwards: for the list
					// A,B,C, touching B drops C and leaves A,B, instead of adding B a second time.
					if (mWorld.colorLists[mWorld.currentColorIndex]
							.get(mWorld.colorLists[mWorld.currentColorIndex].size() - 2)
							.getRow() == tempRow
							&&
							mWorld.colorLists[mWorld.currentColorIndex]
							.get(mWorld.colorLists[mWorld.currentColorIndex].size() - 2)
							.getColumn() == tempCol
					)
					{
						mWorld.colorLists[mWorld.currentColorIndex].removeAt(mWorld.colorLists[mWorld.currentColorIndex].size() - 1);
					}else {
						mWorld.colorLists[mWorld.currentColorIndex].add(mWorld.gridEntities[tempRow][tempCol]);
						mWorld.playSound("tap_2");
					}
				}else{
					mWorld.colorLists[mWorld.currentColorIndex].add(mWorld.gridEntities[tempRow][tempCol]);
					mWorld.playSound("tap_2");
				}
				
				// 检查是否走了回头路，如果走了，删除相关格子
				int listSize = mWorld.colorLists[mWorld.currentColorIndex].size();
				// If the new cell also appears earlier, the line has looped back on itself.
				// changeSize ends as the last matching index j below size-2, and size-j-1 tail
				// entries are removed. Example: for A,B,C,D,B, j=1, so 5-1-1=3 entries go, leaving
				// A,B.
				if (listSize > 3){
					int changeSize = -1;
					for (int j = 0; j < listSize - 2; j++){
						if (mWorld.colorLists[mWorld.currentColorIndex].get(j)
								.equals(mWorld.gridEntities[mWorld.lastRow][mWorld.lastColumn])
						) {
							Gdx.app.log("PositionColorLineWorld", "the changeSize is : " + j);
							mWorld.lastRow = mWorld.colorLists[mWorld.currentColorIndex].get(j).getRow();
							mWorld.lastColumn = mWorld.colorLists[mWorld.currentColorIndex].get(j).getColumn();
							changeSize = j;
						}
					}
				
					if (changeSize > -1) {
						for (int j = 0; j < listSize - changeSize - 1; j++) {
							mWorld.colorLists[mWorld.currentColorIndex].removeAt(mWorld.colorLists[mWorld.currentColorIndex].size() - 1);
						}
					}
				}
			}
		}
	}

	public int getRow(){
		return mRow;
	}

	public String getColor(){
		String color = new String();
		return this.mColor;
	}

	/**
	 * Type 1 starts a line, type 2 follows a drag and type 3 ends it; none of them does anything
	 * once the world reports allLinesFull.
	 */
	@Override
	public void onTouch(int type, float x, float y) {
		// 在刚点击的时候
		if (type == 1){
			if (mWorld.allLinesFull == false) {
				mWorld.incrementTotalWeight();

				if (mDot != null) {
					mWorld.playSound("tap_2");
					mDot.setScale(1.3f);
				}

				// Only a coloured cell starts a line: the old list of its colour is cleared, this
				// cell becomes the first entry, and the last, pending and current state plus
				// currentColorIndex point at it.
				if (!mColor.equals("null")){
					// 删除之前点击过的点生成的颜色列表
					for (int j = 0; j < 5; j++){
						if (mWorld.colorLists[j].getColor().equals(mColor)){
							mWorld.colorLists[j].clear();
						}
					}

					// 更新状态标志位
					mWorld.pendingColumn = mWorld.lastColumn = mColumn;
					mWorld.pendingRow = mWorld.lastRow = mRow;
					mWorld.pendingColor = mWorld.currentColor = mColor;

					for (int j = 0; j < 5; j++){
						if (mWorld.colorLists[j].getColor().equals(mColor)){
							mWorld.colorLists[j].add(this);
							mWorld.currentColorIndex = j;
						}
					}
				}
			}
		}

		// 在刚开始移动的时候
		if (type == 2){
			if (mWorld.allLinesFull == false) {
				// These are reset to -1 on release and set again only by a press on a coloured
				// cell, so after a release a drag that began on an empty cell does nothing.
				if (mWorld.lastRow != -1 && mWorld.lastColumn != -1) {
					// 根据上一个所在的格子和手指移动的方向来更新允许移动的格子标志位，并设置前一个所在格子的颜色
					mWorld.updateMoveFlags(mWorld.lastRow, mWorld.lastColumn, mWorld.currentColor);
					handleTap(x, y);

					// 放大最后一个格子的dot
					if (mColor != "null") {
						if (mWorld.colorLists[mWorld.currentColorIndex].get(mWorld.colorLists[mWorld.currentColorIndex].size() - 1).getDot() != null) {
							mWorld.colorLists[mWorld.currentColorIndex].get(mWorld.colorLists[mWorld.currentColorIndex].size() - 1).getDot().setScale(1.3f);
							// 记住最后一个格子的dot，以便之后把它缩小
							if (mWorld.colorLists[mWorld.currentColorIndex].size() != 1) {
								mEndDotEntity = mWorld.colorLists[mWorld.currentColorIndex].get(mWorld.colorLists[mWorld.currentColorIndex].size() - 1).getDot();
							}
						}
					}

					// Once the line's tail has left a dot for a cell without one, the remembered
					// dot is shrunk back and forgotten.
					if (mEndDotEntity != null) {
						if (mWorld.colorLists[mWorld.currentColorIndex].get(mWorld.colorLists[mWorld.currentColorIndex].size() - 1).getDot() == null) {
							mEndDotEntity.setScale(1);
							mEndDotEntity = null;
						}
					}
				}
			}
		}

		// 结束点击时候：
		if (type == 3){
			if (mWorld.allLinesFull == false) {
				if (mDot != null){
					mDot.setScale(1);
				}

				if (mColor != "null") {
					if (mWorld.colorLists[mWorld.currentColorIndex].get(mWorld.colorLists[mWorld.currentColorIndex].size() - 1).getDot() != null) {
						mWorld.colorLists[mWorld.currentColorIndex].get(mWorld.colorLists[mWorld.currentColorIndex].size() - 1).getDot().setScale(1);
					}
				}

				// 还原状态变量
				mWorld.lastRow = -1;
				mWorld.lastColumn = -1;

				// 检查该颜色列表是否正常，直观上来说就是最后一个格子必须是dot。如果不正常，则删除整个颜色列表；否则播放正确的反馈
				if (mWorld.colorLists[mWorld.currentColorIndex].endsInColor() == false){
					if (mDot != null){
						mWorld.playSound("incorrect_1");
					}
					mWorld.colorLists[mWorld.currentColorIndex].clear();
				}else {
					if (mDot != null){
						mWorld.playSound("correct", 1.0f);
					}
				}

				// 检测所有线路是否完整
				mWorld.checkAllLinesFull();
			}
		}
	}

	public int getColumn(){
		return mColumn;
	}

	public SpriteEntity getDot(){
		return mDot;
	}

	/**
	 * Example: position (100, 200) and size (80, 80) give the centre (140, 240); each call returns
	 * a new vector.
	 */
	public Vector2 getCenter(){
		Vector2 temp = new Vector2();
		temp.x = mPosition.x + mSize.x / 2;
		temp.y = mPosition.y + mSize.y / 2;
		return temp;
	}
}
