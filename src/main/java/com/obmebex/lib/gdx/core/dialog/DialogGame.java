package com.obmebex.lib.gdx.core.dialog;

import com.obmebex.gdx.game.GameNavigator;
import com.obmebex.lib.gdx.core.rad.RadGame;

/**
 * A game shown as a dialog above the game on the screen.
 */
public abstract class DialogGame<W extends DialogWorld, A extends DialogAsset> extends RadGame<W, A> {
    private boolean cancelable = true;

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void show() {
        GameNavigator.getInstance().showDialog(this);
    }

    public void dismiss() {
        GameNavigator.getInstance().dismissDialog(this);
    }

    /** The back key closes a cancelable dialog. */
    @Override
    public void onBackPressed() {
        if (cancelable) {
            dismiss();
        }
    }
}
