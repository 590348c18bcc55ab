/*
 * Part of the replacement server (test stand-in for the app's video, social, login and upload servers):
 * the in-memory state — users and accounts, sessions, categories, videos, comments, follow relations,
 * uploads, update info — its seed, and the work each endpoint does on it. All methods are synchronized.
 */
package com.welvavan.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Keeps the server's state in memory, seeded by reset() with fixed users, three categories, 66
 * videos, comments and follows, and turns each request's parameter map into a reply map with
 * status 1 on success, or status 0 plus code and msg on failure. Session keys made by login or
 * newSession map to user ids, and endpoints that need a user look them up from the _key parameter.
 * Lists are paged by start and count, and the reply gives the next start and a more flag. A later
 * reset() drops every change, upload and session made since.
 */
public class StubData {

    private static final long T0 = 1700000000000L;

    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Long> emails = new HashMap<>();
    private final Map<Long, String> hashes = new HashMap<>();
    private final Map<Long, String> openids = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> videos = new LinkedHashMap<>();
    private final List<Integer> randomOrder = new ArrayList<>();
    private final Map<Integer, List<Map<String, Object>>> comments = new HashMap<>();
    // follower -> (followed user -> follow time)
    private final Map<Long, Map<Long, Long>> following = new HashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<String> resetMails = new ArrayList<>();
    private long nextUserId;
    private long nextCommentId;
    private int updateVersionCode;
    private volatile int fileDelayMillis;

    StubData() {
        reset();
    }

    /** MD5, lowercase hex of the UTF-8 text: the password hash the app sends (framework HashUtil.hash). */
    public static String hash(String plain) {
        return Media.md5Hex(plain.getBytes(StandardCharsets.UTF_8));
    }

    public synchronized void reset() {
        users.clear();
        emails.clear();
        hashes.clear();
        openids.clear();
        sessions.clear();
        categories.clear();
        videos.clear();
        randomOrder.clear();
        comments.clear();
        following.clear();
        uploads.clear();
        resetMails.clear();
        updateVersionCode = 2;
        fileDelayMillis = 0;
        nextCommentId = 1;

        addUser(1001, "demo@welvavan.test", "demo1234", "演示用户", 2, "qq-openid-demo");
        addUser(1002, "nobind@welvavan.test", "nobind1234", "未绑定用户", 1, null);
        addUser(1003, "other@welvavan.test", "other1234", "其他用户", 2, "qq-openid-other");
        for (long id = 1004; id <= 1030; id++) {
            addUser(id, "user" + id + "@welvavan.test", "pass" + id, "用户" + id, id % 2 == 0 ? 1 : 2, null);
        }
        nextUserId = 1031;

        String[] names = {"搞笑", "音乐", "游戏"};
        String[] aliases = {"funny", "music", "game"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", i + 1);
            c.put("cname", names[i]);
            c.put("alias", aliases[i]);
            c.put("icon", "/media/img/cat-" + (i + 1) + ".png");
            c.put("seq", i + 1);
            c.put("createtime", T0);
            categories.add(c);
        }

        for (int id = 1; id <= 66; id++) {
            long author = 1001 + ((id - 1) / 3) % 3;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", id);
            v.put("categoryid", 1 + (id - 1) % 3);
            v.put("userid", author);
            v.put("size", Media.VIDEO_SIZE);
            v.put("downcount", id);
            v.put("playcount", id * 10);
            v.put("collectioncount", 0);
            v.put("sharecount", id % 7);
            v.put("seq", id);
            v.put("status", 1);
            v.put("timelong", 30 + id);
            v.put("createtime", T0 + id * 3600000L);
            v.put("updatetime", T0 + id * 3600000L);
            v.put("title", "视频" + id);
            v.put("alias", "video" + id);
            v.put("icon", "/media/img/cover-" + id + ".png");
            v.put("detail", "第" + id + "个视频的介绍");
            v.put("defaulturl", "/media/video/" + id + ".mp4");
            v.put("videoType", 1);
            v.put("commentcount", 0);
            videos.put(id, v);
            randomOrder.add(id);
        }
        Collections.shuffle(randomOrder, new Random(6));

        for (int n = 1; n <= 25; n++) {
            addComment(1, 1002 + n % 5, "第" + n + "条评论，说得好", T0 + n * 60000L);
        }
        for (int id = 2; id <= 5; id++) {
            addComment(id, 1003, "不错的视频", T0 + 60000L);
            addComment(id, 1004, "再来一个", T0 + 120000L);
        }

        for (long to = 1002; to <= 1025; to++) {
            follow(1001, to, T0 + to * 1000L);
        }
        follow(1002, 1001, T0);
    }

