// Stand-in for an androidx.sqlite interface under its renamed name (y1 also holds
// SupportSQLiteProgram, d_2, and SupportSQLiteStatement, e_2): app.dispatch.PlaceholderBinder
// implements it, and its lambdas (app.dispatch.ActionRunnable kind 0, DialogRunnable,
// app.tasks.SwitchTask) have the shape of Room's QueryInterceptorDatabase, which implements
// SupportSQLiteDatabase. No member is called, so the code tells no more.
package y1;

public interface b_2 {
}
