// Stand-in for Firebase datatransport's Uploader under a renamed name: backend = the transport
// backend, whose fetch (send) cannot reach a server here and reports a transient error.
package app.holders;

import app.delivery.DeliveryContext;

public final class ViewModelHolder {
    public final Backend backend = new Backend();

    public static final class Backend {
        /** The BackendResponse status: 2 = TRANSIENT_ERROR (nothing is sent here). */
        public int fetch(DeliveryContext context) {
            return context.events.isEmpty() ? 1 : 2;
        }
    }
}
