/*
 * Builds a JSON labelling payload for generated content and supplies MD5 and SHA-256 hex helpers.
 * buildPayload first serializes a map that holds the plain producer and propagator names and
 * hashes that JSON into ReserveCode1. It then emits a second map in which those two names are
 * replaced by their MD5 hex. Both maps carry the same Label, ProduceID, PropagateID and
 * ReserveCode2 values, which come from the two arguments.
 */
package com.gardetor.voice.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class AigvService {
    private static final String CONTENT_PRODUCER = "doubao";
    private static final String CONTENT_PROPAGATOR = "demovoice";
    private static final String LABEL = "1";
    private static final String DEFAULT_TASK_ID = "00124";
    private static final String DEFAULT_USER_ID = "116793";
    private static final String TASK_ID_PREFIX = "kjcydta";

    private final Gson gson;
    private State state;

    public static class State {
        private Model model;

        public Model getModel() {
            return model;
        }
    }

    public static class Model {
        private Integer id;

        public Integer getId() {
            return id;
        }
    }

    public static class UserInfo {
        private Object userId;

        public Object getUserId() {
            return userId;
        }
    }

    public static class UserInfoWrapper {
        private UserInfo value;

        public UserInfo getUserInfo() {
            return value;
        }
    }

    public static class UserInfoManager {
        private static UserInfoManager instance;

        public static UserInfoManager getInstance() {
            if (instance == null) {
                instance = new UserInfoManager();
            }
            return instance;
        }

        public UserInfoWrapper newWrapper() {
            return new UserInfoWrapper();
        }
    }

    public AigvService() {
        // HTML escaping is off, so characters such as = or < are written literally. With escaping
        // on, the serialized text, and therefore the MD5 taken of it, would change.
        gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
        state = new State();
    }

    /**
     * With taskId "T" and produceId "P", PropagateID is "TP" and ReserveCode2 is the MD5 of "T".
     * Gson writes keys in HashMap iteration order, not insertion order, so ReserveCode1 hashes the
     * temporary JSON in that order. A null taskId fails with a NullPointerException inside md5.
     */
    public String buildPayload(String taskId, String produceId) {
        // 1. 构建临时Map（用于计算ReserveCode1）
        Map<String, String> tempMap = new HashMap<>();
        tempMap.put("Label", LABEL);
        tempMap.put("ContentProducer", CONTENT_PRODUCER);
        tempMap.put("ProduceID", produceId);
        tempMap.put("ContentPropagator", CONTENT_PROPAGATOR);
        tempMap.put("PropagateID", taskId + produceId);
        tempMap.put("ReserveCode2", md5(taskId));

        // 2. 序列化临时Map（其MD5值作为ReserveCode1）
        String tempJson = gson.toJson(tempMap);

        // 3. 构建最终Map（包含ReserveCode1）
        Map<String, String> finalMap = new HashMap<>();
        finalMap.put("Label", LABEL);
        finalMap.put("ContentProducer", md5(CONTENT_PRODUCER));
        finalMap.put("ProduceID", produceId);
        finalMap.put("ContentPropagator", md5(CONTENT_PROPAGATOR));
        finalMap.put("PropagateID", taskId + produceId);
        finalMap.put("ReserveCode2", md5(taskId));

        finalMap.put("ReserveCode1", md5(tempJson));

        // 4. 序列化最终Map为JSON字符串
        return gson.toJson(finalMap);
    }

    // 字节数组转十六进制字符串
    public final String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // b & 0xff maps a signed byte into 0..255. Byte -1 becomes 255 and prints "ff", while byte
        // 10 prints "a" and is padded to "0a", so every byte yields exactly two characters.
        for (byte b : bytes) {
            // 转为16进制（不足2位补0）
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Always returns 32 lowercase hex characters, because MD5 produces 16 bytes. The checked
     * exception is rethrown as an unchecked one.
     */
    public final String md5(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            // 转16进制字符串
            return toHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5算法不支持", e);
        }
    }

    /**
     * Same scheme as md5, but the 32-byte SHA-256 digest gives 64 hex characters.
     */
    public final String sha256(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hashBytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            // 转16进制字符串
            return toHex(hashBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("SHA-256算法不支持", e);
        }
    }
}
