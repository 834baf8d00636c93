/*
 * Static helpers that pass bidding outcomes to AdLoader objects. The loss path gives the losing
 * loader the winner, and the win path gives the bidding loader the other loader it was compared
 * against. Each path calls the loader only when isBiddingMode is true, and otherwise just logs.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

public class BiddingReporter {

    private static final String TAG = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static void reportBiddingLoss(AdLoader healLoader, AdLoader winLoader){
        LogUtils.logi(TAG, StringDecoder.decode(""));
        if(healLoader == null){
            return;
        }
        // When no winner is given, the losing loader is passed as its own winner.
        if(winLoader == null){
            winLoader = healLoader;
        }
        if(healLoader.isBiddingMode()){
            healLoader.biddingECPMLoss(winLoader);
            LogUtils.logi(TAG, StringDecoder.decode(""));
        } else {
            LogUtils.logi(TAG, StringDecoder.decode(""));
        }
    }
    /**
     * Package-private. A null bidLoader only logs and returns, and a non-null auctionHeal takes
     * the place of realHeal.
     */
    static void reportBiddingWin(AdLoader bidLoader, AdLoader realHeal, AdLoader auctionHeal) {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        if(bidLoader == null){
            LogUtils.logi(TAG, StringDecoder.decode(""));
            return;
        }
        if(auctionHeal!=null){
            realHeal = auctionHeal; // the auction loader, when given, is reported instead
        }
        if(bidLoader.isBiddingMode()){
            bidLoader.biddingECPMWin(realHeal);
            LogUtils.logi(TAG, StringDecoder.decode("") + bidLoader.getSource().getSourceType()
                    + StringDecoder.decode("") + bidLoader.getSceneAdId() + StringDecoder.decode("")+bidLoader.getPositionId()
                    + StringDecoder.decode(""));
        } else{
            LogUtils.logi(TAG, StringDecoder.decode("")+bidLoader.getSource().getSourceType()
                    + StringDecoder.decode("") + bidLoader.getSceneAdId() + StringDecoder.decode("")+bidLoader.getPositionId()
                    + StringDecoder.decode(""));
        }
    }

}
