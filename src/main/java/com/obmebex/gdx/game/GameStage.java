package com.obmebex.gdx.game;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.obmebex.gdx.entity.EntityGroup;

/**
 * Where entities live: the root group, the cameras that view it and the tweens that move it.
 */
public interface GameStage {

    EntityGroup getRootEntity();

    OrthographicCamera getRootCamera();

    OrthographicCamera getChildCamera();

    TweenManager getTweenManager();
}
