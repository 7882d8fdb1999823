/*
 * A TextWatcher for FellowsActivityMain whose three callbacks are all empty, so attaching it
 * reacts to no text change. It only keeps a reference to the activity.
 */
package teltetia.qt.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher
  implements TextWatcher
{
  final FellowsActivityMain activity;

  EmptyTextWatcher(FellowsActivityMain paramFellowsActivityMain)
  {
    this.activity = paramFellowsActivityMain;
  }

  public final void afterTextChanged(Editable paramEditable)
  {
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
