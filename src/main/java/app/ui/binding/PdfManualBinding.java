/*
 * Binds four children of a ConstraintLayout root, by id and in this order, into public fields: a
 * divider, a ContentLoadingView, a nested layout and a PdfReaderView. The first id with no
 * matching child ends the search, and its resource name is put in the thrown NullPointerException.
 * The nested layout is stored as the binding that NoInternetBinding.bind builds from it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.contentloading.ContentLoadingView;
import com.pelrano.sensorsafe.ui.common.pdfreader.PdfReaderView;
import com.ralnetra.sensorsafe.R;

/**
 * View Holder class for the layout.
 * Provide access to all views in the layout by field reference.
 */
public final class PdfManualBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Kept as a plain View, so any view type found under the divider id is accepted.
   */
  public final View divider;

  public final ContentLoadingView manualLoading;

  public final NoInternetBinding manualNoInternet;

  public final PdfReaderView manualPdfReader;

  private PdfManualBinding(ConstraintLayout root, View divider, ContentLoadingView manualLoading,
      NoInternetBinding manualNoInternet, PdfReaderView manualPdfReader) {
    this.root = root;
    this.divider = divider;
    this.manualLoading = manualLoading;
    this.manualNoInternet = manualNoInternet;
    this.manualPdfReader = manualPdfReader;
  }

  /**
   * Binds the views of an already inflated layout; throws {@link NullPointerException} naming the
   * first missing view.
   */
  public static PdfManualBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.manual_loading;
      ContentLoadingView manualLoading = ViewBindings.findChildViewById(view, id);
      if (manualLoading == null) {
        break missingId;
      }

      id = R.id.manual_no_internet;
      // Found as a plain View and only checked for presence; its inner views are bound by the
      // nested binding in the step after the check.
      View manualNoInternet = ViewBindings.findChildViewById(view, id);
      if (manualNoInternet == null) {
        break missingId;
      }
      NoInternetBinding manualNoInternetBinding = NoInternetBinding.bind(manualNoInternet);

      id = R.id.manual_pdf_reader;
      PdfReaderView manualPdfReader = ViewBindings.findChildViewById(view, id);
      if (manualPdfReader == null) {
        break missingId;
      }

      // Root and nested binding are passed in constructor order; a root that is not a
      // ConstraintLayout throws ClassCastException here, but only after every lookup has passed.
      return new PdfManualBinding((ConstraintLayout) view, divider, manualLoading,
          manualNoInternetBinding, manualPdfReader);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
