/*
 * Classifies a Uri as one of a few attachment kinds and pairs each kind with an icon drawable. For
 * content Uris the MIME type comes from the content resolver; otherwise it comes from the file
 * extension in the Uri string.
 */
package com.lorrerel.utils.enums

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.lorrerel.colmex.R
import java.util.Locale

enum class MimeType(val mimeType: String, val imgResID: Int) {
    JPG("jpg", R.drawable.ic_attachment_image),
    JPEG("jpeg", R.drawable.ic_attachment_image),
    PNG("png", R.drawable.ic_attachment_image),
    PDF("pdf", R.drawable.ic_attachment_pdf),
    /**
     * SVG carries -1 instead of a drawable id, so its imgResID cannot be loaded as a resource.
     */
    SVG("svg", -1);

    companion object {

        fun getMimeTypeFromUrl(context: Context, uri: Uri): MimeType? {
            val type: String? = if (uri.scheme.equals("content")) {
                val cr = context.contentResolver
                cr.getType(uri)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.lowercase(Locale.getDefault())
                )
            }
            // The first short name found in the type wins. "image/jpeg" gives JPEG,
            // "image/svg+xml" gives SVG, and "text/plain" or a missing type gives null.
            return when {
                type==null -> null
                type.contains(JPG.mimeType)-> JPG
                type.contains(JPEG.mimeType)-> JPEG
                type.contains(PNG.mimeType)-> PNG
                type.contains(PDF.mimeType)-> PDF
                type.contains(SVG.mimeType)-> SVG
                else -> null
            }
        }

    }

}
