/*
 * Runs a shape-matching round in which four shapes are split over two 2x2 boards, with a grid
 * answer entity for each shape placed at the same cell of a third grid. onStart picks two random
 * cells on the right board, puts the other two shapes in the cells left over on the left board,
 * and records each shape's cell in shapeIndices. The shapeEntities, gridEntities and shapeIndices
 * arrays all share the shape index i. Once every grid entity reports a match, onAnswerFinished
 * waits 0.5 s and then calls playResultAnimation, which slides both boards together and plays the
 * match animation followed by the egg.
 */
package com.obmebex.lms.math.pattern.shape.grid;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.shape.grid.entity.PatternShapeGridEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图形配对数学游戏
 */
public class PatternShapeGridWorld extends BaseMathWorld {

    /**
     * The layers interleave so that each board's shapes draw above that board, while the right
     * board draws above the left board's shapes.
     */
    public static final int Z_ORDER_BOARD_L = 1;
    public static final int Z_ORDER_SHAPE_L = 2;
    public static final int Z_ORDER_BOARD_R = 3;
    public static final int Z_ORDER_SHAPE_R = 4;

    //格子积木个数
    public static final int NUM_LEFTGRID_SHAPES = 2;

    // 图形积木块个数
    public static final int NUM_COLUMN = 2 ; //积木块列数
    /**
     * Index i of SHAPE_NAMES is shape i; its texture is found by the name, and its block texture
     * by the name plus "block".
     */
    public static final int NUM_SHAPES = 4;
    public static final String[] SHAPE_NAMES = {
            "heart", "round", "triangle", "star"
    };
    public static final float DURATION_SHOW = 1.0f;
    /**
     * Length of every slide tween in playResultAnimation; boards and shapes share it, so they
     * arrive together.
     */
    public static final float DURATION_MOVE = 3.0f;

    public SpineAnimationEntity matchEntity;
    public SpriteEntity leftBoard;
    public SpriteEntity rightBoard;
    public SpriteEntity shapeEntities[] = new SpriteEntity[NUM_SHAPES];
    public PatternShapeGridEntity gridEntities[] = new PatternShapeGridEntity[NUM_SHAPES] ;
    public int answerCount;
    public boolean enabled;

    public Vector2 leftShapeOrigin = new Vector2() ;
    public Vector2 rightShapeOrigin = new Vector2() ;
    public Vector2 shapeSize = new Vector2() ;

    public Vector2 rockOrigin = new Vector2() ;
    public Vector2 rockOffset = new Vector2() ;

    /**
     * Cell number 0 to 3 for each shape, where row = index / NUM_COLUMN and column = index %
     * NUM_COLUMN; playResultAnimation uses it to pick the Spine slot.
     */
    public int shapeIndices[] = new int[NUM_SHAPES];
    public PatternShapeGridWorld(JadeAsset mAssets) {
        super(mAssets);
    }

