/*
 * Keeps a TextInputLayout in step with its EditText after each edit and tracks the text's line
 * count. afterTextChanged forwards the Editable to the layout's t, m and u methods, the last two
 * only when its B and J fields are true. It then compares the EditText's current line count with
 * the last one seen.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class TextInputLineWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final EditText editText;
    /**
     * Seeded in the constructor, so the first edit compares against the count at creation.
     */
    public int lastLineCount;

    public TextInputLineWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        lastLineCount = editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.layout;
        boolean flag = textInputLayout.R0;
        // Passes the negation of the layout's R0 field, then false.
        textInputLayout.t(!flag, false);
        if (textInputLayout.B) {
            textInputLayout.m(editable);
        }
        if (textInputLayout.J) {
            textInputLayout.u(editable);
        }
        int lineCount = this.editText.getLineCount();
        int lastLineCount = this.lastLineCount;
        if (lineCount != lastLineCount) {
            // when lines were removed, reset the minimum height to the layout's value
            if (lineCount < lastLineCount) {
                WeakHashMap weakHashMap = ViewStateRegistry.viewMap;
                EditText editText = this.editText;
                int minimumHeight = editText.getMinimumHeight();
                int i = this.layout.K0;
                // Skips setMinimumHeight when the height already equals K0.
                if (minimumHeight != i) {
                    editText.setMinimumHeight(i);
                }
            }

            // Stored on growth too; example: 3 lines to 2 resets the minimum height, 2 back to 3
            // only stores 3.
            this.lastLineCount = lineCount;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
