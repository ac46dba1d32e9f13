package com.obmebex.gdx.event.object;

/**
 * Progress of a unit's download, as a fraction from 0 to 1.
 */
public class DownloadEvent {

    public final String unitCode;
    public final float progress;

    public DownloadEvent(String unitCode, float progress) {
        this.unitCode = unitCode;
        this.progress = progress;
    }
}
