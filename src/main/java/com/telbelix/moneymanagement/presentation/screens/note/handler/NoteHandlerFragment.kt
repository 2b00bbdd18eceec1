/*
 * A bottom-sheet dialog that creates a new note when `noteId` is empty and otherwise loads, edits
 * or deletes the note with that id. User input goes through `handleAddUpdateNote` or `deleteNote`
 * to `NoteHandlerViewModel`. The view model answers with a state flow, which sets visibility and
 * fills the fields, and an event flow, which closes the sheet on success. Every close path sets
 * the behavior to `STATE_HIDDEN`, and the sheet callback then calls `dismiss()`. The drag offset
 * drives the corner radius, the fades and whether the buttons accept input.
 */
package com.telbelix.moneymanagement.presentation.screens.note.handler

import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentNoteHandlerBinding
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment
import com.telbelix.moneymanagement.presentation.screens.note.models.Note
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max
import unnamed.AdmobAdsManager
import unnamed.AppSettings
import unnamed.argument
import unnamed.collectWithLifecycle
import unnamed.doOnKeyboardInsets
import unnamed.hideKeyboard
import unnamed.textChanges

class NoteHandlerFragment : EzMoneyDialogFragment<FragmentNoteHandlerBinding>() {
    companion object {

        /**
         * The starting offset of -1 is clamped to 0 by `updateCorner`, so the sheet first shows
         * full top corners and a transparent action bar.
         */
        fun newInstance(noteId: String) = NoteHandlerFragment().apply {
            this.noteId = noteId
            this.latestSlideOffset = -1f
        }
    }

    private val admobAdsManager: AdmobAdsManager by inject()
    /**
     * An empty string means create mode; any other value is the id of the note being edited or
     * deleted.
     */
    private var noteId: String by argument("noteId")
    private val viewModel by viewModel<NoteHandlerViewModel>()
    /**
     * `updateCorner` rewrites this on every slide, and `initBottomSheet` replays the stored value
     * on its first call.
     */
    private var latestSlideOffset: Float by argument("latestSlideOffset")
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Set to true on `STATE_EXPANDED` and false on `STATE_COLLAPSED`; other states leave it
     * unchanged.
     */
    private var isBottomSheetFullScreen = false

    /**
     * No window dim is used; the `background` view's alpha, set in `updateCorner`, darkens the
     * screen instead.
     */
    override val options = Options(cancelable = true, dimAmount = 0f)


