// Stand-in for an androidx.sqlite interface under its renamed name (y1's SupportSQLiteProgram and
// SupportSQLiteStatement are called by their real names): app.dispatch.NoOpBridge implements
// it, seen only as a type in a branch of app.tasks.ScreenUpdateRunnable the optimiser ended in
// throw null. No member is called, so which interface it is the code doesn't tell.
package y1;

public interface f_2 {
}
