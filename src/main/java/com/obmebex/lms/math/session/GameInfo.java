/*
 * Holds the static catalogue of game entries in the order the session plays them. Each entry pairs
 * a dotted module path with a comma-separated parameter string. The static block fills every slot
 * from 0 to 74 when the class loads. count reports the array length, and getGame indexes the array
 * directly, so an index outside 0..74 throws. GameManager reads the entries by index, and the
 * parameter string decides whether a variant is chosen or which arguments the game receives.
 */
package com.obmebex.lms.math.session;

public class GameInfo {
    /**
     * The length is fixed at 75, and count returns that length rather than counting filled slots.
     * Every slot is assigned below, so none is null.
     */
    static GameInfo[] games = new GameInfo[75];
    public String modulePath;
    public String paramList;

    public GameInfo(String modulePath, String paramList) {
        this.modulePath = modulePath;
        this.paramList = paramList;
    }

    public static int count() {
        return games.length;
    }
    public static GameInfo getGame(int i) {
        return games[i];
    }
    static {
        // An empty parameter string splits into a single empty element, so the game is created
        // under its base path with no arguments.
        games[0] = new GameInfo("addition.object.candy", "");
        games[1] = new GameInfo("number.name.trace", "");
        games[2] = new GameInfo("count.count.jade", "");
        games[3] = new GameInfo("pattern.sequence.domino", "");
        games[4] = new GameInfo("pattern.sequence.skywheel", "");
        // In launchCurrentGame a list starting with "2" picks one element at random. "1" keeps the
        // base path and any other number is appended to it; for example, "4" gives
        // "shape.classify.bottle4".
        games[5] = new GameInfo("shape.classify.bottle", "2,3,4,1");
        games[6] = new GameInfo("pattern.match.animal", "");
        games[7] = new GameInfo("pattern.color.christmas", "");
        games[8] = new GameInfo("pattern.sequence.elevator", "");
        games[9] = new GameInfo("pattern.number.lion", "");
        games[10] = new GameInfo("addition.object.domino", "");
        // Letter lists do not start with "2". launchCurrentGame passes the whole list as
        // arguments, while createGame picks one letter and keeps the path unchanged.
        games[11] = new GameInfo("shape.match.tetris", "a,c,d");
        games[12] = new GameInfo("addition.number.elevator", "");
        games[13] = new GameInfo("comparing.match.difference", "a,b,c");
        games[14] = new GameInfo("pattern.puzzle.line", "a,b,c,d");
        games[15] = new GameInfo("addition.number.equation", "");
        // Choosing "3" here gives the path "count.up.trace3". loadGame turns that path into the
        // CountUpTrace3Game class, the game of the trace entity above.
        games[16] = new GameInfo("count.up.trace", "2,3,1");
        games[17] = new GameInfo("number.represent.room", "");
        games[18] = new GameInfo("shape.count.button", "");
        games[19] = new GameInfo("shape.name.trace", "");
        games[20] = new GameInfo("pattern.sequence.fence", "");
        // This module path also appears at index 70 with no parameters, so there it always runs
        // the base game.
        games[21] = new GameInfo("color.symmetry.statue", "2,3");
        // Word lists behave like letter lists. For example, createGame may pick "house" and pass
        // it as the single argument without changing the path.
        games[22] = new GameInfo("position.symmetry.electrical", "bottle,haxegon,house,pencil,radio,square,stairs,tree");
        games[23] = new GameInfo("count.object.diamond", "");
        games[24] = new GameInfo("pattern.shape.grid", "");
        games[25] = new GameInfo("addition.number.cashier", "");
        games[26] = new GameInfo("classify.sort.egg", "a,b,c,d");
        games[27] = new GameInfo("shape.match.glass", "2,3,4,1");
        games[28] = new GameInfo("pattern.match.go2", "");
        games[29] = new GameInfo("pattern.match.plate", "a,b,c");
        games[30] = new GameInfo("count.object.blend", "");
        games[31] = new GameInfo("pattern.color.shape", "");
        games[32] = new GameInfo("position.grid.window2", "");
        // With "2,3,1", picking "2" in launchCurrentGame appends it and gives
        // "subtraction.number.painting2".
        games[33] = new GameInfo("subtraction.number.painting", "2,3,1");
        games[34] = new GameInfo("position.location.grid", "");
        games[35] = new GameInfo("position.match.cave2", "boat,cross,garner,house,square");
        games[36] = new GameInfo("pattern.next.animal", "a,b,c");
        games[37] = new GameInfo("pattern.remember.chessboard", "");
        games[38] = new GameInfo("pattern.next.doll", "");
        games[39] = new GameInfo("color.mix.elf", "apple,banana,carrot,grape,leaf");
        games[40] = new GameInfo("fraction.divide.cake", "");
        games[41] = new GameInfo("number.represent.book", "");
        games[42] = new GameInfo("comparing.symbol.object", "");
        games[43] = new GameInfo("addition.pattern.password", "");
        games[44] = new GameInfo("pattern.sequence.vase", "");
        games[45] = new GameInfo("position.grid.tile", "");
        games[46] = new GameInfo("pattern.sequence.shield", "badge,shield,star");
        games[47] = new GameInfo("pattern.next.number", "");
        games[48] = new GameInfo("pattern.represent.character", "");
        games[49] = new GameInfo("position.grid.window", "");
        games[50] = new GameInfo("pattern.next.dot", "");
        games[51] = new GameInfo("pattern.shape.painting", "2,3,1");
        games[52] = new GameInfo("measurement.analog.clock", "");
        games[53] = new GameInfo("pattern.shape.candle", "");
        games[54] = new GameInfo("pattern.puzzle.map", "2,3,1");
        games[55] = new GameInfo("pattern.match.go", "");
        games[56] = new GameInfo("shape.find.object", "2,3,1");
        games[57] = new GameInfo("addition.repeat.equation", "");
        games[58] = new GameInfo("pattern.next.arrow", "");
        games[59] = new GameInfo("position.location.shape", "");
        games[60] = new GameInfo("time.patch.clock", "");
        games[61] = new GameInfo("addition.number.rule", "");
        games[62] = new GameInfo("position.color.line", "");
        games[63] = new GameInfo("time.match.train", "");
        games[64] = new GameInfo("addition.number.math", "");
        games[65] = new GameInfo("pattern.color.lateral", "");
        games[66] = new GameInfo("addition.object.shape", "");
        games[67] = new GameInfo("addition.number.triangle", "");
        games[68] = new GameInfo("pattern.sequence.piano", "");
        games[69] = new GameInfo("shape.count.sky", "");
        games[70] = new GameInfo("color.symmetry.statue", "");
        games[71] = new GameInfo("math.logic.jigsaw", "2,3,1");
        games[72] = new GameInfo("addition.number.grid", "");
        games[73] = new GameInfo("pattern.sequence.schedule", "");
        games[74] = new GameInfo("subtraction.number.match", "");
    }
}