    override fun initData() {
        super.initData()
        // Both collectors are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.noteHandlerState.collectWithLifecycle(viewLifecycleOwner) {
            handleNoteHandlerState(binding, it)
        }
        viewModel.noteHandlerEvent.collectWithLifecycle(viewLifecycleOwner) {
            handleNoteHandlerEvent(it)
        }
        // Only edit mode fetches a note; create mode starts with empty fields.
        if (noteId.isNotEmpty()) {
            viewModel.loadNoteDetail(noteId)
        }
    }


    override fun initView() {
        super.initView()
        updateUIForNoteOperation(binding)
        initListeners(binding)
        initBottomSheet(binding)
    }

    internal fun handleAddUpdateNote(binding: FragmentNoteHandlerBinding, isNewNote: Boolean) {
        // Both fields are trimmed. `createdDate` is stamped as day/month/year hour:minute only for
        // new notes, and updates pass an empty string.
        val newNote = Note(
            title = binding.edtNoteTitle.text.toString().trim(),
            content = binding.edtNoteContent.text.toString().trim(),
            createdDate = if (isNewNote) SimpleDateFormat("dd/MM/yyyy HH:mm").format(
                Date()
            ) else ""
        )
        viewModel.handleAddUpdateNote(isNewNote, newNote)
    }

    private fun handleNoteHandlerState(
        binding: FragmentNoteHandlerBinding,
        noteHandlerState: NoteHandlerViewModel.NoteHandlerState
    ) = with(binding) {
        // Edit mode follows loading and enablement. Create mode only toggles its add buttons.
        when {
            noteId.isNotEmpty() -> {
                progressBar.root.isVisible = noteHandlerState.isLoading
                ivUpdateNote.isVisible = noteHandlerState.isEnableHandleNote
                ivTopUpdate.isVisible = noteHandlerState.isEnableHandleNote
                ivDeleteNote.isVisible = noteHandlerState.isEnableHandleNote
                ivTopDelete.isVisible = noteHandlerState.isEnableHandleNote
                groupNote.isVisible = !noteHandlerState.isLoading
                // The fields are filled once: after the first fill, `updateShowOldNoteState(true)`
                // stops later state emissions from overwriting what the user has typed. The note's
                // id must be non-empty, meaning the detail has loaded.
                if (noteHandlerState.noteDetail.id.isNotEmpty() && !noteHandlerState.isShowOldNoteData) {
                    edtNoteTitle.setText(noteHandlerState.noteDetail.title)
                    edtNoteContent.setText(noteHandlerState.noteDetail.content)
                    viewModel.updateShowOldNoteState(true)
                }
            }

            else -> {
                // Create mode has no loading indicator; the add buttons only follow
                // `isEnableHandleNote`.
                ivAddNote.isVisible = noteHandlerState.isEnableHandleNote
                ivTopAdd.isGone = !noteHandlerState.isEnableHandleNote
            }
        }
    }

    private fun initBottomSheet(binding: FragmentNoteHandlerBinding) {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetContent)
        bottomSheetBehavior.apply {
            // The sheet peeks at half the screen height, e.g. 2000 px gives 1000 px.
            peekHeight = resources.displayMetrics.heightPixels / 2
            isHideable = true
            // The sheet starts hidden. The delayed switch to `STATE_COLLAPSED` below then animates
            // it up to the peek height.
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> isBottomSheetFullScreen = false
                        BottomSheetBehavior.STATE_EXPANDED -> isBottomSheetFullScreen = true
                        // Every close path ends here: back press, background or `ivBack` taps, and
                        // success events all set `STATE_HIDDEN`.
                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Any drag closes the keyboard before the offset updates the visuals.
                    this@NoteHandlerFragment.view?.hideKeyboard()
                    updateCorner(slideOffset)
                }
            })
        }
        updateCorner(latestSlideOffset)
        handleKeyboardAppearance(binding)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Once the content has this many lines or more, typing expands the sheet to full screen.
     */
    internal var maxLineToExpand = 7
    /**
     * The first content emission only clears this flag, so opening a long existing note does not
     * expand the sheet at once.
     */
    internal var firstOpen = true

    private fun initListeners(binding: FragmentNoteHandlerBinding) {
        binding.edtNoteTitle.textChanges().onEach {
            viewModel.changeTextInput(it.toString())
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.edtNoteContent.textChanges().onEach {
            if (binding.edtNoteContent.lineCount >= maxLineToExpand && !firstOpen) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                firstOpen = false
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        with(binding) {
            arrayOf(ivAddNote, ivTopAdd).forEach { view ->
                view.setOnClickListener(object : View.OnClickListener {
                    // Each listener object keeps its own time, so the 500 ms window applies per
                    // view. For example, a click at 1000 ms is accepted, one at 1300 ms is
                    // ignored, and one at 1600 ms is accepted.
                    private var lastTimeClicked = 0L

                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 500L) return
                        lastTimeClicked = SystemClock.elapsedRealtime()
                        handleAddUpdateNote(binding, true)
                    }

                })
            }
            arrayOf(ivUpdateNote, ivTopUpdate).forEach { view ->
                view.setOnClickListener(object : View.OnClickListener {
                    private var lastTimeClicked = 0L

                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 500L) return
                        lastTimeClicked = SystemClock.elapsedRealtime()
                        handleAddUpdateNote(binding, false)
                    }
                })
            }
            arrayOf(ivDeleteNote, ivTopDelete).forEach { view ->
                view.setOnClickListener(object : View.OnClickListener {
                    private var lastTimeClicked = 0L

                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 500L) return
                        lastTimeClicked = SystemClock.elapsedRealtime()
                        viewModel.deleteNote(noteId = noteId)
                    }
                })
            }
            // Tapping outside the sheet or on `ivBack` hides it, which leads to dismissal through
            // the callback.
            arrayOf(
                background,
                ivBack,
            ).forEach { view ->
                view.setOnClickListener(object : View.OnClickListener {
                    private var lastTimeClicked = 0L

                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastTimeClicked < 500L) return
                        lastTimeClicked = SystemClock.elapsedRealtime()
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                })
            }
            // Taps on the sheet body only close the keyboard.
            bottomSheetContent.setOnClickListener(object : View.OnClickListener {
                private var lastTimeClicked = 0L

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500L) return
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    v.hideKeyboard()
                }
            })
        }
    }

    private fun updateUIForNoteOperation(binding: FragmentNoteHandlerBinding) = with(binding) {
        // This sets the initial layout from the mode alone, before any state arrives;
        // `handleNoteHandlerState` then refines visibility.
        val isUpdateOperation = noteId.isNotEmpty()
        tvAppBarTitle.text =
            getString(if (isUpdateOperation) R.string.update_note else R.string.create_note)
        ivAddNote.isVisible = !isUpdateOperation
        ivTopAdd.isVisible = !isUpdateOperation
        ivUpdateNote.isVisible = isUpdateOperation
        ivTopUpdate.isVisible = isUpdateOperation
        ivDeleteNote.isVisible = isUpdateOperation
        ivTopDelete.isGone = !isUpdateOperation
    }

    private fun handleNoteHandlerEvent(it: NoteHandlerEvent) {
        // A successful add or delete hides the sheet, which dismisses it. All other events are
        // ignored here.
        when (it) {
            NoteHandlerEvent.AddNoteSuccess -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

            NoteHandlerEvent.DeleteSuccess -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the dialog theme before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Theme_EzMoney_DialogPicker)
    }


    private fun updateCorner(slideOffset: Float) {
        // `slideOffset` runs from -1 (hidden) through 0 (collapsed) to 1 (expanded); values below
        // 0 are clamped to 0 for the corner, action bar and margin.
        val currentOffset = max(slideOffset, 0f)
        val maxCornerRadius = resources.getDimensionPixelSize(R.dimen.dp10).toFloat()
        val alphaProgress = currentOffset * currentOffset
        // The action bar alpha is the offset cubed: at 0.5 it is 0.125, and at 1 it is 1.
        binding.actionBar.alpha =
            (alphaProgress * currentOffset).coerceAtMost(1f).coerceAtMost(1f)//setup alpha for btn
        // The background alpha is 0.3 when collapsed and 1.0 when expanded; at 0.5 it is 0.65.
        binding.background.alpha =
            (0.3f + slideOffset * 0.7f).coerceAtMost(1f)// setup alpha for  background
        if (AppSettings.nightModeEnabled) {
            binding.viewBackgroundForDarkMode.alpha = 0f + slideOffset
        }
        // The bottom buttons and divider fade out while the top action bar fades in.
        binding.dividerNoteHandler.alpha = 1f - slideOffset
        binding.ivAddNote.alpha = 1f - slideOffset
        binding.ivUpdateNote.alpha = 1f - slideOffset
        binding.ivDeleteNote.alpha = 1f - slideOffset
        latestSlideOffset = slideOffset
        // Buttons are enabled only when the action bar alpha is exactly 0 or 1, i.e. offset at or
        // below 0, or fully expanded; during a partial drag they ignore input.
        handleDisableEnableAllActionButton(
            binding.actionBar.alpha == 0f || binding.actionBar.alpha == 1f
        )
        // only two corners get the radius, shrinking as the sheet expands
        val shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setTopLeftCornerSize(maxCornerRadius * (1f - currentOffset))
            .setTopRightCornerSize(maxCornerRadius * (1f - currentOffset))
            .build()
        // A new white drawable is built on every call, so the radius follows the offset
        // continuously. At offset 0.5 each top corner is half of dp10.
        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = ColorStateList.valueOf(resources.getColor(R.color.white, null))
        }
        binding.edtNoteTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            val numberToMinus = resources.getDimensionPixelSize(R.dimen.dp10).toFloat()
            // The top margin shrinks with the offset squared: at 0.5 it is 0.75 × dp10, and at 1
            // it is 0.
            topMargin = ((1f - alphaProgress.coerceAtMost(1f)) * numberToMinus).toInt()
        }
        binding.bottomSheetContent.background = materialShapeDrawable
    }

    private fun handleDisableEnableAllActionButton(isEnable: Boolean) = with(binding) {
        arrayOf(
            ivBack,
            ivTopAdd,
            ivTopUpdate,
            ivTopDelete,
            ivAddNote,
            ivUpdateNote,
            edtNoteTitle,
            edtNoteContent,
            ivDeleteNote
        ).forEach {
            it.isEnabled = isEnable
            it.isClickable = isEnable
        }
    }

    override fun handleBackPressed(): Boolean {
        // Back is consumed and routed through hiding, so the callback dismisses as with every
        // other close.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        return true
    }

    override fun onResume() {
        super.onResume()
        // Orientation is locked to portrait while the sheet is in the foreground and released in
        // `onPause`.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    private fun handleKeyboardAppearance(binding: FragmentNoteHandlerBinding) {
        // The spacer's bottom margin is the larger of the keyboard and system-bar insets. For
        // example, a 800 px keyboard and 48 px navigation bar give 800; with the keyboard closed
        // it is 48.
        binding.bottomSheetContentPanel.doOnKeyboardInsets { insetsIme, insetsSystem ->
            binding.viewKeyboard.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = Insets.max(insetsIme, insetsSystem).bottom
            }
        }
    }

}
