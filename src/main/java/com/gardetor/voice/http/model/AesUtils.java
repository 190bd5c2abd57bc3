package com.gardetor.voice.http.model;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    private static final String CipherMode = "AES/CBC/PKCS5Padding";

    /**
     * 将字节数组转为大写的十六进制字符串
     *
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int val = b & 0xFF;
            String hv = Integer.toHexString(val);
            if (hv.length() == 1) {
                builder.append("0");
            }
            builder.append(hv);
        }
        return builder.toString().toUpperCase();
    }

    /**
     * 将字符串补齐至 16 字节，构造 IvParameterSpec
     *
     * @param iv 初始化向量的字符串形式，不足 16 字节时补 0，超出部分截断
     * @return IvParameterSpec
     */
    public static IvParameterSpec createIv(String iv) {
        if (iv == null) {
            iv = "";
        }
        StringBuilder builder = new StringBuilder(16);
        builder.append(iv);
        while (builder.length() < 16) {
            builder.append("0");
        }
        if (builder.length() > 16) {
            builder.setLength(16);
        }
        byte[] ivBytes = builder.toString().getBytes(StandardCharsets.UTF_8);
        return new IvParameterSpec(ivBytes);
    }

    /**
     * 将字符串补齐至 16 字节，通过 SecretKeySpec 构造 AES 密钥
     *
     * @param key 密钥的字符串形式，不足 16 字节时补 0，超出部分截断
     * @return SecretKeySpec
     */
    public static SecretKeySpec createKey(String key) {
        if (key == null) {
            key = "";
        }
        StringBuilder builder = new StringBuilder(16);
        builder.append(key);
        while (builder.length() < 16) {
            builder.append("0");
        }
        if (builder.length() > 16) {
            builder.setLength(16);
        }
        byte[] keyBytes = builder.toString().getBytes(StandardCharsets.UTF_8);
        return new SecretKeySpec(keyBytes, "AES");
    }

    /**
     * 解密十六进制字符串，并将解密后的数据转为 UTF-8 字符串
     *
     * @param hexString 要解密的十六进制字符串
     * @param key 密钥
     * @param iv 初始化向量
     * @return 解密后的 UTF-8 字符串，失败返回 null
     */
    public static String decryptHex(String hexString, String key, String iv) {
        byte[] cipherText = null;
        try {
            cipherText = hexToBytes(hexString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] decryptedBytes = decryptBytes(cipherText, key, iv);
        if (decryptedBytes == null) return null;
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * 解密字节数组
     *
     * @param cipherText 要解密的数据
     * @param key 密钥
     * @param iv 初始化向量
     * @return 解密后的字节数组，失败返回 null
     */
    public static byte[] decryptBytes(byte[] cipherText, String key, String iv) {
        try {
            SecretKeySpec sks = createKey(key);
            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.DECRYPT_MODE, sks, createIv(iv));
            return cipher.doFinal(cipherText);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加密字符串，并将加密后的数据转为十六进制字符串
     *
     * @param plainText 要加密的字符串
     * @param key 密钥
     * @param iv 初始化向量
     * @return 加密后的十六进制字符串
     */
    public static String encryptToHex(String plainText, String key, String iv) {
        byte[] sourceBytes = null;
        try {
            sourceBytes = plainText.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] cipherBytes = encryptBytes(sourceBytes, key, iv);
        return bytesToHex(cipherBytes);
    }

    /**
     * 加密字节数组
     *
     * @param sourceBytes 要加密的数据
     * @param key 密钥
     * @param iv 初始化向量
     * @return 加密后的字节数组，失败返回 null
     */
    public static byte[] encryptBytes(byte[] sourceBytes, String key, String iv) {
        try {
            SecretKeySpec sks = createKey(key);
            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.ENCRYPT_MODE, sks, createIv(iv));
            return cipher.doFinal(sourceBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 十六进制字符串 -> 字节数组
     *
     * @param hexString 十六进制字符串（无 0x 前缀、不区分大小写）
     * @return 字节数组
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString == null || hexString.length() < 2) {
            return new byte[0];
        }
        String hexString1 = hexString.toLowerCase();
        final byte[] byteArray = new byte[hexString1.length() / 2];
        for (int i = 0; i < byteArray.length; i++) {
            int k = i * 2;
            byteArray[i] = (byte) (Integer.parseInt(hexString1.substring(k, k + 2), 16) & 0xff);
        }
        return byteArray;
    }
}
