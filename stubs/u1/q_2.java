// Stand-in for a renamed library class: the captured owner of two Runnable lambdas the optimiser
// cut to getClass(); emptyList(); throw null (app.tasks.UiActionTask kind 1, WorkRunnable's
// default), the shape of the Room query-callback lambdas of app.dispatch.PlaceholderBinder. No
// member is called, so which class it is the code doesn't tell.
package u1;

public final class q_2 {
}
