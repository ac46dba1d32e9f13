/*
 * A grid cell sprite that also handles maze touches. Each cell stores its own row and column, but
 * touch handling works from the world's current cell. It recomputes the allowed neighbors, checks
 * whether the touch point lies inside one of them, and if so moves the current cell there and
 * extends or undoes the path. It gets the world from the game's shared instance when constructed,
 * so the world must already exist when init builds cells.
 */
package com.obmebex.lms.math.position.maze.field.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.position.maze.field.PositionMazeFieldGame;
import com.obmebex.lms.math.position.maze.field.PositionMazeFieldWorld;

import com.obmebex.gdx.input.TouchListener;

public class PositionMazeFieldEntity extends SpriteEntity implements TouchListener {

    private String mName;
    private int mRow, mColumn;
    private PositionMazeFieldWorld mWorld;

    public PositionMazeFieldEntity(SpriteEntity entity, int row, int column) {
        super(entity);

        // Keeps the world found at construction; a later newInstance does not change it.
        mWorld = PositionMazeFieldGame.getInstance().getWorld();
        mRow = row;
        mColumn = column;


    }

    /**
     * Scans the four neighbor slot pairs. When a neighbor contains (x, y), the current cell moves
     * there. If that cell's center equals the second-to-last path point, the last point is
     * removed; otherwise the center is appended. For example, with path [A, B], touching A leaves
     * [A], while touching a new C gives [A, B, C].
     */
    private void trackPath(float x, float y) {

        for (int index = 0; index < PositionMazeFieldWorld.POSITIONS; index += 2) {

            int row = mWorld.neighbors[index];
            int column = mWorld.neighbors[index + 1];
            if (row == -1 || column == -1) {
                continue;
            }

            if (mWorld.cells[row][column].containsPoint(x, y)) {
                mWorld.currentRow = row;
                mWorld.currentColumn = column;

                // The finish is scheduled rather than started at once, so the final move still
                // updates the path below.
                if (row == PositionMazeFieldWorld.FINISH_ROW && column == PositionMazeFieldWorld.FINISH_COLUMN) {
                    //don't play cg here, shedule
                    mWorld.scheduleFinish();
                }

                int size = mWorld.path.size();
                Vector2 last = mWorld.cells[row][column].getCenter();
                if (size > 1) { //at least two position in the list
                    Gdx.app.log("PositionGridWindowEntity", "there are more than two positions in the list");
                    Vector2 second_last = mWorld.path.get(size - 2);

                    if (second_last.equals(last)) { //undo
                        mWorld.path.remove(size - 1);
                    } else {
                        mWorld.path.add(last);
                    }

                } else { //there is only one position in the list
                    Gdx.app.log("PositionGridWindowEntity", "there are only one position in the list");
                    mWorld.path.add(last);
                }

            }

        }

    }

    @Override
    public void onTouch(int type, float x, float y) {

        // Once the game is finished, touches on any cell do nothing.
        if (mWorld.gameFinished) { //don't allow move when game is finished
            return;
        }

        // The logs name codes 1, 2 and 3 as touch down, move and up.
        if (type == 1) {
            Gdx.app.log("PositionGridWindowEntity", "it is touch down !");
            mName = (String) this.getTag();

            Gdx.app.log("PositionGridWindowEntity", "this block's name, row and column are: " + mName + " " + mRow + " " + mColumn);
            // Uses the world's current cell rather than this cell's own position, so neighbors
            // always describe moves from the end of the path, wherever the touch lands.
            mWorld.onCellSelected(mWorld.currentRow, mWorld.currentColumn);

        }

        if (type == 2) {
            Gdx.app.log("PositionGridWindowEntity", "it is touch move !");
            mWorld.onCellSelected(mWorld.currentRow, mWorld.currentColumn);

            // Refreshing before tracking lets a drag step one neighbor at a time from the newly
            // reached cell.
            trackPath(x, y);

        }

        if (type == 3) {
            Gdx.app.log("PositionGridWindowEntity", "it is touch up !");

            // Touch up does no refresh, so it tracks against the neighbors left by the last down
            // or move.
            trackPath(x, y);
        }

    }

}
