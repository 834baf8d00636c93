/*
 * Lets the user pick an import source from a list, then opens a system file picker, checks the
 * chosen file and hands it to FileLoader for parsing. The `type` field is shared state. selectItem
 * sets it, and it then drives the help texts, the helper app that is launched, the picker's MIME
 * types, the loader and the analytics values. The import button checks the stored token and a
 * per-account count. It then goes either to SceneNavigator or to the permission request and the
 * picker. The picked URI comes back through onActivityResult and goes to handlePickedFile on a
 * background runner, which returns to the UI thread to parse the file or to ask about a duplicate
 * name first.
 */
package com.xm.bk.bill.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.setVisible
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.ActivityImportBillBinding
import com.xm.bk.bill.ui.dialog.ImportDuplicateDialog
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.ui.dialog.LoadingDialog
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bk.model.MemberManager
import com.obraren.tool.base.ext.setClick
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import com.obraren.tool.utils.permission.PermissionGuideActivity
import java.io.File
import unnamed.AnalyticsReporter
import unnamed.Constants
import unnamed.DialogLauncher
import unnamed.FileLoader
import unnamed.FilePathResolver
import unnamed.ImportRepository
import unnamed.SelectableOption

@Route(path = "/bill/import")
class ImportBillActivity: BKBaseActivity<ActivityImportBillBinding>() {
    /**
     * Assigned only in initRecyclerview, which initView calls, so selectItem must not run before
     * initView or the lateinit access throws.
     */
    private lateinit var adapter: BaseQuickAdapter<SelectableOption, BaseViewHolder>
    /**
     * The picker started in requestFilePermissionAndPick uses this code, and onActivityResult
     * reacts only to results that carry it.
     */
    private val requestCode = 1024
    /**
     * The adapter is given this same list, so changing `check` here and notifying is enough to
     * redraw. The first entry starts checked, matching the initial `type` below.
     */
    private val items = arrayListOf(
        SelectableOption(StringDecoder.decode(""),
            Constants.instance.one, true),
        SelectableOption(StringDecoder.decode(""),
            Constants.instance.two)
    )
    private var type = Constants.instance.one


