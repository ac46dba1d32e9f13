/*
 * Runs one round of a picture colouring puzzle. init picks one of three pictures, sets the
 * painting frame, loads a piece-by-colour texture table, builds one PatternColorShapeEntity per
 * piece and books the weight for player-coloured pieces. isAllCorrect asks each piece whether it
 * is right. showFinish disables the pieces and, half a second later, swaps them for the finished
 * painting. Entry i of COLOR_INDEX and INIT_COLOR describes piece i.
 */
package com.obmebex.lms.math.pattern.color.shape;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.color.shape.entity.PatternColorShapeEntity;

import com.obmebex.gdx.util.RandomUtil;

public class PatternColorShapeWorld extends BaseMathWorld {


    /**
     * NUM_COLORS sets how many colour variants are loaded per piece, and COLOR_INDEX holds each
     * piece's answer colour.
     */
    public static final int NUM_COLORS1 = 4;
    public static final int[] COLOR_INDEX1 = new int[] { 0, 0, 0, 1, 2, 0, 1, 0, 0,3 };
    // -1 表示该块需要玩家涂色
    public static final int[] INIT_COLOR1 = new int[] { -1, -1, -1, -1,-1, -1,-1, 0, 0,3 };

    public static final int NUM_COLORS2 = 5;
    public static final int [] COLOR_INDEX2 = new int[] { 0, 1, 2, 3 ,4};
    public static final int[] INIT_COLOR2 = new int[] { -1, -1, -1, -1 ,-1};

    public static final int NUM_COLORS3 = 5;
    public static final int [] COLOR_INDEX3 = new int[] { 0, 1, 2, 3 ,4,4};
    public static final int[] INIT_COLOR3 = new int[] { -1, -1, -1, -1 ,-1,-1};
    public int level;
    public int[] colorIndex;
    public int[] initColor;
    public int colorCount;
    public SpineAnimationEntity paintingAnimation;

    public PatternColorShapeEntity[] entities;
    public int entityCount;
    public int spareCount;
    public String shapeName;
    public PatternColorShapeWorld(JadeAsset asset) {
        super(asset);
    }


    @Override
    public void init() {
        super.init();
        Entity painting = (SpineAnimationEntity) getEntity("painting");
        setRandomEggAnimation(paintingAnimation = (SpineAnimationEntity) painting, true);
        //抽取不同的图案
        removeEntity(getEntity("stem"));
        removeEntity(getEntity("boat"));
        removeEntity(getEntity("cake"));
        removeEntity(getEntity("flower"));

        level = RandomUtil.nextInt(3);

        switch(level)
        {
            // Level 0 shows the boat image but names its pieces "shape". Each case also clears
            // "fin" until the finish.
            case 0: colorIndex = COLOR_INDEX1; colorCount = NUM_COLORS1; initColor = INIT_COLOR1;
                paintingAnimation.setAttachment("fin", (String) null);
                paintingAnimation.setAttachment("frame", "frame");
                addEntity(getEntity("boat"));
                shapeName = "shape";break;

            case 1: colorIndex = COLOR_INDEX2; colorCount = NUM_COLORS2; initColor = INIT_COLOR2;
                paintingAnimation.setAttachment("fin", (String) null);
                paintingAnimation.setAttachment("frame", "frame_cake");
                addEntity(getEntity("cake"));
                shapeName = "cake";break;

            case 2: colorIndex = COLOR_INDEX3; colorCount = NUM_COLORS3; initColor = INIT_COLOR3;
                paintingAnimation.setAttachment("fin", (String) null);
                paintingAnimation.setAttachment("frame", "frame_flower");
                addEntity(getEntity("flower"));
                addEntity(getEntity("stem"));shapeName = "flower"; break;
        }

        entityCount = colorIndex.length;

        //读取图片
        TextureRegion[][] colors = new TextureRegion[entityCount][colorCount];
        for (int i = 0; i < entityCount; i++) {
                for (int j = 0; j < colorCount; j++) {
                    // A region name is the prefix, the piece letter and the colour letter; for
                    // example, level 1, piece 2, colour 3 gives "cake_c_d".
                    colors[i][j] = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", shapeName + "_" +(char)(i+97) +"_" + (char)(j + 97));

            }
        }


        entities = new PatternColorShapeEntity[colorIndex.length];
        for (int i = 0; i < entities.length; i++) {
            // Each piece gets its own row of colour regions, its index and its start colour, and
            // is centred on the matching position item.
            entities[i] = new PatternColorShapeEntity(colors[i], i, initColor[i]);
            entities[i].setCenter(getIndexedEntity(shapeName, i).getCenter());
        }

        //改变zorder
        switch(level) {
            // Levels 1 and 2 give earlier pieces a higher z-order (piece 0 gets 10, piece 5 gets
            // 5), while level 0 raises only the first three pieces. sortEntities runs after all of
            // them are set.
            case 0: entities[0].setZOrder(1);entities[1].setZOrder(1);entities[2].setZOrder(1);break;
            case 1:for (int i=0 ; i < entities.length; i++) { entities[i].setZOrder((10-i)); }break;
            case 2:for (int i=0 ; i < entities.length; i++) { entities[i].setZOrder((10-i)); }break;
        }

        sortEntities();

        // Weight is booked up front as the answer index plus one for each player piece. Level 0
        // gives 1+1+1+2+3+1+2 = 11, level 1 gives 15 and level 2 gives 20.
        for (int i = 0; i < colorIndex.length; i++) {
            if (initColor[i] == -1) {
                addPendingCorrectWeight(colorIndex[i] + 1);
            }
        }
    }

    public boolean isAllCorrect() {
        boolean correct = true;
        for (int i = 0; i < entityCount; i++) {
            if (!entities[i].isCorrect()) {
                correct = false;
            }
        }
        return correct;
    }

    public void onExit() {
        exit();
    }

    public void showFinish() {
        updateWeights();

        for (int i = 0; i < entityCount; i++) {
            entities[i].setEnabled(false);
        }

        // After 0.5 s the pieces are removed and the level's finished picture is shown as the
        // "fin" attachment; level 2 also removes the stem.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                for (int i = 0; i < entityCount; i++) {
                    removeEntity(entities[i]);
                }
                playSound("painting",1.0f);
                switch(level) {
                    case 0: paintingAnimation.setAttachment("fin", "fin");break;
                    case 1: paintingAnimation.setAttachment("fin", "f_cake");break;
                    case 2: paintingAnimation.setAttachment("fin", "f_flower");removeEntity(getEntity("stem"));break;
                }
                paintingAnimation.setAttachment("painting", "painting");
                playEntityThenEgg(paintingAnimation);
            }
        }, 0.5f);
    }
}
