/*
 * Describes an authentication scope: host, port, realm and scheme, where null or -1 means "any".
 * The constructors normalize input, and equals and hashCode cover all four fields. The
 * one-argument method a scores how well two scopes match.
 */
package cz.msebera.android.httpclient.auth;

import cz.msebera.android.httpclient.HttpHost;

import java.util.Locale;

/**
 * 认证域
 *
 */
@cz.msebera.android.httpclient.d0.b
public class g_2 {

    //认证默认的host
    public static final String e = null;

    //认证默认的端口
    public static final int f = -1;

    //任何认证域
    public static final String g = null;

    public static final String h = null;

    /**
     * The all-wildcard scope, with any host, port, realm and scheme.
     */
    public static final g_2 i = new g_2(e, f, g, h);

    private final String c;

    private final int d;

    private final String b;

    private final String a_4;

    public g_2(final String host, final int port, final String realm, final String scheme) {
        super();
        // Hosts are lowercased and schemes uppercased, while negative ports become -1 and nulls
        // stay null. For ("MyHost", -5, null, "basic") this gives host "myhost", port -1, any
        // realm and scheme "BASIC".
        this.c = host == null ? e : host.toLowerCase(Locale.ENGLISH);
        this.d = port < 0 ? f : port;
        this.b = realm == null ? g : realm;
        this.a_4 = scheme == null ? h : scheme.toUpperCase(Locale.ENGLISH);
    }

    public g_2(final HttpHost host, final String realm, final String schemeName) {
        this(host.b(), host.c(), realm, schemeName);
    }

    public g_2(final HttpHost host) {
        this(host, g, h);
    }

    public g_2(final String host, final int port, final String realm) {
        this(host, port, realm, h);
    }

    public g_2(final String host, final int port) {
        this(host, port, g, h);
    }

    public g_2(final g_2 scope) {
        cz.msebera.android.httpclient.util.a.a(scope, "Scope");
        this.c = scope.a();
        this.d = scope.b();
        this.b = scope.c();
        this.a_4 = scope.d();
    }

    public String a() {
        return this.c;
    }

    public int b() {
        return this.d;
    }

    public String c() {
        return this.b;
    }

    public String d() {
        return this.a_4;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }

        // For a non-g_2 argument this falls back to Object.equals, which is identity; since o !=
        // this was already checked, the result is false.
        if (!(o instanceof g_2)) {
            return super.equals(o);
        }

        final g_2 that = (g_2) o;
        return cz.msebera.android.httpclient.util.g_2.a(this.c, that.c)
                && this.d == that.d
                && cz.msebera.android.httpclient.util.g_2.a(this.b, that.b)
                && cz.msebera.android.httpclient.util.g_2.a(this.a_4, that.a_4);
    }

    @Override
    public int hashCode() {
        // Starts from seed 17 and folds in host, port, realm and scheme in that order, the same
        // four fields that equals compares.
        int hash = cz.msebera.android.httpclient.util.g_2.a(cz.msebera.android.httpclient.util.g_2.a(17, this.c), this.d);
        hash = cz.msebera.android.httpclient.util.g_2.a(cz.msebera.android.httpclient.util.g_2.a(hash, this.b), this.a_4);
        return hash;
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        if (this.a_4 != null) {
            buffer.append(this.a_4.toUpperCase(Locale.ENGLISH));
            buffer.append(' ');
        }
        if (this.b != null) {
            buffer.append('\'');
            buffer.append(this.b);
            buffer.append('\'');
        } else {
            buffer.append("<any realm>");
        }
        if (this.c != null) {
            buffer.append('@');
            buffer.append(this.c);
            // The port appears only when a host is set. For a scheme "BASIC", realm "r", host "h"
            // and port 80, the output is "BASIC 'r'@h:80".
            if (this.d >= 0) {
                buffer.append(':');
                buffer.append(this.d);
            }
        }
        return buffer.toString();
    }

    /**
     * 返回与另一认证域的匹配分数，不匹配时返回 -1，匹配的项越多分数越高。
     */
    public int a(final g_2 that) {
        // Fields that pass the check add weight: 1 for scheme, 2 for realm, 4 for port and 8 for
        // host. Host therefore outweighs the other three combined, since 8 > 7. A field that
        // differs returns -1 only when both sides set it; a wildcard on either side adds 0. When
        // all four pass the score is 15, and when only scheme and port pass, with one side a
        // wildcard elsewhere, it is 5.
        int score = 0;

        if (cz.msebera.android.httpclient.util.g_2.a(this.a_4, that.a_4)) {
            score += 1;
        } else {
            if (this.a_4 != h && that.a_4 != h) {
                return -1;
            }
        }

        if (cz.msebera.android.httpclient.util.g_2.a(this.b, that.b)) {
            score += 2;
        } else {
            if (this.b != g && that.b != g) {
                return -1;
            }
        }

        if (this.d == that.d) {
            score += 4;
        } else {
            if (this.d != f && that.d != f) {
                return -1;
            }
        }

        if (cz.msebera.android.httpclient.util.g_2.a(this.c, that.c)) {
            score += 8;
        } else {
            if (this.c != e && that.c != e) {
                return -1;
            }
        }
        return score;
    }

}
