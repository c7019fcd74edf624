package app.camera

/** Run on a worker thread each time the camera screen resumes: frees memory before new shots. */
class ResumeTask : Runnable {
    override fun run() {
        System.gc()
    }
}
