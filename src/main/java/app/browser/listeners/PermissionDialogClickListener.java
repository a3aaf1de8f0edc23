/*
 * Handles a click in a per-site permission dialog by toggling one of three domain lists for the
 * dialog's domain: JavaScript for mode 0, cookies for mode 1, and the remote list for any other
 * mode. Each branch asks the matching store whether the web view's current URL is listed. If it
 * is, the branch removes the domain from that store. Otherwise it inserts the trimmed domain into
 * the matching table of browser.db, adds it to the store's static domains collection, and removes
 * it from the other two stores. Every branch then reloads the web view and cancels the dialog.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;

import app.browser2.CookieDomainStore;
import app.browser2.JavaScriptDomainStore;
import app.browser2.RemoteDomainStore;
import app.storage.FaviconDatabase;
import util.KeyboardUtils;

/**
 * Holds the click context in final fields. One class serves all three lists, and mode chooses
 * which one a click edits.
 */
public final class PermissionDialogClickListener implements View.OnClickListener {

    /**
     * 0 edits the JavaScript list and 1 the cookie list; every other value, for example 2 or -1,
     * edits the remote list.
     */
    public final int mode;
    public final BrowserActivity activity;
    /**
     * Raw text for the site; every store call and insert first passes it through
     * KeyboardUtils.getDomain.
     */
    public final String domain;
    public final androidx.appcompat.app.AlertDialog dialog;

    public PermissionDialogClickListener(BrowserActivity activity, String domain, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.domain = domain;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                String domainActivity = this.domain;
                Dialog dialogActivity = this.dialog;

                JavaScriptDomainStore domainManager = activity.javaScriptStore;
                String currentVideo = activity.webView.getUrl();
                domainManager.getClass();

                // The listing test is made on the web view's current URL, while the removal and
                // the insert below use the domain taken from this.domain.
                if (JavaScriptDomainStore.isListed(currentVideo))
                    activity.javaScriptStore.removeDomain(KeyboardUtils.getDomain(domainActivity));
                else {
                    JavaScriptDomainStore manager = activity.javaScriptStore;
                    String domain = KeyboardUtils.getDomain(domainActivity);
                    // Holding the store's monitor keeps the database insert and the in-memory add
                    // together against other code that locks the same store object.
                    synchronized (manager) {
                        // A helper is opened for this one insert and closed before the lock is
                        // released, so no database handle outlives the click.
                        SQLiteOpenHelper helper = new FaviconDatabase(manager.activity, "browser.db", null, 1, 1);
                        SQLiteDatabase database = helper.getWritableDatabase();
                        boolean hasDomain = true;
                        // A null or blank domain writes no row; for example "  " trims to empty
                        // and the insert is skipped.
                        if (domain == null || domain.trim().isEmpty()) hasDomain = false;
                        if (hasDomain) {
                            ContentValues values = new ContentValues();
                            // The row holds the trimmed value, so " example.com " is stored as
                            // "example.com".
                            values.put("DOMAIN", domain.trim());
                            database.insert("JAVASCRIPT", null, values);
                        }

                        helper.close();
                        JavaScriptDomainStore.domains.add(domain);
                    }
                    // Adding to the JavaScript list also takes the domain out of the remote and
                    // cookie stores.
                    activity.remoteStore.removeDomain(KeyboardUtils.getDomain(domainActivity));
                    activity.cookieStore.removeDomain(KeyboardUtils.getDomain(domainActivity));
                }
                // The reload lets the page pick up the changed list, and cancel() also fires any
                // cancel listener set on the dialog.
                activity.webView.reload();
                dialogActivity.cancel();
                break;
            }

            case 1: {
                String domainActivity2 = this.domain;
                Dialog dialogActivity2 = this.dialog;

                CookieDomainStore domainManager2 = activity.cookieStore;
                String currentVideo2 = activity.webView.getUrl();
                domainManager2.getClass();
                // Same toggle as mode 0, but against the cookie store and the COOKIE table.
                if (CookieDomainStore.isListed(currentVideo2))
                    activity.cookieStore.removeDomain(KeyboardUtils.getDomain(domainActivity2));
                else {
                    CookieDomainStore invite = activity.cookieStore;
                    String domain = KeyboardUtils.getDomain(domainActivity2);
                    synchronized (invite) {
                        SQLiteOpenHelper helper = new FaviconDatabase(invite.activity, "browser.db", null, 1, 1);
                        SQLiteDatabase database = helper.getWritableDatabase();
                        boolean hasDomain = true;
                        if (domain == null || domain.trim().isEmpty()) hasDomain = false;
                        if (hasDomain) {
                            ContentValues values = new ContentValues();
                            values.put("DOMAIN", domain.trim());
                            database.insert("COOKIE", null, values);
                        }

                        helper.close();
                        CookieDomainStore.domains.add(domain);
                    }
                    // Adding to the cookie list also takes the domain out of the JavaScript and
                    // remote stores.
                    activity.javaScriptStore.removeDomain(KeyboardUtils.getDomain(domainActivity2));
                    activity.remoteStore.removeDomain(KeyboardUtils.getDomain(domainActivity2));
                }
                activity.webView.reload();
                dialogActivity2.cancel();
                break;
            }

            // Reached by every mode other than 0 and 1; edits the remote store and the REMOTE
            // table.
            default: {
                String domainActivity3 = this.domain;
                Dialog dialogActivity3 = this.dialog;

                RemoteDomainStore domainManager3 = activity.remoteStore;
                String currentVideo3 = activity.webView.getUrl();

                domainManager3.getClass();
                if (RemoteDomainStore.isListed(currentVideo3))
                    activity.remoteStore.removeDomain(KeyboardUtils.getDomain(domainActivity3));
                else {
                    RemoteDomainStore crawl = activity.remoteStore;
                    String domain = KeyboardUtils.getDomain(domainActivity3);
                    synchronized (crawl) {
                        SQLiteOpenHelper helper = new FaviconDatabase(crawl.activity, "browser.db", null, 1, 1);
                        SQLiteDatabase database = helper.getWritableDatabase();
                        boolean hasDomain = true;
                        if (domain == null || domain.trim().isEmpty()) hasDomain = false;
                        if (hasDomain) {
                            ContentValues values = new ContentValues();
                            values.put("DOMAIN", domain.trim());
                            database.insert("REMOTE", null, values);
                        }

                        helper.close();
                        RemoteDomainStore.domains.add(domain);
                    }
                    // Adding to the remote list also takes the domain out of the JavaScript and
                    // cookie stores.
                    activity.javaScriptStore.removeDomain(KeyboardUtils.getDomain(domainActivity3));
                    activity.cookieStore.removeDomain(KeyboardUtils.getDomain(domainActivity3));
                }
                activity.webView.reload();
                dialogActivity3.cancel();
                break;
            }
        }
    }
}
