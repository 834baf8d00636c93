/*
 * Keeps a per-day count of ad loads and the sum of their eCPM values, and turns that sum into a
 * running value at three decimals. onAdLoaded passes a loader's position id and eCPM through
 * toDecimal into recordEcpm. recordEcpm resets the counters when the day changes, updates them,
 * calls the callback when the value changed, and saves the state as JSON in an MMKV store. A
 * single instance is created through a holder class, and its constructor restores earlier state
 * from that store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.MMKVUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdEcpmTracker implements AdEcpmRecorder {
    private static final String logTag = StringDecoder.decode("");
    private static final String lastDayKey;
    private static final String recordKey;

    /**
     * Guards the counters and the shared SimpleDateFormat, which is not thread-safe; recordEcpm
     * holds the write lock for its whole body, and isToday and isTodayCached are only called from
     * inside it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""),
            Locale.getDefault());
    private final MMKV store = MMKVUtils.mmkvWithID(StringDecoder.decode(""));

    /**
     * Running state for one day: how many loads were recorded, the summed eCPM, the last value
     * derived from it, and the date string it belongs to; cacheDay stays null until a record is
     * restored or written.
     */
    private int showCount = 0;
    private BigDecimal accumulatedEcpm;
    private BigDecimal lastArpu;
    private String cacheDay;

    /**
     * Returns false for null or empty input, so a tracker with no cacheDay always takes the reset
     * branch on its first record.
     */
    private boolean isToday(final String lastDay){
        if (TextUtils.isEmpty(lastDay)){
            return false;
        }
        final long curTime = System.currentTimeMillis();
        final String curDay = dateFormat.format(curTime);
        return lastDay.equals(curDay);
    }

    /**
     * Resets the counters on a new day, adds the new eCPM, derives the running value, calls the
     * callback when that value changed, then saves everything as JSON.
     */
    private void recordEcpm(final String position, EcpmCallback curCallback, final BigDecimal ecpmDecimal) {
        lock.writeLock().lock();
        try {
            LogUtils.logd(logTag, StringDecoder.decode("") + position);
            LogUtils.logd(logTag, StringDecoder.decode("") + ecpmDecimal);

            // 重置值
            if (!isToday(cacheDay)) {
                // 如果不是今日,重置值
                showCount = 0;
                accumulatedEcpm = new BigDecimal(0);
                lastArpu = new BigDecimal(0);
            }
            LogUtils.logd(logTag, StringDecoder.decode("") + showCount);
            LogUtils.logd(logTag, StringDecoder.decode("") + accumulatedEcpm.toString());
            LogUtils.logd(logTag, StringDecoder.decode("") + lastArpu.toString());

            showCount++;
            accumulatedEcpm = accumulatedEcpm.add(ecpmDecimal);

            LogUtils.logd(logTag, StringDecoder.decode("") + showCount);
            LogUtils.logd(logTag, StringDecoder.decode("") + accumulatedEcpm.toString());

            // Sum times 100 divided by 1000, kept at three decimals and rounded away from zero: a
            // sum of 12.3456 gives 1234.56 / 1000 = 1.23456, stored as 1.235.
            final BigDecimal accArpuDecimal = accumulatedEcpm.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            LogUtils.logd(logTag, StringDecoder.decode("") + accArpuDecimal.toString());

            // The callback runs only when the stored-day check passes and the new value differs
            // from the previous one; equal values such as 2.500 and 2.500 do not trigger it.
            if (isTodayCached()){
                LogUtils.logd(logTag, StringDecoder.decode(""));
                if (accArpuDecimal.compareTo(lastArpu)!=0){
                    LogUtils.logd(logTag, StringDecoder.decode(""));
                    if (curCallback!=null){
                        curCallback.onEcpm(accArpuDecimal.toString());
                    }
                }
            } else {
                LogUtils.logd(logTag, StringDecoder.decode(""));
            }

            LogUtils.logd(logTag, StringDecoder.decode(""));
            // These updates happen whether or not the callback ran, so the next comparison always
            // uses the value from this call.
            lastArpu = accArpuDecimal;
            cacheDay = dateFormat.format(System.currentTimeMillis());
            final String json = EcpmRecord.toJson(showCount, accumulatedEcpm.toString(), lastArpu.toString(), cacheDay);
            store.putString(recordKey, json);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * When no day is stored, it writes today's date and returns true; otherwise it compares the
     * stored day with today and leaves the stored value as it is.
     */
    private boolean isTodayCached(){
        String lastDay = this.store.getString(lastDayKey, null);
        if (TextUtils.isEmpty(lastDay)){
            lastDay = dateFormat.format(System.currentTimeMillis());
            this.store.putString(lastDayKey, lastDay);
            return true;
        } else {
            final String curDay = dateFormat.format(System.currentTimeMillis());
            return lastDay.equals(curDay);
        }
    }

    public static AdEcpmTracker getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * toDecimal calls its callback synchronously, so recordEcpm has finished before this method
     * returns.
     */
    private void recordLoaderEcpm(String position, double ecpm, EcpmCallback callback){
        toDecimal(ecpm, (ecpmDecimd)->{
            recordEcpm(position, callback, ecpmDecimd);
        });
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 becomes exactly 0.1 and
     * not its binary expansion.
     */
    public void toDecimal(double ecpm, PriceCallback callback) {
        callback.onPrice(BigDecimal.valueOf(ecpm));
    }

    public static interface PriceCallback{
        void onPrice(BigDecimal price);
    }

    @Override
    public void setCallback(EcpmCallback callback) {

    }

    @Override
    public void onAdLoaded(AdLoader loader, EcpmCallback callback) {
        // A null loader is ignored, and no callback is made.
        if (loader==null){
            return;
        }
        final String position = loader.getPositionId();
        final double ecpm = loader.getEcpm();
        recordLoaderEcpm(position, ecpm, callback);
    }

    @Override
    public int getPriority() {
        return 10;
    }

    /**
     * Restores the counters from a JSON record in the store; when the record is absent or parses
     * to null, the count stays 0 and both decimals start at zero.
     */
    private AdEcpmTracker(){
        final String strRecord = store.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(strRecord)){
            final EcpmRecord ecpmRecord = JSON.parseObject(strRecord, EcpmRecord.class);
            if (ecpmRecord!=null){
                showCount = ecpmRecord.showCount;
                accumulatedEcpm = new BigDecimal(ecpmRecord.accumulativeEcpm);
                lastArpu = new BigDecimal(ecpmRecord.accumulativeArpu);
                cacheDay = ecpmRecord.cacheDayArpu;
            }
        }
        if (accumulatedEcpm==null){
            accumulatedEcpm = new BigDecimal(0);
        }
        if (lastArpu==null){
            lastArpu = new BigDecimal(0);
        }
    }

    private static class SingletonHolder {
        private static final AdEcpmTracker INSTANCE = new AdEcpmTracker();
    }

    /**
     * Shape of the saved JSON; the annotations set the key names that toJson writes and that
     * fastjson reads back.
     */
    private static class EcpmRecord{
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;
        public static String toJson(int curShowCount,String curEcpm, String curArpu, String day){
            EcpmRecord record = new EcpmRecord();
            record.showCount = curShowCount;
            record.accumulativeEcpm = curEcpm;
            record.accumulativeArpu = curArpu;
            record.cacheDayArpu = day;
            return JSON.toJSONString(record);
        }
    }

    static {
        StringDecoder.decode("");
        lastDayKey = StringDecoder.decode("");
        recordKey = StringDecoder.decode("");
    }
}
