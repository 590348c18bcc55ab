package com.welvavan.framework.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.welvavan.framework.base.utils.HashUtil;
import com.welvavan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class DeviceIdHelperTest {

    @Test
    public void placeholderMacIsSkippedAndTheStoredUuidKeepsTheIdStable() {
        AppPreferences.getInstance().remove("device-uuid");

        String id = DeviceIdHelper.getDeviceId();

        assertNotEquals(HashUtil.hash("wifi02:00:00:00:00:00"), id);
        String uuid = AppPreferences.getInstance().getString("device-uuid");
        assertEquals(HashUtil.hash("duuid" + uuid), id);
        assertEquals(id, DeviceIdHelper.getDeviceId());
    }
}
