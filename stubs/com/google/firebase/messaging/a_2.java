// Stand-in for Firebase Messaging's token Store under its renamed name
// (com.google.firebase.messaging.a_2). Messaging can't be reached here: no token is ever stored.
package com.google.firebase.messaging;

public final class a_2 {
}
