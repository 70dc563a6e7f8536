/*
 * Builds the view binding and view model from the subclass's type arguments, then calls setView
 * and setData once both exist. getLiveDataValue observes one keyed LiveData of the view model for
 * this activity's lifecycle.
 */
package com.norsarel.dinyan.base

import android.os.Bundle
import android.view.*
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.calbevik.common.ad.util.NativeAdUtil
import com.calbevik.common.base.BaseActivity
import com.norsarel.dinyan.jy.AdJyUtils
import com.norsarel.dinyan.jy.base.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseKtActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    private lateinit var viewRoot: VB
    private var viewModel: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works only when the runtime class directly extends this one with concrete types; an
        // intermediate generic subclass gives type variables, and the cast to Class fails.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // VB must declare a static inflate(LayoutInflater), called with a null receiver.
        viewRoot = (types[0] as Class<*>).getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(viewRoot.root)
        viewModel = ViewModelProvider(this).get(types[1] as Class<VM>)
        setView()
        setData()
    }

    open fun setView() {}

    open fun setData() {}

    fun getViewRoot(): VB? = viewRoot

    fun getViewModel() = viewModel

    fun showInsertScreenAd() = AdJyUtils.showInsert(this, "插屏")

    fun showNativeAd(container: ViewGroup) = NativeAdUtil("原生")

    fun <T> getLiveDataValue(key: String, onChanged: (T) -> Unit) {
        // The cast to T is unchecked, so a value of another type fails inside onChanged.
        viewModel?.getLiveData(key)?.observe(this) { onChanged(it as T) }
    }
}
