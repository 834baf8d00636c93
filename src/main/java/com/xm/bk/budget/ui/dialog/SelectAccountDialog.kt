/*
 * Lists the current user's asset accounts and passes the tapped account, or null on close, back to
 * the caller before dismissing. loadData collects an asset flow for the user and refills one
 * shared list in place; the adapter and the title decoration both read that list, so each emission
 * redraws it. The adapter must be created in onCreate before loadData runs, because every emission
 * notifies it. The add row sends the user elsewhere: a dialog when no nickname is set, a
 * member-limit check and scene launch, or an asset-type picker followed by a routed screen.
 */
package com.xm.bk.budget.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.LayoutSelectAssetsAccountDialogBinding
import com.xm.bk.budget.ui.widgets.TitleItemDecoration
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.obraren.tool.utils.AsyncRunner
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.AssetRepository
import unnamed.DialogLauncher
import unnamed.IconResolver
import unnamed.ResultSupplier
import unnamed.UnaryFunction

class SelectAccountDialog(
    private val activity: AppCompatActivity,
    private val includeDefault: Boolean,
    private val onConfirm: ResultSupplier<Unit>?,
    private val onItemSelected: UnaryFunction<in AssetEntity?, Unit>
) : BaseDialog(
    activity
) {
    /**
     * Stays the same instance for the dialog's lifetime because the adapter and
     * TitleItemDecoration hold references to it. Updates clear and refill it rather than replace
     * it.
     */
    private val assets: MutableList<AssetEntity> = ArrayList()
    private val binding: LayoutSelectAssetsAccountDialogBinding =
        LayoutSelectAssetsAccountDialogBinding.inflate(activity.getSystemService(StringDecoder.decode("")) as LayoutInflater)
    private lateinit var adapter: BaseQuickAdapter<AssetEntity, BaseViewHolder>

    init {
        setContentView(binding.getRoot())
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // onConfirm runs on every tap, before any check decides whether adding goes ahead. The
        // count passed to canUseFeature leaves out accounts whose assetId is 1, so it is the same
        // whether or not includeDefault kept that account in the list.
        binding.addAssetsAccountLayout.setOnClickListener { v ->
            onConfirm?.invoke()
            if (AccountSession.getNickname().isEmpty()) {
                showToast(StringDecoder.decode(""))
                DialogLauncher.showDialog(activity.getSupportFragmentManager())
                return@setOnClickListener
            }
            val memberManager = MemberManager
            val featureKey = AppConfigBean.assetType
            val list =
                assets.filter { asset -> asset.assetId == null || asset.assetId != 1L }
            if (memberManager.canUseFeature(featureKey, list.size)) {
                val memberInfo = MemberManager
                if (memberInfo.getMemberInfo().isMember()) {
                    val asset = memberInfo.getMemberLimit().asset
                    val y = assets.filter { assets ->
                        assets.assetId == null || assets.assetId != 1L
                    }
                    // Members are blocked once their asset limit is reached. With a limit of 5 and
                    // five counted accounts, 5 <= 5 shows a toast and stops, while four accounts
                    // go on to the scene launch.
                    if (asset <= y.size) {
                        showToast(StringDecoder.decode(""))
                        return@setOnClickListener
                    }
                }
                SceneNavigator.launchSceneSimple(
                    activity,
                    1,
                    AppConfigBean.assetType
                )
            } else {
                // When canUseFeature refuses, the user picks a type instead, and that int is sent
                // as an extra on the routed navigation.
                AssetsTypeDialog(
                    context
                ) { type ->
                    ARouter.getInstance().build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), type)
                        .navigation()
                }.show()
            }
        }
        adapter =
            object : BaseQuickAdapter<AssetEntity, BaseViewHolder>(R.layout.item_account_dialog, assets) {
                override fun convert(
                    baseViewHolder: BaseViewHolder,
                    assetEntity: AssetEntity
                ) {
                    baseViewHolder.setText(R.id.tv_name, assetEntity.name)
                    // Accounts of type 0 show an empty amount instead of a formatted number.
                    if (assetEntity.assetType == 0) {
                        baseViewHolder.setText(R.id.tv_amount, "")
                    } else {
                        baseViewHolder.setText(
                            R.id.tv_amount,
                            DecimalFormat(StringDecoder.decode(""))
                                .format(assetEntity.amount.toDouble())
                        )
                    }
                    baseViewHolder.setImageResource(
                        R.id.iv_icon,
                        IconResolver.getDrawableId(assetEntity.icon)
                    )
                }
            }
        binding.accountList.layoutManager =
            LinearLayoutManager(binding.accountList.context, RecyclerView.VERTICAL, false)
        binding.accountList.setAdapter(adapter)
        binding.accountList.addItemDecoration(TitleItemDecoration(assets))
        // The position indexes assets directly, which lines up with the adapter because both use
        // the same list.
        adapter.setOnItemClickListener { _adapter, _, i ->
            onItemSelected.invoke(assets[i])
            dismiss()
        }
        // Passing null lets the caller tell a close apart from a choice.
        binding.ivClose.setOnClickListener { v ->
            onItemSelected.invoke(null)
            dismiss()
        }
        loadData()
    }

    private fun loadData() {
        // Collection runs in the activity's lifecycle scope, so it is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            AssetRepository
                .observeAssets(AccountSession.getUserId())
                .collect(object : FlowCollector<List<AssetEntity>> {
                    override suspend fun emit(assetEntities: List<AssetEntity>) {
                        AsyncRunner.runOnMainThread {
                            assets.clear()
                            // Without includeDefault, only the account with assetId 1 is dropped.
                            // Accounts with a null id are kept.
                            if (!includeDefault) {
                                assets.addAll(assetEntities.filter { assets ->
                                    assets.assetId == null || assets.assetId != 1L
                                })
                            } else {
                                assets.addAll(assetEntities)
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                })
        }
    }

}
