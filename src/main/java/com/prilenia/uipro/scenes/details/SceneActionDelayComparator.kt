/*
 * Orders scene actions by their delay values, so sorting with it puts smaller delays first.
 */
package com.prilenia.uipro.scenes.details

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction

private class SceneActionDelayComparator<T : Any> : Comparator<HttpSceneAction> {
    override fun compare(a: HttpSceneAction, b: HttpSceneAction): Int = compareValues(a.delay, b.delay)
}
