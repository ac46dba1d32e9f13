/*
 * Extends c_2 with one method that takes credentials, a request and a context, returns a d_2, and
 * may throw AuthenticationException.
 */
package cz.msebera.android.httpclient.auth;

import cz.msebera.android.httpclient.q;

public interface i extends c_2 {

    cz.msebera.android.httpclient.d_2 a(
            j credentials,
            q request,
            cz.msebera.android.httpclient.j0.g_2 context) throws AuthenticationException;

}
