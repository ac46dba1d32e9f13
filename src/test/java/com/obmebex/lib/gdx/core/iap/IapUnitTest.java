/*
 * Checks how a lesson tap is routed by purchase and install state. A fake PurchaseStore answers
 * from the paid flag, a PaymentListener subclass records each purchase, download and enter call in
 * calls, and BundleManager marks the bundle and unit 3 installed. The test then checks the order
 * of recorded calls and that unpaid installed content is not playable.
 */
package com.obmebex.lib.gdx.core.iap;

import static org.junit.Assert.assertEquals;

import com.obmebex.lib.gdx.core.bundle.BundleManager;
import com.obmebex.lms.math.session.MathBundleConfig;

import app.common.core.plugin.AppPlugins;
import common.util.app.AppContext;
import core.lib.app.callback.ActionCallback;
import core.lib.app.plugin.Modules;
import core.lib.app.plugin.PurchaseStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The purchase gate of a lesson: a tap enters, buys or downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IapUnitTest {
    /**
     * Every callback appends one line here, in call order, so a single string comparison checks
     * both which action ran and the order of actions.
     */
    private final List<String> calls = new ArrayList<String>();
    /**
     * Read on each isPurchased call, so flipping it between taps changes the answer without
     * building a new store.
     */
    private boolean paid;

    @Before
    public void setUp() {
        AppContext.set(RuntimeEnvironment.getApplication());
        BundleManager.INSTANCE.setConfig(new MathBundleConfig());
        // Modules.purchases is a static slot; tearDown puts null back so later tests don't see
        // this store.
        Modules.purchases = new PurchaseStore() {
            @Override
            public void refresh(ActionCallback callback) {
            }

            @Override
            public boolean isPurchased(String moduleId, String productId) {
                // Counts as bought only when paid is set and the ids are exactly "math" and
                // "bundle"; any other module or product stays unbought.
                return paid && moduleId.equals("math") && productId.equals("bundle");
            }

            @Override
            public void purchase() {
            }
        };
    }

    @After
    public void tearDown() {
        Modules.purchases = null;
    }

    /**
     * Each call builds a fresh unit for the given code, overriding onEnter so entering is recorded
     * instead of opening the lesson.
     */
    private IapUnit unit(String code) {
        return new IapUnit("math", "bundle", code, new PaymentListener() {
            @Override
            public void onPurchase(IapUnit unit) {
                calls.add("purchase " + unit.getUnitCode());
            }

            @Override
            public void onDownload(IapUnit unit) {
                calls.add("download " + unit.getUnitCode());
            }
        }) {
            @Override
            public void onEnter(String unitCode, String packageCode) {
                calls.add("enter " + unitCode + " " + packageCode);
            }
        };
    }

    @Test
    public void aTapBuysTheUnpaidDownloadsThePaidAndEntersTheInstalledUnit() {
        // Install marks are written through the "math" preferences, which the units are expected
        // to read the same way.
        BundleManager bundles = new BundleManager(AppPlugins.preferences.get("math"));
        bundles.setInstalled("bundle", "1.4.3");
        // Only unit 3 gets its own install mark, so unit 4 stays uninstalled when it is tapped
        // later.
        bundles.setInstalled(BundleManager.unitKey("bundle", "3"), "1.4.3");

        // Tapped while paid is false, so unit 3 is expected to go to purchase even though it is
        // installed.
        unit("3").handleClick();
        paid = true;
        unit("4").handleClick();
        unit("3").handleClick();

        // Traced: unpaid unit 3 gives "purchase 3"; paid but uninstalled unit 4 gives "download
        // 4"; paid and installed unit 3 gives "enter 3 bundle", with "bundle" passed as the
        // package code.
        assertEquals("[purchase 3, download 4, enter 3 bundle]", calls.toString());
        // Installed files alone never make a unit playable: it must be bought.
        paid = false;
        assertEquals(false, unit("3").isAvailable());
        assertEquals(false, bundles.isEnabled("bundle"));
        // The bundle still counts as unlocked by its install mark, yet isEnabled is expected false
        // while unpaid.
        assertEquals(true, bundles.isUnlocked("bundle"));
    }
}
