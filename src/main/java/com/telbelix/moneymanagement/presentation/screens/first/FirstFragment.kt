/*
 * Runs an intro screen with an auto-advancing image slider and two buttons that open sign-in and
 * sign-up. initData builds three slides and hands them to the view model, then submits each list
 * the view model's flow emits to the adapter. autoSliderHandler creates the handler and a
 * self-reposting runnable, and onResume starts the runnable while onPause stops it, so both
 * lateinit fields must be set before the fragment first resumes. Each button ignores clicks that
 * come less than 500 ms after its last accepted click.
 */
package com.telbelix.moneymanagement.presentation.screens.first

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import com.telbelix.moneymanagement.R
import com.telbelix.moneymanagement.databinding.FragmentFirstBinding
import com.telbelix.moneymanagement.presentation.Screens
import com.telbelix.moneymanagement.presentation.screens.first.models.SliderIntro
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.collectWithLifecycle
import unnamed.getPageSelected
import unnamed.navigateTo

class FirstFragment : BaseFragment<FragmentFirstBinding>() {
    private val viewModel by viewModel<FirstViewModel>()
    private val introSliderAdapter by lazy { IntroSliderAdapter() }
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    /**
     * Pause between slide moves, and also the wait before the first move after each resume.
     */
    private val delayTime = 4000L

    private val sliderIntroList = arrayListOf<SliderIntro>()


    private fun setUpSliderAdapter(binding: FragmentFirstBinding) {
        binding.sliderViewPager?.adapter = introSliderAdapter
        binding.sliderViewPager?.let { viewPager ->
            viewPager.getPageSelected().collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) { }
        }
        autoSliderHandler(binding)
    }

    // Moves the slider to the next page every delayTime ms, wrapping to the first one.
    private fun autoSliderHandler(binding: FragmentFirstBinding) {
        handler = Handler(Looper.getMainLooper())
        runnable = object : Runnable {
            override fun run() {
                val currentItem = binding.sliderViewPager?.currentItem ?: 0
                // Wraps to the start: with 3 slides, item 2 advances to (2 + 1) % 3 = 0.
                val nextItem = (currentItem + 1) % introSliderAdapter.itemCount
                binding.sliderViewPager?.setCurrentItem(nextItem, true)
                // Reposts itself, so the slider keeps cycling until onPause removes the callback.
                handler.postDelayed(this, delayTime)
            }
        }
    }

    private fun initSliderIntroList() {
        // Cleared first so a repeated initData call does not append a second set of three slides.
        sliderIntroList.clear()
        sliderIntroList.add(
            SliderIntro(
                "Master your finance with simple way",
                R.mipmap.slide_img_1
            )
        )
        sliderIntroList.add(
            SliderIntro(
                "Keep saving grow every month",
                R.mipmap.slide_img_2
            )
        )
        sliderIntroList.add(
            SliderIntro(
                "Easy tracking your budget",
                R.mipmap.slide_img_3
            )
        )
        viewModel.loadSliderList(sliderIntroList)
    }

    override fun initData() {
        super.initData()
        initSliderIntroList()
        viewModel.sliderListFlow.collectWithLifecycle(
            viewLifecycleOwner
        ) {
            introSliderAdapter.submitList(it)
            // Rebuilds handler and runnable after each emission, and onPause and onResume then act
            // on the newest pair.
            autoSliderHandler(binding)
        }
    }

    override fun initView() {
        super.initView()
        setUpSliderAdapter(binding)
        var lastLoginClick = 0L
        binding.tvGotoLogin?.setOnClickListener {
            // lastLoginClick is local to this initView call, so a click within 500 ms of the last
            // accepted one is dropped.
            if (SystemClock.elapsedRealtime() - lastLoginClick < 500) return@setOnClickListener
            lastLoginClick = SystemClock.elapsedRealtime()
            // The timestamp is already recorded, so a click with no navigator still starts a new
            // 500 ms window.
            navigateTo(navigator ?: return@setOnClickListener, Screens.SignIn)
        }
        var lastSignUpClick = 0L
        binding.tvGotoSignUp?.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastSignUpClick < 500) return@setOnClickListener
            lastSignUpClick = SystemClock.elapsedRealtime()

            navigateTo(navigator ?: return@setOnClickListener, Screens.SignUp)
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(runnable, delayTime)
    }
}
