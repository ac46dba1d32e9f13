/*
 * Lesson selection screen with a background, a board, pages of up to eight lesson icons, and left
 * and right buttons, turned by button or fling. init restores the saved page from session data,
 * builds the board, the first page and the buttons, and registers listeners that refresh purchase
 * state. A page turn runs slidePage, then a tween timeline, then SlideTweenCallback, then
 * SlideEndTask. SlideEndTask updates pageIndex, releases the old page and calls loadPageAssets,
 * which saves the page index and rebuilds the board and buttons. Input stays disabled from the
 * start of a slide until SlideEndTask re-enables it.
 */
package com.obmebex.lms.math.ui.lesson;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.entity.EntitySet;
import com.obmebex.gdx.entity.SpriteEntity;
import com.obmebex.gdx.event.object.DLCInstallEvent;
import com.obmebex.gdx.event.object.UpdateEvent;
import com.obmebex.gdx.jade.JadeAsset;
import com.obmebex.gdx.tween.EntityAccessor;
import com.obmebex.lib.gdx.core.module.ModuleAssets;
import com.obmebex.lms.math.BaseMathWorld;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.data.ProgressData;
import com.obmebex.lms.math.data.SessionData;
import com.obmebex.lms.math.session.GameItem;
import com.obmebex.lms.math.session.GameManager;
import com.obmebex.lms.math.ui.lesson.entity.UiLessonEntity;

import com.obmebex.gdx.event.object.DownloadEvent;
import com.obmebex.gdx.event.DLCListener;
import com.obmebex.gdx.event.UpdateListener;
import com.obmebex.gdx.touch.TouchScaleListener;
import com.obmebex.gdx.input.FlingListener;
import com.obmebex.gdx.input.ClickListener;
import app.plugin.Plugins;
import app.engine.core.plugin.Services;
import app.plugin.WorldSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 主屏
 */
public class UiLessonWorld extends BaseMathWorld {

    public static final float BUTTON_PADDING = 8f;

    public static final int NUM_LESSONS_PER_PAGE = 8;

    /**
     * SLIDE_LEFT pushes the content left to reveal the next page; SLIDE_RIGHT reveals the previous
     * one.
     */
    public static final int SLIDE_LEFT = 1;
    public static final int SLIDE_RIGHT = 2;

    public static final int NUM_STARS = 3;

    /**
     * Draw order: the frame is lowest, icons sit above it, and the board sits above the buttons.
     */
    public static final int Z_ORDER_FRAME = 0;
    public static final int Z_ORDER_ICON = 1;
    public static final int Z_ORDER_BUTTON = 11;
    public static final int Z_ORDER_BOARD = 12;

    private static final String TAG = "UiLessonWorld";

    public SpriteEntity sceneSprite;
    public SpriteEntity boardSprite;
    public EntitySet boardSet;
    /**
     * The page currently shown; SlideEndTask replaces it once a slide completes.
     */
    public EntitySet pageSet;
    public SpriteEntity leftButton;
    public SpriteEntity rightButton;

    public ProgressData progressData;
    public SessionData sessionData;

    /**
     * Zero-based page number, stored in the session as a string through setLetter.
     */
    public int pageIndex;

    /**
     * Holds the entities of the most recently created page. createPage clears it, so during a
     * slide it already holds the incoming page's entities.
     */
    private List<UiLessonEntity> lessonEntities = new ArrayList<UiLessonEntity>();
    private ModuleAssets mathAssets;
    private UpdateListener eventListener;
    private DLCListener dlcInstallListener;

    public UiLessonWorld(JadeAsset jadeAsset) {
        super(jadeAsset);
    }

    private boolean hasNextPage() {
        // Float division counts a partial page. With 19 games, ceil(19 / 8.0) = 3, so page 1 has a
        // next page (2 < 3) but page 2 does not.
        return pageIndex + 1 < Math.ceil(GameManager.getInstance().getGames().size() / (float) NUM_LESSONS_PER_PAGE);
    }

    private boolean hasPreviousPage() {
        return pageIndex > 0;
    }

    /**
     * The page index is passed as an argument to both the game and the loader. Either outcome
     * saves the index to the session. On failure only the button visibility is updated; on success
     * the world is cleared and the board and buttons are rebuilt.
     */
    final void loadPageAssets() {
        String page = String.valueOf(pageIndex);
        mathGame.setArguments(new String[] {page});
        mathAsset.load(new String[] {page}, new JadeAsset.LoadListener() {

            @Override
            public void onFailure() {
                sessionData.setLetter(Integer.toString(pageIndex));
                DataManager.getInstance().saveSession();
                leftButton.setVisibility(hasPreviousPage() ? Entity.VISIBLE : Entity.INVISIBLE);
                rightButton.setVisibility(hasNextPage() ? Entity.VISIBLE : Entity.INVISIBLE);
            }

            @Override
            public void onSuccess() {

                clear();

                sessionData.setLetter(Integer.toString(pageIndex));
                DataManager.getInstance().saveSession();

                setupBoard();
                setupButtons();
            }
        });
    }

