// Stand-in for the Baidu map SDK's driving route result (never searched for here).
package com.baidu.mapapi;

public class MKDrivingRouteResult {
}
