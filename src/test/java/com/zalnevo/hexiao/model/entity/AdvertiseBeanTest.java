/*
 * Round-trips an AdvertiseBean through Java serialization and checks that its nested recommend
 * item keeps its image URL. Both classes must be serializable for this to pass.
 */
package com.zalnevo.hexiao.model.entity;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

import org.junit.Test;

public class AdvertiseBeanTest {

    @Test
    public void serializesWithItsRecommendList() throws Exception {
        AdvertiseBean.RecommendListBean item = new AdvertiseBean.RecommendListBean();
        item.setImgUrl("images/ad-new.png");
        AdvertiseBean bean = new AdvertiseBean();
        bean.setRecommendList(Collections.singletonList(item));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes it before the bytes are read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals("images/ad-new.png", ((AdvertiseBean) in.readObject()).getRecommendList().get(0).getImgUrl());
        }
    }
}
