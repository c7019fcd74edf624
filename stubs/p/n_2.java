// Stand-in for a CameraX interface under a renamed name (CameraX is not used here):
// app.tasks.PendingSurfaceRequest implements it, holding a CallbackToFutureAdapter completer
// (androidx.concurrent.futures' CallbackToFutureAdapter.Completer) and a capture result
// (app.tasks.ResultInfo). No member of it is called, so which interface it is the code doesn't tell.
package p;

public interface n_2 {
}
