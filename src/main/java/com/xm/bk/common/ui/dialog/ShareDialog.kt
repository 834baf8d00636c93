/*
 * Shows a bottom-anchored grid of share targets that either sends an image through the Umeng
 * ShareAction or saves it to the album after a permission step. The caller supplies the image by
 * setting bitmapProvider, which is called with the chosen target's type constant each time a share
 * or save runs. Each tap maps the adapter position back to shareList, passes through
 * isPlatformInstalled for the share targets, and then goes to shareImage or
 * requestPermissionAndSave.
 */
package com.xm.bk.common.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.showToast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.xm.bk.common.R
import com.xm.bk.common.databinding.DialogShareBinding
import com.obraren.tool.utils.permission.PermissionGuideActivity
import unnamed.ImageSaver
import unnamed.UnaryFunction

class ShareDialog : BaseFragmentDialog<DialogShareBinding>() {

    /**
     * Null until setBitmapProvider is called; while null, a share passes a null bitmap to UMImage
     * and a save does nothing.
     */
    private var bitmapProvider: UnaryFunction<in Int, Bitmap>? = null

    /**
     * Call this before the user taps an item, because the provider is read at tap time, not when
     * the dialog is built.
     */
    fun setBitmapProvider(provider: UnaryFunction<in Int, Bitmap>) {
        this.bitmapProvider = provider
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogShareBinding {
        return DialogShareBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initShare()
    }

    override fun initData() {
    }

    override fun isCancelableByUser(): Boolean {
        return true
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    private fun initShare() {
        // This order is the on-screen order, and the click listener indexes this same list by
        // position, so both must keep using it.
        val shareList: ArrayList<Int> = arrayListOf(TYPE_WECHAT, TYPE_CIRCLE, TYPE_SAVE_ALBUM)
        // Items are typed Any, so convert casts each one back through Number to get the type
        // constant.
        val mAdapter = object : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.recycle_item_share) {
            override fun convert(holder: BaseViewHolder, item: Any) {
                bindShareItem(holder, (item as Number).toInt())
            }

            private fun bindShareItem(holder: BaseViewHolder, type: Int) {
                val title: String
                val resId: Int
                when (type) {
                    TYPE_WECHAT -> {
                        title = StringDecoder.decode("")
                        resId = R.drawable.mine_invite_share_wx
                    }
                    TYPE_CIRCLE -> {
                        title = StringDecoder.decode("")
                        resId = R.drawable.mine_invite_share_circle
                    }
                    TYPE_SAVE_ALBUM -> {
                        title = StringDecoder.decode("")
                        resId = R.drawable.mine_invite_share_album
                    }
                    else -> {
                        // A type without a case gets an empty title and resource id 0.
                        title = ""
                        resId = 0
                    }
                }
                holder.setText(R.id.tv, title)
                holder.setImageResource(R.id.iv_icon, resId)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            when (shareList[position]) {
                TYPE_WECHAT -> {
                    // When isPlatformInstalled returns false it has already shown its toast, so
                    // this branch just stops.
                    if (!isPlatformInstalled(TYPE_WECHAT)) {
                        return@setOnItemClickListener
                    }
                    shareImage(SHARE_MEDIA.WEIXIN, shareList[position])
                }
                TYPE_CIRCLE -> {
                    if (!isPlatformInstalled(TYPE_CIRCLE)) {
                        return@setOnItemClickListener
                    }
                    shareImage(SHARE_MEDIA.WEIXIN_CIRCLE, shareList[position])
                }
                TYPE_QQ -> {
                    if (!isPlatformInstalled(TYPE_QQ)) {
                        return@setOnItemClickListener
                    }
                    shareImage(SHARE_MEDIA.QQ, shareList[position])
                }
                TYPE_SAVE_ALBUM -> {
                    requestPermissionAndSave()
                }
            }
        }

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setList(shareList)

    }

    /**
     * The type is forwarded so the provider can build a different bitmap for each target.
     */
    private fun shareImage(shareMedia: SHARE_MEDIA, type: Int) {
        val umImage = UMImage(
            requireContext(),
            if (bitmapProvider == null) null else bitmapProvider!!.invoke(type)
        )
        ShareAction(requireActivity())
            .withMedia(umImage)
            .setPlatform(shareMedia)
            .share()
    }

    private fun isPlatformInstalled(type: Int): Boolean {
        when (type) {
            // TYPE_WECHAT and TYPE_CIRCLE are checked against the same package, so one install
            // check covers both.
            TYPE_WECHAT, TYPE_CIRCLE -> {

                if (!
                        AppUtils.isAppInstalled(StringDecoder.decode(""))
                ) {
                    showToast(StringDecoder.decode(""))
                    return false
                }
                return true
            }
            TYPE_QQ -> {
                if (!AppUtils.isAppInstalled(StringDecoder.decode(""))) {
                    showToast(StringDecoder.decode(""))
                    return false
                }
                return true
            }
            else -> {}
        }
        // Types with no branch, such as TYPE_SAVE_ALBUM, report not installed without showing a
        // toast.
        return false
    }

    private fun requestPermissionAndSave() {
        PermissionGuideActivity.start(
            requireActivity(),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            { success, _, _ ->
                if (success) {
                    // The literal 4 equals TYPE_SAVE_ALBUM; a null bitmap ends the callback with
                    // no toast and leaves the dialog open.
                    val bitmap = bitmapProvider?.invoke(4)
                    if (bitmap != null) {
                        // The file name joins the app name, the current time in milliseconds and a
                        // fixed suffix, so saves made in different milliseconds get different
                        // names.
                        ImageSaver.saveBitmap(
                            bitmap,
                            requireContext(),
                            AppUtils.getAppName() + System.currentTimeMillis() + StringDecoder.decode("")
                        )
                        // The bitmap is recycled right after saving, so the provider must return
                        // one that it does not keep using elsewhere.
                        bitmap.recycle()
                        showToast(StringDecoder.decode(""))
                        // dismissAllowingStateLoss avoids the exception that dismiss would throw
                        // if this result arrives after the fragment's state was saved.
                        dismissAllowingStateLoss()
                    }
                } else {
                    showToast(StringDecoder.decode(""))
                }
            }, StringDecoder.decode("")
        )
    }

    /**
     * The provider receives these values directly, and the save path passes 4 literally, so
     * TYPE_SAVE_ALBUM's value must not change.
     */
    private companion object {
        const val TYPE_WECHAT = 1
        const val TYPE_CIRCLE = 2
        const val TYPE_QQ = 3
        const val TYPE_SAVE_ALBUM = 4
    }
}
