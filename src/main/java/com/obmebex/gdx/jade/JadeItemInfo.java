package com.obmebex.gdx.jade;

/**
 * The description of an item of a game; the games of this program have none.
 */
public class JadeItemInfo {
}
