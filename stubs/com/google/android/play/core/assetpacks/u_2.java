// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// pack storage. A fetched pack is kept in files/assetpacks/<pack>/assets of the app (y1_2 fetches it).
package com.google.android.play.core.assetpacks;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class u_2 {
    private final Context context;

    public u_2(Context context) {
        this.context = context;
    }

    /** The folder of one pack's assets, whether or not it is stored yet. */
    public File assetsDir(String packName) {
        return new File(new File(new File(context.getFilesDir(), "assetpacks"), packName), "assets");
    }

    /** Pack versions by name: 1 for each stored pack. */
    public HashMap<String, Long> o() {
        HashMap<String, Long> versions = new HashMap<>();
        String[] names = new File(context.getFilesDir(), "assetpacks").list();
        if (names != null) {
            for (String name : names) {
                if (assetsDir(name).isDirectory()) {
                    versions.put(name, 1L);
                }
            }
        }
        return versions;
    }

    /** The stored pack's directory, or null. */
    public Object m(String packName) throws IOException {
        return assetsDir(packName).isDirectory() ? assetsDir(packName).getParentFile() : null;
    }

    /** The stored pack's location, or null. */
    public y_2 i(String packName) throws IOException {
        return assetsDir(packName).isDirectory() ? new y_2(assetsDir(packName).getPath()) : null;
    }
}
