/*
 * Runnable that inserts one UrlDownload through the URL DAO of AppDatabase, using ParcelReader's
 * application context. Every kind performs the same insert, so kind does not change the result.
 */
package app.dispatch;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.UrlDownload;

import app.base.ParcelReader;

public final class UrlInsertTask implements Runnable {
    public final int kind;

    public final UrlDownload download;

    public UrlInsertTask(UrlDownload downloadExt, int kind) {
        this.kind = kind;
        this.download = downloadExt;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppDatabase.getInstance(ParcelReader.appContext).getUrlDao().insert(this.download);
                break;
            default:
                AppDatabase.getInstance(ParcelReader.appContext).getUrlDao().insert(this.download);
                break;
        }
    }
}
