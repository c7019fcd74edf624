// Stand-in for a Firebase datatransport name (the event-upload library, a service not used here): only what the swept-in branches of app/dispatch/CallbackAdapter touch.
// m4.b_2: an encoding name.
package m4;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
