package unnamed

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * LoadMoreModule; every member here is a stub that throws [NullPointerException].
 */
open class LoadMoreModule {

    fun setPreLoadNumber(preLoadNumber: Int) {
        throw NullPointerException()
    }

    /**
     * Use to get the current loading more item status
     */
    val loadMoreStatus: LoadMoreStatus
        get() = throw NullPointerException()

    /**
     * Whether it's loading more
     */
    fun isLoading(): Boolean {
        throw NullPointerException()
    }

    fun loadMoreEnd() {
        throw NullPointerException()
    }

    fun loadMoreComplete() {
        throw NullPointerException()
    }

    fun onBindViewHolder(viewHolder: BaseViewHolder) {
        throw NullPointerException()
    }

    fun getLoadMoreView(): BaseLoadMoreView {
        throw NullPointerException()
    }

}
