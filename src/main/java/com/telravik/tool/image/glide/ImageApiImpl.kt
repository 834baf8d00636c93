/*
 * Collects image-loading settings through chained setters and turns them into one image request
 * when show is called. Each setter stores a value in a field and returns the same instance. show
 * then passes the request through transition, placeholder, error, size and transformation steps in
 * a fixed order before loading it into the view.
 */
package com.telravik.tool.image.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.telravik.tool.image.transformation.CircleCrop
import kotlin.LazyThreadSafetyMode
import unnamed.BlurTransform
import unnamed.CombinedTransformation
import unnamed.CrossFadeFactory
import unnamed.DefaultTransformation
import unnamed.ImageApi
import unnamed.ImageConfig
import unnamed.ImageRequest
import unnamed.ImageRequestFactory
import unnamed.ImageTransformOption
import unnamed.ImageTransformation
import unnamed.ImageTransition
import unnamed.SizeHelper

class ImageApiImpl : ImageApi {

    private var source: Any? = null
    private var placeholder: Any? = null
    private var errorImage: Any? = null

    /**
     * Null means no radius was set, and the cross-fade factory then uses
     * ImageConfig.defaultCornerRadius.
     */
    private var cornerRadius: Int? = null

    /**
     * The zeros are passed to SizeHelper.withSize as they are, and if it returns null the request
     * keeps its own size.
     */
    private var overrideWidth: Int = 0
    private var overrideHeight: Int = 0

    /**
     * The list is created only on the first addTransformation, and NONE mode gives no locking, so
     * the builder is meant for one thread.
     */
    private val transformations = lazy(LazyThreadSafetyMode.NONE) { mutableListOf<ImageTransformOption>() }
    private lateinit var target: ImageView

    override fun setSource(source: Any?): ImageApi {
        this.source = source
        return this
    }

    override fun setPlaceholder(placeholder: Any?): ImageApi {
        this.placeholder = placeholder
        return this
    }

    override fun setError(errorImage: Any?): ImageApi {
        this.errorImage = errorImage
        return this
    }

    override fun setRadius(radiusDp: Int): ImageApi {
        cornerRadius = radiusDp
        return this
    }

    override fun addTransformation(option: ImageTransformOption): ImageApi {
        transformations.value.add(option)
        return this
    }

    override fun setSize(width: Int, height: Int): ImageApi {
        overrideWidth = width
        overrideHeight = height
        return this
    }

    override fun show(view: ImageView) {
        target = view
        val requestBuilder: ImageRequest<Drawable> = ImageRequestFactory.with(view).load(source)
        // The calls are nested, so applyRequestOptions runs first and applyTransformations runs
        // last, just before into.
        applyTransformations(adaptSize(applyError(applyPlaceholder(applyRequestOptions(requestBuilder))))).into(view)
    }

    private fun applyRequestOptions(requestBuilder: ImageRequest<Drawable>): ImageRequest<*> {
        val builder = CrossFadeFactory.Builder(cornerRadius ?: ImageConfig.defaultCornerRadius).setCrossFadeEnabled(true)
        val options =  ImageTransition.withFactory(builder.build())
        return requestBuilder.transition(options)
    }

    private fun applyPlaceholder(request: ImageRequest<*>): ImageRequest<*> {
        var result = request
        when (val value = placeholder) {
            is Int -> {
                // Only a positive Int is applied as a resource id. Zero, negative numbers and
                // types other than Int or Drawable leave the request without a placeholder.
                if (value > 0) {
                    result = result.placeholderRes(value)
                }
            }

            is Drawable -> {
                result = result.placeholderDrawable(value)
            }
        }
        return result
    }

    private fun applyError(request: ImageRequest<*>): ImageRequest<*> {
        var result = request
        when (val value = errorImage) {
            is Drawable -> {
                result = result.errorDrawable(value)
            }

            is Int -> {
                // An Int error image is applied as given, without the positivity check the
                // placeholder uses.
                result = result.errorRes(value)
            }

            else ->{ //应用默认预设
                // This branch covers a null error image and any other type. When
                // ImageConfig.defaultError is null too, no error image is set.
                ImageConfig.defaultError?.let {
                    result = result.errorRes(it) ?: result
                }
            }
        }
        return result
    }

    private fun applyTransformations(request: ImageRequest<*>): ImageRequest<*> {
        val list = mutableListOf<ImageTransformation>()
        // DefaultTransformation is always first, so the combined list is never empty. Custom
        // options follow in the order they were added.
        list.add(DefaultTransformation())
        // Checking isInitialized avoids creating the list when no option was ever added.
        if (transformations.isInitialized()) {
            transformations.value.forEach { option ->
                when (option) {
                    is ImageTransformOption.Transform.CircularCrop -> {
                        // Only the CircularCrop and Blur options turn into transformations, and
                        // every other option kind is skipped.
                        list.add(
                            CircleCrop(
                                option.diameter,
                                option.borderWidth
                            )
                        )
                    }
                    is ImageTransformOption.Transform.Blur ->{
                        list.add(
                            BlurTransform(option.radius)
                        )
                    }
                    else -> {}
                }
            }
        }
        // All transformations are wrapped into one, so they are applied in list order through a
        // single transform call.
        val mo = CombinedTransformation(list)
        return request.transform(mo)
    }

    /** 按指定宽高调整请求尺寸，无结果时返回原请求 */
    private fun adaptSize(request: ImageRequest<*>): ImageRequest<*> {
        return SizeHelper.withSize(overrideWidth ,overrideHeight){ width,height ->
            request.overrideSize(width, height)
        } ?: request
    }
}
