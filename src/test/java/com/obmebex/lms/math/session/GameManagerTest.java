/*
 * Checks how GameManager turns a catalog game and a lesson parameter into a started game. A number
 * picks a numbered variant of the base type, where "1" keeps the base type itself and "2" adds the
 * suffix 2. A non-numeric word is passed through as the game's only argument.
 */
package com.obmebex.lms.math.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obmebex.gdx.jade.JadeGame;

import org.junit.Test;

/** Which game a lesson's parameter picks, and the arguments it is started with. */
public class GameManagerTest {
    private final GameManager manager = new GameManager();


    @Test
    public void aNumberPicksAVariantOneTheBaseGameAndAWordBecomesTheArgument() {
        assertEquals("pattern.puzzle.map2", manager.createGameWithArgs(new GameItem(GameInfo.getGame(54)), "2").getType());
        assertEquals("pattern.puzzle.map", manager.createGameWithArgs(new GameItem(GameInfo.getGame(54)), "1").getType());
        JadeGame<?, ?> plate = manager.createGameWithArgs(new GameItem(GameInfo.getGame(29)), "b");
        assertEquals("pattern.match.plate", plate.getType());
        assertArrayEquals(new String[] { "b" }, plate.getArguments());
        // The arrow game's arguments are cleared before it is created with an empty parameter, so
        // the null check afterwards shows that an empty parameter sets no arguments on it.
        JadeGame<?, ?> arrow = manager.loadGame("pattern.next.arrow");
        arrow.setArguments(null);
        assertEquals("pattern.next.arrow", manager.createGameWithArgs(new GameItem(GameInfo.getGame(58)), "").getType());
        assertNull(arrow.getArguments());
    }
}
