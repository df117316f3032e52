/*
 * Drives HomePresenter against the local data server with a View that only records the
 * advertisement URLs it receives. The test asks for two devices in turn and waits after each
 * request until a new URL is recorded, so the list order matches the call order.
 */
package com.zalnevo.hexiao.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zalnevo.hexiao.host.DataServer;
import com.zalnevo.hexiao.host.Host;
import com.zalnevo.hexiao.model.entity.OrderItemBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which advertisement image the presenter hands the screen. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {
    private DataServer server;
    /**
     * Written from the presenter's callbacks and polled by the test, which expects one entry per
     * advertisement request, null included.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Every callback except advertisement does nothing, and getContext returns the application.
     */
    private final HomeContract.View view = new HomeContract.View() {
        @Override
        public void advertisement(String url) {
            urls.add(url);
        }

        @Override
        public void scanCodeSuccess(OrderItemBean scanCodeBean) {
        }

        @Override
        public void scanCodeError(String code, String msg) {
        }

        @Override
        public void showToast(String toast) {
        }

        @Override
        public void showToast(int resId) {
        }

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void showLoadingView(boolean isShow) {
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new DataServer(new File("stubs/data"));
        Host.prepare(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstImageOfTheDevicesFirstAdvertisementOrNoneForAnUnknownDevice() throws Exception {
        HomePresenter presenter = new HomePresenter(view);
        presenter.advertisement("c115-9fd3-1c81-7d513cd9");
        Host.settle(() -> urls.size() == 1, 5000, 0);
        presenter.advertisement("unknown-device");
        Host.settle(() -> urls.size() == 2, 5000, 0);

        // The URL is the server address joined with the image path from the served data.
        assertEquals(server.url() + "images/ad-new.png", urls.get(0));
        // An unknown device gets a null URL, not an error or a missing callback.
        assertNull(urls.get(1));
    }
}
