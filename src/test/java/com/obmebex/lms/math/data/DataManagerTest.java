/*
 * Saves progress and session data through one DataManager and reads both back through a new
 * instance, on fresh device state. The GdxHost runs an empty application and is stepped once
 * before the first DataManager is made. It is shut down after each test.
 */
package com.obmebex.lms.math.data;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.ApplicationAdapter;

import com.obmebex.lms.math.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gdx.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private GdxHost host;

    @Before
    public void start() {
        Device.fresh();
        // An empty ApplicationAdapter gives the host an application to run with no game in it.
        host = new GdxHost(new ApplicationAdapter() { });
    }

    @After
    public void stop() {
        host.shutdown();
    }

    @Test
    public void progressAndSessionAreSavedAndReadBackByAFreshInstance() {
        host.step(1);
        DataManager saved = new DataManager();
        saved.getProgressData().setProgress(4, 75);
        saved.getSessionData().setLetter("2");
        saved.saveProgress();
        saved.saveSession();

        DataManager read = new DataManager();
        assertEquals(75, read.getProgressData().getProgress(4));
        // A score of 75 reads as 2 stars; ScoreRulesTest shows 80 is the lowest score that
        // ProgressData rates at three.
        assertEquals(2, read.getProgressData().getStars(4));
        assertEquals("2", read.getSessionData().getLetter());
        // Completion is 1 / 75: the single saved entry out of the 75 the data counts.
        assertEquals(1 / 75f, read.getCompletion(), 0.0001f);
    }
}
