/*
 * Handles taps on items in two list dialogs of the browser. Type 0 picks a search filter from a
 * LinkedList payload and switches to the second bottom-navigation page. Any other type treats the
 * owner as a BrowserDownloadListener and the payload as a URL, and either saves or shares that
 * URL. In both cases a handled tap cancels the dialog that was passed in.
 */
package app.browser.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.lock.callback.BrowserDownloadListener;
import app.util.KeyboardUtils;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.calculator.lock.R;

import java.io.Serializable;
import java.util.LinkedList;

import ui.history.SearchFilter;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    public final int type;
    /**
     * The owner is a BrowserActivity for type 0 and a BrowserDownloadListener for any other type,
     * so its cast depends on type.
     */
    public final Object owner;
    /**
     * The payload is a LinkedList of SearchFilter for type 0 and a String URL otherwise.
     */
    public final Serializable payload;
    public final androidx.appcompat.app.AlertDialog dialog;

    public MenuItemClickListener(Object owner, Serializable payload, androidx.appcompat.app.AlertDialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int pos = position;

        switch (type) {
            case 0:
                BrowserActivity browser = (BrowserActivity) owner;
                // Setting filterChanged before changing the tab lets the page that opens see that
                // the filter was replaced.
                browser.filterChanged = true;
                // The tapped position indexes the same list that filled the dialog, so the list
                // order must match the order of the rows shown.
                browser.filterMode = ((SearchFilter) ((LinkedList) payload).get(pos)).mode;
                dialog.cancel();
                browser.bottomNavigation.setSelectedItemId(R.id.page_2);
                break;

            default:
                // For other types, owner is a BrowserDownloadListener and payload is the URL.
                // Position 0 (save as) opens the save-as dialog and 1 shares it. Any other position
                // does nothing and leaves the dialog open.
                androidx.appcompat.app.AlertDialog dialogRef = dialog;
                BrowserActivity browserActivity = (BrowserActivity) ((BrowserDownloadListener) owner).activity;
                String url = (String) payload;
                if (pos != 0) {
                    if (pos == 1) {
                        try {
                            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
                            // The chooser carries the URL as plain text in EXTRA_TEXT, so any app
                            // that accepts text can receive it.
                            browserActivity.startActivity(Intent.createChooser(shareIntent, browserActivity.getString(R.string.menu_share_link)));
                        } catch (Exception e) {
                            System.out.println("Error Downloading File: " + e);
                            // The toast keeps only the part of the exception text from its first
                            // colon on. For "java.io.IOException: denied" this is ": denied". When
                            // there is no colon, indexOf returns -1, Math.max turns it into 0, and
                            // the whole text is shown.
                            Toast.makeText(browserActivity, browserActivity.getString(R.string.app_error) + e.toString().substring(Math.max(0, e.toString().indexOf(":"))), Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        // The dialog is cancelled on the share path even if starting the chooser
                        // failed.
                        dialogRef.cancel();
                    }
                } else {
                    browserActivity.saveAs(url);
                    dialogRef.cancel();
                }
                break;
        }
    }
}
