/*
 * Holds three public strings, each starting empty rather than null.
 */
package teltetia.qt.bean;

public final class TextTriple {
	public String first = "";
	public String second = "";
	public String third = "";
}
