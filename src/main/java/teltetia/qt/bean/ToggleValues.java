/*
 * Pairs an off and an on string, defaulting to "0" and "1".
 */
package teltetia.qt.bean;

public final class ToggleValues {
	public String offValue = "0";
	public String onValue = "1";
}
