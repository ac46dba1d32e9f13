package com.obmebex.lib.payment;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.obmebex.lib.payment.handler.AlipayIAPHandler;
import com.obmebex.lib.payment.handler.MipayIAPHandler;
import com.obmebex.lib.payment.handler.user.PaymentUserManager;
import com.obmebex.lib.payment.model.PaymentResult;
import com.obmebex.lib.payment.result.UserResult;

import core.lib.app.callback.ActionCallback;
import core.lib.app.plugin.Modules;
import core.lib.app.plugin.PaymentServices;
import core.lib.app.plugin.PurchaseModule;
import core.lib.app.plugin.UserAccountModule;
import core.lib.web.payment.client.api.ApiClient;
import core.lib.web.payment.client.api.service.OrderService;
import core.lib.web.payment.client.api.service.UserService;

/**
 * The app's payment: what is bought (app, module, product), how it is paid (the handler of the
 * payment added last), the current order, and who is told the result. Adding a payment also sets
 * up the payment server's services, the user's account and the purchases (core.lib.app.plugin.Modules).
 */
public class PaymentManager {

    private static PaymentManager instance;

    private static final ActionCallback NO_CALLBACK = new ActionCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(Throwable throwable) {
        }
    };

    private Activity activity;
    private IAPHandler handler;
    private String channel;
    private String productId;
    private String appId;
    private String moduleId;
    private String wechatAppId;
    private String verifyUrl;
    private String serverUrl;
    private String orderId;
    private String token;
    private PaymentCallback listener = new DefaultCallback();

    public static synchronized PaymentManager getInstance() {
        if (instance == null) {
            instance = new PaymentManager();
        }
        return instance;
    }

    /**
     * @param activity  the game's activity, from which payment pages open
     * @param type      "mipay", or "alipay" (the pay page with Alipay and WeChat)
     * @param productId the product bought (the app's bundle)
     * @param appName   the app, also the module the product belongs to
     * @param verifyUrl the payment server's order check; the server is the one at its address
     */
    public void addPayment(Activity activity, String type, String productId, String appName, String wechatAppId,
                           String verifyUrl) {
        this.activity = activity;
        this.handler = type.equals("mipay") ? new MipayIAPHandler() : new AlipayIAPHandler();
        this.channel = type;
        this.productId = productId;
        this.appId = appName;
        this.moduleId = appName;
        this.wechatAppId = wechatAppId;
        this.verifyUrl = verifyUrl;
        Uri uri = Uri.parse(verifyUrl);
        this.serverUrl = uri.getScheme() + "://" + uri.getEncodedAuthority();

        ApiClient client = new ApiClient(serverUrl);
        PaymentServices services = new PaymentServices();
        services.put(OrderService.class, new OrderService(client));
        services.put(UserService.class, new UserService(client));
        UserAccountModule user = new UserAccountModule(services.get(UserService.class));
        Modules.services = services;
        Modules.user = user;
        Modules.purchases = new PurchaseModule(services.get(OrderService.class), user);
        common.base.app.service.Services.status.setReady(true);
        if (user.isLoggedIn()) {
            Modules.purchases.refresh(NO_CALLBACK);
        }
    }

    /**
     * Buying: the login page first unless logged in, then the pay page.
     */
    public void purchase() {
        PaymentUserManager.getInstance().login(activity, new PaymentUserManager.AuthCallback() {
            @Override
            public void onLoginFailed() {
            }

            @Override
            public void onLoginSuccess(Activity loginPage) {
                showPay(activity);
            }
        });
    }

    public void showLogin(Activity activity) {
        handler.openLoginPage(activity);
    }

    public void showPay(Activity activity) {
        handler.openPayPage(activity);
    }

    public String getProductId() {
        return productId;
    }

    public String getAppId() {
        return appId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getChannel() {
        return channel;
    }

    public boolean getUseCoin() {
        return false;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public synchronized void setOrder(String orderId, String token) {
        this.orderId = orderId;
        this.token = token;
    }

    public synchronized String getOrderId() {
        return orderId;
    }

    public synchronized String getToken() {
        return token;
    }

    public PaymentCallback getListener() {
        return listener;
    }

    public void setListener(PaymentCallback listener) {
        this.listener = listener;
    }

    /**
     * A paid purchase brings the game up to date and closes the payment screen; a failure with a
     * message shows it.
     */
    class DefaultCallback extends PaymentCallback {

        @Override
        public void onSuccess(final Activity screen, PaymentResult result) {
            // The refresh posts UpdateEvent once the purchases are read.
            Modules.purchases.refresh(NO_CALLBACK);
            if (screen != null && screen != activity) {
                screen.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        screen.finish();
                    }
                });
            }
        }

        @Override
        public void onFailure(final PaymentResult result) {
            if (result.getMessage() != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    public interface UserCallback {
        void onSuccess(UserResult result);

        void onFailure(UserResult result);
    }
}
