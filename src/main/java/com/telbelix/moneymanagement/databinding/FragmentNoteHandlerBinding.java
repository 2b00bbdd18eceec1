/*
 * Inflates the fragment_note_handler layout, looks up twenty-one views by ID, and returns a
 * binding that exposes the root plus nineteen of them, one wrapped as a LayoutProgressBarBinding.
 * Each lookup is followed by its own guard that throws a NullPointerException naming the ID, so
 * the checks run top to bottom in the order written. adView and ll_action_bottom_sheet are checked
 * but not stored. The one-argument inflate delegates with no parent and no attaching.
 */
package com.telbelix.moneymanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdView;
import com.telbelix.moneymanagement.R;
import com.telbelix.moneymanagement.presentation.views.insets.InsetsConstraintLayout;

import unnamed.ContextUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentNoteHandlerBinding implements ViewBinding
{
    /**
     * actionBar has the same InsetsConstraintLayout type as the root, but it is a nested view
     * found by ID.
     */
    @NonNull
    public final InsetsConstraintLayout actionBar;
    @NonNull
    public final View background;
    @NonNull
    public final ConstraintLayout bottomSheetContent;
    @NonNull
    public final CoordinatorLayout bottomSheetContentPanel;
    @NonNull
    public final View dividerNoteHandler;
    @NonNull
    public final AppCompatEditText edtNoteContent;
    @NonNull
    public final AppCompatEditText edtNoteTitle;
    @NonNull
    public final Group groupNote;
    @NonNull
    public final ImageView ivAddNote;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDeleteNote;
    @NonNull
    public final ImageView ivTopAdd;
    @NonNull
    public final ImageView ivTopDelete;
    @NonNull
    public final ImageView ivTopUpdate;
    @NonNull
    public final ImageView ivUpdateNote;
    /**
     * progressBar is a nested binding rather than a View; the views of the included progress
     * layout are reached through it.
     */
    @NonNull
    public final LayoutProgressBarBinding progressBar;
    @NonNull
    public final InsetsConstraintLayout rootView;
    @NonNull
    public final TextView tvAppBarTitle;
    @NonNull
    public final View viewBackgroundForDarkMode;
    @NonNull
    public final View viewKeyboard;
    
    @NonNull
    public static FragmentNoteHandlerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static FragmentNoteHandlerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // viewGroup only supplies LayoutParams to the inflater; attachToParent true needs it to be
        // non-null for addView.
        final View inflate = layoutInflater.inflate(R.layout.fragment_note_handler, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Each ID is saved in a local before its lookup so that its guard can resolve the resource
        // name for the message.
        final int action_bar = R.id.action_bar;
        final InsetsConstraintLayout insetsConstraintLayout = (InsetsConstraintLayout)ContextUtils.findViewById(R.id.action_bar, inflate);
        if (insetsConstraintLayout == null) {
            final int missingId = action_bar;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int adView = R.id.adView;
        // The AdView from Google Mobile Ads must be present but is not stored. A view of another
        // class under adView throws ClassCastException here.
        if ((AdView)ContextUtils.findViewById(R.id.adView, inflate) == null) {
            final int missingId = adView;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int background = R.id.background;
        // The view found here under background becomes the background field.
        final View viewById = ContextUtils.findViewById(R.id.background, inflate);
        if (viewById == null) {
            final int missingId = background;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int bottomSheet_content = R.id.bottomSheet_content;
        final ConstraintLayout constraintLayout = (ConstraintLayout)ContextUtils.findViewById(R.id.bottomSheet_content, inflate);
        if (constraintLayout == null) {
            final int missingId = bottomSheet_content;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int bottomSheet_content_panel = R.id.bottomSheet_content_panel;
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)ContextUtils.findViewById(R.id.bottomSheet_content_panel, inflate);
        if (coordinatorLayout == null) {
            final int missingId = bottomSheet_content_panel;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int divider_note_handler = R.id.divider_note_handler;
        final View dividerView = ContextUtils.findViewById(R.id.divider_note_handler, inflate);
        if (dividerView == null) {
            final int missingId = divider_note_handler;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int edt_note_content = R.id.edt_note_content;
        // appCompatEditText is the note content and titleEditText is the title. Both have the same
        // type, so their constructor positions must not be swapped, since a swap would still
        // compile.
        final AppCompatEditText appCompatEditText = (AppCompatEditText)ContextUtils.findViewById(R.id.edt_note_content, inflate);
        if (appCompatEditText == null) {
            final int missingId = edt_note_content;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int edt_note_title = R.id.edt_note_title;
        final AppCompatEditText titleEditText = (AppCompatEditText)ContextUtils.findViewById(R.id.edt_note_title, inflate);
        if (titleEditText == null) {
            final int missingId = edt_note_title;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int group_note = R.id.group_note;
        // group_note must resolve to a ConstraintLayout Group; the cast enforces that class.
        final Group group = (Group)ContextUtils.findViewById(R.id.group_note, inflate);
        if (group == null) {
            final int missingId = group_note;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int iv_add_note = R.id.iv_add_note;
        // imageView becomes ivAddNote; it is the first of seven ImageViews passed to the
        // constructor in a fixed order.
        final ImageView imageView = (ImageView)ContextUtils.findViewById(R.id.iv_add_note, inflate);
        if (imageView == null) {
            final int missingId = iv_add_note;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int iv_back = R.id.iv_back;
        // The seven ImageView lookups follow the constructor's parameter order, which keeps the
        // positional arguments below easy to match.
        final ImageView backImage = (ImageView)ContextUtils.findViewById(R.id.iv_back, inflate);
        if (backImage == null) {
            final int missingId = iv_back;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int iv_delete_note = R.id.iv_delete_note;
        final ImageView deleteNoteImage = (ImageView)ContextUtils.findViewById(R.id.iv_delete_note, inflate);
        if (deleteNoteImage == null) {
            final int missingId = iv_delete_note;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int iv_top_add = R.id.iv_top_add;
        final ImageView topAddImage = (ImageView)ContextUtils.findViewById(R.id.iv_top_add, inflate);
        if (topAddImage == null) {
            final int missingId = iv_top_add;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int iv_top_delete = R.id.iv_top_delete;
        final ImageView topDeleteImage = (ImageView)ContextUtils.findViewById(R.id.iv_top_delete, inflate);
        if (topDeleteImage == null) {
            final int missingId = iv_top_delete;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int iv_top_update = R.id.iv_top_update;
        final ImageView topUpdateImage = (ImageView)ContextUtils.findViewById(R.id.iv_top_update, inflate);
        if (topUpdateImage == null) {
            final int missingId = iv_top_update;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int iv_update_note = R.id.iv_update_note;
        final ImageView updateNoteImage = (ImageView)ContextUtils.findViewById(R.id.iv_update_note, inflate);
        if (updateNoteImage == null) {
            final int missingId = iv_update_note;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int ll_action_bottom_sheet = R.id.ll_action_bottom_sheet;
        // ll_action_bottom_sheet is required but not stored; callers reach it only through
        // getRoot().
        if (((LinearLayout)ContextUtils.findViewById(R.id.ll_action_bottom_sheet, inflate)) == null) {
            final int missingId = ll_action_bottom_sheet;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int progress_bar = R.id.progress_bar;
        final View progressBarView = ContextUtils.findViewById(R.id.progress_bar, inflate);
        if (progressBarView == null) {
            final int missingId = progress_bar;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // bind runs only after the null check above, so it never receives null; the wrapped result
        // is stored instead of the raw view.
        final LayoutProgressBarBinding bind = LayoutProgressBarBinding.bind(progressBarView);
        final int tv_AppBarTitle = R.id.tv_AppBarTitle;
        // textView becomes tvAppBarTitle.
        final TextView textView = (TextView)ContextUtils.findViewById(R.id.tv_AppBarTitle, inflate);
        if (textView == null) {
            final int missingId = tv_AppBarTitle;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int view_background_for_dark_mode = R.id.view_background_for_dark_mode;
        // darkModeBackgroundView becomes viewBackgroundForDarkMode.
        final View darkModeBackgroundView = ContextUtils.findViewById(R.id.view_background_for_dark_mode, inflate);
        if (darkModeBackgroundView == null) {
            final int missingId = view_background_for_dark_mode;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final int view_keyboard = R.id.view_keyboard;
        // This is the last check. Example: if only view_keyboard is missing, all twenty earlier
        // lookups succeed and this guard throws with view_keyboard's name.
        final View keyboardView = ContextUtils.findViewById(R.id.view_keyboard, inflate);
        if (keyboardView == null) {
            final int missingId = view_keyboard;
            final String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The twenty arguments are positional. With four plain Views and seven ImageViews among
        // them, a misordering compiles yet binds the wrong views, so this list must follow the
        // constructor's parameter order.
        return new FragmentNoteHandlerBinding((InsetsConstraintLayout)inflate, insetsConstraintLayout, viewById, constraintLayout, coordinatorLayout, dividerView, appCompatEditText, titleEditText, group, imageView, backImage, deleteNoteImage, topAddImage, topDeleteImage, topUpdateImage, updateNoteImage, bind, textView, darkModeBackgroundView, keyboardView);
    }
    
    /**
     * The constructor stores each reference as given without checking it.
     */
    public FragmentNoteHandlerBinding(@NonNull final InsetsConstraintLayout rootView, @NonNull final InsetsConstraintLayout actionBar, @NonNull final View background, @NonNull final ConstraintLayout bottomSheetContent, @NonNull final CoordinatorLayout bottomSheetContentPanel, @NonNull final View dividerNoteHandler, @NonNull final AppCompatEditText edtNoteContent, @NonNull final AppCompatEditText edtNoteTitle, @NonNull final Group groupNote, @NonNull final ImageView ivAddNote, @NonNull final ImageView ivBack, @NonNull final ImageView ivDeleteNote, @NonNull final ImageView ivTopAdd, @NonNull final ImageView ivTopDelete, @NonNull final ImageView ivTopUpdate, @NonNull final ImageView ivUpdateNote, @NonNull final LayoutProgressBarBinding progressBar, @NonNull final TextView tvAppBarTitle, @NonNull final View viewBackgroundForDarkMode, @NonNull final View viewKeyboard) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.background = background;
        this.bottomSheetContent = bottomSheetContent;
        this.bottomSheetContentPanel = bottomSheetContentPanel;
        this.dividerNoteHandler = dividerNoteHandler;
        this.edtNoteContent = edtNoteContent;
        this.edtNoteTitle = edtNoteTitle;
        this.groupNote = groupNote;
        this.ivAddNote = ivAddNote;
        this.ivBack = ivBack;
        this.ivDeleteNote = ivDeleteNote;
        this.ivTopAdd = ivTopAdd;
        this.ivTopDelete = ivTopDelete;
        this.ivTopUpdate = ivTopUpdate;
        this.ivUpdateNote = ivUpdateNote;
        this.progressBar = progressBar;
        this.tvAppBarTitle = tvAppBarTitle;
        this.viewBackgroundForDarkMode = viewBackgroundForDarkMode;
        this.viewKeyboard = viewKeyboard;
    }
}
