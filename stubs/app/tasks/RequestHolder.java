// Stand-in for a holder of a CallbackToFutureAdapter completer (androidx.concurrent.futures'
// CallbackToFutureAdapter.Completer) that a library future hands its completer to.
package app.tasks;

public class RequestHolder {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> completer;
}
