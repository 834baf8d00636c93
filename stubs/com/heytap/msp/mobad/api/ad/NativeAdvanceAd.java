// Stand-in for the OPPO ad SDK (com.heytap.msp.mobad), which is not served. A native ad request: answers
// one plain ad (title from the position id, no images) or no fill.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceMediaListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.MediaView;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeAdvanceAd {
    private final String posId;
    private final INativeAdvanceLoadListener listener;
    private boolean destroyed;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        String reason = PlainAd.noFillReason(posId);
        MobAdManager.getInstance().post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (reason != null) {
                listener.onAdFailed(PlainAd.NO_FILL, reason);
            } else {
                List<INativeAdvanceData> list = new ArrayList<>();
                list.add(new Data(posId));
                listener.onAdSuccess(list);
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
    }

    private static final class Data implements INativeAdvanceData {
        private final String posId;
        private INativeAdvanceInteractListener interactListener;
        private boolean shown;

        Data(String posId) {
            this.posId = posId;
        }

        @Override
        public String getTitle() {
            return PlainAd.title(posId);
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public String getClickBnText() {
            return "";
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.emptyList();
        }

        @Override
        public List<INativeAdFile> getIconFiles() {
            return Collections.emptyList();
        }

        @Override
        public INativeAdFile getLogoFile() {
            return null;
        }

        @Override
        public int getCreativeType() {
            // A fixed 0 in this stub, while the SDK returns the creative type of the ad it loaded.
            return 0;
        }

        @Override
        public void setInteractListener(INativeAdvanceInteractListener listener) {
            this.interactListener = listener;
        }

        /** Binding the ad to its views shows it; a tap on a click view is an ad click. */
        @Override
        public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> {
                        if (interactListener != null) {
                            interactListener.onClick();
                        }
                    });
                }
            }
            if (!shown && interactListener != null) {
                shown = true;
                interactListener.onShow();
            }
        }

        /**
         * Empty body in this stub, so no video plays and the media listener is never called,
         * unlike the SDK, which plays a video creative in the given view.
         */
        @Override
        public void bindMediaView(Context context, MediaView mediaView, INativeAdvanceMediaListener listener) {
        }

        @Override
        public void release() {
            interactListener = null;
        }
    }
}
