/*
 * Runs one round of the diamond balance. init draws a number with RandomUtil.randomInt(MIN_NUMBER,
 * MAX_NUMBER), shows it on the weight spine, clears the nine appear slots and the bottle, and
 * binds ten CountObjectDiamondEntity objects to the nine select sprites and the bottle. A touch
 * listener on the spine picks a settled diamond under the finger by bounding box, drags it and
 * asks it to settle on release. onFinish disables the diamonds, locks input and, half a second
 * later, plays the balance animation that starts from the current status.
 */
package com.obmebex.lms.math.count.object.diamond;

import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.count.object.diamond.entity.CountObjectDiamondEntity;

import com.obmebex.gdx.entity.EntityListener;
import com.obmebex.gdx.input.TouchListener;
import com.obmebex.gdx.util.RandomUtil;

public class CountObjectDiamondWorld extends BaseMathWorld implements TouchListener {
    //范围为10~20
    public static final int MIN_NUMBER = 10;
    public static final int MAX_NUMBER = 20;
    public static final int NUM_DIAMOND = 10;

    /**
     * These values choose which *_to_balance animation onFinish plays.
     */
    public static final int STATUS_IDLE = -10;
    public static final int STATUS_LIGHT = 10;
    public static final int STATUS_WEIGHT = 20;

    public static final int ID_BOTTLE = 10;

    /**
     * -1 means nothing is held; set on press, cleared on release.
     */
    public int selectedIndex;
    /**
     * 各个不同的钻石实体
     */
    public CountObjectDiamondEntity[] diamonds = new CountObjectDiamondEntity[NUM_DIAMOND];
    public SpineAnimationEntity weightSpine;
    public int status = STATUS_IDLE;
    public int number;
    public int count;

    /**
     * Set by onFinish; while true the listener ignores every touch.
     */
    public boolean isLocked;

    public CountObjectDiamondWorld(JadeAsset data) {
        super(data);
    }

    /************** override **************/

