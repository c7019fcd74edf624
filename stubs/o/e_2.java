// Stand-in for a class of CameraX's image capture under a renamed name (package o also holds its
// TakePictureRequest, o.l_2): the captured owner of two Runnable lambdas the optimiser cut to
// getClass(); throw null (app.tasks.CallbackTask and WorkRunnable, kind 3). No member is called, so
// which class it is the code doesn't tell.
package o;

public final class e_2 {
}
