/*
 * Click handler that closes the answer list screen by finishing the AnswerListActivity instance it
 * was constructed with.
 */
package teltetia.qt.activity;

import android.view.View;

final class AnswerListCloseListener implements android.view.View.OnClickListener{

       AnswerListCloseListener(AnswerListActivity answerlistactivity)  {
            activity = answerlistactivity;
         }

         public final void onClick(View view) {
             activity.finish();
        }

         final AnswerListActivity activity;
     }
