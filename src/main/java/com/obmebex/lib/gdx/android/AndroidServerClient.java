/*
 * Implements ServerClient for Android with native dialogs only. Each dialog is built inside
 * activity.runOnUiThread, and each button answer is passed back to the libGDX thread with
 * Gdx.app.postRunnable, so callbacks never run on the UI thread. The loading overlay is kept in
 * one field, so at most one overlay is held at a time. The connect and send calls throw
 * UnsupportedOperationException, isValid is false for every path, and the identity and session
 * getters return null.
 */
package com.obmebex.lib.gdx.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;
import com.obmebex.gdx.config.GdxConfig;

import app.plugin.ServerClient;
import app.session.Session;
import protocol.data.Payload;

/**
 * The game's link to the Android screen: the message dialog (authenticate: title, message, OK and
 * Cancel; the answer reaches the game on its thread) and the loading overlay. This program has no
 * game server to connect to, so the server calls are not supported.
 */
public class AndroidServerClient implements ServerClient {
    private final Activity activity;
    /**
     * Read and written only inside runnables on the UI thread, so showLoading and hideLoading
     * never race on it.
     */
    private AlertDialog loading;

    public AndroidServerClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void authenticate(final String title, final String message, final String ok, final String cancel,
            final VoidCallback callback) {
        // Android views must be created on the UI thread, while this is called from the game
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setCancelable(false) keeps the back key from closing the dialog without an
                // answer, so the callback hears the outcome through one of the two buttons.
                new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                        .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The click arrives on the UI thread, and game state must be
                                // changed on the libGDX thread.
                                Gdx.app.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onDone();
                                    }
                                });
                            }
                        }).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Gdx.app.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onCancel();
                                    }
                                });
                            }
                        }).show();
            }
        });
    }

    @Override
    public void showLoading(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A second showLoading replaces the first overlay instead of stacking another one.
                if (loading != null) {
                    loading.dismiss();
                }
                loading = new AlertDialog.Builder(activity).setMessage(text).setCancelable(false).show();
            }
        });
    }

    @Override
    public void hideLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loading != null) {
                    loading.dismiss();
                    // Clearing the field makes a repeated hideLoading do nothing.
                    loading = null;
                }
            }
        });
    }

    @Override
    public String getPlatform() {
        // Reports the platform name set in GdxConfig rather than asking the server.
        return GdxConfig.platform;
    }

    @Override
    public long getTime() {
        // Wall-clock milliseconds from the device.
        return System.currentTimeMillis();
    }

    @Override
    public void connect(String uri) {
        // Each server call throws, so callers must not reach the server path on this client.
        throw new UnsupportedOperationException("no game server");
    }

    @Override
    public void request(String module, String path, Payload data) {
        throw new UnsupportedOperationException("no game server");
    }

    @Override
    public void sendCodes(int... codes) {
        throw new UnsupportedOperationException("no game server");
    }

    @Override
    public void sendText(String data) {
        throw new UnsupportedOperationException("no game server");
    }

    @Override
    public void sendJson(String data) {
        throw new UnsupportedOperationException("no game server");
    }

    @Override
    public boolean isValid(String path) {
        // No path is valid, since there is no server session.
        return false;
    }

    @Override
    public Session getSession() {
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getRegion() {
        return null;
    }

    @Override
    public String getVersion() {
        return null;
    }
}
