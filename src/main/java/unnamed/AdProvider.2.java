package unnamed;

public interface AdProvider {
    ApiRequestBuilder get(String url);

    ApiRequestBuilder getFallback(String url);
}
