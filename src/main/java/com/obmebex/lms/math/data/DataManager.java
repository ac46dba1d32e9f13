/*
 * Lazily loads and caches a progress record and a session record, each stored as JSON text in one
 * libGDX Preferences store, and writes them back on request. Callers reach the shared object
 * through getInstance. The getters parse on first use and fall back to a fresh record. The save
 * methods serialize whatever the getters cached, so a getter must have run first for a record to
 * be stored.
 */
package com.obmebex.lms.math.data;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.obmebex.gdx.config.GdxConfig;
import com.obmebex.lib.gdx.core.progress.ProgressSource;

public class DataManager implements ProgressSource {

    /**
     * Set by getInstance on first use and returned on every later call.
     */
    public static DataManager instance;

    public static final long PREFS_NAME = 1;

    private Preferences preferences;
    private ProgressData progressData;
    private SessionData sessionData;

    /**
     * The preferences store is opened only when a libGDX application exists; otherwise the field
     * stays null.
     */
    public DataManager() {
        Application app = Gdx.app;
        if (app != null) {
            preferences = app.getPreferences(String.valueOf(PREFS_NAME));
        }


    }

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }


    /**
     * Reports progress completion, so the first call also loads the progress record.
     */
    @Override
    public float getCompletion() {
        return getProgressData().getCompletion();
    }

    public ProgressData getProgressData() {
        if (progressData == null) {
            String progressJson = preferences.getString(ProgressData.ID);
            if (GdxConfig.DEBUG) {
                System.out.println("progress data:" + progressJson);
            }
            // A parse failure is swallowed here, and the null check below then supplies an empty
            // record.
            try {
                progressData = new Json().fromJson(ProgressData.class, progressJson);
            } catch (Exception e) {

            }
        }
        // Covers both a swallowed exception and a null parse result, so callers never receive
        // null.
        if (progressData == null) {
            progressData = new ProgressData();
        }
        return progressData;
    }

    public SessionData getSessionData() {
        if (sessionData == null) {
            String sessionJson = preferences.getString(SessionData.ID);
            if (GdxConfig.DEBUG) {
                System.out.println("session data:" + sessionJson);
            }
            try {
                sessionData = new Json().fromJson(SessionData.class, sessionJson);
            } catch (Exception e) {

            }
        }
        if (sessionData == null) {
            sessionData = new SessionData();
        }
        return sessionData;
    }

    /**
     * Writes the cached record under its ID key; flush makes the change persist beyond the
     * in-memory preferences.
     */
    public void saveProgress() {
        Json json = new Json();
        String progressJson = json.toJson(progressData);
        preferences.putString(ProgressData.ID, progressJson);
        preferences.flush();
    }

    public void saveSession() {
        Json json = new Json();
        String progressJson = json.toJson(sessionData);
        preferences.putString(SessionData.ID, progressJson);
        preferences.flush();
    }


}
