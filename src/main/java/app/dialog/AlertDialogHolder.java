package app.dialog;

import android.app.Dialog;

/** Holds a shown dialog so that a button (ads.util.ClickListener 21) can close it. */
public class AlertDialogHolder {
    public Dialog dialog;
}
