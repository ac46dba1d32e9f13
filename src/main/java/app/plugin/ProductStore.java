/*
 * Catalogue of ProductInfo entries, looked up by product id and currency, listed per currency and
 * clearable, that reports changes to one ChangeListener.
 */
package app.plugin;

import com.obmebex.gdx.plugin.payment.ProductInfo;

public interface ProductStore extends app.event.Listenable {

    boolean hasProduct(String productId, String currency);

    @Override
    void setListener(app.event.ChangeListener listener);

    ProductInfo[] getProducts(String currency);

    ProductInfo getProduct(String productId, String currency);

    void clear();

}
