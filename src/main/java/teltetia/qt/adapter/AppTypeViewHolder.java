/*
 * Caches a row's picture, name and introduction views so a recycled row skips the lookups.
 */
package teltetia.qt.adapter;

import android.widget.TextView;

import teltetia.qt.view.MyImageView;

final class AppTypeViewHolder
{
    public MyImageView picture;

    public TextView nameText;

    public TextView introText;

    final AppTypeAdapter adapter;

    AppTypeViewHolder(AppTypeAdapter appstoreadapter)
    {
        adapter = appstoreadapter;
    }
}
