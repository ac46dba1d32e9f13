/*
 * Displays one lesson unit as a clickable button and routes clicks through an in-app purchase unit
 * that decides whether the lesson opens. The purchase unit's availability and paid flags are
 * cached by refreshPurchaseState and read on every draw: the entity shows a download icon, a lock
 * icon, or the lesson picture with three stars. Stars are built the first time the lesson is drawn
 * as available, and update keeps them centred on the button. Opening a lesson reads the game's
 * parameter list, loads the matching game, and hands it to the launcher.
 */
package com.obmebex.lms.math.ui.lesson.entity;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.LevelListEntity;
import com.obmebex.gdx.game.GameLauncher;
import com.obmebex.gdx.widget.ButtonEntity;
import com.obmebex.lib.gdx.core.iap.IapUnit;
import com.obmebex.lib.gdx.core.iap.PaymentListener;
import com.obmebex.lms.math.AppConfig;
import com.obmebex.lms.math.BaseMathGame;
import com.obmebex.lms.math.session.GameInfo;
import com.obmebex.lms.math.session.GameManager;
import com.obmebex.lms.math.ui.lesson.UiLessonAsset;
import com.obmebex.lms.math.ui.lesson.UiLessonGame;
import com.obmebex.lms.math.ui.lesson.UiLessonWorld;

import com.obmebex.gdx.input.ClickListener;
import com.obmebex.gdx.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单元实体
 */
public class UiLessonEntity extends ButtonEntity {

    private static final String TAG = "UiLessonEntity";

    private static final int DEFAULT_ICON_OFFSET_Y = -5;
    private static final int DEFAULT_ICON_OFFSET_X = 7;
    private static final int LARGE_ICON_OFFSET_X = 12;

    // 存储空间最小要求 10*15M, Bytes
    public static final long MIN_AVAILABLE_SPACE = 15 * 1024 * 1024 * 10;

    private String gameType;
    private int unitId;
    private Vector2 position;
    /**
     * Stays null until the first draw in the available state, so every reader checks for null and
     * for exactly three stars.
     */
    private List<LevelListEntity> mStars;
    private boolean isStarAdded;
    private TextureRegion trLesson;
    private IapUnit iapUnit;
    /**
     * Snapshots of the purchase unit; they change only in refreshPurchaseState, and draw reads
     * them every frame.
     */
    private boolean isAvailable;
    private boolean isPaid;

    private TextureRegion trPaymentLock;
    private TextureRegion trDownload;

    private Sprite spriteDownload;
    private Sprite spriteLock;

    /**
     * Both are taken from the game singleton when the object is built, so the lesson game must
     * already have an asset and a world.
     */
    private UiLessonAsset asset = UiLessonGame.getInstance().getAsset();
    private UiLessonWorld world = UiLessonGame.getInstance().getWorld();

    public UiLessonEntity(String gameType, int unitId, Vector2 position, PaymentListener onPaymentListener) {
        // The asset is fetched from the singleton here because instance field initializers have
        // not run yet when super is called; the button starts with the lock image until draw swaps
        // in the lesson picture.
        super(position.x, position.y, UiLessonGame.getInstance().getAsset().getTextureRegion("icon_lock"));
        this.world.addEntity(this);
        this.gameType = gameType;
        this.unitId = unitId;
        this.position = position;
        this.isStarAdded = false;

        // The purchase unit receives the product type and the unit id as a string, and opens the
        // lesson through onEnter.
        this.iapUnit = new IapUnit(AppConfig.appName, getProductType(), String.valueOf(unitId), onPaymentListener) {
            @Override
            public void onEnter(String unitCode, String packageCode) {
                enterLesson();
            }
        };

        trPaymentLock = asset.getTextureRegion("icon_lock");
        trDownload = asset.getTextureRegion("icon_download");

        spriteDownload = new Sprite(trDownload);
        spriteLock = new Sprite(trPaymentLock);

        trLesson = asset.loadRegion(asset.getPath() + "/" + this.gameType + ".png");
        // The 0.5 second delay is set on the listener; each accepted click goes to the purchase
        // unit, not straight to enterLesson.
        addListener(new ClickListener() {
            @Override
            public void onClick(Entity entity) {
                iapUnit.handleClick();
            }
        }.setDelay(0.5f));

        // Fills the cached flags so the first draw already knows which icon to show.
        refreshPurchaseState();
    }

