/*
 * Bundles an image list with its index map and forwards both to CropViewModel.cropImages.
 */
package app.crop

import model.ImageItem

class CropImagesCoroutine(
    private val viewModel: CropViewModel,
    private val medias: ArrayList<ImageItem>,
    private val mediaMap: HashMap<Int, ImageItem>
) {

    suspend fun run() {
        viewModel.cropImages(medias, mediaMap)
    }
}
