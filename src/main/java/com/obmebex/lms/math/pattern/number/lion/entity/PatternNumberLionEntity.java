/*
 * A touchable gong area for a number-sequence round, which keeps all its progress in fields of the
 * shared world. On a type 1 touch it plays this gong's sound and hit animation. It then compares
 * this gong's 1-based number with the value at the world's firstActiveIndex. A match stops the
 * light timer, records a correct answer, plays the bingo animation on that number and moves to the
 * next one. A miss records a wrong answer, goes back to the first number and turns the timer back
 * on. Reaching index 5 calls win.
 */
package com.obmebex.lms.math.pattern.number.lion.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.lms.math.pattern.number.lion.PatternNumberLionGame;
import com.obmebex.lms.math.pattern.number.lion.PatternNumberLionWorld;

import com.obmebex.gdx.input.TouchListener;

public class PatternNumberLionEntity extends SpriteEntity implements TouchListener {

    private PatternNumberLionWorld mWorld;
    // 表示不同的鼓
    private int mIndex;

    /**
     * The hit area is a circle of the given radius around origin. The index is zero-based: index 0
     * plays "gong1", uses gongSpines[0] and matches the value 1.
     */
    public PatternNumberLionEntity(Vector2 origin, float radius, int index) {

        setHitBounds(new Circle(origin.x, origin.y, radius));
        // The world is read from the game singleton once, here, so the game must already hold its
        // world when gongs are built.
        mWorld = PatternNumberLionGame.getInstance().getWorld();
        mIndex = index;

    }

    @Override
    public void onTouch(int type, float x, float y) {

        // Only type 1 is handled. Touches on any other type are ignored.
        if(type == 1) {

            mWorld.playSound("gong" + (mIndex + 1),1);
            mWorld.gongSpines[mIndex].setAnimation("hit",false);
            mWorld.gongSpines[mIndex].play();
            // For example, the gong with index 2 counts as correct only while
            // numberValues[firstActiveIndex] is 3.
            if((mIndex + 1) == mWorld.numberValues[mWorld.firstActiveIndex]){

                mWorld.lightTimer.setEnabled(false);
                mWorld.recordAnswer(true);

                // 关闭上一个被点亮的灯,播放bingo 动画
                mWorld.numberEntities[mWorld.firstActiveIndex].stop();
                mWorld.numberEntities[mWorld.firstActiveIndex].setAnimation("bingo",true);
                mWorld.numberEntities[mWorld.firstActiveIndex].play();

                // 跳到下一个点亮状态
                mWorld.firstActiveIndex += 1;
                mWorld.playSound("bingo",1);

            }else{

                mWorld.recordAnswer(false);
                // A wrong tap throws away all progress, so the sequence must be tapped again from
                // the start.
                mWorld.firstActiveIndex = 0;
                mWorld.lightTimer.setEnabled(true);

            }

            // This runs after either branch. After a miss the index is 0, so only the fifth
            // matching tap in a row reaches 5.
            if(mWorld.firstActiveIndex == 5){
                Gdx.app.log("PatternNumberLionEntity", "it is finished ! ");
                mWorld.win();
            }
        }
    }


}
