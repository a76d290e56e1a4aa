/*
 * Defines hostname lookup that returns a list of addresses, with SYSTEM resolving through
 * InetAddress.getAllByName. Lookup failures surface as UnknownHostException, including a
 * NullPointerException from the platform lookup, which is wrapped with the hostname in the message
 * and the original exception as its cause.
 */
package app.core;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface Dns {
    public static final Holder COMPANION = Holder.INSTANCE;
    public static final Dns SYSTEM = new Holder.SystemDns();

    List lookup(String hostname);

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        public static final class SystemDns implements Dns {
            @Override
            public List lookup(String hostname) {
                Intrinsics.checkNotNullParameter(hostname, "hostname");
                try {
                    InetAddress[] addresses = InetAddress.getAllByName(hostname);
                    Intrinsics.checkNotNullExpressionValue(addresses, "getAllByName(hostname)");
                    // ArraysKt.toList converts the address array into the List type that the
                    // interface method returns.
                    return ArraysKt.toList(addresses);
                } catch (UnknownHostException e) {
                    // Rethrown through sneakyThrow because lookup declares no checked exceptions;
                    // the throw keyword tells the compiler that no return value is needed here.
                    throw sneakyThrow(e);
                } catch (NullPointerException e) {
                    UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                    unknownHostException.initCause(e);
                    throw sneakyThrow(unknownHostException);
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
