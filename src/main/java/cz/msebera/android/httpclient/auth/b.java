/*
 * Pairs an authentication scheme with credentials. Both arguments are passed to a checking helper
 * with a label before they are stored, and toString shows only the scheme, never the credentials.
 */
package cz.msebera.android.httpclient.auth;

/**
 * 认证方案及其用户凭据
 */
@cz.msebera.android.httpclient.d0.b
public final class b {

    private final c_2 a_4;
    private final j b;

    public b(final c_2 authScheme, final j credentials) {
        super();
        cz.msebera.android.httpclient.util.a.a(authScheme, "Auth scheme");
        cz.msebera.android.httpclient.util.a.a(credentials, "User credentials");
        this.a_4 = authScheme;
        this.b = credentials;
    }

    public c_2 a() {
        return this.a_4;
    }

    public j b() {
        return this.b;
    }

    @Override
    public String toString() {
        return this.a_4.toString();
    }

}