    private void registerSwipeListener() {
        addFlingListener(new FlingListener() {

            @Override
            public boolean onFling(float deltaX, float deltaY, int button) {

                // A leftward fling (negative deltaX) moves forward and a rightward one moves back.
                // Flings are ignored mid-slide because input is disabled, but they are always
                // reported as consumed.
                if (isInputEnabled()) {
                    if (deltaX < 0 && hasNextPage()) {
                        goNextPage();
                    } else if (deltaX > 0 && hasPreviousPage()) {
                        goPreviousPage();
                    }
                }

                return true;
            }
        });
    }

    private void setupBoard() {
        sceneSprite = (SpriteEntity) getEntity("scene");
        sceneSprite.setCenter(getWidth() / 2, getHeight() / 2);
        sceneSprite.setZOrder(Z_ORDER_FRAME);

        // add board
        boardSprite = (SpriteEntity) getEntity("board");
        boardSprite.setZOrder(Z_ORDER_BOARD);
        // Wraps the board in its own set so it can be tweened through EntityAccessor.
        boardSet = new EntitySet(boardSprite);
        boardSet.setY(0F);

        Gdx.app.log("UiWorld","the board position is :" + boardSet.getPosition());
        Tween.to(boardSet, EntityAccessor.Y, 0.25f).target(boardSet.getPosition().y).start(getTweenManager());
    }

    private void setupButtons() {

        leftButton = (SpriteEntity) getEntity("button_left");
        leftButton.setX(BUTTON_PADDING);
        // Places the button at x = padding and y = height − button height − padding; with height
        // 800 and a 96-pixel button, y = 696. resize reapplies the same formulas.
        leftButton.setY(getHeight() - leftButton.getHeight() - BUTTON_PADDING);
        leftButton.setZOrder(Z_ORDER_BUTTON);
        leftButton.addListener(new ClickListener() {

            @Override
            public void onClick(Entity entity) {
                playSound("click_1");
                goPreviousPage();
            }
        });
        leftButton.addListener(new TouchScaleListener(leftButton, 0.8f, 0.2f));

        // The left button is hidden on page 0; the click listener stays attached.
        if (hasPreviousPage()) {
            leftButton.setVisibility(Entity.VISIBLE);
        } else {
            leftButton.setVisibility(Entity.INVISIBLE);
        }

        rightButton = (SpriteEntity) getEntity("button_right");
        // The right button mirrors the left: with width 1280 and a 120-pixel button, x = 1280 −
        // 120 − 8 = 1152.
        rightButton.setX(getWidth() - rightButton.getWidth() - BUTTON_PADDING);
        rightButton.setY(getHeight() - rightButton.getHeight() - BUTTON_PADDING);
        rightButton.setZOrder(Z_ORDER_BUTTON);
        rightButton.addListener(new ClickListener() {

            @Override
            public void onClick(Entity entity) {
                playSound("click_1");
                goNextPage();
            }
        });
        rightButton.addListener(new TouchScaleListener(rightButton, 0.8f, 0.2f));

        if (hasNextPage()) {
            rightButton.setVisibility(Entity.VISIBLE);
        } else {
            rightButton.setVisibility(Entity.INVISIBLE);
        }
    }

    private void goNextPage() {
        slidePage(SLIDE_LEFT);
    }

    private void goPreviousPage() {
        slidePage(SLIDE_RIGHT);
    }

    private void refreshLessonEntities() {
        // Only the entities of the last created page are refreshed.
        for (UiLessonEntity entity : lessonEntities) {
            entity.refreshPurchaseState();
        }
    }

    @Override
    public void init() {
        super.init();

        // Every UiLessonEntity created by createPage shares this module asset set.
        mathAssets = new ModuleAssets(Services.resources.get("math"));

        eventListener = new UpdateListener() {

            @Override
            public void onEvent(UpdateEvent event) {
                refreshLessonEntities();
            }

        };

        dlcInstallListener = new DLCListener() {

            @Override
            public void onEvent(DLCInstallEvent event) {
                refreshLessonEntities();
            }

            @Override
            public void onEvent(DownloadEvent event) {
            }

        };

        // 注册监听器
        Services.events.register(eventListener);
        // Both listeners are unregistered in dispose.
        Services.events.register(dlcInstallListener);

        if (Plugins.get(WorldSwitcher.class) != null) {
            Plugins.get(WorldSwitcher.class).switchTo("UiLessonWorld");
        }

        GameManager.getInstance();
		progressData = DataManager.getInstance().getProgressData();
		sessionData = DataManager.getInstance().getSessionData();

		// 页码
        try {
            // A missing or non-numeric saved value makes parseInt throw NumberFormatException,
            // which falls back to page 0.
            pageIndex = Integer.parseInt(sessionData.getLetter());
        } catch (NumberFormatException e) {
            pageIndex = 0;
        }

        // 设置背景
        setupBoard();

        // 加载当前页图标
        pageSet = createPage(pageIndex);
        // 左右按钮
        setupButtons();

        // 翻页
        registerSwipeListener();
    }

