package dialogs;

import androidx.fragment.app.d_2;

/**
 * Source of the SIM-choice list of the contact details: pair holds the details screen (b) and
 * the number to call (c).
 */
public class ContactSource {
    public d_2 pair;

    public ContactSource(d_2 pair) {
        this.pair = pair;
    }
}
