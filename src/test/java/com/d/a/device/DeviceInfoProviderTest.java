/*
 * Checks under Robolectric that the device record built for the application is not empty and uses
 * its device id as its uid. It also checks that the record carries a checksum that computeChecksum
 * reproduces and that a changed IMEI alters.
 */
package com.d.a.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoProviderTest {

    @Test
    public void recordCarriesTheChecksumOfItsFields() {
        DeviceInfo info = DeviceInfoProvider.getDeviceInfo(RuntimeEnvironment.getApplication());
        assertFalse(info.getDeviceInfo().isEmpty());
        assertEquals(info.getUid(), info.getDeviceId());
        long checksum = info.getCheckSum();
        assertEquals(checksum, DeviceInfoProvider.computeChecksum(info));
        // Appending one character to the IMEI must change the computed checksum.
        info.setImei(info.getImei() + "1");
        assertNotEquals(checksum, DeviceInfoProvider.computeChecksum(info));
    }
}
