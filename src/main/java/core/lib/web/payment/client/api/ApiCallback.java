package core.lib.web.payment.client.api;

/**
 * Answer of a payment server call; it arrives on a network thread.
 */
public interface ApiCallback<T> {

    void onSuccess(T content);

    void onFailure(Throwable t);
}
