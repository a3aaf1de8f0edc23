// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which is not served: the
// storage instance under the internal name the app uses. d is the bucket name, b(uri) a reference.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

public final class d_2 extends FirebaseStorage {
    public final String d;

    d_2(FirebaseApp app, Uri storageUri) {
        super(app, storageUri);
        this.d = storageUri != null ? storageUri.getAuthority() : null;
    }

    /** The reference at the given gs:// location. */
    public f_2 b(Uri uri) {
        return new f_2(this, uri);
    }
}
