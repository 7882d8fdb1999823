package teltetia.qt.activity;

import android.content.Intent;
import android.view.View;

final class AfterRegisterToMainClickListener implements android.view.View.OnClickListener {
    final AfterRegisterActivity activity;

    AfterRegisterToMainClickListener(AfterRegisterActivity afterregisteractivity) {
        activity = afterregisteractivity;
    }


    /**
     * The main screen starts first, then this one finishes, so Back does not return here.
     */
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
