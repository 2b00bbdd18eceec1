/*
 * Shows a non-full-screen dialog of action tabs whose background view fades in when the view is
 * set up. A tap on the background or on the tabAction container fades out and dismisses the
 * dialog. Each of the four action tabs also fades out and dismisses, then sends its own action
 * string through BroadcastProvider for other screens to handle. newInstance must be used to create
 * the fragment, because it writes both index arguments before the fragment is shown.
 */
package com.telbelix.moneymanagement.presentation.screens.tabaction

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.activityViewModels
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentTabActionBinding
import com.telbelix.moneymanagement.presentation.MainViewModel
import com.telbelix.moneymanagement.presentation.base.EzMoneyDialogFragment
import com.telbelix.moneymanagement.presentation.views.TabAction
import org.koin.android.ext.android.inject
import unnamed.BroadcastProvider
import unnamed.animateFade
import unnamed.argument

class TabActionFragment :
    EzMoneyDialogFragment<FragmentTabActionBinding>() {
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val boardCastProvider by inject<BroadcastProvider>()

    /**
     * The getter builds a new Options on every read; dimAmount 0.0f leaves the window behind
     * undimmed.
     */
    override val options: Options
        get() = Options(
            cancelable = true,
            animation = true,
            dimAmount = 0.0f,
            fullScreen = false
        )

    private var currentFragmentIndex by argument<Int>("currentFragmentIndex")
    private var subCurrentFragmentIndex by argument<Int>("subCurrentFragmentIndex")

    companion object {
        // If the caller omits subCurrentFragmentIndex, it is stored as
        // NO_SUB_CURRENT_FRAGMENT_INDEX (-1).
        fun newInstance(currentFragmentIndex: Int, subCurrentFragmentIndex: Int = NO_SUB_CURRENT_FRAGMENT_INDEX): TabActionFragment {
            val tabActionFragment = TabActionFragment()
            tabActionFragment.currentFragmentIndex = currentFragmentIndex
            tabActionFragment.subCurrentFragmentIndex = subCurrentFragmentIndex
            return tabActionFragment
        }

        const val ADD_SPENDING_DETAIL = "ADD_SPENDING_DETAIL"
        const val ACTION_ADD_TRANSACTION = "ACTION_ADD_TRANSACTION"
        const val ACTION_SET_INCOME_GOAL = "ACTION_SET_INCOME_GOAL"
        const val ACTION_ADD_NOTE = "ACTION_ADD_NOTE"

        const val IMPORT_DEFAULT_SPENDING = "IMPORT_DEFAULT_SPENDING"
        const val ESTIMATED_SPENDING = "ESTIMATED_SPENDING"
        const val ACTION_QUICK_TRANSACTION = "ACTION_QUICK_TRANSACTION"
        const val NO_SUB_CURRENT_FRAGMENT_INDEX = -1

        const val TRANSACTION_ALL = 0
        const val TRANSACTION_INCOME = 1
        const val TRANSACTION_SPENDING = 2
    }

    /**
     * dismiss() and then the callback run only after the fade's completion lambda fires, so any
     * callback work happens after the dialog has begun closing.
     */
    fun dismissDialogWithFadeAnimation(onDismissDialogFinished: () -> Unit) {
        with(binding) {
            background.animateFade(100L, 100L) {
                dismiss()
                onDismissDialogFinished()
            }
        }
    }

    /**
     * Unlike the background and tabAction listeners, these tab clicks have no 500 ms guard, so a
     * fast double tap can start the fade twice.
     */
    private fun TabAction.setOnClickDismissDialogFragment(onDismissDialogFinished: () -> Unit) {
        setOnTabActionClickListener {
            dismissDialogWithFadeAnimation {
                onDismissDialogFinished()
            }
        }
    }

    override fun initView() {
        super.initView()
        with(binding) {
            background.animateFade {}
            // Clicks within 500 ms of the previous one are ignored.
            background.setOnClickListener(object : View.OnClickListener {
                private var lastTimeClicked: Long = 0
                override fun onClick(v: View) {
                    // The check uses elapsedRealtime, so wall-clock changes do not affect it. With
                    // taps at 1000 ms and 1300 ms, the gap is 300 < 500 and the second tap
                    // returns; a tap at 1600 ms passes and resets the timestamp.
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    dismissDialogWithFadeAnimation {}
                }
            })
            // This listener has its own lastTimeClicked, so a background tap does not block a
            // tabAction tap.
            tabAction.setOnClickListener(object : View.OnClickListener {
                private var lastTimeClicked: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) return
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    dismissDialogWithFadeAnimation {}
                }
            })

            // The broadcast is sent only after the fade finishes and dismiss() is called.
            tabQuickTransaction.setOnClickDismissDialogFragment {
                boardCastProvider.send(ACTION_QUICK_TRANSACTION)
            }
            tabAddTransaction.setOnClickDismissDialogFragment {
                boardCastProvider.send(ACTION_ADD_TRANSACTION)
            }
            tabAddNote.setOnClickDismissDialogFragment {
                boardCastProvider.send(ACTION_ADD_NOTE)
            }
            tabSetIncomeGoal.setOnClickDismissDialogFragment {
                boardCastProvider.send(ACTION_SET_INCOME_GOAL)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Theme_EzMoney_DialogPicker)
    }
}
