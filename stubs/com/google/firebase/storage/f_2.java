// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which is not served: a
// storage reference under the internal name the app uses. a(name) is the child reference.
package com.google.firebase.storage;

import android.net.Uri;

public final class f_2 {
    public final d_2 storage;
    public final Uri uri;

    f_2(d_2 storage, Uri uri) {
        this.storage = storage;
        this.uri = uri;
    }

    public f_2 a(String child) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        String joined = path.endsWith("/") ? path + child : path + "/" + child;
        return new f_2(storage, uri.buildUpon().path(joined).build());
    }
}
