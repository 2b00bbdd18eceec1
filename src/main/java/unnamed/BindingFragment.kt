package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.telbelix.moneymanagement.databinding.DialogLoadingBinding

/** A screen fragment over its view binding, with toasts and a loading dialog. */
open class BindingFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A screen or pager page shows in its container, never as a dialog of its own; only
        // EzMoneyDialogFragment is a dialog.
        showsDialog = false
    }

    fun showToast(messageResId: Int) {
        Toast.makeText(requireContext(), getString(messageResId), Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = Dialog(requireContext()).apply {
                setContentView(DialogLoadingBinding.inflate(layoutInflater).root)
                setCancelable(false)
            }
        }
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }
}
