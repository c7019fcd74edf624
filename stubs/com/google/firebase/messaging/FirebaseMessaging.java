// Stand-in for Firebase Messaging, a service that can't be reached here: only the members the
// swept-in branches of the app's callback classes touch; nothing is sent.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    /** The token store; none is made here. */
    public static com.google.firebase.messaging.a_2 l;
}