    @Override
    public void onStart() {
        super.onStart();
        answerCount = 0;
        enabled = true;

        matchEntity = (SpineAnimationEntity)getEntity( "math_match_shape");
        setRandomEggAnimation( matchEntity,true);

        //add board
        leftBoard = (SpriteEntity)getEntity("board_l");
        leftBoard.setZOrder( Z_ORDER_BOARD_L);
        rightBoard = (SpriteEntity)getEntity("board_r");
        rightBoard.setZOrder( Z_ORDER_BOARD_R);

        // Every grid entity gets all four block textures plus both variants of the blank button
        // region.
        TextureRegion blocks[] = new TextureRegion[4];
        for( int i = 0; i < 4; i++) {
            blocks[i] = mathAsset.getTextureRegion( mathAsset.getPath() + "/static.txt", SHAPE_NAMES[i]+"block");
        }
        TextureRegion buttonOne = mathAsset.getTextureRegion( mathAsset.getPath() + "/static.txt", "buttonblank", 1);
        TextureRegion buttonTwo = mathAsset.getTextureRegion( mathAsset.getPath() + "/static.txt", "buttonblank", 2);

        //根据图片的坐标确定,图片在界面的中央 和积木的相对位置
        shapeSize = getEntity("shape_relative").getCenter();
        leftShapeOrigin.x = getEntity( "board_l").getCenterX() - 0.5f*shapeSize.x ;
        leftShapeOrigin.y = getEntity( "board_l").getCenterY() - 0.5f*shapeSize.y ;

        rightShapeOrigin.x = getEntity("board_r").getCenterX() - 0.5f*shapeSize.x ;
        rightShapeOrigin.y = getEntity("board_r").getCenterY() - 0.5f*shapeSize.y ;

        //匹配岩石积木的位置
        rockOrigin.x = getEntity("rockblock").getCenterX() - 1.0f * shapeSize.x;
        rockOrigin.y = getEntity("rockblock").getCenterY() - 1.0f * shapeSize.y;

        rockOffset = getEntity("rockrelative").getCenter();

        // Starts as the free cells 0 to 3; cells taken by the right board are removed from it.
        List indexList = new ArrayList() ;
        for( int i = 0; i < NUM_SHAPES; i++) {
            int index = new Integer( i) ;
            indexList.add( index);
        }

        Vector2 shapeOrigins[] = new Vector2[NUM_SHAPES] ;
        for( int i = 0; i < NUM_SHAPES; i++) {
            //所有图形都随机生成位置
            TextureRegion shapeRegion =
                    mathAsset.getTextureRegion( mathAsset.getPath() + "/static.txt", SHAPE_NAMES[i]);
            shapeEntities[i] = new SpriteEntity(shapeRegion);
            int index = 0 ;
            int row = 0 ;
            int column = 0 ;
            // For example, if the random picks are positions 3 and then 0, cells 3 and 0 go to the
            // right board, the list becomes [1, 2], and shapes 2 and 3 take cells 1 and 2 on the
            // left board.
            if (i < NUM_LEFTGRID_SHAPES) {
                //right origin
                int shapeIndex = RandomUtil.nextInt(indexList.size());
                int newIndex = (int)indexList.get(shapeIndex);
                row = newIndex / NUM_COLUMN;
                column = newIndex % NUM_COLUMN;

                shapeEntities[i].setCenter(rightShapeOrigin.x + column * shapeSize.x, rightShapeOrigin.y + row * shapeSize.y);
                // shapeIndex is a primitive int, so this removes by position, not by value, which
                // leaves only unused cells in the list.
                indexList.remove(shapeIndex);
                index = newIndex ;
            } else {
                // After two removals, positions 0 and 1 are the only entries left, so the left
                // board gets exactly the cells the right board did not use.
                int shapeIndex = i - NUM_LEFTGRID_SHAPES ;
                int newIndex = (int)indexList.get(shapeIndex);
                row = newIndex / NUM_COLUMN;
                column = newIndex % NUM_COLUMN;

                shapeEntities[i].setCenter(leftShapeOrigin.x + column * shapeSize.x, leftShapeOrigin.y + row * shapeSize.y);
                index = newIndex ;
            }

            shapeOrigins[i] = new Vector2() ;
            // The answer entity uses the same row and column as its shape, so the answer grid
            // mirrors the layout of the shapes.
            shapeOrigins[i].set( rockOrigin.x + column * rockOffset.x, rockOrigin.y + row * rockOffset.y) ;

            shapeIndices[i] = index ;
            // The tag carries the shape name to the grid entity built below.
            shapeEntities[i].setTag((Object) new String( SHAPE_NAMES[i])) ;
            addEntity( shapeEntities[i]);
        }

        //add shape entities
        addEntities( shapeEntities) ;

        //add grid entities
        for( int i = 0; i < NUM_SHAPES; i++) {
            // Shapes on the right half of the screen sit on the right board and take its layer;
            // the rest take the left shape layer.
            if (shapeEntities[i].getCenterX() > this.getWidth() / 2) {
                shapeEntities[i].setZOrder(Z_ORDER_SHAPE_R);
            } else {
                shapeEntities[i].setZOrder(Z_ORDER_SHAPE_L);
            }
            String shapeName = (String)shapeEntities[i].getTag() ;
            gridEntities[i] = new PatternShapeGridEntity( shapeOrigins[i].x, shapeOrigins[i].y, buttonOne, buttonTwo,
                    blocks,shapeName);
            addEntity( gridEntities[i]) ;
        }
        sortEntities() ;

        // Registers one pending weight per shape, 1 to 4; onAnswerFinished calls updateWeights.
        for( int i = 1; i <= NUM_SHAPES; i++)
            addPendingCorrectWeight( i) ;
    }

