/*
 * Initialises AdCore with a bare config and asks its in-app purchase service for the commodity
 * list. It expects a NullPointerException raised in SecureVerifier.getAk before either callback
 * runs.
 */
package com.telmeno.core.support.functions.innerbuy

import com.telmeno.core.adcore.core.AdConfig
import com.telmeno.core.adcore.core.AdCore
import com.telmeno.core.base.net.SecureVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * In-app purchase: the commodity list request is signed with the ak/sk that ModuleService's
 * IModuleSceneAdService holds; its implementation class is hidden, so the request stops before it is sent.
 */
@RunWith(RobolectricTestRunner::class)
class InnerBuyFunctionTest {

    @Test
    fun commodityListRequestStopsAtTheSigningKeysOfModuleService() {
        AdCore.init(RuntimeEnvironment.getApplication(), AdConfig.builder().appId("app").build())
        var answered = false

        // assertThrows returns the thrown exception so its stack can be inspected below. Passing
        // also shows the call throws on the test thread itself.
        val error = assertThrows(NullPointerException::class.java) {
            AdCore.getInnerBuyService().queryCommodityList({ answered = true }, { answered = true })
        }

        assertEquals(SecureVerifier::class.java.name, error.stackTrace[0].className)
        assertEquals("getAk", error.stackTrace[0].methodName)
        // The success and failure callbacks both set the flag, so false shows the request never
        // came back either way.
        assertFalse(answered)
    }
}
