// Stand-in for Apollo Android's apollo-http-cache DiskLruHttpCacheStore (not served): a directory of files,
// two per cache key (headers and body), trimmed oldest first past the given size.
package com.apollographql.apollo.cache.http;

import com.apollographql.apollo.api.cache.http.HttpCacheRecord;
import com.apollographql.apollo.api.cache.http.HttpCacheRecordEditor;
import com.apollographql.apollo.api.cache.http.HttpCacheStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import okio.Okio;
import okio.Sink;
import okio.Source;

public final class DiskLruHttpCacheStore implements HttpCacheStore {

    private final File directory;
    private final long maxSize;

    public DiskLruHttpCacheStore(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    private File file(String key, String suffix) {
        // Characters outside letters, digits, '_' and '-' become '_' here, so such keys are
        // stored, and two keys can share files; the DiskLruCache under the library's store rejects
        // those keys with an exception.
        return new File(directory, key.replaceAll("[^A-Za-z0-9_-]", "_") + suffix);
    }

    @Override
    public synchronized HttpCacheRecord cacheRecord(String cacheKey) throws IOException {
        final File headers = file(cacheKey, ".0");
        final File body = file(cacheKey, ".1");
        if (!headers.isFile() || !body.isFile()) {
            return null;
        }
        long now = System.currentTimeMillis();
        headers.setLastModified(now);
        body.setLastModified(now);
        return new HttpCacheRecord() {
            private final Source headerSource = open(headers);
            private final Source bodySource = open(body);

            @Override
            public Source headerSource() {
                return headerSource;
            }

            @Override
            public Source bodySource() {
                return bodySource;
            }

            @Override
            public void close() {
                try {
                    headerSource.close();
                    bodySource.close();
                } catch (IOException ignored) {
                }
            }
        };
    }

    private static Source open(File file) {
        try {
            return Okio.source(file);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized HttpCacheRecordEditor cacheRecordEditor(final String cacheKey) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        final File headersTmp = file(cacheKey, ".0.tmp");
        final File bodyTmp = file(cacheKey, ".1.tmp");
        // An editor is always given here, even while another is open for the same key and shares
        // its temporary files; DiskLruCache's edit gives null in that case.
        return new HttpCacheRecordEditor() {
            @Override
            public Sink headerSink() {
                return sink(headersTmp);
            }

            @Override
            public Sink bodySink() {
                return sink(bodyTmp);
            }

            @Override
            public void abort() {
                headersTmp.delete();
                bodyTmp.delete();
            }

            @Override
            public void commit() throws IOException {
                synchronized (DiskLruHttpCacheStore.this) {
                    if (!headersTmp.renameTo(file(cacheKey, ".0")) || !bodyTmp.renameTo(file(cacheKey, ".1"))) {
                        abort();
                        remove(cacheKey);
                        throw new IOException("Cannot store " + cacheKey);
                    }
                    trim();
                }
            }
        };
    }

    private static Sink sink(File file) {
        try {
            return Okio.sink(file);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops the least recently used entries until the directory fits in maxSize. */
    private void trim() {
        File[] files = directory.listFiles((dir, name) -> name.endsWith(".1"));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length() + file(f.getName().substring(0, f.getName().length() - 2), ".0").length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (total <= maxSize) {
                break;
            }
            String key = f.getName().substring(0, f.getName().length() - 2);
            total -= f.length() + file(key, ".0").length();
            remove(key);
        }
    }

    @Override
    public synchronized void remove(String cacheKey) {
        // A call that failed before its cache key was made (apollo-runtime's removeQuietly(null)) removes nothing.
        if (cacheKey == null) {
            return;
        }
        file(cacheKey, ".0").delete();
        file(cacheKey, ".1").delete();
    }

    @Override
    public synchronized void delete() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
