/*
 * Supplies the activity's game object as a lazily created shared instance and reports
 * AssetInfo.TYPE as its type.
 */
package com.obmebex.lms.math.shape.position.grid;

import com.obmebex.lms.math.BaseMathGame;

public class ShapePositionGridGame extends BaseMathGame<ShapePositionGridWorld,ShapePositionGridAsset>{

    private static ShapePositionGridGame instance;

    public static ShapePositionGridGame getInstance() {
        if (instance == null) {
            instance = new ShapePositionGridGame();
        }

        return instance;
    }
   /**
    * Always replaces the shared instance, so later getInstance calls return this new one.
    */
   public static ShapePositionGridGame newInstance() {
        instance = new ShapePositionGridGame();
       return  instance;
   }
 @Override
    public String getType(){
        return AssetInfo.TYPE;
    }

}
