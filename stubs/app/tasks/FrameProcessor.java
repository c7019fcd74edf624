// Stand-in for CameraX's image-capture ProcessingNode under a renamed name: process turns a
// request into a frame or fails with a CodedException; Request.target = its callback holder;
// ErrorCallback = the type of its error relay (app.tasks.PipelineErrorRelay).
package app.tasks;


public interface FrameProcessor {
    CameraFrame process(Request request) throws CodedException;

    interface Request {
        OutputTarget target();
    }

    interface ErrorCallback {
    }
}
