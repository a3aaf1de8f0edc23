/*
 * Builder for Extras that stores the signals and report payloads, ORing in presence bits 4 and 2
 * so that earlier bits stay set.
 */
package ads.util;

import dramerex.Extras;
import dramerex.Payload;
import dramerex.br0;
import dramerex.dr0;

public final class ExtrasBuilder extends br0 {
    public ExtrasBuilder(dr0 defaultInstance) {
        super(defaultInstance);
    }

    public final void setSignals(Payload payload) {
        b();
        Extras extras = (Extras) this.b_4;
        extras.getClass();
        // getClass() on a null extras or payload throws NullPointerException before any bit is
        // set.
        payload.getClass();
        Extras.setPresenceBits(extras, Extras.getPresenceBits(extras) | 4);
        Extras.setSignals(extras, payload);
    }

    public final void setReport(Payload payload) {
        b();
        Extras extras = (Extras) this.b_4;
        extras.getClass();
        payload.getClass();
        Extras.setPresenceBits(extras, Extras.getPresenceBits(extras) | 2);
        Extras.setReport(extras, payload);
    }
}
