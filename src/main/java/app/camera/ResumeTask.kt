package app.camera

/** Run on a worker thread each time the camera screen resumes. */
class ResumeTask : Runnable {
    // Nothing in the code shows more of what it does.
    override fun run() {}
}
