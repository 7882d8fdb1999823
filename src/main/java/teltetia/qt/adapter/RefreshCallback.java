/*
 * A single-method callback whose implementations BusinessAdapter2 accepts through setCallback.
 */
package teltetia.qt.adapter;

/**
 * 刷新回调接口
 * 
 */
public interface RefreshCallback
{
    public void onConfirm();
}
