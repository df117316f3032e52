/*
 * Pairs the home screen's view callbacks with its presenter requests: the presenter takes a code
 * for scanning or for advertisements, and the view gets the order, a scan error, or an image URL.
 */
package com.zalnevo.hexiao.ui.home;

import com.zalnevo.hexiao.internal.base.BasePresenter;
import com.zalnevo.hexiao.internal.base.BaseView;
import com.zalnevo.hexiao.model.entity.OrderItemBean;

public interface HomeContract {

    interface View extends BaseView {

        void scanCodeSuccess(OrderItemBean scanCodeBean);

        void scanCodeError(String code, String msg);

        void advertisement(String url);

    }

    interface Presenter extends BasePresenter {

        void scanCode(String code);

        void advertisement(String code);
    }
}
