package com.obmebex.gdx.event;

import com.obmebex.gdx.event.object.DLCInstallEvent;
import com.obmebex.gdx.event.object.DownloadEvent;

/**
 * Told about downloadable content: its download progress and its install.
 */
public interface DLCListener {

    void onEvent(DLCInstallEvent event);

    void onEvent(DownloadEvent event);
}
