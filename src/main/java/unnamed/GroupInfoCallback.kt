/*
 * Receives the group list from NetApi. For every group whose desc equals a decoded string,
 * ignoring case, it saves that group's JSON to CacheManager, in list order.
 */
package unnamed

import android.app.Application
import com.android.model.bean.GroupInfoBean
import com.quavafen.template.StringDecoder
import com.obraren.tool.network.response.IResponse

/**
 * 处理分组信息加载结果的回调。
 */
class GroupInfoCallback(private val application: Application?) : IResponse<List<GroupInfoBean>> {

    /**
     * 分组信息获取成功，缓存描述匹配的分组数据。
     *
     * @param data 分组信息列表
     */
    override fun onSuccess(data: List<GroupInfoBean>) {
        for (groupInfo in data) {
            if (groupInfo.desc.equals(StringDecoder.decode(""), ignoreCase = true)) {
                CacheManager.getInstance().saveGroupInfo(groupInfo.toJSONString())
            }
        }
        // Marked loaded on both success and failure, including when the list is empty or nothing
        // matched.
        CacheManager.getInstance().markGroupInfoLoaded(application)
    }

    /**
     * 分组信息获取失败，同样标记加载状态。
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    override fun onFailure(code: String, msg: String) {
        CacheManager.getInstance().markGroupInfoLoaded(application)
    }
}
