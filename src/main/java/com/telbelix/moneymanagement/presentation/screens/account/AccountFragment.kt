/*
 * Shows the account settings screen: it greets the user, mirrors the view model's settings state
 * onto switch rows, and turns taps into view-model updates, navigation, sharing or a review
 * request. initData fills the header, subscribes to utilitiesState, registers the password-changed
 * result listener and only then calls loadUtilitiesSettingsStatus. Each state emission redraws
 * every switch and refreshes isAllowToChangePassword, which the change-password tap checks later.
 * Toggle taps send the opposite of what the switch shows now; the switch itself changes only when
 * a new state arrives.
 */
package com.telbelix.moneymanagement.presentation.screens.account

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import com.google.android.play.core.review.ReviewManagerFactory
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentUtilitiesBinding
import com.telbelix.moneymanagement.presentation.MainActivity
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.screens.account.changepassword.ChangePasswordFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityUtils
import unnamed.BaseFragment
import unnamed.collectWithLifecycle
import unnamed.setSafeClickListener

class AccountFragment : BaseFragment<FragmentUtilitiesBinding>() {

    private val viewModel: AccountViewModel by viewModel()

    /**
     * Cached from the latest state emission; it starts as true, so a tap that comes before the
     * first emission still opens the dialog.
     */
    private var isAllowToChangePassword: Boolean = true

