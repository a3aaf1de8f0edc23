/*
 * Keeps the domains stored in the JAVASCRIPT table of browser.db in a static list that every
 * instance shares. Constructing an instance replaces the list with the table's current rows in
 * DOMAIN order. isListed tests a URL's domain against the list, and removeDomain drops a domain
 * from the table and from the list.
 */
package app.browser2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.storage.FaviconDatabase;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

import util.KeyboardUtils;

import java.util.ArrayList;

public final class JavaScriptDomainStore {
    public static final ArrayList domains = new ArrayList();
    public final BrowserActivity activity;

    public JavaScriptDomainStore(BrowserActivity browserActivity) {
        this.activity = browserActivity;
        // Locking on the class serialises reloads, so the clear and refill of the shared list from
        // two constructors do not mix.
        synchronized (JavaScriptDomainStore.class) {
            FaviconDatabase faviconDatabase = new FaviconDatabase(browserActivity, "browser.db", null, 1, 1);
            SQLiteDatabase readableDatabase = faviconDatabase.getReadableDatabase();
            ArrayList arrayList = domains;
            arrayList.clear();
            ArrayList arrayList2 = new ArrayList();
            Cursor query = readableDatabase.query("JAVASCRIPT", new String[]{"DOMAIN"}, null, null, null, null, "DOMAIN");
            if (query != null) {
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    arrayList2.add(query.getString(0));
                    query.moveToNext();
                }
                query.close();
            }
            arrayList.addAll(arrayList2);
            faviconDatabase.close();
        }
    }

    public static boolean isListed(String str) {
        ArrayList arrayList = domains;
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object obj = arrayList.get(index);
            index++;
            // Matching is exact string equality on the domain that KeyboardUtils.getDomain
            // extracts; a null URL never matches, and the loop stops at the first hit.
            if (str != null && KeyboardUtils.getDomain(str).equals((String) obj)) {
                return true;
            }
        }
        return false;
    }

    public final synchronized void removeDomain(String str) {
        FaviconDatabase faviconDatabase = new FaviconDatabase(this.activity, "browser.db", null, 1, 1);
        SQLiteDatabase writableDatabase = faviconDatabase.getWritableDatabase();
        // Blank or null input skips the DELETE, but the database is still opened and closed and
        // the list removal still runs.
        if (str != null && !str.trim().isEmpty()) {
            writableDatabase.execSQL("DELETE FROM JAVASCRIPT WHERE DOMAIN = ?", new Object[]{str.trim()});
        }
        faviconDatabase.close();
        domains.remove(str);
    }
}
