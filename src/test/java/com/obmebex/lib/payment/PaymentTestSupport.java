/*
 * Shared setup for the payment screen tests: a Robolectric host activity, a PayServer and a
 * listener that records each payment result. startPayment resets the static state earlier tests
 * may leave, registers the subclass's payment type for the math bundle with a verify URL on the
 * server, and wraps the app's own listener so results are both recorded and still handled. await,
 * awaitResults and open let tests wait on the main looper and step through the screens the app
 * starts.
 */
package com.obmebex.lib.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.obmebex.babyutil.activity.BaseActivity;
import com.obmebex.lib.gdx.core.bundle.BundleManager;
import com.obmebex.lib.payment.handler.user.PaymentUserManager;
import com.obmebex.lib.payment.model.PaymentResult;
import com.obmebex.lms.math.session.MathBundleConfig;
import com.alipay.sdk.app.PayTask;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import app.plugin.DefaultPlugins;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.payserver.PayServer;

/** The Android host of the payment screens, the payment server stand-in and a listener that keeps results. */
public abstract class PaymentTestSupport {
    /**
     * Created anew in each startPayment and stopped in stopServer.
     */
    protected PayServer server;
    protected BaseActivity game;
    /**
     * Each result's toString, in arrival order; tests compare it against strings such as "(0,0)".
     */
    protected final List<String> results = new ArrayList<String>();

    @Before
    public void startPayment() throws Exception {
        // No game runs here (an earlier test's may have stopped): events are delivered at once.
        Gdx.app = null;
        DefaultPlugins.register(RuntimeEnvironment.getApplication());
        BundleManager.INSTANCE.setConfig(new MathBundleConfig());
        // MiPay account, both payers and the user manager are statics; clearing them makes each
        // test start with no account, no payer and no logged-in user.
        MiCommplatform.deviceAccount = null;
        MiCommplatform.payer = null;
        PayTask.payer = null;
        PaymentUserManager.instance = null;
        server = new PayServer();
        // The host activity passed to addPayment; payment screens are started from it.
        game = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Registers the payment type the subclass chooses for product "bundle" of module "math",
        // with the server's verify path as its callback URL.
        PaymentManager.getInstance().addPayment(game, paymentType(), "bundle", "math", "wx0123456789",
                server.getUrl() + "/payment/gdx/v1/verify");
        // The listener in place before wrapping; each callback below records the result first and
        // then forwards to it, so the app still reacts to payments.
        final PaymentCallback shown = PaymentManager.getInstance().getListener();
        PaymentManager.getInstance().setListener(new PaymentCallback() {
            @Override
            public void onSuccess(Activity activity, PaymentResult result) {
                results.add(result.toString());
                shown.onSuccess(activity, result);
            }

            @Override
            public void onFailure(PaymentResult result) {
                results.add(result.toString());
                shown.onFailure(result);
            }
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * MiPay unless a subclass overrides it; startPayment reads this once while registering.
     */
    protected String paymentType() {
        return "mipay";
    }

    /** Runs the UI thread until the condition holds (network answers arrive on their own threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Waits until at least count results have arrived; it does not check that no more came.
     */
    protected void awaitResults(final int count) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return results.size() >= count;
            }
        });
    }

    /** Opens the screen the program started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Class<T> type) throws Exception {
        final Intent[] started = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        Intent intent = started[0];
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
