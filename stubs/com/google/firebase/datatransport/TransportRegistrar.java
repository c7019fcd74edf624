// Stand-in for Firebase datatransport's component registrar (datatransport is a service not used
// here): a = its component factory, a transport factory over the app's context that sends
// nothing.
package com.google.firebase.datatransport;

import android.content.Context;

import app.components.ComponentLookup;

public final class TransportRegistrar {
    public static TransportFactory a(ComponentLookup lookup) {
        return new TransportFactory(lookup.get(Context.class));
    }

    public static final class TransportFactory {
        public final Context context;

        public TransportFactory(Context context) {
            this.context = context;
        }
    }
}
