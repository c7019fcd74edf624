// Stand-in for CameraX's executor type under a renamed name: a plain Executor.
package app.exec;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
