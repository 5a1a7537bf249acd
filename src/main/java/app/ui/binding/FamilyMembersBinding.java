/*
 * Binds a screen rooted in a LinearLayout that holds sixteen required children. These include
 * several nested LinearLayouts, a RecyclerView, a Button and a number of text and image views.
 * bind is the only way to build an instance, and it checks each child in a fixed order before
 * calling the private constructor. A missing child aborts binding with a NullPointerException that
 * names its id, so no partly filled binding ever escapes. The fields are final and public, so
 * callers read them directly and cannot reassign them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnetra.sensorsafe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FamilyMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several fields are typed LinearLayout; bind requires the view at each matching id to be a
   * LinearLayout or a subclass, and any other class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout familyMembersInviteLayout;

  @NonNull
  public final ImageView familyMembersInviteLayoutIcon;

  @NonNull
  public final TextView familyMembersInviteLayoutSubtitle;

  @NonNull
  public final TextView familyMembersInviteLayoutTitle;

  @NonNull
  public final TextView familyMembersInviteMember;

  @NonNull
  public final TextView familyMembersJoinAnotherFamily;

  @NonNull
  public final TextView familyMembersJoinFamily;

  /**
   * Typed as RecyclerView, so the view at family_members_list must be a RecyclerView or a subclass
   * of it.
   */
  @NonNull
  public final RecyclerView familyMembersList;

  @NonNull
  public final LinearLayout familyMembersListInviteBanner;

  @NonNull
  public final TextView familyMembersListInviteMember;

  @NonNull
  public final LinearLayout familyMembersListLayout;

  @NonNull
  public final LinearLayout familyMembersLoadingLayout;

  @NonNull
  public final TextView familyMembersReloadMembers;

  @NonNull
  public final LinearLayout familyMembersReloadMembersLoading;

  /**
   * Typed as Button, so the try-again view must be a Button; a plain TextView at that id would not
   * bind.
   */
  @NonNull
  public final Button familyMembersTryAgain;

  @NonNull
  public final LinearLayout familyMembersUnableToLoad;

  /**
   * Arguments follow the order of bind's lookups and are copied one-to-one into the final fields,
   * so adding a view means extending this signature, the field list and bind together.
   */
  private FamilyMembersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout familyMembersInviteLayout,
      @NonNull ImageView familyMembersInviteLayoutIcon,
      @NonNull TextView familyMembersInviteLayoutSubtitle,
      @NonNull TextView familyMembersInviteLayoutTitle,
      @NonNull TextView familyMembersInviteMember,
      @NonNull TextView familyMembersJoinAnotherFamily,
      @NonNull TextView familyMembersJoinFamily, @NonNull RecyclerView familyMembersList,
      @NonNull LinearLayout familyMembersListInviteBanner,
      @NonNull TextView familyMembersListInviteMember,
      @NonNull LinearLayout familyMembersListLayout,
      @NonNull LinearLayout familyMembersLoadingLayout,
      @NonNull TextView familyMembersReloadMembers,
      @NonNull LinearLayout familyMembersReloadMembersLoading, @NonNull Button familyMembersTryAgain,
      @NonNull LinearLayout familyMembersUnableToLoad) {
    this.rootView = rootView;
    this.familyMembersInviteLayout = familyMembersInviteLayout;
    this.familyMembersInviteLayoutIcon = familyMembersInviteLayoutIcon;
    this.familyMembersInviteLayoutSubtitle = familyMembersInviteLayoutSubtitle;
    this.familyMembersInviteLayoutTitle = familyMembersInviteLayoutTitle;
    this.familyMembersInviteMember = familyMembersInviteMember;
    this.familyMembersJoinAnotherFamily = familyMembersJoinAnotherFamily;
    this.familyMembersJoinFamily = familyMembersJoinFamily;
    this.familyMembersList = familyMembersList;
    this.familyMembersListInviteBanner = familyMembersListInviteBanner;
    this.familyMembersListInviteMember = familyMembersListInviteMember;
    this.familyMembersListLayout = familyMembersListLayout;
    this.familyMembersLoadingLayout = familyMembersLoadingLayout;
    this.familyMembersReloadMembers = familyMembersReloadMembers;
    this.familyMembersReloadMembersLoading = familyMembersReloadMembersLoading;
    this.familyMembersTryAgain = familyMembersTryAgain;
    this.familyMembersUnableToLoad = familyMembersUnableToLoad;
  }

  @NonNull
  public static FamilyMembersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the first absent view, which
    // the code below turns into the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when two views are missing only
      // the earlier one, here the invite layout, is reported.
      id = R.id.family_members_invite_layout;
      LinearLayout familyMembersInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersInviteLayout == null) {
        break missingId;
      }

      id = R.id.family_members_invite_layout_icon;
      ImageView familyMembersInviteLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersInviteLayoutIcon == null) {
        break missingId;
      }

      id = R.id.family_members_invite_layout_subtitle;
      TextView familyMembersInviteLayoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersInviteLayoutSubtitle == null) {
        break missingId;
      }

      id = R.id.family_members_invite_layout_title;
      TextView familyMembersInviteLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersInviteLayoutTitle == null) {
        break missingId;
      }

      id = R.id.family_members_invite_member;
      TextView familyMembersInviteMember = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersInviteMember == null) {
        break missingId;
      }

      id = R.id.family_members_join_another_family;
      TextView familyMembersJoinAnotherFamily = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersJoinAnotherFamily == null) {
        break missingId;
      }

      id = R.id.family_members_join_family;
      TextView familyMembersJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersJoinFamily == null) {
        break missingId;
      }

      // Like every lookup here, the generic result is cast to the declared type on assignment, so
      // a mismatched view class throws ClassCastException instead of the missing-view error.
      id = R.id.family_members_list;
      RecyclerView familyMembersList = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersList == null) {
        break missingId;
      }

      id = R.id.family_members_list_invite_banner;
      LinearLayout familyMembersListInviteBanner = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersListInviteBanner == null) {
        break missingId;
      }

      id = R.id.family_members_list_invite_member;
      TextView familyMembersListInviteMember = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersListInviteMember == null) {
        break missingId;
      }

      id = R.id.family_members_list_layout;
      LinearLayout familyMembersListLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersListLayout == null) {
        break missingId;
      }

      id = R.id.family_members_loading_layout;
      LinearLayout familyMembersLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersLoadingLayout == null) {
        break missingId;
      }

      id = R.id.family_members_reload_members;
      TextView familyMembersReloadMembers = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersReloadMembers == null) {
        break missingId;
      }

      id = R.id.family_members_reload_members_loading;
      LinearLayout familyMembersReloadMembersLoading = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersReloadMembersLoading == null) {
        break missingId;
      }

      // A missing try-again button, for example, leaves id at family_members_try_again, and the
      // later unable-to-load lookup never runs.
      id = R.id.family_members_try_again;
      Button familyMembersTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersTryAgain == null) {
        break missingId;
      }

      id = R.id.family_members_unable_to_load;
      LinearLayout familyMembersUnableToLoad = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersUnableToLoad == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // LinearLayout is detected last.
      return new FamilyMembersBinding((LinearLayout) rootView, familyMembersInviteLayout,
          familyMembersInviteLayoutIcon, familyMembersInviteLayoutSubtitle,
          familyMembersInviteLayoutTitle, familyMembersInviteMember, familyMembersJoinAnotherFamily,
          familyMembersJoinFamily, familyMembersList, familyMembersListInviteBanner,
          familyMembersListInviteMember, familyMembersListLayout, familyMembersLoadingLayout,
          familyMembersReloadMembers, familyMembersReloadMembersLoading, familyMembersTryAgain,
          familyMembersUnableToLoad);
    }
    // Reached only through a break, so id always holds a value set by one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the LinearLayout root passed to bind; no inflate method exists here, so the caller
   * must supply an already inflated view.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
