/*
 * Fills three fields of a ProtoMessage from a reflective call. Placeholders are written first,
 * then the method is invoked, and the array it returns overwrites them. Each group of writes holds
 * the builder's lock, but the reflective call runs outside it.
 */
package ads.util;

import dramerex.InvokerConfig;
import dramerex.MethodInvokerBase;
import dramerex.ProtoMessage;

import com.google.common.base.Preconditions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodInvoker extends MethodInvokerBase {
    public ReflectiveMethodInvoker(String left2, String right2, ProtoBuilderHolder descriptor, RequestDescriptor requestDescriptor, InvokerConfig config) {
        super(left2, right2, descriptor, requestDescriptor, config);
    }

    @Override
    public final void invoke(Method context, ProtoBuilderHolder builder) throws IllegalAccessException, InvocationTargetException {
        synchronized(builder) {
            // Defaults written before the reflective call
            builder.ensureMutable();
            // builder.builder is read again after every ensureMutable call, so each write lands on
            // the instance the holder holds at that moment.
            ProtoMessage message = (ProtoMessage) builder.builder;
            message.getClass();
            ProtoMessage.setFlagsA(message, ProtoMessage.getFlagsA(message) | 1);
            ProtoMessage.setName(message, "E");


            builder.ensureMutable();
            message = (ProtoMessage) builder.builder;
            ProtoMessage.setFlagsB(message,ProtoMessage.getFlagsB(message) | 1 << 5);
            ProtoMessage.setTimestamp(message,0L);

            builder.ensureMutable();
            message = (ProtoMessage) builder.builder;
            message.getClass();
            ProtoMessage.setFlagsC(message,ProtoMessage.getFlagsC(message) | 1 << 10);
            ProtoMessage.setLabel(message,"D");
        }
        // The receiver is ignored for a static method, and null arguments suit a method with no
        // parameters. A null result fails checkNotNull with a NullPointerException.
        Object[] result = Preconditions.checkNotNull(((Object[]) (((Object[]) context.invoke("", null)))));
        synchronized(builder) {
            // Values returned by the reflective call
            String s = (String) result[0];
            builder.ensureMutable();
            ProtoMessage message = (ProtoMessage) builder.builder;
            message.getClass();
            // Throws on a null first element before the name field is written.
            s.getClass();
            ProtoMessage.setFlagsA(message, ProtoMessage.getFlagsA(message) | 1);
            ProtoMessage.setName(message, s);

            // Unboxes a Long. A null or non-Long second element throws here, after the name has
            // already been replaced.
            long timestamp = (long) result[1];
            builder.ensureMutable();
            message = (ProtoMessage) builder.builder;
            ProtoMessage.setFlagsB(message,ProtoMessage.getFlagsB(message) | 1 << 5);
            ProtoMessage.setTimestamp(message,timestamp);

            String label = (String) result[2];
            builder.ensureMutable();
            message = (ProtoMessage) builder.builder;
            message.getClass();
            label.getClass();
            ProtoMessage.setFlagsC(message,ProtoMessage.getFlagsC(message) | 1 << 10);
            ProtoMessage.setLabel(message,label);
        }
    }
}
