/*
 * Sets up and animates a two-row pattern round of sixteen boy and girl dolls. init reads case.txt
 * into cases, then assignDollStatuses picks one line and a random first doll to set the top row's
 * genders and makes the bottom row their opposites. markFixedDolls flags six dolls, and init
 * places a doll entity in each slot, moving flagged dolls to the boy and girl spots and adding
 * boards at columns listed in the chosen line. The dolls and dollStates arrays share indices 0 to
 * 15, row-major with eight per row. startAnimation chains a delayed light sound, the two light
 * animations and the box animation.
 */
package com.obmebex.lms.math.pattern.next.doll;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.animation.AnimationCompleteListener;
import com.obmebex.gdx.animation.AnimationEntity;
import com.obmebex.gdx.animation.SpineAnimationEntity;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.pattern.next.doll.entity.PatternNextDollEntity;

import com.obmebex.gdx.animation.Playback;
import com.obmebex.gdx.animation.PlaybackListener;
import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class PatternNextDollWorld extends BaseMathWorld {
    /**
     * Doll entities sit at z order 8, between the back light (6) and the front light (10).
     */
    public static final int Z_ORDER_LIGHT_BACK = 6;

    public static final int Z_ORDER_DOLL_ENTITIES = 8;
    public static final int Z_ORDER_LIGHT_ON = 10;

    /**
     * Two rows of DOLL_COLUMN (8) dolls each.
     */
    public static final int DOLL_ENTITIES = 16;

    /**
     * Split evenly between the rows, so each row has three dolls to drag.
     */
    public static final int NUM_DRAGGING_DOLLS = 6;

    public static final int STATUS_BOY = 1;
    public static final int STATUS_GIRL = 2;

    public SpineAnimationEntity lightOnEntity;
    public SpineAnimationEntity lightBackEntity;
    public SpineAnimationEntity boxEntity;
    public PatternNextDollEntity[] dolls;
    public DollState[] dollStates;
    /**
     * Index in cases of the line assignDollStatuses chose, reused by init to place the boards.
     */
    public int caseIndex;
    public static final int DOLL_COLUMN = 8;

    public int pendingCount;

    public List<String> cases;

    public PatternNextDollWorld(JadeAsset asset) {
        super(asset);

        dolls = new PatternNextDollEntity[DOLL_ENTITIES];
        dollStates = new DollState[DOLL_ENTITIES];
        cases = new ArrayList<String>();
    }

    /**
     * Per-slot data: position is the slot center in the grid, and sprite is set only for revealed
     * dolls.
     */
    public class DollState {
        public int status; // 小男孩1，小女孩2
        public Vector2 position;
        public boolean revealed;
        public SpriteEntity sprite;

        public DollState() {
            status = 0;
            this.position = new Vector2();
        }

        /**
         * Takes another doll's status and stores the opposite one; any value other than 1 or 2
         * gives 0.
         */
        public void setOppositeStatus(int status) {
            if (status == STATUS_GIRL)
                this.status = STATUS_BOY;
            else if (status == STATUS_BOY)
                this.status = STATUS_GIRL;
            else
                this.status = 0;
        }
    }

    private void assignDollStatuses() {
        int caseIndex = RandomUtil.nextInt(cases.size());
        String curCase = cases.get(caseIndex);
        this.caseIndex = caseIndex;

        // The first doll's gender is random, so the same case line can start with either a boy or
        // a girl.
        int bias = RandomUtil.nextInt(2);
        if (bias == 0)
            dollStates[0].status = STATUS_BOY;
        else
            dollStates[0].status = STATUS_GIRL;

        // Characters 1 to 7 of the line describe the top row against doll 0; character 0 is never
        // read. If doll 0 is a boy, a '1' at index 3 makes doll 3 a girl and any other character
        // makes it a boy. Each line needs at least eight characters, or charAt throws
        // StringIndexOutOfBoundsException.
        for (int i = 1; i < dollStates.length / 2; i++) {
            if (curCase.charAt(i) == '1')
                dollStates[i].setOppositeStatus(dollStates[0].status);
            else
                dollStates[i].status = dollStates[0].status;
        }

        // Doll 9 takes the opposite of doll 1, and so on, so the bottom row inverts the top row
        // slot by slot.
        for (int i = dollStates.length / 2; i < dollStates.length; i++) {
            dollStates[i].setOppositeStatus(dollStates[i - dollStates.length / 2].status);
        }

        for (int i = 0; i < dollStates.length; i++)
            Gdx.app.log("PatternNextDollWorld", "the doll status is:    " + dollStates[i].status);
    }

    private void markFixedDolls() {
        List<Integer> boyIndice = new ArrayList<Integer>();

        List<Integer> girlIndice = new ArrayList<Integer>();

        for (int i = 0; i < dollStates.length; i++) {
            if (((i > 2) && (i < dollStates.length / 2))
                    || ((i > dollStates.length / 2 + 2) && (i < dollStates.length))) {
                if (dollStates[i].status == STATUS_BOY) {
                    boyIndice.add(new Integer(i));
                } else {
                    girlIndice.add(new Integer(i));
                }
            }
        }
        // the last three dolls of each row are the ones to be dragged into place
        for (int i = dollStates.length / 2 - NUM_DRAGGING_DOLLS / 2; i < dollStates.length / 2; i++) {
            // i runs 5 to 7, so dolls 5, 6, 7 and 13, 14, 15 are revealed.
            dollStates[i].revealed = true;
            dollStates[dollStates.length / 2 + i].revealed = true;
        }
    }

    @Override
    public void init() {
        // Order matters: fresh DollState objects must exist and cases must be loaded before
        // assignDollStatuses reads them.
        super.init();

        pendingCount = 0;

        // New objects each round, so status and revealed flags from a previous round do not carry
        // over.
        for (int i = 0; i < dollStates.length; i++)
            dollStates[i] = new DollState();

        boxEntity = (SpineAnimationEntity) getEntity("box");
        lightOnEntity = (SpineAnimationEntity) getEntity("lighton");
        lightBackEntity = (SpineAnimationEntity) getEntity("lightback");
        setRandomEggAnimation(boxEntity, true);
        lightOnEntity.setAnimation("animation", false);
        lightBackEntity.setAnimation("animation", false);
        lightOnEntity.setZOrder(Z_ORDER_LIGHT_ON);
        lightBackEntity.setZOrder(Z_ORDER_LIGHT_BACK);

        String casesString = asset.readText(asset.getPath() + "/" + "case" + ".txt");

        // Splits on LF or CRLF, so a case file saved with either line ending gives the same lines.
        String localLineSplitter = "\\r?\\n";
        // Splits on LF or CRLF line endings, one case a line.
        String[] localIndex = casesString.split(localLineSplitter);
        for (int i = 0; i < localIndex.length; i++) {
            cases.add(localIndex[i]);
            System.out.println("********************" + localIndex[i] + "*************************");
        }
        assignDollStatuses();
        markFixedDolls();

        Vector2 puppetInit = new Vector2();
        Vector2 puppetSize = new Vector2();
        // puppet_init gives the center of doll 0's slot, and the center of puppet_size serves as
        // the column (x) and row (y) spacing.
        puppetInit = getEntity("puppet_init").getCenter();
        puppetSize = getEntity("puppet_size").getCenter();

        int boyCount = 0;
        int girlCount = 0;

        for (int i = 0; i < DOLL_ENTITIES; i++) {
            TextureRegion sprite = new TextureRegion();
            int status;
            Vector2 realPosition = new Vector2();
            int rows = i / DOLL_COLUMN;
            int cols = i % DOLL_COLUMN;
            // For doll 10: rows = 1 and cols = 2, so its slot is at puppetInit.x + 2 *
            // puppetSize.x and puppetInit.y + puppetSize.y.
            dollStates[i].position.set(puppetInit.x + cols * puppetSize.x, puppetInit.y + rows * puppetSize.y);
            // assignDollStatuses only yields 1 or 2, so the else branch always means girl.
            if (dollStates[i].status == STATUS_BOY) {
                sprite = asset.getTextureRegion(asset.getPath() + "/" + "static.txt", "boy");
                status = STATUS_BOY;
            } else {
                sprite = asset.getTextureRegion(asset.getPath() + "/" + "static.txt", "girl");
                status = STATUS_GIRL;
            }

            // Each revealed pair (5 and 13, 6 and 14, 7 and 15) holds one boy and one girl, so the
            // six revealed dolls split three and three. Each one then takes one of the three boy
            // or girl spots in the order met.
            if (dollStates[i].revealed) {
                if (dollStates[i].status == STATUS_BOY && boyCount < 3) {
                    realPosition.set(this.getIndexedEntity("boy", boyCount).getCenter());
                    boyCount++;
                } else if (dollStates[i].status == STATUS_GIRL && girlCount < 3) {
                    realPosition.set(this.getIndexedEntity("girl", girlCount).getCenter());
                    girlCount++;
                } else {
                    realPosition.set(dollStates[i].position.cpy());
                }
                // The spare sprite marks the slot the revealed doll belongs to, while the doll
                // entity itself starts at its spot.
                dollStates[i].sprite = new SpriteEntity(sprite);
                dollStates[i].sprite.setCenter(dollStates[i].position.cpy());
            } else {
                realPosition.set(dollStates[i].position.cpy());
            }
            dolls[i] = new PatternNextDollEntity(new SpriteEntity(sprite), status, dollStates[i].revealed);
            dolls[i].setCenter(realPosition);
            dolls[i].setZOrder(Z_ORDER_DOLL_ENTITIES);
        }

        Vector2 referPoint = new Vector2();
        // Doll 0 is never revealed, so this is its grid slot and anchors the board positions.
        referPoint = dolls[0].getCenter();

        // characters from index 8 on give the columns where boards are placed
        for (int i = 8; i < localIndex[caseIndex].trim().length(); i++) {
            // Each character is one decimal digit naming a column counted from 1; a non-digit
            // makes parseInt throw NumberFormatException.
            int boardFlag = Integer.parseInt("" + localIndex[caseIndex].charAt(i));
            System.out.println("*****************" + boardFlag + "******************");
            Vector2 dollCenter = new Vector2();
            dollCenter = getEntity("board_relate_to_doll").getCenter();
            Vector2 boardPosition1 = new Vector2();
            // For boardFlag 3, the board sits two column widths right of doll 0, shifted by the
            // board_relate_to_doll offset.
            boardPosition1.x = referPoint.x + dollCenter.x + (boardFlag - 1) * puppetSize.x;
            boardPosition1.y = referPoint.y + dollCenter.y;
            Vector2 boardPosition2 = new Vector2();
            boardPosition2.x = referPoint.x + dollCenter.x + (boardFlag - 1) * puppetSize.x;
            // Same column one row spacing further in y, so each listed column gets a board in both
            // rows.
            boardPosition2.y = referPoint.y + dollCenter.y + puppetSize.y;
            TextureRegion sprite = asset.getTextureRegion(asset.getPath() + "/" + "static.txt", "board");
            Entity boardEntity1 = new SpriteEntity(sprite);
            Entity boardEntity2 = new SpriteEntity(sprite);
            boardEntity1.setCenter(boardPosition1);
            boardEntity2.setCenter(boardPosition2);
            this.addEntity(boardEntity1);
            this.addEntity(boardEntity2);

        }

        this.sortEntities();
    }

    public void release() {

        clear();
    }

    public void startAnimation() {
        // The whole sequence starts 0.5 seconds after the call.
        schedule(new Timer.Task() {

            @Override
            public void run() {
                playSound("lights", new PlaybackListener() {

                    @Override
                    public void onStart(Playback playback) {
                        lightOnEntity.play();
                        lightBackEntity.play();
                        // Once the back light animation ends, the box sound and box animation
                        // follow.
                        lightBackEntity.setAnimationListener(new AnimationCompleteListener() {
                            @Override
                            public void onComplete(AnimationEntity entity) {
                                playSound("box", null, false, 1);
                                playEntityThenEgg(boxEntity);
                                // The listener removes itself so the box sequence runs only once.
                                lightBackEntity.setAnimationListener(null);
                            }
                        });
                    }

                    @Override
                    public void onEnd(Playback playback) {
                    }
                }, false, 1);
            }
        }, 0.5f);
    }
}
