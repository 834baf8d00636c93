/*
 * Handles a click whose ad JSON carries a matching action type by parsing the embedded plan and
 * deciding how to reach the advertised app. An installed app is launched and its install reported.
 * Otherwise the app store is opened when the plan asks for it. Any other case, or a failed store
 * launch, goes through handleDownloadClick, which either reports the click or opens a confirmation
 * screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.adsources.mustang.ConfirmDownloadActivity;
import com.telmeno.core.adcore.ad.adsources.mustang.MustangSourceTracker;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.quavafen.template.StringDecoder;

import org.json.JSONObject;

public class DownloadActionHandler extends AbstractLauncher {
    @Override
    public boolean canLaunch(Context context, String adJson) {
        try {
            JSONObject obj = new JSONObject(adJson);
            String actionType = obj.optString(StringDecoder.decode(""));
            if(!TextUtils.isEmpty(actionType) && actionType.equals(StringDecoder.decode(""))){

                String dataStr = obj.optString(StringDecoder.decode(""));
                // A null plan makes the next line throw, which the outer catch turns into false.
                AdPlanDto planDto = JSON.parseObject(dataStr, AdPlanDto.class);
                CommonAdDownloadInfo downloadInfo = planDto.getCommonAdDownloadInfo();
                if(downloadInfo!=null){
                    if(AppUtils.isAppInstall(context, downloadInfo.getPackageName())){
                        //已安装
                        AppUtils.launchApp(context,  downloadInfo.getPackageName());
                        MustangSourceTracker.getInstance(context).reportInstall(StringDecoder.decode(""), downloadInfo.getPackageName());
                    }else if(  downloadInfo.isJumpMarket()){
                        try {
                            Uri uri = Uri.parse(StringDecoder.decode("") + downloadInfo.getPackageName());
                            Intent goToMarket = new Intent(StringDecoder.decode(""), uri);
                            // NEW_TASK is required because the given context may not be an
                            // Activity.
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(goToMarket);
                        }catch (Exception e){
                            e.printStackTrace();
                            // If the store intent cannot start, the normal download path is used
                            // instead.
                            handleDownloadClick(context, planDto);
                        }


                    }else {
                        handleDownloadClick(context, planDto);
                    }


                }

               return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Expects the plan's download info to be non-null, which canLaunch checks before calling.
     */
    private void handleDownloadClick(Context context, AdPlanDto adPlanDto){
        CommonAdDownloadInfo downloadInfo = adPlanDto.getCommonAdDownloadInfo();
        // 如果下载过、不需要弹窗
        if(ImageDownloadManager.hasDownloadedFile(downloadInfo.getDownloadUrl()) || !downloadInfo.isNeedNotify()){
            MustangSourceTracker.getInstance(context).reportDownloadClick(adPlanDto);
        }else  {
            // While the same URL is already downloading nothing happens, so repeated clicks do not
            // stack confirmation screens.
            if(!ImageDownloadManager.isDownloading(downloadInfo.getDownloadUrl())){
                Intent downloadIntent = new Intent();
                downloadIntent.setClass(context, ConfirmDownloadActivity.class);
                downloadIntent.putExtra(StringDecoder.decode(""), adPlanDto);
                downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.startActivitySafely(context, downloadIntent);
            }
        }
    }
}
