/*
 * Runs a server-to-server bidding flow for one ad source: startBiddingFlow starts timing and asks
 * the subclass for a price, and onS2sPriceReceived stores the returned bid and reports the price.
 * When the bid is settled, biddingECPMWin or biddingECPMLoss records the companion loader, derives
 * a price in cents from it, and calls the matching abstract hook. The price fields are protected
 * so subclasses can read them inside onBiddingWon and onBiddingLost, after they have been set.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;
import android.os.SystemClock;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingS2sAdLoader extends AdLoader {

    /**
     * Set only in biddingECPMWin; while it is null, calcWinPriceCents competes against this
     * loader's own eCPM.
     */
    protected AdLoader winnerLoader;
    protected AdLoader lossLoader;
    /**
     * Set in biddingECPMLoss from lossLoader's eCPM before onBiddingLost runs.
     */
    protected int ecpmCents;
    /**
     * Set in biddingECPMWin by calcWinPriceCents before onBiddingWon runs.
     */
    protected int fallbackEcpmCents;
    protected String bidId;
    protected Double bidPrice;
    protected String bidCurrency;
    protected String bidExtra;

    /**
     * 创建广告加载器
     *
     * @param ctx        上下文
     * @param adSource   广告源
     * @param config     广告配置
     * @param adListener 广告监听
     */
    public BiddingS2sAdLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem config, IAdListener adListener, AdWorkerParams adWorkerParams, String tag) {
        super(ctx, adSource, config, adListener, adWorkerParams, tag);
    }

    protected abstract void requestS2sPrice();

    protected void onS2sPriceReceived(String bidId, Double ecpmPrice, String bidCoin, String extraInfo) {
        this.bidId = bidId;
        this.bidPrice = ecpmPrice;
        this.bidCurrency = bidCoin;
        this.bidExtra = extraInfo;

        // The bid fields and eCPM are stored before biddingS2SGetPriceSuccess is called, so that
        // call sees the new price.
        setCurADSourceEcpmPrice(ecpmPrice);
        resetLoadAdTimeOutHandler();
        mStatisticsAdBean.setS2sRequestPriceTime(SystemClock.uptimeMillis());

        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("")
                + positionId + StringDecoder.decode("") + ecpmPrice);
        biddingS2SGetPriceSuccess();

    }
    protected abstract void onBiddingWon();
    protected abstract void onBiddingLost();

    protected int calcWinPriceCents() {
        BigDecimal winCompeteFactor = AdLoaderConfig.getInstance().getWinEcpmOffset();
        // An integer from 1 to 5, so the first bound sits 0.01 to 0.05 below this loader's own
        // eCPM.
        double randomFactor = Math.floor(Math.random() * 5.0 + 1);
        double competePrice = winnerLoader != null ? winnerLoader.getEcpmByProperty() : getEcpmByProperty();
        // Takes the lower of the two bounds; for example, own 10.00, companion 8.00, offset 0.5
        // and factor 3 give min(9.97, 8.5) = 8.5.
        competePrice = Math.min(getEcpmByProperty() - 0.01 * randomFactor, competePrice + winCompeteFactor.doubleValue());
        // Converts to cents, truncating toward zero, and clamps at zero; 8.5 becomes 850.
        return Math.max(0, BigDecimal.valueOf(competePrice).multiply(BigDecimal.valueOf(100)).intValue());
    }

    protected int convertEcpmToCents(double ecpm) {
        BigDecimal resModifyFactor = AdLoaderConfig.getInstance().getLossEcpmOffset();
        // The offset is added and the sum is rounded down to a whole unit before scaling, so 8.73
        // plus 0.5 gives 9 and then 900 cents.
        BigDecimal ecpmPrice = (BigDecimal.valueOf(ecpm).add(resModifyFactor)).setScale(0, RoundingMode.DOWN);
        ecpmPrice = ecpmPrice.multiply(BigDecimal.valueOf(100));
        return ecpmPrice.intValue();
    }


    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
    @Override
    protected boolean isBiddingModeS2s() {
        return true;
    }
    @Override
    protected void biddingECPMWin(AdLoader companionLoader) {
        super.biddingECPMWin(companionLoader);
        // Each outcome adds one load mode and removes the other, so a later call replaces the
        // earlier result.
        if (isBiddingMode()) {
            addLoadMode(4);
            removeLoadMode(8);
            this.winnerLoader = companionLoader;
            // winnerLoader must be assigned first, because calcWinPriceCents reads it.
            fallbackEcpmCents = calcWinPriceCents();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")
                    +fallbackEcpmCents+StringDecoder.decode(""));
            onBiddingWon();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("")+getSource().getSourceType() + StringDecoder.decode("")
                    +positionId + StringDecoder.decode("")+ fallbackEcpmCents);
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader companionLoader) {
        super.biddingECPMLoss(companionLoader);
        if (isBiddingMode()) {
            addLoadMode(8);
            removeLoadMode(4);
            this.lossLoader = companionLoader;
            // lossLoader is dereferenced at once, so a null companionLoader fails here in bidding
            // mode.
            ecpmCents = convertEcpmToCents(lossLoader.getEcpmByProperty());
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("")+lossLoader.getEcpmByProperty()+StringDecoder.decode("")
                    +ecpmCents+StringDecoder.decode(""));
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")
                    +ecpmCents+StringDecoder.decode(""));
            onBiddingLost();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")
                    +positionId+StringDecoder.decode("")+ecpmCents);
            // 开关关闭时记录一次加载失败
            if(!AdLoaderConfig.getInstance().isLossNotifyEnabled()){
                loadFailStat(StringDecoder.decode(""));
            }
        }
    }

    protected void startBiddingFlow() {
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("")+getSource().getSourceType()+StringDecoder.decode("")
                +positionId+StringDecoder.decode(""));
        // Timing starts before the subclass price request, so the request falls inside the counted
        // interval.
        startCountTime();
        requestS2sPrice();
    }

}
