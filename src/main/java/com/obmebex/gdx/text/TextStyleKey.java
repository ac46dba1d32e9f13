package com.obmebex.gdx.text;

/**
 * Names a text style.
 */
public class TextStyleKey {
}
