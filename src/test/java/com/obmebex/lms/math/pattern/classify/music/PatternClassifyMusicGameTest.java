package com.obmebex.lms.math.pattern.classify.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.obmebex.gdx.entity.Entity;
import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lms.math.Device;
import com.obmebex.lms.math.data.DataManager;
import com.obmebex.lms.math.pattern.classify.music.entity.PatternClassifyMusicEntity;
import com.obmebex.lms.math.session.GameManager;
import com.obmebex.lms.math.ui.dialog.finish.UiDialogFinishGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** No lesson reaches this game; it is opened as GameManager loads a game. */
@RunWith(RobolectricTestRunner.class)
public class PatternClassifyMusicGameTest {
    private final Device device = Device.fresh();

    @After
    public void stop() {
        device.stop();
    }

    private void drop(PatternClassifyMusicEntity item, Entity groove) {
        device.drag(item, groove.getCenterX(), groove.getCenterY());
    }

    /**
     * Puts item i into groove i; with mistakes, the first is dropped beside the grooves (it goes
     * back) and then into the wrong groove (it stays) before it is moved to its own.
     */
    private void play(PatternClassifyMusicWorld world, boolean mistake) {
        PatternClassifyMusicEntity first = world.musicEntities[0];
        if (mistake) {
            float x = first.getX();
            device.drag(first, world.grooveEntities[1].getCenterX(), world.grooveEntities[1].getCenterY() - 150);
            assertEquals(x, first.getX(), 0.01f);
            drop(first, world.grooveEntities[1]);
            assertEquals(0, world.placedIds[1]);
        }
        for (int i = 0; i < PatternClassifyMusicWorld.NUM_DRAGGING_ENTITIES; i++) {
            drop(world.musicEntities[i], world.grooveEntities[i]);
        }
        assertArrayEquals(PatternClassifyMusicWorld.ANSWERS, world.placedIds);
        device.host.runFor(3f);
        device.tap(world.eggEntity.getX(), world.eggEntity.getY() + 75);
        device.host.runFor(5f);
    }

    @Test
    public void itemsInTheirGroovesEndInTheFinishDialogWithAFullScore() {
        device.startHome();
        device.openGame(AssetInfo.TYPE);
        PatternClassifyMusicWorld world = PatternClassifyMusicGame.getInstance().getWorld();
        play(world, false);
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(0, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(100, DataManager.getInstance().getProgressData().getProgress(GameManager.getInstance().getCurrentIndex()));
    }

    @Test
    public void anItemBesideTheGroovesGoesBackAndOneInAWrongGrooveCountsAsWrong() {
        device.startHome();
        device.openGame(AssetInfo.TYPE);
        PatternClassifyMusicWorld world = PatternClassifyMusicGame.getInstance().getWorld();
        play(world, true);
        assertEquals(3, world.getCorrectWeight(), 0);
        assertEquals(1, world.getIncorrectWeight(), 0);
        assertSame(UiDialogFinishGame.getInstance(), GameNavigator.getInstance().getTopDialog());
        assertEquals(75, DataManager.getInstance().getProgressData().getProgress(GameManager.getInstance().getCurrentIndex()));
    }
}