    /**
     * For `one` and `two`, the app is launched by package name if it is installed, otherwise a
     * toast is shown. Each branch reports its own event. `three` only reports, and any other value
     * does nothing.
     */
    private fun launchTargetApp() {
        if (type == Constants.instance.one) {
            val packageName = StringDecoder.decode("")
            if (AppUtils.isAppInstalled(packageName)) {
                AppUtils.launchApp(packageName)
            } else {
                showToast(StringDecoder.decode(""))
            }
            AnalyticsReporter.report(eventName = StringDecoder.decode(""))
        } else if (type == Constants.instance.two) {
            val packageName = StringDecoder.decode("")
            if (AppUtils.isAppInstalled(packageName)) {
                AppUtils.launchApp(packageName)
            } else {
                showToast(StringDecoder.decode(""))
            }
            AnalyticsReporter.report(eventName = StringDecoder.decode(""))
        } else if (type == Constants.instance.three) {
            AnalyticsReporter.report(eventName = StringDecoder.decode(""))
        }
    }
    private fun initRecyclerview() {
        adapter = object : BaseQuickAdapter<SelectableOption, BaseViewHolder>(R.layout.item_import_bill, items) {
            override fun convert(holder: BaseViewHolder, item: SelectableOption) {
                // Runs on every bind, so the icon always reflects the item's current `check` flag
                // after notifyDataSetChanged.
                holder.setText(R.id.tv_title, item.title)
                    .setImageResource(R.id.iv_check,
                        if (item.check) {
                            R.drawable.bill_icon_i_check
                        } else {
                            R.drawable.bill_icon_i_uncheck
                        }
                    )
                // The listener is set again on each bind, so a recycled row calls selectItem with
                // the item it now shows rather than an earlier one.
                holder.itemView.setClick {
                    selectItem(item)
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initView() {
        binding.backIcon.setClick {
            onBackPressed()
        }
        binding.importBillText.setClick {
            AnalyticsReporter.report(eventName = StringDecoder.decode(""), values = listOf(Constants.instance.describe(type)))
            var isRegister = false
            val token = AccountSession.getToken()
            // An empty token counts as not logged in. The user gets a toast and a dialog, and the
            // import stops here.
            isRegister = token.isNotEmpty()

            if (!isRegister) {
                showToast(StringDecoder.decode(""))
                DialogLauncher.showDialog(supportFragmentManager)
                return@setClick
            }
            val accountId = token
            // The key is a fixed prefix joined to the token, so each account has its own counter.
            // If no value is stored, it reads as 0.
            val count: Int  = SpUtils.getInt( StringDecoder.decode("")+accountId,
                0)

            val key = AppConfigBean.billType
            // When canUseFeature returns true, the screen goes to SceneNavigator with scene 1 and
            // the billType key instead of the picker. Only a false result opens the file picker.
            if(MemberManager.canUseFeature(key,count)) {
                SceneNavigator.launchSceneSimple(this, 1, key)
            } else {
                requestFilePermissionAndPick()
            }
        }
        binding.manageBillText.setClick {
            AnalyticsReporter.report(eventName = StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        }
        binding.helpActionText.setClick {
            launchTargetApp()
        }

        initRecyclerview()
        AnalyticsReporter.report(eventName = StringDecoder.decode(""))
    }

    override fun initData() {

    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityImportBillBinding {
        return ActivityImportBillBinding.inflate(inflater)
    }

    /**
     * Updates `type` first, so the texts chosen below and any later picker, parse or analytics
     * call use the new source. For `three`, both description layouts keep their current
     * visibility. An unknown type clears all three texts.
     */
    fun selectItem(item: SelectableOption) {
        type = item.type
        val (descTitle, descContent, selectFilePathText) = if (type == Constants.instance.one) {
            binding.wechatDescLayout.setVisible()
            binding.alipayDescLayout.setGone()
            Triple(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        } else if (type == Constants.instance.two) {
            binding.wechatDescLayout.setGone()
            binding.alipayDescLayout.setVisible()
            Triple(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        } else if (type == Constants.instance.three) {
            Triple(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        } else {
            Triple("", "", "")
        }

        binding.helpTitleText.text = descTitle
        binding.helpActionText.text = descContent
        binding.importBillText.text = selectFilePathText

        // Clearing every item and then marking one keeps exactly one row checked. A full refresh
        // is used because the previously checked position is not tracked.
        items.forEach { it.check = false }
        item.check = true
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another request code, or with no Intent or URI, are ignored.
        if (requestCode == this.requestCode && data != null) {
            val uri = data.data
            if (uri != null) {
                // Path resolution and file checks run off the main thread. The results come back
                // through AsyncRunner.runOnUiThread below.
                AsyncRunner.execute {
                    handlePickedFile(uri)
                }
            }
        }
    }

    private fun handlePickedFile(uri: Uri) {
        val filePath = FilePathResolver.resolve(this, uri)
        LogUtils2.d(javaClass.getSimpleName(), StringDecoder.decode("")+ filePath)
        // Each rejection below follows the same pattern: report an event tagged with
        // describe(type), show a toast and return without parsing.
        if (filePath.isEmpty()) {
            showToast(StringDecoder.decode(""))
            AnalyticsReporter.report(eventName = StringDecoder.decode(""), values = listOf(Constants.instance.describe(type)))
            return
        }
        val file = File(filePath)
        if (!file.exists()) {
            AnalyticsReporter.report(eventName = StringDecoder.decode(""), values = listOf(Constants.instance.describe(type)))
            showToast(StringDecoder.decode(""))
            return
        }
        val suffixList = listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // The extension is lowercased before the lookup, so a name with an uppercase extension
        // still matches a lowercase entry in the list.
        if (!suffixList.contains(file.extension.lowercase())) {
            AnalyticsReporter.report(eventName = StringDecoder.decode(""), values = listOf(Constants.instance.describe(type)))
            showToast(StringDecoder.decode(""))
            return
        }
        // size limit in KB
        if (file.length() / 1024 > 50) {
            // Integer division truncates. 52,223 bytes gives 51.0 and truncates to 50, so it
            // passes. 52,224 bytes gives exactly 51, so it is rejected.
            AnalyticsReporter.report(eventName = StringDecoder.decode(""), values = listOf(Constants.instance.describe(type)))
            showToast(StringDecoder.decode(""))
            return
        }
        // Duplicates are detected only by file name through ImportRepository. A stored entry with
        // the same name triggers the confirmation dialog, even if the content differs.
        val billFile = ImportRepository.findByName(file.name)
        if (billFile == null) {
            // startParse shows a dialog and starts navigation, so it is posted back to the UI
            // thread from the worker.
            AsyncRunner.runOnUiThread {
                startParse(filePath)
            }
        } else {
            AsyncRunner.runOnUiThread {
                AnalyticsReporter.report(eventName = StringDecoder.decode(""))
                showDuplicateDialog(filePath)
            }
        }
    }

    /**
     * Shows a loading dialog while FileLoader processes the file for the current `type`. The
     * callback closes the dialog and then either opens the result route with `type` as an int
     * extra, or reports the failure and shows the loader's message.
     */
    private fun startParse(filePath: String) {
        AnalyticsReporter.report(eventName = StringDecoder.decode(""), values = listOf(Constants.instance.describe(type)))
        val loading = LoadingDialog(StringDecoder.decode(""))
        loading.showAllowingStateLoss(supportFragmentManager, "")
        FileLoader.load(
            type,
            filePath
        ) { isSuccess, message ->
            if (loading.isAdded && !loading.isRemoving) {
                loading.dismissAllowingStateLoss()
            }
            if (isSuccess) {
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withInt(StringDecoder.decode(""), type)
                    .navigation()
            } else {
                AnalyticsReporter.report(eventName = StringDecoder.decode(""), values = listOf(Constants.instance.describe(type)))
                showToast(message)
            }
        }
    }
    private fun showDuplicateDialog(filePath: String) {
        // The first callback does nothing. Only the second one parses the file, so a duplicate is
        // imported only if the user confirms.
        val dialog = ImportDuplicateDialog({}, {
            startParse(filePath)
        })
        dialog.showAllowingStateLoss(supportFragmentManager, StringDecoder.decode(""))
    }

    /**
     * The picker is opened only from the grant callback, so the user has to pass through
     * PermissionGuideActivity first.
     */
    private fun requestFilePermissionAndPick() {
        PermissionGuideActivity.requestPermissions(
            this,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            { _, _, _ ->
                val intent = Intent(StringDecoder.decode(""))
                intent.addCategory(StringDecoder.decode(""))
                intent.type = StringDecoder.decode("")
                // `three` gets its own pair of MIME types, and every other type shares the other
                // pair. These extra types narrow what the picker offers, while the extension check
                // in handlePickedFile is applied afterwards.
                val mimeTypes = if (type == Constants.instance.three) {
                    arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
                } else {
                    arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                intent.putExtra(StringDecoder.decode(""), mimeTypes)
                // The result arrives in onActivityResult, matched by `requestCode`.
                startActivityForResult(intent, requestCode)
                AnalyticsReporter.report(eventName = StringDecoder.decode(""), values = listOf(Constants.instance.describe(type)))
            },
            StringDecoder.decode("")
        )
    }
}
