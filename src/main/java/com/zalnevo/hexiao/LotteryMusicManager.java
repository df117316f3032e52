/*
 * Plays a one-shot scan-success sound through a single MediaPlayer field. Each play call first
 * releases any earlier player and then creates a fresh one, and release() frees the current one
 * when the owner is done.
 */
package com.zalnevo.hexiao;

import android.content.Context;
import android.media.MediaPlayer;

public class LotteryMusicManager {

    private Context mContext;
    private MediaPlayer scanSuccessPlayer;
    public LotteryMusicManager(Context context){
        this.mContext=context;
    }

    public void playScanSuccessMusic(){
        if(null!=scanSuccessPlayer){
            scanSuccessPlayer.release();
            scanSuccessPlayer=null;
        }
        scanSuccessPlayer = MediaPlayer.create(mContext, R.raw.scan_success);
        scanSuccessPlayer.setLooping(false);
        scanSuccessPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        scanSuccessPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so the completion listener does not
                // run and this player is released only by the next play call or by release().
                return true;
            }
        });
        scanSuccessPlayer.start();
    }


    public void release(){
        if(null!=scanSuccessPlayer){
            scanSuccessPlayer.release();
            scanSuccessPlayer=null;
        }
    }



}
