// Stand-in for Firebase Messaging, a service that can't be reached here: only the members the
// swept-in branches of the app's callback classes touch; nothing is sent. a = the Firebase app,
// g = its auto-init setting (a_2).
package com.google.firebase.messaging;

import app.core.AppInstance;

public final class FirebaseMessaging {
    /** The token store; none is made here. */
    public static com.google.firebase.messaging.a_2 l;

    public final AppInstance a;
    public final a_2 g;

    public FirebaseMessaging(AppInstance app) {
        this.a = app;
        this.g = new a_2(this);
    }

    /** AutoInit: a = initialize, c = the explicit setting (null when the app's decides). */
    public static final class a_2 {
        public final FirebaseMessaging this$0;
        public Boolean c;

        public a_2(FirebaseMessaging messaging) {
            this.this$0 = messaging;
        }

        public void a() {
        }
    }
}
