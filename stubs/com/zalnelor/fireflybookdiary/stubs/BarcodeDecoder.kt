// Stand-in for ML Kit barcode scanning, which the app's scanner uses on a phone: ML Kit is not
// served here and runs on native code, so frames are decoded with ZXing core (a served library)
// instead. Answers the raw values of the barcodes found in a frame, as ML Kit's Barcode.rawValue.
package com.zalnelor.fireflybookdiary.stubs

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

object BarcodeDecoder {
    private val hints = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to listOf(
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.CODE_128, BarcodeFormat.QR_CODE,
        ),
        DecodeHintType.TRY_HARDER to true,
    )

    /** The raw values of the barcodes in [frame]; empty when it shows none. */
    fun decode(frame: Bitmap): List<String> {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        return try {
            listOf(MultiFormatReader().apply { setHints(hints) }.decodeWithState(image).text)
        } catch (e: NotFoundException) {
            emptyList()
        }
    }
}
