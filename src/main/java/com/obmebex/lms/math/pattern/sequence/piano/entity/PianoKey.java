/*
 * Holds one piano key's pressed and locked state as int codes 1 and 2 set from booleans; callers
 * read the codes and compare them with constants of their own.
 */
package com.obmebex.lms.math.pattern.sequence.piano.entity;

public class PianoKey {
    private static final int PRESSED = 1;// 按了按钮
    private static final int RELEASED = 2;// 抬起按钮

    private static final int LOCKED = 1;// 锁定按钮
    private static final int UNLOCKED = 2;// 未锁定按钮

    /**
     * Starts at 0, which is neither code, until setPressed is first called.
     */
    private int pressed;
    /**
     * Starts unlocked so a key's first press animation can run.
     */
    private int locked = UNLOCKED;
    private int index;

    /**
     * @param index 当前key的index
     */
    public PianoKey(int index) {
        this.index = index;
    }

    /**
     * 点击锁定
     */
    public void setLocked(boolean locked) {
        if (locked)
            this.locked = LOCKED;
        else
            this.locked = UNLOCKED;
    }

    /**
     * 是否按了按钮
     */
    public void setPressed(boolean pressed) {
        if (pressed)
            this.pressed = PRESSED;
        else
            this.pressed = RELEASED;
    }

    /**
     * 获得是否按了按钮
     */
    public int getPressed() {
        return pressed;
    }

    /**
     * 按钮的index
     */
    public int getIndex() {
        return index;
    }

    /**
     * 按钮是否被锁定
     */
    public int getLocked() {
        return locked;
    }
}
