/*
 * Saves a possibly null bitmap on the IO dispatcher and publishes the returned path through
 * LiveData. Because job is lateinit and joined into the IO context, it must be assigned before
 * saveImage is called.
 */
package app.camera

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CameraViewModel(private val application: Application) :
    AndroidViewModel(application) {
    @JvmField
    var savedImagePath = MutableLiveData<String>()
    val savedImagePathLive: LiveData<String> = savedImagePath
    internal lateinit var job: Job

    suspend fun saveImage(bitmap: Bitmap?) {
        val path: String = withContext(job + Dispatchers.IO) {
            saveImageBlock(this@CameraViewModel, bitmap)
        }
        // This sets value rather than posting it, so saveImage must resume on the main thread.
        savedImagePath.value = path
    }

}
