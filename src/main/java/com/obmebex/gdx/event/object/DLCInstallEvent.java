package com.obmebex.gdx.event.object;

/**
 * A downloaded unit was installed and can be played.
 */
public class DLCInstallEvent {

    public final String unitCode;

    public DLCInstallEvent(String unitCode) {
        this.unitCode = unitCode;
    }
}