    /**
     * The loop checks all four grid entities without stopping early; the result is true only if
     * each one reports a match.
     */
    public boolean isAllAnswered() {
        boolean isAllFull = true ;
        for( int i = 0; i < NUM_SHAPES; i++) {
            if( gridEntities[i].isMatch() == false)
                isAllFull = false ;
        }
        return isAllFull ;
    }

    public void playResultAnimation() {

        for( int i = 0; i < NUM_SHAPES; i++) {
            // For each shape, the Spine slot "block" plus its cell number gets the attachment
            // named by that grid entity's name plus "block".
            matchEntity.setAttachment( "block" + shapeIndices[i], gridEntities[i].getName() +"block");
        }

        //remove match entitys
        for( int i = 0; i < gridEntities.length; i++) {
            removeEntity( gridEntities[i]);
            gridEntities[i].setHighlighted( false);
        }

        playSound( "board",1.0f);

        // Both boards move this same distance toward each other: the left one to the right and the
        // right one to the left.
        float shift = getEntity( "plus").getCenterX() - getEntity("board_l").getCenterX();

        // tween type 1 moves along x
        for( int i = 0; i < NUM_SHAPES; i++) {
            // Shapes on the right layer slide left with their board. Left-board shapes slide right
            // under the right board; when they arrive they play "show", move up to the right shape
            // layer and trigger a re-sort so they draw on top.
            if( shapeEntities[i].getZOrder() == Z_ORDER_SHAPE_R) {
                Tween.to(shapeEntities[i],EntityAccessor.X,DURATION_MOVE).target(shapeEntities[i].getX() - shift).start(getTweenManager());
            } else {
                final SpriteEntity shape = shapeEntities[i] ;
                Tween.to(shapeEntities[i],EntityAccessor.X,DURATION_MOVE).target(shapeEntities[i].getX() + shift).start(getTweenManager()).
                        setCallback(new TweenCallback() {
                            @Override
                            public void onEvent(int type, BaseTween<?> source) {
                                playSound("show",1.0f);
                                shape.setZOrder( Z_ORDER_SHAPE_R);
                                sortEntities() ;
                            }
                        });
            }
        }
        Tween.to(rightBoard,EntityAccessor.X,DURATION_MOVE).target(rightBoard.getX() - shift).start(getTweenManager());
        // Both board tweens share a duration, so this callback fires as the slide ends. It raises
        // the left board to the right board's layer, then 0.5 s later plays the match sound and
        // animation, followed by the egg.
        Tween.to(leftBoard,EntityAccessor.X,DURATION_MOVE).target(leftBoard.getX() + shift).start(getTweenManager()).
                setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        leftBoard.setZOrder( Z_ORDER_BOARD_R);
                        sortEntities() ;
                        schedule(new Timer.Task()
                        {
                            @Override
                            public void run() {
                                playSound("math_match_shape", null,false,1.0f);
                                playEntityThenEgg(matchEntity);
                            }
                        }, 0.5f);
                    }
                });

    }

    /**
     * Leaving the round simply calls exit().
     */
    public void onExit() {
        exit();
    }

    /**
     * Clears enabled and updates the weights at once, then starts the result animation 0.5 s
     * later.
     */
    public void onAnswerFinished() {

        this.enabled = false ;
        updateWeights();

        schedule(new Timer.Task()
        {
            @Override
            public void run() {
                playResultAnimation();
            }
        }, 0.5f);
    }

}
