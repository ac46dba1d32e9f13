package com.obmebex.gdx.text;

/**
 * How a text is drawn.
 */
public class TextStyle {
}
