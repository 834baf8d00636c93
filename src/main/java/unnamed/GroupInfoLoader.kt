/*
 * Starts the group list request, with results handled by GroupInfoCallback.
 */
package unnamed

import android.app.Application

object GroupInfoLoader {

    /**
     * 获取分组信息并缓存匹配的分组。
     *
     * @param application 应用实例，加载结束后传给缓存管理
     */
    fun loadGroupInfo(application: Application?) {
        NetApi.getInstance().fetchGroupList(GroupInfoCallback(application))
    }
}
