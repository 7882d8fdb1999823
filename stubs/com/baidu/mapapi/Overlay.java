// Stand-in for the Baidu map SDK's overlay base.
package com.baidu.mapapi;

public class Overlay {
}
