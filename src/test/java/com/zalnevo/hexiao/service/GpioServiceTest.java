/*
 * Robolectric tests of how HomeActivity and GpioService work together while GPIO pin 3 is held at
 * 0. About two seconds after the home screen starts, it requests a GpioService start. Each test
 * creates that service and drives it by hand. A pin reading of 0 relaunches HomeActivity only
 * while the app is in the background, and destroying the service stops the polling.
 */
package com.zalnevo.hexiao.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Power;

import com.zalnevo.hexiao.host.Host;
import com.zalnevo.hexiao.ui.home.HomeActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GpioServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> home;

    @Before
    public void startHome() {
        // no data server: the screen's requests fail, which does not matter here
        Host.prepare("http://127.0.0.1:9/data-server/");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Pin 3 is set low before each test and set back to 1 afterwards.
        Power.set_zysj_gpio_value(3, 0);
    }

    @After
    public void releasePin() {
        Power.set_zysj_gpio_value(3, 1);
        home.pause().stop().destroy();
    }

    private void pollOnce() {
        // Two idle seconds let the service start request appear. The service then runs one start
        // command, and one more second is idled for its work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GpioService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(GpioService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pinThreeAtZeroBringsTheHomeScreenBackFromTheBackground() {
        home.pause().stop();
        pollOnce();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // Masks the flags so only the new-task bit is compared; other flags may also be present.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Brings the screen back to the foreground so releasePin can pause, stop and destroy it in
        // a valid lifecycle order.
        home.restart().resume();
    }

    @Test
    public void destroyedServiceStopsPolling() {
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The service is destroyed without ever receiving a start command.
        Robolectric.buildService(GpioService.class, shadowOf(app).getNextStartedService()).create().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertNull(shadowOf(app).getNextStartedActivity());
        home.restart().resume();
    }

    @Test
    public void pinThreeAtZeroStartsNothingWhileTheAppIsInFront() {
        pollOnce();

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
