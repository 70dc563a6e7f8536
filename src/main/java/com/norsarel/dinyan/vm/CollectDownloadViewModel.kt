/*
 * Publishes under "LIST" either the collected rings or one ring per file in filesDir/ring, sorted
 * by path, with the name without extension and the full path as url; a missing folder gives an
 * empty list.
 */
package com.norsarel.dinyan.vm

import com.calbevik.common.CApplication
import com.norsarel.dinyan.base.utils.CollectRingUtils
import com.norsarel.dinyan.jy.base.BaseViewModel
import com.norsarel.dinyan.model.HotRingBean
import java.io.File

class CollectDownloadViewModel : BaseViewModel() {
    var isCollect = false

    fun getList() {
        getLiveData("LIST").value = if (isCollect) CollectRingUtils.getCollectList()
        else File(CApplication.getInstance().filesDir, "ring").listFiles().orEmpty().sorted()
            .map { HotRingBean(it.nameWithoutExtension, it.path) }
    }
}