    @Override
    public void init() {
        super.init();
        number = 0;
        count = 0;
        selectedIndex = -1;
        status = STATUS_IDLE;
        isLocked = false;

        weightSpine = (SpineAnimationEntity) getEntity("weight");
        setRandomEggAnimation(weightSpine, false);
        // Each transition that ends in light blends over 0.3 seconds into each transition that
        // starts from light, and likewise for weight; idle_to_balance gets no mix.
        weightSpine.setMix("idle_to_light", "light_to_balance", 0.3f);
        weightSpine.setMix("idle_to_light", "light_to_light", 0.3f);
        weightSpine.setMix("idle_to_light", "light_to_weight", 0.3f);
        weightSpine.setMix("light_to_light", "light_to_balance", 0.3f);
        weightSpine.setMix("light_to_light", "light_to_light", 0.3f);
        weightSpine.setMix("light_to_light", "light_to_weight", 0.3f);
        weightSpine.setMix("weight_to_light", "light_to_balance", 0.3f);
        weightSpine.setMix("weight_to_light", "light_to_light", 0.3f);
        weightSpine.setMix("weight_to_light", "light_to_weight", 0.3f);
        weightSpine.setMix("idle_to_weight", "weight_to_balance", 0.3f);
        weightSpine.setMix("idle_to_weight", "weight_to_light", 0.3f);
        weightSpine.setMix("idle_to_weight", "weight_to_weight", 0.3f);
        weightSpine.setMix("light_to_weight", "weight_to_balance", 0.3f);
        weightSpine.setMix("light_to_weight", "weight_to_light", 0.3f);
        weightSpine.setMix("light_to_weight", "weight_to_weight", 0.3f);
        weightSpine.setMix("weight_to_weight", "weight_to_balance", 0.3f);
        weightSpine.setMix("weight_to_weight", "weight_to_light", 0.3f);
        weightSpine.setMix("weight_to_weight", "weight_to_weight", 0.3f);

        weightSpine.setAnimation("idle_to_balance", false); weightSpine.play();
        // Clears appear_01 to appear_09 and, below, the bottle attachment, so none of them show at
        // the start.
        for (int i = 0; i < 9; i++) {
            weightSpine.setAttachment("appear_0" + (i + 1), null);
        }
        weightSpine.setAttachment("bottle", null);

        number = RandomUtil.randomInt(MIN_NUMBER, MAX_NUMBER);
        // The digits are summed for the pending correct weight: e.g. 17 gives 1 + 7 = 8, and 20
        // gives 2 + 0 = 2.
        int decade = number / 10;
        int units = number % 10;
        weightSpine.setAttachment("number", String.valueOf(number));

        weightSpine.addListener(new EntityListener() {

            @Override
            public void onTouch(Entity entity, int type, float x, float y) {
                if (!isLocked) {
                    if (type == 1) { // 按下
                        System.out.println("*********************TOUCH DOWN EACH DEFFERENT WORLD*********************");
                        // Boxes bb_01 to bb_09 map to diamonds[0] to diamonds[8]; when boxes
                        // overlap, the later box wins, and a hit on bb_bottle, checked last, wins
                        // over all of them. Only settled entries can be picked.
                        for (int i = 0; i < 9; i++) {
                            if (weightSpine.hitBoundingBox("bb_0" + (i + 1), x, y)) {
                                if (diamonds[i].isSettle()) {
                                    selectedIndex = i;
                                }
                            }
                        }
                        if (weightSpine.hitBoundingBox("bb_bottle", x, y)) {
                            if (diamonds[ID_BOTTLE - 1].isSettle()) {
                                selectedIndex = ID_BOTTLE - 1;
                            }
                        }
                        // The picked diamond leaves its settled place, grows to 1.4 and jumps to
                        // the touch point.
                        if (selectedIndex != -1) {
                            diamonds[selectedIndex].revertSettle();
                            diamonds[selectedIndex].setScale(1.4f);//变大
                            diamonds[selectedIndex].setCenter(x, y);//点击者根据点击的位置进行跟踪
                        }
                    }

                    if (type == 2) { // 拖动
                        if (selectedIndex != -1) {
                            diamonds[selectedIndex].setCenter(x, y);//点击者根据点击的位置进行拖拽
                        }
                    }

                    if (type == 3) { // 抬起
                        if (selectedIndex != -1) {
                            // checkSettle decides where the diamond ends up; clearing
                            // selectedIndex stops later drag events from moving it.
                            diamonds[selectedIndex].checkSettle();
                            selectedIndex = -1;
                        }
                    }
                }
            }
        });
        //diamond 和其SpriteEntity进行绑定
        for (int i = 0; i < 9; i++) {
            // diamonds[i] wraps sprite "select" + (i + 1) with id i + 1; only these nine get the
            // extra 10-unit hit padding.
            diamonds[i] = new CountObjectDiamondEntity((SpriteEntity) getEntity("select" + (i + 1)), i + 1);
            diamonds[i].setHitPadding(10f);
        }
        // The bottle takes the last entry, index ID_BOTTLE - 1 = 9, with id 10, the same index a
        // bb_bottle hit selects.
        diamonds[ID_BOTTLE - 1] = new CountObjectDiamondEntity((SpriteEntity) getEntity("bottle"), ID_BOTTLE);
        addPendingCorrectWeight(decade + units);
    }

    public void onReset() {
        // Reruns init, which draws a new number and rebuilds all ten diamond entities.
        init();
    }

    public void onFinish() {
        updateWeights();

        for (int i = 0; i < diamonds.length; i++) {
            diamonds[i].setEnabled(false);
        }
        isLocked = true;
        // After 0.5 seconds the balance animation is picked by status: idle, light or weight each
        // go to balance, and any other status only plays the sound.
        schedule(new Timer.Task() {
            @Override
            public void run() {
                playSound("tobalance", 1.0f);
                if (status == STATUS_IDLE) {
                    weightSpine.setAnimation("idle_to_balance", false); weightSpine.play();
                    playEntityThenEgg(weightSpine);
                } else if (status == STATUS_LIGHT) {
                    weightSpine.setAnimation("light_to_balance", false); weightSpine.play();
                    playEntityThenEgg(weightSpine);
                } else if (status == STATUS_WEIGHT) {
                    weightSpine.setAnimation("weight_to_balance", false); weightSpine.play();
                    playEntityThenEgg(weightSpine);
                }

            }
        }, 0.5f);
    }
}
