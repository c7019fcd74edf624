/*
 * Exposes a result's integer code, its error details and a long timestamp.
 */
package app.tasks;

import app.pipeline.ResultDetails;

public interface ResultInfo {

    int code();

    ResultDetails error();

    long timestamp();
}
