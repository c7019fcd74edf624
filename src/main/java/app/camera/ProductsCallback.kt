package app.camera

import com.zalrorio.lite.model.ConvertCount
import com.zalrorio.lite.ui.camerascreen.MainActivity

/** Takes the scan count from the database's ConvertCount row; the scan limit is checked against it. */
class ProductsCallback(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // No row yet means no scans counted.
        activity.scanCount = (value as ConvertCount?)?.count ?: 0
    }
}
