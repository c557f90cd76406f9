// Stand-in for the app's backend (test only): face detection for ParseImage.
//
// What it does, from the image's own pixels only: the uploaded file is decoded (JPEG, PNG, BMP,
// GIF through ImageIO) and scaled down to at most 160 pixels on its long side. Each pixel is
// classed as skin when its YCbCr chroma lies in the usual skin range (Cb 77..127, Cr 133..173) and
// it is not too dark (Y > 40). The skin pixels are grouped into 4-connected regions; a region
// counts as a face when it covers at least 1.5% of the image, its box is between 0.4 and 2.5 times
// as wide as high, and the region fills at least 35% of its box. Each face is reported with its
// box relative to the image (0..1, top-left and bottom-right), largest first.
package backend

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** A face box relative to the image: left, top, right, bottom in 0..1. */
data class FaceBox(val left: Float, val top: Float, val right: Float, val bottom: Float)

object FaceDetector {
    private const val WORK_SIZE = 160

    fun decode(bytes: ByteArray): BufferedImage? =
        try { ImageIO.read(ByteArrayInputStream(bytes)) } catch (e: Exception) { null }

    fun detect(image: BufferedImage): List<FaceBox> {
        val scale = minOf(1.0, WORK_SIZE.toDouble() / maxOf(image.width, image.height))
        val w = maxOf(1, (image.width * scale).toInt())
        val h = maxOf(1, (image.height * scale).toInt())
        val small = scaled(image, w, h)
        val skin = BooleanArray(w * h)
        for (y in 0 until h) for (x in 0 until w) {
            val rgb = small.getRGB(x, y)
            val r = rgb shr 16 and 0xff
            val g = rgb shr 8 and 0xff
            val b = rgb and 0xff
            val luma = 0.299 * r + 0.587 * g + 0.114 * b
            val cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b
            val cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b
            skin[y * w + x] = luma > 40 && cb in 77.0..127.0 && cr in 133.0..173.0
        }
        val seen = BooleanArray(w * h)
        val faces = ArrayList<Pair<Int, FaceBox>>()
        val stack = IntArray(w * h)
        for (start in 0 until w * h) {
            if (!skin[start] || seen[start]) continue
            var top = 0
            stack[top++] = start
            seen[start] = true
            var area = 0
            var minX = w; var minY = h; var maxX = -1; var maxY = -1
            while (top > 0) {
                val p = stack[--top]
                val x = p % w
                val y = p / w
                area++
                minX = minOf(minX, x); maxX = maxOf(maxX, x); minY = minOf(minY, y); maxY = maxOf(maxY, y)
                for (q in intArrayOf(if (x > 0) p - 1 else -1, if (x < w - 1) p + 1 else -1, if (y > 0) p - w else -1, if (y < h - 1) p + w else -1)) {
                    if (q >= 0 && skin[q] && !seen[q]) { seen[q] = true; stack[top++] = q }
                }
            }
            val boxW = maxX - minX + 1
            val boxH = maxY - minY + 1
            val aspect = boxW.toDouble() / boxH
            if (area >= 0.015 * w * h && aspect in 0.4..2.5 && area >= 0.35 * boxW * boxH) {
                faces += area to FaceBox(minX.toFloat() / w, minY.toFloat() / h, (maxX + 1).toFloat() / w, (maxY + 1).toFloat() / h)
            }
        }
        return faces.sortedByDescending { it.first }.map { it.second }
    }

    fun scaled(image: BufferedImage, width: Int, height: Int): BufferedImage {
        val out = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = out.createGraphics()
        g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR)
        g.drawImage(image, 0, 0, width, height, null)
        g.dispose()
        return out
    }

    fun crop(image: BufferedImage, box: FaceBox): BufferedImage {
        val x = (box.left * image.width).toInt().coerceIn(0, image.width - 1)
        val y = (box.top * image.height).toInt().coerceIn(0, image.height - 1)
        val w = ((box.right - box.left) * image.width).toInt().coerceIn(1, image.width - x)
        val h = ((box.bottom - box.top) * image.height).toInt().coerceIn(1, image.height - y)
        return scaled(image.getSubimage(x, y, w, h), w, h)
    }

    fun png(image: BufferedImage): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
