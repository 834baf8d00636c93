/*
 * Shows a QR code image that the user can save into the device gallery, after which the screen
 * sets RESULT_OK and closes. It is opened for a result with request code 10001 through start, so
 * the caller learns of a save in its onActivityResult. A page view is reported when the view is
 * set up.
 */
package com.xm.bk.user.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.LayoutInflater
import com.blankj.utilcode.util.AppUtils
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.user.databinding.ActivityBindServiceWechatBinding
import com.obraren.tool.utils.BitmapUtils
import kotlin.jvm.JvmStatic
import unnamed.AnalyticsReporter

/**
 * @Description 服务号绑定
 */
class BindServiceWechatActivity : BKBaseActivity<ActivityBindServiceWechatBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityBindServiceWechatBinding {
        return ActivityBindServiceWechatBinding.inflate(inflater)
    }

    override fun initData() {}

    override fun initView() {
        AnalyticsReporter.trackPageView(StringDecoder.decode(""), action = StringDecoder.decode(""))

        binding.ivBack.setOnClickListener { finish() }
        binding.tvSaveQrcode.setOnClickListener {
            val bitmap = BitmapUtils.drawableToBitmap(binding.qrcodeView.drawable)
            // If the drawable cannot be turned into a bitmap, nothing happens: the screen stays
            // open and no result is set.
            bitmap?.let {
                saveImageToGallery(this, bitmap)
                // This runs even when saving threw, because saveImageToGallery catches and only
                // prints the exception.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun saveImageToGallery(context: Context, bitmap: Bitmap) {
        try {
            // The toast below is shown only if this insert into the gallery returns without
            // throwing.
            MediaStore.Images.Media.insertImage(
                context.contentResolver, bitmap,
                "${AppUtils.getAppName()}${StringDecoder.decode("")}",
                StringDecoder.decode("")
            )
            showToast(StringDecoder.decode(""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // Callers must check for this request code (10001) when handling the result.
            activity.startActivityForResult(Intent(activity, BindServiceWechatActivity::class.java), 10001)
        }
    }
}
