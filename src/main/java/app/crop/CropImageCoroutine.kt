/*
 * Holds one media item and its crop points, and forwards them to CropViewModel.cropImage when run.
 */
package app.crop

import android.graphics.Point
import com.luck.picture.lib.entity.LocalMedia

class CropImageCoroutine(
    private val viewModel: CropViewModel,
    private val media: LocalMedia,
    private val points: Array<Point>
) {

    suspend fun run() {
        viewModel.cropImage(media, points)
    }
}
