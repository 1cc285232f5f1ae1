/*
 * Runnable that, when it has a bitmap, copies it, blurs a downscaled version with RenderScript and
 * sets the result as the view's blur background image. Then it makes the view visible, fades its
 * alpha to 1 over 300 ms and starts the loading dots animation. The view is shown and animated
 * even when the bitmap is null.
 */
package app.ui

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import com.selnevia.sdk.widgets.AnnouncementView

class BlurBackgroundTask(private val bitmap: Bitmap?,
                         private val view: AnnouncementView) : Runnable {

  override fun run() {
    if (bitmap != null) {
      val copy = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height)
      setupBitmap(copy)
    }

    view.visibility = View.VISIBLE
    view.animate()
      .alpha(1f)
      .setDuration(ANIMATION_DURATION)
      .start()
    view.loadingDots.animateDots()
  }

  private fun setupBitmap(copy: Bitmap) {
    val blurred = blurBitmap(copy)

    val blurBg = view.blurBg
    blurBg.setImageBitmap(blurred)
  }

  // Downscales the bitmap first so the blur is cheaper and stronger.
  private fun blurBitmap(bitmap: Bitmap): Bitmap {
    // With scaleRatio 0.1, a 1080x1920 bitmap becomes 108x192, with each side rounded to the
    // nearest pixel.
    val width = Math.round(bitmap.width * scaleRatio)
    val height = Math.round(bitmap.height * scaleRatio)

    val inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
    // The output starts as a copy of the scaled input, and its pixels are then overwritten by
    // copyTo.
    val outputBitmap = Bitmap.createBitmap(inputBitmap)

    val rs = RenderScript.create(view.context)
    val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
    val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
    intrinsicBlur.setRadius(radius)
    intrinsicBlur.setInput(tmpIn)
    intrinsicBlur.forEach(tmpOut)
    tmpOut.copyTo(outputBitmap)
    // The allocations, the script and the context are destroyed only after the blurred pixels have
    // been copied into outputBitmap.
    tmpIn.destroy()
    tmpOut.destroy()
    intrinsicBlur.destroy()
    rs.destroy()
    return outputBitmap
  }

  companion object {

    private const val ANIMATION_DURATION = 300L
    private val scaleRatio = 0.1f
    private val radius = 10f
  }
}
