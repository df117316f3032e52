/*
 * Forwards home-screen requests to an OrderModel it creates itself and reports each result to the
 * view it was given. scanCode passes the order, or the error code and message, straight through.
 * advertisement reduces the response to one image URL, and destroy cancels outstanding model
 * requests.
 */
package com.zalnevo.hexiao.ui.home;

import com.zalnevo.hexiao.model.OrderModel;
import com.zalnevo.hexiao.model.callback.DataCallback;
import com.zalnevo.hexiao.model.entity.AdvertiseBean;
import com.zalnevo.hexiao.model.entity.OrderItemBean;

import java.util.List;

/**
 * HomePresenter
 */

public class HomePresenter implements HomeContract.Presenter {
    private HomeContract.View mView;

    private OrderModel mModel;

    public HomePresenter(HomeContract.View view) {
        mView = view;
        mModel = new OrderModel();
    }

    @Override
    public void scanCode(String code) {
        mModel.scanCode(code, new DataCallback<OrderItemBean>() {
            @Override
            public void onSuccess(OrderItemBean scanCodeBean) {
                mView.scanCodeSuccess(scanCodeBean);
            }

            @Override
            public void onFailure(String code, String msg, Throwable t) {
                mView.scanCodeError(code, msg);
            }
        });
    }


    @Override
    public void advertisement(String code) {
        mModel.advertisement(code, new DataCallback<List<AdvertiseBean>>() {
            @Override
            public void onSuccess(List<AdvertiseBean> advertiseBeans) {
                // url stays null unless the list, the first advertisement's recommend list and
                // that list's first entry all exist. For example, an empty list, or an ad with an
                // empty recommend list, both give advertisement(null), so the view must accept
                // null. Later ads and entries are ignored.
                String url = null;
                if (advertiseBeans != null && advertiseBeans.size() > 0) {
                    AdvertiseBean advertiseBean = advertiseBeans.get(0);
                    List<AdvertiseBean.RecommendListBean> recommendListBeans = advertiseBean.getRecommendList();
                    if (recommendListBeans != null && recommendListBeans.size() > 0) {
                        AdvertiseBean.RecommendListBean recommendListBean = recommendListBeans.get(0);
                        if (recommendListBean != null) {
                            url = recommendListBean.getImgUrl();
                        }
                    }
                }
                mView.advertisement(url);
            }

            @Override
            public void onFailure(String code, String msg, Throwable t) {
                // A failure only shows its message as a toast; the code and Throwable are dropped
                // and the view's advertisement method is not called.
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void destroy() {
        mModel.cancelRequest();
    }
}
