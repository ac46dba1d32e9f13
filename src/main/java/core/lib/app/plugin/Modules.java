package core.lib.app.plugin;

import app.plugin.ServiceContainer;
import app.plugin.UserAccount;

/**
 * The user's account, the web services and the purchases, set up at start.
 */
public class Modules {

    public static UserAccount user;

    public static ServiceContainer services;

    public static PurchaseStore purchases;
}
