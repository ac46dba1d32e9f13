package cz.msebera.android.httpclient.auth;

/**
 * AUTHORIZATION 的常量集合
 */
@cz.msebera.android.httpclient.d0.b
public final class a {

    /**
     * Holds constants only and is never instantiated.
     */
    private a() {
    }

    /**
     * 为实体资源提供凭据的 HTTP 响应头。
     */
    public static final String a = "WWW-Authenticate";

    /**
     * HTTP 请求头，包含身份凭据。
     */
    public static final String b = "Authorization";

    /**
     * 为代理上的资源提供凭据的 HTTP 响应头。
     */
    public static final String c = "Proxy-Authenticate";

    /**
     * HTTP 请求头，包含代理的身份凭据。
     */
    public static final String d = "Proxy-Authorization";

}
