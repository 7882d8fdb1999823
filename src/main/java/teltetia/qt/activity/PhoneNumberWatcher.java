/*
 * Watches the phone field and shows the submit button only when the trimmed text has exactly 11
 * characters and passes CommonUtil.isValidMobile. In every other case the button is made
 * invisible.
 */
package teltetia.qt.activity;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import teltetia.qt.commond.CommonUtil;

final class PhoneNumberWatcher
    implements TextWatcher
{

    PhoneNumberWatcher(RegisterVerifyPhoneActivity registerverifyphoneactivity)
    {
        super();
        activity = registerverifyphoneactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // Only input of exactly 11 characters is validated. For example, 10 characters hide the
        // button silently, while 11 characters that fail validation also show a toast before the
        // button is hidden.
        if (activity.phoneEdit.getText().toString().trim().length() == 11)
        {
            if (CommonUtil.isValidMobile(activity.phoneEdit.getText().toString().trim()))
            {
                activity.submitButton.setVisibility(View.VISIBLE);
                // The early return keeps the shared INVISIBLE step below from undoing the VISIBLE
                // just set.
                return;
            }
            Toast.makeText(activity.context, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u624B\u673A\u53F7\u7801", Toast.LENGTH_SHORT).show();
        }
        activity.submitButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final RegisterVerifyPhoneActivity activity;
}
