// Stand-in for the Baidu Location SDK's BDLocation: one location fix (position, accuracy, address).
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final Address address;

    /**
     * Package-private here; the SDK's BDLocation offers a public constructor and setters.
     */
    BDLocation(double latitude, double longitude, float radius, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    public Address getAddress() {
        return address;
    }

    public String getProvince() {
        return address.province;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getStreet() {
        return address.street;
    }

    public String getAddrStr() {
        return address.address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only position, radius and address parts are parcelled; the SDK's fix also carries fields
        // such as location type and time.
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeFloat(radius);
        out.writeString(address.province);
        out.writeString(address.city);
        out.writeString(address.district);
        out.writeString(address.street);
        out.writeString(address.address);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in.readDouble(), in.readDouble(), in.readFloat(), new Address(
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString()));
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
