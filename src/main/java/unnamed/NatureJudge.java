/*
 * Contract for an asynchronous judgement of a PrejudgeNatureBean, whose Boolean result arrives
 * through JudgeCallback.
 */
package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public interface NatureJudge {
    public interface JudgeCallback {
        /** result 为空表示不改变服务端的判定 */
        void onJudgeFinish(Boolean result);
    }

    void judge(PrejudgeNatureBean natureBean, JudgeCallback callback);
}
