/*
 * Robolectric check that an activity whose layout resource cannot be inflated fails during create,
 * with the resource lookup error as the cause.
 */
package com.zalnevo.hexiao.internal.base;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen whose layout can't be inflated. */
    public static class NoLayoutActivity extends BaseActivity {
        @Override
        public int bindLayout() {
            // Zero is never a valid resource id, so inflating it throws
            // Resources.NotFoundException.
            return 0;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public void initView(Bundle savedInstanceState, View contentView) {
        }

        @Override
        public void doBusiness(Context mContext) {
        }
    }

    @Test
    public void failedInflationFailsTheStart() {
        // The exception from onCreate arrives wrapped, so the cause is checked rather than the
        // thrown type.
        RuntimeException failure = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(NoLayoutActivity.class).create());
        assertTrue(failure.getCause() instanceof Resources.NotFoundException);
    }
}
