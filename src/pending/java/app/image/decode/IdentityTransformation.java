/*
 * Transformation that returns the given resource unchanged whatever size is requested and writes
 * nothing into the MessageDigest; the one shared INSTANCE serves every use.
 */
package app.image.decode;

import android.content.Context;

import b7.u_2;

import java.security.MessageDigest;

import z6.j_2;

public final class IdentityTransformation implements j_2 {

    public final u_2 a(final Context context, final u_2 resource,
                                   final int outWidth, final int outHeight) {
        return resource;
    }

    public final void b(final MessageDigest messageDigest) {
    }

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();
}
