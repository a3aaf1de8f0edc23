// Stand-in for Play Asset Delivery (com.google.android.play.core:asset-delivery), which is not served: the
// fetch service. Play's copy of the app's packs is a local folder, the one the system property
// "play.assetpacks.dir" names (one subfolder per pack, holding the pack's assets). b(packs, versions)
// copies each pack into the pack storage (u_2) on the manager's executor, then tells the registered
// listeners on the main thread: status 4 (completed), or 5 (failed) when the pack is not there.
package com.google.android.play.core.assetpacks;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.stream.Stream;

public final class y1_2 {
    /** The system property naming the folder that stands for Play's copy of the packs. */
    public static final String SOURCE_PROPERTY = "play.assetpacks.dir";
    private static final int COMPLETED = 4;
    private static final int FAILED = 5;

    private final x1_2 manager;

    public y1_2(x1_2 manager) {
        this.manager = manager;
    }

    public void b(List<String> packNames, Map<String, Long> installedVersions) {
        ((Executor) manager.h.a()).execute(() -> {
            for (String packName : packNames) {
                int status = fetch(packName) ? COMPLETED : FAILED;
                new Handler(Looper.getMainLooper()).post(() -> {
                    List<c_2> listeners;
                    synchronized (manager.b) {
                        listeners = manager.b.e == null ? new ArrayList<>() : new ArrayList<>(manager.b.e);
                    }
                    for (c_2 listener : listeners) {
                        listener.a(new z_2(packName, status));
                    }
                });
            }
        });
    }

    private boolean fetch(String packName) {
        String root = System.getProperty(SOURCE_PROPERTY);
        if (root == null || !new File(root, packName).isDirectory()) {
            return false;
        }
        Path source = new File(root, packName).toPath();
        Path target = manager.a.assetsDir(packName).toPath();
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = target.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
