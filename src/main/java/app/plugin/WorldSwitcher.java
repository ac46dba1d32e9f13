/*
 * Switches the game to a world named by a string; the constants hold the names of the splash,
 * home, parental dialog and payment dialog worlds.
 */
package app.plugin;

public interface WorldSwitcher {

    static final String SPLASH_WORLD = "UiSplashWorld";

    static final String HOME_WORLD = "UiHomeWorld";

    static final String DIALOG_PARENTAL_WORLD = "UiDialogParentalWorld";

    static final String DIALOG_PAYMENT_WORLD = "UiDialogPaymentWorld";

    void switchTo(String target);

}
