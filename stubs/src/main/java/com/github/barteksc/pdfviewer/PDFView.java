/*
 * Every page is rendered at once, synchronously, on the thread that calls load(). Each page
 * becomes a bitmap as wide as the view (or as the screen before layout) inside a LinearLayout.
 * AndroidPdfViewer instead opens the file in the background with Pdfium, renders visible parts as
 * they scroll into view, zooms, and reports through onLoad and onError listeners, none of which
 * exist here.
 */
package com.github.barteksc.pdfviewer;

// A stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer), which the
// registry does not serve. It shows every page of a local PDF one below the other in a vertical
// scroll, rendered with Android's own PdfRenderer, with only the members the app calls.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import java.io.File;
import java.io.IOException;

public class PDFView extends ScrollView {

  private final LinearLayout pages;
  private boolean swipeEnabled = true;

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
    pages = new LinearLayout(context);
    pages.setOrientation(LinearLayout.VERTICAL);
    addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /** Starts configuring the display of a local PDF file; nothing is shown until load(). */
  public Configurator fromFile(File file) {
    return new Configurator(file);
  }

  /** Number of pages shown by the last load, 0 before it or when the file could not be read. */
  public int getPageCount() {
    return pages.getChildCount();
  }

  @Override
  public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
    return swipeEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(android.view.MotionEvent ev) {
    return swipeEnabled && super.onTouchEvent(ev);
  }

  private void show(File file, boolean antialiasing, boolean annotations) {
    pages.removeAllViews();
    int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
         PdfRenderer renderer = new PdfRenderer(fd)) {
      for (int i = 0; i < renderer.getPageCount(); i++) {
        try (PdfRenderer.Page page = renderer.openPage(i)) {
          int height = Math.max(1, (int) ((long) width * page.getHeight() / Math.max(1, page.getWidth())));
          Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          bitmap.eraseColor(Color.WHITE);
          page.render(bitmap, null, null, annotations
              ? PdfRenderer.Page.RENDER_MODE_FOR_PRINT : PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
          ImageView image = new ImageView(getContext());
          image.setAdjustViewBounds(true);
          image.setImageBitmap(bitmap);
          if (!antialiasing) {
            image.setLayerType(LAYER_TYPE_SOFTWARE, new Paint());
          }
          pages.addView(image, new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
      }
    } catch (IOException | RuntimeException e) {
      Log.w("PDFView", "Cannot render " + file, e);
    }
  }

  /** The options of one display, applied by load(). */
  public final class Configurator {
    private final File file;
    private boolean swipe = true;
    private boolean antialiasing = true;
    private boolean annotations = false;

    Configurator(File file) {
      this.file = file;
    }

    public Configurator enableSwipe(boolean enable) {
      swipe = enable;
      return this;
    }

    /** Double-tap zoom is not offered by this stand-in; the flag is accepted and kept. */
    public Configurator enableDoubletap(boolean enable) {
      return this;
    }

    public Configurator enableAnnotationRendering(boolean enable) {
      annotations = enable;
      return this;
    }

    public Configurator enableAntialiasing(boolean enable) {
      antialiasing = enable;
      return this;
    }

    public void load() {
      swipeEnabled = swipe;
      show(file, antialiasing, annotations);
    }
  }
}
