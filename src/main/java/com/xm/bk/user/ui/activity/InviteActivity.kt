/*
 * Shows an invite card with a QR code, the invite code and the app name, and lets the user share a
 * snapshot of that card or save it to the album. initView styles the texts, delays QR rendering
 * until the image view has a size, and fills a three-column grid from shareChannels. A tap logs an
 * analytics event. For a share channel it checks that the needed app is installed and hands a
 * bitmap of clShare to the share SDK. For the album it asks for storage permission and saves the
 * bitmap once permission is granted. initView reads the injected inviteCode and openEntrance, so
 * it shows and logs the values held when it runs.
 */
package com.xm.bk.user.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.xm.bk.user.R
import com.xm.bk.user.databinding.ActivityInviteBinding
import com.obraren.tool.utils.permission.PermissionGuideActivity
import unnamed.AnalyticsReporter
import unnamed.ImageSaver
import unnamed.QrBitmapFactory

@Route(path = "/user/inviteActivity")
class InviteActivity : BKBaseActivity<ActivityInviteBinding>() {

    /**
     * Holds the latest snapshot of the share card and is replaced on every share or save. After a
     * save it still points to a recycled bitmap.
     */
    private var shareBitmap: Bitmap? = null

    /**
     * Assigned in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseQuickAdapter<Int, BaseViewHolder>

    @Autowired(name = "inviteCode")
    @JvmField
    var inviteCode: String = ""

    @Autowired(name = "openEntrance")
    @JvmField
    var openEntrance: String = ""

    // Content encoded into the invite QR code
    private val qrContent: String = StringDecoder.decode("") + AppUtils.getAppPackageName()

    /**
     * Lists the channel ids in grid order, and a clicked position maps back to its id through this
     * list. Id 3 has click and install handling but is not listed, so it never appears.
     */
    private val shareChannels: ArrayList<Int> = arrayListOf(1, 2, 4)

    /**
     * Reads the font from assets again on every call. createFromAsset throws if the asset is
     * missing.
     */
    private fun loadTypeface(): Typeface {
        return Typeface.createFromAsset(assets, StringDecoder.decode(""))
    }

    private fun showQrCode() {
        // Uses the view's current width as the bitmap size, so it needs a finished layout. Before
        // layout the width is 0.
        binding.ivQrCode.setImageBitmap(QrBitmapFactory.createQrBitmap(qrContent, binding.ivQrCode.width))
    }

    private fun requestStoragePermission() {
        PermissionGuideActivity.start(
            this,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            { granted, _, _ -> onStoragePermissionResult(granted) },
            StringDecoder.decode("")
        )
    }

    // Saves the share card to the album once storage permission is granted
    private fun onStoragePermissionResult(granted: Boolean) {
        if (granted) {
            // drawToBitmap throws IllegalStateException if clShare has not been laid out.
            shareBitmap = binding.clShare.drawToBitmap()
            shareBitmap?.let {
                val canvas = Canvas(it)
                binding.clShare.draw(canvas)
                // The file name comes from the view's hash code plus a suffix, so repeated saves
                // from the same view reuse the same name.
                ImageSaver.saveBitmap(it, this, binding.clShare.hashCode().toString() + StringDecoder.decode(""))
                // The bitmap is recycled right after saving, so it must not be drawn or shared
                // again.
                it.recycle()
                showToast(StringDecoder.decode(""))
            }
        } else {
            showToast(StringDecoder.decode(""))
        }
    }

    // Returns true when the app needed for the channel is installed, otherwise shows a hint
    private fun checkChannelInstalled(channel: Int): Boolean {
        // Channels 1 and 2 share one install check. Any other id, including 4, falls through to
        // false with no hint.
        when (channel) {
            1, 2 -> {
                if (AppUtils.isAppInstalled(StringDecoder.decode(""))) {
                    return true
                }
                showToast(StringDecoder.decode(""))
            }
            3 -> {
                if (AppUtils.isAppInstalled(StringDecoder.decode(""))) {
                    return true
                }
                showToast(StringDecoder.decode(""))
            }
        }
        return false
    }

    @SuppressLint("")
    override fun initView() {
        AnalyticsReporter.trackEvent(StringDecoder.decode(""), openEntrance, StringDecoder.decode(""))
        val typeface = loadTypeface()
        binding.tvHi.typeface = typeface
        binding.tvAdvice.typeface = typeface
        binding.tvAdvice.text = getString(R.string.app_name)
        binding.tvAppName.text = getString(R.string.app_name)
        binding.tvSearchApp.text = StringDecoder.decode("") + getString(R.string.app_name) + ""
        binding.tvInviteCode.text = inviteCode
        // Posting runs showQrCode after the first layout pass, when ivQrCode has a nonzero width.
        binding.ivQrCode.post {
            showQrCode()
        }

        adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.recycle_item_share) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                // Ids other than 1, 2 and 4 keep the empty name and resource id 0.
                var name = ""
                var resId = 0
                when (item) {
                    1 -> {
                        name = StringDecoder.decode("")
                        resId = R.drawable.mine_invite_share_wx
                    }
                    2 -> {
                        name = StringDecoder.decode("")
                        resId = R.drawable.mine_invite_share_circle
                    }
                    4 -> {
                        name = StringDecoder.decode("")
                        resId = R.drawable.mine_invite_share_album
                    }
                }

                holder.setText(R.id.tv, name)

                holder.setImageResource(R.id.iv_icon, resId)
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                var platform:SHARE_MEDIA? = null
                // position indexes shareChannels, the same list later passed to setList, so cell
                // and id stay aligned.
                when (shareChannels[position]) {
                    1 -> {
                        AnalyticsReporter.trackEvent(StringDecoder.decode(""), openEntrance, StringDecoder.decode(""))
                        if (!checkChannelInstalled(shareChannels[position])) return@setOnItemClickListener
                        platform = SHARE_MEDIA.WEIXIN
                    }
                    2 -> {
                        AnalyticsReporter.trackEvent(StringDecoder.decode(""), openEntrance, StringDecoder.decode(""))
                        if (!checkChannelInstalled(shareChannels[position])) return@setOnItemClickListener
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE
                    }
                    3 -> {
                        AnalyticsReporter.trackEvent(StringDecoder.decode(""), openEntrance, StringDecoder.decode(""))
                        if (!checkChannelInstalled(shareChannels[position])) return@setOnItemClickListener
                        platform = SHARE_MEDIA.QQ
                    }
                    4 -> {
                        AnalyticsReporter.trackEvent(StringDecoder.decode(""), openEntrance, StringDecoder.decode(""))
                        // Saving to the album goes through the permission flow, not the share SDK,
                        // so it returns before the platform block.
                        requestStoragePermission()
                        return@setOnItemClickListener
                    }
                }
                // platform stays null only for ids matched by no branch above, and then nothing is
                // shared.
                if (platform != null) {
                    // A fresh snapshot is taken for each share and wrapped in a UMImage for the
                    // selected platform.
                    shareBitmap = binding.clShare.drawToBitmap()
                    ShareAction(this@InviteActivity)
                        .withMedia(UMImage(this@InviteActivity, shareBitmap))
                        .setPlatform(platform)
                        .share()
                }
            }
        }

        // With three columns, the three listed channels fill one row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        adapter.setList(shareChannels)
    }

    override fun initData() {
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityInviteBinding {
        // Provides the view binding that every binding reference in this activity uses.
        return ActivityInviteBinding.inflate(inflater)
    }
}
