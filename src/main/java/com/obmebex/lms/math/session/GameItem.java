/*
 * Keeps the module path and parameter string that a GameInfo holds at construction; later changes
 * to that GameInfo's public fields are not seen through these getters.
 */
package com.obmebex.lms.math.session;

public class GameItem {
    private String paramList;
    private String modulePath;

    public GameItem(GameInfo gameInfo) {
        modulePath = gameInfo.modulePath;
        paramList = gameInfo.paramList;
    }
    public String getParams() {
        return paramList;
    }

    public String getModulePath() {
        return modulePath;
    }

}