    private void addUser(long id, String email, String plain, String nick, int gender, String openid) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userID", id);
        u.put("nick", nick);
        u.put("avatar", "/media/img/avatar-" + id + ".png");
        u.put("gender", gender);
        u.put("age", 20 + (int) (id % 10));
        u.put("birthday", 0L);
        u.put("role", 0);
        u.put("level", 1);
        users.put(id, u);
        emails.put(email, id);
        hashes.put(id, plain == null ? null : hash(plain));
        if (openid != null) {
            openids.put(id, openid);
        }
    }

    private void addComment(int videoId, long userId, String text, long time) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("commentID", nextCommentId++);
        c.put("userID", userId);
        c.put("text", text);
        c.put("createTime", time);
        comments.computeIfAbsent(videoId, k -> new ArrayList<>()).add(0, c);
        Map<String, Object> v = videos.get(videoId);
        v.put("commentcount", (Integer) v.get("commentcount") + 1);
    }

    // ---------------------------------------------------------------- inspection and setup for tests

    public synchronized String newSession(long userId) {
        String key = "key-" + userId + "-" + UUID.randomUUID().toString().substring(0, 8);
        sessions.put(key, userId);
        return key;
    }

    public synchronized Long userIdOfKey(String key) {
        return key == null ? null : sessions.get(key);
    }

    public synchronized Long userIdByEmail(String email) {
        return emails.get(email);
    }

    public synchronized Map<String, Object> user(long userId) {
        Map<String, Object> u = userJson(userId);
        if (u != null) {
            for (Map.Entry<String, Long> e : emails.entrySet()) {
                if (e.getValue() == userId) {
                    u.put("email", e.getKey());
                }
            }
            u.put("openid", openids.get(userId));
        }
        return u;
    }

    public synchronized boolean isFollowing(long from, long to) {
        Map<Long, Long> set = following.get(from);
        return set != null && set.containsKey(to);
    }

    public synchronized void follow(long from, long to) {
        follow(from, to, System.currentTimeMillis());
    }

    private void follow(long from, long to, long time) {
        following.computeIfAbsent(from, k -> new LinkedHashMap<>()).put(to, time);
    }

    public synchronized void unfollow(long from, long to) {
        Map<Long, Long> set = following.get(from);
        if (set != null) {
            set.remove(to);
        }
    }

    public synchronized List<Map<String, Object>> comments(int videoId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : comments.getOrDefault(videoId, Collections.emptyList())) {
            out.add(commentJson(c));
        }
        return out;
    }

    public synchronized List<String> resetMails() {
        return new ArrayList<>(resetMails);
    }

    public synchronized List<String> uploads() {
        return new ArrayList<>(uploads.keySet());
    }

    public synchronized void setUpdateVersionCode(int versionCode) {
        updateVersionCode = versionCode;
    }

    public void setFileDelayMillis(int millis) {
        fileDelayMillis = millis;
    }

    int fileDelayMillis() {
        return fileDelayMillis;
    }

    // ---------------------------------------------------------------- JSON shapes

    private Map<String, Object> userJson(long userId) {
        Map<String, Object> u = users.get(userId);
        if (u == null) {
            return null;
        }
        Map<String, Object> out = new LinkedHashMap<>(u);
        out.put("avatar", StubServer.url((String) u.get("avatar")));
        Map<Long, Long> set = following.get(userId);
        out.put("followingCount", set == null ? 0 : set.size());
        int followers = 0;
        for (Map<Long, Long> s : following.values()) {
            if (s.containsKey(userId)) {
                followers++;
            }
        }
        out.put("followerCount", followers);
        return out;
    }

    private Map<String, Object> videoJson(int id) {
        Map<String, Object> v = new LinkedHashMap<>(videos.get(id));
        Map<String, Object> author = users.get((Long) v.get("userid"));
        v.put("nick", author.get("nick"));
        v.put("avatar", StubServer.url((String) author.get("avatar")));
        v.put("icon", StubServer.url((String) v.get("icon")));
        v.put("defaulturl", StubServer.url((String) v.get("defaulturl")));
        return v;
    }

    private Map<String, Object> commentJson(Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.put("user", userJson((Long) c.get("userID")));
        return out;
    }

    static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("msg", "");
        return m;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 0);
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> page(List<?> all, Map<String, String> p, String listKey) {
        int start = Math.max(0, intParam(p, "start", 0));
        int count = intParam(p, "count", 20);
        int end = Math.max(start, Math.min(all.size(), start + Math.max(0, count)));
        Map<String, Object> m = ok();
        List<?> items = start < all.size() ? all.subList(start, end) : Collections.emptyList();
        m.put("start", start + items.size());
        m.put("more", start + items.size() < all.size() ? 1 : 0);
        m.put(listKey, new ArrayList<>(items));
        return m;
    }

    private static int intParam(Map<String, String> p, String name, int def) {
        try {
            return Integer.parseInt(p.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static long longParam(Map<String, String> p, String name, long def) {
        try {
            return Long.parseLong(p.get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---------------------------------------------------------------- video server

    synchronized Map<String, Object> categories() {
        Map<String, Object> m = ok();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : categories) {
            Map<String, Object> out = new LinkedHashMap<>(c);
            out.put("icon", StubServer.url((String) c.get("icon")));
            list.add(out);
        }
        m.put("categoryinfolist", list);
        return m;
    }

    /** field null = all videos; else only those whose field equals value. Newest (highest id) first. */
    private List<Map<String, Object>> videosWhere(String field, Object value) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(videos.keySet());
        Collections.reverse(ids);
        for (int id : ids) {
            Map<String, Object> v = videos.get(id);
            if (field == null || value.equals(v.get(field))) {
                list.add(videoJson(id));
            }
        }
        return list;
    }

    synchronized Map<String, Object> videoList(Map<String, String> p) {
        return page(videosWhere("categoryid", intParam(p, "cat_id", 0)), p, "videoinfolist");
    }

    synchronized Map<String, Object> recommendList(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> v : videosWhere(null, null)) {
            if ((Integer) v.get("id") % 2 == 1) {
                list.add(v);
            }
        }
        return page(list, p, "videoinfolist");
    }

    synchronized Map<String, Object> randomList(Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : randomOrder) {
            list.add(videoJson(id));
        }
        return page(list, p, "videoinfolist");
    }

    synchronized Map<String, Object> userVideos(Map<String, String> p) {
        return page(videosWhere("userid", longParam(p, "user_id", 0)), p, "videoinfolist");
    }

    synchronized Map<String, Object> videoDetail(Map<String, String> p) {
        int id = intParam(p, "id", 0);
        if (!videos.containsKey(id)) {
            return fail(404, "视频不存在");
        }
        Map<String, Object> m = ok();
        m.put("videoinfo", videoJson(id));
        return m;
    }

    synchronized Map<String, Object> commentList(Map<String, String> p) {
        return page(comments(intParam(p, "id", 0)), p, "comments");
    }

    synchronized Map<String, Object> commentCreate(Map<String, String> p) {
        Long self = userIdOfKey(p.get("_key"));
        if (self == null) {
            return fail(401, "请先登录");
        }
        int id = intParam(p, "id", 0);
        if (!videos.containsKey(id)) {
            return fail(404, "视频不存在");
        }
        if (isEmpty(p.get("text"))) {
            return fail(400, "评论内容不能为空");
        }
        addComment(id, self, p.get("text"), System.currentTimeMillis());
        Map<String, Object> m = ok();
        m.put("msg", "评论成功");
        return m;
    }

    synchronized Map<String, Object> updateInfo() {
        byte[] apk = apkBytes(updateVersionCode);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", 1);
        m.put("address", StubServer.url("/media/apk/update-" + updateVersionCode + ".apk"));
        m.put("message", "发现新版本 1." + (updateVersionCode - 1));
        m.put("newVersion", "1." + (updateVersionCode - 1));
        m.put("packmd5", Media.md5Hex(apk));
        m.put("channel", "demo");
        m.put("force", 0);
        m.put("versionCode", updateVersionCode);
        m.put("status", 1);
        return m;
    }

    private static byte[] apkBytes(int versionCode) {
        try {
            return Media.apk("update-" + versionCode);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- social server

    synchronized Map<String, Object> follow(Map<String, String> p, boolean on) {
        Long self = userIdOfKey(p.get("_key"));
        if (self == null) {
            return fail(401, "请先登录");
        }
        long to = longParam(p, "user_id", 0);
        if (!users.containsKey(to)) {
            return fail(404, "用户不存在");
        }
        if (on) {
            follow(self, to);
        } else {
            unfollow(self, to);
        }
        return ok();
    }

    synchronized Map<String, Object> checkFollow(Map<String, String> p) {
        Long self = userIdOfKey(p.get("_key"));
        Map<String, Object> m = ok();
        m.put("friendship", self != null && isFollowing(self, longParam(p, "user_id", 0)) ? 1 : 0);
        return m;
    }

    synchronized Map<String, Object> followingList(Map<String, String> p) {
        Map<Long, Long> set = following.getOrDefault(longParam(p, "user_id", 0), Collections.emptyMap());
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(set.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : entries) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("createTime", e.getValue());
            f.put("user", userJson(e.getKey()));
            list.add(f);
        }
        return page(list, p, "friendships");
    }

    // ---------------------------------------------------------------- account server

    synchronized Map<String, Object> login(Map<String, String> p) {
        Long id = emails.get(p.get("email"));
        if (id == null) {
            return fail(104, "账号不存在");
        }
        if (!String.valueOf(hashes.get(id)).equals(p.get("password"))) {
            return fail(104, "密码错误");
        }
        String bound = openids.get(id);
        if (bound == null) {
            return fail(108, "账号未绑定QQ");
        }
        if (!bound.equals(p.get("openid"))) {
            return fail(109, "QQ验证失败");
        }
        Map<String, Object> m = ok();
        m.put("user_id", id);
        m.put("key", newSession(id));
        m.put("nick", users.get(id).get("nick"));
        m.put("avatar", StubServer.url((String) users.get(id).get("avatar")));
        return m;
    }

    synchronized Map<String, Object> register(Map<String, String> p) {
        String email = p.get("email");
        if (isEmpty(email) || isEmpty(p.get("password"))) {
            return fail(104, "注册参数错误");
        }
        if (emails.containsKey(email)) {
            return fail(104, "邮箱已注册");
        }
        long id = nextUserId++;
        addUser(id, email, null, isEmpty(p.get("nick")) ? "用户" + id : p.get("nick"),
                intParam(p, "gender", 0), isEmpty(p.get("openid")) ? null : p.get("openid"));
        hashes.put(id, p.get("password"));
        Map<String, Object> u = users.get(id);
        u.put("birthday", longParam(p, "birthday", 0));
        if (!isEmpty(p.get("avatar_fid"))) {
            u.put("avatar", p.get("avatar_fid"));
        }
        Map<String, Object> m = ok();
        m.put("user_id", id);
        return m;
    }

    synchronized Map<String, Object> bind(Map<String, String> p) {
        Long id = emails.get(p.get("email"));
        if (id == null || !String.valueOf(hashes.get(id)).equals(p.get("password"))) {
            return fail(104, "账号或密码错误");
        }
        if (isEmpty(p.get("openid"))) {
            return fail(104, "QQ验证失败");
        }
        openids.put(id, p.get("openid"));
        return ok();
    }

    synchronized Map<String, Object> logout(Map<String, String> p) {
        if (p.get("_key") != null) {
            sessions.remove(p.get("_key"));
        }
        return ok();
    }

    synchronized Map<String, Object> resetPassword(Map<String, String> p) {
        String email = p.get("email") == null ? "" : p.get("email").trim();
        if (!emails.containsKey(email)) {
            return fail(104, "该邮箱未注册");
        }
        // Only records the address, which tests read through resetMails(); no mail is sent.
        resetMails.add(email);
        Map<String, Object> m = ok();
        m.put("msg", "重置邮件已发送");
        return m;
    }

    synchronized Map<String, Object> userInfo(Map<String, String> p) {
        Map<String, Object> u = userJson(longParam(p, "user_id", 0));
        if (u == null) {
            return fail(404, "用户不存在");
        }
        Map<String, Object> m = ok();
        m.putAll(u);
        return m;
    }

    // ---------------------------------------------------------------- files

    synchronized Map<String, Object> upload(String fileName, byte[] data) {
        if (data == null) {
            return fail(400, "没有文件");
        }
        String ext = fileName != null && fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String name = "upload-" + (uploads.size() + 1) + ext.replaceAll("[^.A-Za-z0-9]", "");
        uploads.put(name, data);
        Map<String, Object> m = ok();
        m.put("url", StubServer.url("/files/" + name));
        return m;
    }

    /** Bytes of a file path the server names, or null. */
    synchronized byte[] file(String path) throws java.io.IOException {
        if (path.startsWith("/files/")) {
            return uploads.get(path.substring("/files/".length()));
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/media/img/") && name.endsWith(".png")) {
            return Media.png(name);
        }
        if (path.startsWith("/media/video/") && name.endsWith(".mp4")) {
            return Media.video(name);
        }
        if (path.startsWith("/media/apk/update-") && name.endsWith(".apk")) {
            return Media.apk(name.substring(0, name.length() - 4));
        }
        return null;
    }
}
