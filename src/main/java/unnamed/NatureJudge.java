package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public interface NatureJudge {
    public interface JudgeCallback {
    }

    void judge(PrejudgeNatureBean natureBean, JudgeCallback callback);
}
