/*
 * Checks MemberManager.canUseFeature against the nonAsset limit from getMemberLimit for a
 * non-member and then a member. Membership is global state. resetMemberState clears it at the
 * start and end. MemberInfoResponse.onSuccess with a MemberBean whose isMember is true sets it, as
 * a server reply would.
 */
package com.xm.bk.model

import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bk.model.net.bean.MemberBean
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * canUseFeature answers true when the user has reached the limit and must upgrade. The feature
 * keys are hidden (all the same), so only the first rule (asset accounts) can be told apart.
 */
@RunWith(RobolectricTestRunner::class)
class MemberManagerTest {

    @Test
    fun nonMemberIsRefusedAtTheLimitAndAMemberIsNot() {
        MemberManager.resetMemberState()
        // A count one below the limit is allowed (false), while a count equal to the limit is
        // refused (true).
        val limit = MemberManager.getMemberLimit().nonAsset
        assertFalse(MemberManager.canUseFeature(AppConfigBean.assetType, limit - 1))
        assertTrue(MemberManager.canUseFeature(AppConfigBean.assetType, limit))
        assertFalse(MemberManager.getMemberInfo().isMember)

        // the server's answer for a member (only this test's own call sets it)
        // (it then starts a label sync, which stops at the hidden request charset)
        runCatching { MemberManager.MemberInfoResponse().onSuccess(MemberBean().apply { isMember = true }) }
        assertTrue(MemberManager.getMemberInfo().isMember)
        // A member is not refused even at a count of 1000.
        assertFalse(MemberManager.canUseFeature(AppConfigBean.assetType, 1000))
        MemberManager.resetMemberState()
        // After the reset, the non-member limit applies again.
        assertTrue(MemberManager.canUseFeature(AppConfigBean.assetType, limit))
    }
}
