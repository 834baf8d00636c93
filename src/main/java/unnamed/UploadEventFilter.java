/*
 * Decides whether a statistics event, given by its key and JSON body, should be filtered. It reads
 * the scene-ad service's filter list on every call and falls back to a wrapped filter when no rule
 * here matches.
 */
package unnamed;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.statistics.support.JsonEventFilter;

import java.util.List;

import org.json.JSONObject;
import com.quavafen.template.StringDecoder;

class UploadEventFilter implements JsonEventFilter{
    private final JsonEventFilter delegate;

    UploadEventFilter(JsonEventFilter delegate){
        this.delegate = delegate;
    }

    @Override
    public boolean accept(String key, JSONObject jsonObject) {
        List<String> filterUploadEventList = ModuleService.getService(IModuleSceneAdService.class).getFilterUploadEventList();
        boolean fieldIsZero = jsonObject.optInt(StringDecoder.decode("")) == 0;
        boolean infilterList = filterUploadEventList != null && filterUploadEventList.size() > 0 && filterUploadEventList.contains(key);
        boolean neq200 = infilterList && jsonObject.optInt(StringDecoder.decode("")) != 200;
        boolean isFirstKey = StringDecoder.decode("").equals(key);
        boolean isSecondKey = StringDecoder.decode("").equals(key);
        boolean isThirdKey = StringDecoder.decode("").equals(key);
        if(isSecondKey || isThirdKey || isFirstKey){
            // Each of the three special keys has its own rule. The second matches when a decoded
            // field is 0, which includes a missing field because optInt defaults to 0. The third
            // matches when it is listed and a field is not 200. The first matches whenever it is
            // listed. Any other key matches when it is listed.
            if( (isSecondKey && fieldIsZero) || (isThirdKey && neq200) || (isFirstKey && infilterList)){
                return true;
            }
        }else if(infilterList){
            return true;
        }
        // Not matched here: fall back to the wrapped filter
        return this.delegate != null && this.delegate.accept(key, jsonObject);

    }
}
