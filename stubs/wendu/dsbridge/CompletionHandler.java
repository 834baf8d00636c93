// Stand-in for DSBridge (wendu.dsbridge), which is not served. Only the members the app calls: a WebView
// whose page can call the methods of the objects added with addJavascriptInterface(Object).
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
