// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which is not served: it
// keeps the app and bucket it was made for; its downloads (c_2) read the bucket from a local folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {
    private final FirebaseApp app;
    private final Uri storageUri;

    protected FirebaseStorage(FirebaseApp app, Uri storageUri) {
        this.app = app;
        this.storageUri = storageUri;
    }

    /** The instance for the app and bucket ("gs://bucket"); a null bucket means the app's default. */
    public static FirebaseStorage getInstanceImpl(FirebaseApp app, Uri storageUri) {
        return new d_2(app, storageUri);
    }

    public FirebaseApp getApp() {
        return app;
    }

    public Uri getStorageUri() {
        return storageUri;
    }
}
