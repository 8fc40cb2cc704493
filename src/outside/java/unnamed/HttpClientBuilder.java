/*
 * Mutable holder of client settings whose constructor fills defaults: a connection pool, empty
 * interceptor lists, retry and redirect flags, authenticators, the platform socket factory,
 * connection specs and protocols, timeouts and a minimum body size. Fields are public and are read
 * or changed directly. Those the constructor leaves unset, such as dispatcher, cookieJar, cache,
 * proxySelector, sslSocketFactory, trustManager and hostnameVerifier, start as null.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientBuilder {
	public ServiceAdapter dispatcher;
	public MultiRoleHolder connectionPool;
	/**
	 * Final lists created empty; callers add to them rather than replacing them.
	 */
	public final ArrayList interceptors;
	public final ArrayList networkInterceptors;
	public IdGenerator eventListenerFactory;
	public boolean retryOnConnectionFailure;
	public SharedDefaults authenticator;
	public boolean followRedirects;
	public boolean followSslRedirects;
	public CookieStorage cookieJar;
	public GalleryBridge cache;
	public ProxySelector proxySelector;
	public SharedDefaults proxyAuthenticator;
	public SocketFactory socketFactory;
	public SSLSocketFactory sslSocketFactory;
	public X509TrustManager trustManager;
	public List connectionSpecs;
	public List protocols;
	public TransactionRunner hostnameVerifier;
	public CertificateHostnameVerifier dns;
	public int connectTimeout;
	public int readTimeout;
	public int writeTimeout;
	public int pingInterval;
	public long minimumBodySize;
	public boolean verifyHostnames;
	public PlateSource eventListener;
	public ItemStore certificatePinner;
	public SharedDefaults defaultAuthenticator;

	public HttpClientBuilder() {
		TimeZone timeZone = Util.TIME_ZONE;
		this.connectionPool = new MultiRoleHolder(13);
		this.interceptors = new ArrayList();
		this.networkInterceptors = new ArrayList();
		this.eventListenerFactory = new IdGenerator(22);
		this.retryOnConnectionFailure = true;
		this.followRedirects = true;
		// The same default is shared by authenticator and defaultAuthenticator, while
		// proxyAuthenticator gets PROXY_DEFAULT.
		SharedDefaults consumer = SharedDefaults.DEFAULT;
		this.authenticator = consumer;
		this.followSslRedirects = true;
		this.verifyHostnames = true;
		this.certificatePinner = ItemStore.DEFAULT;
		this.proxyAuthenticator = SharedDefaults.PROXY_DEFAULT;
		this.defaultAuthenticator = consumer;
		SocketFactory socketFactory = SocketFactory.getDefault();
		// Fails fast with NullPointerException if the platform returns no default socket factory.
		socketFactory.getClass();
		this.socketFactory = socketFactory;
		this.connectionSpecs = ConnectionDefaults.CONNECTION_SPECS;
		this.protocols = ConnectionDefaults.PROTOCOLS;
		this.dns = CertificateHostnameVerifier.INSTANCE;
		this.eventListener = PlateSource.DEFAULT;
		// Connect, read and write timeouts all default to 10000, and the ping interval to 60000.
		this.connectTimeout = 10000;
		this.readTimeout = 10000;
		this.writeTimeout = 10000;
		this.pingInterval = 60000;
		this.minimumBodySize = 1024L;
	}
}
