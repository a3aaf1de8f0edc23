/*
 * Protobuf-lite builder that starts from the message passed to the s_2 base class; clone calls
 * inherited d_3, and a returns the inherited field a.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.i0_2;
import com.google.crypto.tink.shaded.protobuf.s_2;

public final class ProtoBuilderZero extends s_2 implements i0_2 {
    
    public ProtoBuilderZero(GeneratedMessageLite message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return d_3();
    }

    @Override
    public final GeneratedMessageLite a() {
        return a;
    }
}
