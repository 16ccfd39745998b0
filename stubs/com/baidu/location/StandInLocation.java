// Stand-in helper for the Baidu Location SDK (not an SDK class).
package com.baidu.location;

/**
 * The simulated device position, read from the System property goodhost.location =
 * "lat,lng,province,city,district,street".
 */
public final class StandInLocation {
    private static final String[] DEFAULT = {"30.657", "104.066", "四川省", "成都市", "武侯区", "人民南路"};

    public final double latitude;
    public final double longitude;
    public final String province;
    public final String city;
    public final String district;
    public final String street;

    private StandInLocation(String[] p) {
        latitude = Double.parseDouble(p[0].trim());
        longitude = Double.parseDouble(p[1].trim());
        province = p[2];
        city = p[3];
        district = p[4];
        street = p[5];
    }

    /** The setting as it is now; parts left out of the property take the defaults. */
    public static StandInLocation current() {
        String[] given = System.getProperty("goodhost.location", "").split(",", -1);
        String[] parts = DEFAULT.clone();
        for (int i = 0; i < parts.length && i < given.length; i++) {
            if (!given[i].trim().isEmpty()) parts[i] = given[i];
        }
        return new StandInLocation(parts);
    }
}
