// Stand-in for the Baidu Map SDK's GeoCodeResult (the stand-in GeoCoder does reverse geocoding only).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Empty here; the SDK's result also carries a location and address.
 */
public class GeoCodeResult extends SearchResult {
}
