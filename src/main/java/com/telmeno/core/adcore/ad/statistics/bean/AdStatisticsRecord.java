/*
 * Mutable holder for one ad request's statistics: identifiers, result and error details, timing,
 * price and retry data, filled through setters and read back through getters. Only three methods
 * compute anything: getCostTime and getDuration derive spans from the stored times, and
 * setCodeWithCategory stores a result code together with a category from 1 to 4.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

public class AdStatisticsRecord {

    private String adUnitId;
    private String adPosName;
    private int code;

    private String resultDesc;
    private String errorMsg;

    private String adId;
    private String errorType;
    private boolean success;

    private String requestUrl;
    private boolean finished;
    /**
     * Boxed so it can stay null, a third state apart from true and false, until setCached is
     * called, which means getCached may return null.
     */
    private Boolean cached;

    /**
     * requestTime and startTime are raw values set by callers, and getCostTime subtracts one from
     * the other, so both must use the same unit and clock.
     */
    private long requestTime;

    private long loadTime;
    private int adType;


    /**
     * errorCode and responseCode are kept apart from code; setCodeWithCategory touches only code
     * and category, so these two change only through their own setters.
     */
    private int errorCode;


    private String adSourceName;

    private String sourceId;

    private String sourceType;

    private String extra;

    private int position;

    private  int retryTimes;
    private  String resultInfo;


    private int category;
    private int responseCode;

    private long startTime;

    private  double ecpm;
    private double bidPrice;

    /**
     * Boxed so that null means no end time was recorded; getDuration returns -1 in that case.
     */
    private Long endTime;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setRequestTime(long l) {
        this.requestTime = l;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public int getCode() {
        return code;
    }

    public void setStartTime(long l) {
        this.startTime = l;
    }

    public int getAdType() { return this.adType; }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public long getCostTime() {
        // Plain subtraction with no checks: startTime 1000 and requestTime 1250 give 250, and a
        // requestTime still at 0 gives a negative value.
        return this.requestTime - this.startTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setAdSourceName(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public double getEcpm() {
        return this.ecpm;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * 设置结果码，并按码段归入分类 1-4
     */
    public void setCodeWithCategory(int resultCode) {
        // The code is stored before it is classified, so getCode matches the input even when the
        // code falls into the catch-all category.
        this.setCode(resultCode);

        // The checks run in order, and each code matches at most one branch: 503 gives 1, 505
        // gives 2, 1200 gives 3, while 404, 508 or a negative code gives 4.
        if (resultCode == 503 || resultCode == 501 || resultCode == 502 || resultCode == 504
                || resultCode == 507 || resultCode == 506) {
            this.setCategory(1);
        } else if (resultCode == 500 || resultCode == 509 || resultCode == 505) {
            this.setCategory(2);
        } else if (resultCode >= 1000) {
            // Every code of 1000 or more lands here, because the two lists above hold only codes
            // from 500 to 509.
            this.setCategory(3);
        } else {
            this.setCategory(4);
        }
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getResultInfo() {
        return this.resultInfo;
    }

    public String getErrorType() {
        return this.errorType;
    }

    public void setCached(Boolean isCached) {
        this.cached = isCached;
    }

    public int getRetryTimes() {
        return this.retryTimes;
    }

    public int getPosition() {
        return this.position;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setEndTime(Long l) {
        this.endTime = l;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public double getBidPrice() {
        return this.bidPrice;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public String getAdId() {
        return this.adId;
    }

    public void setSuccess(boolean z) {
        this.success = z;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResultInfo(String str) {
        this.resultInfo = str;
    }

    public Boolean getCached() {
        return this.cached;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public long getRequestTime() {
        return this.requestTime;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getDuration() {
        Long l = this.endTime;
        // Unlike getCostTime, this checks for null first: endTime 1800 with startTime 1000 gives
        // 800, and an unset endTime gives -1, which callers should read as no end recorded.
        return l != null ? l - this.startTime : -1;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getCategory() {
        return this.category;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public String getRequestUrl() {
        return this.requestUrl;
    }

    public String getSourceId() {

        return this.sourceId;
    }

    public void setAdType(int i) {
        this.adType = i;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public String getExtra() {
        return this.extra;
    }

    public long getLoadTime() {
        return this.loadTime;
    }


}