	@Override
	public void onStart() {
		// Input is turned on when the world starts; slidePage and leave turn it off.
		enableInput();
	}

    // 创建某一页的图标
    private EntitySet createPage(int page) {

        EntitySet pageSet = new EntitySet();

        List<GameItem> gameItems = GameManager.getInstance().getGames();
        lessonEntities.clear();

        for (int i = 0; i < NUM_LESSONS_PER_PAGE; i++) {
            // Flattens page and slot into a game index: page 2, slot 3 gives index 19. The loop
            // stops at the end of the list, so the last page may hold fewer than eight icons.
            int index = page * NUM_LESSONS_PER_PAGE + i;
            if (index >= gameItems.size()) {
                break;
            }
            String gameModulePath = gameItems.get(index).getModulePath();
            // The slot centre is passed to the constructor and then set again through setCenter
            // below.
            UiLessonEntity lessonEntity = new UiLessonEntity(gameModulePath, index, getEntity("position" + (i + 1)).getCenter(), mathAssets);
            int position = i + 1;
            lessonEntity.setCenter(getEntity("position" + position).getCenter());
            lessonEntity.setZOrder(Z_ORDER_ICON);
            lessonEntity.setTag(gameModulePath);
            lessonEntity.setDrawIndex(index);
            lessonEntity.setPressEffect(0.8f, 0.15f);
            lessonEntity.setOrigin(lessonEntity.getWidth() / 2, lessonEntity.getHeight() / 2);
            pageSet.add(lessonEntity);
            // The click handler on each icon only plays a sound.
            lessonEntity.addListener(new ClickListener() {

                @Override
                public void onClick(Entity entity) {
                    playSound("click_1");
                }
            });

            // 稍后更新是否购买了状态
            lessonEntities.add(lessonEntity);
        }

        return pageSet;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        sceneSprite.setCenter(getWidth() / 2, getHeight() / 2);
        leftButton.setX(BUTTON_PADDING);
        leftButton.setY(getHeight() - leftButton.getHeight() - BUTTON_PADDING);
        rightButton.setX(getWidth() - rightButton.getWidth() - BUTTON_PADDING);
        rightButton.setY(getHeight() - rightButton.getHeight() - BUTTON_PADDING);
    }

    @Override
    public void dispose() {
        super.dispose();

        // If init never ran, these fields are null and unregistration is skipped. eventListener is
        // assigned before dlcInstallListener, so checking the latter also covers the former.
        if (mathAssets == null || dlcInstallListener == null) {
            return;
        }

        Services.events.unregister(eventListener);
        Services.events.unregister(dlcInstallListener);
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public void leave() {
        // Input is disabled at once, and the game finishes after a 0.5-second delay.
        disableInput();

        schedule(new Timer.Task() {
            @Override
            public void run() {
                mathGame.finish();
            }
        }, 0.5f);
    }

    private void slidePage(int direction) {

        // Input stays off until SlideEndTask re-enables it, which stops a second slide from
        // starting mid-animation.
        disableInput();

        // 加载一页
        EntitySet newPageSet;
        if (direction == SLIDE_LEFT) {
            newPageSet = createPage(pageIndex + 1);
        } else {
            newPageSet = createPage(pageIndex - 1);
        }

        // The set's resting x is saved before it is moved off screen, so the tween can return it
        // there.
        newPageSet.setProperty("original_x", newPageSet.getX());

        Timeline timeline = Timeline.createParallel();
        float oldPageEndX;

        // For SLIDE_LEFT the new page starts at the right edge (x = width) and the old page moves
        // to minus its own width. For SLIDE_RIGHT the new page starts at minus its width and the
        // old page moves to x = width.
        if (direction == SLIDE_LEFT) {
            newPageSet.setX(getWidth());
            oldPageEndX = pageSet.getWidth() * -1;
        } else {
            newPageSet.setX(-newPageSet.getWidth());
            oldPageEndX = getWidth();
        }

        timeline
                .push(Tween.to(pageSet, EntityAccessor.X, 0.5f).target(oldPageEndX))
                .push(Tween.to(newPageSet, EntityAccessor.X, 0.5f).target((float) newPageSet.getProperty("original_x")))
                .start(getTweenManager());

        // When the timeline completes, the callback hands over to SlideEndTask through
        // SlideTweenCallback.
        timeline.setCallback(new SlideTweenCallback(this, direction, newPageSet));
    }

    @Override
    public boolean isMenu() {
        return true;
    }

    @Override
    public boolean isMainScreen() {
        return true;
    }

}
