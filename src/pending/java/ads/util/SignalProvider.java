/*
 * Contract producing ne.i0_2 values: a signal built from a type and bytes, optionally with key
 * bytes, plus the key state and the current state.
 */
package ads.util;

import dramerex.vc2;

public interface SignalProvider {
    ne.i0_2 buildSignal(vc2 type, byte[] data);

    ne.i0_2 buildSignalWithKeys(vc2 type, byte[] data, byte[] key);

    ne.i0_2 getKeyState();

    ne.i0_2 getState();
}
