/*
 * Inflates the layout from setLayout and creates the binding through the binding class's static
 * bind(View). It then calls setView, setClick and setData in that order, and shows a splash ad
 * last if isShowAd is true. BaseViewModel keeps one MutableLiveData per string key.
 */
package com.norsarel.dinyan.jy.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.*
import androidx.viewbinding.ViewBinding
import com.calbevik.common.base.BaseActivity
import com.norsarel.dinyan.jy.AdJyUtils
import java.lang.reflect.ParameterizedType

abstract class BaseMvvMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    private lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(setLayout(), null)
        setContentView(view)
        // The type argument is read from the direct superclass, so subclasses must extend this
        // class directly with a concrete binding class.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        mBinding = type.getMethod("bind", View::class.java).invoke(null, view) as VB
        setView()
        setClick()
        setData()
        if (isShowAd()) AdJyUtils.showSplash(this, getPlacementId(), getScenarioId())
    }

    fun getMBinding() = mBinding

    abstract fun getMViewModel(): VM?
    abstract fun setView()
    abstract fun setClick()
    abstract fun setData()
    abstract fun setLayout(): Int
    abstract fun getPlacementId(): String
    abstract fun getScenarioId(): String
    abstract fun isShowAd(): Boolean
}

open class BaseViewModel : ViewModel() {
    private val liveData = HashMap<String, MutableLiveData<Any?>>()

    /**
     * getOrPut creates the LiveData on first request, so observers and setters using one key share
     * the same instance.
     */
    fun getLiveData(key: String) = liveData.getOrPut(key) { MutableLiveData() }
}
