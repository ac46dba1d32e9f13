/*
 * Runs one round of a grid colouring puzzle. init picks a random level, reads that level's cells
 * and answer colours from cases.txt, and builds one entity per cell. One random cell starts solved
 * and disabled, and the player taps the rest through the colours. After every tap an entity calls
 * isAllCorrect, and then showFinish once all states match. entities, cellPositions and answers are
 * parallel arrays indexed by cell.
 */
package com.obmebex.lms.math.pattern.color.lateral;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.color.lateral.entity.PatternColorLateralEntity;

import com.obmebex.gdx.util.RandomUtil;

public class PatternColorLateralWorld extends BaseMathWorld {
    public static final float DURATION_FADE = 0.5f;
    /**
     * A name's index is a colour state. Each name serves both as a texture region in static.txt
     * and as an attachment on the paper animation, and the array length sets the tap cycle in the
     * entity.
     */
    public static final String[] COLOR_NAMES = new String[] { "blue", "red", "green", "purple", "yellow"};
    public static final Vector2[] BUTTON_POSITIONS1 = {
            new Vector2(2, 1),  // 0
            new Vector2(2, 2),  // 1
            new Vector2(1, 2)   // 2
    };
    public static final int[] ANSWERS1 = { 0, 1, 2 };

    public PatternColorLateralEntity[] entities;
    public Vector2[] cellPositions;
    public int[] answers;
    public SpineAnimationEntity paperAnimation;
    public int level;
    public PatternColorLateralWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();
        level = RandomUtil.nextInt(5);
        // cases.txt 中每个level占两行：格子坐标（x,y;x,y...）与对应的正确颜色序号
        String caseFile = mathAsset.readText(mathAsset.getPath()+"/cases.txt");
        // The file may use either carriage return plus newline or plain newline endings.
        String lineBreak = "\\r?\\n";//换行符
        // Entries 2*level and 2*level+1 of the split text hold the cells as "x,y;x,y..." and the
        // answer indices as "a,b,...". For example, level 2 reads entries 4 and 5, so the file
        // needs at least 2*level+2 entries.
        String[] listTemp= caseFile.split(lineBreak);
        String[] idxs= listTemp[level*2].trim().split(";");
        String[] ids= listTemp[level*2+1].trim().split(",");
        cellPositions = new Vector2[idxs.length];
        answers = new int[ids.length];
        // Each cell must be two comma-separated integers, or parseInt throws. The placing loop
        // reads cellPositions for every answer, so there must be at least as many cells as
        // answers.
        for (int i=0; i<idxs.length; i++){
            String[] idx = idxs[i].split(",");
            int x=Integer.parseInt(idx[0]);
            int y=Integer.parseInt(idx[1]);
            System.out.println("**************"+x+y+"********************");
            cellPositions[i]=new Vector2();
            cellPositions[i].x=x;
            cellPositions[i].y=y;
        }

        for (int i=0; i<ids.length; i++){
            int id=Integer.parseInt(ids[i]);
            System.out.println("**************"+id+"********************");
            answers[i]=id;
        }

        entities = new PatternColorLateralEntity[answers.length];

        paperAnimation = (SpineAnimationEntity) getEntity("paper");
        setRandomEggAnimation(paperAnimation, true);

        //读入blocks图片并展示
        TextureRegion blocks = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", "blocks_"+(char)(level+97));
        Entity blocks_tile=new SpriteEntity(blocks);
        // The new sprite takes the placeholder's centre, and the placeholder is then removed, so
        // only the level's image remains.
        blocks_tile.setCenter(getEntity("blocks").getCenter());
        addEntity(blocks_tile);
        removeEntity(getEntity("blocks"));

