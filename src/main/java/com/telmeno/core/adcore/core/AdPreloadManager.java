/*
 * Deduplicates concurrent ad loads that share a worker key. enqueueWorker lets the first worker
 * for a key start loading under a wrapping callback. Later, distinct workers are queued in the
 * same per-key list and told not to request. When the initiating load ends, its callback removes
 * the initiator, hands the shared loader or the error to every queued worker, and drops the key's
 * list; failPendingWorkers runs the failure half on demand. shouldRequest separately refuses
 * loaders that are not yet shown but are cached or report isVADPosIdRequest.
 */
package com.telmeno.core.adcore.core;

import android.text.TextUtils;

import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringDecoder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.EmptyAdListener;

class AdPreloadManager {

    /**
     * Waiting lists per key; copy-on-write lists let the callbacks iterate a snapshot while other
     * threads add or remove entries.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> requestQueues = new ConcurrentHashMap<>();

    public static AdPreloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Removes this worker's own entry and returns the same live list holding only the other
     * requests, or null when the key is null, absent or maps to an empty list. A fresh request
     * with isInitiator false still matches the initiator's entry, because PendingRequest equality
     * compares workers only.
     */
    private List<PendingRequest> pollWaiters(AdWorker worker) {
        String key = worker.getKey();
        if (key == null) {
            return null;
        }
        indent : {
            if (!requestQueues.containsKey(key)) break indent;
            CopyOnWriteArrayList<PendingRequest> list = requestQueues.get(key);
            if (list == null || list.isEmpty()) break indent;

            PendingRequest pr = new PendingRequest();
            pr.worker = worker;
            list.remove(pr);

            return list;
        }
        return null;
    }

    /**
     * Fails every queued worker for this worker's key, then drops the key even when no list was
     * found.
     */
    public void failPendingWorkers(AdWorker worker) {
        String key = worker != null ? worker.getKey() : null;
        if (key == null) {
            return;
        }
        List<PendingRequest> list = pollWaiters(worker);
        if (list != null) {
            for (PendingRequest pr : list) {
                pr.worker.getCallback().onAdFailed(StringDecoder.decode(""));
            }
        }
        requestQueues.remove(key);
    }

    /**
     * 如果有重复请求，直接丢弃，不向广告平台请求，等待另一个生成的广告缓存请求
     */
    public boolean enqueueWorker(String key, AdWorker worker) {
        // An empty key returns false without queuing, loading or changing any callback.
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        CopyOnWriteArrayList<PendingRequest> list;
        if (requestQueues.containsKey(key)) {
            list = requestQueues.get(key);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
            }
        } else {
            list = new CopyOnWriteArrayList<>();
            requestQueues.put(key, list);
        }
        PendingRequest request = new PendingRequest();
        request.worker = worker;

        // An empty list means no load is in flight for the key, so this worker becomes the
        // initiator and its callback is replaced to fan the result out to later waiters.
        if (list.isEmpty()) {
            request.isInitiator = true;

            worker.setCallback(new WorkerCallback(worker) {
                @Override
                public void onAdFailed(String errorMsg) {
                    // pollWaiters excludes the initiator itself, so only queued workers receive
                    // the error.
                    List<PendingRequest> waiters = pollWaiters(this.worker);
                    if (waiters == null) {
                        return;
                    }
                    for (PendingRequest waiter : waiters) {
                        waiter.worker.getCallback().onAdFailed(errorMsg);
                    }
                    requestQueues.remove(this.worker.getKey());
                }

                @Override
                public void onAdLoaded() {
                    List<PendingRequest> waiters = pollWaiters(this.worker);
                    if (waiters == null) {
                        return;
                    }
                    AdLoader loader = this.worker.getLoader();
                    if (loader != null) {
                        // The same loader goes to every waiter, and each one is counted on it
                        // first; for example, two waiters mean two addCacheQuoteCount calls before
                        // their notifyLoaded calls.
                        loader.setVADPosIdRequest();

                        for(int i = 0; i < waiters.size(); ++i) {
                            PendingRequest waiter = waiters.get(i);
                            loader.addCacheQuoteCount();
                            waiter.worker.notifyLoaded(loader);
                        }

                        requestQueues.remove(this.worker.getKey());
                    } else {
                        // Without a loader there is nothing to share, so the waiters are failed
                        // through the same path as a load error.
                        this.onAdFailed(StringDecoder.decode(""));
                    }
                }
            });
            // The initiator's entry is added only after load starts, and false tells the caller
            // this worker was not queued.
            worker.load();
            list.add(request);
            return false;
        } else {
            // contains and indexOf match by worker equality, so this finds any entry whose worker
            // equals this one.
            if (list.contains(request)) {
                PendingRequest existingRequest = list.get(list.indexOf(request));
                // Re-enqueuing the very same instance is ignored rather than adding it twice.
                if (existingRequest.worker == worker) {
                    return false;
                }

                // An equal but distinct worker that matches the initiator is not queued, so it
                // gets no fan-out from the initiator's callback.
                if (existingRequest.isInitiator) {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    return false;
                }
            }

            list.add(request);
            // true tells the caller to skip its own request and wait for notifyLoaded or
            // onAdFailed from the initiator's callback.
            return true;
        }
    }

    /**
     * Returns true when nothing blocks a request, including a null worker or key. Returns false
     * only for a loader whose isHasTransferShow is false and which is either cached or reports
     * isVADPosIdRequest.
     */
    public boolean shouldRequest(AdWorker worker) {
        LogUtils.logd(StringDecoder.decode(""), this + StringDecoder.decode(""));
        String key = worker != null ? worker.getKey() : null;
        if (key == null) {
            return true;
        }

        AdLoader loader = worker.getLoader();
        if (loader != null && !loader.isHasTransferShow()) {
            if (loader.isCache()) {
                LogUtils.logd(StringDecoder.decode(""), loader + StringDecoder.decode(""));
                return false;
            }

            if (loader.isVADPosIdRequest()) {
                LogUtils.logd(StringDecoder.decode(""), loader + StringDecoder.decode(""));
                return false;
            }
        }

        return true;
    }

    /**
     * One queued entry. equals and hashCode use only the worker, so the worker must be non-null
     * and isInitiator never affects matching.
     */
    private static class PendingRequest {
        private AdWorker worker;
        private boolean isInitiator;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof PendingRequest)) {
                return false;
            } else {
                PendingRequest req = (PendingRequest) obj;
                return worker.equals(req.worker);
            }
        }

        @Override
        public int hashCode() {
            return this.worker.hashCode();
        }
    }

    /**
     * Keeps the wrapped worker so the overrides in enqueueWorker can reach that worker's key and
     * loader.
     */
    private static class WorkerCallback extends EmptyAdListener {
        final AdWorker worker;

        public WorkerCallback(AdWorker worker) {
            this.worker = worker;
        }
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization makes that happen once.
     */
    private static class SingletonHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();
    }
}
