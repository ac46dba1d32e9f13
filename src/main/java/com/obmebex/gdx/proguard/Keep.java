package com.obmebex.gdx.proguard;

/**
 * Marks a class whose names must survive shrinking (it is read by reflection, e.g. JSON).
 */
public interface Keep {
}
