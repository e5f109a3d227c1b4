// Stand-in for Alibaba OSS and its STS tokens (part of the backend stand-in, see BackendServer): answers the calls the
// OSS Android SDK 2.9.5 makes (the bucket in the Host header, "<bucket>.127.0.0.1:port", or path style
// /<bucket>/<key>; the app's endpoint adds /oss): PutObject,
// InitiateMultipartUpload, UploadPart, ListParts, CompleteMultipartUpload, AbortMultipartUpload, GetObject,
// HeadObject, DeleteObject. It keeps the bytes, accepts only security tokens it issued, and for a request with
// x-oss-callback fills the callback body's variables and answers with what the upload callback returns: the new
// media's id.
package com.obviro.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Requests go through handle, which joins the Host header's bucket and the path into a
 * "bucket/key" name and serves GETs without Authorization straight from objects; all other
 * requests need a security token that stsToken saved in the store's "sts" section. Multipart parts
 * wait in uploads, by upload id and part number, until completion joins them into objects. A
 * completed upload or plain PUT that carries x-oss-callback then goes through callback into
 * mediaCallback, which adds a media record to the store.
 */
final class Oss {
    private final BackendServer backend;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new ConcurrentHashMap<>();

    Oss(BackendServer backend) {
        this.backend = backend;
    }

    /** The files of the seed's "files" section ("bucket/key": base64 bytes), as stored objects. */
    void load(Store store) {
        JsonElement files = store.root.remove("files");
        if (files != null) for (Map.Entry<String, JsonElement> f : files.getAsJsonObject().entrySet())
            objects.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
    }

