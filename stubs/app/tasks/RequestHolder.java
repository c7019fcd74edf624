// Stand-in for a holder of a CallbackToFutureAdapter completer (g0.b_2.a_2) that a library future
// hands its completer to.
package app.tasks;

public class RequestHolder {
    public g0.b_2.a_2<Object> completer;
}
