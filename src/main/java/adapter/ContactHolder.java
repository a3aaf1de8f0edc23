package adapter;

import app.lock.callback.ActivityHolder;

/**
 * Link from the contact list to its screen: clickListener carries the contacts screen that a
 * tapped contact opens its details from.
 */
public class ContactHolder {
    public ActivityHolder clickListener;

    public ContactHolder(ActivityHolder clickListener) {
        this.clickListener = clickListener;
    }
}
