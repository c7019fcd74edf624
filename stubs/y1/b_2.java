// Stand-in for an androidx.sqlite interface under its renamed name (y1's SupportSQLiteProgram and
// SupportSQLiteStatement are called by their real names): app.dispatch.PlaceholderBinder
// implements it, and its lambdas (app.dispatch.ActionRunnable kind 0, DialogRunnable,
// app.tasks.SwitchTask) have the shape of Room's QueryInterceptorDatabase, which implements
// SupportSQLiteDatabase. No member is called, so the code tells no more, and PlaceholderBinder
// implements none of SupportSQLiteDatabase's members: the renamed name stays.
package y1;

public interface b_2 {
}
