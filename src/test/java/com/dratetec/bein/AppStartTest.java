package com.dratetec.bein;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestStartsTheApplicationWithItsRequestQueue() {
        assertSame(RuntimeEnvironment.getApplication(), FWApplication.getApp());
        assertNotNull(FWApplication.queues);
    }
}
