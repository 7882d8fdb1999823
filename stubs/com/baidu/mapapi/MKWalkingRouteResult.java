// Stand-in for the Baidu map SDK's walking route result (never searched for here).
package com.baidu.mapapi;

public class MKWalkingRouteResult {
}
