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
     * Cancels every call not cancelled yet: enqueued calls count as executed, so pending ones are
     * cancelled too. The list is never cleared.
     */
    public void cancelRequest(){
        for(Call call : callList){
            if(!call.isCanceled()){
                call.cancel();
            }
        }
    }
}
