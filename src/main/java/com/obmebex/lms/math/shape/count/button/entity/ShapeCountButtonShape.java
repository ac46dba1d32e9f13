/*
 * Sprite entity that stands for one shape row in the button game, holding its display name, id and
 * correct count. The constructor replaces the given sprite in the world with this one. getName
 * supplies the attachment name used to fill slots, and getAnswer is the count compared with the
 * player's choice.
 */
package com.obmebex.lms.math.shape.count.button.entity;

import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.shape.count.button.ShapeCountButtonGame;
import com.obmebex.lms.math.shape.count.button.ShapeCountButtonWorld;

public class ShapeCountButtonShape extends SpriteEntity {
    private ShapeCountButtonWorld mWorld;
    private String mName;
    //答案
    public int mAnswer;
    public int mId;

    public ShapeCountButtonShape(SpriteEntity spineAnimation, int answer,int id, String name) {
        super(spineAnimation);
        this.mAnswer = answer;
        this.mId = id;
        this.mName = name;
        mWorld = ShapeCountButtonGame.getInstance().getWorld();
        mWorld.removeEntity(spineAnimation);
        mWorld.addEntity(this);
    }
    @Override
    public String getName(){
        return mName;
    }
    public int getAnswer(){
        return mAnswer;
    }
}
