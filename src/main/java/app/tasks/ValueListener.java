/*
 * A callback that receives a surface binding through onSource and a value source through onData.
 */
package app.tasks;

public interface ValueListener {

    void onSource(SurfaceBinding request);

    void onData(ValueSource source);
}
