/*
 * Checks that DialogBean keeps its set and unset fields through a Parcel write and read, and that
 * a null box number list is read back as an empty list.
 */
package com.zalnevo.hexiao.internal.widget.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogBeanTest {

    private static DialogBean roundTrip(DialogBean bean) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        DialogBean copy = DialogBean.CREATOR.createFromParcel(parcel);
        // The copy is built before recycle hands the parcel back to the pool.
        parcel.recycle();
        return copy;
    }

    @Test
    public void travelsThroughAParcelAndANullListComesBackEmpty() {
        DialogBean bean = new DialogBean();
        bean.setTitle1("出库");
        bean.setRightText("确认");
        bean.setBatchId("B-7");
        bean.setBoxCount(3);
        bean.setRealPackCount(5);
        bean.setBoxNoList(Arrays.asList("X1", "X2"));

        DialogBean copy = roundTrip(bean);
        // Fields never set come back at their defaults: a null left text and zero order and goods
        // counts.
        assertEquals(Arrays.asList("出库", null, "确认", "B-7", 3, 0, 0, 5, Arrays.asList("X1", "X2")),
                Arrays.asList(copy.getTitle1(), copy.getLeftText(), copy.getRightText(), copy.getBatchId(),
                        copy.getBoxCount(), copy.getOrderCount(), copy.getOrderGoodsCount(),
                        copy.getRealPackCount(), copy.getBoxNoList()));

        bean.setBoxNoList(null);
        assertEquals(Collections.emptyList(), roundTrip(bean).getBoxNoList());
    }
}
