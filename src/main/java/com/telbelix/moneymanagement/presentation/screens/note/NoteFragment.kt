/*
 * Shows the note screen as a three-column grid. Each state emitted by the view model is rebuilt
 * into one flat list of titles, history, at most one ad and the notes, and that list is submitted
 * to the adapter. initView builds the RecyclerView with its span lookup, decoration and
 * pull-to-refresh. initData then starts collecting state, listens for the add-note broadcast and
 * triggers the first load. Tapping a note, or receiving the broadcast, opens NoteHandlerFragment
 * through childFragmentManager, with an empty id in the broadcast case.
 */
package com.telbelix.moneymanagement.presentation.screens.note

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentNoteBinding
import com.telbelix.moneymanagement.presentation.screens.note.handler.NoteHandlerFragment
import com.telbelix.moneymanagement.presentation.screens.note.itemdecoration.NoteItemDecoration
import com.telbelix.moneymanagement.presentation.screens.note.models.EmptyNote
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteHistoryList
import com.telbelix.moneymanagement.presentation.screens.note.models.NoteTitle
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.BroadcastProvider
import unnamed.collectWithLifecycle
import unnamed.doOnApplyInsets

class NoteFragment : BaseFragment<FragmentNoteBinding>() {
    private val broadcastProvider by inject<BroadcastProvider>()
    private val viewModel: NoteViewModel by viewModel()
    private val adapter by lazy {
        NoteAdapter(this::onClickNote)
    }
    /**
     * Shared by the layout manager, the span lookup and the item decoration, so the grid width and
     * the full-row span always match.
     */
    private val totalNumberNoteColumn = 3
    private val occupySpace1 = 1

    private fun initRcv(binding: FragmentNoteBinding) {
        // Not used as top padding: it is added to the system bottom inset inside the insets
        // callback below.
        val maxPaddingTopRcv = resources.getDimensionPixelOffset(R.dimen.dp100)
        val itemDecorationVertical = resources.getDimensionPixelOffset(R.dimen.dp10)
        val itemDecorationHorizontal = resources.getDimensionPixelOffset(R.dimen.dp15)
        val layoutManager = GridLayoutManager(requireContext(), totalNumberNoteColumn)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // These view types take the whole row, the others a single column.
                return when (adapter.getItemViewType(position)) {
                    0, 1, 3, 888 -> totalNumberNoteColumn
                    else -> occupySpace1
                }
            }
        }
        val decoration =
            NoteItemDecoration(
                itemDecorationHorizontal,
                itemDecorationVertical,
                totalNumberNoteColumn
            )

        binding.rvNote.apply {
            this.layoutManager = layoutManager
            adapter = this@NoteFragment.adapter
            addItemDecoration(decoration)
        }.doOnApplyInsets { _, insetsSystem ->
            adapter.setTopBottomInsetHeight(1, insetsSystem.bottom + maxPaddingTopRcv)
        }
        // Only asks for a reload; the spinner is turned off again when a state with isLoading
        // false reaches the collector.
        binding.srlNote.setOnRefreshListener {
            viewModel.loadNote()
        }
    }

    private fun onClickNote(id: String) {
        NoteHandlerFragment.newInstance(id).show(
            childFragmentManager,
            ""
        )
    }

    override fun initData() {
        super.initData()
        val minMarginVertical = requireContext().resources.getDimensionPixelOffset(R.dimen.dp15)
        // Each emission rebuilds and resubmits the whole list, and also syncs the refresh spinner
        // with isLoading.
        viewModel.noteState.collectWithLifecycle(viewLifecycleOwner) {
            binding.srlNote.isRefreshing = it.isLoading
            val noteList = toNoteUiList(it, minMarginVertical)
            adapter.submit(
                noteList
            )
        }
        // Launched in the view lifecycle scope, so this collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            broadcastProvider.observe("ACTION_MAIN_ADD_NOTE").collect {
                NoteHandlerFragment.newInstance("").show(
                    childFragmentManager,
                    ""
                )
            }
        }
        // Called after the collector is registered, so the state this load produces reaches the
        // adapter.
        viewModel.loadNote()
    }

    /**
     * The fixed order is: history title, history list, first native ad if any, note title, then
     * the notes or an EmptyNote. For example, with no notes and two ads it yields five items:
     * title, history, ad, title, EmptyNote.
     */
    private fun toNoteUiList(state: NoteState, minMarginVertical: Int): ArrayList<Any> {
        val result = arrayListOf<Any>()
        val title = getString(R.string.history)
        result.add(NoteTitle(title, minMarginVertical, minMarginVertical))
        result.add(NoteHistoryList(state.noteHistoryList))
        if (state.nativeAdsList.isNotEmpty()) {
            result.add(state.nativeAdsList[0])
        }
        val titleNote = getString(R.string.note)
        result.add(NoteTitle(titleNote, minMarginVertical, minMarginVertical))
        if (state.noteList.isNotEmpty()) {
            result.addAll(state.noteList)
        } else {
            result.add(EmptyNote(getString(R.string.empty_note)))
        }
        return result
    }

    override val hasBottomBar: Boolean
        get() = true

    override val windowLightStatusBar: Boolean
        get() = true

    override fun initView() {
        super.initView()
        initRcv(binding)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so ads are requested again each time the screen comes back,
        // separately from loadNote.
        viewModel.loadNativeAdsList()
    }

    companion object {
        fun newInstance(): NoteFragment {
            return NoteFragment()
        }
    }
}