    /**
     * Only the two marker values put the red error subtitle on the change-password row; any other
     * value leaves the subtitle as it already was, so nothing here clears an error shown earlier.
     */
    private fun handleDefaultPassword() {
        when (viewModel.password) {
            "LOGIN_WITH_GOOGLE",
            "LOGIN_WITH_FACEBOOK" -> {
                binding.switchButtonChangePassword.setSubTitleTextAndColor(
                    requireContext().getString(R.string.error_default_password),
                    requireContext().getColor(R.color.red_spending)
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        val userNameAndEmail = viewModel.userNameAndEmail
        // The pair holds the name first and the email second; an empty name falls back to the
        // potential_user string, so "" gives "Hi, " followed by that string.
        binding.tvAccountName.text =
            "Hi, ${userNameAndEmail.first.ifEmpty { getString(R.string.potential_user) }}"
        binding.tvAccountEmail.text = userNameAndEmail.second

        handleDefaultPassword()
        viewModel.handleChangePasswordAction()

        viewModel.utilitiesState
            .collectWithLifecycle(viewLifecycleOwner) { state ->
                binding.switchButtonReceiveNotification.setSimpleSwitchButtonState(state.isEnableToReceiveNotification)
                // Each switch is set from its own field, so one emission redraws all six rows at
                // once.
                binding.switchButtonReceiveNotificationWithSound.setSimpleSwitchButtonState(state.isNotifyWithSound)
                binding.switchButtonReceiveNotificationWithVibrate.setSimpleSwitchButtonState(state.isNotifyWithVibrate)
                binding.switchButtonTouchId.setSimpleSwitchButtonState(state.isEnableFingerprintVerification)
                // The language switch shows as checked only when the code is exactly "en"; any
                // other code, including an empty one, shows it unchecked.
                binding.switchButtonLanguageChanges.setLanguageSwitchButtonState(state.applicationLanguage == "en")
                binding.switchButtonDarkMode.setSimpleSwitchButtonState(state.isInDarkMode)

                isAllowToChangePassword = state.isAllowToChangePassword
            }

        // If navigator is null, no listener is registered and the subtitle is not refreshed after
        // a password change; the result bundle is ignored and only the delivery matters.
        navigator?.setFragmentResultListener(
            "PASSWORD_CHANGED_SUCCESSFULLY",
            viewLifecycleOwner
        ) { _, _ ->
            handleDefaultPassword()
        }

        viewModel.loadUtilitiesSettingsStatus()
    }

    companion object {
        fun newInstance(): AccountFragment = AccountFragment()
    }

    override val hasBottomBar: Boolean
        get() = true
    override val windowLightStatusBar: Boolean
        get() = true

    private fun navigateToTransactionInApp() {
        navigator?.navigateTo(Screens.TransactionInApp)
    }

    override fun initView() {
        super.initView()
        binding.run {
            tvSignOuts.setOnClickListener(object : View.OnClickListener {
                // This field belongs to this one listener object, and its value survives between
                // taps for as long as the view does.
                private var lastTimeClicked: Long = 0
                override fun onClick(v: View) {
                    // ignore repeated taps within 500 ms
                    if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                        return
                    }
                    // The time is updated only for accepted taps, so the window is counted from
                    // the last accepted tap: taps at 10000, 10300 and 10600 ms give accept,
                    // ignore, accept.
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    (requireActivity() as? MainActivity)?.signOutScreen()
                }
            })
            tvCategories.onClickView {
                navigator?.navigateTo(Screens.Category(), true)
            }
            root.findViewById<View>(R.id.tv_buy_premium).setSafeClickListener { navigateToTransactionInApp() }
            switchButtonReceiveNotification.onClickView {
                // Sends the negated current value: if the switch shows checked, false is sent. The
                // same pattern is used for the other toggles below.
                viewModel.updateReceiveNotificationStatus(!switchButtonReceiveNotification.isSimpleSwitchButtonChecked())
            }
            switchButtonReceiveNotificationWithSound.onClickView {
                viewModel.updateNotifyWithSoundStatus(!switchButtonReceiveNotificationWithSound.isSimpleSwitchButtonChecked())
            }
            switchButtonReceiveNotificationWithVibrate.onClickView {
                viewModel.updateNotifyWithVibrateStatus(!switchButtonReceiveNotificationWithVibrate.isSimpleSwitchButtonChecked())
            }
            switchButtonLanguageChanges.onClickView {
                // The negated language flag is sent before the restart, so the update call is made
                // while this activity is still running.
                viewModel.updateLanguageStatus(!switchButtonLanguageChanges.isLanguageSwitchButtonChecked())
                // restart the activity so the new language is applied
                ActivityUtils.restart(requireActivity())
            }
            switchButtonDarkMode.onClickView {
                viewModel.updateDarkModeStatus(!switchButtonDarkMode.isSimpleSwitchButtonChecked())
            }
            switchButtonTouchId.onClickView {
                viewModel.updateFingerprintVerificationStatus(!switchButtonTouchId.isSimpleSwitchButtonChecked())
            }
            switchButtonChangePassword.onClickView {
                // A Google or Facebook account has no password here to change.
                if (!isAllowToChangePassword) return@onClickView
                val changePasswordDialogFragment =
                    ChangePasswordFragment.newInstance()
                changePasswordDialogFragment
                    .show(childFragmentManager, "")
            }

            switchButtonShareApp.onClickView {
                val ctx = requireContext()
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        ctx.getString(R.string.app_name)
                    )
                    // The message is a newline, share_message, a blank line, the store link and
                    // another blank line.
                    var shareMessage =
                        "\n" + ctx.getString(R.string.share_message) + "\n\n"
                    shareMessage =
                        (shareMessage + "https://play.google.com/store/apps/details?id=com.telbelix.moneymanagement"
                                + "\n\n")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    ctx.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            ctx.getString(R.string.choose_one)
                        )
                    )
                } catch (e: Exception) {
                    // Any exception thrown while building or starting the share chooser is
                    // printed, and the tap has no other effect.
                    e.printStackTrace()
                }
            }

            switchButtonReview.onClickView {
                val activity = requireActivity()
                // Uses the application context when there is one, otherwise the activity, to
                // create the review manager.
                val activityContext = activity.applicationContext ?: activity
                val manager = ReviewManagerFactory.create(activityContext)
                // requestReviewFlow runs asynchronously, and its listener decides between the
                // in-app review and the store fallback.
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        // The review flow is launched with the activity itself, not the context
                        // used to create the manager.
                        val flow = manager.launchReviewFlow(activity, reviewInfo)
                        flow.addOnCompleteListener {
                        }
                    } else {
                        // there was some problem, fallback to opening playstore
                        val ctx = requireContext()
                        val packageName: String = requireActivity().packageName
                        try {
                            ctx.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$packageName")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            ctx.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
