/*
 * Extends the PDF viewer widget with one call that loads a local file and renders it with swipe,
 * double-tap, annotation rendering and antialiasing turned on.
 */
package com.pelrano.sensorsafe.ui.common.pdfreader

import android.content.Context
import android.util.AttributeSet
import com.github.barteksc.pdfviewer.PDFView
import java.io.File

class PdfReaderView(context: Context, attr: AttributeSet) : PDFView(context, attr) {

    fun loadFile(file: File) {
        fromFile(file)
            .enableSwipe(true)
            .enableDoubletap(true)
            .enableAnnotationRendering(true)
            .enableAntialiasing(true).load()
    }
}