    /**
     * A fresh STS credential for the teacher, valid for an hour; refused (no credential) unless a kindergarten of the
     * teacher's is in service.
     */
    JsonObject stsToken(JsonObject teacher) {
        JsonObject t = new JsonObject();
        if (!inService(teacher)) {
            t.addProperty("StatusCode", "403");
            t.addProperty("ErrorCode", "AccessDenied");
            t.addProperty("ErrorMessage", "The kindergarten's product version has expired.");
            return t;
        }
        t.addProperty("StatusCode", "200");
        t.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        t.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("SecurityToken", UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("Expiration", BackendServer.now());
        JsonObject kept = new JsonObject();
        kept.addProperty("teacherId", teacher.get("id").getAsString());
        kept.addProperty("expiresAt", System.currentTimeMillis() + 3600 * 1000L);
        synchronized (backend.store) {
            backend.store.section("sts").add(t.get("SecurityToken").getAsString(), kept);
        }
        return t;
    }

    /**
     * Whether a stored kindergarten of the teacher's is in service: not disabled, its version paid or a probation, and
     * not past its last day (expiredAt). A teacher of no kindergarten has none.
     */
    private boolean inService(JsonObject teacher) {
        JsonElement kinds = teacher.get("kindergartens");
        if (kinds == null || !kinds.isJsonArray()) return false;
        for (JsonElement k : kinds.getAsJsonArray()) {
            JsonElement kind = backend.store.deref(k);
            if (kind == null || !kind.isJsonObject() || new JsonPrimitive(true).equals(kind.getAsJsonObject().get("isDisabled"))) continue;
            JsonElement version = kind.getAsJsonObject().get("currentProductVersion");
            if (version == null || !version.isJsonObject()) continue;
            JsonElement number = version.getAsJsonObject().get("number");
            long end = GraphQL.time(version.getAsJsonObject().get("expiredAt"));
            if ((new JsonPrimitive("VersionNumber_Paid").equals(number) || new JsonPrimitive("VersionNumber_Probation").equals(number))
                    && System.currentTimeMillis() < end + 86400000L) return true;
        }
        return false;
    }

    MockResponse handle(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        String path = url.encodedPath();
        if (path.startsWith("/oss/")) path = path.substring(4);
        String objectPath = decode(path.substring(1));
        // The SDK names the bucket in the Host header (virtual-hosted style: "<bucket>.<host>"), not in the path.
        String host = r.getHeader("Host"), own = url.host() + ":" + url.port();
        if (host != null && host.endsWith("." + own)) objectPath = host.substring(0, host.length() - own.length() - 1) + "/" + objectPath;
        String method = r.getMethod();
        // Only the security token is checked; the Authorization signature is never verified,
        // unlike OSS, which checks it against the AccessKeySecret.
        if (method.equals("GET") && r.getHeader("Authorization") == null) return get(objectPath, false);
        JsonObject teacher = teacher(r.getHeader("x-oss-security-token"));
        if (teacher == null) return error(403, "InvalidAccessKeyId", "The security token is not one this server issued, or it expired.");
        int slash = objectPath.indexOf('/');
        String bucket = slash < 0 ? objectPath : objectPath.substring(0, slash);
        String key = slash < 0 ? "" : objectPath.substring(slash + 1);
        String uploadId = url.queryParameter("uploadId");
        if (url.queryParameterNames().contains("uploads") && method.equals("POST")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            uploads.put(id, new TreeMap<Integer, byte[]>());
            return xml("<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + esc(key) + "</Key><UploadId>" + id
                    + "</UploadId></InitiateMultipartUploadResult>");
        }
        if (uploadId != null) {
            TreeMap<Integer, byte[]> parts = uploads.get(uploadId);
            if (parts == null) return error(404, "NoSuchUpload", "The upload does not exist.");
            switch (method) {
                case "PUT": {
                    byte[] bytes = r.getBody().readByteArray();
                    // Any part number and any size is kept here, whereas OSS accepts only part
                    // numbers 1 to 10000.
                    parts.put(Integer.parseInt(url.queryParameter("partNumber")), bytes);
                    return new MockResponse().setHeader("ETag", etag(bytes)).setHeader("x-oss-request-id", UUID.randomUUID().toString());
                }
                case "GET": {
                    // The max-parts and part-number-marker parameters are ignored: every part
                    // comes back in one page with IsTruncated false, and each LastModified is the
                    // present time rather than when the part arrived, as OSS reports it.
                    StringBuilder x = new StringBuilder("<ListPartsResult><Bucket>" + bucket + "</Bucket><Key>" + esc(key) + "</Key><UploadId>"
                            + uploadId + "</UploadId><PartNumberMarker>0</PartNumberMarker><NextPartNumberMarker>"
                            + (parts.isEmpty() ? 0 : parts.lastKey()) + "</NextPartNumberMarker><MaxParts>1000</MaxParts><IsTruncated>false</IsTruncated>");
                    for (Map.Entry<Integer, byte[]> p : parts.entrySet()) {
                        x.append("<Part><PartNumber>").append(p.getKey()).append("</PartNumber><LastModified>").append(BackendServer.now())
                                .append("</LastModified><ETag>").append(etag(p.getValue())).append("</ETag><Size>").append(p.getValue().length)
                                .append("</Size></Part>");
                    }
                    return xml(x.append("</ListPartsResult>").toString());
                }
                case "DELETE":
                    uploads.remove(uploadId);
                    return new MockResponse().setResponseCode(204);
                // Completion ignores the part list and ETags in the request body, which OSS
                // checks, and joins every stored part in ascending part number. The ETag returned
                // is the MD5 of the whole object, whereas OSS gives a multipart object a different
                // ETag.
                default: {
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    for (byte[] p : parts.values()) all.write(p, 0, p.length);
                    uploads.remove(uploadId);
                    byte[] bytes = all.toByteArray();
                    objects.put(objectPath, bytes);
                    MockResponse res = callback(r, teacher, bucket, key, bytes);
                    if (res != null) return res;
                    return xml("<CompleteMultipartUploadResult><Location>" + backend.root() + "/oss/" + objectPath + "</Location><Bucket>" + bucket
                            + "</Bucket><Key>" + esc(key) + "</Key><ETag>" + etag(bytes) + "</ETag></CompleteMultipartUploadResult>");
                }
            }
        }
        switch (method) {
            case "PUT": {
                byte[] bytes = r.getBody().readByteArray();
                objects.put(objectPath, bytes);
                MockResponse res = callback(r, teacher, bucket, key, bytes);
                return res != null ? res.setHeader("ETag", etag(bytes)) : new MockResponse().setHeader("ETag", etag(bytes))
                        .setHeader("x-oss-request-id", UUID.randomUUID().toString());
            }
            case "DELETE":
                objects.remove(objectPath);
                return new MockResponse().setResponseCode(204);
            case "HEAD":
                return get(objectPath, true);
            default:
                return get(objectPath, false);
        }
    }

    /** A stored object at the CDN's address (http://<CDN host>/<bucket>/<key>), read as anyone may read it. */
    MockResponse cdn(RecordedRequest r, HttpUrl url) {
        return get(decode(url.encodedPath().substring(1)), r.getMethod().equals("HEAD"));
    }

    private MockResponse get(String objectPath, boolean head) {
        byte[] bytes = objects.get(objectPath);
        if (bytes == null) return error(404, "NoSuchKey", "The object does not exist.");
        // Content-Type is guessed from the first bytes (JPEG, PNG, MP4 or WAV, otherwise
        // octet-stream), not taken from the upload's Content-Type as OSS does.
        MockResponse res = new MockResponse().setHeader("ETag", etag(bytes)).setHeader("Content-Type", mimeType(bytes));
        return head ? res.setHeader("Content-Length", bytes.length) : res.setBody(new Buffer().write(bytes));
    }

    /** The bytes of a stored object that a URL names (by its key at the URL's end), or null. */
    byte[] bytesOf(String url) {
        String path = decode(url.replaceFirst("^[a-z]+://[^/]*/", "").replaceFirst("\\?.*$", ""));
        for (Map.Entry<String, byte[]> o : objects.entrySet()) {
            String key = o.getKey().substring(o.getKey().indexOf('/') + 1);
            if (!key.isEmpty() && path.endsWith(key)) return o.getValue();
        }
        return null;
    }

    private JsonObject teacher(String securityToken) {
        if (securityToken == null) return null;
        JsonElement sts = backend.store.section("sts").get(securityToken);
        if (sts == null || sts.getAsJsonObject().get("expiresAt").getAsLong() < System.currentTimeMillis()) return null;
        return backend.store.get(sts.getAsJsonObject().get("teacherId").getAsString());
    }

    /** The upload callback the request asks for, its body's ${…} variables filled as OSS fills them; null without one. */
    private MockResponse callback(RecordedRequest r, JsonObject teacher, String bucket, String key, byte[] bytes) {
        String header = r.getHeader("x-oss-callback");
        if (header == null) return null;
        JsonObject cb = JsonParser.parseString(new String(Base64.getDecoder().decode(header), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject vars = new JsonObject();
        String varHeader = r.getHeader("x-oss-callback-var");
        if (varHeader != null) vars = JsonParser.parseString(new String(Base64.getDecoder().decode(varHeader), StandardCharsets.UTF_8)).getAsJsonObject();
        boolean json = cb.has("callbackBodyType") && cb.get("callbackBodyType").getAsString().contains("json");
        int width = 0, height = 0;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (Exception ignored) {
        }
        Map<String, JsonElement> values = new TreeMap<>();
        values.put("bucket", new JsonPrimitive(bucket));
        values.put("object", new JsonPrimitive(key));
        values.put("size", new JsonPrimitive(bytes.length));
        values.put("etag", new JsonPrimitive(etag(bytes).replace("\"", "")));
        values.put("mimeType", new JsonPrimitive(mimeType(bytes)));
        values.put("imageInfo.width", new JsonPrimitive(width));
        values.put("imageInfo.height", new JsonPrimitive(height));
        for (Map.Entry<String, JsonElement> v : vars.entrySet()) values.put(v.getKey(), v.getValue());
        Matcher m = Pattern.compile("\\$\\{([^}]+)}").matcher(cb.get("callbackBody").getAsString());
        StringBuffer body = new StringBuffer();
        while (m.find()) {
            JsonElement v = values.get(m.group(1));
            String s = v == null ? (json ? "null" : "") : json ? v.toString() : v.getAsString();
            m.appendReplacement(body, Matcher.quoteReplacement(s));
        }
        m.appendTail(body);
        JsonObject parsed = json ? JsonParser.parseString(body.toString()).getAsJsonObject() : new JsonObject();
        if (!json) for (Map.Entry<String, String> e : BackendServer.parseForm(body.toString()).entrySet()) parsed.addProperty(e.getKey(), e.getValue());
        // OSS POSTs the filled body to the callbackUrl and relays that server's answer; here the
        // callbackUrl is ignored and mediaCallback runs in process.
        JsonObject answer = mediaCallback(backend, teacher, parsed);
        return BackendServer.json(200, answer);
    }

    /**
     * The upload callback: the uploaded file becomes an Image (type 1), Audio (2) or Video (3) in the store; a cloud
     * album's media comes with mark_type.
     */
    static JsonObject mediaCallback(BackendServer backend, JsonObject teacher, JsonObject body) {
        String type = body.has("type") ? body.get("type").getAsString() : body.has("mark_type") ? body.get("mark_type").getAsString() : "1";
        String typename = type.equals("3") ? "Video" : type.equals("2") ? "Audio" : "Image";
        JsonObject media = body.deepCopy();
        media.remove("type");
        media.remove("mark_type");
        String key = body.has("uri") ? body.get("uri").getAsString() : body.has("object") ? body.get("object").getAsString() : null;
        String bucket = body.has("bucket") ? body.get("bucket").getAsString() : "kid17";
        if (!media.has("url") && key != null) media.addProperty("url", backend.root() + "/oss/" + bucket + "/" + key);
        if (!media.has("rotation")) media.addProperty("rotation", 0);
        media.addProperty("teacher", "@" + teacher.get("id").getAsString());
        media.addProperty("createdAt", BackendServer.now());
        synchronized (backend.store) {
            backend.store.add(typename, media);
        }
        JsonObject answer = new JsonObject();
        // the new media's id a number, as the server gives it (the app reads a cloud media's answered id as its JSON text)
        answer.addProperty("id", Long.parseLong(media.get("id").getAsString()));
        answer.add("url", media.get("url"));
        return answer;
    }

    private static String mimeType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 11 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') return "video/mp4";
        if (b.length > 3 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F') return "audio/wav";
        return "application/octet-stream";
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder s = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) s.append(String.format("%02X", b));
            return s.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static MockResponse xml(String body) {
        return new MockResponse().setHeader("Content-Type", "application/xml")
                .setHeader("x-oss-request-id", UUID.randomUUID().toString())
                .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body);
    }

    private static MockResponse error(int code, String ossCode, String message) {
        return xml("<Error><Code>" + ossCode + "</Code><Message>" + message + "</Message><RequestId>" + UUID.randomUUID()
                + "</RequestId></Error>").setResponseCode(code);
    }
}
