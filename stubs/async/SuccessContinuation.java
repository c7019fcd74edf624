// Stand-in for play-services-tasks' SuccessContinuation under its renamed name
// (async.SuccessContinuation).
package async;

public interface SuccessContinuation {
    /** then */
    Task e(Object result) throws Exception;
}
