/*
 * Builds a screen for adding an asset account of the routed accountType. It shows a five-column
 * grid of name and icon pairs from AssetViewModel, a name field, an amount field and, for the
 * large type, a second amount saved as cardLimit. Tapping a grid cell copies its name into
 * editText1, except cell 1 for non-small types, which opens another route for a result that
 * onActivityResult writes back into that cell. onSaveClick validates the session and inputs,
 * builds an AssetEntity and hands it to the view model, whose save result closes the screen or
 * shows a toast.
 */
package com.xm.bk.budget.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder.decode
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.ActivityAddAssetsAccountBinding
import com.xm.bk.budget.ui.viewmodel.AssetViewModel
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.AssetEntity
import unnamed.AnalyticsReporter
import unnamed.DialogLauncher
import unnamed.IconResolver
import unnamed.WidgetSizes
import java.math.BigDecimal

@Route(path = "/assets/account/add")
class AddAssetsAccountActivity : BKBaseActivity<ActivityAddAssetsAccountBinding>() {

    /**
     * Backed by accountTypes itself, so changing that list and then calling notifyDataSetChanged
     * is what refreshes the grid; lateinit, so initAdapter must run before the legend observer
     * fires.
     */
    private lateinit var adapter: BaseQuickAdapter<Pair<String, String>, BaseViewHolder>
    /**
     * Index into accountTypes of the checked cell. It also picks the icon that is saved and the
     * entry that onActivityResult overwrites. It starts at 0 to match the first name written into
     * editText1 when the legend arrives.
     */
    private var selectedPosition = 0

    /**
     * Injected by ARouter from the launching extras; middle is the default.
     */
    @Autowired
    @JvmField
    var accountType = WidgetSizes.instance.middle
    /**
     * Each pair is (display name, icon key); the key is resolved through
     * IconResolver.getDrawableId and stored as the asset icon.
     */
    private val accountTypes: MutableList<Pair<String, String>> = mutableListOf()
    private val viewModel by viewModels<AssetViewModel>()


