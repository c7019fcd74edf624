// Stand-in for Firebase A/B Testing's component registrar (A/B Testing is a service not used
// here): a = its component factory, a component over the app's context.
package com.google.firebase.abt.component;

import android.content.Context;

import app.components.ComponentLookup;

public final class AbtRegistrar {
    public static AbtComponent a(ComponentLookup lookup) {
        return new AbtComponent(lookup.get(Context.class));
    }

    public static final class AbtComponent {
        public final Context context;

        public AbtComponent(Context context) {
            this.context = context;
        }
    }
}
