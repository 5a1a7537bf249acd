/*
 * Binds the views of one inflated screen layout into typed public fields, so callers reach each
 * view without their own lookups. The two inflate methods create the layout from its resource and
 * hand the new root to bind. bind finds each required child by id in a fixed order, stops at the
 * first one absent and throws with that id's resource name. Only bind calls the private
 * constructor, so every instance holds non-null views. The settings entry is held as a nested
 * binding built from its own root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrano.sensorsafe.ui.common.form.SubmitFormField;
import com.ralnetra.sensorsafe.R;

/**
 * View Holder class for the layout.
 * Provide access to all views in the layout by field reference.
 */
public final class CalraZoDetailBinding implements ViewBinding {
  /**
   * The view passed to bind; bind casts it to LinearLayout, so any other root type fails with
   * ClassCastException before an instance exists.
   */
  private final LinearLayout root;

  public final ImageView calraZoDetailBack;

  public final TextView calraZoDetailDisconnect;

  public final TextView calraZoDetailFaq;

  public final LinearLayout calraZoDetailFaqCont;

  public final TextView calraZoDetailHelpTitle;

  public final ImageView calraZoDetailImage;

  public final FrameLayout calraZoDetailImageLayout;

  public final TextView calraZoDetailMac;

  public final TextView calraZoDetailManual;

  public final LinearLayout calraZoDetailManualCont;

  public final SubmitFormField calraZoDetailSave;

  public final EditText calraZoDetailText;

  public final TextView calraZoDetailVideo;

  public final LinearLayout calraZoDetailVideoCont;

  public final FrameLayout calraZoDetailWhiteStripe;

  /**
   * Wraps the nested layout found under the settings id rather than storing that view.
   */
  public final SettingsCalraZoBinding settingsCalraZo;

  /**
   * Private, so bind is the only way to build one; arguments are stored in the order bind passes
   * them, so adding a view means changing the fields, this list and the call in bind together.
   */
  private CalraZoDetailBinding(LinearLayout root, ImageView calraZoDetailBack,
      TextView calraZoDetailDisconnect, TextView calraZoDetailFaq,
      LinearLayout calraZoDetailFaqCont, TextView calraZoDetailHelpTitle,
      ImageView calraZoDetailImage, FrameLayout calraZoDetailImageLayout,
      TextView calraZoDetailMac, TextView calraZoDetailManual,
      LinearLayout calraZoDetailManualCont, SubmitFormField calraZoDetailSave,
      EditText calraZoDetailText, TextView calraZoDetailVideo,
      LinearLayout calraZoDetailVideoCont, FrameLayout calraZoDetailWhiteStripe,
      SettingsCalraZoBinding settingsCalraZo) {
    this.root = root;
    this.calraZoDetailBack = calraZoDetailBack;
    this.calraZoDetailDisconnect = calraZoDetailDisconnect;
    this.calraZoDetailFaq = calraZoDetailFaq;
    this.calraZoDetailFaqCont = calraZoDetailFaqCont;
    this.calraZoDetailHelpTitle = calraZoDetailHelpTitle;
    this.calraZoDetailImage = calraZoDetailImage;
    this.calraZoDetailImageLayout = calraZoDetailImageLayout;
    this.calraZoDetailMac = calraZoDetailMac;
    this.calraZoDetailManual = calraZoDetailManual;
    this.calraZoDetailManualCont = calraZoDetailManualCont;
    this.calraZoDetailSave = calraZoDetailSave;
    this.calraZoDetailText = calraZoDetailText;
    this.calraZoDetailVideo = calraZoDetailVideo;
    this.calraZoDetailVideoCont = calraZoDetailVideoCont;
    this.calraZoDetailWhiteStripe = calraZoDetailWhiteStripe;
    this.settingsCalraZo = settingsCalraZo;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout without a parent and binds its views.
   */
  public static CalraZoDetailBinding inflate(LayoutInflater inflater) {
    // With no parent the layout root gets no layout parameters from one and is left unattached, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to {@code parent} when {@code attachToParent} is set, and binds
   * its views.
   */
  public static CalraZoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build the root's layout
    // parameters, while inflate returns the layout root itself rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_chest_clip_detail, parent, false);
    if (attachToParent) {
      // Added by hand after inflation; a true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an already inflated layout; throws {@link NullPointerException} naming the
   * first missing view.
   */
  public static CalraZoDetailBinding bind(View view) {
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // naming the first missing view, and later views are never looked up.
    missingId: {
      id = R.id.chest_clip_detail_back;
      // The found view is cast to the variable's type on assignment, so a view of another type
      // under this id throws ClassCastException rather than being reported missing.
      ImageView calraZoDetailBack = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailBack == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_disconnect;
      TextView calraZoDetailDisconnect = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailDisconnect == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_faq;
      TextView calraZoDetailFaq = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailFaq == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_faq_cont;
      LinearLayout calraZoDetailFaqCont = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailFaqCont == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_help_title;
      TextView calraZoDetailHelpTitle = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailHelpTitle == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_image;
      ImageView calraZoDetailImage = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailImage == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_image_layout;
      FrameLayout calraZoDetailImageLayout = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailImageLayout == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_mac;
      TextView calraZoDetailMac = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailMac == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_manual;
      TextView calraZoDetailManual = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailManual == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_manual_cont;
      LinearLayout calraZoDetailManualCont = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailManualCont == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_save;
      SubmitFormField calraZoDetailSave = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailSave == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_text;
      EditText calraZoDetailText = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailText == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_video;
      TextView calraZoDetailVideo = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailVideo == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_video_cont;
      LinearLayout calraZoDetailVideoCont = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailVideoCont == null) {
        break missingId;
      }

      id = R.id.chest_clip_detail_white_stripe;
      FrameLayout calraZoDetailWhiteStripe = ViewBindings.findChildViewById(view, id);
      if (calraZoDetailWhiteStripe == null) {
        break missingId;
      }

      id = R.id.settings_chest_clip;
      // Kept as a plain View because only the nested binding built from it is stored.
      View settingsCalraZo = ViewBindings.findChildViewById(view, id);
      if (settingsCalraZo == null) {
        break missingId;
      }
      SettingsCalraZoBinding settingsCalraZoBinding = SettingsCalraZoBinding.bind(settingsCalraZo);

      // Arguments follow the constructor's order; two same-typed views in swapped places would
      // still compile and fill the wrong fields.
      return new CalraZoDetailBinding((LinearLayout) view, calraZoDetailBack,
          calraZoDetailDisconnect, calraZoDetailFaq, calraZoDetailFaqCont,
          calraZoDetailHelpTitle, calraZoDetailImage, calraZoDetailImageLayout,
          calraZoDetailMac, calraZoDetailManual, calraZoDetailManualCont, calraZoDetailSave,
          calraZoDetailText, calraZoDetailVideo, calraZoDetailVideoCont,
          calraZoDetailWhiteStripe, settingsCalraZoBinding);
    }
    // Worked case: if the faq text view is absent, id still holds R.id.chest_clip_detail_faq, and
    // getResourceName turns it into its full package:type/name string for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
