package com.zalnevo.hexiao.internal.base;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BaseModel {
    private List<Call> callList = new ArrayList<>();

    protected void addCall(Call call){
        callList.add(call);
    }

    /**
     * Only calls neither cancelled nor executed are cancelled; the list is never cleared.
     */
    public void cancelRequest(){
        for(Call call : callList){
            if(!call.isCanceled() && !call.isExecuted()){
                call.cancel();
            }
        }
    }
}
