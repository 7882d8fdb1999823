/*
 * Holds the title and points TextViews of one chapter row, so ChapterListAdapter can refill a
 * recycled row without looking the views up again.
 */
package teltetia.qt.activity;

import android.widget.TextView;

public final class ChapterViewHolder
{
  TextView jifenView;
  TextView titleView;
  final FictionDetailActivity activity;

  public ChapterViewHolder(FictionDetailActivity paramFictionDetailActivity)
  {
    this.activity = paramFictionDetailActivity;
  }
}
