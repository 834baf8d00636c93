/*
 * Base dialog fragment that inflates a view binding, applies window layout and cancel rules, and
 * then hands set-up to subclasses. onCreateView inflates through inflateBinding and configures the
 * window and the dialog before returning the root; onViewCreated then calls initView followed by
 * initData. Subclasses shape the window by overriding the width, height, gravity, padding and
 * cancelable hooks. showAllowingStateLoss adds the dialog even after state has been saved.
 */
package com.tools.base.ui.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.tools.base.R

abstract class BaseFragmentDialog<VB : ViewBinding> : AppCompatDialogFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB

    /**
     * Writes a private boolean of DialogFragment by reflection. If the field is missing or cannot
     * be set, the exception is printed and the field is left unchanged.
     */
    private fun setDialogBooleanField(fieldName: String, value: Boolean) {
        try {
            val field = DialogFragment::class.java.getDeclaredField(fieldName)
            field.isAccessible = true
            field.setBoolean(this, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected open fun getWindowPadding(): Rect = Rect(0, 0, 0, 0)

    /**
     * Sets the same two flags that show() sets, then adds the fragment with
     * commitAllowingStateLoss, so it does not throw after onSaveInstanceState, though the
     * transaction can be lost on state restore.
     */
    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // 重置 Dialog 关闭相关的字段
        setDialogBooleanField("mDismissed", false)
        setDialogBooleanField("mShownByMe", true)

        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected open fun isCancelableByUser(): Boolean = false

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    protected open fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    protected open fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    protected open fun getDialogGravity(): Int = Gravity.CENTER


    protected open fun applyWindowParams() {
        dialog?.window?.let { window ->
            // 设置透明背景和边距
            window.setBackgroundDrawableResource(android.R.color.transparent)
            getWindowPadding().let { padding ->
                window.decorView.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            }
            window.attributes.apply {
                gravity = getDialogGravity()
                width = getDialogWidth()
                height = getDialogHeight()
                // Reassigning the attributes is what makes the window apply the new gravity, width
                // and height.
                window.attributes = this

                // Only bottom-gravity dialogs get the bk_common_animation_dialog animations; other
                // gravities keep the default.
                if (gravity == Gravity.BOTTOM) {
                    window.setWindowAnimations(R.style.bk_common_animation_dialog)
                }
            }

        }
    }

    open fun applyDialogConfig() {
        dialog?.setCancelable(isCancelableByUser())
        dialog?.setCanceledOnTouchOutside(isCancelableByUser())
        // Back is consumed while the dialog is not cancelable, so it stays open; returning false
        // lets the default back handling run.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK && !isCancelableByUser()) {
                    return true
                }
                return false
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container)
        // DialogFragment creates its dialog before onCreateView, so dialog?.window is available
        // here for configuration.
        applyWindowParams()
        applyDialogConfig()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
    }


}
