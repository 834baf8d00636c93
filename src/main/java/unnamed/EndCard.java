/*
 * Inflates the end card into the given container. It fills the app icon, name and summary from the
 * ad data when each is present. Clicks on the card or on its download button go to the listener
 * with the clicked view's id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyridor.yun.major.adunit.meteorcore.R;

/**
 * 自有视频广告播完（或跳过、出错）后的落地卡片：应用图标、名称、描述与下载按钮
 */
public class EndCard {

    public interface Listener {
        default void onClick(int viewId) {
        }
    }

    private boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void show(FrameLayout container, AdData adData, Listener listener) {
        // Inflated without attaching, so the container's layout params apply; addView then places
        // it last in the container.
        View card = LayoutInflater.from(container.getContext()).inflate(R.layout.meteor_end_card, container, false);
        if (adData != null && adData.getAppInfo() != null) {
            Glide.with(container).load(adData.getAppInfo().getIconUrl()).into((ImageView) card.findViewById(R.id.app_img));
            ((TextView) card.findViewById(R.id.app_name)).setText(adData.getAppInfo().getName());
        }
        if (adData != null && adData.getDescription() != null) {
            ((TextView) card.findViewById(R.id.app_summary)).setText(adData.getDescription().getContent());
        }
        TextView download = card.findViewById(R.id.app_download);
        download.setText(AdUtils.getButtonText(adData));
        // One handler serves both views. The listener receives app_download for button clicks and
        // the card's own id for clicks elsewhere on the card.
        View.OnClickListener click = v -> listener.onClick(v.getId());
        card.setOnClickListener(click);
        download.setOnClickListener(click);
        container.addView(card);
        showing = true;
    }
}
