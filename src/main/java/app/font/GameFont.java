package app.font;

/**
 * A font of the game.
 */
public class GameFont {
}
