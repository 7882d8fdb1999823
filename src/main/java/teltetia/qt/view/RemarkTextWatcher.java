/*
 * Sets RemarkDialog's counter to 8 minus the trimmed length of the remark field after every edit;
 * for example, "abc" shows 5.
 */
package teltetia.qt.view;

import android.text.Editable;
import android.text.TextWatcher;

final class RemarkTextWatcher implements TextWatcher
{
  final RemarkDialog dialog;

  RemarkTextWatcher(final RemarkDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void afterTextChanged(final Editable editable)
  {
    // Reads the dialog's field rather than the editable argument, which holds the same text after
    // the change.
    dialog.counterView.setText(String.valueOf(8 - this.dialog.remarkInput.getText().toString().trim().length()));
  }

  @Override
  public final void beforeTextChanged(final CharSequence text, final int start, final int count, final int after)
  {
  }

  @Override
  public final void onTextChanged(final CharSequence text, final int start, final int before, final int count)
  {
  }
}
