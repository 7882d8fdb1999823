// Stand-in for the Baidu share SDK's error.
package com.baidu.sharesdk;

public class BaiduShareException extends Exception {
	public BaiduShareException(String message) {
		super(message);
	}
}
