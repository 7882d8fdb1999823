// Stand-in for the Baidu map SDK's point-of-interest search result (never searched for here).
package com.baidu.mapapi;

public class MKPoiResult {
}
