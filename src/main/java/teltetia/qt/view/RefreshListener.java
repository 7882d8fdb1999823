package teltetia.qt.view;

/**
 * Called by PullToRefreshListView and PullToRefreshGridView when the header is pulled past and
 * released.
 */
public interface RefreshListener
{
	public void onRefresh();
}
