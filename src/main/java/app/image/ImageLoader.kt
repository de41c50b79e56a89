/*
 * Declares how an image view is filled from a nullable URI, either fully or as a preview.
 */
package app.image

import android.net.Uri
import android.widget.ImageView

interface ImageLoader {
    fun loadImage(target: ImageView, loadUrl: Uri?)
    fun loadPreview(target: ImageView, loadUrl: Uri?)
}
