/*
 * Builds and runs one number triangle puzzle with seven slots: three pairs that all add up to the
 * same hidden sum, plus one lone number. Two slots are left blank for the player to fill. init
 * must run first: generateNumbers picks the values and puts the grand total into resultList.
 * generateLocations then shuffles the pairs onto slots, marks the two blanks by making their slot
 * index negative, and adds one more entry to resultList. init turns all of this into sprites, door
 * attachments, the total's digits and three hint lights. onStart offers draggable choices for the
 * current blank, isAllCorrect checks the filled circles, and onComplete plays the door animation.
 */
package com.obmebex.lms.math.addition.number.triangle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntitySet;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.addition.number.triangle.entity.AdditionNumberTriangleEntity;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class AdditionNumberTriangleWorld extends BaseMathWorld {

    public static final float DURATION_FADE = 1f;
    public static final int NUM_CHOICES = 6;
    public static final int STATUS_IDLE = -1;

    public static final int NUM_HINT_ENTITIES = 3; // 显示的灯
    public static final int NUM_DRAGGING_ENTITIES = 3; // 拖动的数字
    public static final int NUM_ROUNDS = 2; // 需要填写的圆圈数

    // zorder
    public static final int Z_ORDER_DRAGGING_ENTITIES = 10; // 拖动的实体
    public static final int Z_ORDER_NUMBER = 5; // 显示数字
    public static final int Z_ORDER_BACKGROUND = 3; // 背景
    public static final int Z_ORDER_BACKGROUND_LIGHT = 4; // 触碰底色

    public static final String[] POINTERS = new String[] { "c", "a", "b", "e", "g", "f", "d" };
    /**
     * INT_POINTERS[i] is the alphabet position of the letter POINTERS[i] (c is 2, a is 0, and so
     * on). One is added to it to name the door attachment for slot i, so the two arrays must stay
     * in step.
     */
    public static final int[] INT_POINTERS = new int[] { 2, 0, 1, 4, 6, 5, 3 };

    public SpineAnimationEntity doorSpine; // 宝箱
    public SpriteEntity[] numberSprites = new SpriteEntity[5]; // 数字
    public SpriteEntity[] roundSprites = new SpriteEntity[NUM_ROUNDS]; // 圆圈
    public AdditionNumberTriangleEntity[] selectEntities = new AdditionNumberTriangleEntity[NUM_DRAGGING_ENTITIES]; // 圆圈中选择的答案
    public SpriteEntity[] lightSprites = new SpriteEntity[NUM_HINT_ENTITIES]; // 灯
    public EntitySet[] roundEntitySets = new EntitySet[NUM_ROUNDS]; // 圆圈中需要选择答案
    /**
     * One highlight per slot: 3*3-2 gives seven slots, six for the pairs and one for the lone
     * number.
     */
    public SpriteEntity[] roundLightSprites = new SpriteEntity[NUM_DRAGGING_ENTITIES * 3 - 2]; // 每个圆圈上发亮的显示
    public int currentRound;
    /**
     * Index 0 always holds the grand total, which is the pair sum plus the lone number. Later
     * entries are the smaller halves of any pairs not placed on the board, then the smaller half
     * of the one pair whose two slots are both shown.
     */
    private List<Integer> resultList = new ArrayList<Integer>(); // 记录所有加法的结果
    /**
     * Indices 0 to 5 hold the three equal-sum pairs as (0,1), (2,3) and (4,5); index 6 holds the
     * lone number.
     */
    private int[] numbers = new int[NUM_DRAGGING_ENTITIES * 3 - 2];
    /**
     * Six entries, one per paired slot. A value from 0 to 5 is a shown slot; a value from -6 to -1
     * is a blank whose slot is the value plus six.
     */
    private int[] locations = new int[NUM_DRAGGING_ENTITIES * 2];
    public int[] answers = new int[NUM_ROUNDS];
    public Vector2[] positions = new Vector2[NUM_ROUNDS];
    /**
     * Two entries per blank round: the even index holds the correct number, the odd index holds
     * the slot it sits in.
     */
    public int[] selectedValues = new int[NUM_DRAGGING_ENTITIES + 1];

    public AdditionNumberTriangleWorld(JadeAsset asset) {
        super(asset);
    }

    @Override
    public void init() {
        super.init();

        currentRound = 0;
        // Cleared before generateNumbers runs, so the grand total lands at index 0, where the
        // digit and light code below reads it.
        resultList.clear();

        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = 0;
        }
        for (int i = 0; i < locations.length; i++) {
            locations[i] = 0;
        }
        for (int i = 0; i < answers.length; i++) {
            answers[i] = 0;
        }
        // Fresh vectors are needed because showSelection writes x and y into each one.
        for (int i = 0; i < positions.length; i++) {
            positions[i] = new Vector2();
        }

        // 初始化一些entity
        doorSpine = (SpineAnimationEntity) getEntity("door");
        doorSpine.setVisibility(Entity.VISIBLE);
        // Sets the egg and yangyang up, as the sibling games do with their door.
        setRandomEggAnimation(doorSpine, true);
        // Must run before generateLocations, which reads this field and appends to resultList
        // after the total.
        numbers = generateNumbers(); // 产生所有的数字
        locations = generateLocations(); // 将所有的数字位置打乱

        // Clears every number attachment, so the two blank slots show no digit until
        // playSelectAnimation fills them.
        for (int i = 0; i < NUM_DRAGGING_ENTITIES * 3 - 2; i++) {
            doorSpine.setAttachment("numb" + (i + 1), (String) null);
        }

        int count = 0;
        int answerCount = 0;
        // Walks the pairs in order, so numbers[i] goes to slot locations[i]. There are exactly
        // four shown entries, which fill numberSprites 0 to 3, and exactly two blanks, which fill
        // roundSprites and roundEntitySets 0 and 1.
        for (int i = 0; i < locations.length; i++) {
            if (locations[i] >= 0) { // 生成显示数字
                TextureRegion numTR = asset.getTextureRegion(asset.getPath() + "/static.txt", "numb" + numbers[i]);
                numberSprites[count] = new SpriteEntity(numTR);
                // 位置通过配置文件获取
                numberSprites[count].setCenter(getIndexedEntity("location", locations[i]).getCenter());
                
                numberSprites[count].setZOrder(Z_ORDER_NUMBER);
                count++;
                // 在宝箱上显示数字与圆圈
                doorSpine.setAttachment("numb" + (INT_POINTERS[locations[i]] + 1), "numb" + numbers[i]);
                doorSpine.setAttachment("r" + (INT_POINTERS[locations[i]] + 1), "round");

            } else { // 生成空白圆圈
                // Undoes the minus six applied in generateLocations; for example, -3 gives slot 3.
                int location = locations[i] + 6;
                TextureRegion roundbTR = asset.getTextureRegion(asset.getPath() + "/static.txt", "round_b");
                roundSprites[answerCount] = new SpriteEntity(roundbTR);
                // 位置通过配置文件获取
                roundSprites[answerCount].setCenter(getIndexedEntity("location", location).getCenter());

                // 记录正确答案
                answers[answerCount] = numbers[i];

                // 初始化圆圈中默认的数字
                TextureRegion numTR = asset.getTextureRegion(asset.getPath() + "/static.txt", "numb" + numbers[i]);
                Entity numberEntity = new SpriteEntity(numTR);
                numberEntity.setCenter(getIndexedEntity("location", location).getCenter());
                numberEntity.setZOrder(Z_ORDER_NUMBER);

                TextureRegion bgTR = asset.getTextureRegion(asset.getPath() + "/static.txt", "round_a");
                Entity roundbgEntity = new SpriteEntity(bgTR);
                roundbgEntity.setCenter(getIndexedEntity("location", location).getCenter());
                roundbgEntity.setZOrder(Z_ORDER_BACKGROUND);
                // 添加到圆圈中
                roundEntitySets[answerCount] = new EntitySet(numberEntity, roundbgEntity);
                // Stays hidden with draw index -1 until filled. isAllCorrect compares the draw
                // index with the answer, and -1 never matches because answers lie from 1 to 9.
                roundEntitySets[answerCount].setVisibility(Entity.INVISIBLE);
                roundEntitySets[answerCount].setDrawIndex(-1);

                selectedValues[answerCount * 2] = numbers[i];
                selectedValues[answerCount * 2 + 1] = location;

                answerCount++;

            }
        }
        { // 独自显示的数字
            // The lone number always sits at slot 6; numbers[6] and index 3*3-2-1 name the same
            // entry.
            TextureRegion numTR = asset.getTextureRegion(asset.getPath() + "/static.txt", "numb" + numbers[NUM_DRAGGING_ENTITIES * 3 - 2 - 1]);
            numberSprites[4] = new SpriteEntity(numTR);
            // 位置通过配置文件获取
            numberSprites[4].setCenter(getIndexedEntity("location", NUM_DRAGGING_ENTITIES * 3 - 2 - 1).getCenter());
            numberSprites[4].setZOrder(Z_ORDER_NUMBER);
            // 在宝箱上显示数字与圆圈
            doorSpine.setAttachment("r" + (INT_POINTERS[NUM_DRAGGING_ENTITIES * 3 - 2 - 1] + 1), "round");
            doorSpine.setAttachment("numb" + (INT_POINTERS[NUM_DRAGGING_ENTITIES * 3 - 2 - 1] + 1),
                    "numb" + numbers[6]);
        }

        // A total up to 9 needs one dark digit. Larger totals are split into tens and units drawn
        // 15 pixels either side of position_dark; for example, 15 gives dark1 on the left and
        // dark5 on the right.
        if (resultList.get(0) < 10) {
            TextureRegion darkTR = asset.getTextureRegion(asset.getPath() + "/static.txt", "dark" + String.valueOf(resultList.get(0)));
            Entity flashEntity = new SpriteEntity(darkTR);
            flashEntity.setCenter(getEntity("position_dark").getCenter());
            addEntity(flashEntity);
        } else {
            TextureRegion darkTR1 = asset.getTextureRegion(asset.getPath() + "/static.txt", "dark" + (resultList.get(0) / 10));
            Entity flashEntity1 = new SpriteEntity(darkTR1);
            // 个位与十位的差距
            flashEntity1.setCenter(getEntity("position_dark").getCenterX() - 15, getEntity("position_dark").getCenterY());
            addEntity(flashEntity1);

            TextureRegion darkTR2 = asset.getTextureRegion(asset.getPath() + "/static.txt", "dark" + (resultList.get(0) % 10));
            Entity flashEntity2 = new SpriteEntity(darkTR2);
            // 个位与十位的差距
            flashEntity2.setCenter(getEntity("position_dark").getCenterX() + 15, getEntity("position_dark").getCenterY());
            addEntity(flashEntity2);
        }

        for (int i = 0; i < resultList.size(); i++) {
        }

        // 生成发亮的显示
        int selectedLight = RandomUtil.nextInt(resultList.size() - 1) + 1; // 从resultList中随机选取下标(不含0)
        int[] showLightNum = new int[lightSprites.length];
        showLightNum[0] = numbers[NUM_DRAGGING_ENTITIES * 3 - 2 - 1];
        showLightNum[1] = resultList.get(selectedLight);
        // The total is the pair sum plus the lone number, so this value is the pair sum minus the
        // chosen half. The three lights therefore show the lone number and a pair that adds up to
        // the hidden sum. Example: sum 7, lone 8 and chosen 2 give lights 8, 2 and 5.
        showLightNum[2] = resultList.get(0) - showLightNum[0] - showLightNum[1];

        for (int i = 0; i < lightSprites.length; i++) {
            TextureRegion lightTR = asset.getTextureRegion(asset.getPath() + "/static.txt", "light" + showLightNum[i]);
            lightSprites[i] = new SpriteEntity(lightTR);
            lightSprites[i].setCenter(getIndexedEntity("position", i).getCenter());
            addEntity(lightSprites[i]);
        }

        addEntities(lightSprites);

        // One fully transparent highlight per slot, with a z-order between the round background
        // (3) and the numbers (5).
        for (int i = 0; i < NUM_DRAGGING_ENTITIES * 3 - 2; i++) {
            TextureRegion roundLightTR = asset.getTextureRegion(asset.getPath() + "/static.txt", "round_light");
            roundLightSprites[i] = new SpriteEntity(roundLightTR);
            roundLightSprites[i].setCenter(getIndexedEntity("location", i).getCenter());
            addEntity(roundLightSprites[i]);
            roundLightSprites[i].setAlpha(0f);
            roundLightSprites[i].setZOrder(Z_ORDER_BACKGROUND_LIGHT);

        }

        sortEntities();
    }
    
    /**
     * Returns three values: the two correct answers at indices 0 and 1, and one distractor from
     * the digits 1 to 9 that remain. The distractor therefore never equals an answer. The Integer
     * objects make list.remove drop entries by value rather than by index.
     */
    public int[] buildChoices() {
        int[] choices = new int[NUM_DRAGGING_ENTITIES];
        List<Integer> list = new ArrayList<Integer>();

        for (int i = 1; i < 10; i++) { // 先加入所有数字
            list.add(new Integer(i));
        }
        for (int i = 0; i < answers.length; i++) { // 加入正确答案
            choices[i] = answers[i];
            list.remove(new Integer(answers[i]));
        }
        for (int i = 0; i < NUM_DRAGGING_ENTITIES - answers.length; i++) { // 随机加入干扰答案
            int index = RandomUtil.nextInt(list.size());
            // Index i + 2 follows the two answers placed above, one per round.
            choices[i + 2] = list.get(index);
            list.remove(index);
        }
        for (int i = 0; i < NUM_DRAGGING_ENTITIES; i++) {
            Gdx.app.log("AdditionNumberTriangle", "the results number is :    " + choices[i]);
        }
        return choices;
    }

    // 显示当前圆圈的选择项
    public void showRoundAnswer() {
        // Needs init to have built roundEntitySets; currentRound selects which blank receives the
        // choices.
        showSelection(answers[currentRound], roundEntitySets[currentRound]);
    }

    // 确定全部答案是否正确
    public boolean isAllCorrect() {
        boolean isAllCorrect = true;
        for (int i = 0; i < roundEntitySets.length; i++) {
            System.out.println("*********************" + roundEntitySets[i].getDrawIndex() + "**************" + answers[i]);
            if (roundEntitySets[i].getDrawIndex() != answers[i]) {
                isAllCorrect = false;
            }
        }

        return isAllCorrect;
    }

    // 打乱顺序
    public int[] generateLocations() {
        // Marks two slots from different pairs as blank, then deals the three slot pairs out in
        // random order, each with its two slots also in random order.
        int[] nowLocation = new int[NUM_DRAGGING_ENTITIES * 2];
        int[] locations = new int[NUM_DRAGGING_ENTITIES * 2];

        for (int i = 0; i < NUM_DRAGGING_ENTITIES * 2; i++) {
            nowLocation[i] = i;
        }
        
        int oddNumber = RandomUtil.nextInt(NUM_DRAGGING_ENTITIES * 2);
        // Rounds down to the even start of the pair; for example, 5 gives a=4 and b=5.
        int a = oddNumber / 2 * 2; // 与oddNumber同一组的两个位置
        int b = a + 1;
        int evenNumber = RandomUtil.nextInt(NUM_DRAGGING_ENTITIES * 2);

        // Redraws until the second blank falls in another pair, so exactly one pair keeps both of
        // its slots shown.
        while (evenNumber == a || evenNumber == b) {
            evenNumber = RandomUtil.nextInt(NUM_DRAGGING_ENTITIES * 2);
        }
        // Subtracting six makes a blank negative (-6 to -1) while keeping its slot recoverable by
        // adding six.
        nowLocation[oddNumber] = oddNumber - NUM_DRAGGING_ENTITIES * 2;
        nowLocation[evenNumber] = evenNumber - NUM_DRAGGING_ENTITIES * 2;

        for (int i = 0; i < NUM_DRAGGING_ENTITIES * 2; i++) {
        }

        List<Integer> helpList = new ArrayList<Integer>();

        for (int i = 0; i < NUM_DRAGGING_ENTITIES * 2; i++) {
            helpList.add(new Integer(nowLocation[i]));
        }

        for (int i = 0; i < NUM_DRAGGING_ENTITIES; i++) {
            int firstNumber = RandomUtil.nextInt(helpList.size());
            // Finds the partner index in helpList by flipping the low bit: 3 gives 2 and 2 gives
            // 3. Pairs always stay at even starts because each round removes a whole pair.
            int secondNumber = (firstNumber + 1) % 2 + (firstNumber / 2) * 2; // 一个奇数一个偶数
            locations[i * 2] = helpList.get(firstNumber);
            locations[i * 2 + 1] = helpList.get(secondNumber);

            // True for exactly one pair, since the two blanks sit in different pairs.
            if ((locations[i * 2] >= 0) && (locations[i * 2 + 1] >= 0)) { // 求出两个都有数据的加法结果
                resultList.add(numbers[i * 2]); // 只记录其中一个数字
            }

            // Removing twice at the lower index drops both entries, because the list shifts left
            // after the first removal.
            if (firstNumber < secondNumber) {
                helpList.remove(firstNumber);
                helpList.remove(firstNumber);
            } else {
                helpList.remove(secondNumber);
                helpList.remove(secondNumber);
            }
        }

        for (int i = 0; i < NUM_DRAGGING_ENTITIES * 2; i++) {
            Gdx.app.log("AdditionNumberTriangle", "the result number is :    " + locations[i]);
        }
        return locations;
    }

    // 生成数字
    public int[] generateNumbers() {
        // 最下面数字为答案
        int[] numbers = new int[NUM_DRAGGING_ENTITIES * 2 + 1];
        List<Integer> helpList = new ArrayList<Integer>();
        List<Integer> allNumbers = new ArrayList<Integer>();
        for (int i = 1; i < 10; i++) {
            allNumbers.add(new Integer(i));
        }

        int ranNumber = RandomUtil.randomInt(7, 14); // 产生两数之和
        // Keeps each smaller half i below its partner, so no pair repeats a digit, and only keeps
        // it when the partner is a single digit. For example, sum 13 gives 4, 5 and 6 (with 9, 8
        // and 7), and sum 10 gives 1 to 4.
        for (int i = 1; i <= (ranNumber - 1) / 2; i++) { // 需要与本身加法
            if (ranNumber - i < 10) {
                helpList.add(new Integer(i));
            }
        }

        for (int i = 0; i < NUM_DRAGGING_ENTITIES; i++) { // 生成两数之和
            // Each pick removes its half from helpList, so the three pairs differ. With four
            // candidates, one is left over and is added to resultList below.
            int index = RandomUtil.nextInt(helpList.size());
            numbers[i * 2] = helpList.get(index); // 记录其中一个数字
            numbers[i * 2 + 1] = ranNumber - helpList.get(index); // 记录另外一个数字
            helpList.remove(index);

            // 去掉本身以及与本身加法的数据
            allNumbers.remove(allNumbers.indexOf(numbers[i * 2]));
            // Six distinct digits are removed, leaving three in allNumbers, so the lone number
            // differs from every paired digit.
            allNumbers.remove(allNumbers.indexOf(numbers[i * 2 + 1]));

        }

        numbers[NUM_DRAGGING_ENTITIES * 2] = allNumbers.get(RandomUtil.nextInt(allNumbers.size())); // 独自显示的数字

        // The grand total goes first; for example, sum 7 and lone 8 give 15.
        resultList.add(new Integer(ranNumber + numbers[NUM_DRAGGING_ENTITIES * 2]));

        for (int i = 0; i < helpList.size(); i++) {
            resultList.add(helpList.get(i));
        }

        for (int i = 0; i < numbers.length; i++) {
            Gdx.app.log("AdditionNumberTriangle", "the result number is :    " + numbers[i]);
        }
        return numbers;
    }

    @Override
    public void onStart() {
        startGame();
        showRoundAnswer();
    }

    public void playSelectAnimation() {
        // Writes the correct number and a select ring onto each blank's door attachment, using the
        // slot saved in selectedValues and mapped through INT_POINTERS.
        for (int i = 0; i < NUM_ROUNDS; i++) { //修复圆圈中的数字
            doorSpine.setAttachment("numb" + (INT_POINTERS[selectedValues[i * 2 + 1]] + 1), "numb" + selectedValues[i * 2]);
            doorSpine.setAttachment("r" + (INT_POINTERS[selectedValues[i * 2 + 1]] + 1), "select");
        }

        for (int i = 0; i < selectEntities.length; i++) {
            selectEntities[i].setVisibility(Entity.INVISIBLE);
        }

        // The door sound and animation start half a second after the choices are hidden.
        schedule(new Timer.Task() {

            @Override
            public void run() {

                playSound("door", DURATION_FADE);
                playEntityThenEgg(doorSpine);
            }

        }, 0.5f);

    }

    //随机生成选择的答案
    public int[] pickChoices(int correctChoice, List<Integer> selectedChoices) {
        // Puts correctChoice first, then fills the rest with random digits from 1 to 9 that are
        // neither correctChoice nor in selectedChoices. At least two such digits must remain.
        int[] choices = new int[NUM_DRAGGING_ENTITIES];
        List<Integer> list = new ArrayList<Integer>();
        choices[0] = correctChoice; // add the given answer
        for (int i = 1; i < 10; i++) {
            if (i != correctChoice) {
                list.add(new Integer(i));
            }
        }

        for (int i = 0; i < selectedChoices.size(); i++) { // remove the selected answers
            // get returns an Integer, so this call removes by value.
            list.remove(selectedChoices.get(i));
        }

        for (int i = 1; i < NUM_DRAGGING_ENTITIES; i++) {
            int index = RandomUtil.nextInt(list.size());

            choices[i] = list.get(index);
            list.remove(index);
        }
        for (int i = 0; i < NUM_DRAGGING_ENTITIES; i++) {
        }
        return choices;
    }

    public void onComplete() {
        addPendingCorrectWeight(2);
        updateWeights();
        playSelectAnimation();
    }
    
    public void showSelection(int correctAnswer, EntitySet roundEntitySet) {
        List<Integer> selectedAnswers = new ArrayList<Integer>();
        
        if (currentRound < answers.length - 1) {
            for (int i = currentRound + 1; i < answers.length; i++) {
                selectedAnswers.add(answers[i]);
            }
        }
        // 随机选择答案
        int[] choices = buildChoices();
        // Fisher-Yates shuffle, so the correct answers do not always take the first select spots.
        for (int i = choices.length - 1; i > 0; i--) {
            int j = RandomUtil.nextInt(i + 1);
            int tmp = choices[i];
            choices[i] = choices[j];
            choices[j] = tmp;
        }
        TextureRegion selectbgTR = asset.getTextureRegion(asset.getPath() + "/static.txt", "select" + 1);

        // For each round set, stores the corner at which a select1-sized region would be centred
        // on it; halving the integer region size rounds down.
        for (int i = 0; i < positions.length; i++) {
            positions[i].x = roundEntitySets[i].getCenterX() - selectbgTR.getRegionWidth() / 2;
            positions[i].y = roundEntitySets[i].getCenterY() - selectbgTR.getRegionHeight() / 2;
        }

        for (int i = 0; i < choices.length; i++) {
            TextureRegion selectTR = asset.getTextureRegion(asset.getPath() + "/static.txt", "select" + choices[i]);
            Vector2 v2 = new Vector2();
            // Target corner that centres this choice on the current round set; the entity itself
            // starts at its indexed select spot.
            v2.x = roundEntitySet.getCenterX() - selectTR.getRegionWidth() / 2;
            v2.y = roundEntitySet.getCenterY() - selectTR.getRegionHeight() / 2;
            selectEntities[i] = new AdditionNumberTriangleEntity(new SpriteEntity(selectTR), v2, choices[i]); // 设定选择球坐标
            selectEntities[i].setCenter(getIndexedEntity("select", i).getCenter());
            // The tag ties each choice to the round set it should fill.
            selectEntities[i].setTag(roundEntitySet); // 将结果设置为tag
            // 设置显示顺序
            selectEntities[i].setZOrder(Z_ORDER_DRAGGING_ENTITIES);
        }

        addEntities(selectEntities);

        sortEntities();
    }

}
