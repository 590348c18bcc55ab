package com.welvavan.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvavan.framework.base.volley.ErrorListener;
import com.welvavan.framework.base.volley.ProgressListener;
import com.welvavan.framework.base.volley.ResponseListener;
import com.welvavan.framework.base.volley.VolleyError;
import com.welvavan.login.Account;
import com.welvavan.login.utils.AccountStore;
import com.welvavan.player.AppHttpConfig;
import com.welvavan.stubserver.StubServer;
import com.welvavan.testing.AppTestRunner;
import com.welvavan.testing.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class CacheManagerTest {

    static class Reply implements ResponseListener<String>, ErrorListener, ProgressListener {
        volatile String body;
        volatile VolleyError error;
        volatile long current = -1;
        volatile long total = -2;

        @Override
        public void onResponse(String response) {
            body = response;
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            error = e;
        }

        @Override
        public void onProgress(String url, long current, long total, float speed) {
            this.current = current;
            this.total = total;
        }

        boolean done() {
            return body != null || error != null;
        }
    }

    private static void logIn(long userId) {
        Account account = new Account();
        account.email = "demo@welvavan.test";
        account.userID = userId;
        account.key = StubServer.data().newSession(userId);
        AccountStore.getInstance().saveSession(account.email, account);
        AccountStore.getInstance().setLatestAccount(account.email);
    }

    private static Reply get(String url, Map<String, String> params) {
        Reply reply = new Reply();
        AppHttpConfig.getInstance().sendRequest(url, params, reply, reply);
        TestEnv.waitUntil(reply::done);
        return reply;
    }

    @Test
    public void getSendsParamsAndCommonParamsToTheServerAndReadsUtf8() {
        StubServer.data().reset();
        logIn(1001);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "1002");
        params.put("unset", null);
        // _key comes only from AppHttpConfig's common params; 1001 follows 1002.
        Reply check = get("http://api.example.invalid/friendship/check", params);
        assertTrue(check.body, check.body.contains("\"friendship\":1"));

        Reply info = get("http://api.example.invalid/user/info/ANDROID/2.0?user_id=1001", null);
        assertTrue(info.body, info.body.contains("演示用户"));

        Reply missing = get("http://api.example.invalid/no/such/path", null);
        assertEquals(404, missing.error.networkResponse.statusCode);
    }

    @Test
    public void postSendsAFormBody() {
        StubServer.data().reset();
        logIn(1001);
        Map<String, String> params = new HashMap<>();
        params.put("id", "2");
        params.put("text", "好看的视频 & 100%");
        Reply reply = new Reply();
        AppHttpConfig.getInstance().sendPostRequest("http://api.example.invalid/video/comment/create/ANDROID/1.0",
                null, params, reply, reply, true, false, false);
        TestEnv.waitUntil(reply::done);

        assertTrue(reply.body, reply.body.contains("评论成功"));
        assertEquals("好看的视频 & 100%", StubServer.data().comments(2).get(0).get("text"));
    }

    @Test
    public void uploadPostsTheFileAsMultipart() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar.png");
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        Map<String, String> params = new HashMap<>();
        params.put("_key", "key_10");
        Reply reply = new Reply();
        AppHttpConfig.getInstance().uploadFile("http://upload.example/upload/file", file.getAbsolutePath(), null, params,
                reply, reply, reply, null, false);
        TestEnv.waitUntil(reply::done);

        assertEquals(reply.total, reply.current);
        List<String> uploads = StubServer.data().uploads();
        String name = uploads.get(uploads.size() - 1);
        assertTrue(reply.body, reply.body.contains("/files/" + name));
        assertEquals(bytes.length, fetch(StubServer.base() + "/files/" + name).length);
    }

    @Test
    public void rewriteReplacesSchemeAndHostOnlyWhenTheServerIsSet() {
        String base = System.getProperty(CacheManager.SERVER_PROPERTY);
        try {
            assertEquals(base + "/a/b?c=http://x#f", CacheManager.rewriteUrl("https://host.example:81/a/b?c=http://x#f"));
            assertEquals(base + "?q=1", CacheManager.rewriteUrl("http://host.example?q=1"));
            System.clearProperty(CacheManager.SERVER_PROPERTY);
            assertEquals("http://host.example:81/a", CacheManager.rewriteUrl("http://host.example:81/a"));
        } finally {
            System.setProperty(CacheManager.SERVER_PROPERTY, base);
        }
    }

    static byte[] fetch(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        return UploadRequest.readAll(in);
    }
}
