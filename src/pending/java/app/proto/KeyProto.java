/*
 * Protobuf-lite message holding a version, raw key bytes and a nested KeyParams. One default
 * instance, built and registered when the class loads, backs newBuilder, parser and parseFrom. The
 * method i answers the runtime's requests by enum ordinal: initialization status, field layout, a
 * new instance, a KeyProtoBuilder, the default instance, or a lazily created shared parser. The
 * static setters change a message in place, and only setParams records presence, in bitField0_.
 */
package app.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import com.google.crypto.tink.shaded.protobuf.t_2;

public final class KeyProto extends GeneratedMessageLite {

    private static final KeyProto DEFAULT_INSTANCE;
    /**
     * Wire tags: version is field 1, key value 2, params 3.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    /**
     * Volatile so the double-checked creation in i publishes the parser to other threads fully
     * built.
     */
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Bit 0 (value 1) marks params_ as set; version and key bytes keep no presence bit.
     */
    private int bitField0_;
    private ByteString keyValue_;
    private KeyParams params_;
    private int version_;

    static {
        KeyProto instance = new KeyProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(KeyProto.class, instance);
    }

    public KeyProto() {
        // Key bytes start empty rather than null, so a fresh message reads back zero bytes.
        this.keyValue_ = ByteString.EMPTY;
    }

    public static KeyProtoBuilder newBuilder() {
        return (KeyProtoBuilder) DEFAULT_INSTANCE.h();
    }

    public static KeyProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return (KeyProto) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static void setKeyValue(KeyProto message, ByteString value) {
        message.keyValue_ = value;
    }

    public static void setParams(KeyProto message, KeyParams value) {
        message.params_ = value;
        // OR keeps any other bits already set while marking params present.
        message.bitField0_ |= 1;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object i(GeneratedMessageLite$MethodToInvoke invoke) {
        switch (invoke.ordinal()) {
            case 0: {
                // Ordinal 0 reports the message as initialized by returning 1.
                return (byte) 1;
            }
            case 2: {
                String spec = "";
                // The runtime reads these fields by name in this order, so renaming a field means
                // updating the matching string.
                Object[] structure = new Object[]{
                        "bitField0_",
                        "version_",
                        "keyValue_",
                        "params_"
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, spec, structure);
            }
            case 3: {
                return new KeyProto();
            }
            case 4: {
                return new KeyProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyProto.class) {
                        // Re-read under the lock so two threads racing past the first check still
                        // create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new t_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams getParams() {
        // An unset params_ yields the KeyParams default instead of null; only bit 0 of bitField0_
        // tells absent from default.
        KeyParams params = this.params_;
        if (params == null) {
            params = KeyParams.getDefaultInstance();
        }
        return params;
    }
}
