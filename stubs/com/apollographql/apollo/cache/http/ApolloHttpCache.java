// Stand-in for Apollo Android's apollo-http-cache ApolloHttpCache (not served): keeps GraphQL HTTP responses in an
// HttpCacheStore and answers the fetch strategy, expiry and do-not-store headers that apollo-runtime 1.3.0 sets.
package com.apollographql.apollo.cache.http;

import com.apollographql.apollo.api.cache.http.HttpCache;
import com.apollographql.apollo.api.cache.http.HttpCachePolicy;
import com.apollographql.apollo.api.cache.http.HttpCacheRecord;
import com.apollographql.apollo.api.cache.http.HttpCacheRecordEditor;
import com.apollographql.apollo.api.cache.http.HttpCacheStore;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class ApolloHttpCache implements HttpCache {

    private final HttpCacheStore cacheStore;

    public ApolloHttpCache(HttpCacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    @Override
    public void clear() {
        try {
            cacheStore.delete();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void remove(String cacheKey) throws IOException {
        cacheStore.remove(cacheKey);
    }

    @Override
    public void removeQuietly(String cacheKey) {
        try {
            remove(cacheKey);
        } catch (IOException ignored) {
        }
    }

    @Override
    public Response read(String cacheKey) {
        return read(cacheKey, false);
    }

    @Override
    public Response read(String cacheKey, boolean expireAfterRead) {
        try {
            HttpCacheRecord record = cacheStore.cacheRecord(cacheKey);
            if (record == null) {
                return null;
            }
            try {
                BufferedSource headerSource = Okio.buffer(record.headerSource());
                String url = headerSource.readUtf8LineStrict();
                int code = Integer.parseInt(headerSource.readUtf8LineStrict());
                String message = headerSource.readUtf8LineStrict();
                Headers.Builder headers = new Headers.Builder();
                String line;
                while ((line = headerSource.readUtf8Line()) != null && !line.isEmpty()) {
                    headers.add(line);
                }
                Buffer body = new Buffer();
                body.writeAll(record.bodySource());
                Headers built = headers.build();
                String contentType = built.get("Content-Type");
                Response response = new Response.Builder()
                        .request(new Request.Builder().url(url).build())
                        .protocol(Protocol.HTTP_1_1)
                        .code(code)
                        .message(message)
                        .headers(built)
                        .body(ResponseBody.create(contentType == null ? null : MediaType.parse(contentType),
                                body.size(), body))
                        .build();
                if (expireAfterRead) {
                    removeQuietly(cacheKey);
                }
                return response;
            } finally {
                record.close();
            }
        } catch (IOException | RuntimeException e) {
            removeQuietly(cacheKey);
            return null;
        }
    }

    @Override
    public Interceptor interceptor() {
        return this::intercept;
    }

    private Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String cacheKey = request.header(CACHE_KEY_HEADER);
        String strategyName = request.header(CACHE_FETCH_STRATEGY_HEADER);
        if (cacheKey == null || cacheKey.isEmpty() || strategyName == null) {
            return chain.proceed(request);
        }
        HttpCachePolicy.FetchStrategy strategy = HttpCachePolicy.FetchStrategy.valueOf(strategyName);
        switch (strategy) {
            case CACHE_ONLY: {
                Response cached = cached(request, cacheKey);
                if (cached != null) {
                    return cached;
                }
                return new Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(504)
                        .message("Unsatisfiable Request (cache-only)")
                        .body(ResponseBody.create(null, ""))
                        .build();
            }
            case CACHE_FIRST: {
                Response cached = cached(request, cacheKey);
                return cached != null ? cached : network(chain, request, cacheKey);
            }
            case NETWORK_FIRST: {
                Response response;
                try {
                    response = network(chain, request, cacheKey);
                } catch (IOException e) {
                    Response cached = cached(request, cacheKey);
                    if (cached != null) {
                        return cached;
                    }
                    throw e;
                }
                if (!response.isSuccessful()) {
                    Response cached = cached(request, cacheKey);
                    if (cached != null) {
                        response.close();
                        return cached;
                    }
                }
                return response;
            }
            default:
                return network(chain, request, cacheKey);
        }
    }

    /** The stored response if it has not expired, marked as coming from the cache. */
    private Response cached(Request request, String cacheKey) {
        boolean expireAfterRead = Boolean.parseBoolean(request.header(CACHE_EXPIRE_AFTER_READ_HEADER));
        Response response = read(cacheKey, expireAfterRead);
        if (response == null) {
            return null;
        }
        long timeout = parseLong(request.header(CACHE_EXPIRE_TIMEOUT_HEADER));
        long served = parseLong(response.header(CACHE_SERVED_DATE_HEADER));
        if (timeout > 0 && System.currentTimeMillis() - served > timeout) {
            response.close();
            removeQuietly(cacheKey);
            return null;
        }
        return response.newBuilder()
                .request(request)
                .cacheResponse(response.newBuilder().body(null).build())
                .build();
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Fetches from the network and, when successful and allowed, stores a copy under the key. */
    private Response network(Interceptor.Chain chain, Request request, String cacheKey) throws IOException {
        Response response = chain.proceed(request);
        boolean doNotStore = Boolean.parseBoolean(request.header(CACHE_DO_NOT_STORE));
        if (!response.isSuccessful() || doNotStore || response.body() == null) {
            return response;
        }
        // The whole body is read into memory and stored before the response is returned; the
        // library's cache instead copies the body into the record as the caller reads it.
        byte[] bytes = response.body().bytes();
        HttpCacheRecordEditor editor = cacheStore.cacheRecordEditor(cacheKey);
        if (editor != null) {
            try {
                BufferedSink headerSink = Okio.buffer(editor.headerSink());
                headerSink.writeUtf8(request.url().toString()).writeUtf8("\n")
                        .writeUtf8(String.valueOf(response.code())).writeUtf8("\n")
                        .writeUtf8(response.message()).writeUtf8("\n");
                Headers headers = response.headers();
                for (int i = 0; i < headers.size(); i++) {
                    if (!CACHE_SERVED_DATE_HEADER.equalsIgnoreCase(headers.name(i))) {
                        headerSink.writeUtf8(headers.name(i)).writeUtf8(": ").writeUtf8(headers.value(i)).writeUtf8("\n");
                    }
                }
                headerSink.writeUtf8(CACHE_SERVED_DATE_HEADER).writeUtf8(": ")
                        .writeUtf8(String.valueOf(System.currentTimeMillis())).writeUtf8("\n\n");
                headerSink.close();
                BufferedSink bodySink = Okio.buffer(editor.bodySink());
                bodySink.write(bytes);
                bodySink.close();
                editor.commit();
            } catch (IOException | RuntimeException e) {
                editor.abort();
            }
        }
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), bytes))
                .build();
    }
}
