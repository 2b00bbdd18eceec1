/*
 * Dialog base class whose behaviour comes from an overridable Options value. onCreate picks the
 * fullscreen style and cancelability. onCreateDialog builds a Dialog that asks handleBackPressed
 * first on back, then applies transparency and dim. onStart stretches fullscreen windows to the
 * full size. showAllowingStateLoss attaches the dialog through a transaction that tolerates state
 * loss.
 */
package com.telbelix.moneymanagement.presentation.base

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.telbelix.moneymanagement.R
import unnamed.ViewBindingFragment
import unnamed.setupFullScreenWindow

/**
 * 此Dialog使用DialogFragment实现
 **/
open class EzMoneyDialogFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    /**
     * 可以通过覆写此属性控制Dialog的展示选项
     */
    open val options: Options = Options()

    /**
     * 将此Dialog加入事务并提交，允许状态丢失
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.setReorderingAllowed(true)
        ft.add(this, tag)
        // Does not throw after the host has saved its state, but the add can be lost if that state
        // is later restored.
        ft.commitAllowingStateLoss()
    }

     fun showToast(messageResId: Int) {
        // requireContext throws when the fragment is not attached, so a toast is only possible
        // while it is attached.
        Toast.makeText(requireContext(), requireContext().getString(messageResId), Toast.LENGTH_SHORT).show()
    }

     fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * 用于处理当Dialog中用户点击返回按键时，子Fragment处理点击事件
     */
    open fun handleBackPressed(): Boolean {
        // Return true to consume the back key. The default false lets the dialog handle it
        // normally.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this runs in onCreate.
        if (options.fullScreen) {
            setStyle(STYLE_NO_TITLE, R.style.Theme_EzMoney_DialogFullscreen)
        }

        isCancelable = options.cancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme holds the style chosen by setStyle in onCreate.
        val dialog = object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (!handleBackPressed()) {
                    super.onBackPressed()
                }
            }
        }
        dialog.setCancelable(options.cancelable)
        dialog.setCanceledOnTouchOutside(options.cancelable)
        if (options.transparent) {
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // A negative value, such as the default -1, keeps the theme's dim. For example, 0.5f
        // darkens the background by half.
        if (options.dimAmount >= 0) {
            dialog.window?.setDimAmount(options.dimAmount)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        if (options.fullScreen) {
            // Runs in onStart, after onCreateDialog has produced the dialog and its window.
            dialog?.window?.apply {
                setupFullScreenWindow(this)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                // 使用可用的整个窗口尺寸
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        // Applied again in onStart so cancelability follows options each time the dialog starts.
        isCancelable = options.cancelable
    }

    /**
     * Options
     *
     * @property fullScreen 全屏展示
     * @property transparent 背景透明
     * @property dimAmount 遮罩透明度(0-1)，-1使用默认
     * @property cancelable 是否可取消
     */
    data class Options(
        val fullScreen: Boolean = false,
        val transparent: Boolean = false,
        val dimAmount: Float = -1f,
        val cancelable: Boolean = true,
        val animation: Boolean = true
    )
}
