// Stand-in for the Baidu map SDK's transit route result (never searched for here).
package com.baidu.mapapi;

public class MKTransitRouteResult {
}
