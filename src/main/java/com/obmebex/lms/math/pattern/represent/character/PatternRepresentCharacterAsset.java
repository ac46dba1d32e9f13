/*
 * Binds the character-pattern game to the shared math asset loading with no changes.
 */
package com.obmebex.lms.math.pattern.represent.character;

import com.obmebex.gdx.jade.JadeGame;
import com.obmebex.lms.math.BaseMathAsset;

public class PatternRepresentCharacterAsset extends BaseMathAsset {
    public PatternRepresentCharacterAsset(JadeGame<?, ?> game) {
        super(game);
    }
}