    /**
     * 创建星级显示
     */
    private void createStars() {
        // The number of earned stars for this unit; stars with an index below it get level 2, the
        // rest level 1.
        int unlockedCount = world.progressData.getStars(this.unitId);

        mStars = new ArrayList<LevelListEntity>();
        for (int i = 0; i < 3; i++) {
            LevelListEntity star = new LevelListEntity(this.asset.getRegions("star"));
            star.setZOrder(11);
            star.setStage(stage);
            // The first placement uses the constructor position; update then re-places each star
            // from the button's current centre plus the same offset.
            star.setCenter(this.position.cpy().add(this.world.getIndexedEntity("star", i).getPosition()));
            // The outer stars tilt 21 degrees in opposite directions and the middle one stays
            // level, giving a fanned arc.
            if (i == 0) {
                star.setRotation(21);
            } else if (i == 2) {
                star.setRotation(-21);
            }
            if (i < unlockedCount) {
                star.setLevel(2);
            } else {
                star.setLevel(1);
            }
            mStars.add(star);
        }
    }

    /**
     * 进入课程
     */
    private void enterLesson() {
        // The tag must hold a String, because the cast would fail on any other type.
        String gameId = (String) getTag();
        String[] params = GameInfo.getGame(getDrawIndex()).paramList.split(",");
        GameManager.getInstance().setCurrentIndex(getDrawIndex());
        world.playSound("menu_select");
        BaseMathGame game = null;
        // If the first parameter is not "2", the game is loaded by its id, and the parameters are
        // passed on unless the first one is empty. If it is "2", one variant is picked at random.
        if (!params[0].equals("2")) {
            game = GameManager.getInstance().loadGame(gameId);
            if (!params[0].equals("")) {
                game.setArguments(params);
            }
        } else {
            // For the list "2,1,3", index 1 loads the plain id, index 2 loads the id with "3"
            // appended, and index 0 loads the id with "2" appended.
            int ranIndex = RandomUtil.nextInt(params.length);
            String gameName = params[ranIndex].equals("1") ? gameId : gameId + params[ranIndex];
            game = GameManager.getInstance().loadGame(gameName);
        }
        GameLauncher.getInstance().launch(game);
    }

    /**
     * 游戏资源释放
     */
    public void releaseAsset() {
        // Unloads the same path that the constructor loaded into trLesson.
        asset.unload(asset.getPath() + "/" + gameType + ".png");
    }

    /**
     * Call this after the purchase or download state changes; until then draw keeps showing the
     * old icon.
     */
    public void refreshPurchaseState() {
        isAvailable = iapUnit.isAvailable();
        isPaid = iapUnit.isPaid();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // Stars are made lazily in draw, so until the first available draw this loop is skipped.
        if (mStars != null && mStars.size() == 3) {
            for (int i = 0; i < mStars.size(); i++) {
                mStars.get(i).setCenter(this.getCenter().cpy().add(world.getIndexedEntity("star", i).getPosition()));
            }
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        super.draw(batch);
        // If the unit is not available but paid, the download icon is shown; if it is neither, the
        // lock icon. Either one follows the button's position, scale and alpha.
        if (!isAvailable) {
            if (isPaid) {
                spriteDownload.setPosition(getX(), getY());
                spriteDownload.setScale(getScale());
                spriteDownload.setAlpha(getAlpha());
                spriteDownload.draw(batch);
            } else {
                spriteLock.setPosition(getX(), getY());
                spriteLock.setScale(getScale());
                spriteLock.setAlpha(getAlpha());
                spriteLock.draw(batch);
            }
        } else {
            // The lesson picture is set again on every frame, but the stars are created only once
            // because of the flag.
            setRegion(trLesson);
            if (!isStarAdded) {
                createStars();
                isStarAdded = true;
            }
            if (mStars != null && mStars.size() == 3) {
                for (LevelListEntity star : mStars) {
                    star.draw(batch);
                }
            }
        }
    }

    /**
     * Passed to the purchase unit in the constructor; this class always reports "bundle".
     */
    public String getProductType() {
        return "bundle";
    }
}
