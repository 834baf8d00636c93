/*
 * Builder contract: addParam calls chain, then request issues the call.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

public interface ApiRequestBuilder {

    ApiRequestBuilder addParam(String key, Object value);

    <T> ApiCall request(IResponse<T> callback);

}
