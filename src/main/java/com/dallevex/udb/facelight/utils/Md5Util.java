/*
 * Computes MD5 digests as lowercase hex for strings, random session ids and files. String input is
 * UTF-8 encoded and hashed in memory. Files are streamed in chunks by two routines that report
 * failure differently: getFileMD5 returns null and encryptFileMD5 returns an empty string. md5
 * wraps encryptMD5, turning null input into null and an exception into an empty string.
 */
package com.dallevex.udb.facelight.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Md5Util {
    public Md5Util() {
    }

    public static String encryptMD5(String plainText) throws Exception {
        // JCA looks up algorithm names case-insensitively, so "md5" resolves to MD5.
        MessageDigest md5 = MessageDigest.getInstance("md5");
        return bytesToHexString(md5.digest(StringToBytes(plainText)));
    }

    public static String bytesToHexString(byte[] bytes) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if(bytes != null) {
            for(int i = 0; i < bytes.length; ++i) {
                // Adding 256 gives a three-digit hex number and substring(1) keeps the last two
                // digits with any leading zero: byte 0x0A gives 10+256=266, hex "10a", kept as
                // "0a". A null array yields an empty string.
                sb.append(Integer.toString((bytes[i] & 255) + 256, 16).substring(1));
            }
        }

        return sb.toString();
    }

    public static byte[] StringToBytes(String plainText) throws UnsupportedEncodingException {
        return plainText.getBytes("UTF-8");
    }

    public static String generateSession() {
        try {
            // Hashing a random UUID string gives a 32-character hex id; null is returned if
            // hashing fails.
            return encryptMD5(UUID.randomUUID().toString());
        } catch (Exception e) {
            return null;
        }
    }

    public static String getFileMD5(File file) {
        // Missing paths and directories return null without opening anything.
        if(file.exists() && file.isFile()) {
            MessageDigest digest = null;
            byte[] buffer = new byte[1024];
            FileInputStream in = null;

            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);

                int len;
                // Feeds only the len bytes actually read, so a short final read adds no stale data
                // left in the buffer.
                while((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }

                // Signum 1 keeps the digest positive; toString(16) drops leading zero digits,
                // which the loop below restores.
                BigInteger bigInt = new BigInteger(1, digest.digest());
                String md5 = bigInt.toString(16);

                // 左侧补零至 32 位
                while(md5.length() < 32) {
                    md5 = "0" + md5;
                }

                String result = md5;
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This close runs on both the success and error paths; after an exception the
                // method continues to return null.
                if(in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return null;
        } else {
            return null;
        }
    }

    public static String getFileMD5(String filePath) {
        return getFileMD5(new File(filePath));
    }

    public static String encryptFileMD5(File file) {
        MessageDigest digest;
        FileInputStream in = null;
        DigestInputStream din = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            din = new DigestInputStream(in, digest);
            byte[] buffer = new byte[1024 * 256];
            // 读取过程中由 DigestInputStream 更新摘要
            while (din.read(buffer) > 0)
                ;
            // The stream has been updating this same digest object, so digest() returns the hash
            // of every byte read.
            digest = din.getMessageDigest();
            return bytesToHexString(digest.digest());
        } catch (IOException e) {
        } catch (NoSuchAlgorithmException e) {
        } finally {
            // Closing din also closes in; the second close on the FileInputStream then has no
            // further effect.
            if (din != null) {
                try {
                    din.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening or reading fails or MD5 is unavailable, so callers get an
        // empty string, not null.
        return "";
    }

    public static String md5(String s) {
        if (s == null) {
            return null;
        }
        try {
            return encryptMD5(s);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