    private fun initAdapter() {
        adapter = object :
            BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
                R.layout.item_asset_account_type, accountTypes
            ) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                // Every visible cell is rebound on notifyDataSetChanged, so the previous cell
                // loses its check mark and only the cell at selectedPosition keeps it.
                if (holder.bindingAdapterPosition == selectedPosition) {
                    holder.setVisible(R.id.iv_selected, true)
                } else {
                    holder.setVisible(R.id.iv_selected, false)
                }
                holder.setText(R.id.tv_name, item.first)
                holder.setImageResource(R.id.iv_icon, IconResolver.getDrawableId(item.second))
            }

        }
        binding.rvAccount.layoutManager = GridLayoutManager(this, 5)
        binding.rvAccount.adapter = adapter
        // On the routed branch the name field is cleared and the grid is not refreshed, so the
        // check mark moves only once onActivityResult refreshes the grid. For a small type,
        // tapping position 1 takes the else branch and copies accountTypes[1].first.
        adapter.setOnItemClickListener { _, _, pos ->
            selectedPosition = pos
            // 第二项跳转选择账户，结果见 onActivityResult
            if (accountType != WidgetSizes.instance.small && pos == 1) {
                ARouter.getInstance()
                    .build(decode(""))
                    .navigation(this, selectAccountRequestCode)
                binding.editText1.setText("")
            } else {
                binding.editText1.setText(accountTypes[pos].first)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initInputWatcher() {
        binding.editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the name's current length followed by a decoded suffix; null text counts
                // as 0.
                binding.tvLabel3.text = "${s?.length ?: 0}${decode("")}"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Focus starts in the amount field with the cursor after any existing text.
        binding.amountEdit2.requestFocus()
        binding.amountEdit2.setSelection(binding.amountEdit2.text.length)
    }

    override fun initData() {
        // Each emission replaces the whole list and resets the name to entry 0. selectedPosition
        // is not reset, so the check mark stays at its old index.
        viewModel.getLegend().observe(this, {
            accountTypes.clear()
            accountTypes.addAll(it)
            binding.editText1.setText(accountTypes[0].first)
            adapter.notifyDataSetChanged()
        })
        viewModel.loadLegend(accountType)

        // On true, reports the type name and trimmed account name, shows a toast and closes the
        // screen. On false, it only shows a toast, so the user can retry.
        viewModel.getSaveSucceeded().observe(this, {
            if (it) {
                val args = arrayOf(
                    WidgetSizes.instance.nameOf(accountType),
                    binding.editText1.text.toString().trim()
                )
                AnalyticsReporter.instance.trackList(args.toList())
                showToast(decode(""))
                finish()
            } else {
                showToast(decode(""))
            }
        })
    }

    override fun initView() {
        binding.btnSave.setOnClickListener { onSaveClick(it) }
        binding.titleBinding.back.setOnClickListener {
            finish()
        }
        initAdapter()
        // Only the large type also changes tvLabel1 and reveals tvLabel2 and background3. Any
        // other value keeps the layout's default title.
        if (accountType == WidgetSizes.instance.middle) {
            binding.titleBinding.title.text = decode("")
        } else if (accountType == WidgetSizes.instance.large) {
            binding.titleBinding.title.text = decode("")
            binding.tvLabel1.text = decode("")
            binding.tvLabel2.visibility = View.VISIBLE
            binding.background3.visibility = View.VISIBLE
        } else if (accountType == WidgetSizes.instance.small) {
            binding.titleBinding.title.text = decode("")
        }
        initInputWatcher()
    }

    /**
     * The analytics event is sent before any check, so refused taps are reported too.
     */
    private fun onSaveClick(view: View) {
        val args = arrayOf(
            decode(""),
            decode("") + "${WidgetSizes.instance.nameOf(accountType)}" + decode(
                ""
            )
        )
        AnalyticsReporter.instance.trackKeyValue(args[0], args[1])
        // With an empty token nothing is saved: a toast, a referrer and a dialog are shown
        // instead.
        if (AccountSession.getToken().isEmpty()) {
            showToast(decode(""))
            AnalyticsReporter.instance.setReferrer(decode(""))
            DialogLauncher.showDialog(supportFragmentManager)
            return
        }
        val name = binding.editText1.text.toString().trim()
        if (name.isEmpty()) {
            showToast(decode(""))
            return
        }
        val moneyStr = binding.amountEdit2.text.toString().trim()
        if (moneyStr.isEmpty()) {
            showToast(decode(if (accountType == WidgetSizes.instance.large) "" else ""))
            return
        }
        // An empty entry gets a decoded default. The value is parsed only for the large type.
        var invest = binding.amountEdit3.text.toString().trim()
        if (invest.isEmpty()) {
            invest = decode("")
        }

        // For the large type cardLimit is the parsed invest value; other types get zero. The icon
        // comes from the selected grid entry, which after onActivityResult is the returned icon.
        val asset = AssetEntity(
            AccountSession.getUserId(),
            null,
            assetType = accountType,
            name = name,
            amount = BigDecimal(moneyStr),
            cardLimit = if (accountType == WidgetSizes.instance.large) {
                BigDecimal(invest)
            } else BigDecimal(0),
            icon = accountTypes[selectedPosition].second,
            ctime = System.currentTimeMillis()
        )
        viewModel.addNewAssetAccount(asset)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddAssetsAccountBinding {
        return ActivityAddAssetsAccountBinding.inflate(inflater)
    }

    /**
     * The same code is passed to navigation and matched in onActivityResult.
     */
    private val selectAccountRequestCode = 11

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. With null data both extras fall back to empty strings.
        if (requestCode == selectAccountRequestCode) {
            val accountName = data?.getStringExtra(decode("")) ?: ""
            binding.editText1.setText(accountName)
            // With an empty name the user is sent back to the name field; otherwise focus moves to
            // the amount field with the cursor at the end.
            if (binding.editText1.text.isEmpty()) {
                binding.editText1.requestFocus()
            } else {
                binding.amountEdit2.setSelection(binding.amountEdit2.text.length)
                binding.amountEdit2.requestFocus()
            }
            val accountIcon = data?.getStringExtra(decode("")) ?: ""
            var name = accountName
            var icon = accountIcon
            // An empty returned name puts a decoded fallback name and icon, chosen by whether the
            // type is large, into the grid cell, while editText1 stays empty.
            if(name.isEmpty()) {
                name = decode(if (accountType == WidgetSizes.instance.large) "" else "")
                icon = decode(if (accountType == WidgetSizes.instance.large) "" else "")
            }
            // The entry is replaced in place so its grid position and selectedPosition stay
            // aligned, and a later save uses the returned icon.
            accountTypes.removeAt(selectedPosition)
            accountTypes.add(selectedPosition, Pair(name, icon))
            adapter.notifyDataSetChanged()
        }
    }
}
