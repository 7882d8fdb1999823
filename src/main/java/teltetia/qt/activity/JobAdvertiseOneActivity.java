/*
 * Activity that only runs the default creation and sets no content view.
 */
package teltetia.qt.activity;

import android.app.Activity;
import android.os.Bundle;

public class JobAdvertiseOneActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
