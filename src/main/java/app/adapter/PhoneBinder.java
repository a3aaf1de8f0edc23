/*
 * Lets ContactAdapter2 fill any phone row with one Phone and its position.
 */
package app.adapter;

import com.elrelin.caculator.lock.data.Phone;

public interface PhoneBinder {
    void bind(Phone phone, int position);
}
