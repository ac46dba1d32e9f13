/*
 * Holds the state of a matchstick subtraction level. init reads problems from questions.txt,
 * places six number backdrops, and builds NUM_QUESTIONS problems. It also fills the digit-pattern
 * table that entities use to decode what the player has built. Entities change the problems' digit
 * strings and bump matchedCount. Once enough problems are solved, they call openDoor, which plays
 * the door animation and then the egg.
 */
package com.obmebex.lms.math.subtraction.number.match;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Timer.Task;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.subtraction.number.match.entity.SubtractionNumberMatchProblem;

import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class SubtractionNumberMatchWorld extends BaseMathWorld {
    public static final int NUM_NUMBER_TRACES = 6;
    public static final int NUM_SIGNS = 6;
    /**
     * Sets both the size of the problem array and the match count at which the entity opens the
     * door.
     */
    public static final int NUM_QUESTIONS = 2;
    public static final String[] EGG_COLOR = { "purple", "red", "yellow" };

    public SpineAnimationEntity doorEntity14;
    public SubtractionNumberMatchProblem[] questions = new SubtractionNumberMatchProblem[NUM_QUESTIONS];
    public SpriteEntity[] numberTraces = new SpriteEntity[NUM_NUMBER_TRACES];
    public List<Integer> questionsOne = new ArrayList<Integer>();
    public List<Integer> questionsZero = new ArrayList<Integer>();
    public List<Integer> questionsMixed = new ArrayList<Integer>();
    /**
     * Raised once by each successful move and reset to zero in init.
     */
    public int matchedCount;

    /**
     * The index is the digit value: findAnswerIndex returns the index of the matching pattern, and
     * that index is used in the subtraction check.
     */
    public String[] answerBits = new String[10];
    public int[] answerCounts = new int[10];

    public SubtractionNumberMatchWorld (JadeAsset asset) {
        super(asset);
    }

    /**
     * Each count equals the number of '1' characters in its pattern; for example, "0011001" has 3.
     * Indexes outside 0–9 leave both arrays unchanged.
     */
    private void setAnswerAt (int index) {
        switch (index) {
            case 0: {
                answerBits[index] = "1011111";
                answerCounts[index] = 6;
            }
                break;
            case 1: {
                answerBits[index] = "0010001";
                answerCounts[index] = 2;
            }
                break;
            case 2: {
                answerBits[index] = "0111110";
                answerCounts[index] = 5;
            }
                break;
            case 3: {
                answerBits[index] = "0111011";
                answerCounts[index] = 5;
            }
                break;
            case 4: {
                answerBits[index] = "1110001";
                answerCounts[index] = 4;
            }
                break;
            case 5: {
                answerBits[index] = "1101011";
                answerCounts[index] = 5;
            }
                break;
            case 6: {
                answerBits[index] = "1101111";
                answerCounts[index] = 6;
            }
                break;
            case 7: {
                answerBits[index] = "0011001";
                answerCounts[index] = 3;
            }
                break;
            case 8: {
                answerBits[index] = "1111111";
                answerCounts[index] = 7;
            }
                break;
            case 9: {
                answerBits[index] = "1111011";
                answerCounts[index] = 6;
            }
                break;
        }
    }

    @Override
    public void init() {
        super.init();

        matchedCount = 0;

        doorEntity14 = (SpineAnimationEntity) getEntity("door");
        setRandomEggAnimation(doorEntity14, true);

        // Every backdrop uses the same "number" region and is centred on the indexed "numb"
        // position for its slot.
        for (int i = 0; i < NUM_NUMBER_TRACES; i++) {
            TextureRegion region = mathAsset.getTextureRegion(mathAsset.getPath() + "/static.txt", "number");
            Entity entity = new SpriteEntity(region);
            entity.setCenter(getIndexedEntity("numb", i).getCenter());
            addEntity(entity);
        }

        String text = mathAsset.readText(mathAsset.getPath() + "/questions.txt");
        // Lines are split on LF or CRLF line endings.
        // Each line holds three numbers separated by ';'.
        String[] lines = text.trim().split("\\r?\\n");

        List<Vector3> questionsOne = new ArrayList<Vector3>();
        List<Vector3> questionsMixed = new ArrayList<Vector3>();
        List<Vector3> questionsZero = new ArrayList<Vector3>();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            // Each line needs at least three numeric fields; otherwise indexing or
            // Float.parseFloat throws. The middle value picks the list: exactly 1 goes to the ones
            // list, 0 to the zero list, anything else to the mixed list. For example, "7;1;6" goes
            // to the ones list and "8;3;5" to the mixed list.
            String[] args = line.split(";");
            
            Vector3 pos = new Vector3();
            pos.x = Float.parseFloat(args[0]);
            pos.y = Float.parseFloat(args[1]);
            pos.z = Float.parseFloat(args[2]);
            if (pos.y == 1) {
                questionsOne.add(pos);
            } else if (pos.y == 0) {
                questionsZero.add(pos);
            } else {
                questionsMixed.add(pos);
            }
        }

        for (int index = 0; index < questions.length; index++) {
            RandomUtil.nextInt(2);
            Vector3 one = RandomUtil.randomItem(questionsOne);
            Vector3 mix = RandomUtil.randomItem(questionsMixed);
            // 两道题的差值不能相同
            while (Math.abs(one.x - one.z) == Math.abs(mix.x - mix.z)) {
                one = RandomUtil.randomItem(questionsOne);
                mix = RandomUtil.randomItem(questionsMixed);
            }
            questions[index] = new SubtractionNumberMatchProblem(one, mix, index);
            // Run right after construction so the problem's digit strings exist before any entity
            // reads them.
            questions[index].updateDigits();
        }

        // Must be filled before the first drop, because findAnswerIndex compares against these
        // patterns.
        for (int index = 0; index < 10; index++) {
            setAnswerAt(index);
        }
    }

    /**
     * Called by the entity 0.8 s after the final match.
     */
    public void openDoor () {

        playSound("door", 1f);
        playEntityThenEgg(doorEntity14);
    }

    @Override
    public void onStart() {

        startGame();
    }

    public void onAllCorrect () {

        // Input is blocked first, so no touches arrive during the half-second wait before the game
        // finishes.
        disableInput();
        schedule(new Task() {

            @Override
            public void run () {

                mathGame.finish();
            }
        }, 0.5f);
    }

    /**
     * Counts matching positions over the length of u, so v must be at least that long. With error
     * 0 every one of seven positions must agree. With error 1, "1011111" and "1011110" agree in 6
     * positions and return true.
     */
    public boolean matchesBits (String u, String v, int error) {
        int equalBits = 0;
        for (int i = 0; i < u.length(); i++) {
            if (u.charAt(i) == v.charAt(i)) {
                ++equalBits;
            }
        }
        return equalBits == 7 - error;
    }
}
