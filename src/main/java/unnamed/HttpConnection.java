/*
 * Wraps one java.net URLConnection behind the NetConnection interface. The constructor opens it,
 * through a proxy when one is given, turns off automatic redirects for HTTP and applies any
 * timeouts that are set. The other methods pass headers, request method, connect, response reading
 * and closing straight to that connection. ConnectionFactory builds these wrappers from URL
 * strings for ConnectionProvider.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class HttpConnection implements NetConnection {

  /**
   * Set once in the constructor and shared by every method; it may be a non-HTTP URLConnection,
   * which is why several methods check its type.
   */
  protected URLConnection connection;

  public static class ConnectionFactory implements ConnectionProvider.Factory {

    /**
     * Handed to each connection this factory opens; when it is null the connection gets no proxy
     * and keeps the default timeouts.
     */
    private ConnectionOptions options;

    public ConnectionFactory() {
      this(null);
    }

    public ConnectionFactory(ConnectionOptions options) {}

    @Override
    public NetConnection open(String url) throws IOException {
      return new HttpConnection(url, this.options);
    }
  }

  public static class ConnectionOptions {

    private Integer readTimeout;

    private Integer connectTimeout;

    private Proxy proxy;
  }

  public HttpConnection(String location, ConnectionOptions options) throws IOException {
    this(new URL(location), options);
  }

  public HttpConnection(URL location, ConnectionOptions options) throws IOException {
    if (options != null && options.proxy != null) {
      connection = location.openConnection(options.proxy);
    } else {
      connection = location.openConnection();
    }
    // Redirects are not followed, so a 3xx status and its Location header reach the caller through
    // getResponseCode and getHeaderField.
    if (this.connection instanceof HttpURLConnection) {
      HttpURLConnection hucon = ((HttpURLConnection) this.connection);
      hucon.setInstanceFollowRedirects(false);
    }
    if (options != null) {
      if (options.readTimeout != null) {
        this.connection.setReadTimeout(options.readTimeout);
      }
      if (options.connectTimeout != null) {
        this.connection.setConnectTimeout(options.connectTimeout);
      }
    }
  }

  @Override
  public boolean addLongHeader(String key, long value) {
    return false;
  }

  @Override
  public boolean setRequestMethod2(String requestMethod) throws ProtocolException {
    // A non-HTTP connection is left unchanged and false is returned.
    if (this.connection instanceof HttpURLConnection) {
      ((HttpURLConnection) this.connection).setRequestMethod(requestMethod);
      return true;
    }
    return false;
  }

  @Override
  public void addHeader(String key, String value) {
    this.connection.addRequestProperty(key, value);
  }

  @Override
  public void execute() throws IOException {
    this.connection.connect();
  }

  @Override
  public InputStream getInputStream() throws IOException {
    return this.connection.getInputStream();
  }

  @Override
  public int getResponseCode() throws IOException {
    // 0 stands for "no status" when the connection is not HTTP.
    return (this.connection
            instanceof HttpURLConnection)
        ? ((HttpURLConnection) this.connection).getResponseCode()
        : 0;
  }

  @Override
  public Map<String, List<String>> getHeaderFields() {
    return this.connection.getHeaderFields();
  }

  @Override
  public Map<String, List<String>> getRequestProperties() {
    return this.connection.getRequestProperties();
  }

  @Override
  public String getHeaderField(String header) {
    return this.connection.getHeaderField(header);
  }

  @Override
  public void closeInput() {
    // getInputStream connects first if needed, and any IOException it throws, such as one for an
    // error status, is swallowed.
    try {
      connection.getInputStream().close();
    } catch (IOException ignored) {
    }
  }
}
