package com.wellavio.sinardaily;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class AppStartSmokeTest {
    @Test
    public void appStarts() {
        assertNotNull(SinarDailyApp.preferences);
    }
}
