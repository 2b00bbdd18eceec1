/*
 * Inflates the ViewBinding of a subclass by reflection and makes its root the content of the
 * activity. ViewBindingUtil supplies the binding class, and its static inflate(LayoutInflater) is
 * invoked in onCreate. The binding is held until onDestroy, and reading binding outside that span
 * throws.
 */
package com.telbelix.moneymanagement.core.viewBinding

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import unnamed.ViewBindingUtil

open class BindingActivity<VB : ViewBinding> : AppCompatActivity(){

  private var _binding: VB? = null
  val binding get() = _binding ?: throw RuntimeException("Should only use binding after" +
          " onCreateView and before onDestroyView")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val bindingClass: Class<VB> = ViewBindingUtil.getBindingClass(this)

    val binding: VB = try {
      // A missing method, a wrong signature or an exception inside inflate is rethrown as a
      // RuntimeException, so onCreate fails.
      val inflate: Method = bindingClass.getMethod("inflate", LayoutInflater::class.java)
      inflate.invoke(null, layoutInflater) as VB
    } catch (e: Exception) {
      throw RuntimeException("The ViewBinding inflate function has been changed.", e)
    }

    this._binding = binding

    setContentView(binding.root)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cleared so the destroyed activity no longer holds its views.
    _binding = null
  }
}
