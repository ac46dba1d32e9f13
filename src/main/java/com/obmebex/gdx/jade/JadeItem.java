package com.obmebex.gdx.jade;

/**
 * An item a game hands over to another; the games of this program have none.
 */
public class JadeItem {
}
