/*
 * Collects device and app identity for requests and masks contact details for display. getDeviceId
 * reads and writes through SharedPreferencesUtil, so its first call fixes the id for the life of
 * the install. The Build getters only read system constants.
 */
package com.garsario.mainapp.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.garsario.mainapp.constant.FeolSpConstant;

import java.util.UUID;

/**
 * 手机与应用信息
 */
public class MobilephoneUtil {

    /**
     * The id this install sends as guid/deviceid: ANDROID_ID, or a random id when the system has
     * none; kept under FeolSpConstant.ANDROID_ID so it stays the same.
     */
    public static String getDeviceId(Context context) {
        String deviceId = SharedPreferencesUtil.getString(context, FeolSpConstant.ANDROID_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            // ANDROID_ID can be null or empty. In that case a random UUID with its dashes removed,
            // 32 hex characters, is used.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            // Stored whatever its source, so later calls return this same id even if ANDROID_ID
            // later reads differently.
            SharedPreferencesUtil.putString(context, FeolSpConstant.ANDROID_ID, deviceId);
        }
        return deviceId;
    }

    /**
     * 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号, e.g. "14"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The app's versionName; "" when unknown.
     */
    public static String getVersionName(Context context) {
        try {
            // versionName is optional in the manifest and can be null, hence the check below.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * "13812345678" → "138****5678"
     */
    public static String settingPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            // Numbers shorter than 7 characters come back unmasked.
            return phone;
        }
        // Keeps the first 3 and last 4 characters. For 11 digits exactly four are hidden; longer
        // numbers hide more characters behind the same four stars.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * "zhangsan@example.com" → "zha****@example.com", "ab@example.com" → "a****@example.com"
     */
    public static String settingemail(String email) {
        int at = email == null ? -1 : email.indexOf('@');
        // No '@', or '@' as the first character, gives the input back unmasked.
        if (at < 1) {
            return email;
        }
        return email.substring(0, at > 3 ? 3 : 1) + "****" + email.substring(at);
    }
}
