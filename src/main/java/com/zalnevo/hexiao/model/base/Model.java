/*
 * Two operations on Retrofit requests: addCall takes a Call, cancelRequest takes nothing.
 */
package com.zalnevo.hexiao.model.base;

import retrofit2.Call;

public interface Model {
    void addCall(Call call);

    void cancelRequest();
}
