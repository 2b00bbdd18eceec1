/*
 * Wraps a subclass's content view inside a shared top bar with back, action, delete and calendar
 * icons. onCreateView nests the view built by the base class, full size, inside the bar's
 * container and returns the bar's root. onViewCreated connects each icon to an open hook behind a
 * 500 ms double-tap guard, and sets icon visibility from the isShow flags if the override switch
 * allows it. The positive action runs in a fixed order: startPositiveActionAnimation shows a
 * scaling progress icon, the suspend finishPositiveActionAnimation waits and swaps in a finished
 * icon, and resetActionState restores the idle bar.
 */
package com.telbelix.moneymanagement.presentation.base

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.telbelix.moneymanagement.databinding.FragmentBackActionBarBinding
import com.telbelix.moneymanagement.presentation.MainActivity
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.delay
import unnamed.BaseFragment
import unnamed.hideKeyboard

/**
 * BackActionbarFragment用于提供页面通用TopBar，
 *
 */
abstract class BackActionBarFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Assigned only in onCreateView, so every bar method called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backActionBarBinding: FragmentBackActionBarBinding

    override val hasTopBar: Boolean
        get() = true

    /**
     * 是否允许继承的子Fragment覆盖以下变量来控制是否显示
     */
    open val isAllowOverrideVariableToHandle: Boolean
        get() = true

    /**
     * 右上角动作按钮
     * 有些页面的顶部可能不需要（[isShowActionButton]）
     */
    open val isShowActionButton: Boolean
        get() = false

    /**
     * 右上角删除按钮
     * 有些页面的顶部可能不需要（[isShowDeleteButton]）
     */
    open val isShowDeleteButton: Boolean
        get() = false

    /**
     * 右上角日历选择按钮
     * 有些页面的顶部可能不需要（[isShowCalendarButton]）
     */
    open val isShowCalendarButton: Boolean
        get() = false

    /**
     * 右上角积分按钮
     * 有些页面的顶部可能不需要（[isShowPointButton]）
     */
    open val isShowPointButton: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The base class builds the subclass's own view first, because that view is what gets
        // nested into the bar below.
        val superView = super.onCreateView(inflater, container, savedInstanceState)

        //注册父View
        backActionBarBinding = FragmentBackActionBarBinding.inflate(inflater)

        val fragmentContainer = backActionBarBinding.fragmentContainerBackActionBar

        // MATCH_PARENT in both directions makes the nested content fill the container whatever its
        // own layout params were.
        fragmentContainer.addView(
            superView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Because the bar's root is returned, the view passed to onViewCreated is the bar's root,
        // not the subclass's content view.
        return backActionBarBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //返回按钮操作统一在这里回调
        val ivBack = backActionBarBinding.ivBack
        ivBack.setOnClickListener(object : View.OnClickListener {

            // Each listener keeps its own timestamp, so the guards are independent: a back tap
            // does not block a delete tap.
            private var lastTimeClicked: Long = 0

            override fun onClick(v: View) {
                // Example: a tap at 1000 ms of elapsed time is handled. A tap at 1300 ms is
                // ignored because 300 < 500, and a tap at 1600 ms is accepted. The first tap
                // passes once more than 500 ms has elapsed since boot.
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()

                onClickBackAction()
            }
        })

        // When this is false, visibility stays as the layout defines it, but the click listeners
        // below are still attached.
        val isAllowOutside = isAllowOverrideVariableToHandle
        val ivCalendar = backActionBarBinding.ivCalendar
        val ivDelete = backActionBarBinding.ivDelete
        val ivPositiveAction = backActionBarBinding.ivPositiveAction
        if (isAllowOutside) {
            //右上角更多，允许子Fragment覆盖，是否显示
            ivPositiveAction.visibility = if (isShowActionButton) VISIBLE else GONE
            //右上角删除，允许子Fragment覆盖，是否显示
            ivDelete.visibility = if (isShowDeleteButton) VISIBLE else GONE
            //右上角日历，允许子Fragment覆盖，是否显示
            ivCalendar.visibility = if (isShowCalendarButton) VISIBLE else GONE
        }

        //右上角更多，回调
        ivPositiveAction.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()

                onClickPositiveAction()
            }
        })

        //右上角删除，回调
        ivDelete.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()
                onClickDelete()
            }
        })

        //右上角日历，回调
        ivCalendar.setOnClickListener(object : View.OnClickListener {
            private var lastTimeClicked: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastTimeClicked < 500) {
                    return
                }
                lastTimeClicked = SystemClock.elapsedRealtime()

                onClickCalendar()
            }
        })
    }

    /**
     * 动作开始动画
     */
    fun startPositiveActionAnimation() {
        // Disabling delete and hiding the action icon keeps either one from firing again while the
        // progress animation runs.
        with(backActionBarBinding) {
            val animationRoot = root
            animationRoot.hideKeyboard()
            //禁用右上角删除按钮
            ivDelete.isEnabled = false
            //隐藏右上角更多按钮
            ivPositiveAction.visibility = GONE
            //显示右上角过程中的动画
            val ivProcess = ivProcess
            ivProcess.visibility = VISIBLE
            ivProcess.scaleX = 0f
            ivProcess.scaleY = 0f
            // ViewPropertyAnimator starts on its own at the next frame, so no start() call is
            // needed. The icon grows from 0 to full size over 300 ms.
            ivProcess.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
            //显示进度
            progressBarAction.visibility = VISIBLE
        }
    }

    /**
     * 动作结束动画
     */
    suspend fun finishPositiveActionAnimation() {
        with(backActionBarBinding) {
            // The whole sequence takes about 2.4 s: 2000 ms before the swap and 400 ms after it.
            // Because it uses delay, it cancels with the calling coroutine, and a cancel during
            // the first wait leaves the views unchanged.
            val delay : Long = 2000
            // 延迟2秒
            delay(delay)
            //禁用右上角删除按钮
            ivDelete.isEnabled = false
            //隐藏右上角过程中的动画
            val ivProcess = ivProcess
            ivProcess.visibility = GONE
            //显示结束动画
            val ivFinished = ivFinished
            ivFinished.visibility = VISIBLE
            ivFinished.scaleX = 0f
            ivFinished.scaleY = 0f
            ivFinished.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
            //隐藏进度
            progressBarAction.visibility = INVISIBLE

            // 延迟400ms
            delay(400)
        }
    }

    /**
     * 重置动画状态
     */
    fun resetActionState() {
        // Shows the action icon unconditionally, even on pages whose isShowActionButton is false.
        with(backActionBarBinding) {
            //启用右上角删除按钮
            ivDelete.isEnabled = true
            //显示右上角更多按钮
            ivPositiveAction.visibility = VISIBLE
            //隐藏右上角过程中的动画
            val ivProcess = ivProcess
            ivProcess.visibility = GONE
            //隐藏结束动画
            val ivFinished = ivFinished
            ivFinished.visibility = GONE
            //隐藏进度
            progressBarAction.visibility = INVISIBLE
        }
    }

    /**
     * 顶部动作按钮状态
     */
    fun setActionButtonState(visible: Boolean = false) {
        with(backActionBarBinding) {
            //显示或隐藏右上角更多按钮
            val ivPositiveAction = ivPositiveAction
            // Calling this with no argument hides the icon, because visible defaults to false.
            ivPositiveAction.visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * 顶部删除按钮状态
     */
    fun setDeleteButtonState(visible: Boolean = false) {
        with(backActionBarBinding) {
            //显示或隐藏右上角删除按钮
            val ivDelete = ivDelete
            ivDelete.visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * 顶部积分按钮状态
     */
    fun setPointButtonState(visible: Boolean) {
    }

    fun setTitle(title: CharSequence) {
        with(backActionBarBinding) {
            tvAppBarTitle.text = title
        }
    }

    open fun onClickBackAction() {
        with(navigator) {
            // When navigator is null the back tap does nothing.
            if (this != null) {
                navigateBack()
            }
        }
    }

    /**
     * The default only starts the animation. Finishing and resetting are left to the caller, and
     * an override that skips super gets no animation.
     */
    open fun onClickPositiveAction() {
        startPositiveActionAnimation()
    }

    open fun onClickDelete() {

    }

    open fun onClickCalendar() {

    }

    fun goToHome() {
        // Starts MainActivity with the transition disabled by (0, 0). It then finishes the current
        // activity and those below it with the same affinity, so back does not return to them.
        val intent = Intent(requireContext(), MainActivity::class.java)
        startActivity(intent)
        activity?.overridePendingTransition(0, 0)
        requireActivity().finishAffinity()
    }
}