        Vector2 grid_init = getEntity("grid_init").getCenter();
        Vector2 grid_size = getEntity("grid_size").getCenter();
        TextureRegion[] mElementRegions = new TextureRegion[COLOR_NAMES.length];
        for (int i = 0; i < COLOR_NAMES.length; i++) {
            mElementRegions[i] = mathAsset.getTextureRegion(mathAsset.getPath()+"/static.txt", COLOR_NAMES[i]);
        }
        int n = RandomUtil.nextInt(entities.length);//随机取出需要复位的块
        for (int i = 0; i < answers.length; i++) {

            int x = (int)cellPositions[i].x;
            int y = (int)cellPositions[i].y;
                // pointer numbers the cells row by row, four per row, starting from 1. For
                // example, cell (2,1) gives 1*4+2+1 = 7 and drives the attachment "color7".
                int pointer = (int)(cellPositions[i].y * 4 + cellPositions[i].x) + 1;
                if(i != n){
                    // Player cells are built on the blue region but keep state -1 from the
                    // constructor, and they stay transparent. Their visible colour is the paper
                    // attachment that each tap sets.
                    SpriteEntity sprite = new SpriteEntity(mElementRegions[0]);//默认为蓝色
                    entities[i] = new PatternColorLateralEntity(sprite, mElementRegions, pointer);
                    entities[i].setCenter(grid_init.x + x * grid_size.x, grid_init.y + y * grid_size.y);
                    entities[i].setAlpha(0.0f);
                }else{
                    // The preset cell gets its answer texture and state, so isAllCorrect already
                    // counts it, and the two-argument constructor disables it. Its attachment is
                    // set here because no tap will ever set it.
                    SpriteEntity sprite = new SpriteEntity(mElementRegions[answers[i]]);
                    entities[i] = new PatternColorLateralEntity(sprite,pointer);
                    entities[i].setCenter(grid_init.x + x * grid_size.x, grid_init.y + y * grid_size.y);
                    entities[i].setState(answers[i]);
                    entities[i].setAlpha(0.0f);
                    paperAnimation.setAttachment("color"+pointer, COLOR_NAMES[answers[i]]);

                }



        }


    }
    /**
     * Checks every cell without stopping early. An untouched cell holds -1, which matches no
     * non-negative answer, so a single untouched cell keeps the result false.
     */
    public boolean isAllCorrect() {
        boolean correct = true;
        //每个entity就是一块小砖块 只不过有可能是替换的正确的，也有可能是原地不动的小块
        for (int i = 0; i < entities.length; i++) {
            if(entities[i].getState()!=answers[i])
                correct=false;
        }
        return correct;
    }

    public void onExit() {
        exit();
    }

    public void showFinish() {
        // Each cell the player fills adds its answer index plus one (the taps it needs); the
        // filled cell is disabled and needs none.
        for(int i=0;i<answers.length;i++)
            if (entities[i].isEnabled()) addPendingCorrectWeight(answers[i]+1);
        updateWeights();

        // This loop must come after the weighting loop above; otherwise every isEnabled would read
        // false and no weight would be added.
        for (int i = 0; i < entities.length; i++) {
            entities[i].setEnabled(false);
        }
        for(int i=0;i<answers.length;i++){

            int pointer = (int)(cellPositions[i].y * 4 + cellPositions[i].x) + 1;
            System.out.println("*******************"+pointer+"*********************");
            paperAnimation.setAttachment("color"+pointer, COLOR_NAMES[answers[i]]);
        }

        // After DURATION_FADE seconds, all cells fade to alpha 0 together; once the timeline
        // completes, the callback plays the paper sound and animation.
        schedule(new Timer.Task() {
            @Override
            public void run() {

                Timeline timeline = Timeline.createParallel();
                for (int i = 0; i < entities.length; i++) {
                    timeline.push(Tween.to(entities[i], EntityAccessor.ALPHA, DURATION_FADE).target(0.0f));
                }
                timeline.start(getTweenManager());
                    timeline.setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int i, BaseTween<?> baseTween) {
                            playSound("paper", null, false, 1.0f);
                            playEntityThenEgg(paperAnimation);
                        }
                    });

            }
        }, DURATION_FADE);
    }
}
