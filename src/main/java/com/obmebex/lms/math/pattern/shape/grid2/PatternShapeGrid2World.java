/*
 * World for the second grid activity that starts the game as soon as it starts and, on complete,
 * blocks input and ends the game half a second later.
 */
package com.obmebex.lms.math.pattern.shape.grid2;

import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;

public class PatternShapeGrid2World extends BaseMathWorld {

    public PatternShapeGrid2World(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public void onStart() {
        startGame();
    }

    // 停止后延时结束游戏
    public void complete() {
        disableInput();
        schedule(new Timer.Task() {

            @Override
            public void run() {
                mathGame.finish();
            }
        }, 0.5f);
    }
}
