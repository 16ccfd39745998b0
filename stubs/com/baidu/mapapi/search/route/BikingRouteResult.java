// Stand-in for the Baidu Map SDK's BikingRouteResult (the stand-in search plans driving routes only).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
